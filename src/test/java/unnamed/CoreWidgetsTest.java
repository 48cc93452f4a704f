/*
 * Checks the base widgets through their fields: Button sizing by code, Scroller scrolling and
 * hit-testing, HitRegion geometry, clicks through ScreenStack, TileGrid touch tracking, the
 * loading bar, Frame easing, key slots, XYEntity ordering and the ArrConfig settings store.
 * Settings tests point ByteStore.dir at a TemporaryFolder and null ArrConfig.instance, so
 * getInstance reloads from that folder. The last test fills the loading bar through
 * FpsUpdatePrompt and checks the switch to the main stack.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The base widgets, the screen stack's clicks, input state and the settings store. */
public class CoreWidgetsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void buttonIsPlacedAndSizedByItsStyle() {
        // Style 52 gives width 14. Code 7 widens the button to 74 and sets timeoutTicks to -10.
        // Code 5 keeps the width and only sets the style.
        Button b = new Button(221, 5, 0, 0, "", null, 1001, 52);
        assertEquals(221, b.x);
        assertEquals(14, b.width);
        assertEquals(1001, b.id);
        b.applyCode(7);
        assertEquals(74, b.width);
        assertEquals(-10, b.timeoutTicks);
        b.applyCode(5);
        assertEquals(74, b.width);
        assertEquals(5, b.style);
        // Code -12 gives width 25, or 33 while host feature 15 is present. The feature is removed
        // right after the call so it does not reach later tests.
        b.applyCode(-12);
        assertEquals(25, b.width);
        Host.current().features.add(15);
        b.applyCode(-12);
        Host.current().features.remove(15);
        assertEquals(33, b.width);
    }

    @Test
    public void listScrollsPressesAndClicks() {
        Scroller r = new Scroller((byte) 1, 0, 0, 100, 120, 30, 10);
        assertEquals(210, r.maxScroll);
        assertEquals(-30, r.minScroll);
        assertEquals(100, r.trackLength);
        // A press at y = 65 falls on row 2, and a click at the same point makes it the clicked
        // row.
        r.press(5, 65);
        assertEquals(2, r.pressedIndex);
        r.onClick(5, 65);
        assertEquals(2, r.clickedIndex);
        r.press(5, 65);
        // Dragging 60 pixels down after the press moves scrollIndex to -2.
        r.dragBy(0, 60);
        assertEquals(-2, r.scrollIndex);
        r.scrollIndex = 3;
        // A tick with scrollIndex 3 moves scrollPos to 22.
        r.tick();
        assertEquals(22, r.scrollPos);
        r.scrollIndex = 0;
        // At scrollIndex 0, rows -1 to 5 count as visible and row 6 does not.
        assertTrue(r.isItemVisible(-1) && r.isItemVisible(5));
        assertFalse(r.isItemVisible(6));
        // boundsAt gives a region as wide as the list, whose cursor is the list itself.
        HitRegion item = r.boundsAt(7, null);
        assertEquals(100, item.getWidth());
        assertSame(r, item.cursor);
    }

    @Test
    public void hitRegionOffsetsFromItsList() {
        Scroller list = new Scroller((byte) 1, 10, 0, 50, 50, 10, 1);
        // The coordinates are corners. The offset is 30 − 10 = 20 from the list's x, the centre is
        // (30 + 60) / 2 = 45 and the height is 20 − 0 = 20.
        HitRegion item = new HitRegion(1001, 30, 0, 60, 20, list, null);
        assertEquals(20, item.offsetX);
        assertEquals(45, item.getCenterX());
        assertEquals(20, item.getHeight());
    }

    /**
     * A screen with one region, id 7 at corners (10, 10) to (40, 30), that records the last region
     * clicked. DesktopStartTest reuses it.
     */
    static class Clicked extends BackgroundCacheLoader {
        HitRegion last;

        public Vector createItems() {
            Vector v = new Vector();
            v.addElement(new HitRegion(7, 10, 10, 40, 30, null, this));
            return v;
        }

        public void onItemClick(HitRegion item, int x, int y) {
            last = item;
        }
    }

    @Test
    public void aPressAndReleaseOnARegionOfTheTopScreenIsAClickAndOutsideItClosesIt() {
        ScreenStack stack = new ScreenStack();
        Clicked s = new Clicked();
        s.setPosition(100, 50);
        s.setSize(60, 40);
        stack.push(s);
        assertSame(stack, s.context);
        // The screen sits at (100, 50), so a press at (115, 65) and a release at (120, 70) fall at
        // (15, 15) and (20, 20) inside region 7.
        stack.press(115, 65);
        stack.release(120, 70);
        assertEquals(7, s.last.index);
        s.last = null;
        stack.press(115, 65);
        // A release at local (15, 35) is outside the region but inside the screen, so there is no
        // click and the screen stays.
        stack.release(115, 85);
        assertNull(s.last);
        assertSame(s, stack.top());
        stack.press(115, 65);
        // A release outside the screen closes it and leaves the stack empty.
        stack.release(200, 200);
        assertNull(s.last);
        assertNull(stack.top());
    }

    @Test
    public void touchTrackerHoldsAfterTheThresholdAndGoesStale() {
        TileGrid grid = new TileGrid();
        HitRegion a = new HitRegion(1, 0, 0, 10, 10, null, null);
        HitRegion b = new HitRegion(2, 100, 0, 200, 50, null, null);
        grid.tiles = new HitRegion[] {a, b};
        // A press at (150, 40) hits tile b, index 1. A 2-pixel move is below the hold threshold,
        // but a 7-pixel move returns b as held.
        assertEquals(1, grid.press(150, 40));
        assertNull(grid.move(152, 41));
        assertSame(b, grid.move(157, 41));
        // Moving b's stamp back 100 makes tile 1 stale. After that, moving off the tiles and
        // releasing both return null.
        b.stamp -= 100;
        assertTrue(grid.isStale(1));
        assertNull(grid.move(300, 300));
        assertNull(grid.release(150, 40));
    }

    @Test
    public void loadingBarCreepsCapsAndFills() {
        ProgressView bar = new ProgressView(new ScreenStack());
        // The bar is 430 wide and sits 35 above the screen's bottom.
        assertEquals(430, bar.width);
        assertEquals(Screen.metrics().height - 35, bar.y);
        bar.value = 200;
        // A value of 200 is half the bar's total.
        assertEquals(50, bar.scaledAmount(100));
        assertEquals(50, bar.getProgress());
        bar.value = 396;
        // At 396, advance does not move the bar.
        bar.advance();
        assertEquals(396, bar.value);
        bar.value = 0;
        // update alone creeps the bar by 1. While running, it jumps the bar from 1 to 22.
        bar.update();
        assertEquals(1, bar.value);
        bar.running = true;
        bar.update();
        assertEquals(22, bar.value);
        bar.total = 0;
        // A total of 0 makes the scaled amount 0.
        assertEquals(0, bar.scaledAmount(100));
    }

    @Test
    public void frameEasesTowardItsLimitAndReportsArrivalOnce() {
        BackgroundCacheLoader loader = new BackgroundCacheLoader();
        Frame f = new Frame(loader, (byte) 0, 10);
        // The first step eases x from 0 to 2, leaving 8 to go. advance returns true only on the
        // step that reaches 10, and false after that.
        assertFalse(f.advance());
        assertEquals(2, loader.x);
        assertEquals(8, f.remainder);
        assertTrue(f.isReady());
        int calls = 0;
        while (!f.advance()) {
            calls++;
        }
        assertEquals(10, loader.x);
        assertFalse(f.advance());
        assertFalse(f.isReady());
    }

    @Test
    public void keysMapToSlotsAndTheQueueGivesCodes() {
        KeyState k = new KeyState();
        // Key 50 sets both down and held in slot 2, and key 0 holds slot 5 until it is released.
        k.onKey(50);
        assertTrue(k.downFlags[2] && k.heldFlags[2]);
        k.onKey(0);
        assertTrue(k.heldFlags[5]);
        k.release(0);
        assertFalse(k.heldFlags[5]);
        // Integer.MIN_VALUE in pendingCode marks no pending code, so nextCode returns the queued
        // 'a', 97.
        k.pendingCode = Integer.MIN_VALUE;
        k.enqueue('a');
        assertEquals(97, k.nextCode());
    }

    @Test
    public void entityNarrowsToShortAndOrdersByRow() {
        // 40000 narrowed to a short wraps to 40000 − 65536 = −25536. Entities sort by cy first, so
        // (9, 1) comes before (0, 2).
        assertEquals("XYEntity{cx=-25536, cy=5}", XYEntity.create(40000, 5).toString());
        assertTrue(XYEntity.create(9, 1).compareTo(XYEntity.create(0, 2)) < 0);
    }

    @Test
    public void settingsStartFromDefaultsAndAreKept() throws Exception {
        ByteStore.dir = tmp.getRoot();
        ArrConfig.instance = null;
        ArrConfig c = ArrConfig.getInstance();
        // A fresh store starts with byte 28 at 4 and flag 0 set.
        assertEquals(4, c.getByte(28));
        assertTrue(c.isSet(0));
        c.setByte(12, 1);
        assertFalse(c.isSet(12));
        c.setFlag(8, true);
        ArrConfig.instance = null;
        // The flag written before the reload is read back from the store.
        assertTrue(ArrConfig.getInstance().isSet(8));
        assertTrue(ArrConfig.isLoaded());
    }

    /**
     * A DesktopLifecycle with nothing changed, used to reach applyScale with set screen sides.
     */
    static class Scaler extends DesktopLifecycle {
    }

    @Test
    public void uiScaleFollowsTheDisplayAndThePlatform() {
        // A 1920 × 1080 display gives scale 3, and 800 × 600 gives 2 and marks the session dirty.
        Scaler s = new Scaler();
        s.longSide = 1920;
        s.shortSide = 1080;
        s.applyScale();
        assertEquals(3, Device.getInfo().scaledSize);
        s.longSide = 800;
        s.shortSide = 600;
        s.applyScale();
        assertEquals(2, Device.getInfo().scaledSize);
        assertTrue(Session.active.dirty);
        // On Android, a 2560 × 1440 display gives scale 4.0. The platform is set back to Desktop
        // before the assertion.
        Host.current().platform = Host.Platform.Android;
        s.longSide = 2560;
        s.shortSide = 1440;
        s.applyScale();
        Host.current().platform = Host.Platform.Desktop;
        assertEquals(4.0F, Device.getInfo().scale, 0);
    }

    @Test
    public void fullLoadingBarHandsOverToTheGameAndTheFirstRunOptions() throws Exception {
        ByteStore.dir = tmp.getRoot();
        ArrConfig.instance = null;
        ScreenStack loading = new ScreenStack();
        FpsUpdatePrompt prompt = new FpsUpdatePrompt(loading);
        loading.push(prompt);
        GameContext.getInstance().setCurrent(loading);
        // At 1999 the bar is not yet full and the prompt stays. At 2000, two updates finish the
        // hand-over.
        prompt.panel.value = 1999;
        prompt.update();
        assertFalse(prompt.promptDismissed);
        prompt.panel.value = 2000;
        prompt.update();
        prompt.update();
        // After the hand-over, the current stack is the main one, the game counts as started, the
        // load options screen is on top and flags 17 and 32 are set.
        ScreenStack main = GameContext.getInstance().main;
        assertSame(main, GameContext.getInstance().current);
        assertTrue(GameContext.started);
        assertTrue(main.top() instanceof LoadOptionsScreen);
        assertTrue(ArrConfig.getInstance().isSet(17) && ArrConfig.getInstance().isSet(32));
    }
}
