/*
 * Builds a tabbed account dialog with register, change-password and forgot-password forms, plus a
 * fourth tab that only shows a message, and turns form button clicks into outgoing packets. The
 * constructor lays out each form's fields and button, registers them under a tab index, then
 * selects tab 0. One lazily created instance is shared through getInstance. paint draws the base
 * dialog, then paintForm adds labels and hints for whichever tab TabView.selectedTab names and
 * paints the components on top. onItemClick maps button ids 1001 to 1003 to packet type 18 with
 * subcodes 0, 1 and 2, each carrying three strings.
 */
package unnamed;

import java.util.Vector;

public class AccountMenuScreen extends TabbedDialog {

    public static Vector menuItems;
    /**
     * Shared dialog returned by getInstance; stays null until the first call creates it.
     */
    public static AccountMenuScreen instance = null;

    // Forgot password form
    public Button forgotUsernameTextField;
    // Register form
    public Button registerButton;
    public Button emailTextField;
    public Button pwdTextField;
    // Change password form
    public Button cpPwdTextField;
    // Forgot password form
    public Button forgotEmailTextField;
    // Change password form
    public Button cpUsernameTextField;
    // Register form
    public Button usernameTextField;
    // Change password form
    public Button newpwdTextField;
    public Button changePasswordButton;
    // Forgot password form
    public Button forgotButton;

    public Vector fieldItems = new Vector();
    public Vector labelItems = new Vector();
    public Vector buttonItems = new Vector();

    static {
        menuItems = new Vector();
    }

    public AccountMenuScreen(ScreenStack c, Packet packet) {
        super(c);
        try {
            ArgumentHolder tabs = new ArgumentHolder(5000);
            // The order of these titles matches the tab indexes passed to addButton: 0 register, 1
            // change password, 2 forgot password; tab 3 gets no components.
            tabs.labels = new String[] {"Đăng ký", "Đổi.MK", "Quên.MK", "Đổi Email"};
            initTitle(tabs, 170, 55, 4);
            initListProvider(250, 216);
            // The forms are built before selectTab(0), so tab 0 already holds its fields when it
            // is first selected.
            initRegisterForm();
            initChangePasswordForm();
            initForgotPasswordForm();
            selectTab(0);
        }
        catch (Exception e) {
            // Any exception is logged and the constructor still returns normally, so the steps
            // after the failing one may not have run.
            Log.error(e);
        }
    }

    public static AccountMenuScreen getInstance() {
        if (instance == null) {
            // Built on the current screen stack with a null packet; every later call returns this
            // same object with the same field objects.
            instance = new AccountMenuScreen(GameContext.getInstance().current, null);
        }
        return instance;
    }

    // Tab 0; the last argument of createField is the input mode (1 = password)
    public final void initRegisterForm() {
        //Username
        usernameTextField = createField(width / 2 - 35, (int) (height * 0.25), 100, "Nhập tài khoản", this, 0);
        //Password
        pwdTextField = createField(width / 2 - 35, (int) (height * 0.25) + 25, 100, "Nhập mật khẩu", this, 1);
        //Email
        emailTextField = createField(width / 2 - 35, (int) (height * 0.25) + 25 + 25, 100, "Nhập email", this, 0);
        // Layout example: with a width of 250 and a height of 216, the three fields sit at x 90
        // and y 54, 79 and 104, and the button's y is (int)(216*0.65) = 140; a 100-wide field puts
        // the button's x at 90 + 50 - 50 = 90.
        Button t = usernameTextField;
        // Id 1001 is the value onItemClick matches to send the register request.
        registerButton = createButton(t.x + t.width / 2 - 50, (int) (height * 0.65), "Đăng Ký", this, 1001, 13);
        // The second argument is the tab index that owns the component; all four register widgets
        // go to tab 0.
        addButton(usernameTextField, 0);
        addButton(pwdTextField, 0);
        addButton(emailTextField, 0);
        addButton(registerButton, 0);
    }

    @Override
    public Vector createItems() {
        Vector vector = super.getPages();
        return vector;
    }

    @Override
    public void onItemClick(HitRegion item, int kc, int keycode) {
        System.out.println(item + " " + kc + " " + keycode);
        // The base handling runs first for every clicked item, including items whose index matches
        // no case below.
        super.onItemSelected(item, kc, keycode);
        // These cases match the ids given to createButton in the three init methods.
        switch (item.index) {
            case 1001: {
                String username = usernameTextField.getText();
                String password = pwdTextField.getText();
                String email = emailTextField.getText();
                try {
                    // Register request: type 18, subcode 0, then username, password and email in
                    // that order; the text is sent as typed, with no check here.
                    Packet packet = Packet.create((byte)18, (byte)0);
                    packet.writeString(username);
                    packet.writeString(password);
                    packet.writeString(email);
                    packet.send();
                }
                catch (Exception e) {
                    Log.error(e);
                }
                break;
            }
            case 1002: {
                String username = cpUsernameTextField.getText();
                String password = cpPwdTextField.getText();
                String npassword = newpwdTextField.getText();
                try {
                    // Change-password request: subcode 1 carries username, current password and
                    // new password.
                    Packet packet = Packet.create((byte)18, (byte)1);
                    packet.writeString(username);
                    packet.writeString(password);
                    packet.writeString(npassword);
                    packet.send();
                }
                catch (Exception e) {
                    Log.error(e);
                }
                break;
            }
            case 1003: {
                String username = forgotUsernameTextField.getText();
                String email = forgotEmailTextField.getText();
                try {
                    // Forgot-password request: subcode 2; the user supplies only two fields.
                    Packet packet = Packet.create((byte)18, (byte)2);
                    packet.writeString(username);
                    // A fixed literal fills the middle slot, so the packet still carries three
                    // strings after its header, as the other two requests do.
                    packet.writeString("SOME_THING_.._I_DON'T_KNOW");
                    packet.writeString(email);
                    packet.send();
                    // The break in both the try and the catch leaves the switch whether or not
                    // sending fails.
                    break;
                }
                catch (Exception e) {
                    Log.error(e);
                    break;
                }
            }
        }
    }

    // Tab 2
    public final void initForgotPasswordForm() {
        //Username
        forgotUsernameTextField = createField(width / 2 - 35, (int) (height * 0.25), 100, "Nhập tài khoản", this, 0);
        //Email
        forgotEmailTextField = createField(width / 2 - 35, (int) (height * 0.25) + 25, 100, "Nhập email", this, 0);
        Button t = forgotUsernameTextField;
        // Id 1003 routes this button to the forgot-password case in onItemClick.
        forgotButton = createButton(t.x + t.width / 2 - 50, (int) (height * 0.65), "Quên mật khẩu", this, 1003, 13);
        addButton(forgotUsernameTextField, 2);
        addButton(forgotEmailTextField, 2);
        addButton(forgotButton, 2);
    }

    // Draws the labels and hints of the selected tab
    public final void paintForm(Canvas g) {
        drawFrame(g, 9, getTitleHeight() + 5, width - 8 - 10, getContentHeight() - 10, 4, 55, 56);
        // A static tab index chooses the branch; a value outside 0 to 3 draws only the frame and
        // the components.
        int tab = TabView.selectedTab;
        int align;
        Font font;
        String text;
        int x;
        int y;
        int color;
        if (tab == 0) {
            Font font1 = Font.labelFont;
            // The label ends 5 px left of its field: with the field at x 90 and a label 60 px
            // wide, the label starts at 25; every label and hint is drawn 10 px below its field's
            // top.
            int labelX = usernameTextField.x - (Font.getWidth(font1, "Tài khoản:") + 5);
            int labelY = usernameTextField.y + 10;
            align = 0;
            Font.drawString(font1, g, "Tài khoản:", labelX, labelY, 0, -2560, -16742145);
            Font font2 = Font.labelFont;
            Font.drawString(font2, g, "Mật khẩu:",
                    pwdTextField.x - (Font.getWidth(font2, "Mật khẩu:") + 5),
                    pwdTextField.y + 10, 0, -2560, -16742145);
            Font font3 = Font.labelFont;
            Font.drawString(font3, g, "Nhập email:",
                    emailTextField.x - (Font.getWidth(font3, "Nhập email:") + 5),
                    emailTextField.y + 10, 0, -2560, -16742145);
            Font font4 = Font.hintFont;
            Button firstField = usernameTextField;
            // The hints start at field.x + 105, which is 5 px past a field 100 px wide.
            Font.drawString(font4, g, "(a-z,0-9)", firstField.x + 100 + 5, firstField.y + 10, 0, -1, -16742145);
            Font font5 = Font.hintFont;
            Button secondField = pwdTextField;
            Font.drawString(font5, g, "(a-z,0-9)", secondField.x + 100 + 5, secondField.y + 10, 0, -1, -16742145);
            // Each branch routes its last draw through the shared locals font, text, x, y, align
            // and color.
            font = Font.hintFont;
            text = "*(Quan trọng)";
            Button thirdField = emailTextField;
            x = thirdField.x + 100 + 5;
            y = thirdField.y + 10;
            // This hint uses a color value that differs from the -1 used by the other hints.
            color = -65536;
            Font.drawString(font, g, text, x, y, align, color, -16742145);
        } else if (tab == 1) {
            Font font1 = Font.labelFont;
            int labelX = cpUsernameTextField.x - (Font.getWidth(font1, "Tài khoản:") + 5);
            int labelY = cpUsernameTextField.y + 10;
            align = 0;
            Font.drawString(font1, g, "Tài khoản:", labelX, labelY, 0, -2560, -16742145);
            Font font2 = Font.labelFont;
            Font.drawString(font2, g, "Mật khẩu:",
                    cpPwdTextField.x - (Font.getWidth(font2, "Mật khẩu:") + 5),
                    cpPwdTextField.y + 10, 0, -2560, -16742145);
            Font font3 = Font.labelFont;
            Font.drawString(font3, g, "Mật khẩu mới:",
                    newpwdTextField.x - (Font.getWidth(font3, "Mật khẩu mới:") + 5),
                    newpwdTextField.y + 10, 0, -2560, -16742145);
            Font font4 = Font.hintFont;
            Button firstField = cpUsernameTextField;
            int hintX = firstField.x + 100 + 5;
            int hintY = firstField.y + 10;
            color = -1;
            Font.drawString(font4, g, "(a-z,0-9)", hintX, hintY, 0, -1, -16742145);
            Font font5 = Font.hintFont;
            Button secondField = cpPwdTextField;
            Font.drawString(font5, g, "(a-z,0-9)", secondField.x + 100 + 5, secondField.y + 10, 0, -1, -16742145);
            font = Font.hintFont;
            text = "(a-z,0-9)";
            Button thirdField = newpwdTextField;
            x = thirdField.x + 100 + 5;
            y = thirdField.y + 10;
            Font.drawString(font, g, text, x, y, align, color, -16742145);
        } else if (tab == 2) {
            Font font1 = Font.labelFont;
            // The forgot-password fields are created at the same coordinates as the
            // change-password fields, so positions read from cpUsernameTextField land on the tab 2
            // fields.
            int labelX = cpUsernameTextField.x - (Font.getWidth(font1, "Tài khoản:") + 5);
            int labelY = cpUsernameTextField.y + 10;
            align = 0;
            Font.drawString(font1, g, "Tài khoản:", labelX, labelY, 0, -2560, -16742145);
            Font font2 = Font.labelFont;
            // All fields are created with the same x, width / 2 - 35, so newpwdTextField.x lines
            // up with the email field; the y comes from forgotEmailTextField.
            Font.drawString(font2, g, "Email:",
                    newpwdTextField.x - (Font.getWidth(font2, "Email:") + 5),
                    forgotEmailTextField.y + 10, 0, -2560, -16742145);
            font = Font.hintFont;
            text = "(a-z,0-9)";
            Button firstField = cpUsernameTextField;
            x = firstField.x + 100 + 5;
            y = firstField.y + 10;
            color = -1;
            Font.drawString(font, g, text, x, y, align, color, -16742145);
        } else if (tab == 3) {
            font = Font.messageFont;
            text = "Lười làm from qué nên liên hệ Admin để đổi email nhá.";
            // With align 2 the message is placed at the dialog's midpoint, the only tab 3 content
            // besides the frame.
            x = width / 2;
            y = height / 2;
            align = 2;
            color = -2560;
            Font.drawString(font, g, text, x, y, align, color, -16742145);
        }
        // The components are painted last, so the fields and buttons sit over the frame and the
        // labels.
        paintComponents(g);
    }

    // Tab 1
    public final void initChangePasswordForm() {
        //Username
        cpUsernameTextField = createField(width / 2 - 35, (int) (height * 0.25), 100, "Nhập tài khoản", this, 0);
        //Password
        cpPwdTextField = createField(width / 2 - 35, (int) (height * 0.25) + 25, 100, "Nhập mật khẩu", this, 1);
        //New password
        newpwdTextField = createField(width / 2 - 35, (int) (height * 0.25) + 25 + 25, 100, "Nhập mật khẩu mới", this, 1);
        Button t = cpUsernameTextField;
        // Id 1002 routes this button to the change-password case in onItemClick.
        changePasswordButton = createButton(t.x + t.width / 2 - 50, (int) (height * 0.65), "Đổi mật khẩu", this, 1002, 13);
        // These widgets belong to tab 1 and appear only when that tab is selected.
        addButton(cpUsernameTextField, 1);
        addButton(cpPwdTextField, 1);
        addButton(newpwdTextField, 1);
        addButton(changePasswordButton, 1);
    }

    @Override
    public void paint(Canvas g) {
        // The base dialog paints first, so the form drawing that follows layers on top of it.
        super.paint(g);
        paintForm(g);
    }

    public void onCreate() {
    }

    @Override
    public void onEvent(int i, Object o, HitRegion il) {
        // Events are only printed; no state changes here.
        System.out.println(i + " " + o + " " + il);
    }
}
