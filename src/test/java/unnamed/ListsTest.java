/*
 * Feeds hand-built packets through CommandRouter into two list screens, MenuScreen5 for -87 and
 * MenuScreen for -22, and drives them by press, drag and release on a ScreenStack. The router
 * opens its screens on GameContext's current stack, so each test swaps in its own stack and
 * restores the saved one in a finally block. Every drag is followed by forty updates so the scroll
 * settles before scrollPos is read.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import org.junit.Test;

public class ListsTest {

    /**
     * The body is a flag and a count byte, then per entry a byte, the name "P"+i and three ints; a
     * true flag enables the toolbar button and disables refresh, and false does the reverse.
     */
    static Packet rankingPacket(boolean flag, int count) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeBoolean(flag);
        out.writeByte(count);
        for (int i = 0; i < count; i++) {
            out.writeByte(0);
            out.writeUTF("P" + i);
            out.writeInt(100 - i);
            out.writeInt(i);
            out.writeInt(0);
        }
        return new Packet((byte) -87, bytes.toByteArray());
    }

    /**
     * The forty updates let the scroll finish before the position is checked.
     */
    static void drag(ScreenStack stack, int x, int y, int dy) {
        stack.press(x, y);
        stack.drag(x, y + dy);
        stack.release(x, y + dy);
        for (int i = 0; i < 40; i++) {
            stack.update();
        }
    }

    @Test
    public void rankingPacketFillsTheListWhichScrollsAndOpensItsScreens() throws IOException {
        ScreenStack stack = new ScreenStack();
        CommandRouter router = new CommandRouter();
        // Registering hooks the ranking screen to packet -87 in this router.
        MenuScreen5.register(router);
        ScreenStack saved = GameContext.getInstance().current;
        GameContext.getInstance().setCurrent(stack);
        try {
            router.onPacket(rankingPacket(true, 20));
        } finally {
            GameContext.getInstance().setCurrent(saved);
        }
        MenuScreen5 ranking = (MenuScreen5) stack.top();
        assertEquals(20, ranking.entries.size());
        assertEquals("P1", ((ListEntry) ranking.entries.get(1)).name);
        assertEquals(20, ranking.cursor.itemCount);
        assertFalse(ranking.toolbarButton.disabled);
        assertTrue(ranking.refreshButton.disabled);
        ranking.paint(new Canvas(480, 320));

        drag(stack, ranking.x + 100, ranking.y + 150, -90);
        // A 90-pixel upward drag scrolls the list by exactly 90.
        assertEquals(90, ranking.cursor.scrollPos);

        Button toolbar = ranking.toolbarButton;
        // Button coordinates are relative to the screen, so the screen's origin is added.
        stack.press(ranking.x + toolbar.x + 5, ranking.y + toolbar.y + 5);
        stack.release(ranking.x + toolbar.x + 5, ranking.y + toolbar.y + 5);
        assertTrue(stack.top() instanceof Toolbar);
    }

    @Test
    public void aShortPacketKeepsWhatWasReadAndTheCursorMatchesIt() throws IOException {
        byte[] whole = rankingPacket(false, 3).reader.readBytes();
        // Each entry ends with three 4-byte ints, so cutting 6 bytes leaves the third entry
        // incomplete; two entries are kept and the cursor counts two.
        byte[] cut = java.util.Arrays.copyOf(whole, whole.length - 6);
        MenuScreen5 ranking = new MenuScreen5(new ScreenStack(), new Packet((byte) -87, cut));
        assertEquals(2, ranking.entries.size());
        assertEquals(2, ranking.cursor.itemCount);
        assertTrue(ranking.toolbarButton.disabled);
        assertFalse(ranking.refreshButton.disabled);
    }

    /**
     * Each entry is a byte, the name "N"+i, a score of 1000 * (count - i) that falls down the
     * list, a byte and the text "on".
     */
    static Packet boardPacket(int count) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(count);
        for (int i = 0; i < count; i++) {
            out.writeByte(0);
            out.writeUTF("N" + i);
            out.writeInt(1000 * (count - i));
            out.writeByte(0);
            out.writeUTF("on");
        }
        return new Packet((byte) -22, bytes.toByteArray());
    }

    @Test
    public void leaderboardAsksForItsCategoryFillsFromTheAnswerScrollsAndOffersRowOptions() throws IOException {
        ScreenStack stack = new ScreenStack();
        CommandRouter router = new CommandRouter();
        MenuScreen.register(router);
        // selectedIndex is static, so it is set here and reset at the end to keep it from leaking
        // into other tests.
        MenuScreen.selectedIndex = 0;
        // Pushing a new board sends its request at once, and the captured packet type is "-22".
        String asked = PanelsTest.sent(() -> stack.push(new MenuScreen(stack)));
        assertEquals("-22", asked);
        MenuScreen board = (MenuScreen) stack.top();
        ScreenStack saved = GameContext.getInstance().current;
        GameContext.getInstance().setCurrent(stack);
        try {
            router.onPacket(boardPacket(15));
        } finally {
            GameContext.getInstance().setCurrent(saved);
        }
        assertEquals(15, board.cursor.itemCount);
        assertEquals("N3", board.records[3].label);
        board.paint(new Canvas(480, 320));

        drag(stack, board.x + 100, board.y + board.cursor.y + 100, -54);
        // 54 pixels is three rows of 18.
        assertEquals(54, board.cursor.scrollPos);

        // the third tab: the category is kept for the next board and asked for
        int tabX = board.x + board.panel.x + board.panel.itemSize * 2 + 5;
        asked = PanelsTest.sent(() -> {
            stack.press(tabX, board.y + board.panel.y + 5);
            stack.release(tabX, board.y + board.panel.y + 5);
        });
        assertEquals("-22", asked);
        assertEquals(2, MenuScreen.selectedIndex);
        // A board built afterwards starts on the kept category 2.
        assertEquals(2, new MenuScreen(stack).panel.selected.id);

        // row 4 (scrolled by three rows) opens the options; the last one keeps the row's name
        int rowY = board.y + board.cursor.y + 18 + 5;
        stack.press(board.x + 50, rowY);
        stack.release(board.x + 50, rowY);
        ChoicePopup options = (ChoicePopup) stack.top();
        assertEquals(3, options.args.labels.length);
        // Option 2004, the third of the three, stores the row's name in GlobalState.lastItem.
        PopupsTest.click(stack, options, 2004);
        assertEquals("N4", GlobalState.lastItem);
        MenuScreen.selectedIndex = 0;
    }
}
