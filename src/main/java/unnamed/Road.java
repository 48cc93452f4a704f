package unnamed;

/** A road of the map: a polyline the path-finder may follow. */
public class Road {
    public Bounds3[] points;

    public Road(Bounds3[] points) {
        this.points = points;
    }
}
