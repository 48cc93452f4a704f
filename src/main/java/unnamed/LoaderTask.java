package unnamed;

/**
 * A loader thread: waits until a missing image is put in its list (BackgroundCacheLoader.pending,
 * woken through monitor, or queue through lock), then has each fetched and cached
 * (BackgroundCacheLoader.cacheTiles).
 */
public class LoaderTask implements Runnable {
    private final java.util.Vector list;
    private final Object signal;

    public LoaderTask() {
        this(BackgroundCacheLoader.pending, BackgroundCacheLoader.monitor);
    }

    public LoaderTask(java.util.Vector list, Object signal) {
        this.list = list;
        this.signal = signal;
    }

    @Override
    public void run() {
        while (true) {
            TileIndex next = null;
            synchronized (signal) {
                if (list.isEmpty()) {
                    try {
                        signal.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                } else {
                    next = (TileIndex) list.remove(0);
                }
            }
            if (next != null) {
                BackgroundCacheLoader.cacheTiles(next);
            }
        }
    }
}
