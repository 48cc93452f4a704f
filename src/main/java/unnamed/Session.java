package unnamed;

/**
 * The game session's area: the layer it draws on, its size, and the viewport it sits in. The
 * start makes one (the active session); refresh marks it for a new layout after the settings change.
 */
public class Session {

    public static Session active = new Session(Layer.BASE, 0, 0, null);

    public final Layer layer;
    public int width, height;
    public final GameArea viewport;
    /** The signed-in player's id, session token and name. */
    public int userId;
    public long token;
    public String name = "";
    public boolean dirty;

    /** The text field whose edit ended with enter; panel: a field the session shows by itself. */
    public Button pendingAction, panel;

    /** Set by a notice that carries Strings.marker: the session is to be refreshed and its pending state cleared. */
    public boolean refreshPending, clearPending;

    public Session(Layer layer, int width, int height, GameArea viewport) {
        this.layer = layer;
        this.width = width;
        this.height = height;
        this.viewport = viewport;
        active = this;
    }

    public void setPendingAction(Button field) {
        pendingAction = field;
    }

    public void refresh() {
        dirty = true;
    }
}
