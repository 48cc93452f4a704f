/*
 * Exercises MenuScreen dialogs made by ScreenStack.showConfirm, showMessage and the MenuScreen
 * constructors, plus an InfoScreen view. Clicks reach the top screen through PopupsTest.click, or
 * go straight to onItemClick with a HitRegion whose index is the command code. Each test then
 * checks three things: what the listener received, what packet PanelsTest.sent captured, and what
 * is left on the stack. Drawing is checked by scanning real pixels of a Canvas target.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class MessageBoxTest {

    /**
     * Records the index of the last HitRegion it was handed. It starts at -1 so that a forward
     * that never happened can be told apart.
     */
    static class Listener extends BackgroundCacheLoader {
        int code = -1;

        @Override
        public void onItemClick(HitRegion item, int x, int y) {
            code = item.index;
        }
    }

    static void click(ScreenStack stack, int index) {
        PopupsTest.click(stack, stack.top(), index);
    }

    @Test
    public void confirmHandsTheCodeToTheListenerAndCloses() {
        ScreenStack stack = new ScreenStack();
        Listener listener = new Listener();
        stack.push(listener);
        MenuScreen box = stack.showConfirm("Thoát khỏi trò chơi?", 2001, listener);
        assertSame(box, stack.top());
        // Clicking the box's own code forwards that code to the listener and pops the box,
        // uncovering the listener again.
        click(stack, 2001);
        assertEquals(2001, listener.code);
        assertSame(listener, stack.top());
    }

    @Test
    public void messageWrapsItsTextDrawsAndClosesOnTheCloseKey() {
        ScreenStack stack = new ScreenStack();
        MenuScreen box = stack.showMessage("một hai ba bốn năm sáu bảy tám chín mười một hai ba bốn năm", -65536);
        assertTrue(box.labels.length > 1);
        for (String line : box.labels) {
            // Message text wraps to the box width less 30 px.
            assertTrue(TextRenderer.getWidth(TextRenderer.defaultFont, line) <= box.width - 30);
        }
        Canvas canvas = new Canvas(480, 320);
        stack.paint(canvas);
        // Counts strongly red pixels inside the box: red above 200, green and blue below 60. This
        // matches the -65536 (0xFFFF0000) colour passed to showMessage, and more than 20 such
        // pixels shows the text was drawn in it.
        int red = 0;
        for (int y = box.y; y < box.y + box.height; y++) {
            for (int x = box.x; x < box.x + box.width; x++) {
                int p = canvas.target.getRGB(x, y);
                if ((p >> 16 & 255) > 200 && (p >> 8 & 255) < 60 && (p & 255) < 60) {
                    red++;
                }
            }
        }
        assertTrue("the text shows in its colour", red > 20);
        // Index 10000 is the close key of a message box.
        click(stack, 10000);
        assertNull(stack.top());
    }

    @Test
    public void countdownOffersTheCloseKeyInItsLastFiveSeconds() {
        ScreenStack stack = new ScreenStack();
        // The %s is filled with the seconds left, and moving startSeconds back simulates elapsed
        // time. After 27 of 30 seconds, 3 remain and the close key is enabled. After 10 more the
        // label clamps at 0 instead of going negative.
        MenuScreen box = new MenuScreen("Còn %s giây", stack, 4);
        box.countdown = 30;
        box.update();
        assertTrue(box.softKey.disabled);
        assertEquals("Còn 30 giây", box.labels[0]);
        box.startSeconds -= 27;
        box.update();
        assertFalse(box.softKey.disabled);
        assertEquals("Còn 3 giây", box.labels[0]);
        box.startSeconds -= 10;
        box.update();
        assertEquals("Còn 0 giây", box.labels[0]);
    }

    @Test
    public void itemsTwoThousandToThreeThousandGoToTheProviderOthersDoNot() {
        ScreenStack stack = new ScreenStack();
        Listener listener = new Listener();
        MenuScreen box = stack.showConfirm("?", 3000, listener);
        // Index 3001 is not forwarded and the box stays open. Index 3000 reaches the listener and
        // closes the box.
        box.onItemClick(new HitRegion(3001, 0, 0, 1, 1, null, box), 0, 0);
        assertEquals(-1, listener.code);
        assertSame(box, stack.top());
        box.onItemClick(new HitRegion(3000, 0, 0, 1, 1, null, box), 0, 0);
        assertEquals(3000, listener.code);
        assertNull(stack.top());
    }

    @Test
    public void screenViewCentresItsLinesAndClosesOnItsKey() {
        ScreenStack stack = new ScreenStack();
        ScreenView view = new InfoScreen(stack);
        view.labels = new String[] {"a", "b", "c"};
        stack.push(view);
        int[] ys = new int[3];
        int[] n = {0};
        Canvas canvas = new Canvas(480, 320) {
            @Override
            public void drawString(TextRenderer font, String s, int x, int y, int argb) {
                // Records only the single letters a, b and c drawn in white (argb -1), taking the
                // vertical centre of each as y plus half the font height.
                if (s.length() == 1 && "abc".contains(s) && argb == -1) {
                    ys[s.charAt(0) - 'a'] = y + font.height / 2;
                }
                super.drawString(font, s, x, y, argb);
            }
        };
        view.paint(canvas);
        // The three line centres are evenly spaced 12 px apart.
        assertArrayEquals(new int[] {77, 89, 101}, ys);
        click(stack, 100);
        assertNull(stack.top());
    }

    static HitRegion item(BackgroundCacheLoader owner, int index) {
        return new HitRegion(index, 0, 0, 1, 1, null, owner);
    }

    @Test
    public void boxCommandsSendTheirPacketsAndClearTheChatScreen() {
        ScreenStack stack = new ScreenStack();
        MenuScreen box = stack.showMessage("?", -1);
        box.commandId = 42;
        // Index 10002 sends a packet that PanelsTest.sent renders as "42", the box's commandId,
        // and then closes the box.
        assertEquals("42", PanelsTest.sent(() -> box.onItemClick(item(box, 10002), 0, 0)));
        assertNull(stack.top());

        BackgroundCacheLoader chat = new BackgroundCacheLoader();
        chat.name = Texts.chatChannel;
        chat.addButton(0, 0, "a", chat, 1, 0);
        stack.push(chat);
        MenuScreen other = stack.showMessage("?", -1);
        Button field = other.addButton(0, 0, "xin chào", other, 5, 13);
        // Index 10004 sends -128 and empties the box's text field. Index 20000 removes every
        // component of the chat screen beneath and sets GlobalState.refreshRequested, yet leaves
        // the box on top.
        assertEquals("-128", PanelsTest.sent(() -> other.onItemClick(item(other, 10004), 0, 0)));
        assertEquals("", field.getText());
        other.onItemClick(item(other, 20000), 0, 0);
        assertTrue(chat.components.isEmpty());
        assertTrue(GlobalState.refreshRequested);
        assertSame(other, stack.top());
    }

    @Test
    public void valueAndInputDialogsSendWhatTheirFieldsHold() {
        ScreenStack stack = new ScreenStack();
        MenuScreen value = new MenuScreen(stack, 25);
        stack.push(value);
        // In a value dialog, item 1001 sends -110. Painting it afterwards must not throw.
        assertEquals("-110", PanelsTest.sent(() -> PopupsTest.click(stack, value, 1001)));
        value.paint(new Canvas(480, 320));

        MenuScreen input = new MenuScreen(stack, "Nhập tên", 7, 0);
        stack.push(input);
        input.playButton.label = "abc";
        // In the input dialog, item 100 sends -93 and closes it, revealing the value dialog. Item
        // 300 sends -33 and keeps it open.
        assertEquals("-93", PanelsTest.sent(() -> input.onItemClick(item(input, 100), 0, 0)));
        assertSame(value, stack.top());
        stack.push(input);
        assertEquals("-33", PanelsTest.sent(() -> input.onItemClick(item(input, 300), 0, 0)));
        assertSame(input, stack.top());
        // State 0x33c hides the back button on the next update.
        input.state = 0x33c;
        input.update();
        assertTrue(input.backButton.hidden);
        input.paint(new Canvas(480, 320));
    }
}
