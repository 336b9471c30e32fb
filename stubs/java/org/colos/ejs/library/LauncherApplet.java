/*
 * Stand-in for the simulation library, written from its callers: the base of a simulation's applet.
 */
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public abstract class LauncherApplet extends JApplet {
	public AbstractModel _model;
	public Simulation _simulation;
	public View _view;

	/** The Frame around the applet, or null. */
	public Frame getParentFrame() {
		return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
	}

	/** Moves the content of the view's window of that name into the applet, and returns it. */
	public Component captureWindow(View view, String name) {
		JFrame window = (JFrame) view.getElement(name).getObject();
		Container content = window.getContentPane();
		window.setContentPane(new JPanel());
		getContentPane().add(content, BorderLayout.CENTER);
		return content;
	}
}
