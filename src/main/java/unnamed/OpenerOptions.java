package unnamed;

/**
 * The Android host's configuration. maxNetThreads is the most threads the URL opener's request
 * executor may start.
 */
public class OpenerOptions {
	public int maxNetThreads = Integer.MAX_VALUE;
}
