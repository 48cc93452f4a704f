/*
 * Tests popup screens built over a ScreenStack on a 480x320 screen: lists, menus, text labels,
 * choice popups and entries. click finds a screen's hit region by index and presses and releases
 * at its centre, which other test classes reuse to drive buttons; lines builds n newline-separated
 * rows for sizing. The popups made by BackgroundCacheLoader's static helpers push themselves onto
 * the stack and are flipped or moved to fit on screen, as assertInside checks.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

public class PopupsTest {

    static void click(ScreenStack stack, BackgroundCacheLoader screen, int index) {
        // Region centres are relative to the screen, hence the added screen.x and screen.y.
        for (Object o : screen.hitRegions()) {
            HitRegion item = (HitRegion) o;
            if (item.index == index) {
                stack.press(screen.x + item.getCenterX(), screen.y + item.getCenterY());
                stack.release(screen.x + item.getCenterX(), screen.y + item.getCenterY());
                return;
            }
        }
        // Reached only when no region has the index.
        fail("no item " + index);
    }

    /**
     * lines(3) is "l0\nl1\nl2".
     */
    static String lines(int n) {
        StringBuilder s = new StringBuilder("l0");
        for (int i = 1; i < n; i++) {
            s.append("\nl").append(i);
        }
        return s.toString();
    }

    @Test
    public void componentListSizesToItsTextScrollsBackOnShowAndClosesOnTwoThousandOne() {
        ScreenStack stack = new ScreenStack();
        // Height grows with the text: 3 lines give 100, 12 give 140.
        assertEquals(100, new ComponentList(10, 20, 200, stack, lines(3)).height);
        ComponentList list = new ComponentList(10, 20, 200, stack, lines(12));
        assertEquals(140, list.height);
        list.progressRenderer.scrollIndex = 2;
        // Pushing the list resets its scroll to the top.
        stack.push(list);
        assertEquals(0, list.progressRenderer.scrollIndex);
        Vector items = list.createItems();
        assertEquals(2, items.size());
        list.paint(new Canvas(480, 320));
        // Index 2001 closes the list.
        click(stack, list, 2001);
        assertNull(stack.top());
    }

    @Test
    public void menuViewDropsItsLowerButtonsOutsideEditModeAndCancelClosesAll() {
        ScreenStack stack = new ScreenStack();
        stack.push(new BackgroundCacheLoader());
        // Outside edit mode the menu is 74 high with 3 items; the edit-mode one below is 100 high
        // with 4.
        MenuView plain = new MenuView(0, 0, 200, stack, lines(3), true, true, false);
        assertEquals(74, plain.height);
        assertEquals(3, plain.createItems().size());

        MenuView edit = new MenuView(0, 0, 200, stack, lines(3), true, false, true);
        assertEquals(100, edit.height);
        // help is disabled, so only close, cancel, the text and the body take clicks
        assertEquals(4, edit.createItems().size());
        stack.push(edit);
        edit.paint(new Canvas(480, 320));
        // Index 3000 cancels, which clears the whole stack, the screen below included.
        click(stack, edit, 3000);
        assertTrue(stack.screens.isEmpty());
    }

    static void assertInside(BackgroundCacheLoader p) {
        assertTrue(p.x >= 0 && p.x + p.width <= 480 && p.y + p.height <= 320);
    }

    @Test
    public void textPopupNearAnEdgeFlipsOrIsPushedInside() {
        ScreenStack stack = new ScreenStack();
        BackgroundCacheLoader parent = new BackgroundCacheLoader();
        parent.setPosition(100, 0);
        stack.push(parent);
        // The anchor 370 plus the parent's x 100 is 470, near the right edge, so the label flips
        // to the anchor's left; y is held at 320 - 22.
        PopupLabel right = BackgroundCacheLoader.createPopup("Tên", parent, 370, 310, 10);
        assertSame(right, stack.top());
        // flipped to the anchor's left, past the margin: 100 + 370 - (width + 13)
        assertEquals(470 - right.width - 13, right.x);
        assertEquals(320 - 22, right.y);
        assertInside(right);
        // The anchor -150 plus 100 lies off the left edge, so the label is pushed to x 0.
        PopupLabel left = BackgroundCacheLoader.createPopup("Tên", parent, -150, 0, 10);
        assertEquals(0, left.x);
        assertInside(left);
    }

    /**
     * Records the last event id and data so the test can see what a popup handed back.
     */
    static class Owner extends BackgroundCacheLoader {
        int event;
        Object data;

        @Override
        public void onEvent(int id, Object data, HitRegion source) {
            event = id;
            this.data = data;
        }
    }

    @Test
    public void optionsPopupStaysInsideWithoutFlippingAndHandsBackTheChoice() {
        ScreenStack stack = new ScreenStack();
        Owner owner = new Owner();
        owner.setPosition(200, 100);
        stack.push(owner);
        ArgumentHolder args = new ArgumentHolder(7, new short[] {2002, 2003}, new String[] {"A", "B"});
        // Owner at (200,100) plus (270,200) puts the anchor at (470,300); the popup is moved flush
        // with the right and bottom edges instead of flipping.
        ChoicePopup view = BackgroundCacheLoader.createClipped(owner, 270, 200, args);
        assertEquals(480 - view.width, view.x);
        assertEquals(320 - view.height, view.y);
        view.paint(new Canvas(480, 320));
        // Clicking 2003 sends that id with the args object as data to the owner and closes the
        // popup.
        click(stack, view, 2003);
        assertEquals(2003, owner.event);
        assertSame(args, owner.data);
        assertSame(owner, stack.top());
    }

    @Test
    public void anEntryIsATwoLinePopupOnItsContainerAsWideAsItsWiderText() {
        ScreenStack stack = new ScreenStack();
        BackgroundCacheLoader panel = new BackgroundCacheLoader();
        stack.push(panel);
        PopupLabel entry = BackgroundCacheLoader.addEntry("Sword", "A long description line", panel, 5, 6);
        assertSame(entry, stack.top());
        // Width is the wider text's width plus 16; two lines give height 40.
        assertEquals(TextRenderer.getWidth(TextRenderer.defaultFont, "A long description line") + 16, entry.width);
        assertEquals(40, entry.height);
    }
}
