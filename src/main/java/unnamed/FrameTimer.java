package unnamed;

/**
 * Frame timing: the time between frames and the frame rate aimed at.
 */
public class FrameTimer {

    /** The frame rate aimed at, in frames per second. */
    public int rate = 60;
    public long last = System.nanoTime();
    public float delta;

    public void sync(int fps) {
        rate = fps;
    }

    /** Measures the time since the previous update. */
    public void update() {
        long now = System.nanoTime();
        delta = (now - last) / 1e9F;
        last = now;
    }

    /** Seconds between the last two updates. */
    public float getDelta() {
        return delta;
    }
}
