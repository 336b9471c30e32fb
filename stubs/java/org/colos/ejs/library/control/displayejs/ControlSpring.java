/*
 * Stand-in for the simulation library, written from its callers: the element of a spring.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveSpring;

public class ControlSpring extends ControlInteractiveElement {
	public ControlSpring() {
		super(new InteractiveSpring());
	}

	protected void set(String property, String value) {
		if ("radius".equals(property)) ((InteractiveSpring) element).radius = Double.parseDouble(value);
		else super.set(property, value);
	}
}
