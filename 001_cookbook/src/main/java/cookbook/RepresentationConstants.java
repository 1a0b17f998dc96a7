package cookbook;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Class <code>RepresentationConstants</code> is responsible for containing just constants that are not changing within any case, like CookbookConstants but just responsible for graphical elements.
 * @see CookbookConstants
 *
 */
public class RepresentationConstants {
	
	/**
	 * Default-Constructor is made private to avoid instantiation.
	 */
	private RepresentationConstants(){
		
		// No implementation needed.
		
	}

	/**
	 * Sizes are in pixels, width first.
	 */
	public static final Dimension DESCRIPTION_TEXTFIELD_SIZE = new Dimension(200, 25);
	
	public static final Dimension DESCRIPTION_COMBOBOX_SIZE = new Dimension(150, 25);

	public static final Dimension INSTRUCTION_TEXTAREA_SIZE = new Dimension(500, 300);

	public static final Dimension INGREDIENTS_TABLE_SIZE = new Dimension(250, 300);

	/**
	 * 320 by 240 keeps the 4:3 ratio, since 320 / 240 = 4 / 3.
	 */
	public static final Dimension IMAGE_SIZE_4_3 = new Dimension(320, 240);
	
	public static final Dimension BUTTON_SIZE = new Dimension(120, 28);
	
	/**
	 * Square, so the next and previous icons fit without being stretched.
	 */
	public static final Dimension BUTTON_SIZE_SMALL = new Dimension(32, 32);
	
	public static final Dimension LIST_SIZE = new Dimension(180, 280);
	
	public static final Dimension LIST_COMBOBOX_SIZE = new Dimension(180, 25);
	
	public static final Dimension HTML_DIALOG_SIZE = new Dimension(450, 400);
	
	/**
	 * The icon is read from a path relative to the working directory when this class is first
	 * used. A missing file does not throw, it just yields an icon with no image.
	 */
	public static final Icon ICON_NEXT = new ImageIcon(CookbookConstants.ICON_FOLDER + "icon_next.png");
	
	public static final Icon ICON_PREV = new ImageIcon(CookbookConstants.ICON_FOLDER + "icon_prev.png");
	
	/**
	 * Action command for the button that adds an image.
	 */
	public static final String BUTTON_AC_ADD = "add";
	
	/**
	 * Action command for the button that removes an image.
	 */
	public static final String BUTTON_AC_REMOVE = "remove";
	
	/**
	 * Action command for changing image to the next one.
	 */
	public static final String BUTTON_AC_NEXT = "next";
	
	/**
	 * Action command for changing image to the previous one.
	 */
	public static final String BUTTON_AC_PREV = "prev";
	
	/**
	 * An RGB gray with each channel at 160 of 255.
	 */
	public static final Color IMAGE_BORDER_COLOR = new Color(160, 160, 160);
	
	/**
	 * Static instantiated empty String-Array (Length: 0).
	 */
	public static final String[] EMPTY_STRING_ARRAY = new String[0];
	
	/**
	 * Static instantiated empty 2D-String-Array (Length:2,2).
	 */
	public static final String[][] EMPTY_STRING_ARRAY_2D = new String[2][2];
}
