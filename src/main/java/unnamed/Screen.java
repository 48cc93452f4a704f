package unnamed;

/**
 * The game screen's metrics and counters: size in canvas pixels, the UI scale level, the frame
 * and tick counts, and the pointer.
 */
public class Screen {

    private static final Screen instance = new Game();

    public int width = 480, height = 320;
    public int frameCount, tickCount;
    /** Set when the screen is to be drawn anew. */
    public boolean invalidated;
    public final Pointer pointer = new Pointer();
    /** The blend function the frame is drawn with. */
    public int blendFunc;

    public static Screen metrics() {
        return instance;
    }

    public static Screen current() {
        return instance;
    }

    public static Screen getInstance() {
        return instance;
    }

    /** The game's display mode. */
    public static Screen get() {
        return instance;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBlendFunc() {
        return blendFunc;
    }

    /** Canvas pixels per logical pixel: the canvas is drawn at the logical size. */
    public float scale() {
        return 1.0F;
    }

    /** Loading has handed over to the game. */
    public static boolean isReady() {
        return GameContext.started;
    }

    /** Marks the screen to be drawn anew (an overlay layer, a TileMap's countdown, ended; a list moved). */
    public void repaint() {
        invalidated = true;
    }
}
