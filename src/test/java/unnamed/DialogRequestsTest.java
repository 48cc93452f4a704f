package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import org.junit.Test;

/** The dialogs' requests, as the server stand-in logs them. */
public class DialogRequestsTest extends StandInLog {

    @Test
    public void giftCodeConfirmSendsTheCode() throws Exception {
        // Button 1001 confirms and sends command -110 with the code.
        GiftCodeDialog dialog = new GiftCodeDialog(new ScreenStack());
        dialog.codeField.setText("ABC123");
        click(dialog, button(dialog, 1001));
        Packet sent = nextSent();
        assertEquals(-110, sent.type);
        assertEquals("ABC123", sent.readString());
    }

    /** The wheel's state as the server answers -10 and -11. */
    static Packet wheelAnswer(int command, int target, int selection, int level, int state, int credits) throws IOException {
        // Writes the fields in the order the server's -10 and -11 answers use: target, selection,
        // level, state and credits. Rebuilding the packet from the written bytes lets a reader
        // start at the first field.
        Packet p = new Packet((byte) command);
        p.writeByte(target);
        p.writeShort(selection);
        p.writeByte(level);
        p.writeByte(state);
        p.writeInt(credits);
        return new Packet(p.type, p.buffer.bytes.toByteArray());
    }

    @Test
    public void bossWheelFromThePacketStopsInTheTargetAndReportsIt() throws Exception {
        // The opening packet carries the title, the hint, three ints, a byte, the selection 77 and
        // the target segment 3.
        Packet open = new Packet((byte) 23);
        open.writeString("Boss");
        open.writeString("hint");
        open.writeInt(1852);
        open.writeInt(19482);
        open.writeInt(5896);
        open.writeByte(8);
        open.writeShort(77);
        open.writeByte(3);
        CommandRouter router = new CommandRouter();
        // Registering on a fresh router means onPacket pushes the wheel onto GameContext's current
        // stack.
        SpinWheelPanel.register(router);
        ScreenStack stack = GameContext.getInstance().current;
        router.onPacket(new Packet(open.type, open.buffer.bytes.toByteArray()));
        SpinWheelPanel wheel = (SpinWheelPanel) stack.top();
        assertEquals("Boss", wheel.wheelTitle);
        assertEquals(3, wheel.targetSegment);
        // Up to 5000 updates are allowed for the spin to stop. It must end between 135 and 180
        // degrees, the range of segment 3, with the speed left at 10.
        for (int i = 0; i < 5000 && wheel.spinEnabled; i++) {
            wheel.update();
        }
        assertFalse(wheel.spinEnabled);
        assertTrue(wheel.wheelAngle >= 135 && wheel.wheelAngle <= 180);
        assertEquals(10, wheel.spinSpeed);
        // The stop report repeats command 23 with a 0 byte and the selection 77, and the message
        // log mentions the wheel's title.
        Packet stop = nextSent();
        assertEquals(23, stop.type);
        assertEquals(0, stop.readByteValue());
        assertEquals(77, stop.readShortValue());
        assertTrue(MessageLog.getInstance().messages.lastElement().contains("Boss"));

        // An update right after the stop keeps the wheel. Moving lastSpinMillis back 2000 ms lets
        // the next update remove it.
        wheel.update();
        assertSame(wheel, stack.top());
        wheel.lastSpinMillis -= 2000;
        wheel.update();
        assertNotSame(wheel, stack.top());
    }

    @Test
    public void gamePanelHandsOnNonBlankInputAndGoesBack() {
        ScreenStack stack = new ScreenStack();
        GamePanel panel = new GamePanel(stack, null);
        GameController.input = "old";
        // Input of only spaces leaves GameController.input as it was. Non-blank text replaces it,
        // and button 1002 closes the panel.
        panel.inputField.setText("   ");
        click(panel, button(panel, 1001));
        assertEquals("old", GameController.input);
        panel.inputField.setText("ABC123");
        click(panel, button(panel, 1001));
        assertEquals("ABC123", GameController.input);
        click(panel, button(panel, 1002));
        assertNull(stack.top());
    }

    @Test
    public void clientFormClosesTwoScreensAndSendsItsFieldsWithTheSession() throws Exception {
        ScreenStack stack = new ScreenStack();
        BackgroundCacheLoader below = new BackgroundCacheLoader();
        // Two screens lie under the form. Button 1002 leaves one, so it closes the form and the
        // screen below it.
        stack.push(new BackgroundCacheLoader());
        stack.push(below);
        Client form = new Client(stack);
        assertSame(form, Client.getInstance());
        form.accountField.setText("a");
        form.passwordField.setText("b");
        form.repeatField.setText("c");
        // The session's user id and token follow the three fields, as an int and a long.
        Session.active.userId = 7;
        Session.active.token = 99L;
        click(form, button(form, 1002));
        assertEquals(1, stack.screens.size());
        Packet sent = nextSent();
        assertEquals(-124, sent.type);
        assertEquals("a", sent.readString());
        assertEquals("b", sent.readString());
        assertEquals("c", sent.readString());
        assertEquals(7, sent.readIntValue());
        assertEquals(99L, sent.readLongValue());
    }

    @Test
    public void valueChoiceSendsBothValues() throws Exception {
        TwoNumberDialog panel = new TwoNumberDialog(new ScreenStack());
        panel.exitButton.setText("5");
        // Button 100 sends the number typed into the field first, then 3.
        click(panel, button(panel, 100));
        Packet sent = nextSent();
        assertEquals(-106, sent.type);
        assertEquals(5, sent.readIntValue());
        assertEquals(3, sent.readIntValue());
    }

    @Test
    public void panelScreenSendsItsFieldText() throws Exception {
        PanelScreen panel = new PanelScreen(new ScreenStack());
        panel.button.setText("hello");
        click(panel, button(panel, 100));
        Packet sent = nextSent();
        // The command is 0xa8 cast to a byte, which is negative.
        assertEquals((byte) 0xa8, sent.type);
        assertEquals("hello", sent.readString());
    }

    @Test
    public void screenCanvasSendsTheFieldAsItsCommandAndClearsIt() throws Exception {
        // The command sent is the constructor's 42. Region 190 sends the field and then empties
        // it.
        ScreenCanvas dialog = new ScreenCanvas("Chat", new ScreenStack(), 42);
        dialog.inputField.setText("hello");
        dialog.onItemClick(new HitRegion(190, 0, 0, 1, 1, null, dialog), 0, 0);
        Packet sent = nextSent();
        assertEquals(42, sent.type);
        assertEquals("hello", sent.readString());
        assertEquals("", dialog.inputField.getText());
    }

    @Test
    public void dialogsPaintTheirButtonsOverThemselves() throws Exception {
        ScreenStack stack = new ScreenStack();
        // Each dialog's last component is a Button. The pixel two in from its corner must be one
        // of three fill colours, so the button is drawn over the dialog.
        BackgroundCacheLoader[] dialogs = {new GiftCodeDialog(stack), new Client(stack), new GamePanel(stack, null),
            new TwoNumberDialog(stack), new PanelScreen(stack)};
        for (BackgroundCacheLoader dialog : dialogs) {
            Canvas g = new Canvas(480, 320);
            dialog.paint(g);
            Button button = (Button) dialog.components.lastElement();
            // a button's fill
            int rgb = g.target.getRGB(button.x + 2, button.y + 2);
            assertTrue(dialog.getClass() + " " + Integer.toHexString(rgb), rgb == 0xFF2F6DB5 || rgb == 0xFF808080 || rgb == -1);
        }
    }

    @Test
    public void accountTabsSendRegisterAndChangePassword() throws Exception {
        // The account screen is a singleton whose context is GameContext's current stack.
        AccountMenuScreen account = AccountMenuScreen.getInstance();
        assertSame(GameContext.getInstance().current, account.context);
        account.usernameTextField.setText("abc");
        account.pwdTextField.setText("123");
        account.emailTextField.setText("a@b.vn");
        // Registering sends command 18 with sub-command 0, then the name, password and email.
        click(account, account.registerButton);
        Packet sent = nextSent();
        assertEquals(18, sent.type);
        assertEquals(0, sent.readByteValue());
        assertEquals("abc", sent.readString());
        assertEquals("123", sent.readString());
        assertEquals("a@b.vn", sent.readString());

        HitRegion tab1 = (HitRegion) account.getPages().get(1);
        // Clicking the centre of page 1's region selects tab 1 in the static TabView.selectedTab.
        // The change-password button then sends 18 with sub-command 1.
        clickAt(account, tab1.getCenterX(), tab1.getCenterY());
        assertEquals(1, TabView.selectedTab);
        account.cpUsernameTextField.setText("abc");
        account.cpPwdTextField.setText("123");
        account.newpwdTextField.setText("456");
        click(account, account.changePasswordButton);
        sent = nextSent();
        assertEquals(18, sent.type);
        assertEquals(1, sent.readByteValue());
        assertEquals("abc", sent.readString());
        assertEquals("123", sent.readString());
        assertEquals("456", sent.readString());
    }
}
