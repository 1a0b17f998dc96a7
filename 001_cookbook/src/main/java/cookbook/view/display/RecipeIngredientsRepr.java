/*
 * Shows a recipe's ingredients as an editable table with ingredient and amount columns, and
 * mirrors each edit into the RecipeIngredients held by CookbookManager. A table model listener
 * defers each write with invokeLater, then makes sure blank rows remain for new entries. update,
 * called by the observed RecipeIngredients, rebuilds the table data from the model's arrays.
 */
package cookbook.view.display;

import cookbook.LanguageContent;
import cookbook.RepresentationConstants;
import cookbook.model.CookbookManager;
import cookbook.model.RecipeIngredients;
import cookbook.view.LookNFeelHandler;

import java.util.Observable;
import java.util.Observer;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

/**
 * Class that represents the ingredients
 * ({@link cookbook.model.RecipeIngredients}) of a recipe in the UI.
 */
public class RecipeIngredientsRepr extends JPanel implements Observer {

	private JLabel label;
	private JScrollPane scrollPane;
	private JTable table;

	@SuppressWarnings("serial")
	public RecipeIngredientsRepr(String label, String[][] data, String[] columnNames) {
		this.label = new JLabel(label);

		table = new JTable(new DefaultTableModel(data, columnNames) {		
			@Override
			public boolean isCellEditable(int row, int column) {
				// A cell is editable only when the cell to its left in the same row is filled, so
				// an amount can be typed only after its ingredient; the first column is always
				// editable. For example, the row ("flour", null) allows the amount, but the row ("
				// ", null) does not.
				boolean editable = true;

				int previousCol = column - 1;
				if (previousCol >= 0) {
					String value = (String) this.getValueAt(row, previousCol);
					if (value == null || value.trim().isEmpty()) {
						editable = false;
					}
				}

				return editable;
			}
		});
		
		table.setFillsViewportHeight(true);
		table.getTableHeader().setReorderingAllowed(false);
		table.getTableHeader().setResizingAllowed(false);
		table.setColumnSelectionAllowed(false);
		
		scrollPane = new JScrollPane(table);
		scrollPane.setPreferredSize(RepresentationConstants.INGREDIENTS_TABLE_SIZE);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

		this.setLayout(createGroupLayout());
		
		table.getModel().addTableModelListener(new TableModelListener() {

			@Override
			public void tableChanged(final TableModelEvent e) {
				SwingUtilities.invokeLater(new Runnable() {

					@Override
					public void run() {
						RecipeIngredients recipeIngredients = CookbookManager.getCookbookManager().getRIngredients();
						DefaultTableModel tableModel = (DefaultTableModel) e.getSource();
						int firstRow = e.getFirstRow();
						int column = e.getColumn();
						
						// HEADER_ROW marks a structure change, such as the one setDataVector
						// fires; those are not copied back to the model.
						if (firstRow != TableModelEvent.HEADER_ROW) {
							// For a single edited cell, column 0 is stored as the ingredient and
							// any other column as the amount, trimmed, at the same row index.
							if (column != TableModelEvent.ALL_COLUMNS) {
								String changedValue = (String) tableModel.getValueAt(firstRow, column);
								
								if (column == 0) {
									recipeIngredients.setIngredient(firstRow,changedValue.trim());
								} else {
									recipeIngredients.setAmount(firstRow,changedValue.trim());
								}
							} else {
								// ALL_COLUMNS comes with row-wide events such as addRow. Every
								// non-null cell of the first affected row is stored, so the null
								// cells of a freshly added row are skipped.
								int colCount = tableModel.getColumnCount();
								
								for (int col = 0; col <= colCount - 1; col++) {
									String changedValue = (String) tableModel.getValueAt(firstRow, col);
									
									if(changedValue != null) {									
										if (col == 0) {
											recipeIngredients.setIngredient(firstRow, changedValue.trim());
										} else {
											recipeIngredients.setAmount(firstRow,changedValue.trim());
										}
									}
								}
							}
						}

						// Add two empty rows when no empty row is left.
						if (!emptyRowsLeft()) {
							// Each added row fires its own insert event, which runs through the
							// branch above; its blank first cell makes emptyRowsLeft true on the
							// next check.
							tableModel.addRow(new String[2]);
							tableModel.addRow(new String[2]);
						}
					}
				});

			}
		});
	}

	private GroupLayout createGroupLayout() {
		GroupLayout layout = new GroupLayout(this);
		
		layout.setAutoCreateContainerGaps(true);

		layout.setHorizontalGroup(layout
				.createSequentialGroup()
				.addGroup(
						layout.createParallelGroup().addComponent(label, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)));

		layout.setVerticalGroup(layout.createSequentialGroup()
				.addComponent(label, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE));

		return layout;
	}

	/**
	 * True as soon as any row has a null or blank ingredient cell. Amounts are not checked, and an
	 * empty table yields false, which leads to two rows being added.
	 */
	private boolean emptyRowsLeft() {
		boolean emptyRows = false;

		DefaultTableModel tableModel = (DefaultTableModel) table.getModel();

		for (int row = 0; row <= tableModel.getRowCount()-1; row++) {
			String rowText = (String) tableModel.getValueAt(row, 0);

			if (rowText == null || rowText.trim().isEmpty()) {
				emptyRows = true;
			}
		}

		return emptyRows;
	}

	private String[][] getTableData(String[] ingredients, String[] amounts) {
		String[] columnNames = LanguageContent.ingredients_column_labels;
		int rowCount = ingredients.length;
		int colCount = columnNames.length;
		// Rows follow the ingredients array and columns follow the configured labels. Even columns
		// take the ingredient and odd ones the amount, so amounts must be at least as long as
		// ingredients. With two labels and ingredients {"flour","milk"}, row 1 becomes {"milk",
		// amounts[1]}.
		String[][] data = new String[rowCount][colCount];
		
		for (int col = 0; col <= colCount - 1; col++) {
			for (int row = 0; row <= rowCount - 1; row++) {
				if (col % 2 == 0) {
					data[row][col] = ingredients[row];
				} else {
					data[row][col] = amounts[row];
				}
			}
		}
		
		return data;
	}

	@Override
	public void update(Observable o, Object arg) {
		RecipeIngredients recipeIngredients = (RecipeIngredients) o;
		String[] ingredients = recipeIngredients.getIngredients();
		String[] amounts = recipeIngredients.getAmounts();

		DefaultTableModel tableModel = (DefaultTableModel) table.getModel();
		// The current column names are kept and only the data is replaced.
		String[] columnNames = new String[tableModel.getColumnCount()];
		
		for (int col = 0; col <= columnNames.length-1; col++) {
			columnNames[col] = tableModel.getColumnName(col);
		}
		
		tableModel.setDataVector(getTableData(ingredients, amounts),columnNames);

		// The grid is hidden for the Nimbus look and feel.
		if (LookNFeelHandler.getUserSetLookNFeel().equals("Nimbus")) {
			table.setShowGrid(false);
		} else {
			table.setShowGrid(true);
		}
	}

}
