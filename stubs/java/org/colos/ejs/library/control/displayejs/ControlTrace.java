/*
 * Stand-in for the simulation library, written from its callers: a trace that takes one point, its
 * x and y, at each update.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlElement {
	private final InteractiveTrace trace = new InteractiveTrace();
	private double x, y;

	public Object getObject() {
		return trace;
	}

	protected void set(String property, String value) {
		switch (property) {
			case "x": x = Double.parseDouble(value); break;
			case "y": y = Double.parseDouble(value); break;
			case "maxpoints": trace.maxpoints = Integer.parseInt(value); break;
			case "skippoints": trace.skippoints = Integer.parseInt(value); break;
			case "connected": trace.connected = Boolean.parseBoolean(value); break;
			default: break;
		}
	}

	public void update() {
		super.update();
		trace.addPoint(x, y);
	}

	public void initialize() {
		trace.clear();
	}
}
