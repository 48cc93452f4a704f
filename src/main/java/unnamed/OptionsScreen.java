package unnamed;

public class OptionsScreen
extends BaseScreen {

    @Override
    public void onShow() {
        super.onShow();
        // Option 27 no longer matches the cached flag and the active screen is not a game context
        if (menuFlag != AppHolder.getInstance().isEnabled(27)
                && !(host.getActiveScreen().owner instanceof GameContext)) {
            // The refresh and the overlay change run before the active screen is swapped for a new
            // Theme.
            screenManager.refresh();
            overlay.setVisible(true);
            host.getActiveScreen().setScreen(new Theme());
        }
    }

    @Override
    public void onDraw(Screen context) {
        drawSection(context,
                baseX,
                baseY,
                titleColor,
                borderColor,
                "T\u00f9y Ch\u1ec9nh Phi\u00ean B\u1ea3n",
                (byte)2);
        Painter painter = Painter.defaultBrush;
        Bounds3 bounds1 = versionBoundsField;
        // Each label sits 60 px left of its field's x and 8 px below its y, so a field at (200,
        // 40) gets its label at (140, 48). The other three rows use the same offsets. -16777216 is
        // 0xFF000000.
        Painter.drawLabel(painter, context,
                "Map/\u0110\u1ecba H\u00ecnh: ",
                bounds1.x - 60,
                bounds1.y + 8,
                0, -1, -16777216);
        Painter painter2 = Painter.defaultBrush;
        Bounds3 bounds2 = mapBoundsField;
        Painter.drawLabel(painter2, context,
                "Nh\u00e2n V\u1eadt/Qu\u00e1i: ",
                bounds2.x - 60,
                bounds2.y + 8,
                0, -1, -16777216);
        Painter painter4 = Painter.defaultBrush;
        Bounds3 bounds4 = speedBoundsField;
        Painter.drawLabel(painter4, context,
                "T\u1ed1c \u0110\u1ed9 Game: ",
                bounds4.x - 60,
                bounds4.y + 8,
                0, -1, -16777216);
        Painter painter6 = Painter.defaultBrush;
        Bounds3 bounds6 = moveBoundsField;
        Painter.drawLabel(painter6, context,
                "Di chuy\u1ec3n: ",
                bounds6.x - 60,
                bounds6.y + 8,
                0, -1, -16777216);
    }
}
