package unnamed;

import java.util.Vector;

public class MenuScreen3 extends BaseScreen {

    public Layout listener;

    // Amount input
    public CoinTopUpScreen selectedButton;

    public MenuScreen3(ComponentStack stack, Layout listener) {
        this.screenType = 2;
        this.stack = stack;
        this.listener = listener;
        this.active = false;
        // Set size
        resize(180, 137);

        selectedButton = new CoinTopUpScreen(10, 45, 100, "", this, 0, 2, 0);
        selectedButton.state = 9;

        addComponent(selectedButton);

        // Action buttons
        addLabel(26, height - 35, Texts.confirmLabel, this, 1001, -8);
        // Ids 1001 and 1002 are the cases handled in onItemAction. Both buttons sit 35 above the
        // bottom edge, at y 102 for height 137.
        addLabel(width - 86, height - 35, Texts.cancelLabel, this, 1002, -8);

    }

    @Override
    public Vector createItems() {
        super.createItems();
        Vector items = new Vector();
        items.addElement(new Bounds(0, 0, 0, width, height, itemIcon, this));
        return items;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onItemAction(Bounds item, int totalWidth, int totalHeight) {
        boolean actionHandled = false;

        switch (item.id) {
            case 1001:
                // Zero and negative amounts are rejected first, so a confirm can never raise the
                // wallet balance or lower the listener's value.
                if (selectedButton.getValue() <= 0) {
                    App.getInstance().mainStack.setLabel(Texts.invalidAmountMessage, -65536);
                } else if (selectedButton.getValue() <= Wallet.getInstance().balance) {
                    // Move the entered amount from the wallet to the listener
                    Wallet.getInstance().balance -= selectedButton.getValue();
                    // This runs only after the amount was checked against the balance, so with an
                    // unchanged value the wallet stays at or above zero.
                    listener.value += selectedButton.getValue();
                    actionHandled = true;
                } else {
                    App.getInstance().mainStack.setLabel(Texts.insufficientFundsMessage, -65536);
                }
                break;
            case 1002:
                actionHandled = true;
                break;
        }

        // Only a successful confirm or a cancel refreshes the items. A rejected amount leaves the
        // screen as it is, with the message shown.
        if (actionHandled) {
            refreshItems();
        }
    }

    @Override
    public void onEvent(int eventType, Object data, Widget sender) {
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        // Draw the panel background
        drawRect(canvas, 0, 0, width, height, 80, 55, 56);

        Graphics.drawText(Graphics.defaultFont, canvas, Texts.footerText, 10, 30, 0, -1, 0xFF000000);
    }
}
