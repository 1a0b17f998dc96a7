/*
 * Shows a recipe's name in a text field and its type in a combo box, and keeps both in step with
 * the RecipeDescription held by CookbookManager. Edits flow out through a document listener and a
 * combo box action listener, and each of them defers its model write with invokeLater. Changes
 * flow back in through update when the observed description notifies.
 */
package cookbook.view.display;

import cookbook.LanguageContent;
import cookbook.RepresentationConstants;
import cookbook.model.CookbookManager;
import cookbook.model.RecipeDescription;
import cookbook.model.RecipeType;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Class that represents the description
 * ({@link cookbook.model.RecipeDescription})
 * of a recipe in the UI.
 */
public class RecipeDescriptionRepr extends JPanel implements Observer {

	private JLabel nameLabel;
	private JLabel typeLabel;
	private JTextField name;
	private JComboBox<String> type;

	public RecipeDescriptionRepr(String nameLabel, String typeLabel,
			String[] boxLabels) {
		this.nameLabel = new JLabel(nameLabel);
		this.typeLabel = new JLabel(typeLabel);
		name = new JTextField();
		// boxLabels supplies the visible choices. Its order has to match the declaration order of
		// RecipeType, since update selects by ordinal and the action listener compares the
		// selection against LanguageContent.description_combobox_labels by position.
		type = new JComboBox<String>(boxLabels);
		name.setPreferredSize(RepresentationConstants.DESCRIPTION_TEXTFIELD_SIZE);
		type.setPreferredSize(RepresentationConstants.DESCRIPTION_COMBOBOX_SIZE);

		this.setLayout(createGroupLayout());
		
		name.getDocument().addDocumentListener(new DocumentListener() {
			
			@Override
			public void removeUpdate(DocumentEvent e) {
				update(e);
			}
			
			@Override
			public void insertUpdate(DocumentEvent e) {
				update(e);
			}
			
			// Plain-text documents send this only for attribute changes, which leave the text as
			// it is, so nothing is written to the model.
			@Override
			public void changedUpdate(DocumentEvent e) {
				
			}
			
			private void update(final DocumentEvent e) {
				// Runs after the current event is handled. The whole document text is read,
				// trimmed and stored, so "  Pie " becomes "Pie" in the model while the field keeps
				// the spaces.
				SwingUtilities.invokeLater(new Runnable() {
					
					@Override
					public void run() {
						RecipeDescription description = CookbookManager.getCookbookManager().getRDescription();
						Document doc = e.getDocument();
						String text;

						try {
							text = doc.getText(0, doc.getLength()).trim();
						} catch (BadLocationException ex) {
							// Reading from 0 to the document's length stays in bounds; should it
							// still fail, an empty name is stored.
							text = "";
							ex.printStackTrace();
						}
						
						description.setName(text);
					}
				});
				
			}
		});
		
		type.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(final ActionEvent e) {
				SwingUtilities.invokeLater(new Runnable() {
					
					@Override
					public void run() {
						@SuppressWarnings("unchecked")
						JComboBox<String> cb = (JComboBox<String>) e.getSource();
						String selectedLabel = (String) cb.getSelectedItem();

						RecipeType selectedType;
						
						// Labels at positions 1 to 4 map to COOKING, BAKING, SALAD and DESSERT;
						// any other label, including position 0, maps to ALL.
						if (selectedLabel.equals(LanguageContent.description_combobox_labels[1])) {
							selectedType = RecipeType.COOKING;
						} else if (selectedLabel.equals(LanguageContent.description_combobox_labels[2])) {
							selectedType = RecipeType.BAKING;
						} else if (selectedLabel.equals(LanguageContent.description_combobox_labels[3])) {
							selectedType = RecipeType.SALAD;
						} else if (selectedLabel.equals(LanguageContent.description_combobox_labels[4])) {
							selectedType = RecipeType.DESSERT;
						} else {
							selectedType = RecipeType.ALL;
						}
						
						CookbookManager.getCookbookManager().getRDescription().setType(selectedType);
					}
				});

			}
		});
	}
	
	private GroupLayout createGroupLayout() {
		GroupLayout layout = new GroupLayout(this);
		
		layout.setAutoCreateContainerGaps(true);

		// Two columns: the labels, then, after a related gap, the name field and the type box.
		// Vertically each label shares a baseline-aligned row with its input.
		layout.setHorizontalGroup(layout
				.createSequentialGroup()
				.addGroup(
						layout.createParallelGroup().addComponent(this.nameLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(this.typeLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(
						layout.createParallelGroup().addComponent(this.name, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(this.type, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)));

		layout.setVerticalGroup(layout
				.createSequentialGroup()
				.addGroup(
						layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(this.nameLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(this.name, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(
						layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(this.typeLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(this.type, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)));

		return layout;
	}

	@Override
	public void update(Observable o, Object arg) {
		RecipeDescription description = (RecipeDescription) o;

		// setText replaces the document content, which fires the remove and insert events above,
		// so the trimmed name is written back to the model on a later event-queue turn.
		// setSelectedIndex likewise fires the combo box's action listener.
		name.setText(description.getName());
		type.setSelectedIndex(description.getType().ordinal());
	}
}
