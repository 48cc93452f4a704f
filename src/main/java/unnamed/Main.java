package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import javax.swing.SwingUtilities;

/**
 * The desktop start: loads the libGDX natives, sizes the display from the settings, runs the
 * first commit's start (AbstractLifecycle.start, through DesktopLifecycle: the window, the input
 * chain, the loading bar and the frame loop) and connects to the game server the settings name.
 */
public class Main {

    public static DesktopLifecycle lifecycle;

    public static void main(String[] args) throws Exception {
        GdxLauncher.launch();
        SwingUtilities.invokeAndWait(Main::start);
        Node.poll().connect(setting("server.host"), Integer.parseInt(setting("server.port")));
    }

    /** A setting from settings.properties, or the system property of the same name. */
    public static String setting(String name) {
        Properties p = new Properties();
        try (InputStream in = Main.class.getResourceAsStream("/settings.properties")) {
            p.load(in);
        } catch (IOException e) {
            Log.error(e);
        }
        return System.getProperty(name, p.getProperty(name));
    }

    public static void start() {
        GameContext.display.width = Integer.parseInt(setting("window.width"));
        GameContext.display.height = Integer.parseInt(setting("window.height"));
        // Loads the sounds and music as settings keys 0 (sound) and 1 (music) allow.
        SoundManager.getInstance();
        startWorkers();
        registerScreens();
        lifecycle = new DesktopLifecycle();
        lifecycle.start();
    }

    /**
     * The core that the Android start shares: the game state, the loading bar on the loading
     * context, and the canvas the frames are drawn into.
     */
    public static Canvas startCore() {
        Screen screen = Screen.metrics();
        GameContext game = GameContext.getInstance();
        game.width = screen.width;
        game.height = screen.height;
        SoundManager.getInstance();
        startWorkers();
        registerScreens();
        GridView.init();
        return new Canvas(screen.width, screen.height);
    }

    /** Starts the queue-draining worker threads (Engine.stop() ends them) and the image loaders. */
    public static void startWorkers() {
        BackgroundCacheLoader.startWorkers();
        BufferQueue.start();
        Tasks.start();
        TaskQueue.start();
    }

    /**
     * Registers the screens that server packets build or answer with the connection's router, and puts the
     * game view (GameScreen, whose menu button opens the system menu) under the game's screens.
     */
    public static void registerScreens() {
        MenuScreen5.register((CommandRouter) Node.poll().handler);
        MenuScreen.register((CommandRouter) Node.poll().handler);
        SpinWheelPanel.register((CommandRouter) Node.poll().handler);
        TitleScreen.register((CommandRouter) Node.poll().handler);
        if (!GameContext.getInstance().main.screens.contains(GameScreen.getInstance())) {
            GameContext.getInstance().main.push(GameScreen.getInstance());
        }
        AppHolder.get().screen = GameScreen.getInstance();
    }

    /** Closes the window and ends the program. */
    public static void exit() {
        if (GameContext.frame != null) {
            GameContext.frame.dispose();
        }
        System.exit(0);
    }

    /** One frame: received packets are handed on, the top screen updates and the screen stack paints into the canvas. */
    public static void frame(Canvas canvas) {
        Node.poll().process();
        ScreenStack context = GameContext.getInstance().current;
        context.update();
        canvas.reset();
        canvas.setColor(0xFF000000);
        canvas.fillRect(0, 0, canvas.width, canvas.height);
        context.paint(canvas);
    }
}
