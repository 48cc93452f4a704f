package unnamed;

/** Reports an error that the program goes on after. */
public class ErrorHandler {
    public static void handle(Throwable t) {
        t.printStackTrace();
    }
}
