package unnamed;

/** Thread helpers the workers use. */
public class ThreadUtil {

    public static void sleep(long millis) throws InterruptedException {
        Thread.sleep(millis);
    }
}
