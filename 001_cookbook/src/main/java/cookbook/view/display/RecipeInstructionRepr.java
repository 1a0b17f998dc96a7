/*
 * Shows a label above a word-wrapping text area and keeps its text in step with the current recipe
 * instruction in both directions. As an Observer, update replaces the whole text with the
 * instruction's text. A document listener sends each insert or removal to the instruction held by
 * CookbookManager, deferred with invokeLater. The instruction's recently-loaded flag keeps text
 * set by update from being written back: removals are skipped while it is set, and the first
 * insert that reaches the document's end clears it instead of appending.
 */
package cookbook.view.display;

import cookbook.RepresentationConstants;
import cookbook.model.CookbookManager;
import cookbook.model.RecipeInstruction;

import java.util.Observable;
import java.util.Observer;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/*
 * Represents a recipe instruction.
 */
public class RecipeInstructionRepr extends JPanel implements Observer {
	
	private JLabel instructionLabel;
	private JScrollPane scrollPane;
	private JTextArea textArea;
	
	public RecipeInstructionRepr(String instructionLabel) {
		this.instructionLabel = new JLabel(instructionLabel);
		this.textArea = new JTextArea();
		this.textArea.setLineWrap(true);
		this.textArea.setWrapStyleWord(true);
		this.scrollPane = new JScrollPane(this.textArea);
		// Lines wrap at word boundaries, so only a vertical scroll bar is ever shown.
		this.scrollPane.setPreferredSize(RepresentationConstants.INSTRUCTION_TEXTAREA_SIZE);
		this.scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		this.scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		this.setLayout(this.createGroupLayout());
		
		// Mirrors every edit of the text area into the current recipe instruction
		this.textArea.getDocument().addDocumentListener(new DocumentListener() {

			@Override
			public void changedUpdate(DocumentEvent e) { }

			@Override
			public void insertUpdate(DocumentEvent e) {			
				this.update(e);
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				this.update(e);
			}
			
			// The work runs on a later event-queue turn, so getText reads the document as it is
			// then, not as it was at the edit.
			private void update(DocumentEvent e) {				
				SwingUtilities.invokeLater(new Runnable() {

					@Override
					public void run() {
						Document doc = e.getDocument();
						RecipeInstruction rInstruction = CookbookManager.getCookbookManager().getRInstruction();
						
						int offset = e.getOffset();
						int length = e.getLength();
						// Typing "ab" at offset 3 gives length 2 and end 5; for a removal,
						// removeText is given offset and end rather than offset and length.
						int end = offset + length;
						
						String text = "";
						DocumentEvent.EventType type = e.getType();
						
						if (type.equals(DocumentEvent.EventType.REMOVE)) {
							if (!rInstruction.isRecentlyLoaded()) {
								rInstruction.removeText(offset, end);
							}
						} else {
							try {
								// If reading fails, text stays empty and is still passed on below.
								text = doc.getText(offset, length);
							} catch (BadLocationException exception) {
								exception.printStackTrace();
							}							
							if (type.equals(DocumentEvent.EventType.INSERT)) {
								// An insert whose end reaches the document's length counts as an
								// append. In a 10-character document, 2 characters at offset 8
								// give end 10 and are appended, while 2 at offset 2 go to
								// insertText. Inserts in the middle are forwarded even while the
								// recently-loaded flag is set.
								if (end >= doc.getLength()) {
									if (!rInstruction.isRecentlyLoaded()) {
										rInstruction.appendText(text);
									} else {
										rInstruction.setRecentlyLoaded(false);
									}			
								} else {
									rInstruction.insertText(offset, text);
								}
							} 
						}
					}					
				});	
			}
		});
	}
	
	/**
	 * Stacks the label over the scroll pane, left-aligned, both at their preferred sizes.
	 */
	private GroupLayout createGroupLayout() {
		GroupLayout layout = new GroupLayout(this);
		layout.setAutoCreateContainerGaps(true);
		
		layout.setHorizontalGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup()
						.addComponent(this.instructionLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(this.scrollPane, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE))
				);
	
		layout.setVerticalGroup(layout.createSequentialGroup()
				.addComponent(this.instructionLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(this.scrollPane, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
				);
		
		return layout;	
	}
	
	@Override
	public void update(Observable o, Object args) {
		// The cast requires that this observer is registered only on RecipeInstruction
		// observables. setText fires removal and insert events, which pass through the
		// recently-loaded checks above.
		RecipeInstruction recipeInstruction = (RecipeInstruction) o;
		this.textArea.setText(recipeInstruction.getInstruction());
	}
}
