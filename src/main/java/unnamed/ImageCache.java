package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

/**
 * Images from the saved data: a record decoded, or null when it is not saved (yet) or is no image.
 */
public class ImageCache {

    public static Image fetch(String name) {
        byte[] data = ByteStore.read(name);
        return data == null ? null : decode(data);
    }

    public static Image decode(byte[] data) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
            return img == null ? null : new Image(img);
        } catch (IOException e) {
            return null;
        }
    }
}
