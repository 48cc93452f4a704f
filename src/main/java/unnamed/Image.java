package unnamed;

import java.awt.image.BufferedImage;

/**
 * An image the canvas draws: a BufferedImage with its size.
 */
public class Image {

    public final BufferedImage image;
    public int width, height;

    public Image(BufferedImage image) {
        this.image = image;
        this.width = image.getWidth();
        this.height = image.getHeight();
    }
}
