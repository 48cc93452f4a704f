/*
 * Builds TopUpScreen in its two forms on a ScreenStack and checks what it sends, using the packet
 * capture inherited from StandInLog. The transfer form sends the target name and the typed amount.
 * The packet form reads a float scale and three strings, lays out six amount boxes that each open
 * a PaymentScreen, and builds a QR address from the account details. A packet with no data leaves
 * the defaults in place.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** TopUpScreen: the transfer form (-98) and the automatic top-up built from a packet. */
public class TopUpTest extends StandInLog {

    @Test
    public void transferSendsTheTargetAndTheAmount() throws Exception {
        ScreenStack stack = new ScreenStack();
        TopUpScreen form = new TopUpScreen(stack, "bob");
        stack.push(form);
        form.amountField.setText("500");
        // Clicking button 100 sends a packet of type -98 holding the target string and then the
        // amount as an int; the form stays on top.
        click(form, button(form, 100));
        Packet sent = nextSent();
        assertEquals(-98, sent.type);
        assertEquals("bob", sent.readString());
        assertEquals(500, sent.readIntValue());
        assertSame(form, stack.top());
        // Painting after the send only needs to complete without an exception.
        form.paint(new Canvas(480, 320));
    }

    static TopUpScreen topUp(ScreenStack stack) throws Exception {
        // Writes the fields in the order the constructor reads them: the float scale, then holder,
        // account number and bank.
        Packet p = new Packet((byte) 0);
        p.buffer.out.writeFloat(1.5f);
        p.writeString("TRAN VAN B");
        p.writeString("987");
        p.writeString("ACB");
        // The packet is rebuilt from its written bytes, so the screen reads from the start.
        TopUpScreen screen = new TopUpScreen(stack, new Packet(p.type, p.buffer.bytes.toByteArray()));
        stack.push(screen);
        return screen;
    }

    @Test
    public void topUpReadsItsPacketAndEachBoxOpensThePaymentStep() throws Exception {
        Player.getSelf().money = 100;
        ScreenStack stack = new ScreenStack();
        TopUpScreen screen = topUp(stack);
        assertEquals(1.5f, screen.scale, 0f);
        assertEquals("TRAN VAN B", screen.accountHolder);
        assertEquals("ACB", screen.bankName);
        assertEquals(6, screen.createItems().size());
        screen.paint(new Canvas(480, 320));
        // the first box: 10K, centred at 22% of the width
        clickAt(screen, screen.percent(screen.width, 22), 75);
        PaymentScreen pay = (PaymentScreen) stack.top();
        // The first box has a fixed amount of 10000 and no input field, while the box at 77%
        // width, y 135, gives amount -1 with an editable field.
        assertEquals(10000, pay.amount);
        assertNull(pay.amountField);
        pay.close();
        clickAt(screen, screen.percent(screen.width, 77), 135);
        pay = (PaymentScreen) stack.top();
        assertEquals(-1, pay.amount);
        assertNotNull(pay.amountField);
        // paid outside the program: nothing is sent, nothing granted
        assertEquals(100, Player.getSelf().money);
        assertNothingSent();
    }

    @Test
    public void qrAddressIsBuiltFromTheAccountAndNotFetched() throws Exception {
        TopUpScreen screen = topUp(new ScreenStack());
        // The address is built from the bank, account number, note, amount and the holder's name
        // with spaces encoded as %20; it is only built as text, not requested.
        assertEquals("https://img.vietqr.io/image/ACB-987-qr_only.png?&addInfo=ND1&amount=100000&accountName=TRAN%20VAN%20B",
            screen.buildQrUrl("ND1", 100000));
    }

    @Test
    public void aShortPacketKeepsTheDefaultsNotRead() throws Exception {
        // A packet with no bytes leaves scale 1 and the default holder and bank.
        TopUpScreen screen = new TopUpScreen(new ScreenStack(), new Packet((byte) 0, new byte[0]));
        assertEquals(1f, screen.scale, 0f);
        assertEquals("NGUYEN VAN A", screen.accountHolder);
        assertEquals("BIDV", screen.bankName);
    }
}
