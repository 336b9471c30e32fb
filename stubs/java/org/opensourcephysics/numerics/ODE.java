/*
 * Stand-in for the simulation library, written from its callers: an ordinary differential equation.
 */
package org.opensourcephysics.numerics;

public interface ODE {
	/** The state array, which a solver advances in place. */
	double[] getState();

	/** Fills rate with the derivatives of the state. */
	void getRate(double[] state, double[] rate);
}
