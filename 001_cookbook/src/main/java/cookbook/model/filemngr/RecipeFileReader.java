package cookbook.model.filemngr;

import cookbook.CookbookConstants;

import java.io.File;
import java.io.FileFilter;

/**
 * Diese Klasse sucht bei jeder Initialisierungsphase nach vorhandenen
 * XML-Dateien im übergebenen Verzeichnis.
 */
public class RecipeFileReader {

	private File[] existingRecipes;
	
	/**
	 * Konstruktor der Klasse. 
	 * @param folderPath Der Pfad zum Rezeptordner.
	 */
	public RecipeFileReader(String folderPath) {
		
		this.existingRecipes = readFiles(folderPath);
	}

	/**
	 * Mit dieser Methode kann das Array mit den Dateibezeichnungen
	 * der vorhandenen Rezepte abgefragt werden.
	 * 
	 * @return Das File Array mit den Rezeptdateinamen.
	 */
	public File[] getExistingRecipes(){
		return existingRecipes;
	}
	
	/**
	 * Private Methode welche die Rezeptnamen in das Array speichert, sofern
	 * sich diese im übergebenen Verzeichnis befinden und eine *.xml-Erweiterung besitzen.
	 * 
	 * @param folderPath Der Pfad zum Rezeptordner.
	 * @return Der File Array mit den Rezeptdateinamen.
	 */
	private File[] readFiles(String folderPath){
		
		File[] xmlFiles = 
				new File(folderPath).listFiles(new FileFilter() {
					
					@Override
					public boolean accept(File pathname) {
						
						if (pathname.getAbsolutePath().endsWith(CookbookConstants.XML_FILE_SUFFIX)) {
							return true;
						}
						return false;
					}
				
		});
		// listFiles gives null for a folder that is missing or can't be read: it holds no recipes.
		return xmlFiles != null ? xmlFiles : new File[0];
	}
}
