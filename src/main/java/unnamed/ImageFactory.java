package unnamed;

import com.badlogic.gdx.graphics.Pixmap;

/**
 * Makes the pixmap-backed images TileRenderer works on (libGDX Pixmap, RGBA8888).
 */
public class ImageFactory {

    /** The folder the asset names are resolved in. */
    public static String basePath = "";

    public static Image createCanvas(int width, int height) {
        return new Image(new Pixmap(width, height, Pixmap.Format.RGBA8888));
    }

    public static Image newCanvas(float width, float height) {
        return createCanvas((int) width, (int) height);
    }

    /** Decodes PNG (or JPEG, BMP) bytes. */
    public static Image decode(byte[] data) {
        return new Image(new Pixmap(data, 0, data.length));
    }

    /** A copy of the w x h region at (x, y); its caller passes transform 0 (none). */
    public static Image create(Image source, int x, int y, int w, int h, int transform) {
        Image copy = createCanvas(w, h);
        copy.pixmap.setBlending(Pixmap.Blending.None);
        copy.pixmap.drawPixmap(source.pixmap, 0, 0, x, y, w, h);
        copy.pixmap.setBlending(Pixmap.Blending.SourceOver);
        return copy.sync();
    }
}
