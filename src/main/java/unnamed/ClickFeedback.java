package unnamed;

/**
 * The feedback a list gives when an item is clicked: the system's short alert sound.
 */
public class ClickFeedback {

    private static final ClickFeedback instance = new ClickFeedback();

    public static ClickFeedback getInstance() {
        return instance;
    }

    public void play() {
        java.awt.Toolkit.getDefaultToolkit().beep();
    }
}
