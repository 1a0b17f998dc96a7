package cookbook.view;

import cookbook.RepresentationConstants;

import java.awt.Dimension;
import java.awt.Image;

public class ImageHandler {
	
	/**
	 * Diese Methode bildet ein Image-Objekt auf das übergebene Ausmaß ab.
	 * Durch die Angabe der Rendering-Qualität <b>SCALE_FAST</b> wird eine geringe 
	 * Abbildungsqualität erreicht, jedoch verfügt diese Version über den 
	 * geringsten Rechenaufwand und somit der besten Performance.
	 * 
	 * @param image Das zu skalierende Bild.
	 * @param imgWidth Die Zielbreite.
	 * @param imgHeight Die Zielhöhe.
	 * @return Image Das neue bzw gerenderte Image-Objekt
	 */
	public static Image scaleImageFast(Image image, int imgWidth, int imgHeight) {

		return image.getScaledInstance(imgWidth, imgHeight, Image.SCALE_FAST);
	}
	
	/**
	 * Diese Methode gleicht der scaleImageFast()-Methode, bedient sich aber dem
	 * <b>SCALE_SMOOTH</b>-Modus. Dieser liefert ein schärferes Bild, hat aber den 
	 * Nachteil einer schlechteren Performance nachdem Rendering-vorgang, da 
	 * der Rechenaufwand erheblich höher ist.
	 * 
	 * @param image Das zu skalierende Bild.
	 * @param imgWidth Die Zielbreite.
	 * @param imgHeight Die Zielhöhe.
	 * @return Image Das neue bzw gerenderte Image-Objekt
	 */
	public static Image scaleImageSmooth(Image image, int imgWidth, int imgHeight) {
	
		return image.getScaledInstance(imgWidth, imgHeight, Image.SCALE_SMOOTH);
	}
	
	/**
	 * Diese Methode dient der flexiblen Anpassung eines geladenen Bildes
	 * an den 4:3-Standard, welcher mit <code>RepresentationConstants.IMAGE_SIZE_4_3</code>
	 * definiert wurde.
	 * 
	 * @param image Das gerenderte Bild, welches den 4:3-Standard erfüllen soll.
	 * @return Die Abmessungen des angepassten Bildes als Dimensionsobjekt.
	 */
	public static Dimension computeImageFormat(Image image) {
		
		int imgWidth;
		int imgHeight;
		Dimension dim;
		
		imgWidth = image.getWidth(null);
		imgHeight = image.getHeight(null);
		
		if(imgWidth > imgHeight){
			dim = RepresentationConstants.IMAGE_SIZE_4_3;
		}else if(imgWidth < imgHeight){
			imgHeight = RepresentationConstants.IMAGE_SIZE_4_3.height;
			imgWidth = (int)(imgHeight*0.75f);
			dim = new Dimension(imgWidth,imgHeight);
		}else{
			imgWidth = RepresentationConstants.IMAGE_SIZE_4_3.height;
			imgHeight = RepresentationConstants.IMAGE_SIZE_4_3.height;
			dim = new Dimension(imgWidth,imgHeight);
		}
		return dim;
	}
}
