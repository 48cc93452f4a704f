package unnamed;

/** A world element by type code at a position, with a mode and the set it belongs to. */
public abstract class BaseEntry extends WorldBlock {
    public short code;
    public int mode;
    public EntrySet set;

    public void init(int code, int x, int y, int mode) {
        this.code = (short) code;
        this.type = code;
        this.x = (short) x;
        this.y = (short) y;
        this.mode = mode;
    }

    public String getLabel() {
        return null;
    }

    /** Ticks left before a delayed element plays its next frame. */
    public int pendingDelay;

    /** The kind of world element. */
    public int kind() {
        return 0;
    }
}
