package unnamed;

/** Colours written as hex. */
public class Colors {

    /** "RRGGBBAA" to the canvas's ARGB. */
    public static int fromHex(String rgba) {
        long v = Long.parseLong(rgba, 16);
        return (int) ((v & 0xFF) << 24 | v >>> 8);
    }
}
