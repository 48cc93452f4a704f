package unnamed;

/**
 * A placed piece of the scenery: x and y hold its position, as the drifting sprites
 * move it; setFrame places it.
 */
public class Segment extends XYEntity {
    public short x;
    public short y;

    public void setFrame(int x, int y) {
        this.x = (short) x;
        this.y = (short) y;
    }
}
