/*
 * Drives AmountDialog on its own ScreenStack. Each test sets the player's money, types an amount
 * into amountField and clicks button 1001 through the inherited click and button helpers. A valid
 * amount is expected to move from the money to the holder and pop the dialog. The two rejected
 * amounts are expected to leave the money, the holder and the stack unchanged.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** AmountDialog: an amount moved from the player's money to its holder, checked first. */
public class AmountDialogTest extends StandInLog {

    @Test
    public void confirmMovesTheAmountAndCloses() throws Exception {
        // With 100 held and "30" typed, the checks expect 100 - 30 = 70 left and 30 in the holder.
        Player.getSelf().money = 100;
        ScreenStack stack = new ScreenStack();
        AmountHolder holder = new AmountHolder();
        AmountDialog dialog = new AmountDialog(stack, holder);
        stack.push(dialog);
        dialog.paint(new Canvas(480, 320));
        dialog.amountField.setText("30");
        click(dialog, button(dialog, 1001));
        assertEquals(70, Player.getSelf().money);
        assertEquals(30, holder.value);
        assertNull(stack.top());
        assertNothingSent();
    }

    @Test
    public void nothingOrMoreThanTheMoneyShowsItsMessageAndMovesNothing() throws Exception {
        Player.getSelf().money = 100;
        // The message box is expected on GameContext's current stack, not on the dialog's own
        // stack, so its top is read from there.
        ScreenStack shown = GameContext.getInstance().current;
        ScreenStack stack = new ScreenStack();
        AmountHolder holder = new AmountHolder();
        AmountDialog dialog = new AmountDialog(stack, holder);
        stack.push(dialog);
        // The amounts "0" and "101" (one past the 100 held) are paired by index with the message
        // each must raise. Both boxes use -65536, which is opaque red 0xFFFF0000.
        String[] amounts = {"0", "101"};
        String[] messages = {Texts.invalidAmountMessage, Texts.insufficientFundsMessage};
        for (int i = 0; i < 2; i++) {
            dialog.amountField.setText(amounts[i]);
            click(dialog, button(dialog, 1001));
            MenuScreen box = (MenuScreen) shown.top();
            assertEquals(messages[i], box.message);
            assertEquals(-65536, box.textColor);
            box.close();
        }
        assertEquals(100, Player.getSelf().money);
        assertEquals(0, holder.value);
        assertSame(dialog, stack.top());
        // Button 1002 is expected to close the dialog without moving any money.
        click(dialog, button(dialog, 1002));
        assertNull(stack.top());
    }
}
