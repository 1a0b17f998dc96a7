package cookbook.view;

import cookbook.CookbookConstants;
import cookbook.LanguageContent;
import cookbook.RepresentationConstants;
import cookbook.model.CookbookManager;
import cookbook.view.dialogs.HtmlDisplayDialog;
import cookbook.view.display.Display;
import cookbook.view.display.RecipeDescriptionRepr;
import cookbook.view.display.RecipeImageRepr;
import cookbook.view.display.RecipeIngredientsRepr;
import cookbook.view.display.RecipeInstructionRepr;
import cookbook.view.management.Buttons;
import cookbook.view.management.Management;
import cookbook.view.management.RecipeListRepr;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.SwingWorker;

/**
 * Diese Klasse bildet den direkten Kontakt zur GUI - Model-Schnittstelle. Die Klasse soll
 * nur mit den wenigen und wichtigsten Methoden der Kernkomponenten in Berührung kommen.
 */

public class CookbookRepresentation {

	private MainWindow window;
	
	private static CookbookRepresentation representation = new CookbookRepresentation();
	
	private CookbookRepresentation(){

		// Instanz für das Cookbook- und Observer-Objekt (GUI)
		CookbookManager cookbook = CookbookManager.getCookbookManager();
		
		RecipeListRepr rezeptListe = new RecipeListRepr();
		RecipeDescriptionRepr rezeptBezeichnung = new RecipeDescriptionRepr(LanguageContent.description_name_label,
				LanguageContent.description_type_label,	LanguageContent.description_combobox_labels);
		RecipeImageRepr rezeptBild = new RecipeImageRepr(Toolkit.getDefaultToolkit().createImage(CookbookConstants.IMAGE_LOGO));
		RecipeIngredientsRepr zutatenFeld = new RecipeIngredientsRepr(LanguageContent.ingredients_label,
				RepresentationConstants.EMPTY_STRING_ARRAY_2D, LanguageContent.ingredients_column_labels);
		RecipeInstructionRepr rezeptAnleitung = new RecipeInstructionRepr(LanguageContent.instruction_label);

		// Hinzufügen der erzeugten Observer
		cookbook.addObserver(rezeptListe);
		cookbook.addObserver(rezeptBezeichnung);
		cookbook.addObserver(rezeptBild);
		cookbook.addObserver(zutatenFeld);
		cookbook.addObserver(rezeptAnleitung);

		// Instanziierung des Displayfeldes und des Managefeldes
		Display displayArea = new Display(rezeptAnleitung, rezeptBild, zutatenFeld, rezeptBezeichnung);
		Management manageArea = new Management(rezeptListe,new Buttons(LanguageContent.button_labels));
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		
		window = new MainWindow(displayArea, manageArea);
		window.setResizable(false);
		window.pack();
		window.setLocation((screenSize.width-window.getWidth())/2, (screenSize.height-window.getHeight())/2);
		window.setVisible(true);
	}
	
	public static CookbookRepresentation getCookbookRepresentation(){
		return representation;
	}
	
	/**
	 * Diese Methode löst die Motorfunktionalität aus und arbeitet sie im Hintergrund ab.
	 * 
	 */
	public void initialize() {
		
		SwingWorker<Void,Void> initialization = new SwingWorker<Void,Void>(){

			@Override
			protected Void doInBackground() throws Exception {
				CookbookManager cookbook = CookbookManager.getCookbookManager();
				cookbook.initialize();
				return null;
			}
		};
		initialization.execute();
	}
	
	public void showInfoDialog(String htmlFilePath) {
		
		JDialog info = new HtmlDisplayDialog(window,htmlFilePath);
		info.pack();
		int hPos = window.getX()+((window.getWidth()-info.getWidth())/2);
		int vPos = window.getY()+((window.getHeight()-info.getHeight())/2);
		info.setLocation(hPos, vPos);
		info.setVisible(true);
	}
}
