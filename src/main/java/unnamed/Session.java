package unnamed;

/**
 * The game area the start sizes; refresh marks it for a new layout after the settings change.
 */
public class Session {

    public static Session active = new Session();

    public int width, height;
    public boolean dirty;

    /** The text field whose edit ended with enter; panel: a field the session shows by itself. */
    public Buffer2 pendingAction, panel;

    public void setPendingAction(Buffer2 field) {
        pendingAction = field;
    }

    public void refresh() {
        dirty = true;
    }
}
