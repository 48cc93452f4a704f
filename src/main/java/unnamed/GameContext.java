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

    /** The view with the input focus, if any; the pointer is hidden while cursorHidden. */
    public View currentView;
    public boolean cursorHidden;

    /** The game's own screen stack, shown once loading hands over. */
    public Context2 main = new Context2();

    /** The screen stack shown in the window. */
    public Context2 current = new Context2();

    /** Runs the voice recorder. */
    public Mixer mixer = new Mixer();

    /** The last message shown to the player, and its colour. */
    public String message;
    public int messageColor;

    public static GameContext getInstance() {
        return instance;
    }

    public void showMessage(String text, int color) {
        message = text;
        messageColor = color;
    }

    public boolean isFocused() {
        return frame != null && frame.isFocused();
    }

    public void setCurrent(Context2 context) {
        current = context;
    }
}
