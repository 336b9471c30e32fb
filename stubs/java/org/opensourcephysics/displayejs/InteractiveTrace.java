/*
 * Stand-in for the simulation library, written from its callers: a trace of points, the oldest
 * dropped beyond maxpoints.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display.InteractivePanel;

public class InteractiveTrace implements Drawable {
	public final List<Point2D.Double> points = new ArrayList<>();
	public int maxpoints = 0, skippoints = 0;
	public boolean connected = true;
	public Color color = Color.black;
	private int offered = 0;

	/** Keeps one point of every skippoints + 1 offered; maxpoints 0 keeps them all. */
	public void addPoint(double x, double y) {
		if (offered++ % (skippoints + 1) != 0) return;
		points.add(new Point2D.Double(x, y));
		while (maxpoints > 0 && points.size() > maxpoints) points.remove(0);
	}

	public void clear() {
		points.clear();
		offered = 0;
	}

	public void draw(InteractivePanel panel, Graphics2D g) {
		g.setColor(color);
		Point2D.Double previous = null;
		for (Point2D.Double point : points) {
			double px = panel.xToPix(point.x), py = panel.yToPix(point.y);
			if (connected && previous != null) g.draw(new Line2D.Double(panel.xToPix(previous.x), panel.yToPix(previous.y), px, py));
			else if (!connected) g.fillRect((int) px - 1, (int) py - 1, 3, 3);
			previous = point;
		}
	}
}
