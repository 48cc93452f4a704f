package unnamed;

/**
 * Loads sprites on background threads.
 */
public class BackgroundCacheLoader extends Bounds3 {

  // ========= Start the loader thread once =========
  public static void startLoader() {
    if (!started && CacheStore.isAvailable() && !started) {
      // Set before the thread starts so later calls skip it; nothing starts while the cache store
      // is unavailable.
      started = true;
      new Thread(new LoaderTask()).start();
    }
  }

  // ========= Public loadSprite API =========
  public static void loadSprite(CacheKey key, int x, int y, SpriteSheet flags, boolean flag, String name) {
    loadSpriteFull(key, x, y, flags, flag, false, -1, name);
  }

  public static void queueLoad(final SpriteCache sprite) {
    BackgroundWorker.submit(new Runnable() {
      @Override
      public void run() {
        Canvas canvas = null;
        try {
          canvas = ImageCache.fetch(sprite.source);
          if (canvas != null) {
            SpriteCache cache = sprite;
            cache.entries.put(cache.key, canvas);
            return;
          }

          // Alternate between the two load queues
          boolean pending = !alternate;
          // Flipping the flag on each miss sends successive misses to pending and queue in turn.
          alternate = pending;

          if (pending) {
            BackgroundCacheLoader.pending.add(sprite);

            // notify must hold this monitor or it throws IllegalMonitorStateException, and it
            // wakes only one waiting thread.
            synchronized (BackgroundCacheLoader.monitor) {
              BackgroundCacheLoader.monitor.notify();
            }
            return;
          }
          BackgroundCacheLoader.queue.add(sprite);

          synchronized (BackgroundCacheLoader.lock) {
            BackgroundCacheLoader.lock.notify();
          }
        } catch (Exception e) {
          // errors are ignored; the request is still marked below
        } finally {
          if (canvas != null) {
            canvas.failed = true;
          }
        }
      }
    });
  }
}
