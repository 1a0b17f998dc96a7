package cookbook;

import cookbook.view.CookbookRepresentation;
import cookbook.view.LookNFeelHandler;

import javax.swing.SwingUtilities;

/**
 * Class <code>CookbookMain</code> is used to run <code>CookbookRepresentation</code>.
 * @see cookbook.view.CookbookRepresentation
 * @see cookbook.LanguageContent
 * @see cookbook.CookbookConfig
 * @see cookbook.view.LookNFeelHandler
 *
 */
public class CookbookMain {
	
	/**
	 * Kept after main returns, although the handler is fetched from its own static getter.
	 */
	private static LookNFeelHandler handler;
	
	/**
	 * Application's main-method where execution starts.
	 * @param args
	 */
	public static void main(String[] args){

		// Fetches "user_set_lookNfeel" among others from config file.
		CookbookConfig.initializeConfig();
		// Fetches the labeling for the specific language.
		LanguageContent.initializeLabeling();
		// Fetches the labeling of the error dialog.
		ErrorLanguageContent.initializeErrorLabeling();
		
		// Runs after initializeConfig, because the stored look and feel name is only known once
		// the config file has been read.
		handler = LookNFeelHandler.getLookNFeelHandler();
		
		// Applied before any component exists, so the window built below picks it up without a
		// later refresh.
		handler.initializeLookNFeel(CookbookConfig.user_set_lookNfeel);
		
		// The Swing window is created on the event dispatch thread. Config and labels are already
		// loaded by this point.
		SwingUtilities.invokeLater(new Runnable(){
			@Override
			public void run(){
				CookbookRepresentation.getCookbookRepresentation().initialize();
			}
		});
		
	}

}
