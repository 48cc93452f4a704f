package unnamed;

import javax.swing.JFrame;

/**
 * The game client's state as the desktop start builds it: the window, the screen stack shown in
 * it, and the game's state number and area size.
 */
public class GameContext {

    private static final GameContext instance = new GameContext();

    /** The game window. */
    public static JFrame frame;

    /** Set once loading has handed over to the game. */
    public static boolean started;

    public int state, width, height;

    /** The experience each level costs, and the icon image of each hero class. */
    public long[] levelExp = new long[0];
    public int[] classIcons = {92};

    /** The screen stack shown in the window. */
    public Context2 current = new Context2();

    public static GameContext getInstance() {
        return instance;
    }

    public void setCurrent(Context2 context) {
        current = context;
    }
}
