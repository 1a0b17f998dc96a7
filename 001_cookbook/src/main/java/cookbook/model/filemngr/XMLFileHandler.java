package cookbook.model.filemngr;

import cookbook.CookbookConstants;
import cookbook.ErrorLanguageContent;
import cookbook.RepresentationConstants;
import cookbook.model.RecipeType;
import cookbook.view.UtilityClass;
import cookbook.view.dialogs.ErrorDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.ListIterator;

import org.jdesktop.swingx.JXErrorPane;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Diese Klasse ist für die Arbeit mit den XML-Dateien erforderlich,
 * welche zum Speichern der Rezeptdaten benötigt werden.
 */
public class XMLFileHandler {
	
	private Document xmlFile;
	private Element xmlRoot;
	SAXBuilder docBuilder = new SAXBuilder();
	
	/**
	 * Standardkonstruktor für den Aufruf ohne Root-Element.
	 * Legt nur das Dokument an.	
	 */
	public XMLFileHandler(){
		xmlRoot = null;
		xmlFile = new Document();
	}
	
	/**
	 * Parametrisierter Kostuktor für den Aufruf mit Root-Element-Parameter.
	 * Legt das Root-Element und Dokument an.
	 * 
	 * @param root Der Name des Wurzelelements der XML-Datei.
	 */
	public XMLFileHandler(String root){
		xmlRoot = new Element(root);
		xmlFile = new Document(xmlRoot);
	}
	
	/**
	 * Methode zum Auslesen und Anlegen eines Dokuments und Root-Elements 
	 * von einer XML-Datei.
	 * 
	 * @param file Die auszulesende XML-Datei
	 */
	public void loadXMLFromFile(File file){
		
		try {
			xmlFile = docBuilder.build(file);
			xmlRoot = xmlFile.getRootElement();
		} catch (JDOMException e) {
			ErrorDialog dialog = new ErrorDialog(
					1,
					ErrorLanguageContent.error_id_1[0], 
					ErrorLanguageContent.error_id_1[1],
					e,
					true);
			JXErrorPane.showDialog(UtilityClass.getActiveFrame(), dialog);
		} catch (IOException e) {
			ErrorDialog dialog = new ErrorDialog(
					2,
					ErrorLanguageContent.error_id_2[0], 
					ErrorLanguageContent.error_id_2[1],
					e,
					true);
			JXErrorPane.showDialog(UtilityClass.getActiveFrame(), dialog);
		}
	}
	
	/**
	 * Mit dieser Methode kann das, im Arbeitsspeicher vorhandene "xml-Document-Objekt", 
	 * als XML-Datei in den übergebenen Ordnerpfad mit dem Dateinamen geschrieben werden.
	 * 
	 * @param filePath Der Pfad und der Rezeptname für den die XML-Datei erzeugt wird.
	 */
	public void writeXMLToFile(File filePath){
		
		if(xmlExists()){
			BufferedOutputStream bos = null;
			try {
				bos = new BufferedOutputStream(new FileOutputStream(filePath));
				XMLOutputter xMLOutput = new XMLOutputter(Format.getPrettyFormat());
				xMLOutput.output(xmlFile, bos);
				bos.close();
			} catch (FileNotFoundException e) {
				ErrorDialog dialog = new ErrorDialog(
						3,
						ErrorLanguageContent.error_id_3[0], 
						ErrorLanguageContent.error_id_3[1],
						e,
						true);
				JXErrorPane.showDialog(UtilityClass.getActiveFrame(), dialog);
			} catch (IOException e) {
				ErrorDialog dialog = new ErrorDialog(
						4,
						ErrorLanguageContent.error_id_4[0], 
						ErrorLanguageContent.error_id_4[1],
						e,
						true);
				JXErrorPane.showDialog(UtilityClass.getActiveFrame(), dialog);
			} finally{
				try {
					if(bos != null){
						bos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Diese Methode ist für das Umbenennen einer bereits bestehendenden XML-Datei zuständig.
	 *
	 * @param oldFilePath Der Pfad zur alten XML-Datei mit dem alten Rezeptnamen.
	 * @param newFilename Der neue Dateiname ohne Erweiterung.
	 */
	public void renameExistingXMLFile(File oldFilePath, String newFilename){
		File newFilePath = new File(CookbookConstants.RECIPE_FOLDER+newFilename+CookbookConstants.XML_FILE_SUFFIX);
		writeXMLToFile(oldFilePath);
		if(!oldFilePath.renameTo(newFilePath)){
			deleteXMLFile(oldFilePath);
			writeXMLToFile(newFilePath);
		}
	}
	
	/**
	 * Methode zum Entfernen eines Rezeptes, sofern es sich im erwarteten Ordner befindet,
	 * im erwarteten Dateiformat vorliegt und existiert. 
	 * 
	 * @param filePath Der Pfad zur XML-Datei.
	 */
	public void deleteXMLFile(File filePath){
		
		if(filePath.exists() && filePath.isFile()){
			String absPath = filePath.getAbsolutePath();
			if(absPath.contains(CookbookConstants.RECIPE_FOLDER.substring(1)) && absPath.endsWith(CookbookConstants.XML_FILE_SUFFIX)){
				filePath.delete();
			}
		}
	}
	
	/**
	 * Ermittelt ob bereits ein xml-Document- und Root-Element, erzeugt wurde.
	 * 
	 * @return True, wenn bereits ein xml-Document- und ein Root-Element erzeugt wurde.
	 */
	public boolean xmlExists(){
		
		if(xmlFile != null && xmlRoot != null){
			return true;
		}
		else{
			return false;
		}
	}
	
	/**
	 * Methode zum Anlegen eines xml-Document- und Root-Elements, 
	 * sofern bislang keine vorhanden sind.
	 * 
	 * @param root Der Name des Wurzelelements der XML-Datei.
	 */
	public void createXMLDocument(String root){
	
		if(!xmlExists()){
			xmlRoot = new Element(root);
			xmlFile = new Document(xmlRoot);
		}
	}
	
	/**
	 * Entfernt den Inhalt des <document></document>.
	 */
	private void deleteContent(){
		
		if(xmlExists()){
			xmlFile.removeContent();
		}
	}
	
	/**
	 * Methode zum Setzen des <rezept></rezept>-Element Tags und dessen Attribute 
	 * Name und Typ. 
	 * 
	 * @param name Der Rezeptname, welcher als "name"-Attribut gesetzt werden soll.
	 * @param typ Der Rezepttyp, welcher als "typ"-Attribut gesetzt werden soll.
	 */
	public void createRecipeElement(String name, RecipeType typ){
		
		if(xmlExists()){
			xmlFile.setRootElement(new Element(CookbookConstants.RECIPE)
				.setAttribute(CookbookConstants.NAME, name)
				.setAttribute(CookbookConstants.TYPE, typ.name()));
			xmlRoot = xmlFile.getRootElement();
		}
	}
		
	/**
	 * Ändert den Namen des Rezeptes bzw. den Wert des Attributs "name".
	 * 
	 * @param name Der neue Rezeptname.
	 */
	public void changeRecipeName(String name){
		
		if(xmlExists()){
			xmlRoot.setAttribute(CookbookConstants.NAME,name);
		}
	}
	
	/**
	 * Ändert den Typ des bezeichneten Rezeptes bzw. den Wert des Attributs "typ".
	 * 
	 * @param typ Der neue Rezepttyp.
	 */
	public void changeRecipeType(RecipeType typ) {
		
		if(xmlExists()){
			xmlRoot.setAttribute(CookbookConstants.TYPE, typ.name());
		}
	}
	
	/**
	 * Ermittelt den Namen des Rezepts bzw. den Wert des Attributs "name".
	 * 
	 * @return String, welcher den Rezeptnamen beinhaltet. 
	 */
	public String getRecipeName(){
		
		String recipeName = "";
		
		if(xmlExists()){
			recipeName = xmlRoot.getAttributeValue(CookbookConstants.NAME);
		}
		return recipeName;
	}
	
	/**
	 * Ermittelt den Typ des Rezepts bzw. den Wert des Attributs "typ".
	 * Fehlt das Attribut, wird es auf den Standardtyp gesetzt.
	 * 
	 * @return String, welcher den Rezepttyp beinhaltet. 
	 */
	public String getRecipeType(){
		
		String recipeType = RecipeType.ALL.name();
		
		if(xmlExists()){
			String tmpType = xmlRoot.getAttributeValue(CookbookConstants.TYPE);
			if(tmpType == null){
				changeRecipeType(RecipeType.ALL);
			}else{
				recipeType = tmpType;
			}
		}
		return recipeType;
	}
	
	/**
	 * Methode zum mehrmaligen Aufruf der Methode createSingleImageElement
	 * 
	 * @param pathArray Der String Array, welcher alle verfügbaren Bildpfade enthält.
	 */
	public void createMultipleImageElements(String[] pathArray){
		
		if(xmlExists()){
			for(String path : pathArray){
				createSingleImageElement(path);
			}
		}
	}
	
	/**
	 * Entfernt existierende Elemente und fügt daraufhin neue Bildelemente hinzu.
	 * 
	 * @param pathArray  Der String Array, welcher alle verfügbaren Bildpfade enthält.
	 */
	public void replaceImageElements(String[] pathArray){
		
		List<Element> imgList = xmlRoot.getChildren(CookbookConstants.IMAGE);
		imgList.clear();
		createMultipleImageElements(pathArray);
	}
	
	/**
	 * Diese Methode setzt ein <bild></bild>-Element Tag an die Wurzelebene
	 * des Dokuments und fügt als Attribut den Pfad zur Bilddatei hinzu.
	 * 
	 * @param path Der Pfad zur Bilddatei.
	 */
	private void createSingleImageElement(String path) {
		
		if(!path.trim().equals("")){
			xmlRoot.addContent(new Element(CookbookConstants.IMAGE).setAttribute(CookbookConstants.PATH,path));
		}
	}
	
	/**
	 * Diese Methode ruft die in der XML-Datei enthaltenen Bildpfade ab und
	 * speichert diese in einen String Array.
	 * 
	 * @return String Array, welcher mit den ermittelten Bildpfaden zurückgegeben wird.
	 */
	public String[] getImagePaths(){
		
		String[] imgPaths = RepresentationConstants.EMPTY_STRING_ARRAY;

		if(xmlExists()){
			int counter = 0;
			List<Element> imgList = xmlRoot.getChildren(CookbookConstants.IMAGE);
			imgPaths = new String[imgList.size()];
			
			for(Element bild : imgList){
				imgPaths[counter++] = bild.getAttributeValue(CookbookConstants.PATH);
			}
		}
		return imgPaths;
	}
	
	/**
	 * Diese Methode setzt ein <anleitung></anleitung>-Element Tag an die Wurzelebene 
	 * des Dokuments und fügt als Content die Anleitung hinzu.
	 * 
	 * @param instructionText Die Rezeptanleitung, welche den anzuzeigenden Text enthält.
	 */
	public void createInstructionElement(String instructionText){
		
		if(xmlExists()){
			xmlRoot.addContent(new Element(CookbookConstants.INSTRUCTION)
					.setText(instructionText));
		}
	}
	
	/**
	 * Diese Methode ändert den bereits bestehenden Anleitungstext.
	 * 
	 * @param instructionText Der neue Anleitungstext.
	 */
	public void changeInstructionText(String instructionText){
		
		if(xmlExists()){
			xmlRoot.getChild(CookbookConstants.INSTRUCTION).setText(instructionText);
		}
	}
	
	/**
	 * Diese Methode liest den Anleitungstext aus dem "anleitung"-Element.
	 * 
	 * @return String Der ausgelesene Anleitungstext.
	 */
	public String getInstructionText(){
		
		String instructionText = "";
		
		if(xmlExists()){
			instructionText = xmlRoot.getChildText(CookbookConstants.INSTRUCTION);
		}
		return instructionText;
	}
	
	/**
	 * Diese Methode erzeugt ein leeres <zutaten></zutaten>-Element Tag an der 
	 * Wurzelebene des Dokuments.
	 */	
	private void createIngredientsTag(){

		if(xmlExists()){
			xmlRoot.addContent(new Element(CookbookConstants.INGREDIENTS));
		}
	}

	/**
	 * Diese Methode erzeugt ein <zutat></zutat>-Element Tag innerhalb des
	 * <zutaten></zutaten>-Elements und fügt die Zutat als Text bzw. Content 
	 * sowie die Menge als Attribut ein.
	 * 
	 * @param ingrName Zutat, welche den anzuzeigenden Text enthält.
	 * @param ingrAmount Mengenangabe zur Zutat, welche später als Attributwert eingebettet wird.
	 */
	private void createSingleIngredientElement(String ingrName, String ingrAmount){

		String tmpName = null;
		String tmpAmount = null;
			
		if(ingrName != null){
			tmpName = ingrName;
			if(ingrAmount != null){
				tmpAmount = ingrAmount;
			}else{
				tmpAmount = "";
			}
		}
		if(tmpName != null){
			xmlRoot.getChild(CookbookConstants.INGREDIENTS)
			.addContent(new Element(CookbookConstants.INGREDIENT)
			.addContent(tmpName).setAttribute(CookbookConstants.AMOUNT, tmpAmount));
		}
	}
	
	/**
	 * Diese Methode nutzt createSingleIngredientElement() um per Schleife die
	 * Größe des ingrNames-Array zum Setzen der Elemente zu nutzen.
	 * 
	 * @param ingrNames String Array mit den Zutaten für das Rezept.
	 * @param ingrAmounts String Array mit den zugehörigen Mengenangaben.
	 */
	public void createMultipleIngredientElements(String[] ingrNames, String[] ingrAmounts) {
		
		createIngredientsTag();
		for(int i=0; i<=ingrNames.length-1;i++){
			createSingleIngredientElement(ingrNames[i], ingrAmounts[i]);
		}
	}
	
	/**
	 * Entfernt existierende Elemente und fügt daraufhin neue Zutatelemente hinzu.
	 * 
	 * @param ingredientsArray Der String Array, welcher alle verfügbaren Zutaten enthält.
	 * @param amountsArray Der String Array, welcher alle verfügbaren Mengenangaben enthält.
	 */
	public void replaceIngredientElements(String[] ingredientsArray, String[] amountsArray){
		
		if(xmlExists()){
			List<Element> ingredientList = xmlRoot.getChild(CookbookConstants.INGREDIENTS).getChildren();
			ingredientList.clear();
			for(int i = 0; i<=ingredientsArray.length-1;i++){
				createSingleIngredientElement(ingredientsArray[i],amountsArray[i]);
			}
		}	
	}
	
	/**
	 * Diese Methode ruft die Inhalte, der Zutatenfelder ab und speichert diese 
	 * in einen String Array.
	 * 
	 * @return String Array, welcher mit den ermittelten Elementinhalten zurückgegeben wird.
	 */
	public String[] getIngredientNames(){
		
		String[] rawIngredients = CookbookConstants.EMPTY_ARRAY;
		
		if(xmlExists()){
			List<Element> ingredientList = xmlRoot.getChild(CookbookConstants.INGREDIENTS).getChildren(CookbookConstants.INGREDIENT);
			List<Element> filteredIngredientList = filterEmptyEntries(ingredientList);
			rawIngredients = new String[filteredIngredientList.size()];
			ListIterator<Element> listIter = filteredIngredientList.listIterator();
			for(int i=0; i<=rawIngredients.length-1; i++){
				Element zutat = listIter.next();
				rawIngredients[i] = zutat.getText();
			}
		}
		return rawIngredients;
	}

	/**
	 * Diese Methode ruft die Inhalte, der Mengenfelder ab und speichert diese 
	 * in einen String Array.
	 * 
	 * @return String Array, welcher mit den ermittelten Elementinhalten zurückgegeben wird.
	 */
	public String[] getIngredientAmounts(){
		
		String[] rawAmounts = CookbookConstants.EMPTY_ARRAY;
		
		if(xmlExists()){
			List<Element> ingredientList = xmlRoot.getChild(CookbookConstants.INGREDIENTS).getChildren(CookbookConstants.INGREDIENT);
			List<Element> filteredIngredientList = filterEmptyEntries(ingredientList);
			rawAmounts = new String[filteredIngredientList.size()];
			ListIterator<Element> listIter = filteredIngredientList.listIterator();
			for(int i=0; i<=rawAmounts.length-1; i++){
				Element zutat = listIter.next();
				rawAmounts[i] = zutat.getAttributeValue(CookbookConstants.AMOUNT);
			}
		}
		return rawAmounts;
	}
	
	/**
	 * Filtert Elemente aus der übergebenen List, welche leere Inhalte besitzen.
	 * 
	 * @param elemList Die Liste der Zutatenelemente.
	 * @return Die gefilterte Liste.
	 */
	private List<Element> filterEmptyEntries(List<Element> elemList) {

		ListIterator<Element> listIter = elemList.listIterator();

		while (listIter.hasNext()) {
			Element zutat = listIter.next();
			if (zutat.getTextNormalize().isEmpty()) {
				listIter.remove();
			}
		}
		return elemList;
	}
}
