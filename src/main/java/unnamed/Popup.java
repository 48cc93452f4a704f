package unnamed;

/**
 * A popup over the screens, made in one of two ways:
 * - new Popup(): the reload popup. Shown once a reload is confirmed, it runs the reload on its own
 *   thread (a full reload downloads every image again through ImageFileCopier; a plain reload
 *   drops the cached images so they load again) and closes when that is done.
 * - new Popup(x, y, id, owner): a small popup of the keyboard (id 8001, opened by key 41 over an
 *   enabled field); a tap on it closes it.
 */
public class Popup extends BackgroundCacheLoader {

    public static boolean partialReload, fullReload, confirmed, reloadRequested;

    public Thread job;
    public final int id;
    public final BackgroundCacheLoader owner;

    public Popup() {
        this.id = 0;
        this.owner = null;
        setSize(200, 40);
        setPosition(Screen.metrics().width / 2 - 100, Screen.metrics().height / 2 - 20);
    }

    public Popup(int x, int y, int id, BackgroundCacheLoader owner) {
        this.id = id;
        this.owner = owner;
        setPosition(x, y);
        setSize(88, 88);
    }

    @Override
    public void onShow() {
        if (owner == null) {
            job = new Thread(fullReload ? new ImageFileCopier() : ResourceCache::clear);
            job.start();
        }
    }

    @Override
    public void update() {
        if (job != null && !job.isAlive()) {
            fullReload = false;
            reloadRequested = false;
            context.remove(this);
        }
    }

    @Override
    public java.util.Vector createItems() {
        java.util.Vector items = new java.util.Vector();
        if (owner != null) {
            items.addElement(new Item3(id, 0, 0, width, height, null, this));
        }
        return items;
    }

    @Override
    public void paint(Canvas g) {
        if (owner != null) {
            drawPanel(g, 0, 0, width, height, -1, -1, -1);
            return;
        }
        g.setColor(0xFF202840);
        g.fillRect(0, 0, width, height);
        TextRenderer.drawString(TextRenderer.defaultFont, g, Texts.progressLabel, width / 2, height / 2, 2, -1);
    }

    @Override
    public void onItemClick(Item3 item, int x, int y) {
        context.remove(this);
    }
}
