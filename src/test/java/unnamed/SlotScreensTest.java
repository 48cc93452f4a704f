/*
 * Tests helpers shared by the item panels. On BackgroundCacheLoader they are the cell popup, the
 * marker drawing and the loader wake-up. On FrameRenderer they are popup placement and the slot
 * painter. SlotMenu's control setup and a MainScreen built from a packet of short and int pairs
 * are also covered. indices() turns a vector of HitRegions into their index values so hit lists
 * compare as plain numbers.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

/** The item panels' slot screens and the base's grid-cell popup, marker and popup placement (public calls: no first-commit line opens them). */
public class SlotScreensTest {

    /**
     * The highlight colour for a picked cell, also checked by SlotMenuTest.
     */
    static final int YELLOW = 0xFFFFF600;

    static Vector indices(Vector items) {
        Vector v = new Vector();
        for (Object o : items) {
            v.add(((HitRegion) o).index);
        }
        return v;
    }

    @Test
    public void aGridCellsPopupSitsAtThePickedCellLessTheScrolledRows() {
        ScreenStack stack = new ScreenStack();
        BackgroundCacheLoader panel = new BackgroundCacheLoader();
        stack.push(panel);
        // 4 columns of 32, 4 rows of which 2 show
        Scroller cell = new Scroller((byte) 1, 10, 20, 128, 64, 32, 4, 4);
        // Worked: index 9 in 4 columns is row 2, column 1. With one row scrolled, the popup lands
        // at x 10 + 32 + 32 = 74, one cell to the right, and y 20 + 32 × (2 - 1) = 52. Index 16 is
        // past the 16 cells 0 to 15, so no popup is made.
        cell.clickedIndex = 9;
        cell.scrollIndex = 1;
        PopupLabel popup = BackgroundCacheLoader.showCellPopup(cell.boundsAt(1001, panel), panel, "Kiếm", 32);
        assertSame(popup, stack.top());
        assertEquals(32 * 1 + 32 + 10, popup.x); // column 1, one cell right of it
        assertEquals(32 * 1 + 20, popup.y); // row 2 less one scrolled row
        cell.clickedIndex = 16;
        assertNull(BackgroundCacheLoader.showCellPopup(cell.boundsAt(1001, panel), panel, "Kiếm", 32));
    }

    @Test
    public void aMarkerStandsFivePixelsPastItsLabelAndOddOnesGetTheOverlay() {
        // The icon starts 5 px past the label's text width, measured from x 10.
        int start = 10 + TextRenderer.getWidth(TextRenderer.defaultFont, "Tên") + 5;
        Canvas g = new Canvas(120, 40);
        BackgroundCacheLoader.drawMarker(g, 10, 20, "Tên", (byte) 7);
        assertEquals(0xFFA03CC8, g.target.getRGB(start + 15, 12 + 15)); // the 16 x 16 icon
        Canvas odd = new Canvas(120, 40);
        // Odd type 3 draws the overlay pixel, while even type 2 leaves that pixel without it.
        BackgroundCacheLoader.drawMarker(odd, 10, 20, "Tên", (byte) 3);
        assertEquals(0xFF28A028, odd.target.getRGB(start, 14));
        assertEquals(0xFFFAFAFA, odd.target.getRGB(start + 10, 19));
        Canvas even = new Canvas(120, 40);
        BackgroundCacheLoader.drawMarker(even, 10, 20, "Tên", (byte) 2);
        assertNotEquals(0xFFFAFAFA, even.target.getRGB(start + 10, 19));
    }

    @Test
    public void wakingTheLoadersWakesWhatWaitsOnEitherLock() throws Exception {
        // One thread waits on each lock. The 200 ms sleep lets both reach wait before wakeLoaders
        // notifies, and each must then end within 2 s.
        Thread[] waiting = new Thread[2];
        Object[] locks = {BackgroundCacheLoader.monitor, BackgroundCacheLoader.lock};
        for (int i = 0; i < 2; i++) {
            Object lock = locks[i];
            waiting[i] = new Thread(() -> {
                synchronized (lock) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        // ends the thread
                    }
                }
            });
            waiting[i].start();
        }
        Thread.sleep(200);
        BackgroundCacheLoader.wakeLoaders();
        for (Thread t : waiting) {
            t.join(2000);
            assertFalse(t.isAlive());
        }
    }

    @Test
    public void aFramesPopupIsKeptOnTheScreenAndFlipsLeftOfItsAnchor() {
        ScreenStack stack = new ScreenStack();
        BackgroundCacheLoader frame = new BackgroundCacheLoader();
        frame.setPosition(100, 0);
        stack.push(frame);
        PopupLabel popup = FrameRenderer.create("Tên", frame, 400, 310, 0);
        assertSame(popup, stack.top());
        assertSame(stack, frame.context);
        // past 480 - width - 100, so flipped: 400 - (width + 3), then moved by the frame's x
        assertEquals(100 + 397 - popup.width, popup.x);
        // The requested y of 310 is limited to 298.
        assertEquals(320 - 22, popup.y);
    }

    @Test
    public void theSlotMenuBuildsItsControlsOnce() {
        SlotMenu menu = new SlotMenu(new ScreenStack());
        assertEquals(5, menu.components.size()); // two buttons, the chooser, two rows
        assertEquals(Texts.headers.length, menu.headerChoice.model.items.length);
        Vector hits = indices(menu.hitRegions());
        assertEquals(java.util.Arrays.asList(0, 2002), hits.subList(0, 2)); // the two buttons
        assertEquals(java.util.Arrays.asList(1001, 1002), hits.subList(hits.size() - 2, hits.size())); // the slots
    }

    @Test
    public void aPacketsEightSlotsSitInTwoRowsOfFourAndTheExitLeavesTheBoard() throws Exception {
        ItemOptionTemplate gem = new ItemOptionTemplate();
        gem.name = "Ngọc";
        GameData.getInstance().itemTemplates = new ItemOptionTemplate[] {gem, gem};
        Packet p = new Packet((byte) 1);
        // Six pairs of a short 1 and an int 10 × i fill items 0 to 5, so item 5 has 50 and slot 6
        // stays null.
        for (int i = 0; i < 6; i++) {
            p.writeShort(1);
            p.writeInt(10 * i);
        }
        ScreenStack stack = new ScreenStack();
        MainScreen screen = new MainScreen(stack, new Packet(p.type, p.buffer.bytes.toByteArray()));
        stack.push(screen);
        assertEquals(50, screen.items[5].quantity);
        assertNull(screen.items[6]); // the packet ended
        assertEquals(54, screen.cursors[5].x);
        assertEquals(132, screen.cursors[5].y);
        // Nine hit regions come back, the last two with indices 300 and -9999.
        Vector hits = indices(screen.createItems());
        assertEquals(9, hits.size());
        assertEquals(300, hits.get(7));
        assertEquals(-9999, hits.get(8));
        // A press and release at the centre of cursor 5 selects it and shows its template's name.
        stack.press(screen.x + 54 + 15, screen.y + 132 + 15);
        stack.release(screen.x + 54 + 15, screen.y + 132 + 15);
        assertEquals(5, screen.selectedIndex);
        assertEquals("Ngọc", screen.itemMenu.text);
        AppHolder.get().board = "board";
        // A region with index 1000 removes the screen, clears the board and makes GameScreen the
        // app's screen.
        screen.onItemClick(new HitRegion(1000, 0, 0, 1, 1, null, screen), 0, 0);
        assertFalse(stack.screens.contains(screen));
        assertNull(AppHolder.get().board);
        assertSame(GameScreen.getInstance(), AppHolder.get().screen);
    }

    @Test
    public void theSlotPainterShortensBigStacksAndMarksTheExpiryByDaysLeft() {
        Item stack = new Item(1);
        // 1500000 must draw exactly like the reference slot with "1500K" in colour -10275328,
        // compared pixel by pixel in the band y 25 to 44, x 0 to 39.
        stack.quantity = 1500000;
        stack.expiry = System.currentTimeMillis() + 3 * 86400000L;
        Canvas g = new Canvas(60, 60);
        FrameRenderer.drawSlot(g, 10, 10, stack, false);
        Canvas expected = new Canvas(60, 60);
        FrameRenderer.drawSlot(expected, 10, 10, null, false);
        TextRenderer.drawString(TextRenderer.defaultFont, expected, "1500K", 36, 33, 1, -1, -10275328);
        for (int y = 25; y < 45; y++) {
            for (int x = 0; x < 40; x++) {
                assertEquals(expected.target.getRGB(x, y), g.target.getRGB(x, y));
            }
        }
        // The expiry mark's colour follows the days left: 3 days gives orange, 30 days green, and
        // an expiry long past red.
        assertEquals(0xFFFF9600, g.target.getRGB(32, 15)); // within a week
        stack.expiry = System.currentTimeMillis() + 30 * 86400000L;
        FrameRenderer.drawSlot(g, 10, 10, stack, false);
        assertEquals(0xFF28C83C, g.target.getRGB(32, 15));
        stack.expiry = 1;
        FrameRenderer.drawSlot(g, 10, 10, stack, false);
        assertEquals(0xFFC80000, g.target.getRGB(32, 15));
    }
}
