/*
 * A frame that places the given panel in the centre of a BorderLayout, so the panel fills the
 * window, and takes its title from LanguageContent.
 */
package updater.view;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JPanel;

import updater.LanguageContent;

public class MainWindow extends JFrame {
	
	private JPanel display;
	
	public MainWindow(JPanel display){
		this.display = display;
		this.setTitle(LanguageContent.window_main_title);
		// Closing the window ends the JVM.
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		Container container = this.getContentPane();
		BorderLayout layout = new BorderLayout();
		container.setLayout(layout);
		container.add(this.display, BorderLayout.CENTER);
	}

}
