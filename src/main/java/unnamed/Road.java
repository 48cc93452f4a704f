package unnamed;

/** A road of the map: a polyline the path-finder may follow. */
public class Road {
    public MapPoint[] points;

    public Road(MapPoint[] points) {
        this.points = points;
    }
}
