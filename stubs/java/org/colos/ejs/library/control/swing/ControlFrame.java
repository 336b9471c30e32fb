/*
 * Stand-in for the simulation library, written from its callers: a window of the view.
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlElement {
	private final JFrame frame = new JFrame();
	private boolean visible, waitForReset, wasReset, exit;

	/** Closing runs onExit; with exit true the program ends, but for an applet's. */
	public ControlFrame() {
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				runAction("onExit");
				if (exit && !OSPRuntime.appletMode) System.exit(0);
			}
		});
	}

	public Object getObject() {
		return frame;
	}

	protected void set(String property, String value) {
		switch (property) {
			case "title": frame.setTitle(value); break;
			case "size": int[] size = numbers(value); frame.setSize(size[0], size[1]); break;
			case "location": int[] location = numbers(value); frame.setLocation(location[0], location[1]); break;
			case "layout": frame.getContentPane().setLayout(ControlPanel.layout(value)); break;
			case "background": frame.getContentPane().setBackground(color(value)); break;
			case "exit": exit = Boolean.parseBoolean(value); break;
			case "waitForReset": waitForReset = Boolean.parseBoolean(value); break;
			case "visible": visible = Boolean.parseBoolean(value); show(); break;
			default: break;
		}
	}

	public void reset() {
		wasReset = true;
		show();
	}

	// With waitForReset, the window shows only once the view has been reset; a captured one never.
	private void show() {
		boolean shown = visible && (wasReset || !waitForReset) && !isCaptured();
		if (frame.isVisible() != shown) frame.setVisible(shown);
	}
}
