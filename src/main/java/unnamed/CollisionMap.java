package unnamed;

/**
 * The current map's obstacles for walking: a point inside an outline of its GridSearch is not walkable.
 */
public class CollisionMap {
    private static final CollisionMap instance = new CollisionMap();

    public GridSearch grid = new GridSearch(null);

    public static CollisionMap getInstance() {
        return instance;
    }

    public boolean isWalkable(int x, int y) {
        return !grid.contains(x, y);
    }

    /** Inside an obstacle's outline. */
    public boolean isOccupied(int x, int y) {
        return grid.contains(x, y);
    }

    /** The nearest walkable point at most radius steps away (GridSearch's ring order), or null (diagonal
     * steps are part of the rings). */
    public MapPoint findNearestWalkable(MapPoint p, int radius, boolean diagonal) {
        MapPoint n = grid.nearest(p.x, p.y);
        if (!isWalkable(n.x, n.y) || Math.max(Math.abs(n.x - p.x), Math.abs(n.y - p.y)) > radius) {
            return null;
        }
        return n;
    }
}
