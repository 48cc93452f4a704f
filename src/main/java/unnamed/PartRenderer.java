package unnamed;

/** Draws a figure's parts: each an image by id, transformed, placed by an anchor. */
public class PartRenderer {

    /** Draws the part and gives its size {width, height}. */
    public short[] drawPart(Canvas g, int code, int transform, int x, int y, int anchor) {
        Assets.drawRegion(g, code, transform, x, y, anchor);
        return measure(code);
    }

    public short[] measure(int code) {
        Image img = Assets.loadImage(code);
        return img == null ? new short[2] : new short[] {(short) img.width, (short) img.height};
    }

    public void drawScaled(Canvas g, int id, int transform, int x, int y, int anchor, float scale) {
        Assets.drawRegion(g, id, transform, x, y, anchor, scale);
    }
}
