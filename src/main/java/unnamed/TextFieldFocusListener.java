/*
 * Window focus listener that hands keyboard focus to a text field when its window activates; the
 * host dialog reference is kept alongside.
 */
package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.JTextField;

public class TextFieldFocusListener implements WindowFocusListener {
	public PromptDialog host;
	
	public JTextField textField;
	
	public TextFieldFocusListener(PromptDialog host, JTextField textField) {
		super();
		
		this.host = host;
		this.textField =  textField;
	}

	@Override
	public void windowGainedFocus(WindowEvent event) {
		// The prompt's window takes focus: typing goes to its text field.
		textField.requestFocusInWindow();
	}

	/**
	 * Left empty: focus loss needs no handling here.
	 */
	@Override
	public void windowLostFocus(WindowEvent event) {
	}
}
