package unnamed;

/**
 * Stand-in for the GL blend state: Java2D always blends source over; the mode is kept.
 */
public class Blend {

    public int mode;

    public void apply(int mode) {
        this.mode = mode;
    }
}
