package unnamed;

public class BlockMatcher implements Runnable {

    public Poller poller;

    public BlockMatcher(Poller poller) {
        this.poller = poller;
    }

    @Override
    public void run() {
        // The entry is picked once per run from the handle's target index.
        Entry e = Poller.entries(poller)[Poller.current(poller).target.index];
        // the array is read from the entry again on every pass
        for (int i = 0; i < e.blocks.length; i++) {
            TextBlock block = e.blocks[i];
            // Every block's previous result is overwritten.
            block.result = BlockMatcher.matches(block.mode, block.enabled) ? MatchResult.primary : MatchResult.secondary;
        }
    }

    /** A block matches when it is enabled and has a mode (mode 0 is none). */
    public static boolean matches(int mode, boolean enabled) {
        return enabled && mode != 0;
    }
}
