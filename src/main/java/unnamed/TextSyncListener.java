/*
 * Keeps a hint label in step with a text field: insertions and removals both go through
 * changedUpdate, which recomputes the label's visibility from the field's whole current text.
 */
package unnamed;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Shows the prompt's hint label only while its text field is empty.
 */
public class TextSyncListener implements DocumentListener {

    public final PromptDialog dialog;
    public final JTextField field;
    public final JLabel hint;

    public TextSyncListener(PromptDialog dialog, JTextField field, JLabel hint) {
        this.dialog = dialog;
        this.field = field;
        this.hint = hint;
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        // Delegating means every edit triggers the same emptiness check.
        changedUpdate(e);
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        changedUpdate(e);
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        // This reads the field, not the event's document, so the listener belongs on the field's
        // own document. For example, typing "a" hides the hint and deleting it shows the hint
        // again.
        hint.setVisible(field.getText().isEmpty());
    }
}
