/*
 * Runs the model as an applet. init points the resource and library paths at the codebase and
 * builds the model. When a parent Frame exists, init captures MainWindow as the main component,
 * then hands that component to the simulation and starts it. stop passes the exit on to the model.
 */
package users.davidson.wochristian.osc.SHODriven_1;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class SHODrivenApplet extends LauncherApplet {
	private Component mainComponent = null;

	static { OSPRuntime.appletMode = true; }
	
	/**
	 * Initializes the applet.
	 */
	public void init () {
		super.init();
		ResourceLoader.addSearchPath(getCodeBase()+"users/davidson/wochristian/osc/");
		Simulation.setPathToLibrary(getCodeBase()+"_library");
		// Without a parent Frame, the model gets no simulation name and mainComponent stays null,
		// and that null is what setParentComponent receives.
		if ((getParentFrame() != null) && (getParentFrame() instanceof Frame)) {
			_model = new SHODriven("MainWindow",getParentFrame(),getCodeBase(),this,null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			mainComponent = captureWindow(_model.getView(),"MainWindow");
		} else {			
			_model = new SHODriven(null,null,getCodeBase(),this,null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	} // init method

	public Component _getMainComponent() {  return mainComponent; }
  public void _reset() { _model._reset(); }
  public void _initialize() { _model._initialize(); }

	/**
	 * Uninitializes the applet.
	 */
	public void stop() {
		_model._onExit();
	} // stop()

} // end of Applet class
