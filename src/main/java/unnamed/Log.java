package unnamed;

/**
 * Where caught exceptions are reported: printed to standard error with their stack.
 */
public class Log {

    public static void error(Throwable e) {
        System.err.println("error: " + e);
        e.printStackTrace();
    }

    public static void log(String message) {
        System.err.println(message);
    }
}
