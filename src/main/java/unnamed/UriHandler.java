package unnamed;

/**
 * Opens a URI outside the game; false when nothing can open it.
 */
public interface UriHandler {
	boolean open(String url);
}
