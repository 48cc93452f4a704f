package unnamed;

/**
 * A grid widget: its place, width and column count, and its height as its rows and padding give it.
 */
public class GridWidget extends BackgroundCacheLoader {

    public int columns;
    /** The rows' height with the padding around them. */
    public int totalHeight;
    public int padding;

    public void init(int x, int y, int width, int columns) {
        setPosition(x, y);
        setSize(width, height);
        this.columns = columns;
    }

    public int getHeight() {
        return totalHeight;
    }
}
