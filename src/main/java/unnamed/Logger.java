package unnamed;

/**
 * The platform logger: tagged messages, with or without a throwable; a LogWriter too.
 */
public interface Logger extends LogWriter {
	void info(String tag, String msg);

	void info(String tag, String msg, Throwable extra);

	void error(String tag, String msg);

	void error(String tag, String msg, Throwable extra);

}
