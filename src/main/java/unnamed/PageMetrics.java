package unnamed;

/**
 * The metrics of a page of rows a renderer draws on (GridRenderer's surface): the line height,
 * the scroll offset, the page size and the most rows, the row and column the page starts at, and
 * the size of the content laid on it.
 */
public class PageMetrics {

    public int height, scrollOffset, pageSize, maxRows;
    public int row, column;
    public int contentHeight, contentWidth;

    public int rowIndex() {
        return row;
    }

    public int columnIndex() {
        return column;
    }

    public void setBounds(int row, int column, int pageSize, int maxRows) {
        this.row = row;
        this.column = column;
        this.pageSize = pageSize;
        this.maxRows = maxRows;
    }

    public void setPageSize(int contentHeight, int contentWidth) {
        this.contentHeight = contentHeight;
        this.contentWidth = contentWidth;
    }
}
