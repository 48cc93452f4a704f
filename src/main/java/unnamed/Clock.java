package unnamed;

/**
 * The time source of input and touch timing, in milliseconds.
 */
public class Clock {

    public static long now() {
        return System.currentTimeMillis();
    }

    /** Sleeps ms milliseconds; an interrupt ends the sleep early. */
    public static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
