/*
 * Builds an 800x600 ButtonScreen holding buttons 7 and 8 on a ScreenStack and drives it with tap,
 * a press and then a release at one point. The checks cover the region list, the menu's position
 * and its reload, the reset, and the painted colours.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

/** ButtonScreen: its last inherited button becomes three regions (menu, reset, a spare), on a screen stack. */
public class ButtonScreenTest {

    static ButtonScreen screen(ScreenStack stack) {
        ButtonScreen s = new ButtonScreen();
        s.setSize(800, 600);
        s.addButton(100, 300, "a", s, 7, -8);
        s.addButton(200, 300, "b", s, 8, -8);
        stack.push(s);
        return s;
    }

    static void tap(ScreenStack stack, int x, int y) {
        stack.press(x, y);
        stack.release(x, y);
    }

    @Test
    public void lastInheritedButtonIsReplacedByTheMenuResetAndSpareRegions() {
        Vector regions = screen(new ScreenStack()).hitRegions();
        assertEquals(4, regions.size());
        // The expected ids in order are the first button's 7, then 1001, 1004 and 1003, with no
        // region for button 8. The last region starts 38 pixels from the right edge, at x 762.
        int[] ids = {7, 1001, 1004, 1003};
        for (int i = 0; i < 4; i++) {
            assertEquals(ids[i], ((HitRegion) regions.get(i)).index);
        }
        assertEquals(800 - 38, ((HitRegion) regions.get(3)).x1);
    }

    @Test
    public void menuOpensAtTheCentreAndItsReloadDropsTheDecodedImages() {
        ScreenStack stack = new ScreenStack();
        ButtonScreen s = screen(stack);
        tap(stack, 30, 145);
        assertSame(s.menu, stack.top());
        // The menu is expected at (300, 225). A tap 75 and 65 pixels inside it must empty
        // ResourceCache.images.
        assertEquals(300, s.menu.x);
        assertEquals(225, s.menu.y);
        ResourceCache.images.put("tile_1", new Object());
        tap(stack, 300 + 75, 225 + 65);
        assertTrue(ResourceCache.images.isEmpty());
    }

    @Test
    public void resetForgetsTheBoardAndShowsScreen58() {
        ScreenStack stack = new ScreenStack();
        screen(stack);
        AppHolder.get().items.addElement(new Object());
        // A tap at (30, 158) is expected to empty the AppHolder items and set screenId to 58. The
        // menu tap above is at (30, 145).
        tap(stack, 30, 158);
        assertTrue(AppHolder.get().items.isEmpty());
        assertEquals(58, AppHolder.get().screenId);
    }

    @Test
    public void screenPaintsItsPanelAndButtons() {
        ButtonScreen s = screen(new ScreenStack());
        Canvas g = new Canvas(800, 600);
        s.paint(g);
        assertNotEquals(0, g.target.getRGB(400, 100));
        // The panel's middle must be painted something other than zero, and an inner point of the
        // button at (100, 300) must be 0xFF2F6DB5.
        assertEquals(0xFF2F6DB5, g.target.getRGB(105, 305));
    }
}
