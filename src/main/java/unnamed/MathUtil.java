package unnamed;

/** Integer helpers of the world: random picks in a range, and the absolute value. */
public class MathUtil {

    /** A random value from 0 to n - 1 (0 when n is not positive). */
    public static int randomBelow(int n) {
        return n > 0 ? MathUtils.random.nextInt(n) : 0;
    }

    /** A random value from min to max, both included (min when max is below it). */
    public static int randomBetween(int min, int max) {
        return max > min ? min + MathUtils.random.nextInt(max - min + 1) : min;
    }

    public static int abs(int v) {
        return Math.abs(v);
    }
}
