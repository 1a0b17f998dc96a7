package updater;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

import javax.swing.UIManager;

/**
 * Paths and keys of the updater. Like the cookbook's, the paths are relative to the working
 * folder, so the updater runs from the cookbook's install folder.
 */
public class UpdaterConstants {

	// Used to deny instantiation of utility class.
	private UpdaterConstants() {
		// hidden constructor
	}

	/** The folder of the temporary files, the same as the cookbook's. */
	public static final String TMP_FILE_FOLDER = "." + File.separatorChar + "resources" + File.separatorChar + "tmp";

	/** The cookbook's config file, which holds the local version. */
	public static final String CONFIG_FILE = "." + File.separatorChar + "resources" + File.separatorChar + "config.properties";

	/** The jar that is started again after the update. */
	public static final String COOKBOOK_JAR_PATH = "." + File.separatorChar + "Cookbook.jar";

	public static final String PROPERTY_KEY_VERSION = "version";

	public static final String PROPERTY_KEY_LNF = "user_set_lookNfeel";

	/** Key of the address of the update site, the folder holding the version file and the archive. */
	public static final String PROPERTY_KEY_UPDATE_SITE = "update_site";

	/** Name of the version file on the update site; its first line is the latest version. */
	public static final String VERSION_FILE = "version.txt";

	/** Name of the update archive on the update site. */
	public static final String UPDATE_FILE = "update.zip";

	/** Prefix of the temporary files. */
	public static final String TMP_FILE_PREFIX = "cook_";

	/**
	 * Reads the cookbook's config file.
	 * 
	 * @return The properties of the config file.
	 * @throws IOException
	 *             Signals that the file could not be read.
	 */
	public static Properties loadConfig() throws IOException {
		Properties config = new Properties();
		FileReader reader = new FileReader(CONFIG_FILE);
		try {
			config.load(reader);
		} finally {
			reader.close();
		}
		return config;
	}

	/**
	 * Applies the look and feel that the cookbook's config names.
	 * 
	 * @throws Exception
	 *             Signals that the config could not be read or the look and feel not be set.
	 */
	public static void initializeLookNFeel() throws Exception {
		String lookNFeelName = loadConfig().getProperty(PROPERTY_KEY_LNF);
		for (UIManager.LookAndFeelInfo lookNFeel : UIManager.getInstalledLookAndFeels()) {
			if (lookNFeel.getName().equals(lookNFeelName)) {
				UIManager.setLookAndFeel(lookNFeel.getClassName());
			}
		}
	}
}
