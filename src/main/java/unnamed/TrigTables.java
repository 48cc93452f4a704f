package unnamed;

/**
 * Angles as a compass gives them (straight up is 0, right is 90) and a sine table in thousandths.
 */
public class TrigTables {

    /** sinTable[d] is the sine of d degrees times 1000, for d from 0 to 90. */
    public static final int[] sinTable = new int[91];

    static {
        for (int d = 0; d <= 90; d++) {
            sinTable[d] = (int) Math.round(Math.sin(Math.toRadians(d)) * 1000);
        }
    }

    /** The bearing of (dx, dy), dy counted upwards, in whole degrees from 0 to 359. */
    public static int angle(int dx, int dy) {
        int a = (int) Math.round(Math.toDegrees(Math.atan2(dx, dy)));
        return (a + 360) % 360;
    }
}
