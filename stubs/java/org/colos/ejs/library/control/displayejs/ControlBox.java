/*
 * Stand-in for the simulation library, written from its callers: the element of a box.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveBox;

public class ControlBox extends ControlInteractiveElement {
	public ControlBox() {
		super(new InteractiveBox());
	}
}
