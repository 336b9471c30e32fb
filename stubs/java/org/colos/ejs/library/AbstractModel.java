/*
 * Stand-in for the simulation library, written from its callers: the base of a model, with the
 * calls that its actions make on the simulation.
 */
package org.colos.ejs.library;

import java.text.DecimalFormat;

import org.colos.ejs.library.external.ExternalApp;

public abstract class AbstractModel {
	public String[] __theArguments;
	public LauncherApplet __theApplet;
	public ExternalApp _external = new ExternalApp();

	public abstract View getView();

	public abstract Simulation getSimulation();

	public abstract void reset();

	public abstract void initialize();

	public abstract void step();

	public abstract void update();

	public abstract void _resetSolvers();

	public abstract void _freeMemory();

	public void _play() {
		getSimulation().play();
	}

	public void _pause() {
		getSimulation().pause();
	}

	/** Pauses, then runs one display step. */
	public void _step() {
		getSimulation().pause();
		getSimulation().step();
	}

	public void _reset() {
		getSimulation().reset();
	}

	public void _initialize() {
		getSimulation().initialize();
	}

	public void _resetView() {
		getView().reset();
	}

	public void _onExit() {
		getSimulation().onExit();
	}

	public void _setStepsPerDisplay(int steps) {
		getSimulation().setStepsPerDisplay(steps);
	}

	public String _format(double value, String pattern) {
		return new DecimalFormat(pattern).format(value);
	}
}
