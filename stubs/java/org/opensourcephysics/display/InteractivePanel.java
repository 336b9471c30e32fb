/*
 * Stand-in for the simulation library, written from its callers: a panel that paints its drawables
 * in world coordinates, with a message at the top right and one at the bottom right.
 */
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class InteractivePanel extends JPanel {
	public double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
	/** One scale for both axes. */
	public boolean square;
	/** Left, top, right and bottom, in pixels. */
	public int[] gutters = {0, 0, 0, 0};
	public String trMessage, brMessage;
	public final List<Drawable> drawables = new ArrayList<>();

	public InteractivePanel() {
		setBackground(Color.white);
	}

	private double scale(boolean xAxis) {
		double scaleX = (getWidth() - gutters[0] - gutters[2]) / (xmax - xmin);
		double scaleY = (getHeight() - gutters[1] - gutters[3]) / (ymax - ymin);
		return square ? Math.min(scaleX, scaleY) : xAxis ? scaleX : scaleY;
	}

	// The middle of the range sits in the middle of the space between the gutters.
	private double middleX() {
		return (gutters[0] + getWidth() - gutters[2]) / 2.0;
	}

	private double middleY() {
		return (gutters[1] + getHeight() - gutters[3]) / 2.0;
	}

	public double xToPix(double x) {
		return middleX() + (x - (xmin + xmax) / 2) * scale(true);
	}

	public double yToPix(double y) {
		return middleY() - (y - (ymin + ymax) / 2) * scale(false);
	}

	public double pixToX(int px) {
		return (xmin + xmax) / 2 + (px - middleX()) / scale(true);
	}

	public double pixToY(int py) {
		return (ymin + ymax) / 2 - (py - middleY()) / scale(false);
	}

	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D g = (Graphics2D) graphics;
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		for (Drawable drawable : drawables) drawable.draw(this, g);
		g.setColor(Color.black);
		int right = getWidth() - 4, descent = g.getFontMetrics().getDescent();
		if (trMessage != null) g.drawString(trMessage, right - g.getFontMetrics().stringWidth(trMessage), g.getFontMetrics().getAscent() + 2);
		if (brMessage != null) g.drawString(brMessage, right - g.getFontMetrics().stringWidth(brMessage), getHeight() - descent - 2);
	}
}
