/*
 * Stand-in for the simulation library, written from its callers: a panel of the view.
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * Wraps a JPanel whose layout comes from layout(), which ControlFrame also uses; only
 * LOWERED_ETCHED sets a border.
 */
public class ControlPanel extends ControlElement {
	private final JPanel panel = new JPanel();

	public Object getObject() {
		return panel;
	}

	protected void set(String property, String value) {
		if ("layout".equals(property)) panel.setLayout(layout(value));
		else if ("borderType".equals(property) && "LOWERED_ETCHED".equals(value)) panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
	}

	/** border, or flow:align,hgap,vgap in either case. */
	static LayoutManager layout(String value) {
		String[] parts = value.toLowerCase().split("[:,]");
		if (!"flow".equals(parts[0])) return new BorderLayout();
		int align = "left".equals(parts[1]) ? FlowLayout.LEFT : "right".equals(parts[1]) ? FlowLayout.RIGHT : FlowLayout.CENTER;
		return new FlowLayout(align, Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
	}
}
