package unnamed;

/**
 * Hit-testing arithmetic.
 */
public class Helpers {

    /** Whether (x, y) lies in the rectangle from (left, top) to (right, bottom), edges included. */
    public static boolean overlaps(int left, int top, int right, int bottom, int x, int y) {
        return left <= x && x <= right && top <= y && y <= bottom;
    }
}
