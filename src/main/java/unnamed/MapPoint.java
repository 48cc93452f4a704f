package unnamed;

/**
 * A point of the map: a vertex of an outline, a crossing, a step of a path.
 */
public class MapPoint {
    public int x;
    public int y;

    public static MapPoint of(int x, int y) {
        MapPoint p = new MapPoint();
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
