package cookbook.control;

import cookbook.CookbookConstants;
import cookbook.LanguageContent;
import cookbook.view.CookbookRepresentation;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Needs LanguageContent.initializeLabeling to have run. Otherwise info_file_name is null and the
 * path ends in the text "null".
 */
public class InfoDialogAction extends AbstractAction {

	/**
	 * Constructor for this class.
	 * @param label Label for this generic action.
	 */
	public InfoDialogAction(String label) {
		// Instantiates AbstractAction with the label.
		super(label);
		
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// Shows the info dialog with the info file for the given language.
		CookbookRepresentation.getCookbookRepresentation().showInfoDialog(CookbookConstants.INFO_FOLDER + LanguageContent.info_file_name);
	}

}
