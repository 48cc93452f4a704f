package unnamed;

/** Integer sines of the whole degrees 0..90, scaled by 1000 (sin 30 = 500). */
public class TrigTables {
    public static final int[] sinTable = new int[91];
    /** The same entries negated: they give the point half a turn round from the one sinTable gives. */
    public static final int[] NEGATED_SINE = new int[91];

    static {
        for (int i = 0; i <= 90; i++) {
            sinTable[i] = (int) Math.round(Math.sin(Math.toRadians(i)) * 1000);
            NEGATED_SINE[i] = -sinTable[i];
        }
    }

    /** The compass bearing of (dx, dy) in whole degrees 0..359, with dy up: (0, 1) gives 0, (1, 0) gives 90. */
    public static int angle(int dx, int dy) {
        return ((int) Math.round(Math.toDegrees(Math.atan2(dx, dy))) + 360) % 360;
    }
}
