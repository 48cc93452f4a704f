package unnamed;

/**
 * The tutorial's progress (its step and the sub-step within it), the map cell a step points at,
 * and its pointer (hint): a figure placed where the player is to tap, shown while visible.
 */
public class Tutorial {

    private static final Tutorial instance = new Tutorial();

    public int step, subStep;

    public GameMap target;

    public final Item hint = new Item(0, false);

    public static Tutorial getInstance() {
        return instance;
    }

    public GameMap getTarget() {
        return target;
    }
}
