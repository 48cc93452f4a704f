package unnamed;

/**
 * Stand-in for the renderer's frame target on the desktop: the frame is drawn into a Canvas and
 * shown by the window. The GL frame buffers, batches and their handles are not rebuilt.
 */
public class Sprite {

    public final Canvas canvas;
    public ResourceHandle handle;
    public Core engine = new Core();
    public Queue target = new Queue();
    public boolean dirty;
    private final Output output = new Output();

    public Sprite(Canvas canvas) {
        this.canvas = canvas;
    }

    /** Idle while the game window is not shown. */
    public static boolean isIdle() {
        return GameContext.frame == null || !GameContext.frame.isShowing();
    }

    public Output getOutput() {
        return output;
    }

    public void createHandle() {
        handle = new ResourceHandle();
    }

    /** Starts drawing a frame. */
    public void prepare() {
        canvas.reset();
        dirty = true;
    }

    public void viewport(int x, int y, int w, int h) {
        canvas.setClip(x, y, w, h);
    }

    public boolean isOffscreen() {
        return false;
    }

    /** Stand-in for the frame's output stage: nothing to begin or present; the window shows the canvas. */
    public static class Output {
        public void begin(int rate) {
        }

        public void end() {
        }

        public void present() {
        }

        public void submit() {
        }

        public void flush() {
        }
    }
}
