/*
 * Holds position and size fields for an entity whose coordinates come from XYEntity's cx and cy;
 * reset advances a counter that the isState checks compare.
 */
package unnamed;

public class PhaseBounds extends XYEntity {
    public int capacity = 8;
    public short scale;
    public boolean visible;
    public short extent;
    public int offset;
    public byte mode = 1;
    public int id;
    public int depth;
    public int flags;
    public int width;
    public int height;
    public boolean locked;
    public int state;
    public int count;
    public boolean dirty;

    /**
     * Each call adds one to state, so from 0 the first reset makes isStateOne true and the third
     * makes isStateThree true.
     */
    public void reset(int endId, int height) {
        this.offset = this.cy;
        this.width = 0;
        this.depth = 0;
        this.state += 1;
        this.id = endId;
        this.height = height;
    }

    public boolean isStateOne() {
        return this.state == 1;
    }

    public boolean isStateTwo() {
        return this.state == 2;
    }

    public boolean isStateThree() {
        return this.state == 3;
    }

    public PhaseBounds(short x, short y, int startId) {
        this.cx = x;
        this.cy = y;
        // startId is narrowed, so 300 stays 300 in both shorts but becomes 44 in the byte mode.
        this.extent = this.scale = (short) startId;
        this.mode = (byte) startId;
        this.flags = AppHolder.get().settings;
    }

    public PhaseBounds(short x, short y, short scale, short extent) {
        this.cx = x;
        this.cy = y;
        this.scale = scale;
        this.extent = extent;
        // Here mode comes from the registry default, narrowed to a byte, rather than from an
        // argument.
        this.mode = (byte) Registry.getInstance().defaultMode;
        this.flags = AppHolder.get().settings;
    }
}
