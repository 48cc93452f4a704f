package unnamed;

/**
 * The sizes GL coordinates are converted between: the back buffer's (the window's pixels) and the
 * game's (the canvas). width() and height() are the back buffer's and the game's heights;
 * depth() and length() are their widths.
 */
public class Metrics {

    public static Metrics screen = new Metrics();

    /** The size of a laid-out control on a large screen (over 400 wide) and on a small one. */
    public static int large = 30, small = 20;

    /** The back buffer's size; the window's content sets it. */
    public int backWidth = 1, backHeight = 1;

    /** The widths of a sheet's columns; a cell spanning columns 0 to n is as wide as their sum. */
    public int[] columnWidths = new int[0];

    public int width() {
        return backHeight;
    }

    public int height() {
        return Screen.metrics().height;
    }

    public int depth() {
        return backWidth;
    }

    public int length() {
        return Screen.metrics().width;
    }
}
