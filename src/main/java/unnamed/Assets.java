package unnamed;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Images by id, loaded once from the resources (img/ID.png), and the helpers that draw them.
 * An id without an image (negative ids among them) draws nothing.
 */
public class Assets {

    private static final Map<Object, Image> images = new HashMap<>();

    public static Image loadImage(int id) {
        return loadImage((Object) id);
    }

    /** Loads img/KEY.png, for an id or a name. */
    public static synchronized Image loadImage(Object key) {
        // An image the loaders downloaded and cached under the same key comes first.
        Image cached = (Image) ResourceCache.images.get(String.valueOf(key));
        if (cached != null) {
            return cached;
        }
        if (images.containsKey(key)) {
            return images.get(key);
        }
        Image img = null;
        try (InputStream in = Assets.class.getResourceAsStream("/img/" + key + ".png")) {
            if (in != null) {
                img = new Image(ImageIO.read(in));
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        images.put(key, img);
        return img;
    }

    /** Draws image id whole, transformed by rot, placed by the anchor at (x, y). */
    public static void drawRegion(Canvas g, int id, int rot, float x, float y, int anchor) {
        Image img = loadImage(id);
        if (img != null) {
            g.drawRegion(img, 0, 0, img.width, img.height, rot, x, y, anchor);
        }
    }

    /** Draws image id whole, transformed by rot, scaled, placed by the anchor at (x, y). */
    public static void drawRegion(Canvas g, int id, int rot, float x, float y, int anchor, float scale) {
        Image img = loadImage(id);
        if (img != null) {
            g.drawImage(img, 0, 0, img.width, img.height, rot, x, y, img.width * scale, img.height * scale, anchor);
        }
    }

    /** Fills w x h at (x, y) with copies of image id, each transformed by rot. */
    public static void tileImage(Canvas g, int id, int rot, int x, int y, int w, int h) {
        Image img = loadImage(id);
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
}
