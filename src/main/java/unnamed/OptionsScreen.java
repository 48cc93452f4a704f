/*
 * Holds a settings screen built on the quality options panel. It records option 27 when the screen
 * is created, and each onShow compares that record with the current setting. If they differ and
 * the game has not started, onShow refreshes the active session and pushes a Popup. Paint draws a
 * title, then four captions, then the panel's child components.
 */
package unnamed;

public class OptionsScreen
extends QualityOptionsPanel {

    /** Setting 27 as it was when the screen was made. */
    public boolean menuFlag = ArrConfig.getInstance().isSet(27);

    @Override
    public void onShow() {
        // The parent's show logic runs before the option check.
        super.onShow();
        // Option 27 no longer matches the cached flag and the game has not started
        if (menuFlag != ArrConfig.getInstance().isSet(27)
                && !GameContext.started) {
            // The refresh runs before the reload popup is shown.
            Session.active.refresh();
            context.push(new Popup());
        }
    }

    @Override
    public void paint(Canvas g) {
        // The title label spans the panel's full width and height.
        drawLabel(g,
                0,
                0,
                width,
                height,
                "T\u00f9y Ch\u1ec9nh Phi\u00ean B\u1ea3n",
                (byte)2);
        // Each caption sits 60 pixels left of its choice and 8 pixels below that choice's y.
        TextRenderer.drawString(TextRenderer.defaultFont, g,
                "Map/\u0110\u1ecba H\u00ecnh: ",
                firstChoice.x - 60,
                firstChoice.y + 8,
                0, -1, -16777216);
        TextRenderer.drawString(TextRenderer.defaultFont, g,
                "Nh\u00e2n V\u1eadt/Qu\u00e1i: ",
                secondChoice.x - 60,
                secondChoice.y + 8,
                0, -1, -16777216);
        TextRenderer.drawString(TextRenderer.defaultFont, g,
                "T\u1ed1c \u0110\u1ed9 Game: ",
                thirdChoice.x - 60,
                thirdChoice.y + 8,
                0, -1, -16777216);
        TextRenderer.drawString(TextRenderer.defaultFont, g,
                "Di chuy\u1ec3n: ",
                fourthChoice.x - 60,
                fourthChoice.y + 8,
                0, -1, -16777216);
        // Children paint after the captions, so they draw on top of them.
        paintComponents(g);
    }
}
