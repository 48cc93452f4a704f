package unnamed;

public class BackgroundCacheLoader extends XYEntity {

    public static void drawSpriteTagged(
            Sprite source, int x, int y,
            Surface target,
            boolean masked,
            String additionalTag
    ) {
        drawSprite(
                source,
                x, y,
                target,
                masked,
                true,
                -1,
                additionalTag
        );
    }

    public static void drawSpriteAlpha(
            Sprite source, int x, int y,
            Surface target,
            boolean masked,
            int regularAlpha
    ) {
        drawSprite(
                source,
                x, y,
                target,
                masked,
                true,
                regularAlpha,
                null
        );
    }
}
