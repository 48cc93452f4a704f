/*
 * Shows a modal OK/Cancel prompt with a text field and a gray hint label layered over it, then
 * reports the outcome through the callback. run builds the panel and attaches a document listener
 * that gets the field and label, and a focus listener that gets the field. The dialog is stored in
 * the static Dialogs.dialog before it is shown, so other code can reach it while it is open.
 * After the dialog closes, exactly one of onConfirm, with the field text, or onCancel is called.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.OverlayLayout;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class PromptDialog implements Runnable
{
    public String initialText;
    public String labelText;
    public String dialogTitle;
    public Owner.Callback callback;

    public PromptDialog(String initialText, String labelText, String dialogTitle, Owner.Callback callback)
    {
        this.initialText = initialText;
        this.labelText = labelText;
        this.dialogTitle = dialogTitle;
        this.callback = callback;
    }

    @Override
    public void run()
    {
    JPanel panel = new JPanel(new FlowLayout());

		OverlayPanel overlay = new OverlayPanel(this);
		overlay.setLayout(new OverlayLayout(overlay));
		panel.add(overlay);

		JTextField textField = new JTextField(20);
		textField.setText(initialText);
		textField.setAlignmentX(Component.LEFT_ALIGNMENT);
		overlay.add(textField);

		// Hint label drawn on top of the text field
		JLabel infoLabel = new JLabel(labelText);
		infoLabel.setForeground(Color.GRAY);
       infoLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        // Index 0 makes the label the first child, which Swing paints last, so it appears over the
        // field.
        overlay.add(infoLabel, 0);

		textField.getDocument().addDocumentListener(new TextSyncListener(this, textField, infoLabel));

        JOptionPane choiceDialog = new JOptionPane(
                panel, JOptionPane.QUESTION_MESSAGE, JOptionPane.OK_CANCEL_OPTION, null, null, null);

        choiceDialog.setInitialValue(null);
        choiceDialog.setComponentOrientation(JOptionPane.getRootFrame().getComponentOrientation());
        Border border = textField.getBorder();
        // Copying the field's border insets lines the hint text up with the typed text.
        infoLabel.setBorder(new EmptyBorder(border.getBorderInsets(textField)));
                Dialogs.dialog = choiceDialog.createDialog(null, dialogTitle);
        Dialogs.dialog.setAlwaysOnTop(true);

        choiceDialog.selectInitialValue();

        Dialogs.dialog.addWindowFocusListener(new TextFieldFocusListener(this, textField));
        // The dialog from createDialog is modal, so this call blocks until the user closes it.
        Dialogs.dialog.setVisible(true);
        Dialogs.dialog.dispose();

        Object choice = choiceDialog.getValue();
        // The value is null when the window is closed without a button; anything other than OK
        // counts as a cancel.
        if (choice != null && choice instanceof Integer && ((Integer) choice).intValue() == JOptionPane.OK_OPTION)
        {
            callback.onConfirm(textField.getText());
        }
        else
        {
            callback.onCancel();
        }
    }
    }
