package unnamed;

/** What a BlockMatcher checks: the entries, and the current pick, whose target entry's index picks the entry. */
public class Poller {

    public static class Current {
        public Entry target;
    }

    public Entry[] entries = new Entry[0];
    public Current current = new Current();

    public static Entry[] entries(Poller p) {
        return p.entries;
    }

    public static Current current(Poller p) {
        return p.current;
    }
}
