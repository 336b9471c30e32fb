/*
 * Stand-in for the simulation library, written from its callers: a particle centred on (x, y),
 * sizex by sizey, filled with its colour.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.display.InteractivePanel;

public class InteractiveParticle extends InteractiveElement {
	/** Style ELLIPSE, else a rectangle. */
	public boolean ellipse = true;

	protected Shape getShape(InteractivePanel panel) {
		double px = panel.xToPix(x - sizex / 2), py = panel.yToPix(y + sizey / 2);
		double width = panel.xToPix(x + sizex / 2) - px, height = panel.yToPix(y - sizey / 2) - py;
		return ellipse ? new Ellipse2D.Double(px, py, width, height) : new Rectangle2D.Double(px, py, width, height);
	}

	public void draw(InteractivePanel panel, Graphics2D g) {
		g.setColor(color);
		g.fill(getShape(panel));
	}
}
