package unnamed;

/**
 * The desktop's lifecycle: the first commit's start builds the window; this lays the game out at
 * the area's size divided by the UI scale ScreenScaler picks, and runs the frame loop.
 */
public class DesktopLifecycle extends AbstractLifecycle {

    public DesktopLoop loop;

    @Override
    public void start() {
        GameContext.frame = new GameWindow("unnamed");
        super.start();
        Canvas canvas = new Canvas(Screen.metrics().width, Screen.metrics().height);
        viewField.canvas = canvas;
        loop = new DesktopLoop(canvas);
        GameView.loop = loop;
        loop.startThread();
    }

    /** Picks the UI scale from the area's size; the canvas is the area's size in UI-scale steps. */
    @Override
    public void refresh() {
        screenSize = Math.max(cellCount, rowCount);
        shortSide = Math.min(cellCount, rowCount);
        applyScale();
        Screen screen = Screen.metrics();
        screen.width = cellCount / Device.getInfo().scaledSize;
        screen.height = rowCount / Device.getInfo().scaledSize;
        GameContext.getInstance().width = screen.width;
        GameContext.getInstance().height = screen.height;
    }

    /** Shows the loading bar again. */
    public void reset() {
        GridView.init();
    }

    /** Resizes the game area. */
    public void move(int width, int height) {
        listenerField.setEnabled(true, width, height);
    }

    /** Sets the frame rate aimed at. */
    public void setSpeed(float fps) {
        Core.timer.sync((int) fps);
    }

    public void stop() {
        loop.running = false;
    }

    public void close() {
        stop();
        Engine.stop();
        IntegrityChecker.instance.close();
        GameContext.frame.dispose();
    }
}
