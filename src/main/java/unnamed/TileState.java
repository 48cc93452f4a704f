/*
 * Holds a tile's id, scale, layer and size, and can write its size to a text file.
 */
package unnamed;

public class TileState {

    public int id;

    public short scale;
    public byte layer;
    public byte width;
    public byte height;

    public TileState(int id) {
        this.id = id;
    }

    /**
     * For x=4 and y=5 with width 2 and height 3, this writes "2x3" to "4_5.txt".
     */
    public void save(int x, int y) {
        FileUtil.writeFile(x + "_" + y + ".txt", (width + "x" + height).getBytes());
    }

    @Override
    public String toString() {
        return "LangLa_ju{" +
                "a=" + id +
                ", b=" + scale +
                ", c=" + layer +
                ", d=" + width +
                ", e=" + height +
                '}';
    }

}
