/*
 * Stand-in for the simulation library, written from its callers: the classical fourth-order
 * Runge-Kutta solver.
 */
package org.opensourcephysics.numerics;

/**
 * Here step returns nothing, unlike the library's RK4, whose step returns the step size it took.
 */
public class RK4 {
	private final ODE ode;
	private double stepSize;

	public RK4(ODE ode) {
		this.ode = ode;
	}

	public void initialize(double stepSize) {
		this.stepSize = stepSize;
	}

	public double getStepSize() {
		return stepSize;
	}

	public void setStepSize(double stepSize) {
		this.stepSize = stepSize;
	}

	/** Advances the ODE's state by one step, in place. */
	public void step() {
		double[] state = ode.getState();
		int n = state.length;
		double[] k1 = new double[n], k2 = new double[n], k3 = new double[n], k4 = new double[n];
		ode.getRate(state, k1);
		ode.getRate(shifted(state, k1, stepSize / 2), k2);
		ode.getRate(shifted(state, k2, stepSize / 2), k3);
		ode.getRate(shifted(state, k3, stepSize), k4);
		for (int i = 0; i < n; i++) {
			state[i] += stepSize * (k1[i] + 2 * k2[i] + 2 * k3[i] + k4[i]) / 6;
		}
	}

	private static double[] shifted(double[] state, double[] rate, double h) {
		double[] result = new double[state.length];
		for (int i = 0; i < state.length; i++) {
			result[i] = state[i] + h * rate[i];
		}
		return result;
	}
}
