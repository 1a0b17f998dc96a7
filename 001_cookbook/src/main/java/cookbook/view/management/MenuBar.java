/*
 * Builds the menu bar by creating one menu per top-level label and then filling menus 0 to 3 as
 * file, edit, extras and help. This means menu_labels needs at least four entries. Like Buttons,
 * each item's action is chosen by its index in the label array, and surplus labels give hidden
 * items. The extras menu holds a single submenu with one look-and-feel item per label.
 */
package cookbook.view.management;

import cookbook.LanguageContent;
import cookbook.RepresentationConstants;
import cookbook.control.DeleteAction;
import cookbook.control.ImageAction;
import cookbook.control.InfoDialogAction;
import cookbook.control.LookNFeelAction;
import cookbook.control.NewAction;
import cookbook.control.OpenAction;
import cookbook.control.QuitAction;
import cookbook.control.SaveAction;
import cookbook.control.UpdateAction;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/*
 * The menu bar.
 */
public class MenuBar extends JMenuBar {

	public MenuBar() {
		this.initializeMenuBar(LanguageContent.menu_labels);
		this.initializeFileMenu(LanguageContent.menu_file_labels, this.getMenu(0));
		this.initializeEditMenu(LanguageContent.menu_edit_labels, this.getMenu(1));
		this.initializeExtrasMenu(LanguageContent.menu_extras_labels, this.getMenu(2));
		this.initializeHelpMenu(LanguageContent.menu_help_labels, this.getMenu(3));
	}

	private void initializeMenuBar(String[] labels) {
		for (int i = 0; i <= labels.length-1; i++) {
			String label = labels[i];
			JMenu menu = new JMenu(label);
			this.add(menu);
		}
	}	

	/**
	 * Items 0 to 4 get open, new, save, delete and quit actions, in that order.
	 */
	private void initializeFileMenu(String[] labels, JMenu menu) {
		for (int i = 0; i <= labels.length-1; i++) {
			JMenuItem item = new JMenuItem();
			String label = labels[i];
			menu.add(item);
			switch (i) {
				case 0: item.setAction(new OpenAction(label)); break;
				case 1: item.setAction(new NewAction(label)); break;
				case 2: item.setAction(new SaveAction(label)); break;
				case 3: item.setAction(new DeleteAction(label)); break;
				case 4: item.setAction(new QuitAction(label)); break;
				default: item.setVisible(false);
			}
		}
	}
	
	private void initializeEditMenu(String[] labels, JMenu menu) {
		for (int i = 0; i <= labels.length-1; i++) {
			JMenuItem item = new JMenuItem();
			String label = labels[i];
			switch (i) {
				// Only the first label gets an action, adding an image like the add button; any
				// further labels give hidden items.
				case 0: item.setAction(new ImageAction(label));
					// The command is set after setAction, because setAction configures the item's
					// properties from the action.
					item.setActionCommand(RepresentationConstants.BUTTON_AC_ADD); break;
				default: item.setVisible(false);
			}
			menu.add(item);
		}
	}
	
	private void initializeHelpMenu(String[] labels, JMenu menu) {
		for (int i = 0; i <= labels.length-1; i++) {
			JMenuItem item = new JMenuItem();
			String label = labels[i];
			switch (i) {
				// Item 0 runs the update action and item 1 opens the info dialog.
				case 0: item.setAction(new UpdateAction(label)); break;
				case 1: item.setAction(new InfoDialogAction(label)); break;
				default: item.setVisible(false);
			}
			menu.add(item);
		}
	}
			
	/**
	 * Only the first extras label is used, as the title of the look-and-feel submenu. Any further
	 * labels add nothing.
	 */
	private void initializeExtrasMenu(String[] labels, JMenu menu) {
		for (int i = 0; i <= labels.length-1; i++) {
			if (i == 0) {
				String label = labels[i];
				JMenu submenu = new JMenu(label);
				this.setExtrasLookNFeelItems(LanguageContent.menu_extras_lookNFeels_labels, submenu);
				menu.add(submenu);
			}
		}
	}
	
	/**
	 * Each item's action command and action are both built from its label, so the label identifies
	 * which look and feel the item selects.
	 */
	private void setExtrasLookNFeelItems(String[] labels, JMenu menu) {
		for (int i = 0; i <= labels.length-1; i++) {
			String label = labels[i];
			JMenuItem item = new JMenuItem();
			item.setActionCommand(label);
			item.setAction(new LookNFeelAction(label));
			menu.add(item);
		}
	}
}
