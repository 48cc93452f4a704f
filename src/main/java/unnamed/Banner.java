package unnamed;

/** A figure's speech bubble: its text above the point (x, y). */
public class Banner {
    public String text;
    public int x;
    public int y;

    public Banner(String text, int x, int y) {
        this.text = text;
        this.x = x;
        this.y = y;
    }

    /** Whether its point lies in the region raised by dy. */
    public boolean overlaps(HitRegion region, int dy) {
        return Helpers.overlaps(region.x1, region.y1 - dy, region.x2, region.y2 - dy, x, y);
    }

    public void show(Canvas g) {
        int w = TextRenderer.getWidth(TextRenderer.defaultFont, text) + 8;
        g.setColor(0xFFFFFFFF);
        g.fillRect(x - w / 2, y - 18, w, 16);
        TextRenderer.drawString(TextRenderer.defaultFont, g, text, x, y - 10, 2, 0xFF000000);
    }
}
