package unnamed;

/**
 * Image sizes that are 0 for an image not loaded.
 */
public class ImageUtil {

    public static int getWidth(Image img) {
        return img == null ? 0 : img.width;
    }

    public static int getHeight(Image img) {
        return img == null ? 0 : img.height;
    }
}
