/*
 * Tests the Swing prompt a desktop Button opens when tapped with setting 9 at 1: answer taps the
 * field on the event thread, waits up to ten seconds for Dialogs.dialog to show, then types into
 * its text field and presses the button whose label UIManager gives for the key. find searches the
 * component tree depth-first for the first match. Swing work runs through invokeAndWait so the
 * test thread sees finished results.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import org.junit.Test;

/** A tapped text field on the desktop (setting 9 = 1) takes its text from the Swing prompt (run under Xvfb). */
public class PromptDialogTest {

    static <T> T find(Container c, Class<T> type, String text) {
        for (Component child : c.getComponents()) {
            // The cast to AbstractButton happens only when text is given, so a text search must
            // ask for a button type.
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the field, types into the prompt once it shows and presses the button named by key. */
    static void answer(Button field, String typed, String buttonKey) throws Exception {
        ArrConfig.getInstance().data[9] = 1;
        // Cleared so the wait below sees the new dialog and not one left from an earlier call.
        Dialogs.dialog = null;
        SwingUtilities.invokeAndWait(() -> field.onItemClick(null, 0, 0));
        long end = System.currentTimeMillis() + 10000;
        // The dialog can appear after the tap call returns, so it is polled.
        while (Dialogs.dialog == null || !Dialogs.dialog.isShowing()) {
            assertTrue("the prompt shows", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        SwingUtilities.invokeAndWait(() -> {
            assertTrue(Dialogs.dialog.isAlwaysOnTop());
            find(Dialogs.dialog, JTextField.class, null).setText(typed);
            find(Dialogs.dialog, AbstractButton.class, UIManager.getString(buttonKey)).doClick();
        });
        // An empty task queued behind the click lets the event queue finish the click's work
        // before returning.
        SwingUtilities.invokeAndWait(() -> { });
    }

    @Test
    public void okPutsTheTextInTheFieldAndCancelKeepsIt() throws Exception {
        Button field = new Button(0, 0, 100, "abc", null, 1, 0);
        answer(field, "xyz", "OptionPane.okButtonText");
        assertEquals("xyz", field.getText());
        assertFalse(Dialogs.dialog.isShowing());
        // Cancel leaves the earlier "xyz".
        answer(field, "other", "OptionPane.cancelButtonText");
        assertEquals("xyz", field.getText());
    }
}
