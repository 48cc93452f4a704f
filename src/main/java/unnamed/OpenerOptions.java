package unnamed;

/**
 * The Android host's configuration. viewData is the most threads the URL opener's request
 * executor may start.
 */
public class OpenerOptions {
	public int viewData = Integer.MAX_VALUE;
}
