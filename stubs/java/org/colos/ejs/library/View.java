/*
 * Stand-in for the simulation library, written from its callers: what a simulation asks of its view.
 */
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
	/** Reads all variables into the model. */
	void read();

	/** Reads one variable into the model. */
	void read(String variable);

	/** Copies the model's values into the view's variables. */
	void propagateValues();

	void update();

	void reset();

	void initialize();

	ControlElement getElement(String name);
}
