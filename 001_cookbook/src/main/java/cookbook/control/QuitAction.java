package cookbook.control;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Class <code>QuitAction</code> is just used to quit the application.
 * @see cookbook
 * @see cookbook.control
 *
 */
public class QuitAction extends AbstractAction {

	/**
	 * Constructor for this class.
	 * @param label Label for this generic action.
	 */
	public QuitAction(String label) {
		// Instantiates AbstractAction with the label.
		super(label);
		
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		
		// Ends the JVM with status 0 at once. Nothing here asks to save first.
		System.exit(0);
		
	}

}
