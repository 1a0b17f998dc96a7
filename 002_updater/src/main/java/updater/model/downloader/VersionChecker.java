package updater.model.downloader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Properties;

import updater.UpdaterConstants;

/**
 * This class retrieves the local and the latest version from the predefined
 * files. <br />
 * It furthermore compares the two files and can download the latest file as
 * temporary file.
 */
public class VersionChecker {

	/** This is the path, where to find the local version file. */
	private String localVersionPath;

	/** This is the path, where to find the latest version file. */
	private String latestVersionPath;

	/** This is the downloaded version file. */
	private File latestVersionFile;

	/**
	 * Creates a version checker with two version file paths.
	 * 
	 * @param localPath
	 *            The local version path.
	 * @param latestPath
	 *            The latest version path.
	 */
	public VersionChecker(String localPath, String latestPath) {
		localVersionPath = localPath;
		latestVersionPath = latestPath;
		latestVersionFile = null;
	}

	/**
	 * This method tests if there is any update available.
	 * 
	 * @param localVersion
	 *            The actual local version of Cookbook.
	 * @param latestVersion
	 *            The newest available version of Cookbook.
	 * @return Returns <code>true</code> if an update is available,
	 *         <code>false</code> otherwise.
	 */
	public static boolean isUpdateAvailable(String localVersion, String latestVersion) {
		boolean update = false;

		String[] localVersionSplit = localVersion.split("\\.");
		String[] latestVersionSplit = latestVersion.split("\\.");

		// a part that one version lacks counts as 0, so 2.0.98.1 is newer than 2.0.98
		int parts = Math.max(localVersionSplit.length, latestVersionSplit.length);
		for (int i = 0; i <= parts - 1; i++) {
			int local = i < localVersionSplit.length ? Integer.parseInt(localVersionSplit[i]) : 0;
			int latest = i < latestVersionSplit.length ? Integer.parseInt(latestVersionSplit[i]) : 0;

			// the first differing part decides
			if (local < latest) {
				update = true;
				break;
			}
			if (local > latest) {
				break;
			}
		}

		return update;
	}

	/**
	 * This method retrieves the version number from the local property file.
	 * 
	 * @return Returns the local version information string with the general
	 *         x.x.x format.
	 *         
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public String retrieveLocalVersion() throws IOException {
		// declaration
		Properties propertyFile = new Properties();
		FileReader reader = null;
		String localVersion = null;

		try {
			// loading property file
			reader = new FileReader(localVersionPath);
			propertyFile.load(reader);
			localVersion = propertyFile.getProperty(UpdaterConstants.PROPERTY_KEY_VERSION);

		} finally {

			// closing
			if (reader != null) {
				reader.close();
			}
		}
		return localVersion;
	}

	/**
	 * This method retrieves the latest version number from a given source,
	 * which is a text file and will be downloaded as temporary file.
	 *
	 * @return Returns the latest version information string with the general
	 *         x.x.x format.
	 * @throws MalformedURLException
	 *             Signals, that the given URL is not correct.
	 * @throws FileNotFoundException
	 *             Signals, that the file could not be found.
	 * @throws IOException
	 *             Signals, that something went wrong during I/O operating.
	 */
	public String retrieveLatestVersion() throws MalformedURLException, FileNotFoundException, IOException {
		// declaration
		BufferedReader reader = null;
		String input = null;

		try {
			// downloading version file
			latestVersionFile = Downloader
					.downloadFileAsTmp(latestVersionPath, UpdaterConstants.TMP_FILE_PREFIX);
			reader = new BufferedReader(new FileReader(latestVersionFile));
			input = reader.readLine();

		} finally {
			// closing
			if (reader != null) {
				reader.close();
			}
		}

		return input;
	}

	/**
	 * Clears the tmp file folder depending on the given file path.
	 * 
	 * @param tmpFolderPath
	 *            The tmp file folder path.
	 */
	public static void clearTmpFolder(String tmpFolderPath) {
		File tmpFolderPointer = new File(tmpFolderPath);
		File[] availableTmpFiles = tmpFolderPointer.listFiles();
		// folder missing or not readable
		if (availableTmpFiles == null) {
			return;
		}
		for (File f : availableTmpFiles) {
			if (f.isDirectory()) {
				clearTmpFolder(f.getPath());
			}
			f.delete();
		}
	}

	// Getter
	// ##################################################

	/**
	 * @return Returns the latestVersionPath.
	 */
	public String getLatestVersionPath() {
		return latestVersionPath;
	}

	// Setter
	// ##################################################

	/**
	 * @param latestVersionPath
	 *            The latestVersionPath to set.
	 */
	public void setLatestVersionPath(String latestVersionPath) {
		this.latestVersionPath = latestVersionPath;
	}

	/**
	 * @return Returns the localVersionPath.
	 */
	public String getLocalVersionPath() {
		return localVersionPath;
	}

	/**
	 * @param localVersionPath
	 *            The localVersionPath to set.
	 */
	public void setLocalVersionPath(String localVersionPath) {
		this.localVersionPath = localVersionPath;
	}

	/**
	 * @return Returns the latest downloaded version file.
	 */
	public File getLatestVersionFile() {
		return latestVersionFile;
	}
}
