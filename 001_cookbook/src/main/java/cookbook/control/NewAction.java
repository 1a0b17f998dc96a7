package cookbook.control;

import cookbook.model.CookbookManager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Class <code>NewAction</code> clears all content to start a new recipe.
 * @see cookbook
 * @see cookbook.control
 *
 */
public class NewAction extends AbstractAction {

	/**
	 * Constructor for this class.
	 * @param label Label for this generic action.
	 */
	public NewAction(String label) {
		// Instantiates AbstractAction with the label.
		super(label);
		
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		
		CookbookManager manager = CookbookManager.getCookbookManager();

		// Everything is cleared right away, with no confirmation.
		manager.deleteAllContent();			
	}

}
