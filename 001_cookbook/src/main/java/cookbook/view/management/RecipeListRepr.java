/*
 * Shows the names of the recipes of one type and passes the user's choices back to the model.
 * Picking a filter label sets the RecipeList's selected filter, and picking a name sets its
 * selected recipe. The RecipeList notifies this panel as its observer, and update then rebuilds
 * the list from the filter the model holds, not from the combo box.
 */
package cookbook.view.management;

import cookbook.LanguageContent;
import cookbook.RepresentationConstants;
import cookbook.model.CookbookManager;
import cookbook.model.RecipeList;
import cookbook.model.RecipeType;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;

import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/*
 * The list of the recipes ({@link cookbook.model.RecipeList}), filtered by type.
 */
public class RecipeListRepr extends JPanel implements Observer {

	private JComboBox<String> filter;
	private JList<String> list;
	private JScrollPane scrollPane;

	public RecipeListRepr() {
		filter = new JComboBox<String>(LanguageContent.list_combobox_labels);
		filter.setPreferredSize(RepresentationConstants.LIST_COMBOBOX_SIZE);
		list = new JList<String>();
		// Single selection keeps getSelectedValue to the one recipe that open and delete act on.
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		scrollPane = new JScrollPane(list);
		scrollPane.setPreferredSize(RepresentationConstants.LIST_SIZE);

		this.setLayout(this.createGroupLayout());

		filter.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The label itself is stored; update maps it back to a type by its position among
				// the labels.
				CookbookManager.getCookbookManager().getRList().setSelectedFilter((String) filter.getSelectedItem());
			}
		});

		list.addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				// When the selection is cleared, getSelectedValue gives null, and null then
				// becomes the selected recipe.
				CookbookManager.getCookbookManager().getRList().setSelectedRecipe(list.getSelectedValue());
			}
		});
	}

	private GroupLayout createGroupLayout() {
		GroupLayout layout = new GroupLayout(this);

		// Each component may shrink to its minimum but grows no larger than its preferred size;
		// the filter sits above the list with a related gap.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
				.addComponent(this.filter, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(this.scrollPane, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE));

		layout.setVerticalGroup(layout.createSequentialGroup()
				.addComponent(this.filter, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(this.scrollPane, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE));

		return layout;
	}

	@Override
	public void update(Observable o, Object arg) {
		// The cast holds because CookbookManager registers this view on the RecipeList only. A
		// filter not among the labels gives index -1, and the array access then throws.
		RecipeList recipeList = (RecipeList) o;
		// The filter labels follow the order of RecipeType, the first one (ALL) included.
		int filterIndex = Arrays.asList(LanguageContent.list_combobox_labels).indexOf(recipeList.getSelectedFilter());

		list.setListData(recipeList.getTypespecificRecipeNames(RecipeType.values()[filterIndex]));
	}
}
