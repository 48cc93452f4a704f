package unnamed;

import java.util.Random;

/** Small helpers: random numbers and money amounts. */
public class Util {

    public static final Random random = new Random();

    /** A random whole number from min to max, both included. */
    public static int random(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    /** An amount with its thousands grouped by dots: 1500000 gives "1.500.000". */
    public static String formatMoney(long amount) {
        return String.format(java.util.Locale.US, "%,d", amount).replace(',', '.');
    }
}
