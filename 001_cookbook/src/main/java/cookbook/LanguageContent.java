package cookbook;

import cookbook.view.LookNFeelHandler;

import java.util.ResourceBundle;

/**
 * Class <code>LanguageContent</code> represents the language dependend content. All this Strings are available in a
 * properties-file for each supported language. See <code>initializeLabeling()</code> for more information.
 *
 */
public class LanguageContent {

	/**
	 * All labels stay null until initializeLabeling runs. CookbookMain calls it before the window
	 * is built, and any component created earlier would show no text.
	 */
	public static String main_window_title;
	
	public static String main_management_label;
	
	public static String main_display_label;
	
	public static String description_name_label;
	
	public static String description_type_label;
	
	/**
	 * The entries come from a semicolon-separated property, so their order and count follow the
	 * properties file, not the code.
	 */
	public static String[] description_combobox_labels;
	
	public static String image_count_label;
	
	public static String instruction_label;

	public static String ingredients_label;	
	
	public static String[] ingredients_column_labels;
	
	/**
	 * Callers index into these arrays, so adding or removing an entry in one language file shifts
	 * every later label for that language.
	 */
	public static String[] button_labels;
	
	public static String button_label_addImage;
	
	public static String button_label_removeImage;
	
	public static String[] list_combobox_labels;
	
	public static String filechooser_title;
	
	public static String filechooser_noselection_text;
	
	public static String recipe_dialog_del_confirm;
	
	public static String recipe_dialog_del_noselection;
	
	public static String recipe_dialog_invalid_input;
	
	public static String recipe_dialog_open_noselection;
	
	public static String recipe_dialog_save_text;
	
	public static String recipe_dialog_save_noname;
	
	public static String recipe_dialog_title;
	
	public static String update_start_confirm;
	
	/**
	 * Contains the labeling for all menu titles.
	 */
	public static String[] menu_labels;
	
	/**
	 * Contains the labeling for all menu elements (entries) of the item "File".
	 */
	public static String[] menu_file_labels;
	
	/**
	 * Contains the labeling for all menu elements (entries) of the item "Edit".
	 */
	public static String[] menu_edit_labels;
	
	/**
	 * Contains the labeling for all menu elements (entries) of the item "Help".
	 */
	public static String[] menu_help_labels;
	
	/**
	 * Contains the labeling for all menu elements (entries) of the item "Extras".
	 */
	public static String[] menu_extras_labels;
	
	/**
	 * Private Default-Constructor used to prevent instantiation from outside
	 */
	private LanguageContent(){
		

		
	}
	
	
	/**
	 * Labels of the installed look and feels, which do not depend on the language.
	 */
	public static String[] menu_extras_lookNFeels_labels = LookNFeelHandler.getInstalledLookNFeels();
	
	/**
	 * A bare file name. InfoDialogAction prefixes it with CookbookConstants.INFO_FOLDER, so each
	 * language can point to its own info file.
	 */
	public static String info_file_name ;
		
	/**
	 * Static method to connect to the adequate language dependent properties file and store it into.
	 */
	public static void initializeLabeling(){

		// The bundle for the default locale is chosen here. Every key used below must exist in it,
		// or getString throws MissingResourceException and the remaining fields stay null.
		ResourceBundle bundle = ResourceBundle.getBundle("gui.cookbook");
		
		// Static strings are fetched first
		
		info_file_name = bundle.getString("info_file_name");
				
		main_window_title = bundle.getString("main_window_title");
		
		main_management_label = bundle.getString("main_management_label");
		
		main_display_label = bundle.getString("main_display_label");
		
		description_name_label = bundle.getString("description_name_label");
		
		description_type_label = bundle.getString("description_type_label");
		
		description_combobox_labels = getPropertyStringArray(bundle, "description_combobox_labels");
		
		image_count_label = bundle.getString("image_count_label");
		
		instruction_label = bundle.getString("instruction_label");
		
		ingredients_label = bundle.getString("ingredients_label");
		
		ingredients_column_labels = getPropertyStringArray(bundle, "ingredients_column_labels");
		
		button_labels = getPropertyStringArray(bundle, "button_labels");
		
		button_label_addImage = bundle.getString("button_label_addImage");
		
		button_label_removeImage = bundle.getString("button_label_removeImage");
		
		list_combobox_labels = getPropertyStringArray(bundle, "list_combobox_labels");
		
		filechooser_title = bundle.getString("filechooser_title");
		
		// The property key lacks the "_text" suffix that the field name carries.
		filechooser_noselection_text =  bundle.getString("filechooser_noselection");
		
		recipe_dialog_del_confirm = bundle.getString("recipe_dialog_del_confirm");
		
		recipe_dialog_del_noselection = bundle.getString("recipe_dialog_del_noselection");
		
		recipe_dialog_invalid_input = bundle.getString("recipe_dialog_invalid_input");
		
		recipe_dialog_open_noselection = bundle.getString("recipe_dialog_open_noselection");
		
		recipe_dialog_save_text = bundle.getString("recipe_dialog_save_text");
		
		recipe_dialog_save_noname = bundle.getString("recipe_dialog_save_noname");
		
		recipe_dialog_title = bundle.getString("recipe_dialog_title");
		
		update_start_confirm = bundle.getString("update_start_confirm");
		
		menu_labels = getPropertyStringArray(bundle, "menu_labels");
		
		menu_file_labels = getPropertyStringArray(bundle, "menu_file_labels");
		
		menu_edit_labels = getPropertyStringArray(bundle, "menu_edit_labels");
		
		menu_help_labels = getPropertyStringArray(bundle, "menu_help_labels");
		
		menu_extras_labels = getPropertyStringArray(bundle, "menu_extras_labels");
		
	}
	
	/**
	 * Internal method used to split the properties in convenient sizes.
	 * @param bundle Resource bundle.
	 * @param arrayID ID of the property that is containing something. Must not be NULL!
	 * @return Array with splitted values.
	 */
	private static String[] getPropertyStringArray(ResourceBundle bundle, String arrayID){
		String[] result = null;
		String delimiter = ";";
		
		String value = bundle.getString(arrayID);
		
		// Example: "File;Edit;Help" yields three entries. A trailing ";" adds no empty entry
		// because split drops trailing empty strings.
		result = value.split(delimiter);
		
		return result;
	}
	
}
