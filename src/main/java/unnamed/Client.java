/*
 * A three-field dialog whose submit button pops two screens off the stack, then sends the account
 * text, password and repeat entries with the active session's user id and token in one packet. The
 * constructor stores the instance statically and lays out the fields. Submit copies field text
 * into accountText and repeatText before buildPacket reads them.
 */
package unnamed;

public class Client extends BackgroundCacheLoader {
    public static Client instance;
    public String accountText;
    public String repeatText;
    public int contentX;
    public int contentY;
    public Button accountField;
    public Button passwordField;
    public Button repeatField;

    public Client(ScreenStack stack) {
        this.context = stack;
        instance = this;
        setSize(210, 147);
        contentX = 68;
        contentY = 35;
        (accountField = createButton(74, 34, 124, "", this, 0)).maxLength = 16;
        passwordField = createButton(74, 60, 124, "", this, 1);
        repeatField = createButton(74, 86, 124, "", this, 1);
        // button id 1002 submits the form
        addButton(Labels.submit, 1002);
    }

    public static Client getInstance() {
        return instance;
    }

    @Override
    public void onItemClick(HitRegion source, int mouseX, int mouseY) {
        if (source.index == 1002) {
            // Called twice, so the two topmost screens are removed before sending.
            context.remove(context.top());
            context.remove(context.top());
            // These copies must be taken before buildPacket, which reads them; the password is
            // read straight from its field instead.
            accountText = accountField.getText();
            repeatText = repeatField.getText();
            Packet packet = null;
            try {
                packet = buildPacket();
                packet.send();
            } catch (Exception e) {
                Log.error(e);
            } finally {
                // Runs whether sending succeeded or threw; a null packet, from a failed build, is
                // skipped.
                if (packet != null) {
                    packet.close();
                }
            }
        }
    }

    @Override
    public void paint(Canvas canvas) {
        drawBackground(canvas, 0, 0, width, height, Labels.title, (byte) 2, true);
        // With contentY 35, labels land at y 45, 70 and 95.
        TextDrawer.drawString(TextDrawer.defaultFont, canvas, Labels.fieldLabels[0], 15, contentY + 10, 0, -1);
        TextDrawer.drawString(TextDrawer.defaultFont, canvas, Labels.secondFieldLabel, 15, contentY + 25 + 10, 0, -1);
        TextDrawer.drawString(TextDrawer.defaultFont, canvas, Labels.thirdFieldLabel, 15, contentY + 50 + 10, 0, -1);
        // the buttons and fields over the dialog
        paintComponents(canvas);
    }

    @Override
    public void update() {}

    public final Packet buildPacket() {
        Packet packet = null;
        try {
            // Write order is account, password, repeat, user id, token; on an exception it is
            // logged and whatever packet exists, possibly null, is returned.
            packet = Packet.create((byte) -124);
            packet.writeString(accountText);
            packet.writeString(passwordField.getText());
            packet.writeString(repeatText);
            packet.writeValue(Session.active.userId);
            packet.writeLong(Session.active.token);
        } catch (Exception e) {
            Log.error(e);
        }
        return packet;
    }

    @Override
    public void onEvent(int type, Object data,
            HitRegion source) {}
}
