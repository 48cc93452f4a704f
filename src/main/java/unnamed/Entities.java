package unnamed;

/** Finds what stands under a point of the map. */
public class Entities {

    /** The ground below (x, y), its y as the height, or null when there is none. */
    public static XYEntity lookupEntity(int x, int y) {
        MapPoint ground = CollisionMap.getInstance().grid.search(x, y);
        if (ground == null) {
            return null;
        }
        XYEntity e = XYEntity.create(ground.x, ground.y);
        e.height = ground.y;
        return e;
    }
}
