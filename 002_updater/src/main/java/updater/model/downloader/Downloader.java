package updater.model.downloader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import updater.UpdaterConstants;

/**
 * Downloads files into the temporary file folder.
 */
public class Downloader {

	// Used to deny instantiation of utility class.
	private Downloader() {
		// hidden constructor
	}

	/**
	 * Downloads the given address into a new temporary file.
	 * 
	 * @param url
	 *            The address of the file.
	 * @param prefix
	 *            The prefix of the temporary file's name.
	 * @return Returns the downloaded file.
	 * @throws MalformedURLException
	 *             Signals, that the given URL is not correct.
	 * @throws FileNotFoundException
	 *             Signals, that the file could not be found.
	 * @throws IOException
	 *             Signals, that something went wrong during I/O operating.
	 */
	public static File downloadFileAsTmp(String url, String prefix)
			throws MalformedURLException, FileNotFoundException, IOException {
		InputStream input = new URL(url).openStream();
		try {
			File tmpFolder = new File(UpdaterConstants.TMP_FILE_FOLDER);
			tmpFolder.mkdirs();
			File tmpFile = File.createTempFile(prefix, ".tmp", tmpFolder);
			Files.copy(input, tmpFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return tmpFile;
		} finally {
			input.close();
		}
	}
}
