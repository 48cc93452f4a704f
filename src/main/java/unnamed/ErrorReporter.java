package unnamed;

/**
 * Where caught exceptions are reported: printed to standard error with their stack.
 */
public class ErrorReporter {

    public static void report(Throwable e) {
        System.err.println("error: " + e);
        e.printStackTrace();
    }
}
