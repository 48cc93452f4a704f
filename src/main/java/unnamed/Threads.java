package unnamed;

/** Thread helpers the workers use. */
public class Threads {

    public static void sleep(long millis) throws InterruptedException {
        Thread.sleep(millis);
    }
}
