package unnamed;

/**
 * An entry of a BackgroundCacheLoader's instance queue.
 */
public class QueueItem {
}
