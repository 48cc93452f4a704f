/*
 * Logging sink with four levels keyed by a tag; only error and warn also take a throwable.
 */
package unnamed;

public interface LogWriter {

  void error(String tag, String message, Throwable throwable);

  void warn(String tag, String message, Throwable throwable);

  void info(String tag, String message);

  void debug(String tag, String message);
}
