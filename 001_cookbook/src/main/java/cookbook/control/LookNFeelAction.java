/*
 * Menu action that hands its event's action command to the shared look-and-feel handler, which
 * changes the look and feel.
 */
package cookbook.control;

import cookbook.view.LookNFeelHandler;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class LookNFeelAction extends AbstractAction {

	public LookNFeelAction(String label){
		super(label);
		
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		
		LookNFeelHandler handler = LookNFeelHandler.getLookNFeelHandler();
		
		handler.changeLookNFeel(e.getActionCommand());
					
	}

}
