/*
 * A titled panel that centres the given recipe list above the given buttons, with a container gap
 * at the bottom.
 */
package cookbook.view.management;

import cookbook.LanguageContent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JPanel;

/*
 * The management panel for operations like opening, saving and creating of recipes.
 */
public class Management extends JPanel {
	
	private RecipeListRepr recipeList;
	private Buttons buttons;

	public Management(RecipeListRepr recipeList, Buttons buttons) {	
		this.setBorder(BorderFactory.createTitledBorder(LanguageContent.main_management_label));
		this.recipeList = recipeList;
		this.buttons = buttons;		
		// Both fields must be assigned before this call, because the layout adds them as
		// components.
		this.setLayout(this.createGroupLayout());
	}
	
	private GroupLayout createGroupLayout() {
		GroupLayout layout = new GroupLayout(this);
		
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.CENTER)
						.addComponent(this.recipeList, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(this.buttons, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE));
		
		layout.setVerticalGroup(
				layout.createSequentialGroup()
						.addComponent(this.recipeList, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(this.buttons, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap());
		
		return layout;	
	}

}
