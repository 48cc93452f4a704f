package unnamed;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Both static fields start null and are shared by every user of the class.
 */
public class Dialogs {
	public static Theme defaultTheme;
	public static JDialog dialog;

	/** The host's text prompt where the desktop's Swing prompt is not used; a host sets its own. */
	public static Dialogs current = new Dialogs();

	public void show(Owner.Callback callback, String title, String text, String hint) {
		SwingUtilities.invokeLater(new PromptDialog(text, hint, title, callback));
	}
}
