/*
 * Stand-in for the simulation library, written from its callers: a box with its corner at (x, y)
 * that extends by (sizex, sizey).
 */
package org.opensourcephysics.displayejs;

import java.awt.Shape;

import org.opensourcephysics.display.InteractivePanel;

public class InteractiveBox extends InteractiveElement {
	protected Shape getShape(InteractivePanel panel) {
		return cornerBox(panel, 0);
	}
}
