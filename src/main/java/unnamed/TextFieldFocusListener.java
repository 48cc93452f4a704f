package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.JTextField;

public class TextFieldFocusListener implements WindowFocusListener {
	public Host host;
	
	public JTextField textField;
	
	/**
	 * Stores both references as given; neither host nor textField is checked for null.
	 */
	public TextFieldFocusListener(Host host, JTextField textField) {
		super();
		
		this.host = host;
		this.textField =  textField;
	}

	@Override
	public void windowGainedFocus(WindowEvent event) {
	}

	@Override
	public void windowLostFocus(WindowEvent event) {
	}
}
