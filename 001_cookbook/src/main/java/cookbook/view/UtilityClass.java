package cookbook.view;

import cookbook.CookbookConstants;

import java.awt.Frame;
import java.util.regex.Matcher;

import javax.swing.JFrame;

/**
 * Hilfsklasse, welche die erste sichtbare Frame-Instanz ermittelt
 * und Rezeptnamen auf Gültigkeit prüft.
 */
public class UtilityClass {

	public static Frame getActiveFrame() {

		Frame[] frames = JFrame.getFrames();
		
		for (int i = 0; i <= frames.length - 1; i++) {
			Frame frame = frames[i];
			if (frame.isVisible()) {
				return frame;
			}
		}
		return null;
	}
	
	/**
	 * Diese Methode prüft ob der übergebene String nur gültige Zeichen enthält und
	 * keiner ungültigen Rezeptbezeichnung (für OS) entspricht.
	 * 
	 * @param recipeName Der mögliche ungültige Rezeptname.
	 * @return Boolean der angibt ob der Name zulässig ist oder nicht.
	 */
	public static boolean isValidRecipeName(String recipeName){
		
		Matcher validChars = CookbookConstants.REGEX_VALID_CHARACTERS.matcher(recipeName);
		Matcher invalidName = CookbookConstants.REGEX_INVALID_NAMES.matcher(recipeName);
		
		if(validChars.matches() && !invalidName.matches()){
			return true;
		}
		return false;
	}
}
