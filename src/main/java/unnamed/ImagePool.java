package unnamed;

/** Where an image is given back before another is made in its place: its pixmap, if it has one, is freed. */
public class ImagePool {

    public static void release(Image image) {
        if (image != null && image.pixmap != null) {
            image.clear();
        }
    }
}
