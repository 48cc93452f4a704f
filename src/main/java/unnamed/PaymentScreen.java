package unnamed;

/**
 * The payment step of an automatic top-up (TopUpScreen): the amount chosen, or a field to type it
 * (-1), and the bank account to transfer it to. The transfer is made outside the program and
 * nothing here grants coins.
 */
public class PaymentScreen extends BackgroundCacheLoader {

    public int amount;
    public TopUpScreen topUp;
    public CoinAmountField amountField;

    public PaymentScreen(ScreenStack context, int amount, TopUpScreen topUp) {
        this.context = context;
        this.amount = amount;
        this.topUp = topUp;
        setSize(260, 130);
        if (amount < 0) {
            addComponent(amountField = new CoinAmountField(80, 40, 100, "", this, 0, 2, 4));
        }
        addButton(Texts.cancelLabel, 1002);
    }

    @Override
    public void onItemClick(HitRegion item, int x, int y) {
        if (item.index == 1002) {
            close();
        }
    }

    @Override
    public void paint(Canvas g) {
        drawBackground(g, 0, 0, width, height, "Chuyển khoản", (byte) 2, false);
        if (amountField == null) {
            TextRenderer.drawString(TextRenderer.defaultFont, g, "Số tiền: " + Util.formatMoney(amount), 10, 50, 0, -1);
        }
        TextRenderer.drawString(TextRenderer.defaultFont, g, topUp.bankName + " - " + topUp.accountNumber, 10, 66, 0, -1);
        TextRenderer.drawString(TextRenderer.defaultFont, g, topUp.accountHolder, 10, 80, 0, -1);
        // the buttons and fields over the dialog
        paintComponents(g);
    }
}
