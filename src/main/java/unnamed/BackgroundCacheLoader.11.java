package unnamed;

public class BackgroundCacheLoader extends XYEntity {

    public void drawFrame(Surface surface, int startX, int startY, int width, int height, int color1, int cornerX, int cornerY) {
        // For width 10, the outer rectangle gets 9, while the inset rectangle and the border get
        // 7.
        int innerWidth = width - 3;
        int innerHeight = height - 3;
        FramePainter.drawBorder(surface, color1, 0, startX + 2, startY + 2, innerWidth, innerHeight);
        surface.setColor(-11657441);
        surface.drawRect(startX, startY, width - 1, height - 1);
        surface.setColor(-9490898);
        surface.drawRect(startX + 1, startY + 1, innerWidth, innerHeight);
    }

    public void setOrigin(int x, int y) {
        // Values outside the short range wrap when cast; for example, 40000 becomes -25536.
        this.X = (short) x;
        this.Y = (short) y;
    }

    public void drawInsetFrame(Surface surface, int x1, int y1, int x2, int y2, int x3, int y3, int x4) {
        this.drawFrameAt(surface, x1, y1, x2, y2, x3, y3, x4, 3, 3);
    }

    public void drawLabel(Surface surface, int x1, int y1, int x2, int y2, String text, byte align) {
        this.drawText(surface, x1, y1, x2, y2, text, (byte) 2, false);
        if (this.detailLevel >= 2) {
            // Saves the current translation so drawCursor can restore it exactly, whatever offsets
            // drawInsetFrame leaves behind.
            int savedX = surface.offsetX;
            int savedY = surface.offsetY;
            this.drawInsetFrame(surface, 6, 33, x2 - 12, y2 - 27 - 12, -11, 55, 56);
            this.drawCursor(surface, savedX, savedY);
        }
    }

    /**
     * Undoes the surface's current translation, then translates it to the given point.
     */
    public void drawCursor(Surface surface, int startX, int endX) {
        surface.translate(-surface.offsetX, -surface.offsetY);
        surface.translate(startX, endX);
    }
}
