/*
 * Stand-in for the simulation library, written from its callers: the element of a particle.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlInteractiveElement {
	public ControlParticle() {
		super(new InteractiveParticle());
	}

	protected void set(String property, String value) {
		if ("style".equals(property)) ((InteractiveParticle) element).ellipse = "ELLIPSE".equals(value);
		else super.set(property, value);
	}
}
