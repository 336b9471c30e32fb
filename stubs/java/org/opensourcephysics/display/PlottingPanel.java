/*
 * Stand-in for the simulation library, written from its callers: an interactive panel with axes,
 * titles and a range that follows its traces.
 */
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.text.DecimalFormat;

import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * On each repaint, recomputes the range from the traces' points and then draws a frame with
 * exactly five evenly spaced labels per axis; the library's axes choose their own tick spacing
 * instead.
 */
public class PlottingPanel extends InteractivePanel {
	public boolean autoscaleX, autoscaleY;
	public double yMarginPercentage;
	public String title, titleX, titleY;

	public PlottingPanel() {
		gutters = new int[] {50, 30, 20, 40};
	}

	// The range of all the traces' points, the y range widened by its margin on both sides.
	private void autoscale() {
		double x0 = Double.MAX_VALUE, x1 = -Double.MAX_VALUE, y0 = Double.MAX_VALUE, y1 = -Double.MAX_VALUE;
		for (Drawable drawable : drawables) {
			if (!(drawable instanceof InteractiveTrace)) continue;
			for (Point2D.Double point : ((InteractiveTrace) drawable).points) {
				x0 = Math.min(x0, point.x);
				x1 = Math.max(x1, point.x);
				y0 = Math.min(y0, point.y);
				y1 = Math.max(y1, point.y);
			}
		}
		if (x0 > x1) return;
		if (autoscaleX) {
			xmin = x0;
			xmax = x1 > x0 ? x1 : x0 + 1;
		}
		if (autoscaleY) {
			double margin = y1 > y0 ? (y1 - y0) * yMarginPercentage / 100 : 1;
			ymin = y0 - margin;
			ymax = y1 + margin;
		}
	}

	protected void paintComponent(Graphics graphics) {
		autoscale();
		super.paintComponent(graphics);
		Graphics2D g = (Graphics2D) graphics;
		FontMetrics metrics = g.getFontMetrics();
		DecimalFormat format = new DecimalFormat("0.##");
		int left = (int) xToPix(xmin), right = (int) xToPix(xmax), top = (int) yToPix(ymax), bottom = (int) yToPix(ymin);
		g.setColor(Color.black);
		g.drawRect(left, top, right - left, bottom - top);
		for (int i = 0; i <= 4; i++) {
			String xLabel = format.format(xmin + i * (xmax - xmin) / 4), yLabel = format.format(ymin + i * (ymax - ymin) / 4);
			int px = left + i * (right - left) / 4, py = bottom - i * (bottom - top) / 4;
			g.drawLine(px, bottom, px, bottom - 4);
			g.drawString(xLabel, px - metrics.stringWidth(xLabel) / 2, bottom + metrics.getAscent() + 2);
			g.drawLine(left, py, left + 4, py);
			g.drawString(yLabel, left - metrics.stringWidth(yLabel) - 3, py + metrics.getAscent() / 2);
		}
		if (title != null) g.drawString(title, (left + right - metrics.stringWidth(title)) / 2, top - 10);
		if (titleX != null) g.drawString(titleX, (left + right - metrics.stringWidth(titleX)) / 2, getHeight() - 4);
		if (titleY != null) g.drawString(titleY, 2, top - 10);
	}
}
