/*
 * Pushes the two drop-down widgets onto a ScreenStack and drives them with taps, checking their
 * size when closed and when open. The tests check that a pick is applied only after a close delay
 * counted in update ticks, and that the listener then receives the holder's id and the holder
 * itself. Other checks cover scrolling to the current selection on opening, the shortening of long
 * labels, the highlight colours, and how the icon box maps a selected index to a display index.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** The drop-downs: the text one (ItemCatalog) and the icon one (RenderState), on a screen stack. */
public class DropDownsTest {

    /**
     * Stands in as the box's listener and keeps the id and data of the most recent onEvent call.
     */
    static class Heard extends BackgroundCacheLoader {
        int id = -1;
        Object data;

        public void onEvent(int id, Object data, HitRegion source) {
            this.id = id;
            this.data = data;
        }
    }

    /**
     * A press followed by a release at the same point counts as one click on whatever widget is
     * under it.
     */
    static void tap(ScreenStack stack, int x, int y) {
        stack.press(x, y);
        stack.release(x, y);
    }

    @Test
    public void textDropDownOpensAppliesAPickAfterItsDelayClosesAndTellsItsListener() {
        ScreenStack stack = new ScreenStack();
        Heard heard = new Heard();
        ArgumentHolder args = new ArgumentHolder(4001, new String[] {"Low", "Medium", "High"});
        ItemCatalog box = new ItemCatalog(10, 10, 120, 5, args, heard, 0, true);
        stack.push(box);
        assertEquals(20, box.height);
        tap(stack, 15, 15);
        assertTrue(box.expanded);
        assertEquals(120, box.width);
        assertEquals(121, box.height);
        // The tap lands 5 px into the third row: box top 10, then the 21 px header, then two rows
        // of 20 px.
        tap(stack, 20, 10 + 21 + 2 * 20 + 5);
        assertEquals(4, box.closeDelay);
        // The close delay of 4 means three updates leave selectedIndex at -1, and only the fourth
        // applies index 2, closes the box back to height 20 and notifies the listener.
        for (int i = 0; i < 3; i++) {
            stack.update();
        }
        assertEquals(-1, args.selectedIndex);
        stack.update();
        assertEquals(2, args.selectedIndex);
        assertFalse(box.expanded);
        assertEquals(20, box.height);
        assertEquals(4001, heard.id);
        assertSame(args, heard.data);
    }

    @Test
    public void openingScrollsToTheSelectionAndLongLabelsAreCutInTheHeader() {
        String[] labels = new String[10];
        for (int i = 0; i < 10; i++) {
            labels[i] = "entry " + i;
        }
        labels[9] = "a label much too long to fit the closed box";
        ArgumentHolder args = new ArgumentHolder(1, labels);
        args.selectedIndex = 8;
        // The box is 90 px wide, so the last label does not fit: its stored name is cut and ends
        // with "...", while short labels such as "entry 1" are kept whole.
        ItemCatalog box = new ItemCatalog(0, 0, 90, 5, args, null, 0, false);
        assertTrue(box.names[9].endsWith("...") && box.names[9].length() < labels[9].length());
        assertEquals("entry 1", box.names[1]);
        // The first region from createItems() is the header; clicking it opens the list scrolled
        // to index 5, with the selected row 8 visible and marked as clicked.
        box.onItemClick((HitRegion) box.createItems().get(0), 0, 0);
        assertEquals(5, box.cursor.scrollIndex);
        assertTrue(box.cursor.isItemVisible(8));
        assertEquals(8, box.cursor.clickedIndex);
    }

    @Test
    public void openTextDropDownDrawsTheSelectedRowHighlighted() {
        ArgumentHolder args = new ArgumentHolder(1, new String[] {"Low", "Medium", "High"});
        args.selectedIndex = 1;
        ItemCatalog box = new ItemCatalog(0, 0, 120, 5, args, null, 0, false);
        box.onItemClick((HitRegion) box.createItems().get(0), 0, 0);
        Canvas g = new Canvas(140, 140);
        box.paint(g);
        // The y values are the middles of rows: 21 + 20 + 10 is the middle of row 1, the selected
        // one, drawn in 0xFF3A6EA5; 21 + 10 is the middle of row 0, drawn in 0xFF1E2630.
        assertEquals(0xFF3A6EA5, g.target.getRGB(100, 21 + 20 + 10));
        assertEquals(0xFF1E2630, g.target.getRGB(100, 21 + 10));
    }

    @Test
    public void iconDropDownMapsItsSelectionAndNoticesTheSeventhPick() {
        ScreenStack stack = new ScreenStack();
        short[] icons = {660, 647, 648, 660, 647, 648, 660, 647, 648, 660};
        ArgumentHolder args = new ArgumentHolder(2, icons, new String[] {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j"});
        args.selectedIndex = 3;
        RenderState box = new RenderState(10, 250, 20, 20, 10, args, null, false);
        // The display index is not the raw selection: 3 shows as 3, 7 as 8, and 10 as 9.
        assertEquals(3, box.getDisplayIndex());
        box.setSelectedIndex((byte) 7);
        assertEquals(8, box.getDisplayIndex());
        box.setSelectedIndex((byte) 10);
        assertEquals(9, box.getDisplayIndex());
        box.setSelectedIndex((byte) 0);
        stack.push(box);
        tap(stack, 15, 255);
        assertTrue(box.expanded);
        assertEquals(200, box.height);
        // Placed at y 250, the box opens upward. Its list is 200 px tall, and the list's top sits
        // 200 - 21 px above the box, so cursor.y is 21 - 200.
        assertEquals(21 - 200, box.cursor.y);
        box.cursor.setScrollIndex(4);
        box.cursor.tick();
        // The tap point for row 7 is the box's y, plus the list offset, plus seven rows of 20 and
        // 5 px into the row, minus the scroll position reached after setScrollIndex(4) and one
        // tick.
        int y = 250 + 21 - 200 + 7 * 20 + 5 - box.cursor.scrollPos;
        tap(stack, 20, y);
        assertEquals(7, box.cursor.clickedIndex);
        assertEquals(Texts.SLOT_SEVEN_MESSAGE, GameContext.getInstance().message);
        assertEquals(4, box.closeDelay);
    }
}
