package unnamed;

public interface GamePlatform {

	void error(String tag, String message, Throwable throwable);

	void warn(String tag, String message, Throwable throwable);

	void log(String tag, String message);

	void addListener(Listener listener);

	Binder binder();

	Handle handle();

	int size();

	void debug(String tag, String message);

	void post(Runnable task);

	Clock clock();


	/**
	 * Kinds of backend this platform can report; binder() returns one of these.
	 */
	static enum Binder {
		Android,
		Desktop,
		HeadlessDesktop,
		Applet,
		WebGL,
		iOS
	}
}
