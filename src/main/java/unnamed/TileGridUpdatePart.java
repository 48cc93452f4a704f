/*
 * Finishes editing the shared currentButton when the grid screen updates. If status is -2, the
 * button is first handed to the session as its pending action. It then takes the screen's
 * container, font and colour and is added to that container. Its value is checked by the validator
 * or clamped to its range. Finally the cached image is released and the button is hidden.
 */
package unnamed;

public class TileGridUpdatePart
        extends GridScreen {

    @Override
    public void update() {

        if (status == -2) {
            GameContext.getSession().setPendingAction(currentButton);
        }

        setScroll(-offset);
        ButtonItem currentBtn = currentButton;
        currentBtn.container = container;
        currentBtn.font = font;
        currentBtn.textColor = textColor;

        // In mode 2 the text is rewritten from getValue, so the text and the value agree before
        // they are checked.
        if (currentBtn.mode == 2) {
            currentBtn.setText(String.valueOf(currentBtn.getValue()));
        }

        prepareInput(currentButton);
        container.add(currentButton);

        InputValidator validator = this.validator;
        if (validator != null) {
            validator.validate(currentButton);

        } else {
            // Without a validator the entered value is clamped to the button's range
            ButtonItem firstBtn = currentButton;
            // MIN_VALUE means no lower bound; with minValue 5 and a value of 3, the text becomes
            // "5".
            if (firstBtn.minValue != Integer.MIN_VALUE) {
                int value = firstBtn.getValue();
                ButtonItem b = currentButton;
                if (value < b.minValue) {
                    b.setText("" + currentButton.minValue);
                }
            }

            ButtonItem secondBtn = currentButton;

            // MAX_VALUE means no upper bound; with maxValue 10 and a value of 12, the text becomes
            // "10".
            if (secondBtn.maxValue != Integer.MAX_VALUE) {
                int value = secondBtn.getValue();
                ButtonItem thirdBtn = currentButton;
                if (value > thirdBtn.maxValue) {
                    thirdBtn.setText("" + currentButton.maxValue);
                }
            }
        }

        Image image = this.image;
        if (image != null) {
            image.dispose();
            // Nulling the field means a later update will not dispose the same image again.
            this.image = null;
        }

        ButtonItem view = currentButton;
        view.visible = false;

        // Move the button off-screen while the session panel or the cursor refers to it
        if (GameContext.getSession().panel != null
                && GameContext.getSession().panel.equals(view)) {
            view.moveTo(-200, -200);
            view.setEnabled(true);
        }

        if (FocusManager.getInstance().cursor != null
                && FocusManager.getInstance().cursor.equals(view)) {
            view.moveTo(-200, -200);
            view.setEnabled(true);
        }

        // layout is static, so this clears it for every reader of TileGridScreen.layout.
        TileGridScreen.layout = null;

        // When busy, the host window is disabled as the last step.
        if (busy) {
            HostWindow.current.setEnabled(false);
        }
    }

}
