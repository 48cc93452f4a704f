/*
 * Covers four MainMenuScreen constructors: a count chooser built from ScreenData, a sprite grid
 * over the sprites in Screens, a single-choice list over an ArgumentHolder, and a two-option page
 * that sends packet -26. Each screen is pushed on its own ScreenStack and driven by clicks on
 * button ids or by direct onItemClick calls. Message boxes are read from GameContext's current
 * stack.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** MainMenuScreen: the quantity chooser, the sprite grid, the single-choice list and the two-option choice (-26). */
public class ChoiceDialogsTest extends StandInLog {

    /**
     * Pushes the chooser so that its closing can be checked through stack.top.
     */
    static MainMenuScreen chooser(ScreenStack stack, ScreenData data) {
        MainMenuScreen chooser = new MainMenuScreen(stack, data);
        stack.push(chooser);
        return chooser;
    }

    @Test
    public void chooserStepsWithinTheLimitAndOpensTheTargetWithTheCount() {
        ScreenData data = new ScreenData();
        data.limit = 5;
        data.target = new BackgroundCacheLoader();
        ScreenStack stack = new ScreenStack();
        MainMenuScreen chooser = chooser(stack, data);
        chooser.paint(new Canvas(480, 320));
        // With limit 5, the count is expected to be 1 after 1001 and 2 after 1002. Button 1003
        // sets it to the limit 5, and 1002 at 5 leaves it at 5.
        click(chooser, button(chooser, 1001));
        assertEquals(1, chooser.countField.getValue());
        click(chooser, button(chooser, 1002));
        assertEquals(2, chooser.countField.getValue());
        click(chooser, button(chooser, 1003));
        assertEquals(5, chooser.countField.getValue());
        click(chooser, button(chooser, 1002));
        assertEquals(5, chooser.countField.getValue());
        chooser.countField.setText("3");
        // Button 1004 accepts "3". The chooser pops, data.count becomes 3 and data.target is
        // expected on GameContext's current stack. The target is then closed so that stack is
        // clear for later tests.
        click(chooser, button(chooser, 1004));
        assertNull(stack.top());
        assertEquals(3, data.count);
        assertSame(data.target, GameContext.getInstance().current.top());
        data.target.close();
    }

    @Test
    public void chooserCountPastTheLimitShowsTheRedMessage() {
        ScreenData data = new ScreenData();
        data.limit = 5;
        data.target = new BackgroundCacheLoader();
        ScreenStack stack = new ScreenStack();
        MainMenuScreen chooser = chooser(stack, data);
        // "7" is past the limit 5. The red box (-65536) is expected, the chooser stays on top and
        // count stays 0.
        chooser.countField.setText("7");
        click(chooser, button(chooser, 1004));
        MenuScreen box = (MenuScreen) GameContext.getInstance().current.top();
        assertEquals(Resources.invalidCountMessage, box.message);
        assertEquals(-65536, box.textColor);
        box.close();
        assertSame(chooser, stack.top());
        assertEquals(0, data.count);
    }

    @Test
    public void gridHighlightsTheSelectedSpriteAndShowsItsInfo() {
        Item[] sprites = new Item[12];
        for (int i = 0; i < sprites.length; i++) {
            sprites[i] = new Item(100 + i, true);
        }
        Screens.getInstance().sprites = sprites;
        MainMenuScreen grid = new MainMenuScreen();
        grid.setSize(200, 160);
        // Cells are 32 pixels wide in 4 columns from (10, 30). Index 9 is in row 9 / 4 = 2 and
        // column 9 % 4 = 1, so its box starts at (42, 94). It is compared with column 0 of the
        // same row.
        grid.slot = new Scroller((byte) 1, 10, 30, 128, 96, 32, 3);
        grid.slot.columns = 4;
        grid.slot.clickedIndex = 9;
        Canvas g = new Canvas(480, 320);
        grid.paint(g);
        // row 2, column 1: the highlighted box
        assertEquals(0xFFE0B000, g.target.getRGB(10 + 32 + 1, 30 + 64 + 1));
        assertEquals(0xFF505A70, g.target.getRGB(10 + 1, 30 + 64 + 1));
        grid.onItemClick(grid.slot.boundsAt(1001, grid), 0, 0);
        // The tooltip must equal what ItemUi.showInfo gives for sprites[9], the picked sprite.
        assertEquals(ItemUi.showInfo(null, grid, sprites[9]), grid.tooltip);
    }

    @Test
    public void listPickIsConfirmedOnTheFourthUpdateAndPosted() {
        ScreenStack stack = new ScreenStack();
        final int[] seen = {0};
        stack.push(new BackgroundCacheLoader() {
            @Override
            public void onEvent(int id, Object data, HitRegion source) {
                seen[0] = id;
            }
        });
        ArgumentHolder holder = new ArgumentHolder(55, new String[] {"A", "B", "C"});
        MainMenuScreen list = new MainMenuScreen(holder, stack, (byte) 0, true);
        stack.push(list);
        list.paint(new Canvas(480, 320));
        list.renderer.clickedIndex = 1;
        // The pick through region -1001 is not applied at once. Three updates leave selectedIndex
        // at -1. The fourth update writes 1, delivers the holder's id 55 to the onEvent of the
        // screen beneath, and removes the list from the top.
        list.onItemClick(new HitRegion(-1001, 0, 0, 1, 1, list.renderer, list), 0, 0);
        for (int i = 0; i < 3; i++) {
            list.update();
            assertEquals(-1, holder.selectedIndex);
        }
        list.update();
        assertEquals(1, holder.selectedIndex);
        assertEquals(55, seen[0]);
        assertNotSame(list, stack.top());
    }

    @Test
    public void listCloseIdPostsWithoutAPick() {
        ScreenStack stack = new ScreenStack();
        ArgumentHolder holder = new ArgumentHolder(56, new String[] {"A"});
        MainMenuScreen list = new MainMenuScreen(holder, stack, (byte) 0, true);
        stack.push(list);
        // Region -1000 is expected to close the list at once and leave the pick at -1.
        list.onItemClick(new HitRegion(-1000, 0, 0, 1, 1, null, list), 0, 0);
        assertNull(stack.top());
        assertEquals(-1, holder.selectedIndex);
    }

    @Test
    public void twoOptionOkSendsThePageAndTheChoice() throws Exception {
        ScreenStack stack = new ScreenStack();
        MainMenuScreen options = new MainMenuScreen(stack, 3);
        stack.push(options);
        options.paint(new Canvas(480, 320));
        // Row 1 of titleLabel is picked and then 1001 is clicked. The -26 packet must carry page 3
        // followed by true, and the page must close.
        click(options, (Button) options.titleLabel.rows.elementAt(1));
        click(options, button(options, 1001));
        Packet sent = nextSent();
        assertEquals(-26, sent.type);
        assertEquals(3, sent.readIntValue());
        assertTrue(sent.readBooleanValue());
        assertNull(stack.top());
    }
}
