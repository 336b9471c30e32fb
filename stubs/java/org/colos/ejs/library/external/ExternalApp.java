/*
 * Stand-in for the simulation library, written from its callers: the link to an outside
 * application. None is ever connected here.
 */
package org.colos.ejs.library.external;

public class ExternalApp {
	/** No application is connected, so there are no initial conditions to reset. */
	public void resetIC() {
	}
}
