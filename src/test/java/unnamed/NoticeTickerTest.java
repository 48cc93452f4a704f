/*
 * Tests LineCache, the notice ticker at the top of a 480 px wide screen, from a fresh singleton
 * each time. addEntry queues notices, merging counted ones that begin with Strings.counterPrefix.
 * refresh advances one tick of the open, show and close animation, and render draws the current
 * line in its colour.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/** LineCache, the notice ticker that slides open at the top and scrolls its lines (the notice queue's repeat). */
public class NoticeTickerTest {

    String p = Strings.counterPrefix;
    LineCache ticker;

    @Before
    public void fresh() {
        // Clearing the singleton gives each test an empty queue, and resetting frameCount keeps
        // earlier tests' timing out.
        LineCache.instance = null;
        ticker = LineCache.getInstance();
        Screen.getInstance().width = 480;
        Screen.getInstance().frameCount = 0;
    }

    @Test
    public void countedNoticesMergeIntoOne() {
        ticker.addEntry(p + " 3 arrows", null, 0);
        ticker.addEntry(p + " 2 arrows", null, 0);
        ticker.addEntry(p + " 2 bolts", null, 0);
        assertEquals(1, ticker.entries.size());
        // Counts of the same word add up (3 + 2 arrows gives 5). A new word is appended after a
        // comma.
        assertEquals(p + " 5 arrows, 2 bolts", ((Notice) ticker.entries.get(0)).text);
    }

    @Test
    public void shortNoticeAfterLongOneIsQueued() {
        ticker.addEntry("A long notice text", null, 0);
        ticker.addEntry("Hi", null, 0);
        assertEquals(2, ticker.entries.size());
    }

    @Test
    public void panelSlidesOpenShowsThenDropsTheNotice() {
        ticker.addEntry("Hello", null, 0xFFFF0000);
        ticker.refresh();
        assertEquals(250, ticker.width);
        // The 250 px panel is centred: (480 - 250) / 2 = 115. The first refresh opens scroll to 50
        // and five more reach 250, so it grows by 40 per tick.
        assertEquals(115, ticker.x);
        assertEquals(50, ticker.scroll);
        for (int i = 0; i < 5; i++) ticker.refresh();
        assertEquals(250, ticker.scroll);
        List<String> drawn = new ArrayList<>();
        Canvas c = new Canvas(480, 320) {
            @Override
            public void drawString(TextRenderer font, String s, int x, int y, int argb) {
                drawn.add(s + "#" + Integer.toHexString(argb));
                super.drawString(font, s, x, y, argb);
            }
        };
        ticker.render(c);
        assertTrue(drawn.contains("Hello#ffff0000"));
        // one line stays 150 ticks (at least 80; the first came as the panel opened), then leaves the queue
        for (int i = 0; i < 148; i++) ticker.refresh();
        assertEquals(1, ticker.entries.size());
        ticker.refresh();
        assertEquals(0, ticker.entries.size());
        ticker.refresh();
        // With the queue empty the panel starts closing, and scroll drops by 40 from 250 to 210.
        assertEquals(210, ticker.scroll);
    }
}
