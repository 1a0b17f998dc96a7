package cookbook.control;

import cookbook.LanguageContent;
import cookbook.model.CookbookManager;
import cookbook.view.UtilityClass;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

/**
 * Class <code>SaveAction</code> saves the shown recipe under its name after confirmation.
 * @see cookbook
 * @see cookbook.control
 *
 */
public class SaveAction extends AbstractAction {

	/**
	 * Constructor for this class.
	 * @param label Label for this generic action.
	 */
	public SaveAction(String label) {
		// Instantiates AbstractAction with the label.
		super(label);
		
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		CookbookManager manager = CookbookManager.getCookbookManager();
		
		// The name names the file, so it must be given and valid as a file name.
		String recipeName = manager.getRDescription().getName();
		
		if(recipeName == null || recipeName.trim().isEmpty()){
			
			JOptionPane.showMessageDialog(UtilityClass.getActiveFrame(),
					LanguageContent.recipe_dialog_save_noname,
					LanguageContent.recipe_dialog_title,
					JOptionPane.INFORMATION_MESSAGE);
			
		}else if(!UtilityClass.isValidRecipeName(recipeName)){
			
			JOptionPane.showMessageDialog(UtilityClass.getActiveFrame(),
					LanguageContent.recipe_dialog_invalid_input,
					LanguageContent.recipe_dialog_title,
					JOptionPane.INFORMATION_MESSAGE);
			
		}else{
			
			int result = JOptionPane.showConfirmDialog(
					UtilityClass.getActiveFrame(),
					LanguageContent.recipe_dialog_save_text,
					LanguageContent.recipe_dialog_title,
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE
					);
			
			if(result == JOptionPane.YES_OPTION){
				SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>(){

					@Override
					protected Void doInBackground() throws Exception {
						
						manager.saveFile();
						
						return null;
						
					}
					
				};
				
				worker.execute();
				
			}
			
		}
		
	}

}
