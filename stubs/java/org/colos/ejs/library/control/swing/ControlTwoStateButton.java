/*
 * Stand-in for the simulation library, written from its callers: a button with two states, given by
 * its variable. True shows imageOn and a click runs actionOn; false shows imageOff and runs actionOff.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;

public class ControlTwoStateButton extends ControlButton {
	private boolean on = true;
	private Icon imageOn, imageOff;

	protected String currentAction() {
		return on ? "actionOn" : "actionOff";
	}

	protected void set(String property, String value) {
		switch (property) {
			case "variable": on = Boolean.parseBoolean(value); break;
			case "imageOn": imageOn = icon(value); break;
			case "imageOff": imageOff = icon(value); break;
			default: super.set(property, value); return;
		}
		button.setIcon(on ? imageOn : imageOff);
	}
}
