package cookbook.model.filemngr;

import cookbook.model.RecipeType;

import java.io.File;

/**
 * Diese Klasse initialisiert für den Dateinamen bzw. Rezeptnamen sowie
 * dem Rezepttyp jeweils ein Array zum speichern dieser Informationen.
 */
public class ListInitializer {

	private static XMLFileHandler xmlHandler = new XMLFileHandler();
	
	/**
	 * Diese Methode initalisiert den Array, welcher die Rezeptnamen enthält.
	 * 
	 * @param recipeFiles Das File Array, welches vom FileReader zurückgegeben wird.
	 * @return Der ausgelesene String Array mit den Rezeptnamen.
	 */
	public static String[] initializeRecipeNames(File[] recipeFiles){
		
		String[] recipeNames = new String[recipeFiles.length];
		
		for(int i=0;i<=recipeNames.length-1;i++){
			xmlHandler.loadXMLFromFile(recipeFiles[i]);
			recipeNames[i] = xmlHandler.getRecipeName();
		}
		
		return recipeNames;
	}
	
	/**
	 * Diese Methode initalisiert den Array, welcher den Rezepttyp enthält.
	 * 
	 * @param recipeFiles Das File Array, welches vom FileReader zurückgegeben wird.
	 * @return Der ausgelesene RecipeType Array mit den Rezepttypen.
	 */
	public static RecipeType[] initializeRecipeTypes(File[] recipeFiles){
		
		RecipeType[] typeValues = new RecipeType[recipeFiles.length];
		
		for(int i=0;i<=typeValues.length-1;i++){
			xmlHandler.loadXMLFromFile(recipeFiles[i]);
			typeValues[i] = RecipeType.valueOf(xmlHandler.getRecipeType());
		}
		
		return typeValues;
	}
}
