package cookbook;

import java.io.File;
import java.util.regex.Pattern;

/**
 * Class <code>CookbookConstants</code> is responsible for containing just constants that are not changing within any case.
 *
 */
public class CookbookConstants {
	
	
	/**
	 * Default-Constructor is made private to avoid instantiation.
	 */
	private CookbookConstants(){
		
		// No implementation needed.
		
	}

	/**
	 * XML tag for a recipe-element.
	 */
	public static final String RECIPE = "rezept";
	/**
	 * XML tag for the ingredients in general.
	 */
	public static final String INGREDIENTS = "zutaten";
	/**
	 * XML tag for just one ingredient.
	 */
	public static final String INGREDIENT = "zutat";
	/**
	 * XML tag for the instruction how to prepare this recipe.
	 */
	public static final String INSTRUCTION = "anleitung";
	/**
	 * XML tag for the name of the recipe / ingredient.
	 */
	public static final String NAME = "name";
	/**
	 * XML tag for the type of the recipe.
	 */
	public static final String TYPE = "typ";
	/**
	 * XML tag for the pictures to a recipe.
	 */
	public static final String IMAGE = "bild";
	/**
	 * XML tag for the amount of a used ingredient.
	 */
	public static final String AMOUNT = "menge";
	/**
	 * XML tag for the path to a picture.
	 */
	public static final String PATH = "pfad";
	/**
	 * Dummy-String value.
	 */
	public static final String DUMMY = "dummy";
	/**
	 * Constant for an empty text, for example: instruction to a recipe is empty.
	 */
	public static final String TEXT_NA = "";
	/**
	 * Constant that represents an empty sate of an selected item, so the selected index is -1 and not NULL.
	 */
	public static final String NOT_IN_LIST = "NIL";
	
	/**
	 * Static instantiated empty String-Array (Length: 0).
	 */
	public static final String[] EMPTY_ARRAY = new String[0];
	
	/**
	 * Static String with id "." + File.separatorChar + "recipes" + File.separatorChar.
	 */
	public static final String RECIPE_FOLDER = "." + File.separatorChar + 
											   "recipes" + File.separatorChar;
	
	/**
	 * Same as the RECIPE_FOLDER - it represents the path to the image folder.
	 */
	public static final String IMAGE_FOLDER = "." + File.separatorChar + 
											  "images" + File.separatorChar;
	
	/**
	 * IMAGE_FOLDER already ends with a separator, so plain concatenation gives "./images/logo.jpg"
	 * on Unix-like systems and ".\images\logo.jpg" on Windows.
	 */
	public static final String IMAGE_LOGO = IMAGE_FOLDER + "logo.jpg";
	
	/**
	 * Like every folder here, this starts with "." and resolves against the working directory, not
	 * the jar location. Starting the application elsewhere makes all of these paths miss.
	 */
	public static final String ICON_FOLDER = "." + File.separatorChar + 
											 "icons" + File.separatorChar;
	
	/**
	 * Built the same way as IMAGE_LOGO: the folder's trailing separator plus the bare file name.
	 */
	public static final String ICON_LOGO = ICON_FOLDER + "logo_icon.jpg";
	
	/**
	 * InfoDialogAction appends LanguageContent.info_file_name here, so each language's info file
	 * must live in this one folder.
	 */
	public static final String INFO_FOLDER = "." + File.separatorChar + 
											 "info" + File.separatorChar;
	
	/**
	 * Unlike the other folders, this path has no trailing separator. A file name has to be joined
	 * with File.separatorChar or passed as a directory, or it becomes part of the last path
	 * element.
	 */
	public static final String TMP_FILE_FOLDER = "." + File.separatorChar + 
												 "resources" + File.separatorChar +
												 "tmp";
	
	/**
	 * UpdateAction starts this jar with "java -jar" from the working directory, so it must sit
	 * next to the resources and recipes folders.
	 */
	public static final String UPDATER_JAR_PATH = "." + File.separatorChar +
											  "Updater.jar";
	
	/**
	 * String represents the URL to the project webpage.
	 */
	public static final String URL_PROJECT = "https://sourceforge.net/projects/kochbuchsoft/";
	/**
	 * URL to the version.txt that is responsible for updating.
	 */
	public static final String URL_NEWEST_VERSION = "http://sourceforge.net/projects/kochbuchsoft/files/version.txt";
	
	/**
	 * String represents a mailto-Link to the contact e-mail address.
	 */
	public static final String EMAIL_ME = "mailto:contact@cookbook.example";
	
	/**
	 * Prefix-identifier for a temporary created file.
	 */
	public static final String TMP_FILE_PREFIX = "cookbook_";
	
	/**
	 * Suffix-identifier for a temporary created file.
	 */
	public static final String TMP_FILE_SUFFIX = ".tmp";
	
	/**
	 * Suffix-identifier for xml files.
	 */
	public static final String XML_FILE_SUFFIX = ".xml";
	
	/**
	 * Constant for retrieving the "version"-value from config file.
	 */
	public static final String PROPERTY_KEY_VERSION = "version";
	
	/**
	 * Regex for parsing the version number from string so major, minor and revision can be retrieved.
	 */
	public static final String PROPERTY_VERSION_SPLIT_REGEX = "\\.";
	
	/**
	 * Regulary expresssion pattern which contains the valid characters. Besides letters and digits valid characters are:
	 * <ul>
	 * <li> German Umlauts and sharp s
	 * <li> French accents (eacute, egrave, ecirc)
	 * <li> -, _, ', ´, `, #, (, ) and single whitespaces
	 * </ul>
	 * The possessive quantifiers take each run of letters and of marks whole, so a name that is
	 * refused fails at once and not after trying every way to split it.
	 */
	public static final Pattern REGEX_VALID_CHARACTERS = Pattern.compile(
		"(([a-zA-Z0-9ÄÖÜäöüßéèê])++(-|_|'|´|`|#|\\(|\\))*+\\s?)+"
        );
	
	/**
	 * Regular expression pattern which contains invalid names that are not allowed to set as filenames.
	 */
	public static final Pattern REGEX_INVALID_NAMES = Pattern.compile(
		"CON|PRN|AUX|NUL|COM1|COM2|COM3|COM4|COM5|COM6|COM7|COM8|COM9|LPT1|LPT2|LPT3|LPT4|LPT5|LPT6|LPT7|LPT8|LPT9|CLOCK $"
        );
	
}
