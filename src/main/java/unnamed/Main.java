package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * The desktop start: loads the libGDX natives, opens the game window, shows the loading bar on
 * the loading context, connects to the game server the settings name, and runs the frame loop:
 * each tick hands received packets on, updates the top screen and paints the stack through the
 * Canvas into the window; mouse presses and releases reach the hit regions.
 */
public class Main {

    public static void main(String[] args) {
        GdxLauncher.launch();
        SwingUtilities.invokeLater(Main::start);
        IntegrityChecker.instance.connect(setting("server.host"), Integer.parseInt(setting("server.port")));
    }

    /** A setting from settings.properties, or the system property of the same name. */
    public static String setting(String name) {
        Properties p = new Properties();
        try (InputStream in = Main.class.getResourceAsStream("/settings.properties")) {
            p.load(in);
        } catch (IOException e) {
            ErrorReporter.report(e);
        }
        return System.getProperty(name, p.getProperty(name));
    }

    public static void start() {
        Screen screen = Screen.metrics();
        Canvas canvas = startCore();
        // Loads the sounds and music as settings keys 0 (sound) and 1 (music) allow.
        SoundManager.getInstance();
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
            frame(canvas);
            view.repaint();
        }).start();
    }

    /**
     * The core that the desktop and the Android start share: the game state, the loading bar on
     * the loading context, and the canvas the frames are drawn into.
     */
    public static Canvas startCore() {
        Screen screen = Screen.metrics();
        GameContext game = GameContext.getInstance();
        game.width = screen.width;
        game.height = screen.height;
        RangeSelector loading = new RangeSelector(new Context2());
        game.setCurrent(loading);
        ProgressView bar = new ProgressView(loading);
        bar.running = true;
        loading.show(bar);
        return new Canvas(screen.width, screen.height);
    }

    /** One frame: received packets are handed on, the top screen updates and the screen stack paints into the canvas. */
    public static void frame(Canvas canvas) {
        IntegrityChecker.poll().process();
        Context2 context = GameContext.getInstance().current;
        context.update();
        canvas.reset();
        canvas.setColor(0xFF000000);
        canvas.fillRect(0, 0, canvas.width, canvas.height);
        context.paint(canvas);
    }

    static int toCanvasX(JPanel view, MouseEvent e) {
        return e.getX() * Screen.metrics().width / Math.max(1, view.getWidth());
    }

    static int toCanvasY(JPanel view, MouseEvent e) {
        return e.getY() * Screen.metrics().height / Math.max(1, view.getHeight());
    }
}
