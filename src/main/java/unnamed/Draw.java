package unnamed;

/** The drawing helpers: an image tiled over a bar, one canvas copied onto another, a canvas's image drawn. */
public class Draw {

    /** Fills w x h at (x, y) with copies of image id, each transformed by rot. */
    public static void fillBar(Canvas g, int id, int rot, int x, int y, int w, int h) {
        Image img = Assets.loadImage(id);
        if (img == null || w <= 0 || h <= 0) {
            return;
        }
        boolean quarter = Math.abs(rot) % 180 == 90;
        int tw = quarter ? img.height : img.width;
        int th = quarter ? img.width : img.height;
        for (int ty = 0; ty < h; ty += th) {
            for (int tx = 0; tx < w; tx += tw) {
                int cw = Math.min(tw, w - tx);
                int ch = Math.min(th, h - ty);
                g.drawImage(img, 0, 0, quarter ? ch : cw, quarter ? cw : ch, rot, x + tx, y + ty, cw, ch, 20);
            }
        }
    }

    /** Copies the source canvas's pixels onto the target at (x, y); Blending.None replaces the pixels, alpha included. */
    public static void blit(Canvas target, Canvas source, float x, float y, com.badlogic.gdx.graphics.Pixmap.Blending blend) {
        java.awt.Graphics2D g = target.target.createGraphics();
        g.setComposite(blend == com.badlogic.gdx.graphics.Pixmap.Blending.None ? java.awt.AlphaComposite.Src : java.awt.AlphaComposite.SrcOver);
        g.drawImage(source.target, Math.round(x), Math.round(y), null);
        g.dispose();
    }

    /** Draws the image a canvas draws into, transformed by rot, placed by the anchor at (x, y). */
    public static void drawImage(Canvas g, Canvas source, int rot, int x, int y, int anchor) {
        Image img = source.image;
        g.drawRegion(img, 0, 0, img.width, img.height, rot, x, y, anchor);
    }

    /** Draws image id transformed by rot, scaled to percent of its size, placed by the anchor at (x, y). */
    public static void drawImage(Canvas g, int id, int rot, int x, int y, int percent, byte anchor) {
        Assets.drawRegion(g, id, rot, x, y, anchor, percent / 100.0F);
    }
}
