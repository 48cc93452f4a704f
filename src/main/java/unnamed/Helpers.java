package unnamed;

/**
 * Hit-testing arithmetic.
 */
public class Helpers {

    /** Whether (x, y) lies in the rectangle from (left, top) to (right, bottom), edges included. */
    public static boolean overlaps(int left, int top, int right, int bottom, int x, int y) {
        return left <= x && x <= right && top <= y && y <= bottom;
    }

    public static int abs(int value) {
        return Math.abs(value);
    }

    /** The game view is hidden. */
    public static boolean isHidden() {
        return Scene.getInstance().hidden;
    }

    /** A part's transform (degrees). */
    public static short scale(int transform) {
        return (short) transform;
    }

    /** A part's transform mirrored (a negative transform mirrors; -360 is the unrotated mirror). */
    public static short scaleFlipped(int transform) {
        return (short) -(transform == 0 ? 360 : transform);
    }
}
