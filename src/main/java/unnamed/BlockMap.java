package unnamed;

import java.util.Arrays;
import java.util.Vector;

public class BlockMap {
    public Bounds3[] arrayXY;
    public short minX;
    public short minY;
    public short maxX;
    public short maxY;

    // True when the point lies on the inner side of (or on) every edge of the polygon.
    public static boolean isInsideConvex(int xP, int yP, Bounds3[] polygon) {
        int[] pointLocal1 = new int[2];
        int[] pointLocal2 = new int[2];
        int[] segment = new int[2];
        int[] pointTmp = new int[2];

        // Only consecutive pairs form edges, so the closing edge counts only if the last vertex
        // repeats the first. With fewer than two vertices the loop is skipped and any point counts
        // as inside.
        for (int i = 0; i < (polygon.length-1); i++) {
            try {
                pointLocal1[0] = polygon[i].x;
                pointLocal1[1] = polygon[i].y;
                pointLocal2[0] = polygon[i + 1].x;
                pointLocal2[1] = polygon[i + 1].y;

                segment[0] = pointLocal2[0]-pointLocal1[0];
                segment[1] = pointLocal2[1]-pointLocal1[1];

                pointTmp[0] = pointLocal2[0]-xP;
                pointTmp[1] = pointLocal2[1]-yP;

                // Cross product of the edge with the vertex-to-point vector; zero (on the edge
                // line) passes. For the square (0,0),(10,0),(10,10),(0,10),(0,0) and point (5,5),
                // the first edge gives 10*(-5) - 0*5 = -50, so the check passes.
                if (((segment[0] * pointTmp[1]) - (segment[1] * pointTmp[0])) <= 0) {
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
     * Each vertex is a new Bounds3, so changing the copy's vertices leaves this one unchanged.
     */
    public BlockMap copy() {
        BlockMap content = new BlockMap();
        content.minX = minX;
        content.minY = minY;
        content.maxX = maxX;
        content.maxY = maxY;
        content.arrayXY = new Bounds3[arrayXY.length];
        for (int i= 0; i <arrayXY.length; i ++){
            content.arrayXY[i] = new Bounds3();
            content.arrayXY[i].set(this.arrayXY[i].x, this.arrayXY[i].y);
        }
        return content;

    }
    /**
     * Hits are gathered in edge order; fewer than two vertices give an empty vector.
     */
    public Vector findIntersections(Bounds3 point1,Bounds3 point2) {
        Vector vector = new Vector();
        Bounds3 intersection;

        int size =(arrayXY.length - 1);
        for (int i = 0; i < size;i++){
            intersection = Geometry.intersect(point1,point2,arrayXY[i],arrayXY[i + 1]);
            if (intersection != null) {
                vector.add(intersection);
            }
        }
        return vector;
    }

    /**
     * First means first in arrayXY edge order, not nearest to point1.
     */
    public Bounds3 findFirstIntersection(Bounds3 point1, Bounds3 point2) {
        Bounds3 intersection;

        int size =(arrayXY.length - 1);
        for (int i = 0; i < size;i++){
            intersection = Geometry.intersect(point1,point2,arrayXY[i],arrayXY[i + 1]);
            if (intersection != null) {
                return intersection;
            }
        }
        return null;
    }

    public boolean contains(int x, int y) {
        return isInsideConvex(x, y, arrayXY);
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public String toString() {
        return "BlockMap{" +
                "arrayXY=" + Arrays.toString(arrayXY) +
                ", minX=" + minX +
                ", minY=" + minY +
                ", maxX=" + maxX +
                ", maxY=" + maxY +
                '}';
    }
}
