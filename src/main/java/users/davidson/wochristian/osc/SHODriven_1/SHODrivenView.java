/*
 * Builds the window, drawing and plot for a driven mass held between two springs, and keeps them
 * in step with the model's public fields. The constructor registers the simulation and model as
 * named targets and resets the model. It then builds every element in createControl and adds one
 * listener per variable. Values go out through propagateValues, which copies model fields and the
 * play and pause state into named view variables. They come back through read(String), which
 * copies one named view variable into its model field, and reset restores each element's constant
 * properties before calling the superclass.
 */
package users.davidson.wochristian.osc.SHODriven_1;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlBox;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlSpring;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.display.PlottingPanel;
import org.opensourcephysics.displayejs.InteractiveBox;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveSpring;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * Ties one SHODrivenSimulation and its SHODriven model to a set of named display elements; the
 * public fields below hold the underlying components returned by createControl.
 */
class SHODrivenView extends EjsControl implements View{
    /**
     * Kept so propagateValues can query the playing and paused state and so labels can be
     * translated through translateString.
     */
    private SHODrivenSimulation _simulation = null;
    /**
     * The model whose public fields are read and written by name; it is shared with the
     * simulation, not copied.
     */
    private SHODriven _model = null;

    // --- Variables ---
    public Component MainWindow;
    public InteractivePanel DrawingPanel;
    public InteractiveBox WallTop;
    public InteractiveSpring SpringTop;
    public InteractiveBox WallBottom;
    public InteractiveSpring SpringBottom;
    public InteractiveParticle Ball;
    public JPanel controlPanel;
    public JPanel buttonPanel;
    public JButton startStop;
    public JButton step;
    public JButton reset;
    public Component plotFrame;
    public PlottingPanel plottingPanel;
    public InteractiveTrace dataset;

    public SHODrivenView(SHODrivenSimulation simulation,String _name,Frame _frame) { 
    		super(simulation,_name,_frame);
    		_simulation = simulation;
        // The cast assumes the simulation's model is a SHODriven; any other model type throws
        // ClassCastException here, before any element exists.
        _model = (SHODriven) _simulation.getModel();
        
        // The target names "_simulation" and "_model" are the prefixes used in the action strings
        // in createControl, such as "_model._method_for_step_action()", so renaming a target
        // breaks every action that refers to it.
        addTarget("_simulation",_simulation);
        addTarget("_model",_model);
        // The model is reset before initialize and the first update, so the first values pushed to
        // the view are the model's starting values.
        _model.reset();
        initialize();
        // The update-simulation flag is off while elements are built and the first updates run,
        // and it is switched back on only after the element menu entries are added.
        setUpdateSimulation(false);
        // When the jnlp.codebase property is absent, getProperty returns null and the URL
        // constructor throws, so the exception is swallowed and no user codebase is set.
        try {setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception _e) { }
        // One update runs before the elements exist and another after, so the second pass pushes
        // current model values into the newly created elements.
        update();
        createControl();
        addElementsMenuEntries();
        update();
        setUpdateSimulation(true);
        // --- Listeners ---
        addListener("x","apply(\"x\")");
        // Each listener runs apply with the variable's own name. A model variable that should be
        // editable from the view needs an entry here, in read(String) and in propagateValues, or
        // the change flows in one direction only.
        addListener("vx","apply(\"vx\")");
        addListener("t","apply(\"t\")");
        addListener("dt","apply(\"dt\")");
        addListener("omegaD","apply(\"omegaD\")");
        addListener("A","apply(\"A\")");
        addListener("k","apply(\"k\")");
        addListener("b","apply(\"b\")");
        addListener("m","apply(\"m\")");
        addListener("xball","apply(\"xball\")");
        addListener("yball","apply(\"yball\")");
        addListener("pe","apply(\"pe\")");
        addListener("ke","apply(\"ke\")");

    }

    /**
     * The no-argument form does nothing; incoming changes arrive one variable at a time through
     * read(String).
     */
    public void read() { }

    /**
     * Compares the name against each known variable in turn. With the literal on the left, a null
     * name matches nothing instead of throwing, and an unknown name leaves the model untouched.
     * Since the names are distinct, at most one field is written per call.
     */
    public void read(final String _name) { 
        if("x".equals(_name)) {_model.x = getDouble("x");}
        if("vx".equals(_name)) {_model.vx = getDouble("vx");}
        if("t".equals(_name)) {_model.t = getDouble("t");}
        if("dt".equals(_name)) {_model.dt = getDouble("dt");}
        if("omegaD".equals(_name)) {_model.omegaD = getDouble("omegaD");}
        if("A".equals(_name)) {_model.A = getDouble("A");}
        if("k".equals(_name)) {_model.k = getDouble("k");}
        if("b".equals(_name)) {_model.b = getDouble("b");}
        if("m".equals(_name)) {_model.m = getDouble("m");}
        if("xball".equals(_name)) {_model.xball = getDouble("xball");}
        if("yball".equals(_name)) {_model.yball = getDouble("yball");}
        if("pe".equals(_name)) {_model.pe = getDouble("pe");}
        if("ke".equals(_name)) {_model.ke = getDouble("ke");}

    }

    /**
     * Copies every model field into the view variable of the same name. _isPaused is pushed with
     * the rest because the startStop button's "variable" property is bound to it, so the button's
     * image follows the simulation's real state.
     */
    public void propagateValues() { 
        // --- Set variable values ---
        setValue("_isPlaying", _simulation.isPlaying());
        setValue("_isPaused", _simulation.isPaused());
        setValue("x", _model.x);
        setValue("vx", _model.vx);
        setValue("t", _model.t);
        setValue("dt", _model.dt);
        setValue("omegaD", _model.omegaD);
        setValue("A", _model.A);
        setValue("k", _model.k);
        setValue("b", _model.b);
        setValue("m", _model.m);
        setValue("xball", _model.xball);
        setValue("yball", _model.yball);
        setValue("pe", _model.pe);
        setValue("ke", _model.ke);

    }

    /**
     * Adds each element under a unique name and casts the returned object to its Swing or display
     * type. Each element names its parent, and every parent is added above its children:
     * MainWindow holds DrawingPanel and controlPanel, controlPanel holds buttonPanel, and
     * plotFrame holds plottingPanel. A property value that is a variable name, such as "xball",
     * binds to that view variable. One wrapped in percent signs names a model method instead.
     * Ball's x and y follow xball and yball, the springs' sizex follows xball, and dataset plots x
     * against t, keeping at most 1500 points. The drawing panel has autoscaling off and is fixed
     * to -1..1 on both axes, with square scaling. A hidden frame named _TOP_SECRET_ is added first
     * with visible set to false.
     */
    private void createControl() { 
        // --- Create all elements ---

        // Variable _TOP_SECRET_
        addElement(new ControlFrame(),"_TOP_SECRET_")
        	.setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");

        // Variable MainWindow
        MainWindow = (Component) addElement(new ControlFrame(),"MainWindow")
        	.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.MainWindow.title","Driven Harmonic Motion")).setProperty("layout","border").setProperty("visible","true").setProperty("location","-2,1").setProperty("size",_simulation.translateString("View.MainWindow.size","423,228")).getObject();

        // Variable DrawingPanel
        DrawingPanel = (InteractivePanel) addElement(new ControlDrawingPanel(),"DrawingPanel")
        	.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","MainWindow").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-1").setProperty("maximumX","1").setProperty("minimumY","-1").setProperty("maximumY","1").setProperty("square","true").setProperty("gutters","0,0,0,0").setProperty("yFormat",_simulation.translateString("View.DrawingPanel.yFormat","null")).setProperty("TRmessage","%_model._method_for_DrawingPanel_TRmessage()%").setProperty("BRmessage","%_model._method_for_DrawingPanel_BRmessage()%").getObject();

        // Variable WallTop
        WallTop = (InteractiveBox) addElement(new ControlBox(),"WallTop")
        	.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","-0.05").setProperty("y","0.3").setProperty("sizex","0.1").setProperty("sizey","0.4").setProperty("enabled","false").setProperty("secondaryColor","red").getObject();

        // Variable SpringTop
        SpringTop = (InteractiveSpring) addElement(new ControlSpring(),"SpringTop")
        	.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","0").setProperty("y","0.3").setProperty("sizex","xball").setProperty("sizey","%_model._method_for_SpringTop_sizey()%").setProperty("enabled","false").setProperty("radius","0.05").getObject();

        // Variable WallBottom
        WallBottom = (InteractiveBox) addElement(new ControlBox(),"WallBottom")
        	.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","-0.05").setProperty("y","-0.7").setProperty("sizex","0.1").setProperty("sizey","0.4").setProperty("enabled","false").setProperty("secondaryColor","red").getObject();

        // Variable SpringBottom
        SpringBottom = (InteractiveSpring) addElement(new ControlSpring(),"SpringBottom")
        	.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","0").setProperty("y","-0.3").setProperty("sizex","xball").setProperty("sizey","%_model._method_for_SpringBottom_sizey()%").setProperty("enabled","false").setProperty("radius","0.05").getObject();

        // Variable Ball
        Ball = (InteractiveParticle) addElement(new ControlParticle(),"Ball")
        	.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xball").setProperty("y","yball").setProperty("sizex","0.2").setProperty("sizey","0.2").setProperty("enabled","true").setProperty("pressaction","_model._method_for_Ball_pressaction()").setProperty("dragaction","_model._method_for_Ball_dragaction()").setProperty("action","_model._method_for_Ball_action()").setProperty("style","ELLIPSE").setProperty("color","cyan").getObject();

        // Variable controlPanel
        controlPanel = (JPanel) addElement(new ControlPanel(),"controlPanel")
        	.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","MainWindow").setProperty("layout","FLOW:center,0,0").setProperty("borderType","LOWERED_ETCHED").getObject();

        // Variable buttonPanel
        buttonPanel = (JPanel) addElement(new ControlPanel(),"buttonPanel")
        	.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","controlPanel").setProperty("layout","flow:center,0,0").getObject();

        // Variable startStop
        startStop = (JButton) addElement(new ControlTwoStateButton(),"startStop")
        	.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonPanel").setProperty("variable","_isPaused").setProperty("tooltip",_simulation.translateString("View.startStop.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startStop.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("actionOn","_model._method_for_startStop_actionOn()").setProperty("imageOff",_simulation.translateString("View.startStop.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("actionOff","_model._method_for_startStop_actionOff()").getObject();

        // Variable step
        step = (JButton) addElement(new ControlButton(),"step")
        	.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonPanel").setProperty("image",_simulation.translateString("View.step.image","/org/opensourcephysics/resources/controls/images/step.gif")).setProperty("action","_model._method_for_step_action()").setProperty("tooltip",_simulation.translateString("View.step.tooltip","Advance the simulation.")).getObject();

        // Variable reset
        reset = (JButton) addElement(new ControlButton(),"reset")
        	.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonPanel").setProperty("image",_simulation.translateString("View.reset.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("action","_model._method_for_reset_action()").setProperty("tooltip",_simulation.translateString("View.reset.tooltip","Reset the simulation.")).getObject();

        // Variable plotFrame
        plotFrame = (Component) addElement(new ControlFrame(),"plotFrame")
        	.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.plotFrame.title","Driven Harmonic Oscillator")).setProperty("layout","border").setProperty("visible","true").setProperty("location","3,226").setProperty("size",_simulation.translateString("View.plotFrame.size","417,344")).getObject();

        // Variable plottingPanel
        plottingPanel = (PlottingPanel) addElement(new ControlPlottingPanel(),"plottingPanel")
        	.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","plotFrame").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("yMarginPercentage","10").setProperty("title",_simulation.translateString("View.plottingPanel.title","Position vs. Time")).setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","t")).setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","x")).getObject();

        // Variable dataset
        dataset = (InteractiveTrace) addElement(new ControlTrace(),"dataset")
        	.setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("x","t").setProperty("y","x").setProperty("maxpoints","1500").setProperty("skippoints","0").setProperty("connected","true").getObject();



    }

    /**
     * Re-applies only the constant properties set in createControl. Properties bound to variables
     * or model methods, and the action strings, are not repeated, so they keep their bindings
     * through a reset.
     */
    public void reset() { 
        getElement("MainWindow")
        	.setProperty("title",_simulation.translateString("View.MainWindow.title","Driven Harmonic Motion")).setProperty("visible","true");
        // The drawing panel's bounds are restored to the fixed -1..1 range with autoscaling off,
        // matching createControl; the corner messages are bound to model methods and are not
        // reset.
        getElement("DrawingPanel")
        	.setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-1").setProperty("maximumX","1").setProperty("minimumY","-1").setProperty("maximumY","1").setProperty("square","true").setProperty("gutters","0,0,0,0").setProperty("yFormat",_simulation.translateString("View.DrawingPanel.yFormat","null"));
        getElement("WallTop")
        	.setProperty("x","-0.05").setProperty("y","0.3").setProperty("sizex","0.1").setProperty("sizey","0.4").setProperty("enabled","false").setProperty("secondaryColor","red");
        // Only the spring's anchor and radius are restored; sizex and sizey stay bound to xball
        // and the model method, so the spring keeps reaching the ball.
        getElement("SpringTop")
        	.setProperty("x","0").setProperty("y","0.3").setProperty("enabled","false").setProperty("radius","0.05");
        getElement("WallBottom")
        	.setProperty("x","-0.05").setProperty("y","-0.7").setProperty("sizex","0.1").setProperty("sizey","0.4").setProperty("enabled","false").setProperty("secondaryColor","red");
        getElement("SpringBottom")
        	.setProperty("x","0").setProperty("y","-0.3").setProperty("enabled","false").setProperty("radius","0.05");
        // Ball's x and y are left out because they are bound to xball and yball; resetting them to
        // literals would detach the ball from the model.
        getElement("Ball")
        	.setProperty("sizex","0.2").setProperty("sizey","0.2").setProperty("enabled","true").setProperty("style","ELLIPSE").setProperty("color","cyan");
        getElement("controlPanel")
        	.setProperty("borderType","LOWERED_ETCHED");
        // The button panel has no constant properties beyond its layout and parent, so nothing is
        // set on it here.
        getElement("buttonPanel");
        // The two images stay translatable, while the variable binding to _isPaused and both
        // action strings are left as created.
        getElement("startStop")
        	.setProperty("tooltip",_simulation.translateString("View.startStop.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startStop.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",_simulation.translateString("View.startStop.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
        getElement("step")
        	.setProperty("image",_simulation.translateString("View.step.image","/org/opensourcephysics/resources/controls/images/step.gif")).setProperty("tooltip",_simulation.translateString("View.step.tooltip","Advance the simulation."));
        getElement("reset")
        	.setProperty("image",_simulation.translateString("View.reset.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip",_simulation.translateString("View.reset.tooltip","Reset the simulation."));
        getElement("plotFrame")
        	.setProperty("title",_simulation.translateString("View.plotFrame.title","Driven Harmonic Oscillator")).setProperty("visible","true");
        getElement("plottingPanel")
        	.setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("yMarginPercentage","10").setProperty("title",_simulation.translateString("View.plottingPanel.title","Position vs. Time")).setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","t")).setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","x"));
        // The plotted x and y stay bound to t and x; only the point limit of 1500, no skipping,
        // and connected drawing are restored.
        getElement("dataset")
        	.setProperty("maxpoints","1500").setProperty("skippoints","0").setProperty("connected","true");

        // The superclass reset runs after the properties are restored, so it sees the element
        // values that createControl first set.
        super.reset();
    }
}
