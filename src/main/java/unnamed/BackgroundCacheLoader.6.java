package unnamed;

/**
 * Loads sprites on background threads.
 */
public class BackgroundCacheLoader extends Bounds3 {

  // ========= Public loadSprite API =========
  public static void loadSprite(CacheKey key, int x, int y, SpriteSheet flags, boolean flag, String name) {
    loadSpriteFull(key, x, y, flags, flag, false, -1, name);
  }

}
