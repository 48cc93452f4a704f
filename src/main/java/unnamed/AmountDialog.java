package unnamed;

import java.util.Vector;

public class AmountDialog extends BackgroundCacheLoader {

    public AmountHolder listener;

    // Amount input
    public CoinAmountField amountField;

    public AmountDialog(ScreenStack stack, AmountHolder listener) {
        this.kind = 2;
        this.context = stack;
        this.listener = listener;
        this.flag = false;
        // Set size
        setSize(180, 137);

        amountField = new CoinAmountField(10, 45, 100, "", this, 0, 2, 0);
        amountField.style = 9;

        addComponent(amountField);

        // Action buttons
        addButton(26, height - 35, Texts.confirmLabel, this, 1001, -8);
        // Ids 1001 and 1002 are the cases handled in onItemAction. Both buttons sit 35 above the
        // bottom edge, at y 102 for height 137.
        addButton(width - 86, height - 35, Texts.cancelLabel, this, 1002, -8);

    }

    @Override
    public Vector createItems() {
        super.createItems();
        Vector items = new Vector();
        items.addElement(new HitRegion(0, 0, 0, width, height, null, this));
        return items;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onItemClick(HitRegion item, int totalWidth, int totalHeight) {
        boolean actionHandled = false;

        switch (item.index) {
            case 1001:
                // Zero and negative amounts are rejected first, so a confirm can never raise the
                // wallet balance or lower the listener's value.
                if (amountField.getValue() <= 0) {
                    GameContext.getInstance().current.showMessage(Texts.invalidAmountMessage, -65536);
                } else if (amountField.getValue() <= Player.getSelf().money) {
                    // Move the entered amount from the wallet to the listener
                    Player.getSelf().money -= amountField.getValue();
                    // This runs only after the amount was checked against the balance, so with an
                    // unchanged value the wallet stays at or above zero.
                    listener.value += amountField.getValue();
                    actionHandled = true;
                } else {
                    GameContext.getInstance().current.showMessage(Texts.insufficientFundsMessage, -65536);
                }
                break;
            case 1002:
                actionHandled = true;
                break;
        }

        // Only a successful confirm or a cancel closes the dialog. A rejected amount leaves the
        // screen as it is, with the message shown.
        if (actionHandled) {
            close();
        }
    }

    @Override
    public void onEvent(int id, Object data, HitRegion source) {
    }

    @Override
    public void paint(Canvas canvas) {
        // Draw the panel background
        drawPanel(canvas, 0, 0, width, height, 80, 55, 56);

        TextRenderer.drawString(TextRenderer.defaultFont, canvas, Texts.amountPrompt, 10, 30, 0, -1, 0xFF000000);
        // the field and the buttons over the dialog
        paintComponents(canvas);
    }
}
