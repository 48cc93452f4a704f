package unnamed;

public class BackgroundCacheLoader extends XYEntity {

    public static PopupLabel createPopup(
            String name, UiContainer template,
            int x, int y, int margin
    ) {
        PopupLabel target = new PopupLabel(x, y, template, name);

        // Keep the popup within the screen, flipping it to the left of the anchor when needed
        if (target.x
                > Screen.getInstance().width - target.width - template.x) {
            target.x
                    = (short) (
                    Screen.getInstance().width - target.width - template.x
            );
        }
        if (target.x < x - margin / 2) {
            // Flip to the left of the anchor, leaving the margin plus 3; e.g. x 100, width 40,
            // margin 10 gives 47.
            target.x = (short) (x - (target.width + margin + 3));
        }
        short currentX = target.x;
        short parentX = template.x;
        // Positions are relative to the template, so this keeps the popup's absolute left edge at
        // or right of screen 0, even after the flip.
        if (currentX < -parentX) {
            target.x = (short) -parentX;
        }
        // Only the bottom edge is clamped; the top is never checked.
        if (target.y
                > Screen.getInstance().height - target.height - template.y) {
            target.y = (short) (Screen.getInstance().height - target.height - template.y);
        }

        template.addChild(target);
        return target;
    }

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
