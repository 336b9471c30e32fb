/*
 * Stand-in for the simulation library, written from its callers: a button that runs its action.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
	protected final JButton button = new JButton();

	public ControlButton() {
		button.addActionListener(event -> runAction(currentAction()));
	}

	/** The property that holds the action of a click. */
	protected String currentAction() {
		return "action";
	}

	public Object getObject() {
		return button;
	}

	protected void set(String property, String value) {
		if ("image".equals(property)) button.setIcon(icon(value));
		else if ("tooltip".equals(property)) button.setToolTipText(value);
	}

	static ImageIcon icon(String path) {
		return new ImageIcon(ResourceLoader.getResource(path));
	}
}
