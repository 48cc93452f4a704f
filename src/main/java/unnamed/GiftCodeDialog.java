/*
 * A small dialog takes a gift code typed into a field and submits it. Clicking the item with index
 * 1001 sends the field's text in a packet of type -110. Painting draws the framed background, a
 * label, a centred hint line and then the child components.
 */
package unnamed;

public class GiftCodeDialog extends BackgroundCacheLoader {

    public int titleHeight;
    public int titleY;
    public Button codeField;

    public GiftCodeDialog(ScreenStack stack) {
        super();
        context = stack;

        kind = 2;
        setSize(210, 120);

        codeField = createButton(88, 35, 100, "", this, 0);
        codeField.cornerRadius = 30;
        codeField.setText("");
        // Id 1001 is the index onItemClick checks; with the 210 by 120 size this puts the button
        // at x 70, y 85.
        addButton(width / 2 - 35,height - 35, Texts.buttonText, this, 1001, 15);
    }

    @Override
    public void onEvent(int id, Object data, HitRegion source) {
    }

    @Override
    public void onItemClick(HitRegion item, int x, int y) {
        if (item.index == 1001) {
            // Exceptions from building or sending the packet are caught and ignored, so the dialog
            // stays unchanged.
            try {
                Packet packet = Packet.create((byte) -110);
                packet.writeString(codeField.getText());
                packet.send();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void paint(Canvas canvas) {
        drawBackground(canvas, 0, 0, width, height, "Mã Quà Tặng", (byte) 2, false);
        titleY = 64 + 4;
        // Reset on every paint; titleHeight 26 places the hint at y 71, centred on x 105.
        titleHeight = 26;
        int x = 15;
        TextRenderer.drawString(TextRenderer.defaultFont, canvas, Texts.giftCodeLabel, x, 26 + 20, 0, 0xFFFFFFFF);
        TextRenderer.drawString(TextRenderer.hintFont, canvas, "*Mã quà tặng có thể kiếm được từ Fanpage,Box Zalo cộng đồng*", width / 2, titleHeight + 45, 2, Texts.color("fff700"));
        // the buttons and fields over the dialog
        paintComponents(canvas);
    }

    public void onDismiss() {
    }
}
