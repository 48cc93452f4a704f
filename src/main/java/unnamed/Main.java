package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * The desktop start: loads the libGDX natives, opens the game window, shows the loading bar on
 * the loading context and runs the frame loop: each tick updates the top screen and paints the
 * stack through the Canvas into the window; mouse presses and releases reach the hit regions.
 */
public class Main {

    public static void main(String[] args) {
        GdxLauncher.launch();
        SwingUtilities.invokeLater(Main::start);
    }

    public static void start() {
        Screen screen = Screen.metrics();
        GameContext game = GameContext.getInstance();
        game.width = screen.width;
        game.height = screen.height;
        // the screens that server packets build or answer
        TitleScreen.register((CommandRouter) IntegrityChecker.instance.handler);
        SpinWheelPanel.register((CommandRouter) IntegrityChecker.instance.handler);
        RangeSelector loading = new RangeSelector(new Context2());
        game.setCurrent(loading);
        ProgressView bar = new ProgressView(loading);
        bar.running = true;
        loading.show(bar);

        Canvas canvas = new Canvas(screen.width, screen.height);
        JPanel view = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                g.drawImage(canvas.target, 0, 0, getWidth(), getHeight(), null);
            }
        };
        view.setPreferredSize(new Dimension(screen.width * 2, screen.height * 2));
        MouseAdapter mouse = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                GameContext.getInstance().current.press(toCanvasX(view, e), toCanvasY(view, e));
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                GameContext.getInstance().current.release(toCanvasX(view, e), toCanvasY(view, e));
            }
        };
        view.addMouseListener(mouse);
        JFrame frame = new JFrame("unnamed");
        GameContext.frame = frame;
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setContentPane(view);
        frame.pack();
        frame.setVisible(true);

        new Timer(16, e -> {
            Context2 context = GameContext.getInstance().current;
            context.update();
            canvas.reset();
            canvas.setColor(0xFF000000);
            canvas.fillRect(0, 0, canvas.width, canvas.height);
            context.paint(canvas);
            view.repaint();
        }).start();
    }

    static int toCanvasX(JPanel view, MouseEvent e) {
        return e.getX() * Screen.metrics().width / Math.max(1, view.getWidth());
    }

    static int toCanvasY(JPanel view, MouseEvent e) {
        return e.getY() * Screen.metrics().height / Math.max(1, view.getHeight());
    }
}
