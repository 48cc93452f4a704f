package unnamed;

import java.util.Vector;

public abstract class BaseTileGrid implements Lifecycle {

    public static float globalFactor;
    public static Vector entries = new Vector<>();
    public static Vector extraEntries = new Vector<>();
    public static boolean dirty = false;
    public Tile tile;
    public Scroller cell;
    public Listener listener;
    public Dispatcher dispatcher;
    public Callback callback;
    public int total;
    public int index;
    public int limit = 30;
    public boolean ready = false;

    public BaseTileGrid() {
        // A failing init goes to ErrorHandler instead of being thrown, so construction always
        // completes.
        try {
            init();
        }
        catch (Exception exception) {
            Log.error(exception);
        }
    }

    public static boolean isReady(BaseTileGrid baseTileGrid) {
        return baseTileGrid.ready;
    }

    // The flag is ignored; the grid is always refreshed with false.
    public static void update(BaseTileGrid baseTileGrid, boolean forced) {
        baseTileGrid.refresh(false);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDraw(int x, int y) {
        // Ignores x and y; callback must be set before drawing, or this throws
        // NullPointerException.
        callback.getSlot().draw(index, total, true);
    }

    /** Builds the grid; the constructor runs it. */
    public abstract void init();

    /** Brings the grid up to date. */
    public abstract void refresh(boolean forced);

    /** Hands the grid the slot it draws into. */
    public interface Callback {
        Slot getSlot();
    }

    /** Draws entry index of total, shown or not. */
    public interface Slot {
        void draw(int index, int total, boolean shown);
    }
}
