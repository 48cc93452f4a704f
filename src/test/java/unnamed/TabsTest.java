/*
 * Tests for the StateHolder tab bar, the PageLayout tab list and the PageScheduler that slides
 * their labels in. Each tab or row owns a bucket of components, and choosing it swaps that bucket
 * into the owning screen's components. Paint checks count inked pixels or classify colours, and
 * each one checks that the canvas translation is back to 0 afterwards.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

/** The tab bar along x (StateHolder) and the tab list down y (PageLayout). */
public class TabsTest {

    /** A screen holding a tab bar: a click on the bar switches to the tab under the pointer. */
    static class TabScreen extends CountedTabScreen {
        /**
         * Set by the test after construction, before the screen is pushed and asked for its items.
         */
        StateHolder tabs;

        @Override
        public Vector createItems() {
            Vector v = new Vector();
            v.addElement(tabs.getBounds());
            return v;
        }

        @Override
        public void onItemClick(HitRegion item, int x, int y) {
            // A negative clickedIndex means no tab was hit, and the selection is left alone.
            if (item.cursor.clickedIndex >= 0) {
                tabs.selectTab(item.cursor.clickedIndex);
            }
        }
    }

    static Button button(String label) {
        return new Button(0, 0, 0, 0, label, null, 1, 0);
    }

    /**
     * Counts non-transparent pixels in the half-open rectangle [x0, x1) by [y0, y1).
     */
    static int inked(Canvas g, int x0, int y0, int x1, int y1) {
        int n = 0;
        for (int x = x0; x < x1; x++) {
            for (int y = y0; y < y1; y++) {
                n += g.target.getRGB(x, y) != 0 ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void clickingATabShowsOnlyThatTabsChildren() {
        TabScreen screen = new TabScreen();
        ArgumentHolder args = new ArgumentHolder(5, new String[] {"A", "B"});
        screen.tabs = new StateHolder(args, 0, 0, 100, 25, 21, screen);
        Button a = button("a"), b1 = button("b1"), b2 = button("b2");
        // Tab 0 holds one button; tab 1 gets two through fillBucket.
        screen.tabs.addToBucket(a, 0);
        Vector more = new Vector();
        more.addElement(b1);
        more.addElement(b2);
        screen.tabs.fillBucket(more, 1);
        ScreenStack ctx = new ScreenStack();
        ctx.push(screen);
        // the second tab spans x 21..41 of the bar, which starts 2 in
        ctx.press(2 + 30, 10);
        ctx.release(2 + 30, 10);
        // Clicking tab 1 selects it and puts exactly its two buttons into the screen.
        assertEquals(1, args.selectedIndex);
        assertEquals(2, screen.components.size());
        assertTrue(screen.components.contains(b1) && screen.components.contains(b2));
        screen.tabs.selectTab(0);
        assertEquals(1, screen.components.size());
        assertSame(a, screen.components.firstElement());
        // Clearing the buckets also empties the screen's components.
        screen.tabs.clearBuckets();
        assertTrue(screen.components.isEmpty());
    }

    @Test
    public void countsShowBesideTheLabelsOfACountedScreen() {
        // Tab B carries the count 3, which only the counted screen shows.
        ArgumentHolder args = new ArgumentHolder(5, new short[] {0, 3}, new String[] {"A", "B"});
        args.selectedIndex = 0;
        Canvas counted = new Canvas(100, 25);
        Canvas plain = new Canvas(100, 25);
        for (Object[] c : new Object[][] {{new CountedTabScreen(), counted}, {new BackgroundCacheLoader(), plain}}) {
            StateHolder tabs = new StateHolder(args, 0, 0, 100, 25, 21, (BackgroundCacheLoader) c[0]);
            // Thirty updates let the label slide-in finish, so the scheduler is inactive before
            // painting.
            for (int i = 0; i < 30; i++) {
                tabs.update();
            }
            assertFalse(tabs.scheduler.active);
            tabs.paint((Canvas) c[1]);
            assertEquals(0, ((Canvas) c[1]).translateX);
        }
        // "B (3)" reaches past x 38, where a bare "B" ends
        assertTrue(inked(counted, 39, 3, 46, 22) > 0);
        assertEquals(0, inked(plain, 39, 3, 46, 22));
    }

    @Test
    public void disablingLocksTheButtonsOfEveryTab() {
        StateHolder tabs = new StateHolder(new ArgumentHolder(5, new String[] {"A", "B"}), 0, 0, 100, 25, 21, new BackgroundCacheLoader());
        Button a = button("a"), b = button("b");
        BackgroundCacheLoader label = new BackgroundCacheLoader();
        tabs.addToBucket(a, 0);
        tabs.addToBucket(b, 1);
        tabs.addToBucket(label, 1);
        // Disabling locks the Button in tab 0 and the one in tab 1; the plain component in tab 1
        // is counted by collectAll but has no disabled flag here.
        tabs.applyFlag(false);
        assertTrue(a.disabled && b.disabled);
        tabs.applyFlag(true);
        assertFalse(a.disabled || b.disabled);
        Vector all = new Vector();
        tabs.collectAll(all);
        // collectAll gathers all three components across both tabs.
        assertEquals(3, all.size());
    }

    @Test
    public void tabListSplitsLongTitlesIntoTwoLines() {
        ArgumentHolder source = new ArgumentHolder(9, new String[] {"a b c d e", "a b c", "Short", "two\nlines c"});
        PageLayout list = new PageLayout(source, 200, 0, 0, 0, 150, 0, new BackgroundCacheLoader());
        // Spaced titles split into two lines ("a b c d e" gives "a b" and "c d e"); a newline
        // splits at itself; "Short" stays one line.
        assertArrayEquals(new String[] {"a b", "c d e"}, list.parts[0]);
        assertArrayEquals(new String[] {"a", "b c"}, list.parts[1]);
        assertArrayEquals(new String[] {"Short"}, list.parts[2]);
        assertArrayEquals(new String[] {"two", "lines c"}, list.parts[3]);
        // 4 rows of 33 do not fit in 150 - 20, so the list shows 3
        assertEquals(99, list.header.height);
    }

    @Test
    public void choosingARowSwapsItsComponentsIntoTheOwner() {
        BackgroundCacheLoader owner = new BackgroundCacheLoader();
        ArgumentHolder source = new ArgumentHolder(9, new String[] {"One", "Two", "Three"});
        PageLayout list = new PageLayout(source, 200, 0, 0, 0, 150, 0, owner);
        Button one = button("1"), two = button("2");
        BackgroundCacheLoader other = new BackgroundCacheLoader();
        // Row 0 holds one button; row 1 holds a button and a plain component.
        list.addEntry(one, 0);
        list.addEntry(two, 1);
        list.addEntry(other, 1);
        list.refreshRow(0);
        list.refreshRow(1);
        // Refreshing row 1 after row 0 selects row 1 and leaves only row 1's two components in the
        // owner.
        assertEquals(1, source.selectedIndex);
        assertEquals(2, owner.components.size());
        assertFalse(owner.components.contains(one));
        list.visible[2] = true;
        // Row 2 has no entries; refreshing it after marking it visible leaves the selection on row
        // 1.
        list.refreshRow(2);
        assertEquals(1, source.selectedIndex);
        list.setAllSelected(true);
        // setAllSelected sets state 1 on the buttons of every row, and the list's bounds carry the
        // source's index 9.
        assertTrue(one.state == 1 && two.state == 1);
        assertEquals(9, list.getBounds().index);
    }

    @Test
    public void updateAllEmptiesEveryRow() {
        PageLayout list = new PageLayout(new ArgumentHolder(9, new String[] {"One"}), 200, 0, 0, 0, 150, 0, new BackgroundCacheLoader());
        for (int i = 0; i < 4; i++) {
            list.addEntry(new BackgroundCacheLoader(), 0);
        }
        // After updateAll, row 0's four entries are gone.
        list.updateAll();
        assertEquals(0, list.entries[0].size());
    }

    @Test
    public void tabListDrawsTheChosenRowInItsColour() {
        ArgumentHolder source = new ArgumentHolder(9, new String[] {"One", "Two"});
        PageLayout list = new PageLayout(source, 200, 0, 0, 0, 150, 0, new BackgroundCacheLoader());
        // Row 1 is chosen and sixty updates settle the slide-in before the list is drawn with -1.
        list.refreshRow(1);
        for (int i = 0; i < 60; i++) {
            list.update();
        }
        Canvas g = new Canvas(200, 150);
        list.addRowEntry(g, -1);
        assertEquals(0, g.translateX);
        boolean chosen = false, other = false;
        for (int x = 11; x < 80; x++) {
            for (int y = 10; y < 76; y++) {
                // the chosen row's text is teal (0xff05564d), the others' brown (0xff562505)
                int c = g.target.getRGB(x, y), red = c >> 16 & 0xFF, green = c >> 8 & 0xFF;
                // The chosen second row lies at y 43 or below and the first row above it.
                chosen |= c >>> 24 > 0x80 && green > red + 40 && y >= 43;
                other |= c >>> 24 > 0x80 && red > green + 20 && y < 43;
            }
        }
        assertTrue(chosen && other);
    }

    @Test
    public void tabLabelsSlideDownOneAfterAnotherAndSnapAfterAHundredTicks() {
        PageScheduler s = new PageScheduler(0, 0, 25, 4, (byte) 7, 3);
        // Rows not yet moving wait one row height (25) above their place.
        assertEquals(-25, s.getRowY(2));
        int[] first = {-21, -13, -1, 0};
        // Row 0 comes down through -21, -13 and -1 to 0 in four updates, and then the scheduler
        // moves on to row 1, which is still at -25.
        for (int y : first) {
            s.update();
            assertEquals(y, s.getRowY(0));
        }
        assertEquals(1, s.index);
        assertEquals(-25, s.getRowY(1));
        // a step without a mover stays active until the failsafe puts every item in place
        PageScheduler still = new PageScheduler(0, 0, 25, 4, (byte) 6, 2);
        // 101 updates pass the hundred-tick limit, after which the scheduler is inactive and row 1
        // sits at 0.
        for (int i = 0; i <= 100; i++) {
            still.update();
        }
        assertFalse(still.active);
        assertEquals(0, still.getRowY(1));
    }
}
