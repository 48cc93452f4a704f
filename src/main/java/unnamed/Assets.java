package unnamed;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Images by id, loaded once from the resources (img/ID.png), and drawRegion that draws one
 * (the other drawing helpers are Draw's).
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
            Log.error(e);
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

    /** Draws the region (sx, sy, sw, sh) of image id scaled to dw x dh, transformed by rot and placed by the anchor at (x, y). */
    public static void drawRegion(Canvas g, int id, int rot, float x, float y, float dw, float dh, int sx, int sy, int sw, int sh, int anchor) {
        g.drawImage(loadImage(id), sx, sy, sw, sh, rot, x, y, dw, dh, anchor);
    }

    /**
     * The upgrade panel's texts: its title, the line naming the material, the cost lines (# is the
     * amount), the empty slots' labels, the notice of a missing item and the material grid's
     * labels by column.
     */
    public static String PANEL_TITLE = "Nâng cấp", ITEM_LABEL_PREFIX = "Nguyên liệu: ", INFO_LABEL = "Chi phí:",
            FIRST_STAT_FORMAT = "- # ", SECOND_STAT_FORMAT = "- # bạc", SLOT_LABEL = "Vật phẩm",
            OUTPUT_SLOT_LABEL = "Kết quả", COUNT_LABEL_PREFIX = "Thiếu ";
    public static String[] COLUMN_ICONS = {"", "", "", ""};

    /** Draws image id whole, transformed by rot, scaled to w x h at (x, y). */
    public static void drawScaled(Canvas g, int id, int rot, int x, int y, int w, int h) {
        Image img = loadImage(id);
        if (img != null) {
            g.drawImage(img, 0, 0, img.width, img.height, rot, x, y, w, h, 20);
        }
    }
}
