package unnamed;

/**
 * The time source of input and touch timing, in milliseconds.
 */
public class Clock {

    public static long now() {
        return System.currentTimeMillis();
    }
}
