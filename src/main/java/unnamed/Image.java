package unnamed;

import com.badlogic.gdx.graphics.Pixmap;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;

/**
 * An image the canvas draws: a BufferedImage with its size. An image that TileRenderer edits also
 * holds a libGDX Pixmap; sync() copies its pixels into the BufferedImage.
 */
public class Image {

    public final BufferedImage image;
    public int width, height;
    public Pixmap pixmap;
    /** Set by the image loaders once the image is decoded and cached. */
    public boolean loaded;

    /** A canvas that draws into this image. */
    public final Canvas surface;

    public Image(BufferedImage image) {
        this.image = image;
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.surface = new Canvas(this);
    }

    /** A blank (transparent) image of the size. */
    public static Image create(float width, float height) {
        return new Image(new BufferedImage(Math.max(1, (int) width), Math.max(1, (int) height), BufferedImage.TYPE_INT_ARGB));
    }

    public Image(Pixmap pixmap) {
        this(new BufferedImage(pixmap.getWidth(), pixmap.getHeight(), BufferedImage.TYPE_INT_ARGB));
        this.pixmap = pixmap;
        sync();
    }

    /** Copies the pixmap's RGBA pixels into the image. */
    public Image sync() {
        ByteBuffer px = pixmap.getPixels();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgba = px.getInt((y * width + x) * 4);
                image.setRGB(x, y, rgba >>> 8 | rgba << 24);
            }
        }
        return this;
    }

    /** Frees the pixmap. */
    public void clear() {
        pixmap.dispose();
    }
}
