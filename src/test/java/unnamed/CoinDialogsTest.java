/*
 * Opens BetMenu and HudScreen on their own ScreenStacks, types into their coin fields and clicks
 * by button id. The tests then read the packet from nextSent field by field, or read the message
 * box raised on GameContext's current stack.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import org.junit.Test;

/** The dialogs with a coin field (CoinAmountField): bets, amounts, transfers and the top-up. */
public class CoinDialogsTest extends StandInLog {

    /**
     * The bet packet is expected to carry this game id, 7.
     */
    static BetMenu betMenu(ScreenStack stack) {
        GameState game = new GameState();
        game.gameId = 7;
        BetMenu bet = new BetMenu(stack, game);
        stack.push(bet);
        return bet;
    }

    @Test
    public void betSendsTheAmountWithinTheBalance() throws Exception {
        Player.getSelf().money = 500;
        ScreenStack stack = new ScreenStack();
        BetMenu bet = betMenu(stack);
        // 500 equals the balance and is accepted. Packet 122 must carry byte 101, game id 7 and
        // the int 500, and the menu closes.
        bet.amountField.setText("500");
        click(bet, button(bet, 2907));
        Packet sent = nextSent();
        assertEquals(122, sent.type);
        assertEquals(101, sent.readByteValue());
        assertEquals(7, sent.readByteValue());
        assertEquals(500, sent.readIntValue());
        assertNull(stack.top());
    }

    @Test
    public void betOfNothingOrAboveTheBalanceShowsItsMessageAndSendsNothing() throws Exception {
        Player.getSelf().money = 100;
        ScreenStack shown = GameContext.getInstance().current;
        BetMenu bet = betMenu(new ScreenStack());
        // "0" raises Lang.invalidBet in red (-65536), and "101", one over the 100 held, raises the
        // insufficient-balance text. A new BetMenu is opened for each amount, and no packet may go
        // out.
        bet.amountField.setText("0");
        click(bet, button(bet, 2907));
        MenuScreen box = (MenuScreen) shown.top();
        assertEquals(Lang.invalidBet, box.message);
        assertEquals(-65536, box.textColor);
        box.close();
        bet = betMenu(new ScreenStack());
        bet.amountField.setText("101");
        click(bet, button(bet, 2907));
        box = (MenuScreen) shown.top();
        assertEquals("Bạn không đủ bạc để đặt cược", box.message);
        box.close();
        assertNothingSent();
    }

    @Test
    public void exchangeSendsTheCurrencyAndTheTextThenCloses() throws Exception {
        ScreenStack stack = new ScreenStack();
        // Button 100 is expected to send -45 with the byte 1 given here and the typed "500" as a
        // string, then close the screen.
        HudScreen exchange = new HudScreen(stack, (byte) 1, 10, 20, 30, 40);
        stack.push(exchange);
        exchange.coinTopUpScreen.setText("500");
        click(exchange, button(exchange, 100));
        Packet sent = nextSent();
        assertEquals(-45, sent.type);
        assertEquals(1, sent.readByteValue());
        assertEquals("500", sent.readString());
        assertNull(stack.top());
    }
}
