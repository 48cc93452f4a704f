package unnamed;

import java.util.Vector;

public class TileGridRefresher
        extends BackgroundCacheLoader {

    // A positive mode decides the flag; otherwise the default applies.
    public boolean readFlag() {
        byte code = mode;
        if (code > 0) {
            return code == 1;
        }
        return defaultFlag;
    }

    public void refreshTiles() {
        refreshing = true;
        boolean cacheReady = tiles.isReady();
        short index = 0;
        Frame frame;
        // Only when neither tiles nor the default frame is ready are scroll offset and selection
        // saved; mode 2 then makes readFlag return false.
        if (!cacheReady && !defaultFrame.isReady()) {
            savedScrollOffset = scrollOffset;
            savedSelectedIndex = selectedIndex;
            mode = 2;
            tiles.start(0);
            frame = defaultFrame;
        } else {
            setPaused(false);
            selectedIndex = 0;
            scrollOffset = 0;
            tiles.start(0);
            frame = defaultFrame;
            // selectedIndex was just zeroed, so both branches show frame 0.
            index = selectedIndex;
        }
        frame.start(index);
    }

    public final void moveEntities(int dx,
            int dy,
            Segment target) {
        int i = 0;
        while (i < entities.size()) {
            XYEntity entity = (Segment) entities.elementAt(i);
            // The target stays put; every other entity shifts by dx, dy.
            if (!entity.equals(target)) {
                entity.set(entity.cx + dx, entity.cy + dy);
            }
            i++;
        }
        notifyChanged();
    }

    /** The flag when no mode decides it; set once the tiles have been refreshed. */
    public boolean defaultFlag, refreshing;

    /**
     * The two channels that pause together (the base's renderer and playback): the tiles move the
     * position, the default frame the cursor.
     */
    public Frame tiles, defaultFrame;
    public int scrollOffset, savedScrollOffset;
    public short selectedIndex, savedSelectedIndex;

    /** The segments the panel moves together. */
    public Vector entities = new Vector();

    public TileGridRefresher() {
        renderer = tiles = new Frame(this, (byte) 2, 0);
        playback = defaultFrame = new Frame(this, (byte) 3, 0);
    }

    /** Marks the panel changed, for its next tick to take up. */
    public void notifyChanged() {
        dirty = true;
    }
}
