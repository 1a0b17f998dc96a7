package updater.model;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import updater.LanguageContent;
import updater.UpdaterConstants;
import updater.model.downloader.Downloader;
import updater.model.downloader.VersionChecker;

/**
 * Checks for a new version of the cookbook and installs it. Each step sets the line that the
 * observing view appends to its log.
 */
public class UpdateManager extends Observable {

	private static UpdateManager updateManager = new UpdateManager();

	/** The folder of the update site, from the cookbook's config. */
	private String updateSite;

	private VersionChecker versionChecker;

	private String localVersion;

	private String newestVersion;

	private String updateAction;

	private boolean updatable;

	private boolean downloading;

	private double updatePercentage;

	private UpdateManager() {
		try {
			updateSite = UpdaterConstants.loadConfig().getProperty(UpdaterConstants.PROPERTY_KEY_UPDATE_SITE);
		} catch (IOException e) {
			e.printStackTrace();
		}
		versionChecker = new VersionChecker(UpdaterConstants.CONFIG_FILE, updateSite + UpdaterConstants.VERSION_FILE);
	}

	/**
	 * @return Returns the only instance of this class.
	 */
	public static UpdateManager getUpdateManager() {
		return updateManager;
	}

	/**
	 * Retrieves the local and the latest version and compares them.
	 * 
	 * @return Returns <code>true</code> if an update is available, <code>false</code> otherwise.
	 * @throws MalformedURLException
	 *             Signals, that the address of the version file is not correct.
	 * @throws FileNotFoundException
	 *             Signals, that a version file could not be found.
	 * @throws IOException
	 *             Signals, that something went wrong during I/O operating.
	 */
	public boolean checkForVersion() throws MalformedURLException, FileNotFoundException, IOException {
		setUpdateAction(LanguageContent.progress_message_download_version);
		localVersion = versionChecker.retrieveLocalVersion();
		newestVersion = versionChecker.retrieveLatestVersion();
		updatable = VersionChecker.isUpdateAvailable(localVersion, newestVersion);
		setUpdateAction(updatable ? LanguageContent.progress_message_newVersion
				: LanguageContent.progress_message_newVersion_na);
		return updatable;
	}

	/**
	 * Downloads the update archive, replaces the installed files by its entries and stores the new
	 * version in the config, keeping its other keys.
	 * 
	 * @throws MalformedURLException
	 *             Signals, that the address of the archive is not correct.
	 * @throws FileNotFoundException
	 *             Signals, that the archive could not be found.
	 * @throws ZipException
	 *             Signals, that the archive is no ZIP file.
	 * @throws IOException
	 *             Signals, that something went wrong during I/O operating.
	 */
	public void update() throws MalformedURLException, FileNotFoundException, ZipException, IOException {
		Properties config = UpdaterConstants.loadConfig();

		// An update under way is not offered again.
		updatable = false;
		downloading = true;
		setUpdateAction(LanguageContent.progress_message_download_zip);
		File archive;
		try {
			archive = Downloader.downloadFileAsTmp(updateSite + UpdaterConstants.UPDATE_FILE,
					UpdaterConstants.TMP_FILE_PREFIX);
		} finally {
			downloading = false;
		}

		ZipFile zip = new ZipFile(archive);
		try {
			List<? extends ZipEntry> entries = Collections.list(zip.entries());
			for (int i = 0; i <= entries.size() - 1; i++) {
				ZipEntry entry = entries.get(i);
				File installed = new File(".", entry.getName());
				if (entry.isDirectory()) {
					installed.mkdirs();
					continue;
				}
				setUpdateAction(LanguageContent.progress_message_unzip + entry.getName());
				File extracted = File.createTempFile(UpdaterConstants.TMP_FILE_PREFIX, ".tmp",
						new File(UpdaterConstants.TMP_FILE_FOLDER));
				Files.copy(zip.getInputStream(entry), extracted.toPath(), StandardCopyOption.REPLACE_EXISTING);

				installed.getAbsoluteFile().getParentFile().mkdirs();
				Files.move(extracted.toPath(), installed.toPath(), StandardCopyOption.REPLACE_EXISTING);
				updatePercentage = 100.0 * (i + 1) / entries.size();
				setUpdateAction(LanguageContent.progress_message_replace + entry.getName());
			}
		} finally {
			zip.close();
		}

		config.setProperty(UpdaterConstants.PROPERTY_KEY_VERSION, newestVersion);
		FileWriter writer = new FileWriter(UpdaterConstants.CONFIG_FILE);
		try {
			config.store(writer, null);
		} finally {
			writer.close();
		}
		localVersion = newestVersion;
		updatePercentage = 100;
		setUpdateAction(LanguageContent.progress_message_finish);
	}

	/**
	 * Starts the cookbook from the working folder.
	 */
	public void restartProgram() {
		setUpdateAction(LanguageContent.progress_message_restart);
		try {
			new ProcessBuilder("java", "-jar", UpdaterConstants.COOKBOOK_JAR_PATH).start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the line for the log and notifies the observers.
	 */
	private void setUpdateAction(String updateAction) {
		this.updateAction = updateAction;
		setChanged();
		notifyObservers();
	}

	public String getLocalVersion() {
		return localVersion;
	}

	public String getNewestVersion() {
		return newestVersion;
	}

	public String getUpdateAction() {
		return updateAction;
	}

	public boolean isUpdatable() {
		return updatable;
	}

	public boolean isDownloading() {
		return downloading;
	}

	public double getUpdatePercentage() {
		return updatePercentage;
	}
}
