package unnamed;

/**
 * Loads sprites on background threads. (startLoader and queueLoad stand in BackgroundCacheLoader.java;
 * this overload of the sprite painter joins it once drawSprite, the 8-argument painter of
 * BackgroundCacheLoader.3, is there.)
 */
public class BackgroundCacheLoader extends Bounds3 {

  // ========= Public loadSprite API =========
  public static void loadSprite(Sprite key, int x, int y, Canvas flags, boolean flag, String name) {
    drawSprite(key, x, y, flags, flag, false, -1, name);
  }

}
