package unnamed;

import java.awt.Component;
import javax.swing.JFrame;

/**
 * The game window.
 */
public class GameWindow extends JFrame {

    public GameWindow(String title) {
        super(title);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }

    /** Shows the component as the window's content, sized to it. */
    public void setContent(Component content) {
        setContentPane((java.awt.Container) content);
        pack();
        content.requestFocusInWindow();
    }
}
