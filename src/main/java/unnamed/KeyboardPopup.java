package unnamed;

/**
 * The keyboard's small popup (id 8001, opened by key 41 over an enabled field; not the reload
 * Popup); a tap on it closes it.
 */
public class KeyboardPopup extends BackgroundCacheLoader {

    public final int id;
    public final BackgroundCacheLoader owner;

    public KeyboardPopup(int x, int y, int id, BackgroundCacheLoader owner) {
        this.id = id;
        this.owner = owner;
        setPosition(x, y);
        setSize(88, 88);
    }

    @Override
    public java.util.Vector createItems() {
        java.util.Vector items = new java.util.Vector();
        items.addElement(new HitRegion(id, 0, 0, width, height, null, this));
        return items;
    }

    @Override
    public void paint(Canvas g) {
        drawPanel(g, 0, 0, width, height, -1, -1, -1);
    }

    @Override
    public void onItemClick(HitRegion item, int x, int y) {
        context.remove(this);
    }
}
