/*
 * Stand-in for the simulation library, written from its callers: settings of the running program.
 */
package org.opensourcephysics.display;

public class OSPRuntime {
	/** When true, the view uses the cross-platform look and feel. */
	public static boolean javaLookAndFeel = false;

	/** When true, closing a window that ends the program leaves the JVM running. */
	public static boolean appletMode = false;
}
