package unnamed;

/**
 * An entry of a BackgroundCacheLoader's instance queue, or of BufferQueue, whose worker thread runs it;
 * a subclass gives the work.
 */
public class QueueItem implements Runnable {
    public void run() {
    }
}
