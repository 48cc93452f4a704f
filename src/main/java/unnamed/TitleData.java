package unnamed;

/**
 * The title styles as key/value pairs ("prefix name" to a colour or a marked list), which
 * TitleMatcher looks up.
 */
public class TitleData {

    public static class Entry {
        public final String key, value;

        public Entry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    private static final TitleData instance = new TitleData();

    public Entry[] entries = new Entry[0];

    public static TitleData getInstance() {
        return instance;
    }
}
