/*
 * Stand-in for the simulation library, written from its callers: a drawing panel whose enabled
 * elements the mouse presses, drags and releases.
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.displayejs.ControlInteractiveElement;
import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.displayejs.InteractiveElement;

/**
 * Wraps an InteractivePanel: set() copies the range, gutters and corner messages into it, and
 * addChild() adds each child's object to its drawables. A left press goes to the last listed
 * interactive child whose isInside accepts the point; that child then gets the drags and the
 * release.
 */
public class ControlDrawingPanel extends ControlElement {
	protected final InteractivePanel panel;
	private final List<ControlInteractiveElement> interactive = new ArrayList<>();

	public ControlDrawingPanel() {
		this(new InteractivePanel());
	}

	/** Press, drag and release reach the topmost enabled element under the mouse. */
	protected ControlDrawingPanel(InteractivePanel panel) {
		this.panel = panel;
		MouseAdapter mouse = new MouseAdapter() {
			private ControlInteractiveElement grabbed;

			public void mousePressed(MouseEvent event) {
				grabbed = null;
				if (!SwingUtilities.isLeftMouseButton(event)) return;
				for (ControlInteractiveElement element : interactive) {
					if (((InteractiveElement) element.getObject()).isInside(panel, event.getX(), event.getY())) grabbed = element;
				}
				if (grabbed != null) grabbed.press();
			}

			public void mouseDragged(MouseEvent event) {
				if (grabbed != null) grabbed.drag(panel.pixToX(event.getX()), panel.pixToY(event.getY()));
			}

			public void mouseReleased(MouseEvent event) {
				if (grabbed != null) grabbed.release();
				grabbed = null;
			}
		};
		panel.addMouseListener(mouse);
		panel.addMouseMotionListener(mouse);
	}

	public Object getObject() {
		return panel;
	}

	protected void addChild(ControlElement child) {
		panel.drawables.add((Drawable) child.getObject());
		if (child instanceof ControlInteractiveElement) interactive.add((ControlInteractiveElement) child);
	}

	/** autoscaleX, autoscaleY and yFormat change nothing here: the range is fixed, no coordinates show. */
	protected void set(String property, String value) {
		switch (property) {
			case "minimumX": panel.xmin = Double.parseDouble(value); break;
			case "maximumX": panel.xmax = Double.parseDouble(value); break;
			case "minimumY": panel.ymin = Double.parseDouble(value); break;
			case "maximumY": panel.ymax = Double.parseDouble(value); break;
			case "square": panel.square = Boolean.parseBoolean(value); break;
			case "gutters": panel.gutters = numbers(value); break;
			case "TRmessage": panel.trMessage = value; break;
			case "BRmessage": panel.brMessage = value; break;
			default: break;
		}
	}
}
