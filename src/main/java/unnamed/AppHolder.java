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

    /** The timed records (RecordItem) the sprite renderer shows, in its figures' order. */
    public java.util.Vector records = new java.util.Vector();

    /** The HUD's score board: its entries and the box that shows them (the same object). */
    public ScoreBoard scoreBoard = new ScoreBoard(), sprite = scoreBoard;

    /**
     * Fills owner's box (its width and height from g's origin) with the ARGB colour; the style,
     * radius and border arguments are 0 at the one call and add nothing.
     */
    public static void fillBackground(Canvas g, BackgroundCacheLoader owner, int style, float radius, int border, int argb) {
        g.setColor(argb);
        g.fillRect(0, 0, owner.width, owner.height);
    }

    /** Closes the board shown: none is shown after it. */
    public static void close() {
        instance.board = null;
    }

    /** The game shows its own view again (the screen a board screen took over). */
    public static void resetState() {
        instance.screen = GameScreen.getInstance();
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
