package unnamed;

/**
 * The payment step of an automatic top-up: the bank transfer that the player makes outside the
 * program, with the bank account and the QR image address that TopUpScreen.buildQrUrl gives, shown
 * as text and never fetched. Nothing here grants coins: the server credits them once the bank has
 * the transfer. A custom amount (-1) is typed into a coin field.
 */
public class PaymentScreen extends BackgroundCacheLoader {

    public int amount;
    public TopUpScreen topUp;
    public CoinTopUpScreen amountField;

    public PaymentScreen(Context2 context, int amount, TopUpScreen topUp) {
        this.context = context;
        this.amount = amount;
        this.topUp = topUp;
        setSize(300, 170);
        if (amount < 0) {
            addComponent(amountField = new CoinTopUpScreen(100, 35, 100, "", this, 0, 2, 4));
        }
        addButton(Texts.cancelLabel, 1002);
    }

    /** The amount to transfer: the chosen one, or the one typed. */
    public int getAmount() {
        return amountField != null ? amountField.getValue() : amount;
    }

    /** The transfer's note, by which the server finds the player's account. */
    public String transferNote() {
        return "ND" + Session.active.userId;
    }

    @Override
    public void onItemClick(Item3 item, int x, int y) {
        if (item.index == 1002) {
            close();
        }
    }

    @Override
    public void paint(Canvas g) {
        drawBackground(g, 0, 0, width, height, "Chuyển khoản", (byte) 2, false);
        String[] lines = {
            topUp.bankName + " - " + topUp.accountNumber + " - " + topUp.accountHolder,
            "Số tiền: " + Util.formatMoney(Math.max(0, getAmount())) + " - Nội dung: " + transferNote(),
            topUp.buildQrUrl(transferNote(), getAmount())
        };
        int y = amountField != null ? 70 : 45;
        for (String line : lines) {
            for (String part : TextRenderer.wrapText(TextRenderer.hintFont, line, width - 20)) {
                TextRenderer.drawString(TextRenderer.hintFont, g, part, 10, y, 0, -1);
                y += 12;
            }
        }
        // the buttons and fields over the dialog
        paintComponents(g);
    }
}
