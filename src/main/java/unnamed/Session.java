package unnamed;

/**
 * The game area the start sizes; refresh marks it for a new layout after the settings change.
 */
public class Session {

    public static Session active = new Session();

    public int width, height;
    /** The signed-in player's id, session token and name. */
    public int userId;
    public long token;
    public String name = "";
    public boolean dirty;

    public void refresh() {
        dirty = true;
    }
}
