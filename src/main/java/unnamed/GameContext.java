package unnamed;

/**
 * The game client's state as the desktop start builds it: the window, the screen stack shown in
 * it, and the game's state number and area size.
 */
public class GameContext {

    private static final GameContext instance = new GameContext();

    /** The game window. */
    public static GameWindow frame;

    /** The display the game area is sized from. */
    public static Screen display = new Screen();

    /** The keys held and typed. */
    public final KeyState keys = new KeyState();

    /** Set once loading has handed over to the game. */
    public static boolean started;

    public int state, width, height;

    /** The current player's name, which records and party lists compare against. */
    public String currentTitle = "";

    /** The phase a state machine is in when it is to be chosen first. */
    public int startPhase;

    /** The view with the input focus, if any; the pointer is hidden while cursorHidden. */
    public View currentView;
    public boolean cursorHidden;

    /** The game's own screen stack, shown once loading hands over. */
    public ScreenStack main = new ScreenStack();

    /** The experience each level costs, and the icon image of each hero class. */
    public long[] levelExp = new long[0];
    public int[] classIcons = {92};

    /** The screen stack shown in the window. */
    public ScreenStack current = new ScreenStack();

    /** The last message shown to the player, and its colour. */
    public String message;
    public int messageColor;

    public static GameContext getInstance() {
        return instance;
    }

    public boolean isFocused() {
        return frame != null && frame.isFocused();
    }

    public void showMessage(String text, int color) {
        message = text;
        messageColor = color;
    }

    public void setCurrent(ScreenStack context) {
        current = context;
    }

    /** The game view. */
    public static Scene current() {
        return Scene.getInstance();
    }

    /** The item definitions by index (the game's data fills them). */
    public ItemDef[] itemDefs = new ItemDef[0];

    /** A connection check: when it began (Clock.now(), 0 when none) and the handler waiting on it. */
    public long count;
    public Object target;

    /** Ends a connection check and tells the player why. */
    public void reset(String text) {
        count = 0;
        showMessage(text, -1);
    }
}
