/*
 * Stand-in for the simulation library, written from its callers: a plotting panel with titles and
 * autoscaled axes.
 */
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.display.PlottingPanel;

public class ControlPlottingPanel extends ControlDrawingPanel {
	public ControlPlottingPanel() {
		super(new PlottingPanel());
	}

	protected void set(String property, String value) {
		PlottingPanel plot = (PlottingPanel) panel;
		switch (property) {
			case "autoscaleX": plot.autoscaleX = Boolean.parseBoolean(value); break;
			case "autoscaleY": plot.autoscaleY = Boolean.parseBoolean(value); break;
			case "yMarginPercentage": plot.yMarginPercentage = Double.parseDouble(value); break;
			case "title": plot.title = value; break;
			case "titleX": plot.titleX = value; break;
			case "titleY": plot.titleY = value; break;
			default: super.set(property, value);
		}
	}
}
