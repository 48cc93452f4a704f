package unnamed;

import java.util.Vector;

/** The map's roads; a way between two points is blocked when it crosses an obstacle outline. */
public class RoadNetwork {
    private static final RoadNetwork instance = new RoadNetwork();

    public Vector roads = new Vector();

    public static RoadNetwork getInstance() {
        return instance;
    }

    public boolean isBlocked(MapPoint a, MapPoint b) {
        BlockMap[] outlines = CollisionMap.getInstance().grid.children;
        if (outlines != null) {
            for (int i = 0; i < outlines.length; i++) {
                if (outlines[i].contains(b.x, b.y) || outlines[i].findFirstIntersection(a, b) != null) {
                    return true;
                }
            }
        }
        return false;
    }
}
