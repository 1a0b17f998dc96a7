package cookbook.control;

import cookbook.CookbookConstants;
import cookbook.LanguageContent;
import cookbook.RepresentationConstants;
import cookbook.model.CookbookManager;
import cookbook.model.RecipeImage;
import cookbook.view.UtilityClass;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

/**
 * One action serves the add, remove, next and previous image buttons. The button's action command
 * chooses the branch.
 */
public class ImageAction extends AbstractAction {

	/**
	 * Constructor for this class.
	 * @param label Label for this generic action.
	 */
	public ImageAction(String label) {
		// Instantiates AbstractAction with the label.
		super(label);
		
	}
	
	/**
	 * Constructor for this class.
	 * @param label Label for this generic action.
	 * @param icon Icon for this generic action.
	 */
	public ImageAction(String label, Icon icon) {
		// Instantiates AbstractAction with the label and the icon.
		super(label, icon);
		
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		
		CookbookManager manager = CookbookManager.getCookbookManager();
		
		// An action command matching none of the four constants does nothing.
		String cmd = e.getActionCommand();
		
		if(cmd.equals(RepresentationConstants.BUTTON_AC_ADD)){

			addImage(manager);
			
		}else if(cmd.equals(RepresentationConstants.BUTTON_AC_REMOVE)){

			removeImage(manager);
			
		}else if(cmd.equals(RepresentationConstants.BUTTON_AC_NEXT)){
			
			// Stepping past either end is left to RecipeImage.
			manager.getRImage().increaseSelectedIndex();
			
		}else if(cmd.equals(RepresentationConstants.BUTTON_AC_PREV)){
			
			manager.getRImage().decreaseSelectedIndex();
			
		}
		
	}
	
	private void addImage(CookbookManager manager){
		
		// Opens JFileChooser, if a recipe name has been set already.
		JFileChooser imageChooser = new JFileChooser(CookbookConstants.IMAGE_FOLDER);
		imageChooser.setDialogTitle(LanguageContent.filechooser_title);
		
		// Removes the "All files" choice, so the filter below is the only one offered.
		imageChooser.setAcceptAllFileFilterUsed(false);
		
		// Only directories and image files are accepted.
		imageChooser.setFileFilter(new FileFilter(){

			@Override
			public boolean accept(File file) {
				
				boolean accept = false;
				
				String fileName = file.getName();
				
				// Directories must be accepted so the user can browse into them. Lower-casing
				// makes ".JPG" and ".Png" match too.
				if(file.isDirectory() || 
						// jpeg, jpg, gif and png are allowed.
						fileName.toLowerCase().endsWith(".jpeg") ||
						fileName.toLowerCase().endsWith(".jpg") ||
						fileName.toLowerCase().endsWith(".gif") ||
						fileName.toLowerCase().endsWith(".png")
						){
					
					accept = true;
					
				}
						
						return accept;
			}

			@Override
			public String getDescription() {
				return "*.jpg, *.jpeg, *.gif, *.png";
			}
			
		});
		
		/*
		 * As an image is always named by the recipe name, it must not be empty to ensure that the image is saved successfully.
		 */
		if(!manager.getRDescription().getName().isEmpty()){
			// The chooser is its own parent here, not the main frame.
			int optionChosen = imageChooser.showOpenDialog(imageChooser);
			
			if(optionChosen == JFileChooser.APPROVE_OPTION){
				// The absolute path is passed, so the choice does not depend on the chooser's
				// start folder.
				manager.getRImage().addImage(imageChooser.getSelectedFile().getAbsolutePath());
			}
		}else{
			
			JOptionPane.showMessageDialog(
					UtilityClass.getActiveFrame(),
					LanguageContent.filechooser_noselection_text,
					LanguageContent.recipe_dialog_title,
					JOptionPane.INFORMATION_MESSAGE);
			
		}				
	}
	
	private void removeImage(CookbookManager manager){
		
		RecipeImage rImage = manager.getRImage();
		
		// Without a recipe name, remove does nothing and shows no message, unlike add.
		if(!manager.getRDescription().getName().isEmpty()){
			
			rImage.removeImage();
			
		}
		
	}

}
