/*
 * Stand-in for the simulation library, written from its callers: what the box, particle and spring
 * elements share, and the drag: pressaction, then on each move the bound x and y and dragaction,
 * then action on release.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;

public abstract class ControlInteractiveElement extends ControlElement {
	protected final InteractiveElement element;

	protected ControlInteractiveElement(InteractiveElement element) {
		this.element = element;
	}

	public Object getObject() {
		return element;
	}

	protected void set(String property, String value) {
		switch (property) {
			case "x": element.x = Double.parseDouble(value); break;
			case "y": element.y = Double.parseDouble(value); break;
			case "sizex": element.sizex = Double.parseDouble(value); break;
			case "sizey": element.sizey = Double.parseDouble(value); break;
			case "enabled": element.enabled = Boolean.parseBoolean(value); break;
			case "color": element.color = color(value); break;
			case "secondaryColor": element.secondaryColor = color(value); break;
			default: break;
		}
	}

	public void press() {
		runAction("pressaction");
	}

	public void drag(double x, double y) {
		interact("x", x);
		interact("y", y);
		runAction("dragaction");
	}

	public void release() {
		runAction("action");
	}
}
