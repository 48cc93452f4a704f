package unnamed;

public class GiftCodeDialog extends BaseDialog {

    public int titleHeight;
    public int titleY;
    public Buffer2 submitButton;

    public GiftCodeDialog(ComponentStack stack) {
        super();
        componentStack = stack;

        layoutMode = 2;
        setSize(210, 120);

        submitButton = createButton(88, 35, 100, "", this, 0);
        submitButton.cornerRadius = 30;
        submitButton.setText("");
        // The id 1001 is the one onClick checks, so changing it here stops the code from being
        // sent.
        addButton(dialogWidth / 2 - 35,dialogHeight - 35, Texts.buttonText, this, 1001, 15);
    }

    @Override
    public void onEvent(int id, Object w, Event e) {
    }

    @Override
    public void onClick(Widget w, int x, int y) {
        // Only the confirm button sends; the text field created with id 0 is ignored here.
        if (w.id == 1001) {
            try {
                Packet packet = Packet.create((byte) -110);
                packet.writeString(submitButton.getText());
                packet.send();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        drawFrame(canvas, frameLeft, frameTop, dialogWidth, dialogHeight, "Mã Quà Tặng", (byte) 2, false);
        titleY = 64 + 4;
        titleHeight = 26;
        int x = 15;
        ViewBuilder.addLabel(ViewBuilder.titleStyle, canvas, Texts.titleText, x, 26 + 20, 0, 0xFFFFFFFF);
        // titleHeight is set to 26 just above, so this note is drawn at y 71.
        ViewBuilder.addLabel(ViewBuilder.noteStyle, canvas, "*Mã quà tặng có thể kiếm được từ Fanpage,Box Zalo cộng đồng*", dialogWidth / 2, titleHeight + 45, 2, ColorHelper.fromHex("fff700"));
    }

    @Override
    public void onDismiss() {
    }
}
