package unnamed;

/**
 * The 35 entries the picker (GridScreen) offers: each an icon and the screen it opens.
 */
public class Levels {

    public static class Level {
        public int image;
        public BackgroundCacheLoader next;
    }

    public static final Level[] tiles = new Level[35];

    static {
        for (int i = 0; i < tiles.length; i++) {
            Level level = new Level();
            level.image = 770 + i % 5;
            level.next = new BackgroundCacheLoader();
            level.next.name = "Màn " + (i + 1);
            tiles[i] = level;
        }
    }
}
