package cookbook.view;

import cookbook.CookbookConfig;
import cookbook.CookbookConstants;
import cookbook.LanguageContent;
import cookbook.view.management.MenuBar;

import java.awt.Container;
import java.awt.Toolkit;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

public class MainWindow extends JFrame {

	private JPanel display, management;
	
	public MainWindow(JPanel displayArea, JPanel manageArea){
		
		// Feldzugriff auf rechte Leiste (Zutaten, Anleitung)
		display = displayArea;
		
		// Feldzugriff auf linke Leiste (Rezeptliste, Navigationsbuttons)
		management = manageArea;
		
		// Laden der Menueleiste und Setzten dieser.
		setJMenuBar(new MenuBar());
		
		setTitle(LanguageContent.main_window_title + " - v" + CookbookConfig.version);
		setIconImage(Toolkit.getDefaultToolkit().createImage(CookbookConstants.ICON_LOGO));
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		Container contentPane = getContentPane();
		
		createGroupLayout(contentPane);
	}
	
	private void createGroupLayout(Container contentPane){
		
		GroupLayout layout = new GroupLayout(contentPane);
		
		layout.setHorizontalGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(management, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(display, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE));
		
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(management, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(display, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, GroupLayout.PREFERRED_SIZE));
		
		contentPane.setLayout(layout);
		
	}
}
