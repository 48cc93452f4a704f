package unnamed;

/** Flags the menus leave for the game loop. */
public class GlobalState {

    /** Set when a screen asks the game to reload its lists. */
    public static boolean refreshRequested;

    /** The name last chosen in a list. */
    public static String lastItem;
}
