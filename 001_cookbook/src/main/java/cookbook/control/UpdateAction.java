/*
 * Asks the user to confirm an update, then starts the updater jar as a separate Java process and
 * exits this application.
 */
package cookbook.control;

import cookbook.CookbookConstants;
import cookbook.LanguageContent;
import cookbook.view.UtilityClass;

import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

public class UpdateAction extends AbstractAction {
	public UpdateAction(String label){
		super(label);
		
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		int result = JOptionPane.showConfirmDialog(
				UtilityClass.getActiveFrame(),
				LanguageContent.update_start_confirm,
				LanguageContent.recipe_dialog_title,
				JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE
				);
		
		if(result == JOptionPane.YES_OPTION){
			try {
				new ProcessBuilder(
						"java",
						"-jar",
						CookbookConstants.UPDATER_JAR_PATH).start();
				
				// Exit comes only after the start call returns, so a launch that throws leaves the
				// application open.
				System.exit(0);
				
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
		
		
	}
}
