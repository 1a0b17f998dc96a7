package cookbook.view;

import cookbook.CookbookConfig;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Diese Klasse bietet Funktionen zum Abspeichern des 
 * LookNFeels in der Configurations-Datei an. Ebenfalls
 * sorgt sie für das setzen des LookNFeels je MainWindow-
 * Instanz.
 */
public class LookNFeelHandler {

	private static UIManager.LookAndFeelInfo[] lookNfeels;
	private static String userSetLookNFeel;
	private static LookNFeelHandler lnfHandler = new LookNFeelHandler();

	private LookNFeelHandler() {
		lookNfeels = UIManager.getInstalledLookAndFeels();
		userSetLookNFeel = CookbookConfig.user_set_lookNfeel;
	}

	public static LookNFeelHandler getLookNFeelHandler() {
		return lnfHandler;
	}

	public static String[] getInstalledLookNFeels() {
		int lookNFeelCount = lookNfeels.length;
		String[] installedLookNFeels = new String[lookNFeelCount];
		for (int i = 0; i <= lookNFeelCount - 1; i++) {
			installedLookNFeels[i] = lookNfeels[i].getName();
		}
		return installedLookNFeels;
	}

	public void initializeLookNFeel(String lookNFeelName) {

		boolean wasInitialized = false;
		for (int i = 0; !wasInitialized && i <= lookNfeels.length - 1; i++) {
			UIManager.LookAndFeelInfo lookNFeel = lookNfeels[i];
			if (lookNFeelName.equals(lookNFeel.getName())) {
				setLookNFeel(lookNFeel.getClassName());
			}
		}
	}

	public void changeLookNFeel(String lookNFeelName) {

		boolean changed = false;
		for (int i = 0; !changed && i <= lookNfeels.length - 1; i++) {
			UIManager.LookAndFeelInfo lookNFeel = lookNfeels[i];
			if (lookNFeel.getName().equals(lookNFeelName)) {
				changed = setLookNFeel(lookNFeel.getClassName());
			}
		}
		// A look and feel that could not be set is neither stored nor applied.
		if (changed) {
			setUserSetLookNFeel(lookNFeelName);
			setLnFProperty(lookNFeelName);
			SwingUtilities.updateComponentTreeUI(UtilityClass.getActiveFrame());
		}
	}

	private boolean setLookNFeel(String className) {
		try {
			UIManager.setLookAndFeel(className);
			return true;
		} catch (ClassNotFoundException e) {

		} catch (InstantiationException e) {

		} catch (IllegalAccessException e) {

		} catch (UnsupportedLookAndFeelException e) {

		}
		return false;
	}

	public static String getUserSetLookNFeel() {
		return userSetLookNFeel;
	}

	private void setUserSetLookNFeel(String userSetLookNFeel) {
		LookNFeelHandler.userSetLookNFeel = userSetLookNFeel;
	}

	private void setLnFProperty(String userSetLookNFeel) {
		Properties propertyFile = new Properties();
		try (FileReader reader = new FileReader(CookbookConfig.URL_CONFIG_FILE)) {
			propertyFile.load(reader);
			propertyFile.setProperty(CookbookConfig.PROPERTIES_KEY_LNF, userSetLookNFeel);
			try (FileWriter writer = new FileWriter(CookbookConfig.URL_CONFIG_FILE)) {
				propertyFile.store(writer,null);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
