/*
 * Shows the selected image of a recipe with a position counter, previous and next buttons beneath
 * it, and add and remove buttons to the right. All four buttons carry ImageAction instances and
 * are told apart by their action command. The panel only redraws in update, called by the observed
 * RecipeImage. There it rewrites the counter, swaps the icon and switches each button on or off
 * based on the selected index and the image count.
 */
package cookbook.view.display;

import cookbook.LanguageContent;
import cookbook.RepresentationConstants;
import cookbook.control.ImageAction;
import cookbook.model.RecipeImage;

import java.awt.Image;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

/**
 * Class that represents the images
 * ({@link cookbook.model.RecipeImage}) of a recipe in the UI.
 */
public class RecipeImageRepr extends JPanel implements Observer {

	private JLabel image;

	private JLabel countLabel;

	/**
	 * Holds the position text such as "2/5", written only by update.
	 */
	private JLabel current_totalCount;
	private JButton button_add;
	private JButton button_remove;
	private JButton button_next;
	private JButton button_prev;

	public RecipeImageRepr(Image image) {
		this.image = new JLabel();
		// The line border outlines the image area; the label has no icon until the first update.
		this.image.setBorder(BorderFactory.createLineBorder(RepresentationConstants.IMAGE_BORDER_COLOR));
		
		countLabel = new JLabel(LanguageContent.image_count_label);
		current_totalCount = new JLabel();

		button_add = new JButton(new ImageAction(
				LanguageContent.button_label_addImage));
		button_remove = new JButton(new ImageAction(
				LanguageContent.button_label_removeImage));
		// Next and previous show only an icon, so their label text is empty and they use the
		// smaller button size.
		button_next = new JButton(new ImageAction("",
				RepresentationConstants.ICON_NEXT));
		button_prev = new JButton(new ImageAction("",
				RepresentationConstants.ICON_PREV));
		button_add.setPreferredSize(RepresentationConstants.BUTTON_SIZE);
		// The action commands let the shared ImageAction type tell which button fired.
		button_add.setActionCommand(RepresentationConstants.BUTTON_AC_ADD);
		button_remove
				.setPreferredSize(RepresentationConstants.BUTTON_SIZE);
		button_remove.setActionCommand(RepresentationConstants.BUTTON_AC_REMOVE);
		button_next
				.setPreferredSize(RepresentationConstants.BUTTON_SIZE_SMALL);
		button_next.setActionCommand(RepresentationConstants.BUTTON_AC_NEXT);
		button_prev
				.setPreferredSize(RepresentationConstants.BUTTON_SIZE_SMALL);
		button_prev.setActionCommand(RepresentationConstants.BUTTON_AC_PREV);

		this.setLayout(createGroupLayout());
	}

	private GroupLayout createGroupLayout() {
		GroupLayout layout = new GroupLayout(this);
		
		layout.setAutoCreateContainerGaps(true);

		// Horizontally the image sits above a centered row of prev, count label, counter and next,
		// and the add and remove buttons form a second column to the right. All sizes are fixed at
		// preferred size.
		layout.setHorizontalGroup(layout
				.createSequentialGroup()
				.addGroup(
						layout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(this.image, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
								.addGroup(
										layout.createSequentialGroup()
												.addComponent(this.button_prev, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
												.addComponent(this.countLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(this.current_totalCount, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
												.addComponent(this.button_next, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(
						layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(this.button_add, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(this.button_remove, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)));
		
		// Vertically the image is stacked over the navigation row, while add and remove stack in a
		// parallel column beside it.
		layout.setVerticalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addGroup(
						layout.createSequentialGroup()
						.addComponent(this.image, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(
								layout.createParallelGroup(GroupLayout.Alignment.CENTER)
										.addComponent(this.button_prev, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(this.countLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(this.current_totalCount, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(this.button_next, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)))
				.addGroup(
						layout.createSequentialGroup()
						.addComponent(this.button_add, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(this.button_remove, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)));

		return layout;
	}

	@Override
	public void update(Observable o, Object arg) {
		RecipeImage recipeImage = (RecipeImage) o;
		int index = recipeImage.getSelectedImageIndex();
		int imageCount = recipeImage.getImageCount();
		StringBuilder sb = new StringBuilder();

		// With no images the counter reads "0/0". Otherwise the zero-based index is shown
		// one-based, so index 1 of 5 reads "2/5".
		if (index == 0 && imageCount == 0) {
			sb.append(0).append("/").append(0);
		} else {
			sb.append(index + 1).append("/").append(imageCount);
		}

		// The " (max)" suffix appears only at exactly MAX_IMAGES. Adding is blocked from there upward, as
		// shown below.
		if(imageCount == RecipeImage.MAX_IMAGES) {
			sb.append(" (max)");
		}
		
		current_totalCount.setText(sb.toString());

		image.setIcon(new ImageIcon(recipeImage.getCurrentImage()));

		// Next is off when there is no later image. Index equal to the count covers the empty case
		// (0 and 0), and index equal to count minus one covers the last image, e.g. index 4 of 5.
		// The isEnabled checks only switch a button on when it is currently off.
		if (index == imageCount || (index == imageCount - 1)) {
			button_next.setEnabled(false);
		} else if (!button_next.isEnabled()) {
			button_next.setEnabled(true);
		}

		// Previous is off at the first image and when there are none, since the index is 0 in both
		// cases.
		if (index == 0) {
			button_prev.setEnabled(false);
		} else if (!button_prev.isEnabled()) {
			button_prev.setEnabled(true);
		}
		
		if(imageCount >= RecipeImage.MAX_IMAGES) {
			button_add.setEnabled(false);
		} else if(!button_add.isEnabled()) {
			button_add.setEnabled(true);
		}
		
		// Remove needs at least one image to act on.
		if(imageCount == 0) {
			button_remove.setEnabled(false);
		} else if(!button_remove.isEnabled()) {
			button_remove.setEnabled(true);
		}
	}

}
