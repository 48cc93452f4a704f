package unnamed;

/**
 * Stand-in for the renderer's texture upload: the desktop canvas draws images straight from their
 * pixels, so an uploaded image needs nothing more.
 */
public class TextureCache {

    public static void upload(Image image) {
    }
}
