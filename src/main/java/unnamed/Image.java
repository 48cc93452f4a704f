package unnamed;

import java.awt.image.BufferedImage;

/**
 * An image the canvas draws: a BufferedImage with its size.
 */
public class Image {

    public final BufferedImage image;
    public int width, height;
    /** Set by the image loaders once the image is decoded and cached. */
    public boolean failed;

    public Image(BufferedImage image) {
        this.image = image;
        this.width = image.getWidth();
        this.height = image.getHeight();
    }
}
