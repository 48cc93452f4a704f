package unnamed;

/**
 * The focus: the widget the focus cursor is on, if any.
 */
public class FocusManager {

    private static final FocusManager instance = new FocusManager();

    public Object cursor;

    public static FocusManager getInstance() {
        return instance;
    }
}
