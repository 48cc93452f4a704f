package unnamed;

/**
 * A placed piece of the scenery: width and height hold its position (x, y), as the drifting sprites
 * move it; setFrame places it.
 */
public class Segment extends XYEntity {
    public short width;
    public short height;

    public void setFrame(int x, int y) {
        width = (short) x;
        height = (short) y;
    }
}
