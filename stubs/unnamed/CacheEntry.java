package unnamed;

/**
 * Stand-in for a cached renderer texture: its size and last use; Java2D images need no disposal.
 */
public class CacheEntry {

    public int width, height;
    public long lastAccess;
    public boolean disposed;

    public void dispose() {
        disposed = true;
    }
}
