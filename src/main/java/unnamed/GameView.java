package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import javax.swing.JPanel;

/**
 * The game window's content: shows the frame the loop draws into its canvas, scaled to the
 * panel, and hands the input of the listeners added to it to the loop.
 */
public class GameView extends JPanel {

    /** The loop that input is handed to, run on its thread at the end of each tick. */
    public static BaseLoop loop;

    public Canvas canvas;

    public GameView() {
        setFocusable(true);
    }

    /** Adds a mouse or key listener of the game. */
    public void add(Object listener) {
        if (listener instanceof MouseAdapter) {
            addMouseListener((MouseAdapter) listener);
            addMouseMotionListener((MouseAdapter) listener);
        }
        if (listener instanceof KeyListener) {
            addKeyListener((KeyListener) listener);
        }
    }

    /** Runs the input step on the loop's thread, or at once when no loop runs. */
    public static void post(Runnable step) {
        if (loop != null) {
            loop.pendingTasks.add(step);
        } else {
            step.run();
        }
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(GameContext.display.getWidth(), GameContext.display.height);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Metrics.screen.backWidth = getWidth();
        Metrics.screen.backHeight = getHeight();
        if (canvas != null) {
            g.drawImage(canvas.target, 0, 0, getWidth(), getHeight(), null);
        }
    }
}
