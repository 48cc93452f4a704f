/*
 * Drives ItemMenu through a ScreenStack with the StandInLog click helpers and reads the packets it
 * sends. The option form sends the menu's index and whether the second row was chosen, then leaves
 * its stack. The message form lays out its text and closes on button 2001. Its use button checks
 * the panel's level and power against item def 1 and then shows a box on GameContext's current
 * stack.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** ItemMenu: an item's two-option setting (-28) and the message menu with its use button. */
public class ItemMenuTest extends StandInLog {

    @Test
    public void secondOptionThenOkSendsTheIndexAndTrue() throws Exception {
        ScreenStack stack = new ScreenStack();
        ItemMenu menu = new ItemMenu(stack, 4, new Item((byte) 0, "a", 1));
        stack.push(menu);
        menu.paint(new Canvas(480, 320));
        assertEquals(2, menu.label.rows.size());
        // Choosing row 1 sets the label's state to 1, and that state is what the packet later
        // reports as true.
        click(menu, (Button) menu.label.rows.elementAt(1));
        assertEquals(1, menu.label.state);
        // Button 1001 confirms: the packet carries the index 4 and then the boolean, and the menu
        // is removed from the stack.
        click(menu, button(menu, 1001));
        Packet sent = nextSent();
        assertEquals(-28, sent.type);
        assertEquals(4, sent.readIntValue());
        assertTrue(sent.readBooleanValue());
        assertNull(stack.top());
    }

    @Test
    public void kind19HasOneRowAndSendsFalseUnchosen() throws Exception {
        // Kind 19 gets a single row, so the second option can't be chosen and the boolean stays
        // false.
        ItemMenu menu = new ItemMenu(new ScreenStack(), 2, new Item((byte) 19, "a", 1));
        assertEquals(1, menu.label.rows.size());
        click(menu, button(menu, 1001));
        Packet sent = nextSent();
        assertEquals(2, sent.readIntValue());
        assertFalse(sent.readBooleanValue());
    }

    /**
     * Installs item def 1, which needs level 10 and power 50, as the only def and puts a region in
     * slot 2; the level and power passed in decide which check fails.
     */
    static CharacterPanel panel(int level, int power) {
        ItemDef def = new ItemDef();
        def.requiredLevel = 10;
        def.requiredPower = 50;
        GameContext.getInstance().itemDefs = new ItemDef[] {null, def};
        CharacterPanel panel = new CharacterPanel();
        panel.state = 5;
        panel.slots[2] = new HitRegion(1, 0, 0, 1, 1, null, panel);
        panel.level = level;
        panel.power = power;
        return panel;
    }

    /**
     * canUse decides whether the use button does anything.
     */
    static ItemMenu message(ScreenStack stack, CharacterPanel panel, boolean canUse) {
        ItemMenu menu = new ItemMenu(10, 10, 200, panel, "một hai ba", canUse);
        stack.push(menu);
        return menu;
    }

    @Test
    public void longTextShowsTenLinesAndClosesOn2001() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            // trim drops the final newline, so the text splits into exactly fifteen lines.
            text.append("dòng ").append(i).append('\n');
        }
        ScreenStack stack = new ScreenStack();
        ItemMenu menu = new ItemMenu(0, 0, 200, new CharacterPanel(), text.toString().trim(), true);
        stack.push(menu);
        assertEquals(15, menu.lines.length);
        // Ten visible lines at 13 pixels each give the cursor 130, and the menu is 10 taller.
        assertEquals(130, menu.textCursor.height);
        assertEquals(140, menu.height);
        menu.update();
        menu.paint(new Canvas(480, 320));
        click(menu, menu.buttons[0]);
        assertNull(stack.top());
    }

    @Test
    public void useChecksLevelThenPowerThenAsks() {
        // The result boxes go onto GameContext's current stack, not onto the menu's own stack.
        ScreenStack shown = GameContext.getInstance().current;
        String[] expected = {Messages.levelTooLow, Messages.powerTooLow, Texts.format(Messages.useConfirm, "10")};
        // Level 9 fails the level check, power 49 fails the power check, and (10, 50) passes both
        // and reaches the confirmation.
        CharacterPanel[] panels = {panel(9, 100), panel(10, 49), panel(10, 50)};
        for (int i = 0; i < 3; i++) {
            ScreenStack stack = new ScreenStack();
            ItemMenu menu = message(stack, panels[i], true);
            menu.update();
            click(menu, menu.buttons[1]);
            assertNull(stack.top());
            MenuScreen box = (MenuScreen) shown.top();
            assertEquals(expected[i], box.message);
            // Closing the box leaves the next iteration's box on top of the shared stack.
            box.close();
        }
        ScreenStack stack = new ScreenStack();
        ItemMenu menu = message(stack, panel(1, 1), false);
        // With canUse false the click is ignored and the menu stays on its stack.
        click(menu, menu.buttons[1]);
        assertSame(menu, stack.top());
    }
}
