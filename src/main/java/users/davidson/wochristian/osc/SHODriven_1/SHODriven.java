/*
 * Models a damped, sinusoidally driven mass on a spring and hands it to the simulation library as
 * a model. The simulation object drives the lifecycle. reset restores every variable and builds a
 * fresh RK4 evolution object. initialize sets the steps per display and reloads that solver from
 * the current fields. After that, each step advances x, vx and t, and each update recomputes the
 * ball position and the kinetic and potential energies. The view's handlers read and write the
 * same public fields, and each change sits between a disableLoop and an enableLoop call.
 */
package users.davidson.wochristian.osc.SHODriven_1;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JFrame;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.RK4;
import org.opensourcephysics.tools.ResourceLoader;

public class SHODriven extends AbstractModel {
	public SHODrivenSimulation _simulation = null;
	public SHODrivenView _view = null;
	public SHODriven _model = this;

	static public String _getEjsModel() { return "users/davidson/wochristian/osc/SHODriven.xml"; }

	/**
	 * Collects the resource paths in a HashSet, so each repeated html path is kept only once.
	 */
	static public Set<String> _getEjsResources() {
		Set<String> local_resources = new HashSet<String>();
		local_resources.add("users/davidson/wochristian/osc/SHODriven/driven_sho.html");
		local_resources.add("users/davidson/wochristian/osc/SHODriven/driven_sho.html");
		local_resources.add("users/davidson/wochristian/osc/SHODriven/driven_sho.jpg");
		local_resources.add("users/davidson/wochristian/osc/SHODriven/driven_sho_activ.html");
		local_resources.add("users/davidson/wochristian/osc/SHODriven/driven_sho_activ.html");
		return local_resources;
	}

	/**
	 * Sets the look and feel and the resource search path, picks the library path, then builds the
	 * model with a view and the command-line arguments.
	 */
	static public void main (String[] _arguments) {
		OSPRuntime.javaLookAndFeel = true;
		JFrame.setDefaultLookAndFeelDecorated(true);
		JDialog.setDefaultLookAndFeelDecorated(true);
		ResourceLoader.addSearchPath("users/davidson/wochristian/osc/");
		boolean _standAlone = false;
		// Reading the osp_ejs property may throw, and any exception leaves the run marked as not
		// standalone.
		try { if (System.getProperty("osp_ejs") != null) {
				Simulation.setPathToLibrary("C:/ejs/Ejs/bin/");
				_standAlone = true;
			}
		} catch (Exception _exc) {_standAlone = false;}
		if (!_standAlone) Simulation.setPathToLibrary("C:/ejs/Ejs/bin/");
		new SHODriven(_arguments);
	}

	public SHODriven() {
 		this(null,null,null,null,null,false);
	}

	public SHODriven(String[] _arguments) {
 		this(null,null,null,null,_arguments,true);
	}

	/**
	 * Stores the arguments and applet first. The simulation's constructor then creates the view
	 * and assigns it, so _view can only be cast after that call. The arguments are processed last,
	 * once both model and view exist.
	 */
	public SHODriven(String __simulationName, Frame __parentFrame, URL __codebase,LauncherApplet __theApplet, String[] __theArguments, boolean createView) {
		this.__theArguments  = __theArguments;
		this.__theApplet = __theApplet;
		NumberFormat nf = NumberFormat.getInstance();
		if (nf instanceof DecimalFormat) {
			DecimalFormatSymbols _symbols = ((DecimalFormat) nf).getDecimalFormatSymbols();
			_symbols.setDecimalSeparator('.');
			((DecimalFormat) nf).setDecimalFormatSymbols(_symbols);
		}
		_simulation = new SHODrivenSimulation(this,__simulationName,__parentFrame,__codebase,createView);
		_view = (SHODrivenView) _simulation.getView();
		_simulation.processArguments(__theArguments);
	}

	public View getView()             { return _view;       }
	public Simulation getSimulation() { return _simulation; }

	/**
	 * Relies on reset having already created _ODEi_evolution1; while it is null, this call throws.
	 */
	public void _resetSolvers() {
		_ODEi_evolution1.resetSolver();
		_external.resetIC();
	}

	public String _externalInitCommand(String _command) {
		return "";
	}

	public synchronized void _externalSetValues(boolean _firstTime, ExternalApp _externalApp) {
	}

	public synchronized void _externalGetValues(boolean _firstTime, ExternalApp _externalApp) {
	}

// -------------------------------------------------------
// Model variables
// -------------------------------------------------------

  public double x = 0.0;
  public double vx = 0.0;
  public double t = 0.0;
  public double dt = 0.1;
  public double omegaD = 0.9;
  public double A = 0.1;
  public double k = 1.0;
  public double b = 0.02;
  public double m = 1.0;
  /**
   * Both start from x and vx, which are zero, so pe and ke begin at 0; _constraints1 keeps them
   * current after each update.
   */
  public double xball = x;
  public double yball = 0.0;
  public double pe = 0.5*k*x*x;
  public double ke = 0.5*m*vx*vx;

	// Evolves the state (x, vx, t) with a fourth-order Runge-Kutta solver
	private class _ODE_evolution1 implements ODE {
		private RK4 __solver = null;
		/**
		 * Holds x, vx and t in that order, and step and getRate both depend on this layout.
		 */
		private double[] __state = null;
		private double _x;
		private double _vx;
		private double _t;
		_ODE_evolution1() { initArrays(); resetSolver(); }
		private void initArrays() { __state = new double[3]; }
		/**
		 * Loads the current x, vx and t and builds a new RK4 integrator with step size dt.
		 */
		void resetSolver() { // resets the solver
			int __count = 0;
			__state[__count++] = x;
			__state[__count++] = vx;
			__state[__count++] = t;
			__solver = new RK4(this);
			__solver.initialize(dt);
		}
		void step() {
			// Picks up a dt changed between steps without rebuilding the solver.
			if(dt != __solver.getStepSize())__solver.setStepSize(dt);
			int __count = 0;
			// Reloading the fields before each step means edits to x, vx or t made since the last
			// step, such as a ball drag, take effect.
			__state[__count++] = x;
			__state[__count++] = vx;
			__state[__count++] = t;
			__solver.step();
			 __count = 0;
			x = __state[__count++];
			vx = __state[__count++];
			t = __state[__count++];
		}
		public double[] getState() { return __state; }
		/**
		 * Rates follow the state layout: x' = vx, vx' from the force law, and t' = 1, so t
		 * advances by exactly the step size.
		 */
		public void getRate(double[] _state, double[] _rate) {
			int __count = 0;
			_x = _state[__count++];
			_vx = _state[__count++];
			_t = _state[__count++];
			__count = 0;
			_rate[__count++] = _ODE_evolution1_1(_x,_vx,_t);
			_rate[__count++] = _ODE_evolution1_2(_x,_vx,_t);
			_rate[__count++] = 1.0;
		}
		private double _ODE_evolution1_1(double _x,double _vx,double _t) {
			return _vx ;
		}
		// acceleration from the spring, the damping and the driving force
		private double _ODE_evolution1_2(double _x,double _vx,double _t) {
			// With k=1, m=1, b=0.02, A=0.1, x=1, vx=0 and t=0, the sine term is 0 and the result
			// is -1.0.
			return -_x*k/m - _vx*b/m - A*Math.sin(omegaD*_t);
		}
	}

	private _ODE_evolution1 _ODEi_evolution1;


	public void _initialization1() {
		_setStepsPerDisplay(2);
	}

	public void _constraints1() {
		// With k=1, m=1, x=1 and vx=0 this gives pe=0.5 and ke=0, so the energy message would show
		// 0.5 before formatting.
		xball = x;
		ke = 0.5*m*vx*vx;
		pe = 0.5*k*x*x;
	}

	public String _method_for_DrawingPanel_TRmessage() {
		// Shows the total energy ke+pe, formatted with the pattern 0.00.
		return "Energy=" + _format(ke + pe, "0.00");
	}

	public String _method_for_DrawingPanel_BRmessage() {
		return "Time=" + _format(t, "0.00");
	}

	/**
	 * The two spring elements extend 0.3 on either side of the ball's y; with yball=0 the sizes
	 * are -0.3 and 0.3.
	 */
	public double _method_for_SpringTop_sizey() {
		return yball - 0.3;
	}

	public double _method_for_SpringBottom_sizey() {
		return yball + 0.3;
	}

	public void _method_for_Ball_pressaction() {
		_simulation.disableLoop();
		_pause();
		_simulation.enableLoop();
	}

	public void _method_for_Ball_dragaction() {
		_simulation.disableLoop();
		yball = 0.0;
		// x takes the ball's position so the oscillator continues from where the ball is, and
		// yball is held at 0.
		x = xball;
		_simulation.enableLoop();
	}

	public void _method_for_Ball_action() {
		_simulation.disableLoop();
		// Zeroing vx and t restarts the motion from rest at the current x, with the drive term
		// starting at phase zero.
		vx = 0.0;
		t = 0.0;
		_resetView();
		_simulation.enableLoop();
	}

	public void _method_for_startStop_actionOn() {
		_simulation.disableLoop();
		_play();
		_simulation.enableLoop();
	}

	public void _method_for_startStop_actionOff() {
		_simulation.disableLoop();
		_pause();
		_simulation.enableLoop();
	}

	public void _method_for_step_action() {
		_simulation.disableLoop();
		_step();
		_simulation.enableLoop();
	}

	public void _method_for_reset_action() {
		_simulation.disableLoop();
		_reset();
		_simulation.enableLoop();
	}

	/**
	 * Restores every variable to its default. The new evolution object's constructor then loads
	 * these values into a fresh RK4 solver.
	 */
	public synchronized void reset() {
		x = 0.0;
		vx = 0.0;
		t = 0.0;
		dt = 0.1;
		omegaD = 0.9;
		A = 0.1;
		k = 1.0;
		b = 0.02;
		m = 1.0;
		xball = x;
		yball = 0.0;
		pe = 0.5*k*x*x;
		ke = 0.5*m*vx*vx;
		_ODEi_evolution1 = new _ODE_evolution1();
	}

	/**
	 * Must run after reset, which creates the evolution object that _resetSolvers reloads.
	 */
	public synchronized void initialize() {
		_initialization1();
		_resetSolvers();
	}

	public synchronized void step() {
		_ODEi_evolution1.step();
	}

	public synchronized void update() {
		_constraints1();
	}

	/**
	 * After this call, step throws until reset builds a new evolution object.
	 */
	public void _freeMemory() {
		_ODEi_evolution1 = null;
		System.gc();
	}

} // end of SHODriven class
