/*
 * Stores a polygon as an ordered array of MapPoint vertices plus short min/max bounds, and answers
 * point-containment and segment-intersection queries against it. Both kinds of query only treat
 * neighbouring entries of outline as edges, so nothing here joins the last vertex back to the
 * first. copy and clone build an independent duplicate.
 */
package unnamed;

import java.util.Arrays;
import java.util.Vector;

public class BlockMap {
    public MapPoint[] outline;
    public short minX;
    public short minY;
    public short maxX;
    public short maxY;

    // True when the point lies on the inner side of (or on) every edge of the polygon.
    public static boolean isInsideConvex(int x, int y, MapPoint[] polygon) {
        // These four x,y pairs are reused on every iteration instead of being allocated per edge.
        int[] edgeStart = new int[2];
        int[] edgeEnd = new int[2];
        int[] segment = new int[2];
        int[] toPoint = new int[2];

        // Only pairs i,i+1 are tested, so fewer than two points gives true; for edge
        // (0,0)->(10,0), point (5,5) gives segment (10,0), toPoint (5,-5), cross -50, and passes,
        // while (5,-5) gives +50 and fails.
        for (int i = 0; i < (polygon.length-1); i++) {
            try {
                edgeStart[0] = polygon[i].x;
                edgeStart[1] = polygon[i].y;
                edgeEnd[0] = polygon[i + 1].x;
                edgeEnd[1] = polygon[i + 1].y;

                segment[0] = edgeEnd[0]-edgeStart[0];
                segment[1] = edgeEnd[1]-edgeStart[1];

                toPoint[0] = edgeEnd[0]-x;
                toPoint[1] = edgeEnd[1]-y;

                // A zero cross product means the point is collinear with the edge, which counts as
                // inside.
                if (((segment[0] * toPoint[1]) - (segment[1] * toPoint[0])) <= 0) {
                    continue;
                } else {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each vertex is a new MapPoint, so changing the copy's vertices leaves this one unchanged.
     */
    public BlockMap copy() {
        BlockMap content = new BlockMap();
        content.minX = minX;
        content.minY = minY;
        content.maxX = maxX;
        content.maxY = maxY;
        // Throws if outline is null.
        content.outline = new MapPoint[outline.length];
        for (int i= 0; i <outline.length; i ++){
            content.outline[i] = new MapPoint();
            content.outline[i].set(this.outline[i].x, this.outline[i].y);
        }
        return content;

    }
    public Vector findIntersections(MapPoint point1,MapPoint point2) {
        Vector vector = new Vector();
        MapPoint intersection;

        // Returns an empty Vector when no edge yields an intersection or outline has fewer than
        // two points.
        int size =(outline.length - 1);
        for (int i = 0; i < size;i++){
            intersection = Geometry.intersect(point1,point2,outline[i],outline[i + 1]);
            if (intersection != null) {
                vector.add(intersection);
            }
        }
        return vector;
    }

    /**
     * First means first in outline edge order, not nearest to point1.
     */
    public MapPoint findFirstIntersection(MapPoint point1, MapPoint point2) {
        MapPoint intersection;

        int size =(outline.length - 1);
        for (int i = 0; i < size;i++){
            intersection = Geometry.intersect(point1,point2,outline[i],outline[i + 1]);
            if (intersection != null) {
                return intersection;
            }
        }
        return null;
    }

    public boolean contains(int x, int y) {
        return isInsideConvex(x, y, outline);
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public String toString() {
        return "BlockMap{" +
                "outline=" + Arrays.toString(outline) +
                ", minX=" + minX +
                ", minY=" + minY +
                ", maxX=" + maxX +
                ", maxY=" + maxY +
                '}';
    }
}
