package unnamed;

/** Reports caught exceptions on the error stream. */
public class ErrorLog {
	public static void log(Throwable e) {
		System.err.println("error: " + e);
		e.printStackTrace();
	}
}
