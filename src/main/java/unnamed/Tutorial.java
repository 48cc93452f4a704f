package unnamed;

/**
 * The tutorial's progress (its step and the sub-step within it).
 */
public class Tutorial {

    private static final Tutorial instance = new Tutorial();

    public int step, subStep;

    public static Tutorial getInstance() {
        return instance;
    }
}
