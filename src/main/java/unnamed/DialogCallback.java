package unnamed;

/**
 * Puts the text that a prompt (the Swing prompt or the host's) confirms into the text field.
 */
public class DialogCallback implements Owner.Callback {

    public final Button item;

    public DialogCallback(Button item) {
        this.item = item;
    }

    @Override
    public void onConfirm(String text) {
        item.setText(text);
    }

    @Override
    public void onCancel() {
        // the field keeps its text
    }
}
