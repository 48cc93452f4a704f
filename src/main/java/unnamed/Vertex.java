package unnamed;

/** A child box of a container: its position and size. */
public class Vertex {
    public short x;
    public short y;
    public short width;
    public short height;

    public Vertex(int x, int y, int width, int height) {
        this.x = (short) x;
        this.y = (short) y;
        this.width = (short) width;
        this.height = (short) height;
    }

    public void moveTo(int x, int y) {
        this.x = (short) x;
        this.y = (short) y;
    }
}
