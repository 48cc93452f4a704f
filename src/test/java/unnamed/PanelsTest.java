/*
 * Tests several popup panels by building each on a ScreenStack, checking its layout fields,
 * painting it onto a 480x320 Canvas and clicking its hit regions through PopupsTest.click. Panels
 * that send commands are clicked inside sent, which turns the shared IntegrityChecker's connection
 * on and reads back the first byte of each frame queued meanwhile. Canvas subclasses that override
 * drawString capture which strings, fonts and colours a paint uses.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import org.junit.Test;

public class PanelsTest {

    /** Runs the action with the connection up and gives the command bytes of what it sent. */
    static String sent(Runnable action) {
        IntegrityChecker c = Node.poll();
        c.queue.clear();
        c.connected = true;
        try {
            action.run();
        } finally {
            // Done in finally so a throwing action still leaves the checker disconnected for later
            // tests.
            c.connected = false;
        }
        StringBuilder types = new StringBuilder();
        for (byte[] frame : c.queue) {
            // Only frame[0], the byte the assertions treat as the command, is kept; an empty frame
            // would throw here.
            types.append(frame[0]).append(' ');
        }
        // Cleared again so these frames do not show up in the next call.
        c.queue.clear();
        return types.toString().trim();
    }

    /**
     * Presses and releases at the centre of the hit region with this index, or fails the test if
     * the screen has none.
     */
    static void click(ScreenStack stack, BackgroundCacheLoader s, int index) {
        PopupsTest.click(stack, s, index);
    }

    @Test
    public void scoreScreenSplitsRowsOnCrLfOnlyIsCentredAndClosesOnItsButton() {
        ScreenStack stack = new ScreenStack();
        // Only CRLF splits rows, so "a\r\nb\nc" gives "a" and "b\nc", with the lone LF kept inside
        // the second row.
        ScoreScreen score = new ScoreScreen(0, 0, stack, "a\r\nb\nc", "Điểm");
        assertEquals(2, score.lines.size());
        assertEquals("b\nc", score.lines.get(1));
        assertEquals((480 - 240) / 2, score.x);
        assertEquals(230, score.listCursor.width);
        // A null text leaves the two rows already set.
        score.setText(null);
        assertEquals(2, score.lines.size());
        stack.push(score);
        score.paint(new Canvas(480, 320));
        // Per the test name, 1001 is the close button; clicking it pops the panel and leaves the
        // stack empty.
        click(stack, score, 1001);
        assertNull(stack.top());
    }

    @Test
    public void tipShowsAtMostEightLinesOfItsText() {
        // Twelve lines of text: the renderer still holds all 12 items while its height is 104.
        MenuBuilder tip = new MenuBuilder(0, 0, null, PopupsTest.lines(12));
        assertEquals(120, tip.width);
        assertEquals(114, tip.height);
        assertEquals(104, tip.renderer.height);
        assertEquals(12, tip.renderer.itemCount);
        // No click items, so the tip takes no taps.
        assertTrue(tip.createItems().isEmpty());
        tip.paint(new Canvas(480, 320));
    }

    @Test
    public void itemDescriptionsFollowTheIdAndTheFirstLineIsTheTitle() {
        ScreenStack stack = new ScreenStack();
        ItemDescriptionPanel a = new ItemDescriptionPanel(0, 0, 200, stack, 290);
        ItemDescriptionPanel b = new ItemDescriptionPanel(0, 0, 200, stack, 296);
        assertEquals(80, a.height);
        // Ids 290 and 296 share the same second label, while id 5 yields only one label.
        assertEquals(b.labels[1], a.labels[1]);
        assertEquals("Vé Thử Vận May", new ItemDescriptionPanel(0, 0, 200, stack, 960).labels[0]);
        assertEquals(1, new ItemDescriptionPanel(0, 0, 200, stack, 5).labels.length);
        TextRenderer[] first = new TextRenderer[1];
        // Records the font of the first string drawn in opaque white, which the test expects to be
        // the title font.
        new ItemDescriptionPanel(0, 0, 200, stack, 290).paint(new Canvas(480, 320) {
            @Override
            public void drawString(TextRenderer font, String s, int x, int y, int argb) {
                if (first[0] == null && argb == 0xffffffff) {
                    first[0] = font;
                }
            }
        });
        assertSame(TextRenderer.titleFont, first[0]);
    }

    @Test
    public void noticeReadsItsFlagTagsTheFirstRowAndOkSendsMinusEightyThree() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // DataOutputStream writes the int big-endian, giving a 4-byte payload that PageMenu reads
        // back as flag 3.
        new DataOutputStream(bytes).writeInt(3);
        ScreenStack stack = new ScreenStack();
        PageMenu page = new PageMenu(stack, new Packet((byte) 0, bytes.toByteArray()));
        assertEquals(3, page.flag);
        String[] row0 = new String[1];
        page.paint(new Canvas(480, 320) {
            @Override
            public void drawString(TextRenderer font, String s, int x, int y, int argb) {
                // argb -1 equals 0xffffffff, opaque white; only the first white row starting with
                // Texts.label(3) is kept.
                if (row0[0] == null && argb == -1 && s.startsWith(Texts.label(3))) {
                    row0[0] = s;
                }
            }
        });
        assertEquals(Texts.highlight(page.labels[0], Texts.label(3)), row0[0]);
        stack.push(page);
        // Clicking index 1000 sends exactly one frame, with command byte -83.
        assertEquals("-83", sent(() -> click(stack, page, 1000)));
        // a packet too short for the flag still gives a page that shows and paints
        PageMenu shortPage = new PageMenu(stack, new Packet((byte) 0, new byte[0]));
        stack.push(shortPage);
        shortPage.paint(new Canvas(480, 320));
        assertEquals(0, shortPage.flag);
    }

    @Test
    public void timedTaskPopupShowsItsTimesInTheirTagColoursAndClosesFiveSecondsAfterATap() {
        TimedTask task = new TimedTask();
        task.title = new EntityGroup(1, "Bùa");
        task.duration = 60000;
        // 60000 ms total with 19001 ms gone leaves 40999 ms, shown as "0:40", so remaining time is
        // cut to whole seconds.
        task.startTime = Clock.now() - 19001;
        task.description = "Tăng sức mạnh";
        TimedTask sub = new TimedTask();
        sub.description = "Phụ";
        task.entries.add(sub);
        ScreenStack stack = new ScreenStack();
        ChatPanel panel = new ChatPanel(10, 10, stack, task);
        assertEquals(62, panel.height);
        java.util.List<String> drawn = new java.util.ArrayList<>();
        int[] titleColor = new int[1];
        panel.paint(new Canvas(480, 320) {
            @Override
            public void drawString(TextRenderer font, String s, int x, int y, int argb) {
                // Strings drawn in opaque black are left out of the record.
                if (argb != 0xff000000) {
                    drawn.add(s);
                    if (s.equals("Bùa")) {
                        titleColor[0] = argb;
                    }
                }
            }
        });
        assertEquals(java.util.Arrays.asList("Bùa", "Thời gian: 1:00", "Còn lại: 0:40", "Tăng sức mạnh", "Phụ"), drawn);
        assertEquals(0xFFFFE000, titleColor[0]);

        task.duration = 0;
        // A zero duration makes the panel 13 pixels shorter than the 62 above.
        assertEquals(49, new ChatPanel(0, 0, stack, task).height);

        stack.push(panel);
        // After this tap, 4000 ms on lastUpdate is not enough for update to close the panel;
        // moving lastUpdate a further 5000 ms back makes the next update pop it.
        panel.lastUpdate = Clock.now() - 4000;
        PopupsTest.click(stack, panel, 1001);
        stack.update();
        assertSame(panel, stack.top());
        panel.lastUpdate -= 5000;
        stack.update();
        assertNull(stack.top());
    }
}
