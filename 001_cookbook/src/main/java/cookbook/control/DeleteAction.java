package cookbook.control;

import cookbook.LanguageContent;
import cookbook.model.CookbookManager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

/**
 * Class <code>DeleteAction</code> deletes the selected recipe after confirmation.
 * @see cookbook
 * @see cookbook.control
 *
 */
public class DeleteAction  extends AbstractAction {

	/**
	 * Constructor for this class.
	 * @param label Label for this generic action.
	 */
	public DeleteAction(String label) {
		// Instantiates AbstractAction with the label.
		super(label);
		
	}
	

	
	@Override
	public void actionPerformed(ActionEvent e) {
		CookbookManager manager = CookbookManager.getCookbookManager();
		
		// The name comes from the current list selection, not from the name field of the open
		// recipe.
		String recipeName = manager.getRList().getSelectedRecipe();
		
		// Here no check of valid characters is processed. If an invalid recipe name is entered here, it just simply won't be deleted in model, because it just will not be found in list ;) 
		if(recipeName == null || recipeName.trim().isEmpty()){
			
			JOptionPane.showMessageDialog(new JDialog(),
					LanguageContent.recipe_dialog_del_noselection,
					LanguageContent.recipe_dialog_title,
					JOptionPane.INFORMATION_MESSAGE);
			
		}else{
			
			// To avoid effort of delete step, first of all check if recipe exists.
			if(manager.getRList().recipeExists(recipeName)){

				// Any answer other than yes cancels, including closing the dialog.
				int result = JOptionPane.showConfirmDialog(
						new JDialog(), 
						LanguageContent.recipe_dialog_del_confirm, 
						LanguageContent.recipe_dialog_title, 
						JOptionPane.YES_NO_OPTION
						);
				
				if(result == JOptionPane.YES_OPTION){
					// Deletion runs off the event dispatch thread, so this method returns before
					// the file and the list entry are gone.
					SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>(){

						@Override
						protected Void doInBackground() throws Exception {
							
							// The file is handled before the list entry is removed, following the
							// order of these two calls.
							manager.deleteFile();
							
							manager.getRList().removeRecipeFromList(recipeName);
							
							return null;
							
						}
						
					};
					
					worker.execute();
					
				}

			}
			
			
		}
		
	}

}
