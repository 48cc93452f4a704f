package unnamed;

import javax.swing.JDialog;

/**
 * Both static fields start null and are shared by every user of the class.
 */
public class Dialogs {
	public static Theme defaultTheme;
	public static JDialog dialog;
}
