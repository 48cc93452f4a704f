/*
 * Taps a TextRow checkbox and MessageScreen radio rows through a ScreenStack press and release.
 * Every listener callback is recorded in heard with its arguments, so the tests can check what was
 * reported. Sizes derived from label widths and the colours of the painted marks are checked as
 * well.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

/** The checkbox row (TextRow) and the radio row (MessageScreen) tapped on the screen stack. */
public class OptionRowTest {

    final Vector<Object[]> heard = new Vector<>();
    final TextStyle listener = new TextStyle() {
        public void onToggle(int id, boolean selected, TextRow row) {
            heard.add(new Object[] {id, selected, row});
        }

        public void refreshEntities(int id, EntityList group, MessageScreen row) {
            heard.add(new Object[] {id, group, row});
        }
    };

    /**
     * Each tap uses a new stack and lands 2 px inside the row's top-left corner.
     */
    static void tap(BackgroundCacheLoader row) {
        ScreenStack stack = new ScreenStack();
        stack.push(row);
        stack.press(row.x + 2, row.y + 2);
        stack.release(row.x + 2, row.y + 2);
    }

    @Test
    public void checkboxTogglesTellsAndDrawsItsCheck() {
        TextRow row = new TextRow(0, 0, "Sound", listener, 3);
        // The width is the label width plus 20 px, and the height is fixed at 16.
        assertEquals(TextRenderer.getWidth(TextRenderer.defaultFont, "Sound") + 20, row.width);
        assertEquals(16, row.height);
        tap(row);
        assertTrue(row.selected);
        assertArrayEquals(new Object[] {3, true, row}, heard.get(0));
        Canvas g = new Canvas(100, 20);
        row.paint(g);
        assertEquals(0xFF30D040, g.target.getRGB(4, 5));
        // Once hidden, the row offers no items, and a direct onItemClick neither changes the
        // selection nor calls the listener again.
        row.setHidden(true);
        assertTrue(row.createItems().isEmpty());
        row.onItemClick(new HitRegion(3, 0, 0, 1, 1, null, row), 0, 0);
        assertTrue(row.selected);
        assertEquals(1, heard.size());
    }

    @Test
    public void radioChecksOnlyTheTappedRowOfItsGroup() {
        // In a group made with (5, 1), the second row added, B, starts checked. Tapping A moves
        // the check to A, sets capacity to 0 and reports id 5 to the listener.
        EntityList group = new EntityList(5, 1);
        MessageScreen a = new MessageScreen(0, 0, "A", listener, group);
        MessageScreen b = new MessageScreen(0, 20, "B", listener, group);
        assertFalse(a.checked);
        assertTrue(b.checked);
        tap(a);
        assertTrue(a.checked);
        assertFalse(b.checked);
        assertEquals(0, group.capacity);
        assertEquals(0, group.findIndex());
        assertArrayEquals(new Object[] {5, group, a}, heard.get(0));
        Canvas g = new Canvas(100, 20);
        a.paint(g);
        assertEquals(0xFFF0C020, g.target.getRGB(5, 5));
        a.setTitleText("Longer");
        // setTitleText resizes the row to the new label width plus 18 px.
        assertEquals(TextRenderer.getWidth(TextRenderer.defaultFont, "Longer") + 18, a.width);
    }
}
