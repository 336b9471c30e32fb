/*
 * Stand-in for the simulation library, written from its callers: what boxes, particles and springs
 * share, their place, size, colours and hit test.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display.InteractivePanel;

public abstract class InteractiveElement implements Drawable {
	public double x, y, sizex, sizey;
	public boolean enabled = true;
	public Color color = Color.black, secondaryColor = Color.black;

	/** The outline in the panel's pixels. */
	protected abstract Shape getShape(InteractivePanel panel);

	/** Whether the mouse at this pixel reaches the element. */
	public boolean isInside(InteractivePanel panel, int px, int py) {
		return enabled && getShape(panel).contains(px, py);
	}

	/** Filled with the secondary colour, edged in the colour. */
	public void draw(InteractivePanel panel, Graphics2D g) {
		Shape shape = getShape(panel);
		g.setColor(secondaryColor);
		g.fill(shape);
		g.setColor(color);
		g.draw(shape);
	}

	/** The pixel rectangle from (x, y) to (x + sizex, y + sizey), grown by a border. */
	protected Rectangle2D cornerBox(InteractivePanel panel, double border) {
		double x0 = panel.xToPix(x), x1 = panel.xToPix(x + sizex), y0 = panel.yToPix(y), y1 = panel.yToPix(y + sizey);
		return new Rectangle2D.Double(Math.min(x0, x1) - border, Math.min(y0, y1) - border, Math.abs(x1 - x0) + 2 * border, Math.abs(y1 - y0) + 2 * border);
	}
}
