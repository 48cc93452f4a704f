package unnamed;

public class OptionsScreen
extends GameMessageHandler {

    /** Setting 27 as it was when the screen was made. */
    public boolean menuFlag = ArrConfig.getInstance().isSet(27);

    @Override
    public void onShow() {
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
    public void paint(Canvas context) {
        drawLabel(context,
                0,
                0,
                width,
                height,
                "T\u00f9y Ch\u1ec9nh Phi\u00ean B\u1ea3n",
                (byte)2);
        TextRenderer painter = TextRenderer.defaultFont;
        ChoiceWidget bounds1 = firstChoice;
        // Each label sits 60 px left of its field's x and 8 px below its y, so a field at (200,
        // 40) gets its label at (140, 48). The other three rows use the same offsets. -16777216 is
        // 0xFF000000.
        TextRenderer.drawString(painter, context,
                "Map/\u0110\u1ecba H\u00ecnh: ",
                bounds1.x - 60,
                bounds1.y + 8,
                0, -1, -16777216);
        TextRenderer painter2 = TextRenderer.defaultFont;
        ChoiceWidget bounds2 = secondChoice;
        TextRenderer.drawString(painter2, context,
                "Nh\u00e2n V\u1eadt/Qu\u00e1i: ",
                bounds2.x - 60,
                bounds2.y + 8,
                0, -1, -16777216);
        TextRenderer painter4 = TextRenderer.defaultFont;
        ChoiceWidget bounds4 = thirdChoice;
        TextRenderer.drawString(painter4, context,
                "T\u1ed1c \u0110\u1ed9 Game: ",
                bounds4.x - 60,
                bounds4.y + 8,
                0, -1, -16777216);
        TextRenderer painter6 = TextRenderer.defaultFont;
        ChoiceWidget bounds6 = fourthChoice;
        TextRenderer.drawString(painter6, context,
                "Di chuy\u1ec3n: ",
                bounds6.x - 60,
                bounds6.y + 8,
                0, -1, -16777216);
        paintComponents(context);
    }
}
