/*
 * Tests GridScreen's icon picker through a ScreenStack: tap presses and releases at one point,
 * which picks the entry under it and starts a four-tick timer. Each ScreenStack.update counts the
 * timer down, and when it runs out the picked entry's next screen from Levels.tiles is inserted
 * under the picker. Cells are 20 pixels square, and scrolling shifts which row a tap lands on.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** The icon picker (GridScreen): a tap picks an entry and, four ticks later, opens its next screen. */
public class PickerTest {

    static void tap(ScreenStack ctx, int x, int y) {
        ctx.press(x, y);
        ctx.release(x, y);
    }

    @Test
    public void tapOpensThePickedEntrysNextScreenAfterFourTicks() {
        ScreenStack ctx = new ScreenStack();
        BackgroundCacheLoader below = new BackgroundCacheLoader();
        ctx.push(below);
        GridScreen picker = new GridScreen(10, 10, 2, ctx);
        ctx.push(picker);
        // entry 7: row 1, column 2
        tap(ctx, 10 + 2 * 20 + 5, 10 + 20 + 5);
        assertEquals(7, picker.pickedIndex);
        assertEquals(4, picker.timer);
        // taps while counting change nothing
        tap(ctx, 15, 15);
        assertEquals(7, picker.pickedIndex);
        // Three updates leave the timer running, so no screen is added yet.
        for (int i = 0; i < 3; i++) {
            ctx.update();
        }
        assertEquals(2, ctx.screens.size());
        ctx.update();
        assertEquals(3, ctx.screens.size());
        // The next screen goes in at index 1, between the screen below and the picker, so the
        // picker stays on top.
        assertSame(Levels.tiles[7].next, ctx.screens.elementAt(1));
        assertSame(picker, ctx.top());
        // A further update opens nothing more.
        ctx.update();
        assertEquals(3, ctx.screens.size());
    }

    @Test
    public void tapAfterScrollingPicksFromTheScrolledRow() {
        ScreenStack ctx = new ScreenStack();
        GridScreen picker = new GridScreen(0, 0, 0, ctx);
        ctx.push(picker);
        // scroll to the end: the last row, 6, holds entries 30..34
        picker.grid.setScrollIndex(9);
        for (int i = 0; i < 40; i++) {
            picker.grid.tick();
        }
        assertEquals(60, picker.grid.scrollPos);
        // y 75 plus scroll 60 is 135, row 6; x 25 is column 1; 6*5+1 = 31.
        tap(ctx, 5 + 20, 75);
        assertEquals(31, picker.pickedIndex);
        assertEquals(4, picker.timer);
    }

    @Test
    public void pickerDrawsItsIconsWithThePickShiftedByOne() {
        ScreenStack ctx = new ScreenStack();
        GridScreen picker = new GridScreen(0, 0, 0, ctx);
        picker.pickedIndex = 1;
        Canvas g = new Canvas(100, 80);
        picker.paint(g);
        // entry 0 (image 770) at 2,2; entry 1 (image 771) at 23,3 instead of 22,2
        assertEquals(0xFFC83C3C, g.target.getRGB(2, 2));
        assertEquals(0xFF3CAA3C, g.target.getRGB(23, 3));
        assertNotEquals(0xFF3CAA3C, g.target.getRGB(22, 2));
        // Painting leaves the canvas translation back at 0.
        assertEquals(0, g.translateX);
    }
}
