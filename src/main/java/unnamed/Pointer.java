package unnamed;

/**
 * The mouse or touch pointer: its last position, and whether it was pressed this tick.
 */
public class Pointer {

    public int x, y;
    public boolean pressed;
}
