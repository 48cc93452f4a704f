/*
 * Tests how ClampedNode keeps its owner's position inside an 800 × 480 screen and how
 * DraggableScroller moves on hover. It also covers GridElementHolder's height and reset, and
 * RecentItemList's layout and reordering of its entries.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** The smaller list and grid widgets: ClampedNode, DraggableScroller, GridElementHolder. */
public class ScrollViewsTest {

    @Test
    public void clampKeepsTheWindowFiftyPixelsInsideTheScreen() {
        Screen.metrics().width = 800;
        Screen.metrics().height = 480;
        ClampedNode node = new ClampedNode((byte) 0, 0, 0, 269, 170, 1, 1);
        node.owner = new BackgroundCacheLoader();
        node.defaults.margin = 10;
        // For this node x is kept between 40 and 750 and y between 50 and 430: 10 becomes 40 and
        // 500 becomes 430, while 900 becomes 750 and -30 becomes 50.
        node.clamp(10, 500);
        assertEquals(40, node.owner.x);
        assertEquals(430, node.owner.y);
        node.clamp(900, -30);
        assertEquals(750, node.owner.x);
        assertEquals(50, node.owner.y);
        // offsetY is floored at -10 after the move unless the node is fixed
        node.defaults.offsetY = -40;
        node.clamp(100, 100);
        // With offsetY at -40 the requested y of 100 comes out at 60, and the offset is then
        // raised to -10; once fixed is set the offset keeps its -40.
        assertEquals(60, node.owner.y);
        assertEquals(-10, node.defaults.offsetY);
        node.defaults.fixed = true;
        node.defaults.offsetY = -40;
        node.clamp(100, 100);
        assertEquals(-40, node.defaults.offsetY);
    }

    @Test
    public void hoverMovesTheListFromWhereTheLastUpdateLeftIt() {
        DraggableScroller list = new DraggableScroller((byte) 1, 0, 0, 100, 80, 20, 4, 1);
        list.setPosition(100, 50);
        list.update();
        // Hover offsets from the position the last update recorded rather than adding up: 100 + 10
        // = 110 and 50 + 5 = 55, then -10 from 100 gives 90, not 110 - 10.
        list.hover(10, 5);
        assertEquals(110, list.x);
        assertEquals(55, list.y);
        assertSame(list, Registry.current);
        list.hover(-10, 0);
        assertEquals(90, list.x);
    }

    @Test
    public void gridHolderHeightAndReset() {
        GridElementHolder grid = new GridElementHolder(10, 20, 100);
        grid.totalHeight = 40;
        grid.padding = 5;
        assertEquals(38, grid.getHeight());
        grid.items.addElement("a");
        grid.entries.addElement("b");
        grid.stateA = 2;
        grid.stateB = 3;
        // reset empties both vectors and sets stateB to -1, but leaves stateA at its old value of
        // 2.
        grid.reset();
        assertTrue(grid.items.isEmpty() && grid.entries.isEmpty());
        assertEquals(-1, grid.stateB);
        assertEquals(2, grid.stateA);
    }

    static HitRegion entry(int id) {
        return new HitRegion(id, 0, 0, 0, 0, null, null);
    }

    @Test
    public void recentListLaysOutItsEntriesAndReordersThem() {
        RecentItemList list = new RecentItemList();
        java.util.Vector v = new java.util.Vector();
        HitRegion a = entry(1), b = entry(2), c = entry(3);
        v.addElement(a);
        v.addElement(b);
        v.addElement(c);
        list.setup(v, 10, 20, 200, 0, 0);
        // Each entry is 78 tall with a 38 gap, a pitch of 116, so the third entry starts at 20 + 2
        // × 116 = 252, ends 78 lower and reaches x 200.
        assertEquals(20 + 2 * (78 + 38), c.y1);
        assertEquals(c.y1 + 78, c.y2);
        assertEquals(200, c.x2);
        // Refreshing a turns [a, b, c] into [b, a, c]; refreshing c, the last entry, leaves the
        // order unchanged.
        list.refresh(a);
        assertArrayEquals(new Object[] {b, a, c}, list.items.toArray());
        list.refresh(c);
        assertArrayEquals(new Object[] {b, a, c}, list.items.toArray());
        HitRegion e = entry(4);
        // insertFirst puts e at the head, makes the list its owner and lays the entries out again,
        // so e starts at 20 and b moves down one pitch to 136.
        list.insertFirst(e);
        assertSame(e, list.items.firstElement());
        assertSame(list, e.owner);
        assertEquals(20, e.y1);
        assertEquals(20 + 78 + 38, b.y1);
    }
}
