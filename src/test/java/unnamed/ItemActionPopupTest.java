/*
 * Checks the item-action popup that buildMenu and openItemMenu push onto a ScreenStack above an
 * Owner screen, which records the index of each action clicked. show fixes the metrics at 480 by
 * 320, clears the last opened unit and sets the tutorial step, and restore puts the metrics and
 * step back, because these are reached statically and shared. region finds a hit region by index
 * among a screen's created items. click presses and releases at that region's centre through the
 * stack, so clicks take the path real input takes.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The item-action popup (MenuScreen4) that BackgroundCacheLoader.buildMenu and openItemMenu open. */
public class ItemActionPopupTest {

    /** The screen the item belongs to: it takes the actions' clicks. */
    static class Owner extends BackgroundCacheLoader {
        final Vector<Integer> actions = new Vector<>();

        @Override
        public void onItemClick(HitRegion item, int x, int y) {
            actions.add(item.index);
        }
    }

    ScreenStack stack = new ScreenStack();
    Owner owner = new Owner();
    int savedWidth, savedHeight;

    @Before
    public void show() {
        savedWidth = Screen.metrics().width;
        savedHeight = Screen.metrics().height;
        Screen.metrics().width = 480;
        Screen.metrics().height = 320;
        owner.setSize(480, 320);
        stack.push(owner);
        MenuScreen4.lastUnit = null;
        Tutorial.getInstance().step = 13;
    }

    @After
    public void restore() {
        Screen.metrics().width = savedWidth;
        Screen.metrics().height = savedHeight;
        Tutorial.getInstance().step = 0;
    }

    static Item item(int id, String name) {
        Item item = new Item(id, false, 3);
        item.template = new ItemOptionTemplate();
        item.template.name = name;
        return item;
    }

    static HitRegion region(BackgroundCacheLoader screen, int index) {
        for (Object o : screen.createItems()) {
            if (((HitRegion) o).index == index) {
                return (HitRegion) o;
            }
        }
        return null;
    }

    static void click(ScreenStack stack, BackgroundCacheLoader screen, int index) {
        HitRegion r = region(screen, index);
        // Regions are in screen-local coordinates, so the screen's position is added before the
        // point is passed to the stack.
        stack.press(screen.x + r.getCenterX(), screen.y + r.getCenterY());
        stack.release(screen.x + r.getCenterX(), screen.y + r.getCenterY());
    }

    @Test
    public void buildMenuShowsThePopupWithTheUseActionAndKeepsItInsideNearAnEdge() {
        // A null item opens no popup.
        assertNull(BackgroundCacheLoader.buildMenu(owner, 10, 10, 20, null));
        // An anchor at 470,300, near the bottom-right corner, forces both the popup and its panel
        // to move back inside.
        MenuScreen4 menu = BackgroundCacheLoader.buildMenu(owner, 470, 300, 20, item(7, "Kiếm"));
        assertSame(menu, stack.top());
        assertSame(menu, owner.activeScreen);
        // Provider 1 is the use action with id 1044, and provider 3 is the alternate action.
        assertEquals(Texts.actionKey, menu.providers[1].label);
        assertEquals(1044, menu.providers[1].id);
        assertEquals(Texts.altActionKey, menu.providers[3].label);
        // The position checks come after update, which lays the popup out.
        menu.update();
        // the popup moves left by 32 until it fits and keeps 8 px above the bottom
        assertTrue(menu.x >= 0 && menu.x + menu.popupWidth <= 480);
        assertEquals(320 - 50 - 8, menu.y);
        // the panel the popup stands for is flipped left of the anchor and kept above the bottom
        assertEquals(470 - 20 - 3 - 157, menu.host.x);
        assertEquals(320 - 50, menu.host.y);
        // the buttons stand side by side
        assertEquals(45, menu.providers[2].width);
        assertTrue(region(menu, 101).x1 > region(menu, 1044).x1);
    }

    @Test
    public void widthGrowsToTheNameAndLevelPlus32() {
        String name = "Thanh kiếm của người giữ cổng phương bắc";
        MenuScreen4 menu = BackgroundCacheLoader.buildMenu(owner, 0, 0, 20, item(7, name));
        int text = TextRenderer.getWidth(TextRenderer.defaultFont, name + " (+3)");
        // The name is long enough that its width with the level and 32 px exceeds 157, so the
        // popup's width must come from the text.
        assertTrue(text + 32 > 157);
        assertEquals(text + 32, menu.popupWidth);
    }

    @Test
    public void actionClickClosesAndGoesToTheItemsScreenCancelCollapsesCloseCloses() throws Exception {
        MenuScreen4 menu = BackgroundCacheLoader.buildMenu(owner, 100, 100, 20, item(7, "Kiếm"));
        menu.update();
        // Clicking region 1011 leaves the popup open.
        menu.onItemClick(region(menu, 1011), 0, 0);
        assertSame(menu, stack.top());
        click(stack, menu, 1044);
        // The use action closes the popup and passes 1044 to the owner.
        assertSame(owner, stack.top());
        assertEquals(Integer.valueOf(1044), owner.actions.lastElement());

        MenuScreen4.lastUnit = null;
        menu = BackgroundCacheLoader.buildMenu(owner, 100, 100, 20, item(8, "Kiếm"));
        menu.update();
        // Region 101 collapses the popup instead of removing it. closed is set, but the popup
        // stays on the stack and takes the panel's position.
        click(stack, menu, 101);
        assertTrue(menu.closed);
        menu.update();
        // collapsed: the popup shows the item's panel at its place, and the panel's buttons act
        assertEquals(menu.host.x, menu.x);
        Canvas g = new Canvas(480, 320);
        // Waits past the first tenth of a second, during which the popup draws nothing.
        Thread.sleep(110);
        stack.paint(g);
        // >>> 24 takes the alpha byte, and a nonzero value means something was drawn there.
        assertNotEquals(0, g.target.getRGB(menu.x, menu.y + 5) >>> 24);
        click(stack, menu, 1045);
        assertEquals(Integer.valueOf(1045), owner.actions.lastElement());
        menu.close();

        MenuScreen4.lastUnit = null;
        menu = BackgroundCacheLoader.buildMenu(owner, 100, 100, 20, item(9, "Kiếm"));
        menu.update();
        // Region 100 closes the popup straight back to the owner.
        click(stack, menu, 100);
        assertSame(owner, stack.top());
    }

    @Test
    public void reopeningTheSameItemWithinASecondRunsItsActionAndClosesOnFirstPaint() {
        Item sword = item(7, "Kiếm");
        MenuScreen4 first = BackgroundCacheLoader.buildMenu(owner, 100, 100, 20, sword);
        first.close();
        assertTrue(owner.actions.isEmpty());
        // lastUnit is not cleared here, so the second build sees the same item. It runs 1044 at
        // once, and its first paint closes it.
        MenuScreen4 again = BackgroundCacheLoader.buildMenu(owner, 100, 100, 20, sword);
        assertEquals(Integer.valueOf(1044), owner.actions.lastElement());
        assertSame(again, stack.top());
        again.update();
        again.paint(new Canvas(480, 320));
        assertSame(owner, stack.top());
    }

    @Test
    public void paintDrawsFrameNameAndButtonsAfterATenthOfASecond() throws Exception {
        MenuScreen4 menu = BackgroundCacheLoader.buildMenu(owner, 100, 100, 20, item(7, "Kiếm"));
        menu.update();
        Canvas g = new Canvas(480, 320);
        stack.paint(g);
        // Before 0.1 s has passed, this spot is still fully transparent.
        assertEquals(0, g.target.getRGB(menu.x + 20, menu.y + 30) >>> 24);
        Thread.sleep(110);
        stack.paint(g);
        // the use button's face
        assertNotEquals(0, g.target.getRGB(menu.x + 30, menu.y + 33) >>> 24);
    }

    @Test
    public void tutorialStepPointsTheHintAtThePopupForItsItem() {
        Tutorial t = Tutorial.getInstance();
        t.step = 1;
        t.subStep = 1;
        t.hint.visible = false;
        // Tutorial step 1, sub-step 1, with item 378 points the hint 28 px right of and 35 px
        // below the popup's far corner. Item 379 leaves the hint hidden.
        MenuScreen4 menu = BackgroundCacheLoader.buildMenu(owner, 100, 100, 20, item(378, "Kiếm"));
        menu.update();
        assertTrue(t.hint.visible);
        assertEquals(menu.x + menu.width + 28, t.hint.x);
        assertEquals(menu.y + menu.height + 35, t.hint.y);
        t.hint.visible = false;
        MenuScreen4.lastUnit = null;
        BackgroundCacheLoader.buildMenu(owner, 100, 100, 20, item(379, "Kiếm")).update();
        assertFalse(t.hint.visible);
    }

    @Test
    public void getTileOpensThePopupAtTheGridsPickedCell() {
        Scroller grid = new Scroller((byte) 1, 0, 0, 64, 64, 16, 4);
        grid.columns = 4;
        grid.rows = 4;
        grid.clickedIndex = 6;
        HitRegion region = grid.boundsAt(6, owner);
        // With no item, no popup opens.
        assertNull(BackgroundCacheLoader.openItemMenu(region, owner, null));
        MenuScreen4 menu = BackgroundCacheLoader.openItemMenu(region, owner, item(7, "Kiếm"));
        // column 2, one extra stride: x 48, row 1: y 16; the popup stands 32 left and 32 below
        assertEquals(48 - 32, menu.popupX);
        assertEquals(16 + 32, menu.popupY);
        // Index 16 lies past the last cell of the 4 by 4 grid, which is 15, so no popup opens.
        grid.clickedIndex = 16;
        assertNull(BackgroundCacheLoader.openItemMenu(region, owner, item(7, "Kiếm")));
    }

    @Test
    public void layoutAllDrawsTheSpritesFrame() {
        Canvas g = new Canvas(20, 20);
        // The red sprite is drawn at 5,5, so pixel 6,6 falls inside its frame.
        BackgroundCacheLoader.layoutAll(SpriteLoaderTest.redSprite(), 5, 5, g, false);
        assertEquals(0xFFFF0000, g.target.getRGB(6, 6));
    }
}
