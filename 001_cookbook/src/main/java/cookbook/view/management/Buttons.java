/*
 * Builds a column of buttons whose actions are chosen by position: open, new, save and delete,
 * each captioned from the matching entry of names. Names beyond the fourth still create buttons,
 * but those buttons are hidden. createLayout stacks every button left-aligned, with a related gap
 * after each one.
 */
package cookbook.view.management;

import cookbook.RepresentationConstants;
import cookbook.control.DeleteAction;
import cookbook.control.NewAction;
import cookbook.control.OpenAction;
import cookbook.control.SaveAction;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

/*
 * Buttons for the management panel.
 */
public class Buttons extends JPanel {
	
	private JButton[] buttons;

	public Buttons(String[] names) {		
		this.buttons = new JButton[names.length];
		
		for (int i = 0; i <= this.buttons.length-1; i++) {
			this.buttons[i] = new JButton();
			this.buttons[i].setPreferredSize(RepresentationConstants.BUTTON_SIZE);
			// With names {"Open", "New"}, only the open and new buttons exist. A fifth name yields
			// a hidden button that is still added to the layout.
			switch (i) {
				case 0: this.buttons[i].setAction(new OpenAction(names[i])); break;
				case 1: this.buttons[i].setAction(new NewAction(names[i])); break;
				case 2: this.buttons[i].setAction(new SaveAction(names[i])); break;
				case 3: this.buttons[i].setAction(new DeleteAction(names[i])); break;
				default: this.buttons[i].setVisible(false);
			}	
		}
		
		this.setLayout(this.createLayout());	
	}
	
	private GroupLayout createLayout() {
		GroupLayout layout = new GroupLayout(this);		
		GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();	
		
		for (int i = 0; i <= this.buttons.length-1; i++) {
			horizontalGroup.addComponent(this.buttons[i], GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE);			
			verticalGroup.addComponent(this.buttons[i], GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE);
			verticalGroup.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);			
		}

		layout.setHorizontalGroup(horizontalGroup);
		layout.setVerticalGroup(verticalGroup);
		
		return layout;
	}

}
