package unnamed;

/**
 * The game's shared state that the image loaders touch: the map view and its scale.
 */
public class AppHolder {

    private static final AppHolder instance = new AppHolder();

    /** The map view; the renderer is the same view. */
    public EntryTable map = new EntryTable(), renderer = map;
    public float mapScale = 1.0F;
    /** The map's lowest y, where a downward search stops, and its ground lines (BlockMap polylines). */
    public int limit;
    /** The map's marker flags, copied into each PhaseBounds. */
    public int settings;
    /** The player's own name and look (the template index): figures of kind 72 copy them. */
    public String playerName = "";
    public int playerLook;
    /** The board shown (null when none), the map's size, and what stands on it. */
    public Object board;
    public int width, height;
    public CollisionMap grid = CollisionMap.getInstance();
    public java.util.Vector grids = new java.util.Vector();

    /** The screen the game shows, and the game session. */
    public BackgroundCacheLoader screen;
    public Session session = Session.active;
    /** Runs the voice recorder. */
    public Mixer mixer = new Mixer();

    public static AppHolder get() {
        return instance;
    }

    /** The items in the world, which a controller reset updates. */
    public java.util.Vector items = new java.util.Vector();

    /** get()'s name in the HUD. */
    public static AppHolder instance() {
        return instance;
    }

    /** The HUD's state: the overlay of phase 5 held back, the last ping in ms, the round's time
     * limit (ms, 0 none), counting up instead of down, its start (Clock.now()), the round's
     * progress and count, the notices and alerts waiting, and the target picked. */
    public boolean overlaySuppressed;
    public long ping;
    public long timeLimit, startTime;
    public boolean countUp;
    public int progress, count, noticeCount, alertCount;
    public Target selected;
    public Room room = new Room();

    public boolean hasSession() {
        return session != null;
    }

    public Room getRoom() {
        return room;
    }

    /** The request waiting on the server (its code), or null. */
    public Object activeRequest;

    /** Asks the server for the state code (data and source as the caller gives them). */
    public void request(int code, Object data, Object source) {
        activeRequest = code;
    }

    /** The number of the screen the game is to show (setScreen). */
    public int screenId;

    /** Forgets the board and what stands on it. */
    public static void reset() {
        instance.board = null;
        instance.items.removeAllElements();
    }

    public static void setScreen(int id) {
        instance.screenId = id;
    }
}
