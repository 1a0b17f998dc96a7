package cookbook;

import java.util.ResourceBundle;

/**
 * Labels for the error dialog, read from the "errors.error_messages" bundle for the default
 * locale. All fields stay null until initializeErrorLabeling runs.
 */
public class ErrorLanguageContent {
	public static String error_title;
	public static String error_id_prompt;
	public static String error_message_prompt;
	public static String error_repair_prompt;
	public static String error_help;
	
	/**
	 * Each error_id_N holds the parts of one semicolon-separated property, in the order written in
	 * the file.
	 */
	public static String[] error_id_1;
	public static String[] error_id_2;
	public static String[] error_id_3;
	public static String[] error_id_4;
	public static String[] error_id_5;
	public static String[] error_id_6;
	public static String[] error_id_7;
	public static String[] error_id_8;
	public static String[] error_id_9;
	public static String[] error_id_10;
	public static String[] error_id_11;
	public static String[] error_id_12;
	public static String[] error_id_13;
	
	/**
	 * Static method to fetch the language specific labeling for error dialog and store it into.
	 */
	public static void initializeErrorLabeling(){
		// getString throws MissingResourceException for an absent key, which stops every
		// assignment after it.
		ResourceBundle bundle = ResourceBundle.getBundle("errors.error_messages");
		
		error_title = bundle.getString("error_title");
		
		error_id_prompt = bundle.getString("error_id_prompt");
		
		error_message_prompt = bundle.getString("error_message_prompt");
		
		error_repair_prompt = bundle.getString("error_repair_prompt");
		
		error_help = bundle.getString("error_help");
		
		error_id_1 = getPropertyStringArray(bundle, "error_id_1");
		error_id_2 = getPropertyStringArray(bundle, "error_id_2");
		error_id_3 = getPropertyStringArray(bundle, "error_id_3");
		error_id_4 = getPropertyStringArray(bundle, "error_id_4");
		error_id_5 = getPropertyStringArray(bundle, "error_id_5");
		error_id_6 = getPropertyStringArray(bundle, "error_id_6");
		error_id_7 = getPropertyStringArray(bundle, "error_id_7");
		error_id_8 = getPropertyStringArray(bundle, "error_id_8");
		error_id_9 = getPropertyStringArray(bundle, "error_id_9");
		error_id_10 = getPropertyStringArray(bundle, "error_id_10");
		
	}
	
	/**
	 * Internal method used to split the error messages into convenient sizes.
	 * @param bundle Resource bundle.
	 * @param arrayID ID of the property that is containing something. Must not be NULL!
	 * @return Array with splitted values. 
	 */
	private static String[] getPropertyStringArray(ResourceBundle bundle, String arrayID){
		String[] result = null;
		String delimiter = ";";
		
		String value = bundle.getString(arrayID);
		
		// split drops trailing empty strings and keeps inner ones: "a;;b;" gives ["a", "", "b"].
		// An empty value gives one empty element, not an empty array.
		result = value.split(delimiter);
		
		return result;
	}
}
