/*
 * Stand-in for the simulation library, written from its callers: what a drawing panel paints.
 */
package org.opensourcephysics.display;

import java.awt.Graphics2D;

/**
 * The library's Drawable draws on a DrawingPanel with a Graphics, not on an InteractivePanel with
 * a Graphics2D.
 */
public interface Drawable {
	void draw(InteractivePanel panel, Graphics2D g);
}
