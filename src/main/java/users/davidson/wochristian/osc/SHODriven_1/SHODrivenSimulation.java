/*
 * Wires the model to its view and sets up the simulation loop. The constructor links model and
 * view in both directions, sets the frame rate and steps per display, resets the model, turns
 * autoplay off and registers two description pages. The library gets the window names and the
 * localized view properties, each lookup passing a key together with a default text.
 */
package users.davidson.wochristian.osc.SHODriven_1;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

class SHODrivenSimulation extends Simulation {
  public SHODrivenSimulation(SHODriven model, String simName, Frame frame, URL codebase, boolean createView) {
    try {
      // Runs as under EJS only when the osp_ejs property equals "true"; a failure reading the
      // property counts as not under EJS.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    }
    catch (Exception ex) {
      setUnderEjs(false);
    }
    setCodebase(codebase);
    setModel(model);
    // Filling model._simulation and model._view here means both are set as soon as this
    // constructor returns.
    model._simulation = this;
    setView(model._view = new SHODrivenView(this, simName, frame));
    setFPS(10);
    setStepsPerDisplay(10);
    // Both branches reset the model and turn autoplay off; only the order of the two calls
    // differs.
    if (createView) {
      setAutoplay(false);
      reset();
    }
    else {
      reset();
      setAutoplay(false);
    }
    addDescriptionPage("Driven SHO",
                                                 "users/davidson/wochristian/osc/SHODriven/driven_sho.html");
    addDescriptionPage("Modeling Activities",
                                                 "users/davidson/wochristian/osc/SHODriven/driven_sho_activ.html");
  } // Constructor

  /**
   * Names the two windows that setViewLocale configures.
   */
  public ArrayList getWindowsList() {
    ArrayList _list = new ArrayList();
    _list.add("MainWindow");
    _list.add("plotFrame");
    return _list;
  }

  public String getMainWindow() {
    return "MainWindow";
  }

  protected void setViewLocale() {
    getView().getElement("MainWindow").setProperty("title", translateString(
        "View.MainWindow.title", "Driven Harmonic Motion")).setProperty("size",
        translateString("View.MainWindow.size", "423,228"));
    getView().getElement("DrawingPanel").setProperty("yFormat", translateString(
        "View.DrawingPanel.yFormat", "null"));
    // These lookups set no properties.
    getView().getElement("WallTop");
    getView().getElement("SpringTop");
    getView().getElement("WallBottom");
    getView().getElement("SpringBottom");
    getView().getElement("Ball");
    getView().getElement("controlPanel");
    getView().getElement("buttonPanel");
    getView().getElement("startStop").setProperty("tooltip", translateString(
        "View.startStop.tooltip", "Start and stop the simulation.")).setProperty(
        "imageOn", translateString("View.startStop.imageOn",
                                   "/org/opensourcephysics/resources/controls/images/play.gif")).
        setProperty("imageOff", translateString("View.startStop.imageOff",
                                                "/org/opensourcephysics/resources/controls/images/pause.gif"));
    getView().getElement("step").setProperty("image", translateString(
        "View.step.image", "/org/opensourcephysics/resources/controls/images/step.gif")).
        setProperty("tooltip", translateString("View.step.tooltip", "Advance the simulation."));
    getView().getElement("reset").setProperty("image", translateString(
        "View.reset.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).
        setProperty("tooltip", translateString("View.reset.tooltip", "Reset the simulation."));
    getView().getElement("plotFrame").setProperty("title", translateString(
        "View.plotFrame.title", "Driven Harmonic Oscillator")).setProperty("size",
        translateString("View.plotFrame.size", "417,344"));
    getView().getElement("plottingPanel").setProperty("title", translateString(
        "View.plottingPanel.title", "Position vs. Time")).setProperty("titleX", translateString(
        "View.plottingPanel.titleX", "t")).setProperty("titleY", translateString(
        "View.plottingPanel.titleY", "x"));
    getView().getElement("dataset");
    // Runs the parent class's locale handling after this view's properties are set.
    super.setViewLocale();
  }

} // SHODrivenSimulation class
