package updater;

import javax.swing.SwingUtilities;

import updater.model.UpdateManager;
import updater.model.downloader.VersionChecker;
import updater.view.Display;
import updater.view.MainWindow;

/**
 * This class is the main program class to run.
 */
public class Updater {

	// Used to deny instantiation of utility class.
	private Updater() {
		// hidden constructor
	}

	/**
	 * Main updater program to run.
	 * 
	 * 
	 * @param args
	 *            Not used at all.
	 */
	public static void main(String[] args) {
		// initialize labeling
		try {
			LanguageContent.initializeLabeling();

		} catch (Exception e) {
			LanguageContent.initializePredefinedLabelingEN();

		}

		// make sure, to delete all old temporary files
		VersionChecker.clearTmpFolder(UpdaterConstants.TMP_FILE_FOLDER);

		try {
			// set Look&Feel
			UpdaterConstants.initializeLookNFeel();
		} catch (Exception e) {
			// do nothing -> normal Look&Feel will be used
		}

		final UpdateManager updateManager = UpdateManager.getUpdateManager();
		final Display display = new Display();
		updateManager.addObserver(display);
		// gets executed in AWT event dispatch thread
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				MainWindow window = new MainWindow(display);
				window.setResizable(false);
				window.pack();
				window.setVisible(true);
			}
		});
	}
}
