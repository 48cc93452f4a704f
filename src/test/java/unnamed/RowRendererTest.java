/*
 * Tests GridRenderer through an empty anonymous subclass: paintRows clamps a row range to the page
 * and records the drawn bounds, and layoutColumns fills a fresh PageMetrics from what the last
 * paint cached. page gives height 12, offset 5 and bounds (2,3,40,30).
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** GridRenderer: paints a row range clamped to the page, and lays the cached page out again. */
public class RowRendererTest {

    static PageMetrics page() {
        PageMetrics p = new PageMetrics();
        p.height = 12;
        p.scrollOffset = 5;
        p.setBounds(2, 3, 40, 30);
        return p;
    }

    @Test
    public void rowsAreClampedToThePageAndTheCachedPageIsReplayed() {
        GridRenderer r = new GridRenderer() {};
        r.width = 10;
        r.height = 20;
        r.layout = new Layout(0, 100, 50, 0);
        RowRange rows = new RowRange();
        rows.start = 50;
        rows.end = 10;
        // Start 50 comes back as 40 while end 10 is kept.
        r.paintRows(page(), rows);
        assertEquals(40, rows.drawnFrom);
        assertEquals(10, rows.drawnTo);
        PageMetrics again = new PageMetrics();
        r.layoutColumns(again);
        assertEquals(12, again.height);
        assertEquals(5, again.scrollOffset);
        assertEquals(3, again.columnIndex());
        assertEquals(30, again.maxRows);
        // 70 and 110 match the layout's 50 and 100 plus the renderer's height 20 and width 10.
        assertEquals(70, again.contentHeight);
        assertEquals(110, again.contentWidth);
    }

    @Test
    public void aFailingPaintKeepsWhatItCachedAndDrawsNothing() {
        GridRenderer r = new GridRenderer() {};
        RowRange rows = new RowRange();
        // With no layout the paint draws nothing (drawnFrom -1), yet the page size 40 and row
        // index 2 taken from the page stay cached.
        r.paintRows(page(), rows);
        assertEquals(-1, rows.drawnFrom);
        assertEquals(40, r.pageSize);
        assertEquals(2, r.rowIndex);
    }
}
