/*
 * Builds a modal dialog that loads an HTML file from a path into a read-only text pane inside a
 * scroll pane. Activated links are handed to the desktop mail client or browser. A failed link is
 * reported through ErrorDialog with ID 9 and a failed page load with ID 10, each shown over the
 * active frame instead of being thrown.
 */
package cookbook.view.dialogs;

import cookbook.ErrorLanguageContent;
import cookbook.RepresentationConstants;
import cookbook.view.UtilityClass;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLEditorKit;

import org.jdesktop.swingx.JXErrorPane;

/**
 * Class that is used to display HTML content.
 */
public class HtmlDisplayDialog extends JDialog {

	private File htmlFile;
	private JScrollPane scrollPane;
	private JTextPane htmlContainer;

	/**
	 * @param parentFrame
	 *            The frame that is parent of this dialog.
	 * @param filePath
	 *            The path of the HTML file to be displayed.
	 */
	public HtmlDisplayDialog(JFrame parentFrame, String filePath) {
		super(parentFrame);
		htmlFile = new File(filePath);
		htmlContainer = new JTextPane();
		htmlContainer.setEditorKit(new HTMLEditorKit());
		htmlContainer.setPreferredSize(
				RepresentationConstants.HTML_DIALOG_SIZE);
		htmlContainer.setEditable(false);
		// Copies the parent's content-pane background so the page blends with the window;
		// parentFrame is dereferenced here, so it must not be null.
		htmlContainer.setBackground(parentFrame.getContentPane().getBackground());
		scrollPane = new JScrollPane(htmlContainer);
		scrollPane.setHorizontalScrollBarPolicy(
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setVerticalScrollBarPolicy(
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		
		htmlContainer.addHyperlinkListener(new HyperlinkListener() {
			
			@Override
			public void hyperlinkUpdate(HyperlinkEvent e) {
				// Only clicks act; hover events such as ENTERED and EXITED fall through without
				// any action.
				if(e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
					URL url = e.getURL();
					String urlString = url.toString();
					
					try {
						// A mailto URL goes to the mail client. All others go to the browser.
						if(urlString.startsWith("mailto:")) {							
							Desktop.getDesktop().mail(url.toURI());
						} else {
							Desktop.getDesktop().browse(url.toURI());	
						}
					} catch (URISyntaxException ex) {
						ErrorDialog dialog = new ErrorDialog(9,
								ErrorLanguageContent.error_id_9[0],
								ErrorLanguageContent.error_id_9[1],
								ex,
								true);
						
						JXErrorPane.showDialog(UtilityClass.getActiveFrame(), dialog);
					} catch (IOException ex) {
						ErrorDialog dialog = new ErrorDialog(9,
								ErrorLanguageContent.error_id_9[0],
								ErrorLanguageContent.error_id_9[1],
								ex,
								true);
						
						JXErrorPane.showDialog(UtilityClass.getActiveFrame(), dialog);
					}
				}
			}
		});
		
		try {
			// The file path is turned into a file URL for setPage. If loading fails, the error
			// dialog is shown and this dialog is still assembled, with an empty pane.
			htmlContainer.setPage(htmlFile.toURI().toURL());
		} catch (IOException e) {
			ErrorDialog dialog = new ErrorDialog(10,
					ErrorLanguageContent.error_id_10[0],
					ErrorLanguageContent.error_id_10[1],
					e,
					true);
			
			JXErrorPane.showDialog(UtilityClass.getActiveFrame(), dialog);
		}

		// Modal, so while shown it blocks input to other windows; closing disposes it rather than
		// only hiding it.
		this.setModal(true);
		this.setLayout(new BorderLayout());
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		this.add(scrollPane, BorderLayout.CENTER);
	}
}
