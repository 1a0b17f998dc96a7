/*
 * A Swing panel that shows the local and newest version, a log area, a progress bar and two
 * buttons, and redraws itself from an UpdateManager it observes. Each button runs its work on a
 * SwingWorker thread, and the update button is enabled only once update() sees isUpdatable(). Both
 * workers add error text to the log through the event dispatch thread, and when they end the
 * session they wait, call restartProgram, wait again and exit the JVM.
 */
package updater.view;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Observable;
import java.util.Observer;
import java.util.zip.ZipException;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import updater.LanguageContent;
import updater.model.UpdateManager;

public class Display extends JPanel implements Observer {
	
	private JLabel localVersionLabel;
	
	private JLabel localVersion;
	
	private JLabel latestVersionLabel;
	
	private JLabel latestVersion;
	
	private JButton checkButton;
	
	private JButton updateButton;
	
	private JProgressBar progressBar;
	
	private JScrollPane scrollPane;
	
	private JTextArea progressOverview;
	
	public Display() {
		localVersionLabel = new JLabel(LanguageContent.gui_label_localV);
		localVersion = new JLabel();
		latestVersionLabel = new JLabel(LanguageContent.gui_label_latestV);
		latestVersion = new JLabel();
		checkButton = new JButton(LanguageContent.gui_button_check);
		updateButton = new JButton(LanguageContent.gui_button_update);
		// The range of 0 to 100 matches the percentage that update() passes to setValue.
		progressBar = new JProgressBar(0, 100);
		progressOverview = new JTextArea();
		scrollPane = new JScrollPane(progressOverview);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		// The width is fixed at 245 with no horizontal scroll bar, so long log lines wrap at word
		// boundaries (set below) instead of widening the panel.
		scrollPane.setPreferredSize(new Dimension(245, 200));
		progressOverview.setEditable(false);
		progressOverview.setLineWrap(true);
		progressOverview.setWrapStyleWord(true);
		progressBar.setPreferredSize(new Dimension(245, 20));
		// Starts disabled; only update() turns it on, once the observed manager reports that it is
		// updatable.
		updateButton.setEnabled(false);
		addCheckButtonListener();
		addUpdateButtonListener();
		setLayout(createLayout());
	}
	
	private GroupLayout createLayout() {
		// Passing this value as the minimum, preferred and maximum size pins every component to
		// its preferred size, so nothing stretches when the frame is resized.
		final int pref = GroupLayout.PREFERRED_SIZE;
		GroupLayout layout = new GroupLayout(this);
		layout.setAutoCreateContainerGaps(true);
		// Horizontally, every row belongs to one parallel group, so the rows stack aligned at the
		// leading edge; the two parts of a row sit side by side with a related-components gap.
		layout.setHorizontalGroup(layout.createParallelGroup()
				.addGroup(layout.createParallelGroup(
						GroupLayout.Alignment.LEADING))
				.addGroup(layout.createSequentialGroup()
						.addComponent(localVersionLabel, pref, pref, pref)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(localVersion, pref, pref, pref))
				.addGroup(layout.createSequentialGroup()
						.addComponent(latestVersionLabel, pref, pref, pref)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(latestVersion, pref, pref, pref))
				.addComponent(scrollPane, pref, pref, pref)
				.addComponent(progressBar, pref, pref, pref)
				.addGroup(layout.createSequentialGroup()
						.addComponent(checkButton, pref, pref, pref)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(updateButton, pref, pref, pref)));
		// Vertically, the rows follow one another with related gaps, and each label/value or
		// button pair is aligned on its text baseline in a non-resizable group.
		layout.setVerticalGroup(layout.createSequentialGroup()
				.addGroup(layout.createBaselineGroup(false, true)
						.addComponent(localVersionLabel, pref, pref, pref)
						.addComponent(localVersion, pref, pref, pref))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createBaselineGroup(false, true)
						.addComponent(latestVersionLabel, pref, pref, pref)
						.addComponent(latestVersion, pref, pref, pref))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(scrollPane, pref, pref, pref)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(progressBar, pref, pref, pref)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createBaselineGroup(false, true)
						.addComponent(checkButton, pref, pref, pref)
						.addComponent(updateButton, pref, pref, pref)));
		return layout;
	}
	
	private void disableButton(){
		updateButton.setEnabled(false);
	}
	
	private void addCheckButtonListener() {
		checkButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The bar spins without a number while the check runs; update() turns it back into
				// a percentage bar when the manager notifies and is not downloading.
				progressBar.setIndeterminate(true);
				progressBar.setStringPainted(false);
				SwingWorker<Boolean, Void> sw = new SwingWorker<Boolean, Void>() {

					@Override
					protected Boolean doInBackground() throws Exception {
						// This starts as true, so if checkForVersion throws, it stays true and the
						// finally block does not restart or exit; only a false result from the
						// check ends the program.
						boolean updatable = true;
						try {
							updatable = UpdateManager.getUpdateManager()
									.checkForVersion();
						} catch (MalformedURLException e) {
							handleException(LanguageContent.progress_error_mue);
							handleException(LanguageContent.progress_error_mailMe);
						} catch (FileNotFoundException e) {
							handleException(LanguageContent.progress_error_fnf);
							handleException(LanguageContent.progress_error_mailMe);
						} catch (IOException e) {
							handleException(LanguageContent.progress_error_ioe);
							handleException(LanguageContent.progress_error_mailMe);
						} finally {
							// On a false result the worker waits 2 s, calls restartProgram, waits
							// 3 s more and then exits this JVM with status 0.
							if (!updatable) {
								Thread.sleep(2000);
								UpdateManager.getUpdateManager().restartProgram();
								Thread.sleep(3000);
								System.exit(0);
							}
						}
						return updatable;
					}
					
					// This runs on the worker thread, so the append is posted to the event
					// dispatch thread rather than touching the text area directly. Each failure
					// posts two lines: the specific message, then the shared follow-up message.
					private void handleException(final String text) {
						SwingUtilities.invokeLater(new Runnable() {
							@Override
							public void run() {
								progressOverview.append(text + "\n");
							}
						});
					}

				};
				sw.execute();
			}
		});
	}

	private void addUpdateButtonListener() {
		updateButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Disabled at once, so a second click cannot start another update on the same files.
				disableButton();
				SwingWorker<Void, Void> sw = new SwingWorker<Void, Void>() {

					@Override
					protected Void doInBackground() throws Exception {
						try {
							// Every outcome reaches the finally block, so a success and each
							// caught failure alike lead to the restart and exit.
							UpdateManager.getUpdateManager().update();
						} catch (FileNotFoundException exe) {
							handleException(LanguageContent.progress_error_fnf);
							handleException(LanguageContent.progress_error_mailMe);
						} catch (MalformedURLException exe) {
							handleException(LanguageContent.progress_error_mue);
							handleException(LanguageContent.progress_error_mailMe);
						} catch (ZipException exe) {
							handleException(LanguageContent.progress_error_ze);
							handleException(LanguageContent.progress_error_mailMe);
						} catch (IOException exe) {
							// FileNotFoundException, MalformedURLException and ZipException all
							// extend IOException, so they are caught before this block to get
							// their own messages; any other IOException gets the general one.
							handleException(LanguageContent.progress_error_ioe);
							handleException(LanguageContent.progress_error_mailMe);
						} finally {
							// Kept disabled during the pauses.
							disableButton();
							Thread.sleep(2000);
							UpdateManager.getUpdateManager().restartProgram();
							Thread.sleep(3000);
							System.exit(0);
						}
						return null;
					}

					private void handleException(final String text) {
						SwingUtilities.invokeLater(new Runnable() {
							@Override
							public void run() {
								progressOverview.append(text + "\n");
							}
						});
					}
				};
				sw.execute();
			}
		});
	}

	@Override
	public void update(Observable observable, Object arg) {
		// Only an UpdateManager may be observed; any other Observable makes this cast throw
		// ClassCastException.
		UpdateManager um = (UpdateManager) observable;
		localVersion.setText(um.getLocalVersion());
		latestVersion.setText(um.getNewestVersion());
		progressOverview.append(um.getUpdateAction()+"\n");
		// The button is enabled only here; a later false result does not disable it again.
		if(um.isUpdatable()){
			updateButton.setEnabled(true);
		}
		// While downloading, the bar spins and shows a fixed message instead of a number.
		// Otherwise it shows the percentage cast to int, so a fractional value such as 42.9
		// becomes 42.
		if (um.isDownloading()) {
			progressBar.setIndeterminate(true);
			progressBar.setStringPainted(true);
			progressBar.setString(LanguageContent.progress_message_downloading);
		} else {
			progressBar.setIndeterminate(false);
			// A null string makes the bar paint its own percentage text, for example "42%".
			progressBar.setString(null);
			progressBar.setStringPainted(true); 
			progressBar.setValue((int) um.getUpdatePercentage());
		}
	}

}
