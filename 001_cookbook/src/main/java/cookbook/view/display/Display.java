/*
 * Arranges the four recipe panels passed in as a two-by-two GroupLayout grid under a titled
 * border. Description and image sit on the top row and ingredients and instructions on the bottom
 * row, with description and ingredients forming the left column.
 */
package cookbook.view.display;

import cookbook.LanguageContent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JPanel;

/**
 * Class that takes all UI representations of the model and combines them.
 */
public class Display extends JPanel {

	private RecipeDescriptionRepr description;
	private RecipeImageRepr image;
	private RecipeIngredientsRepr ingredients;
	private RecipeInstructionRepr instruction;
	
	/**
	 * Creates the display with all fields of a recipe.
	 */
	public Display(RecipeInstructionRepr instruction, RecipeImageRepr image, RecipeIngredientsRepr ingredients, RecipeDescriptionRepr description) {
		super();

		this.setBorder(BorderFactory
				.createTitledBorder(LanguageContent.main_display_label));
		
		this.instruction = instruction;
		this.image = image;
		this.ingredients = ingredients;
		this.description = description;
		
		// The fields must be assigned before this call, because the layout adds its components
		// from them.
		this.setLayout(createGroupLayout());
	}
	
	private GroupLayout createGroupLayout() {
		GroupLayout layout = new GroupLayout(this);

		// Horizontally there are two side-by-side columns: the left holds description and
		// ingredients, the right holds image and instruction, each left-aligned. Each component
		// gets a minimum of DEFAULT_SIZE and both preferred and maximum of PREFERRED_SIZE, so no
		// panel stretches past its preferred size when the window grows.
		layout.setHorizontalGroup(layout
				.createSequentialGroup()
				.addGroup(
						layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(this.description, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(this.ingredients, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE))
				.addGroup(
						layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(this.image, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(this.instruction, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)));

		// Vertically there are two stacked rows that pair the same panels the other way:
		// description with image, then ingredients with instruction.
		layout.setVerticalGroup(layout
				.createSequentialGroup()
				.addGroup(
						layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(this.description, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(this.image, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE))
				.addGroup(
						layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(this.ingredients, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(this.instruction, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)));

		return layout;
	}

}
