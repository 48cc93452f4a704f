/*
 * Finishes editing the shared currentButton when the grid screen updates. If status is -2, the
 * button is first handed to the session as its pending action. It then takes the screen's
 * container, font and colour and is added to that container. Its value is checked by the validator
 * or clamped to its range. Finally the cached image is released and the button is hidden.
 */
package unnamed;

public class KeyboardEditPart
        extends KeyboardLayout {

    /** Ends the edit: called by KeyboardKeys on enter (1045) or a tap outside the keys (5000). */
    public void finishInput() {

        if (inputResult == -2) {
            Session.active.setPendingAction(buttonItem);
        }

        setScroll(-offset);
        Button currentBtn = buttonItem;
        currentBtn.container = container;
        currentBtn.font = font;
        currentBtn.textColor = textColor;

        // In mode 2 the text is rewritten from getValue, so the text and the value agree before
        // they are checked.
        if (currentBtn.mode == 2) {
            currentBtn.setText(String.valueOf(currentBtn.getValue()));
        }

        prepareInput(buttonItem);
        container.add(buttonItem);

        InputValidator validator = this.validator;
        if (validator != null) {
            validator.update(buttonItem);

        } else {
            // Without a validator the entered value is clamped to the button's range
            Button firstBtn = buttonItem;
            // MIN_VALUE means no lower bound; with minValue 5 and a value of 3, the text becomes
            // "5".
            if (firstBtn.minValue != Integer.MIN_VALUE) {
                int value = firstBtn.getValue();
                Button b = buttonItem;
                if (value < b.minValue) {
                    b.setText("" + buttonItem.minValue);
                }
            }

            Button secondBtn = buttonItem;

            // MAX_VALUE means no upper bound; with maxValue 10 and a value of 12, the text becomes
            // "10".
            if (secondBtn.maxValue != Integer.MAX_VALUE) {
                int value = secondBtn.getValue();
                Button thirdBtn = buttonItem;
                if (value > thirdBtn.maxValue) {
                    thirdBtn.setText("" + buttonItem.maxValue);
                }
            }
        }

        Image image = this.backgroundImage;
        if (image != null) {
            image.clear();
            // Nulling the field means a later update will not dispose the same image again.
            this.backgroundImage = null;
        }

        Button view = buttonItem;
        view.visible = false;

        // Move the button off-screen while the session panel or the cursor refers to it
        if (Session.active.panel != null
                && Session.active.panel.equals(view)) {
            view.setPosition(-200, -200);
            view.enabled = true;
        }

        if (FocusManager.getInstance().cursor != null
                && FocusManager.getInstance().cursor.equals(view)) {
            view.setPosition(-200, -200);
            view.enabled = true;
        }

        // layout is static, so this clears it for every reader of TileGridScreen.layout.
        TileRenderer.currentHolder = null;
        context.remove(this);

        // When busy, the host window is disabled as the last step.
        if (busy) {
            GameContext.frame.setEnabled(false);
        }
    }

    /** Moves the screens under the keyboard up by dy (down when negative). */
    public void setScroll(int dy) {
        for (int i = 0; i < context.screens.size(); i++) {
            BackgroundCacheLoader screen = (BackgroundCacheLoader) context.screens.elementAt(i);
            if (screen != this) {
                screen.setPosition(screen.x, screen.y - dy);
            }
        }
    }

    /** Puts the field back in its place and size, its caret after its text. */
    public void prepareInput(Button field) {
        field.setPosition(savedX, savedY);
        field.setSize(savedWidth, field.height);
        field.startPos = field.getText().length();
    }
}
