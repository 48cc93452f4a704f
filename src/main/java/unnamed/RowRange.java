package unnamed;

/** A range of rows, start to end, that a renderer draws on a page (GridRenderer.paintRows). */
public class RowRange {

    public short start, end;

    /** The rows drawn last, after the renderer clamped the range to the page. */
    public int drawnFrom = -1, drawnTo = -1;

    /** Draws rows from..to of content contentHeight x contentWidth on the page. */
    public void drawRange(PageMetrics surface, int contentHeight, int contentWidth, int from, int to) {
        surface.setPageSize(contentHeight, contentWidth);
        drawnFrom = from;
        drawnTo = to;
    }
}
