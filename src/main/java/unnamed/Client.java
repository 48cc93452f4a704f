package unnamed;

public class Client extends Dialog {
    public static Client instance;
    public String firstText;
    public String thirdText;
    public int contentX;
    public int contentY;
    public TextField firstField;
    public TextField secondField;
    public TextField thirdField;

    public Client(ComponentStack stack) {
        this.stack = stack;
        // Each new dialog replaces the shared instance that getInstance returns.
        instance = this;
        setSize(210, 147);
        contentX = 68;
        contentY = 35;
        (firstField = addTextField(74, 34, 124, "", this, 0)).maxLength = 16;
        secondField = addTextField(74, 60, 124, "", this, 1);
        thirdField = addTextField(74, 86, 124, "", this, 1);
        // button id 1002 submits the form
        addButton(Labels.submit, 1002);
    }

    public static Client getInstance() {
        return instance;
    }

    @Override
    public void onClick(Bounds source, int mouseX, int mouseY) {
        if (source.id == 1002) {
            stack.pop();
            stack.pop();
            // Both texts must be captured before buildPacket runs, because it writes these fields
            // rather than reading the first and third text fields itself.
            firstText = firstField.getText();
            thirdText = thirdField.getText();
            Activity.begin();
            Packet packet = null;
            try {
                packet = buildPacket();
                packet.send();
            } catch (Exception e) {
                ErrorLog.report(e);
            } finally {
                // The packet is closed whether send succeeded or threw.
                if (packet != null) {
                    packet.close();
                }
            }
        }
    }

    @Override
    public void render(Canvas canvas) {
        drawFrame(canvas, frameX, frameY, frameWidth, frameHeight, Labels.title, (byte) 2, true);
        // With contentY at 35, the three labels sit at y 45, 70 and 95.
        TextDrawer.drawString(TextDrawer.defaultFont, canvas, Labels.fieldLabels[0], 15, contentY + 10, 0, -1);
        TextDrawer.drawString(TextDrawer.defaultFont, canvas, Labels.secondFieldLabel, 15, contentY + 25 + 10, 0, -1);
        TextDrawer.drawString(TextDrawer.defaultFont, canvas, Labels.thirdFieldLabel, 15, contentY + 50 + 10, 0, -1);
    }

    @Override
    public void tick() {}

    public final Packet buildPacket() {
        Packet packet = null;
        try {
            // Values are written in a fixed order: first, second and third text, then user id,
            // then token.
            packet = Packet.create((byte) -124);
            packet.writeString(firstText);
            packet.writeString(secondField.getText());
            packet.writeString(thirdText);
            packet.writeValue(Session.getInstance().userId);
            packet.writeValue(Session.getInstance().token);
        } catch (Exception e) {
            // A failure after create returns the partly written packet, and a failure in create
            // returns null.
            ErrorLog.report(e);
        }
        return packet;
    }

    @Override
    public void onMessage(int type, Object data,
            Buffer2 buffer) {}
}
