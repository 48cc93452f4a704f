package unnamed;

/**
 * The platform side of a host: tagged logging.
 */
public interface BaseHost {
	public void log(String tag, String message, Throwable exception);
}
