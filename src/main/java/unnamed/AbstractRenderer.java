package unnamed;

/**
 * The base of a renderer that draws a range of rows of a page (GridRenderer): its own size, and
 * the hooks that paint the rows and lay them out again.
 */
public abstract class AbstractRenderer {

    public int width, height;

    public abstract void onAttach();

    public abstract int totalHeight();

    public abstract int totalWidth();

    public abstract void paintRows(PageMetrics surface, RowRange cursor);

    public abstract void layoutColumns(PageMetrics surface);

    /** Puts the page back at a line height and scroll offset. */
    public void position(PageMetrics surface, int lineHeight, int scrollOffset) {
        surface.height = lineHeight;
        surface.scrollOffset = scrollOffset;
    }
}
