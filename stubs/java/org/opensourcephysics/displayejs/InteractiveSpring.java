/*
 * Stand-in for the simulation library, written from its callers: a coil of the given radius from
 * (x, y) to (x + sizex, y + sizey).
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Path2D;

import org.opensourcephysics.display.InteractivePanel;

public class InteractiveSpring extends InteractiveElement {
	private static final int LOOPS = 8;
	public double radius = 0.1;

	private double pixelRadius(InteractivePanel panel) {
		return Math.abs(panel.xToPix(radius) - panel.xToPix(0));
	}

	protected Shape getShape(InteractivePanel panel) {
		return cornerBox(panel, pixelRadius(panel));
	}

	// A zigzag across the line between the two ends, straight at both ends.
	public void draw(InteractivePanel panel, Graphics2D g) {
		double x0 = panel.xToPix(x), y0 = panel.yToPix(y);
		double dx = panel.xToPix(x + sizex) - x0, dy = panel.yToPix(y + sizey) - y0;
		double length = Math.max(Math.hypot(dx, dy), 1e-9), r = pixelRadius(panel);
		Path2D.Double coil = new Path2D.Double();
		coil.moveTo(x0, y0);
		for (int i = 1; i < 2 * LOOPS; i++) {
			double along = (double) i / (2 * LOOPS), side = (i % 2 == 0 ? -r : r);
			coil.lineTo(x0 + along * dx - side * dy / length, y0 + along * dy + side * dx / length);
		}
		coil.lineTo(x0 + dx, y0 + dy);
		g.setColor(color);
		g.draw(coil);
	}
}
