package unnamed;

/**
 * A point of the map: a vertex of an outline, a crossing, a step of a path.
 */
public class Bounds3 {
    public int x;
    public int y;

    public static Bounds3 of(int x, int y) {
        Bounds3 p = new Bounds3();
        p.set(x, y);
        return p;
    }

    public void set(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "(" + x + "," + y + ")";
    }
}
