package unnamed;

/**
 * Where caught exceptions are reported: printed to standard error with their stack.
 */
public class ErrorReporter {

    public static void report(Throwable e) {
        System.err.println("error: " + e);
        e.printStackTrace();
    }

    /** report under ConfigValues' name for it. */
    public static void reportError(Throwable e) {
        report(e);
    }

    /** A count as the notices show it (RecentHistory): its thousands grouped by dots. */
    public static String format(long value) {
        return Texts.formatNumber(value);
    }
}
