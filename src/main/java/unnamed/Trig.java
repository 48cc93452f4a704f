package unnamed;

/** Integer sines of the whole degrees 0..90, scaled by 1000 (sin 30 = 500). */
public class Trig {
    public static final int[] SINE = new int[91];
    /** The same entries negated: they give the point half a turn round from the one SINE gives. */
    public static final int[] NEGATED_SINE = new int[91];

    static {
        for (int i = 0; i <= 90; i++) {
            SINE[i] = (int) Math.round(Math.sin(Math.toRadians(i)) * 1000);
            NEGATED_SINE[i] = -SINE[i];
        }
    }
}
