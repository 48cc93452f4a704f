/*
 * Tests GamePanel3, the buy panel for one Item. Buttons change the quantity, and update()
 * recomputes the total, the shown balance and whether it is affordable. The buy button either
 * sends a type 121 packet or starts a warning blink. shop() resets the shared sword, the player's
 * money and the tutorial step before each test.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** The shop's buy panel (GamePanel3, a public call: no first-commit line opens it): quantity, total, balance, buy. */
public class ShopPanelTest extends StandInLog {

    Item sword = new Item(7, false);

    @Before
    public void shop() {
        sword.template = new ItemOptionTemplate();
        sword.template.name = "Kiếm";
        sword.count = 500;
        Player.getSelf().money = 2000;
        Tutorial.getInstance().step = 0;
    }

    /**
     * Looks for pure red in the strip x 0 to 219, y 105 to 119, where the warning is painted.
     */
    static boolean hasRed(Canvas g) {
        for (int x = 0; x < 220; x++) {
            for (int y = 105; y < 120; y++) {
                if (g.target.getRGB(x, y) == 0xFFFF0000) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void twoUpsMakeThreeAndBuySendsTheItemAndQuantity() throws Exception {
        GamePanel3 panel = new GamePanel3(new ScreenStack(), sword, (byte) 0);
        // Two presses of button 1002 raise the quantity from 1 to 3; with count 500 acting as the
        // unit price, the total is 3 × 500 = 1500.
        click(panel, button(panel, 1002));
        click(panel, button(panel, 1002));
        assertEquals("3", panel.quantityField.getText());
        panel.update();
        assertEquals(1500, panel.totalPrice);
        assertEquals("2000", panel.label);
        click(panel, button(panel, 1003));
        // The packet carries the item id 7 first, then the quantity 3.
        Packet sent = nextSent();
        assertEquals(121, sent.type);
        assertEquals(7, sent.readInt());
        assertEquals(3, sent.readInt());
    }

    @Test
    public void tooLittleBalanceBlinksTheWarningAndSendsNothing() throws Exception {
        Player.getSelf().money = 1000;
        GamePanel3 panel = new GamePanel3(new ScreenStack(), sword, (byte) 0);
        // Worked: 3 × 500 = 1500 is more than the 1000 held, so the panel is not affordable, and
        // buying only sets warningTicks to 50.
        panel.quantityField.setCount(3);
        panel.update();
        assertFalse(panel.canAfford);
        click(panel, button(panel, 1003));
        assertEquals(50, panel.warningTicks);
        assertNothingSent();
        Canvas hidden = new Canvas(220, 155);
        panel.paint(hidden);
        assertFalse(hasRed(hidden)); // 50 % 10 is not past 5
        // Worked: 47 % 10 = 7, which is past 5, so this paint shows the red warning.
        panel.warningTicks = 47;
        Canvas shown = new Canvas(220, 155);
        panel.paint(shown);
        assertTrue(hasRed(shown));
    }

    @Test
    public void theFirstPricedCurrencyPicksTheBalanceAndKindFortyFixesTheQuantity() {
        // With count 0 and count2 at 40, currency 3 is picked and the balance shown is balance2.
        // Since 40 is more than 30, the panel is not affordable. Kind 40 leaves no regions 1001,
        // 1002 or 2, so the quantity cannot change.
        sword.count = 0;
        sword.count2 = 40;
        Player.getSelf().balance2 = 30;
        GamePanel3 panel = new GamePanel3(new ScreenStack(), sword, (byte) 40);
        assertEquals(3, panel.currencyType);
        panel.update();
        assertEquals("30", panel.label);
        assertFalse(panel.canAfford);
        ScreenStack stack = new ScreenStack();
        stack.push(panel);
        for (Object o : panel.hitRegions()) {
            int id = ((HitRegion) o).index;
            assertTrue(id != 1001 && id != 1002 && id != 2);
        }
        // Kind 99 picks currency 7 and shows the special balance instead.
        Player.getSelf().specialBalance = 90;
        GamePanel3 special = new GamePanel3(new ScreenStack(), sword, (byte) 99);
        assertEquals(7, special.currencyType);
        special.update();
        assertEquals("90", special.label);
    }

    @Test
    public void downStopsAtOneAndTheTutorialPointerFollowsTheTotal() {
        sword.count = 1;
        GamePanel3 panel = new GamePanel3(new ScreenStack(), sword, (byte) 0);
        // Button 1001 at quantity 1 leaves it at 1.
        click(panel, button(panel, 1001));
        assertEquals(1, panel.quantityField.getValue());
        // At tutorial step 3 the pointer sits at x + 150 for a total of 1, then moves to x + 75, y
        // + 140 once the quantity is 3.
        Tutorial.getInstance().step = 3;
        panel.update();
        assertEquals(panel.x + 150, GameScreen.getInstance().pointer.x);
        assertTrue(GameScreen.getInstance().pointer.flag);
        panel.quantityField.setCount(3);
        panel.update();
        assertEquals(panel.x + 75, GameScreen.getInstance().pointer.x); // a total of 3 and up
        assertEquals(panel.y + 140, GameScreen.getInstance().pointer.y);
    }

    @Test
    public void aTapOnTheSlotShowsTheItemsName() {
        GamePanel3 panel = new GamePanel3(new ScreenStack(), sword, (byte) 0);
        // A tap 24 px into the panel hits the item slot, pushes itemMenu showing the template name
        // and marks the slot selected.
        clickAt(panel, 9 + 15, 9 + 15);
        assertSame(panel.itemMenu, panel.context.top());
        assertEquals("Kiếm", panel.itemMenu.text);
        assertTrue(panel.slotSelected);
    }
}
