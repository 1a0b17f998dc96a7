package cookbook.control;

import cookbook.LanguageContent;
import cookbook.model.CookbookManager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

/**
 * Class <code>OpenAction</code> opens the recipe selected in the list.
 * @see cookbook
 * @see cookbook.control
 *
 */
public class OpenAction extends AbstractAction {

	/**
	 * Constructor for this class.
	 * @param label Label for this generic action.
	 */
	public OpenAction(String label) {
		// Instantiates AbstractAction with the label.
		super(label);
		
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		CookbookManager manager = CookbookManager.getCookbookManager();
		
		String recipeName = manager.getRList().getSelectedRecipe();
		
		if(recipeName == null || recipeName.trim().isEmpty()){
			
			JOptionPane.showMessageDialog(new JDialog(),
					LanguageContent.recipe_dialog_open_noselection,
					LanguageContent.recipe_dialog_title,
					JOptionPane.INFORMATION_MESSAGE);
			
		}else{
			
			// Loading the file and its images runs off the event dispatch thread.
			SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>(){

				@Override
				protected Void doInBackground() throws Exception {
					
					manager.openFile();
					
					return null;
					
				}
				
			};
			
			worker.execute();
			
		}
		
	}

}
