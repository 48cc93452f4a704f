package unnamed;

/**
 * A cell of the map (x, y) and the unit that stands on it; getCursor() is the cell the player's
 * cursor is on.
 */
public class GameMap {

    private static final GameMap cursor = new GameMap();

    public int x, y;

    public Item unit;

    public static GameMap getCursor() {
        return cursor;
    }

    public Item getUnit() {
        return unit;
    }
}
