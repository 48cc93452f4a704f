package unnamed;

/** A world block placed on the board, in a column, at its scale. */
public class ElementEntry extends ScaledBlock {
    public int column;

    /** The level the entry stands at (stage) and the one it is due at (dueTime); complete once loaded. */
    public int stage, dueTime;
    public boolean complete;

    /** The game's time scale, which type-0 skill cooldowns are stretched by. */
    public static Expression.Constant timeScale = new Expression.Constant(1);

    public boolean isComplete() {
        return complete;
    }

    public static Expression.Constant getScale() {
        return timeScale;
    }
}
