package unnamed;

import java.util.Vector;

public class TopUpScreen extends Screen {
    public String title;

    public CoinTopUpScreen coinTopUp;

    public TopUpScreen(ComponentStack stack, String title) {
        this.title = title;
        this.spacing = 2;
        this.stack = stack;
        this.visible = false;
        this.setPosition(220, 125);
        coinTopUp = new CoinTopUpScreen(85, 50, 100, "", this, 0, 2, 0);
        coinTopUp.fontSize = 12;
        addComponent(coinTopUp);
        showPanel(Texts.topUpTitle, 100);
    }

    @Override
    public Vector createItems() {
        super.createItems();
        Vector result = new Vector();
        result.addElement(new Bounds(0, 0, 0, labelCoins, labelAmount, labelBonus, this));
        return result;
    }

    @Override
    public void onItemSelected(Bounds item, int x, int y) {
        try {
            // Only action 100 sends a request; it is the same code passed to showPanel in the
            // constructor.
            if (item.action == 100) {
                // Send the top-up request with the title and the entered value
                try {
                    // Title is written before the entered value, so reordering these writes
                    // changes the packet layout.
                    Packet pk = Packet.create((byte) -98);
                    pk.writeString(title);
                    pk.write(coinTopUp.getValue());
                    pk.flush();
                } catch (Exception ee) {
                    // A failure while building or sending shows an error instead of closing the
                    // screen.
                    Game.getInstance().status.showError(Texts.topUpFailed, -1);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void drawItems(Canvas canvas) {
        drawPanel(canvas, 0, 0, labelCoins, labelAmount, 80, 55, 56);

        // Labels are drawn at x 80 and values at x 85, on rows 18 apart (20, 38, 56).
        TextRenderer.drawString(TextRenderer.defaultFont, canvas, Texts.nameLabel, 80, 20, 1, -1, 0xFF000000);
        TextRenderer.drawString(TextRenderer.defaultFont, canvas, title, 85, 20, 0, -1, 0xFF000000);
        TextRenderer.drawString(TextRenderer.defaultFont, canvas, Texts.rateLabel, 80, 38, 1, -1, 0xFF000000);
        TextRenderer.drawString(TextRenderer.defaultFont, canvas, "1%", 85, 38, 0, 0xFFD0D9DE, 0xFF000000);
        TextUtil.drawText(canvas, 85, 38, "1%", (byte) 0);
        TextRenderer.drawString(TextRenderer.defaultFont, canvas, Texts.amountLabel, 80, 56, 1, -1, 0xFF000000);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onEvent(int event, Object data, EventSource source) {
    }
}
