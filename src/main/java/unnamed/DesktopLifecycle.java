package unnamed;

/**
 * The desktop's lifecycle: AbstractLifecycle.start builds the window; this lays the game out at
 * the area's size divided by the UI scale ScreenScaler picks, and runs the frame loop.
 */
public class DesktopLifecycle extends AbstractLifecycle {

    public DesktopLoop loop;

    @Override
    public void start() {
        GameContext.frame = new GameWindow("unnamed");
        super.start();
        Canvas canvas = new Canvas(Screen.metrics().width, Screen.metrics().height);
        gameView.canvas = canvas;
        loop = new DesktopLoop(canvas);
        GameView.loop = loop;
        loop.updater = new ScreenUpdater(loop, this);
        loop.startThread();
    }

    /** Picks the UI scale from the area's size; the canvas is the area's size in UI-scale steps. */
    @Override
    public void refresh() {
        longSide = Math.max(areaWidth, areaHeight);
        shortSide = Math.min(areaWidth, areaHeight);
        applyScale();
        Screen screen = Screen.metrics();
        totalLength = areaWidth;
        screen.width = getScaledLength();
        totalLength = areaHeight;
        screen.height = getScaledLength();
        GameContext.getInstance().width = screen.width;
        GameContext.getInstance().height = screen.height;
    }

    /** Silences the sounds, updates the world's items and shows the loading bar again. */
    public void reset() {
        super.reset();
        GridView.init();
    }

    /** A typed character goes to the keys' queue. */
    public void onKeyTyped(char key) {
        GameContext.getInstance().keys.enqueue(key);
    }

    /** Puts the pointer at (tx, ty) of the canvas. */
    public void moveTo(int tx, int ty) {
        Screen.metrics().pointer.x = tx;
        Screen.metrics().pointer.y = ty;
    }

    /** Resizes the game area. */
    public void resize(int w, int h) {
        gameArea.setEnabled(true, w, h);
    }

    /** The desktop has no tile cursor, row or column selection, or touch gestures. */
    public void setTile(int x, int y) {
    }

    public void selectRow(int row) {
    }

    public void selectColumn(int col) {
    }

    public void handleGesture(Gesture gesture) {
    }

    /** Resizes the game area. */
    public void move(int width, int height) {
        resize(width, height);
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
        Node.poll().close();
        GameContext.frame.dispose();
    }
}
