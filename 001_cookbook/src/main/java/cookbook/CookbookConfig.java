package cookbook;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

/**
 * Class <code>CookbookConfig</code> contains the values for the configuration of the cookbook. These values are read in from 
 * a properties file that is located in the resources folder.
 *
 */
public class CookbookConfig {
	
	/**
	 * Private Default-Constructor to prevent instantiation.
	 */
	private CookbookConfig() {

		
	}
	
	/**
	 * Relative to the working directory, not the classpath, so the file is only found when the
	 * application starts from its install folder.
	 */
	public static final String URL_CONFIG_FILE = "." + File.separatorChar + 
												  "resources" + File.separatorChar + "config.properties";
	
	/**
	 * This default holds only until initializeConfig runs and overwrites it with the value from
	 * the file.
	 */
	public static String version = "2.0.98";
	
	public static String user_set_lookNfeel;
	
	public static final String PROPERTIES_KEY_LNF = "user_set_lookNfeel";
	
	public static final String PROPERTY_KEY_VERSION = "version";
	
	/**
	 * Static method to initialize all values.
	 */
	public static void initializeConfig(){
		
		Properties propertyFile = new Properties();
		try (FileReader reader = new FileReader(URL_CONFIG_FILE)) {
			propertyFile.load(reader);
		} catch (IOException e) {
			// A read failure is only printed. Loading continues with empty properties.
			e.printStackTrace();
		}
		
		// getProperty returns null for a missing key, so an unreadable file leaves both fields
		// null.
		user_set_lookNfeel = propertyFile.getProperty(PROPERTIES_KEY_LNF);
		
		version = propertyFile.getProperty(PROPERTY_KEY_VERSION);
		
	}

}
