package unnamed;

/**
 * The platform logger: tagged messages, with or without a throwable; a LogWriter too.
 */
public interface Logger extends LogWriter {
	void info(String tag, String msg);

	void info(String tag, String msg, Throwable extra);

	void error(String tag, String msg);

	void error(String tag, String msg, Throwable extra);

	/** Logger.log(e): a caught error goes to ErrorReporter. */
	static void log(Throwable e) {
		ErrorReporter.report(e);
	}
}
