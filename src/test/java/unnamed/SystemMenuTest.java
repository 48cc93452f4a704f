/*
 * Tests for the system menu (MenuScreen7), opened by a click near the top right of the GameScreen.
 * choose finds a row by its action value in menu.arguments.values and clicks inside that row, so
 * the tests address rows by action rather than position. Each test checks which screen ends up on
 * top of the ScreenStack and whether the menu stays in or leaves the stack.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class SystemMenuTest {

    static void clickAt(ScreenStack stack, int x, int y) {
        stack.press(x, y);
        stack.release(x, y);
    }

    static MenuScreen7 openMenu(ScreenStack stack) {
        GameScreen game = GameScreen.getInstance();
        stack.push(game);
        // A click 30 in from the right edge and 10 down puts the menu on top of the stack.
        clickAt(stack, game.width - 30, 10);
        return (MenuScreen7) stack.top();
    }

    /** Clicks the menu's row whose action is the given one. */
    static void choose(ScreenStack stack, MenuScreen7 menu, int action) {
        for (int row = 0; row < menu.arguments.values.length; row++) {
            if (menu.arguments.values[row] == action) {
                // Rows start 50 below the menu's top and are itemSize tall; the extra 5 lands
                // inside the row, 100 in from its left.
                clickAt(stack, menu.x + 100, menu.y + 50 + menu.cursor.itemSize * row + 5);
                return;
            }
        }
        fail("no action " + action);
    }

    @Test
    public void theGameViewOpensTheMenuAndEachRowItsScreen() {
        ScreenStack stack = new ScreenStack();
        MenuScreen7 menu = openMenu(stack);
        assertEquals(GameScreen.menuEntries().labels.length, menu.cursor.itemCount);
        Canvas canvas = new Canvas(480, 320);
        stack.paint(canvas);

        // Action 2 opens the info screen and removes the menu from the stack.
        choose(stack, menu, 2);
        assertTrue(stack.top() instanceof InfoScreen);
        assertFalse(stack.screens.contains(menu));

        Class<?>[] opened = {GuideScreen.class, WorldScreen.class, GameMenuScreen.class};
        // Each action opens the screen class at the same index in opened, with the menu reopened
        // before each choice.
        int[] actions = {14, 12, 9};
        for (int i = 0; i < actions.length; i++) {
            menu = openMenu(stack);
            choose(stack, menu, actions[i]);
            assertSame(opened[i], stack.top().getClass());
        }
    }

    @Test
    public void linksGoToThePlatformsOpenerAndQuestionsToAConfirm() {
        ScreenStack stack = new ScreenStack();
        String[] opened = new String[1];
        AppPlatform saved = AppPlatform.current;
        // The platform's URL opener is swapped for one that records the URL, and restored in
        // finally even if the check fails.
        AppPlatform.current = new AppPlatform() {
            @Override
            public boolean openUrl(String url) {
                opened[0] = url;
                return true;
            }
        };
        try {
            choose(stack, openMenu(stack), 3);
            assertNotNull(opened[0]);
        } finally {
            AppPlatform.current = saved;
        }
        MenuScreen7 menu = openMenu(stack);
        // Action 5 asks a question instead of acting: a MenuScreen with the logout prompt,
        // answering to the menu.
        choose(stack, menu, 5);
        MenuScreen box = (MenuScreen) stack.top();
        assertEquals(Texts.logoutPrompt, box.message);
        assertSame(menu, box.provider);
    }

    @Test
    public void backAndOutsideTapsSlideTheMenuAwayOnTheNextTick() {
        ScreenStack stack = new ScreenStack();
        MenuScreen7 menu = openMenu(stack);
        // A tap outside the menu moves it to x = -width at once, but it stays on top until the
        // next update removes it.
        clickAt(stack, 400, 300);
        assertEquals(-menu.width, menu.x);
        assertSame(menu, stack.top());
        stack.update();
        assertFalse(stack.screens.contains(menu));
    }

    @Test
    public void headerShowsTheLevelAndItsProgressFromTheTable() {
        GameContext.getInstance().levelExp = new long[] {100, 200, 400};
        // With this level table, 350 experience must read as level 2 plus 12%, and 700 as level 3
        // plus 0%.
        Hero.getInstance().exp = 350;
        ScreenStack stack = new ScreenStack();
        MenuScreen7 menu = openMenu(stack);
        String[] drawn = new String[1];
        Canvas canvas = new Canvas(480, 320) {
            @Override
            public void drawString(TextRenderer font, String s, int x, int y, int argb) {
                if (s.startsWith(Texts.levelLabel)) {
                    drawn[0] = s;
                }
                super.drawString(font, s, x, y, argb);
            }
        };
        menu.paint(canvas);
        assertEquals(Texts.levelLabel + "2 + 12%", drawn[0]);
        Hero.getInstance().exp = 700;
        menu.paint(canvas);
        assertEquals(Texts.levelLabel + "3 + 0%", drawn[0]);
    }

    @Test
    public void optionsListTabAndProfileRows() {
        ScreenStack stack = new ScreenStack();
        choose(stack, openMenu(stack), 0);
        assertTrue(stack.top() instanceof LoadOptionsScreen);

        // A bare menu whose two rows carry actions 11 and 7.
        MenuScreen7 menu = new MenuScreen7(stack, new ArgumentHolder(0, new short[] {11, 7}, new String[] {"a", "b"}), 0);
        stack.push(menu);
        choose(stack, menu, 11);
        assertTrue(stack.top() instanceof ListScreen);
        // the list row leaves the menu open under its screen
        assertTrue(stack.screens.contains(menu));
        stack.remove(stack.top());
        // Action 7 switches the game view to tab 72 and closes the menu.
        choose(stack, menu, 7);
        assertEquals(72, GameScreen.getInstance().tab);
        assertFalse(stack.screens.contains(menu));

        menu = openMenu(stack);
        // A click at (30, 20) in the header sends command -95, opens the profile screen and slides
        // the menu away.
        assertEquals("-95", PanelsTest.sent(() -> clickAt(stack, 30, 20)));
        assertTrue(stack.top() instanceof ProfileScreen);
        assertEquals(-menu.width, menu.x);
    }
}
