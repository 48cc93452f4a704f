package unnamed;

/**
 * Stand-in for the display's buffer swap: the desktop window repaints the canvas.
 */
public class Window {

    public static void update() {
        if (GameContext.frame != null) {
            GameContext.frame.repaint();
        }
    }
}
