/*
 * Each test moves time with tick, which counts a frame and runs the loop's logic, then calls
 * frame, which clears the recorded texts and draws once. It then asserts on where and in what
 * colour texts landed, or on how many ticks they lasted. fresh resets the notice history, the
 * floating texts and the started flag. AppHolder, the player and the HUD are reached through
 * static accessors, and tests that change them set them back by hand.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/** The HUD, the notices, the floating texts and the bubbles, as the frame loop ticks and draws them. */
public class HudNoticesTest {

    /** A canvas that also notes each text drawn: "text@x,y#colour", x and y on the target. */
    static class Recording extends Canvas {
        final List<String> texts = new ArrayList<>();

        Recording() {
            super(480, 320);
        }

        @Override
        public void drawString(TextRenderer font, String s, int x, int y, int argb) {
            // Adds the canvas translation before recording, then draws normally, so the target
            // still gets the pixels.
            texts.add(s + "@" + (x + translateX) + "," + (y + translateY) + "#" + Integer.toHexString(argb));
            super.drawString(font, s, x, y, argb);
        }

        String find(String start) {
            for (String t : texts) {
                if (t.startsWith(start)) return t;
            }
            return null;
        }

        int y(String start) {
            String t = find(start);
            // Reads the number between the comma after @ and the #. For "Ping:
            // 35ms@12,40#ff95ff00" it gives 40. Searching for the comma from @ onward skips commas
            // in the text itself, as in "XY: 10, 20".
            return Integer.parseInt(t.substring(t.indexOf(',', t.indexOf('@')) + 1, t.indexOf('#')));
        }
    }

    Recording canvas = new Recording();
    DesktopLoop loop = new DesktopLoop(canvas);
    AppHolder app = AppHolder.instance();

    @Before
    public void fresh() {
        // Nulling the instance makes getInstance build an empty history, so no entries carry over
        // between tests.
        RecentHistory.instance = null;
        Printer.clear();
        GameContext.started = true;
    }

    /** One tick of the loop, as BaseLoop.tick runs it (counting the frame). */
    void tick() {
        Screen.current().frameCount++;
        loop.updateLogic();
    }

    void frame() {
        canvas.texts.clear();
        loop.draw(loop.sprite);
    }

    int argb(int x, int y) {
        return canvas.target.getRGB(x, y);
    }

    @Test
    public void countedNoticesMergeShowThenExpire() {
        String p = Strings.counterPrefix;
        RecentHistory h = RecentHistory.getInstance();
        // Counted notices with the same prefix merge into one entry. The dot in 1.200 is a
        // thousands separator, so 1.200 plus 3 shows as 1.203.
        h.add(p + " 1.200 gold", null, -1);
        h.add(p + " 3 gold", null, -1);
        assertEquals(1, h.entries.size());
        tick();
        assertEquals(p + " 1.203 gold", h.lastTask.text);
        frame();
        int y = canvas.y(p + " 1.203 gold@");
        // over the game view the box sits 42 px lower
        app.screen = GameScreen.getInstance();
        frame();
        assertEquals(y + 42, canvas.y(p + " 1.203 gold@"));
        app.screen = null;
        // Together with the first tick this makes 79 ticks and the notice still shows. The 80th
        // tick clears it and empties the history.
        for (int i = 1; i < 79; i++) tick();
        assertNotNull(h.lastTask);
        tick();
        assertNull(h.lastTask);
        assertTrue(h.entries.isEmpty());
    }

    @Test
    public void noticeRules() {
        assertEquals("1200", RecentHistory.replaceAll("1.200", ".", ""));
        RecentHistory h = RecentHistory.getInstance();
        String p = Strings.counterPrefix;
        h.add(p + " 2 gold", null, -1);
        h.add(p + " 4 gems", null, -1);
        h.add("Welcome to town A", null, -1);
        h.add("Welcome to town B", null, -1);
        h.add("town A", null, -1);
        h.add("Welcome to town B", null, 5);
        // The six adds leave three entries: the two counted notices joined by a comma, and the two
        // welcome texts joined on their common start.
        assertEquals(3, h.entries.size());
        assertEquals(p + " 2 gold, 4 gems", ((Notice) h.entries.get(0)).text);
        assertEquals("Welcome to town A, B", ((Notice) h.entries.get(1)).text);
        for (int i = 0; i < 20; i++) h.add("notice number " + i, null, i);
        // Twenty more adds cap the list at 16 entries.
        assertEquals(16, h.entries.size());
        // a prefixed notice takes the place of the prefixed one shown
        h.pendingReset = true;
        h.update();
        h.add(Strings.prefix + " 10", null, -1);
        h.update();
        h.add(Strings.prefix + " 9", null, -1);
        assertEquals(1, h.entries.size());
        assertEquals(Strings.prefix + " 9", h.lastTask.text);
        // A text ending in the marker asks the session for both a refresh and a clear.
        h.add("x" + Strings.marker, null, -1);
        assertTrue(app.session.refreshPending && app.session.clearPending);
    }

    @Test
    public void floatingTextRisesAndGoes() {
        MapPoint at = MapPoint.of(100, 200);
        // The last argument picks the style. Type 2 draws a fixed caption instead of its text,
        // type 6 adds a prefix, and type 5 draws nothing.
        Printer.add("-50", at, 20, 0);
        Printer.add("x", at, 20, 2);
        Printer.add("7", at, 20, 6);
        Printer.add("hidden", at, 20, 5);
        frame();
        assertNotNull(canvas.find("-50@"));
        assertNotNull(canvas.find(FloatingTextCaptions.type2Text + "@"));
        assertNotNull(canvas.find(FloatingTextCaptions.type6Prefix + "7@"));
        assertNull(canvas.find("hidden"));
        // every other new text sits 8 higher
        assertEquals(28, ((Printer) Printer.messages.get(1)).yOffset);
        int y0 = canvas.y("-50@");
        tick();
        frame();
        // One tick later the same text is drawn higher up.
        assertTrue(canvas.y("-50@") < y0);
        // an expiring text leaves the next one its update
        Printer.add("slow", at, 0, 7);
        // After 50 ticks only one text is left, and eleven more ticks remove it too.
        for (int i = 0; i < 50; i++) tick();
        assertEquals(1, Printer.messages.size());
        for (int i = 0; i < 11; i++) tick();
        assertTrue(Printer.messages.isEmpty());
    }

    @Test
    public void bubbleWrapsAndExpiresAfterSevenAndAHalfSeconds() {
        TextBanner b = new TextBanner("Xin chao tat ca cac ban hom nay");
        assertTrue(b.wrapped.length > 1);
        // The banner is 40 to 80 wide and 8 px per wrapped line plus 8 px tall.
        assertTrue(b.bannerWidth <= 80 && b.bannerWidth >= 40);
        assertEquals(b.wrapped.length * 8 + 8, b.bannerHeight);
        assertFalse(b.isExpired(100, 200));
        // startX and startY are read after isExpired(100, 200), the only call that passes the
        // anchor point.
        assertEquals(100 - b.bannerWidth / 2, b.startX);
        assertEquals(200 - b.bannerHeight - 7, b.startY);
        b.drawBanner(canvas);
        assertNotNull(canvas.find(b.wrapped[0] + "@"));
        // Moving the timestamp back 7501 ms takes the banner past its 7.5 s life.
        b.timestamp -= 7501;
        assertTrue(b.isExpired(100, 200));
        // An empty text is shown as three dots.
        assertEquals("...", new TextBanner("").text);
    }

    @Test
    public void hudStatusLines() {
        Player.getSelf().x = 10;
        Player.getSelf().y = 20;
        app.ping = 35;
        frame();
        int xy = canvas.y("XY: 10, 20@");
        // The status lines stack 10 px apart: XY, then Ping in its colour, then FPS.
        assertEquals(xy + 10, canvas.y("Ping: 35ms@"));
        assertTrue(canvas.find("Ping: 35ms@").endsWith("#ff95ff00"));
        assertEquals(xy + 20, canvas.y("FPS: "));
        // a countdown of 300 s started 120.5 s ago
        app.timeLimit = 300000;
        app.startTime = Clock.now() - 120500;
        frame();
        // 300 s minus 120.5 s leaves 179.5 s, shown as 2:59, so part seconds are dropped.
        assertNotNull(canvas.find(Strings.timeLeftLabel + "2:59@"));
        app.timeLimit = 0;
        app.ping = 0;
        frame();
        // With ping 0 the ping line is gone and FPS moves up into its place.
        assertEquals(xy + 10, canvas.y("FPS: "));
    }

    @Test
    public void hudBarsAndTarget() {
        HudRenderer hud = HudRenderer.current();
        hud.phase = 4;
        Player me = Player.getSelf();
        me.hp = 50;
        me.maxHp = 100;
        Mob mob = new Mob();
        mob.rank = 2;
        mob.name = "Wolf";
        app.selected = mob;
        frame();
        // the health bar is 73 wide when full, so half fills 36 from x 35
        assertEquals(0xFFDC2828, argb(35 + 30, 14));
        assertNotEquals(0xFFDC2828, argb(35 + 40, 14));
        // A mob of rank 2 shows the rank name at index 1.
        assertNotNull(canvas.find(Strings.rankNames[1] + "@"));
        assertNotNull(canvas.find("Wolf@"));
        // With category 10 the target's name is no longer drawn.
        mob.kind.category = 10;
        frame();
        assertNull(canvas.find("Wolf@"));
        // The phase and the selection live on shared objects, so they are put back for the other
        // tests.
        hud.phase = 2;
        app.selected = null;
    }
}
