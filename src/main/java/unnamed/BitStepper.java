package unnamed;

/**
 * A stepper a pad may hold; closing it stops it for good.
 */
public class BitStepper {

    public boolean closed;

    public void close() {
        closed = true;
    }
}
