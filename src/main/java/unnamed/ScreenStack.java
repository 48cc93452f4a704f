package unnamed;

import java.util.Vector;

/**
 * The screen stack: the screens shown, bottom first. Each tick it updates the top screen; each
 * frame it paints every screen at its position; a press and release on the same hit region of
 * the top screen (found through TileGrid) is a click that goes to the region's owner.
 */
public class ScreenStack {

    /** Images kept for the whole session (TileRenderer.loadTile adds "a", "d" and "e"). */
    public static final Vector cache = new Vector();

    public final Vector screens = new Vector();
    public final TileGrid grid = new TileGrid();

    /** Open while it shows a screen. */
    public boolean isOpen() {
        return !screens.isEmpty();
    }

    public void push(BackgroundCacheLoader screen) {
        screen.context = this;
        screens.addElement(screen);
        screen.onShow();
    }

    /** Takes every screen off the stack. */
    public void closeAll() {
        screens.removeAllElements();
    }

    public void remove(BackgroundCacheLoader screen) {
        screens.removeElement(screen);
        screen.compact();
    }

    /**
     * Shows a message box with the text, an OK button and a close key; OK closes the box and
     * hands the listener a click on an item whose index is the code.
     */
    public MenuScreen showConfirm(String text, int code, BackgroundCacheLoader listener) {
        MenuScreen box = new MenuScreen(text, this, 0);
        box.provider = listener;
        box.addButton(8, box.height - 28, Texts.okLabel, box, code, -7);
        push(box);
        return box;
    }

    /** Shows a message box with the text in the given colour and a close key. */
    public MenuScreen showMessage(String text, int color) {
        MenuScreen box = new MenuScreen(text, this, 0);
        box.textColor = color;
        push(box);
        return box;
    }

    /** The shown screen of that name, or null. */
    public BackgroundCacheLoader findByName(String name) {
        for (int i = screens.size() - 1; i >= 0; i--) {
            BackgroundCacheLoader s = (BackgroundCacheLoader) screens.elementAt(i);
            if (name != null && name.equals(s.name)) {
                return s;
            }
        }
        return null;
    }

    public BackgroundCacheLoader top() {
        return screens.isEmpty() ? null : (BackgroundCacheLoader) screens.lastElement();
    }

    public void update() {
        BackgroundCacheLoader top = top();
        if (top != null) {
            top.update();
            // its controls tick too: a held arrow button repeats its click
            for (int i = 0; i < top.components.size(); i++) {
                ((BackgroundCacheLoader) top.components.elementAt(i)).update();
            }
        }
    }

    public void paint(Canvas g) {
        for (int i = 0; i < screens.size(); i++) {
            BackgroundCacheLoader s = (BackgroundCacheLoader) screens.elementAt(i);
            int ox = g.translateX, oy = g.translateY;
            g.save();
            g.setOrigin(ox + s.x, oy + s.y);
            s.paint(g);
            g.restore();
        }
    }

    public void press(int x, int y) {
        BackgroundCacheLoader top = top();
        grid.tiles = null;
        if (top != null) {
            Vector items = top.hitRegions();
            grid.tiles = (HitRegion[]) items.toArray(new HitRegion[0]);
            grid.press(x - top.x, y - top.y);
        }
    }

    /** A drag after a press: the pressed list scrolls with it. */
    public void drag(int x, int y) {
        BackgroundCacheLoader top = top();
        if (top != null && grid.tiles != null) {
            grid.drag(null, x - top.x, y - top.y);
        }
    }

    public void release(int x, int y) {
        BackgroundCacheLoader top = top();
        if (top == null || grid.tiles == null) {
            return;
        }
        HitRegion item = grid.release(x - top.x, y - top.y);
        if (item != null) {
            item.owner.onItemClick(item, x - top.x, y - top.y);
        } else if (top.closable && (x < top.x || y < top.y || x >= top.x + top.width || y >= top.y + top.height)) {
            top.close();
        }
    }

    /** A stack's own hooks (a TileMap's): reset, its list, each frame's tick and drawing, its items' changes, events, disposal. */
    public void onReset() {
    }

    public java.util.Vector createList() {
        return new java.util.Vector();
    }

    public void onFrame() {
    }

    public void onDraw(Canvas g) {
    }

    public void onUpdate() {
    }

    public void onItemChanged(int index, Object item) {
    }

    public void onItemUpdate(HitRegion view, int type, int options) {
    }

    public void onDispose() {
    }

    public void onEvent(int id, Object event, HitRegion value) {
    }

    /** The screen stack shown in the window. */
    public static ScreenStack getInstance() {
        return GameContext.getInstance().current;
    }

    /** Hands an event to each screen, top first; -7 from a screen (a dialog closing) takes it off. */
    public void postEvent(int id, Object data, Object source) {
        if (id == -7 && source instanceof BackgroundCacheLoader) {
            remove((BackgroundCacheLoader) source);
            return;
        }
        for (int i = screens.size() - 1; i >= 0; i--) {
            ((BackgroundCacheLoader) screens.elementAt(i)).onEvent(id, data, null);
        }
    }
}
