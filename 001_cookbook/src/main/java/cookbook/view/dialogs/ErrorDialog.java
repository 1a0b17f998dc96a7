package cookbook.view.dialogs;

import cookbook.ErrorLanguageContent;
import cookbook.view.UtilityClass;

import java.awt.Component;
import java.awt.Desktop;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.logging.Level;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.text.StyledEditorKit;

import org.jdesktop.swingx.JXEditorPane;
import org.jdesktop.swingx.JXErrorPane;
import org.jdesktop.swingx.error.ErrorInfo;
import org.jdesktop.swingx.error.ErrorReporter;

/**
 * Class that extends the {@code JXErrorPane} class
 * and is used to represent errors in the application.
 * 
 * In contrast {@code JXErrorPane}, 
 * {@code ErrorDialog} uses {@code ErrorIDs}
 * to identify the type of error.
 */
public class ErrorDialog extends JXErrorPane {

	private final String message;
	private final String detailedInformation;

	/**
	 * 
	 * @param ID
	 *            The ID of the error that occurred.
	 * @param message
	 *            The error message that occurred.
	 * @param repairMessage
	 *            The message that may help to repair the error.
	 *            Better: A repair the user should try.
	 * @param errorException
	 *            The exception that occurred.
	 * @param errorReporter
	 *            {@code true} if a error report should be possible,
	 *            {@code false} otherwise.
	 */
	public ErrorDialog(int ID, String message, String repairMessage, Throwable errorException, boolean errorReporter) {
		// The message and details are kept in fields so the getters return exactly what the pane
		// shows.
		this.message = combineMessage(ID, message, repairMessage);

		// errorException must not be null: its stack trace is printed unconditionally.
		this.detailedInformation = stackTraceToString(errorException);

		this.setErrorInfo(new ErrorInfo(ErrorLanguageContent.error_title,
				this.message, detailedInformation,
				null, errorException, Level.ALL, null));

		if (errorReporter) {
			// A report opens the platform mail client with a mailto URI and carries no error data.
			this.setErrorReporter(new ErrorReporter() {

				@Override
				public void reportError(ErrorInfo info)
						throws NullPointerException {
					
					try {
						URL url = new URL("mailto:bugreport@cookbook.example");
						
						Desktop.getDesktop().mail(url.toURI());
					} catch (IOException e) {
						// This dialog passes false, so a failed mail launch offers no further
						// report and cannot lead into another one.
						ErrorDialog dialog = new ErrorDialog(9,
								ErrorLanguageContent.error_id_9[0],
								ErrorLanguageContent.error_id_9[1],
								e,
								false);
						
						JXErrorPane.showDialog(UtilityClass.getActiveFrame(), dialog);
					} catch (URISyntaxException e) {
						ErrorDialog dialog = new ErrorDialog(9,
								ErrorLanguageContent.error_id_9[0],
								ErrorLanguageContent.error_id_9[1],
								e,
								true);
						
						JXErrorPane.showDialog(UtilityClass.getActiveFrame(), dialog);
					}
				}

			});
		}

		// This runs last so it sees the component tree as it stands after setErrorInfo and
		// setErrorReporter.
		fixEditorPane();
	}
	
	public String getDetailedInformation() {
		return detailedInformation;
	}
	
	public String getMessage() {
		return message;
	}

	/**
	 * Searches the {@link JXEditorPane} that displays the error message
	 * and sets its editor kit to {@code StyledEditorKit}.
	 */
	private void fixEditorPane() {
		Component[] components = this.getComponents();

		for (Component component : components) {
			if (component instanceof JPanel) {
				JPanel pane = (JPanel) component;

				for (Component component2 : pane.getComponents()) {
					if (component2 instanceof JScrollPane) {
						JScrollPane scroll = (JScrollPane) component2;

						for (Component component3 : scroll.getComponents()) {
							if (component3 instanceof JViewport) {
								JViewport vport = (JViewport) component3;

								for (Component component4 : vport
										.getComponents()) {
									if (component4 instanceof JXEditorPane) {
										JXEditorPane editor = (JXEditorPane) component4;

										editor.setEditorKit(new StyledEditorKit());
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Combines the error ID, the error message, the repair message
	 * and the help text.
	 * 
	 * If the repair message is {@code null}, it is left out.
	 * 
	 * @return A combined string of the error and repair message.
	 */
	private String combineMessage(int ID, String message, String repairMessage) {
		StringBuilder builder = new StringBuilder();
		char newLine = '\n';
		
		builder.append(ErrorLanguageContent.error_id_prompt).append(ID).append(newLine).append(newLine);
		builder.append(ErrorLanguageContent.error_message_prompt).append(newLine).append(message).append(newLine).append(newLine);

		if (repairMessage != null) {								
			builder.append(ErrorLanguageContent.error_repair_prompt).append(newLine).append(repairMessage).append(newLine).append(newLine);
		}
		
		builder.append(ErrorLanguageContent.error_help);

		return builder.toString();
	}
	
	/**
	 * Captures printStackTrace output as one string, including any "Caused by" chains.
	 */
	private String stackTraceToString(Throwable errorException) {
		StringWriter sw = new StringWriter();
		PrintWriter w = new PrintWriter(sw);
		
		errorException.printStackTrace(w);
		
		return sw.toString();
	}

}
