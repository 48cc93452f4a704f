package unnamed;

/**
 * The loader thread: waits until a missing image is put in BackgroundCacheLoader.pending, then
 * has each fetched and cached (BackgroundCacheLoader.cacheTiles).
 */
public class LoaderTask implements Runnable {

    @Override
    public void run() {
        while (true) {
            TileIndex next = null;
            synchronized (BackgroundCacheLoader.monitor) {
                if (BackgroundCacheLoader.pending.isEmpty()) {
                    try {
                        BackgroundCacheLoader.monitor.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                } else {
                    next = (TileIndex) BackgroundCacheLoader.pending.remove(0);
                }
            }
            if (next != null) {
                BackgroundCacheLoader.cacheTiles(next);
            }
        }
    }
}
