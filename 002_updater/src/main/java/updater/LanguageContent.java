/*
 * Holds the updater's user-facing text in static fields, filled once at startup by one of two
 * initializers. initializeLabeling reads each value from the "gui.updater" resource bundle for the
 * default locale, and initializePredefinedLabelingEN assigns fixed English text to the same
 * fields. Until one of them runs, every non-final field is null, so an initializer must run before
 * any window or progress message reads these fields. Only the divider and the running suffix are
 * constants and need no initialization.
 */
package updater;

import java.util.ResourceBundle;

/**
 * Handles the API for the language-relevant fields.
 */
public class LanguageContent {
	
	// Used to deny instantiation of utility class.
	private LanguageContent() {
		// hidden constructor
	}
	
	// Error Messages
	public static String progress_error_fnf;
	
	public static String progress_error_ioe;
	
	public static String progress_error_mailMe;
	
	public static String progress_error_mue;
	
	public static String progress_error_ze;
	
	// Progress Messages
	public static final String PROGRESS_MESSAGE_DIVIDER = "--------------------------------------";
	
	/**
	 * Final like the divider, so it holds its value even if neither initializer has run.
	 */
	public static final String PROGRESS_MESSAGE_RUNNING_SUFFIX = "...";
	
	public static String progress_message_downloading;
	
	public static String progress_message_download_version;
	
	public static String progress_message_download_zip;
	
	public static String progress_message_finish;
	
	public static String progress_message_newVersion;
	
	public static String progress_message_newVersion_na;
	
	public static String progress_message_restart;
	
	public static String progress_message_replace;
	
	public static String progress_message_unzip;
	
	// GUI
	public static String gui_label_localV;
	
	public static String gui_label_latestV;
	
	public static String gui_button_check;
	
	public static String gui_button_update;
	
	public static String window_main_title;
	
	// ##################################################
	// ##################################################

	/**
	 * Loads the content depending on the system language.
	 */
	public static void initializeLabeling() {
		// getBundle picks the properties for the default locale and falls back to the base bundle;
		// if no bundle is found it throws MissingResourceException, and every field stays null.
		ResourceBundle bundle = ResourceBundle.getBundle("gui.updater");
		
		// Each getString throws MissingResourceException for an absent key, so a bundle lacking
		// one key aborts here with earlier fields already set and later ones still null; the
		// English fallback in main then overwrites them.
		gui_label_localV = bundle.getString("gui_label_localV");
		gui_label_latestV = bundle.getString("gui_label_latestV");
		gui_button_check = bundle.getString("gui_button_check");
		gui_button_update = bundle.getString("gui_button_update");
		progress_error_fnf = bundle.getString("progress_error_fnf");
		progress_error_ioe = bundle.getString("progress_error_ioe");
		progress_error_mailMe = bundle.getString("progress_error_mailMe");
		progress_error_mue = bundle.getString("progress_error_mue");
		progress_error_ze = bundle.getString("progress_error_ze");
		progress_message_downloading = bundle.getString("progress_message_downloading");
		progress_message_download_version = bundle.getString("progress_message_download_version");
		progress_message_download_zip = bundle.getString("progress_message_download_zip");
		progress_message_finish = bundle.getString("progress_message_finish");
		progress_message_newVersion = bundle.getString("progress_message_newVersion");
		progress_message_newVersion_na = bundle.getString("progress_message_newVersion_na");
		progress_message_restart = bundle.getString("progress_message_restart");
		progress_message_replace = bundle.getString("progress_message_replace");
		progress_message_unzip = bundle.getString("progress_message_unzip");
		window_main_title = bundle.getString("window_main_title");
	}
	
	/**
	 * Uses the english language fallback option.
	 */
	public static void initializePredefinedLabelingEN() {
		// Sets the same nineteen fields that initializeLabeling reads, so calling it after a
		// partial bundle load replaces every earlier value and leaves none null.
		gui_label_localV = "Local version: ";
		gui_label_latestV = "Latest version: ";
		gui_button_check = "Versioncheck";
		gui_button_update = "Update";
		progress_error_fnf = "The file could not be found.";
		progress_error_ioe = "General error in I/O operation.";
		progress_error_mailMe = "Since it is an internal error, try it with a direct download version, or email me.";
		progress_error_mue = "Intern URL of version file is incorrect.";
		progress_error_ze = "Error while accessing the ZIP file.";
		progress_message_downloading = "downloading...";
		progress_message_download_version = "Downloading version file...";
		progress_message_download_zip = "Downloading ZIP archive...";
		progress_message_finish = "Update finished.";
		progress_message_newVersion = "A new version is available. You can update now.";
		progress_message_newVersion_na = "You already have the latest version.";
		progress_message_restart = "Restarting Cookbook and shutdown in 3 seconds...";
		// Ends with a space, so text appended directly after it stays separated; the extracting
		// message does the same.
		progress_message_replace = "Replacing ";
		progress_message_unzip = "Extracting ";
		window_main_title = "Auto-Updater";
	}
	
}
