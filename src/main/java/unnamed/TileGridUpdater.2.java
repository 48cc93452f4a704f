package unnamed;

public class TileGridUpdater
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
            tiles.setCurrent(0);
            frame = defaultFrame;
        } else {
            setBusy(false);
            selectedIndex = 0;
            scrollOffset = 0;
            tiles.setCurrent(0);
            frame = defaultFrame;
            // selectedIndex was just zeroed, so both branches show frame 0.
            index = selectedIndex;
        }
        frame.setCurrent(index);
    }

    public final void moveEntities(int dx,
            int dy,
            Segment target) {
        int i = 0;
        while (i < entities.size()) {
            XYEntity entity = (Segment) entities.elementAt(i);
            // The target stays put; every other entity shifts by dx, dy.
            if (!entity.equals(target)) {
                entity.moveTo(entity.x + dx, entity.y + dy);
            }
            i++;
        }
        notifyChanged();
    }
}
