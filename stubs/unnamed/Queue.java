package unnamed;

/**
 * Stand-in for the renderer's command queue: Java2D draws at once, so nothing is queued.
 */
public class Queue {

    public enum Mode { Line, Fill }

    public Mode mode = Mode.Fill;

    public void enqueue(int rate) {
    }

    public void submit() {
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void dispose() {
    }
}
