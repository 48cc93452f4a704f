package unnamed;

/**
 * Layout that draws the labels above a glyph and, while it is the
 * current screen, the shared layout of that screen.
 */
public class GlyphLayout
        extends LayoutBase {

    @Override
    public void drawGlyphs(Canvas canvas) {
        // Returns before anything is drawn, so the banner is also skipped in these cases.
        if (glyphState().code == 0xEB || GameContext.current().hidden) return;
        if (defaultKind == 4 || defaultKind == 6) return;

        // y only decreases from here, so each item is drawn above the one before it.
        int y = baseY - lineStep + 2;

        // Labels, chosen by the label mode.
        if (labelMode >= 2) {
            if (labelMode == 0x48) {
                y -= 10;
                Painter.drawCell(canvas, GameContext.current().glyphStyle, centerX, y, 2, 0xFFFFFFFF);
                y -= 10;
                Painter.drawStyledRun(Painter.boldFace, canvas, glyphState().runText, centerX, y, 2, 0xFF01F7FA, 3, 0);
            } else {
                y -= 7;
                canvas.color = Colors.fromHex("00000080");
                // The backdrop spans y-26 to y-4 around centerX, covering the rows the labels use
                // below.
                canvas.fillRect(centerX - 30, y - 26, 60, 22);

                if (glyphState().label.length() > 0) {
                    y -= 10;
                    Painter.drawRun(Painter.plainFace, canvas, glyphState().runText, centerX, y, 2, 0xFFFFFFFF);

                    // Secondary label above the first one.
                    if (glyphState().label.length() > 0) {
                        y -= 10;
                        Painter.drawRun(Painter.plainFace, canvas, glyphState().label, centerX, y, 2, 0xFFFFF600);
                    }
                } else {
                    // y-15 is the vertical middle of the 22-pixel backdrop.
                    y -= 15;
                    Painter.drawRun(Painter.plainFace, canvas, glyphState().runText, centerX, y, 2, 0xFFFFFFFF);
                }
            }
        }

        // This layout is the current screen: draw the screen's layout above it.
        if (GameContext.current().screen != null && GameContext.current().screen.equals(this)) {
            // Also applies when no label was drawn, placing the layout 12 above the start.
            y -= 12;
            GameContext.current().layout.setPosition(centerX, y);
            GameContext.current().layout.draw(canvas, 0, 0);
        }

        // Hand off to banner state object.
        if (bannerHolder != null) bannerHolder.show(canvas);
    }
}
