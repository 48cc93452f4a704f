package unnamed;

/**
 * The reload popup: shown once a reload is confirmed, it runs the reload on its own thread (a full
 * reload downloads every image again through ImageFileCopier; a plain reload drops the cached
 * images so they load again) and closes when that is done.
 */
public class Popup extends BackgroundCacheLoader {

    public static boolean partialReload, fullReload, confirmed, reloadRequested;

    public Thread job;

    public Popup() {
        setSize(200, 40);
        setPosition(Screen.metrics().width / 2 - 100, Screen.metrics().height / 2 - 20);
    }

    @Override
    public void onShow() {
        job = new Thread(fullReload ? new ImageFileCopier() : ResourceCache::clear);
        job.start();
    }

    @Override
    public void update() {
        if (!job.isAlive()) {
            fullReload = false;
            reloadRequested = false;
            context.remove(this);
        }
    }

    @Override
    public void paint(Canvas g) {
        g.setColor(0xFF202840);
        g.fillRect(0, 0, width, height);
        TextRenderer.drawString(TextRenderer.defaultFont, g, Texts.progressLabel, width / 2, height / 2, 2, -1);
    }
}
