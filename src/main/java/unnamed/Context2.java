package unnamed;

import java.util.Vector;

/**
 * The screen stack: the screens shown, bottom first. Each tick it updates the top screen; each
 * frame it paints every screen at its position; a press and release on the same hit region of
 * the top screen (found through TileGrid) is a click that goes to the region's owner.
 */
public class Context2 {

    public final Vector screens = new Vector();
    public final TileGrid grid = new TileGrid();

    public void show(BackgroundCacheLoader screen) {
        screen.context = this;
        screens.addElement(screen);
        screen.onShow();
    }

    /** A message box over the screens; its button closes it. */
    public void showMessage(String text, int color) {
        show(new MessageDialog(text, color, 0, null));
    }

    /** A yes/no box; yes sends a click with the id to the owner's onItemClick. */
    public void showConfirm(String text, int id, BackgroundCacheLoader owner) {
        show(new MessageDialog(text, -1, id, owner));
    }

    public void remove(BackgroundCacheLoader screen) {
        screens.removeElement(screen);
        screen.compact();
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

    public BackgroundCacheLoader top() {
        return screens.isEmpty() ? null : (BackgroundCacheLoader) screens.lastElement();
    }

    public void update() {
        BackgroundCacheLoader top = top();
        if (top != null) {
            top.update();
        }
    }

    public void paint(Canvas g) {
        for (int i = 0; i < screens.size(); i++) {
            BackgroundCacheLoader s = (BackgroundCacheLoader) screens.elementAt(i);
            int ox = g.translateX, oy = g.translateY;
            g.save();
            g.setOrigin(ox + s.x, oy + s.y);
            s.paint(g);
            s.paintComponents(g);
            g.restore();
        }
    }

    public void press(int x, int y) {
        BackgroundCacheLoader top = top();
        grid.tiles = null;
        if (top != null) {
            Vector items = top.hitRegions();
            grid.tiles = (Item3[]) items.toArray(new Item3[0]);
            grid.locate(x - top.x, y - top.y);
        }
    }

    public void release(int x, int y) {
        BackgroundCacheLoader top = top();
        if (top == null || grid.tiles == null) {
            return;
        }
        Item3 item = grid.findTile(x - top.x, y - top.y);
        if (item != null) {
            item.loader.onItemClick(item, x - top.x, y - top.y);
        }
    }
}
