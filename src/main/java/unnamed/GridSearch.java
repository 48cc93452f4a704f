/*
 * Answers point queries against a set of BlockMap outlines held in children. contains is the
 * shared test: nearest calls it to step outward from a covered point until it finds an uncovered
 * one. search gathers the crossings of a vertical segment with the children and with every grid
 * held by AppHolder, then keeps the crossing nearest in y.
 */
package unnamed;

import java.util.Vector;

public class GridSearch {

    /**
     * May be null, in which case contains reports false for every point and search skips these
     * outlines.
     */
    public BlockMap[] children;

    public GridSearch(BlockMap[] children) {
        this.children = children;
    }

    /**
     * Returns true as soon as any child contains the point; the children after it are not checked.
     */
    public boolean contains(int x, int y) {
        if(children != null) {
            for (int i = 0; i < children.length; i++) {
                if(children[i].contains(x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Walks outward step by step (straight, then diagonal) until a point outside every outline is found.
    public MapPoint nearest(int x, int y) {

        if(!contains(x, y)) {
            return MapPoint.of(x, y);
        }

        // At distance i the four straight neighbours are tried first, in the order +x, +y, -x, -y,
        // then the four diagonals; e.g. if (x+1,y) is free it wins over (x,y+1).
        for (int i = 1; i < 1000; i++) {

            int rx = x + i;
            int ry = y + i;
            int lx = x - i;
            int ly = y - i;

            if(!contains(rx, y)) {
                return MapPoint.of(rx, y);
            }

            if(!contains(x, y + i)) {
                return MapPoint.of(x, ry);
            }

            if(!contains(lx, y)) {
                return MapPoint.of(lx, y);
            }

            if(!contains(x, ly)) {
                return MapPoint.of(x, ly);
            }

            if(!contains(rx, ry)) {
                return MapPoint.of(rx, ry);
            }

            if(!contains(lx, ry)) {
                return MapPoint.of(lx, ry);
            }

            if(!contains(rx, ly)) {
                return MapPoint.of(rx, ly);
            }

            if(!contains(lx, ly)) {
                return MapPoint.of(lx, ly);
            }

        }

        // No free point was found within 999 steps in these eight directions, so the covered input
        // point itself comes back.
        return MapPoint.of(x, y);
    }

    // Casts a vertical segment from the point past the limit and returns the crossing closest in y.
    public MapPoint search(int x, int y) {
        try {

            MapPoint start = MapPoint.of(x,y);
            // The end point keeps start's x, so the segment is vertical and reaches 10 past the limit.
            MapPoint end = MapPoint.of(start.x, AppHolder.get().limit + 10);
            Vector<MapPoint> crossings = new Vector<>();
            if(children != null) {
                for (int i = 0; i < children.length; i++) {
                    crossings.addAll(children[i].findIntersections(start, end));
                }
            }

            // Each grid's edges join outline points i and i+1, so an outline of n points gives n-1
            // edges; crossings found here are added alongside the children's.
            for (int j = 0; j < AppHolder.get().grids.size(); j++) {
                for (int i = 0; i < (((BlockMap) AppHolder.get().grids.get(j)).outline.length - 1); i++) {
                    MapPoint edgeStart = ((BlockMap) AppHolder.get().grids.get(j)).outline[i];
                    MapPoint edgeEnd = ((BlockMap) AppHolder.get().grids.get(j)).outline[i + 1];

                    MapPoint crossing = Geometry.intersect(start, end, edgeStart, edgeEnd);

                    if(crossing != null) {
                        crossings.add(crossing);
                    }
                }
            }

            if(crossings.size() > 0) {
                MapPoint nearest = null;
                int nearestDistance = 0;
                for (int i = 0; i < crossings.size(); i++) {
                    MapPoint candidate = crossings.get(i);
                    // Strict less-than keeps the earliest of equally close crossings; e.g.
                    // crossings at y 5 and 15 from a start at y 10 are both 5 away, so the first
                    // one stays.
                    if(i == 0 || Math.abs(candidate.y - start.y) < nearestDistance) {
                        nearestDistance = Math.abs(candidate.y - start.y);
                        nearest = candidate;
                    }
                }
                return nearest;
            } else {
                return null;
            }

        } catch (Exception e) {
            // Any exception while building or scanning, such as a failed cast, yields null, the
            // same as finding no crossing.
            return null;
        }
    }

}
