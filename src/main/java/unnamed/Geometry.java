package unnamed;

/**
 * Segment geometry on the map's integer points.
 */
public class Geometry {

    /** The crossing of segments a1-a2 and b1-b2 (ends included), or null when they do not meet. */
    public static MapPoint intersect(MapPoint a1, MapPoint a2, MapPoint b1, MapPoint b2) {
        long rx = a2.x - a1.x, ry = a2.y - a1.y, sx = b2.x - b1.x, sy = b2.y - b1.y;
        long d = rx * sy - ry * sx;
        if (d == 0) {
            return null;
        }
        long qx = b1.x - a1.x, qy = b1.y - a1.y;
        long t = qx * sy - qy * sx, u = qx * ry - qy * rx;
        if (d < 0) {
            d = -d;
            t = -t;
            u = -u;
        }
        if (t < 0 || t > d || u < 0 || u > d) {
            return null;
        }
        return MapPoint.of((int) (a1.x + Math.round((double) rx * t / d)), (int) (a1.y + Math.round((double) ry * t / d)));
    }
}
