/*
 * Drives the driven harmonic motion program end to end. Each test builds a SHODriven with no
 * arguments on the Swing thread, then clicks its view's buttons, sends mouse events to its drawing
 * panel or calls its simulation directly. It then checks the model's variables, the view's
 * elements and the open windows. All Swing work goes through onEdt, and after each test the
 * simulation is paused and every window disposed, so no timer or frame reaches the next test.
 */
package users.davidson.wochristian.osc.SHODriven_1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.displayejs.InteractiveTrace;

import appletviewer.AppletViewer;

/** Runs the program as main builds it, on the Swing thread, through its own buttons and mouse. */
class SHODrivenTest {
	private SHODriven model;
	private SHODrivenView view;

	@BeforeEach
	void start() throws Exception {
		// Construction builds frames, so it runs on the Swing thread; invokeAndWait returns only
		// after it ends, so the next line sees the assigned model.
		onEdt(() -> model = new SHODriven(new String[0]));
		view = model._view;
	}

	@AfterEach
	void closeWindows() throws Exception {
		onEdt(() -> {
			// Pausing first stops the Swing timer, which would otherwise keep running display
			// steps after the windows are gone and into the next test.
			model._simulation.pause();
			for (Window window : Window.getWindows()) window.dispose();
		});
	}

	private static void onEdt(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	/** Every component of that type in the showing windows. */
	private static <T> List<T> showing(Class<T> type) {
		List<T> found = new ArrayList<>();
		// Window.getWindows also returns hidden or already disposed windows, such as those of
		// earlier tests; isShowing keeps only the visible ones.
		for (Window window : Window.getWindows()) if (window.isShowing()) collect(window, type, found);
		return found;
	}

	/**
	 * Depth first with the parent before its children, so the list follows the component tree; the
	 * menu test relies on that order for its first two items.
	 */
	private static <T> void collect(Component component, Class<T> type, List<T> found) {
		if (type.isInstance(component)) found.add(type.cast(component));
		if (component instanceof Container) for (Component child : ((Container) component).getComponents()) collect(child, type, found);
	}

	private static String image(JButton button) {
		return ((ImageIcon) button.getIcon()).getDescription();
	}

	private static void mouse(InteractivePanel panel, int id, double x, double y) {
		// Converts world coordinates to pixels and rounds them, so the panel's listener,
		// converting back, sees the point to within one pixel; this is a plain left-button event
		// with click count 1 and no popup trigger.
		panel.dispatchEvent(new MouseEvent(panel, id, 0, InputEvent.BUTTON1_DOWN_MASK, (int) Math.round(panel.xToPix(x)), (int) Math.round(panel.yToPix(y)), 1, false, MouseEvent.BUTTON1));
	}

	@Test
	void startShowsBothWindowsPausedAtTimeZero() {
		JFrame main = (JFrame) view.MainWindow, plot = (JFrame) view.plotFrame;
		assertTrue(main.isVisible() && plot.isVisible());
		assertEquals("Driven Harmonic Motion", main.getTitle());
		assertEquals(new Dimension(423, 228), main.getSize());
		assertEquals("Driven Harmonic Oscillator", plot.getTitle());
		assertEquals("Energy=0.00", view.DrawingPanel.trMessage);
		assertEquals("Time=0.00", view.DrawingPanel.brMessage);
		assertEquals(0.0, view.Ball.x);
		assertEquals("Advance the simulation.", view.step.getToolTipText());
		assertTrue(model._simulation.isPaused());
	}

	@Test
	void startStopPlaysTwoStepsEachFrameThenPauses() throws Exception {
		onEdt(view.startStop::doClick);
		assertTrue(model._simulation.isPlaying());
		assertTrue(image(view.startStop).endsWith("pause.gif"));
		Thread.sleep(700);
		onEdt(view.startStop::doClick);
		double t = model.t;
		assertTrue(model._simulation.isPaused());
		assertTrue(image(view.startStop).endsWith("play.gif"));
		assertTrue(t > 0.1);
		// t must be a whole number of display steps of 0.2 each, as the step test shows: after
		// three ticks t=0.6 and round(0.6/0.2)*0.2 is 0.6, so the check holds, while 0.5 would
		// fail it.
		assertEquals(Math.round(t / 0.2) * 0.2, t, 1e-9);
		assertEquals(model.x, view.Ball.x);
		assertEquals("Energy=" + model._format(model.ke + model.pe, "0.00"), view.DrawingPanel.trMessage);
		Thread.sleep(300);
		// The empty task waits for any event queued during the sleep to run, so an unchanged t
		// shows the pause really stopped the ticks.
		onEdt(() -> { });
		assertEquals(t, model.t);
	}

	@Test
	void stepAdvancesOneDisplayStepAndStaysPaused() throws Exception {
		onEdt(view.step::doClick);
		assertEquals("Time=0.20", view.DrawingPanel.brMessage);
		assertTrue(model._simulation.isPaused());
	}

	@Test
	void resetRestoresTheStartAndClearsThePlot() throws Exception {
		onEdt(view.startStop::doClick);
		Thread.sleep(500);
		onEdt(view.reset::doClick);
		assertEquals(0.0, model.t);
		assertEquals(0.0, model.x);
		assertEquals(0.0, view.Ball.x);
		assertEquals("Time=0.00", view.DrawingPanel.brMessage);
		// Every point left must be (0,0), the start's t and x; an empty list would also pass this
		// check.
		assertTrue(view.dataset.points.stream().allMatch(new Point2D.Double(0, 0)::equals));
		assertTrue(model._simulation.isPaused());
	}

	@Test
	void withoutDampingOrDrivingTheBallFollowsACosine() throws Exception {
		onEdt(() -> {
			model.A = 0;
			model.b = 0;
			model.x = 0.5;
			for (int i = 0; i < 100; i++) model.step();
		});
		// With no damping and no drive, x released from 0.5 follows 0.5·cos of the phase; the 100
		// bare model steps cover a phase of 10 radians, and 1e-4 allows for the solver's error.
		assertEquals(0.5 * Math.cos(10), model.x, 1e-4);
	}

	@Test
	void dragMovesTheBallAlongTheLineAndRestartsThePlot() throws Exception {
		InteractivePanel panel = view.DrawingPanel;
		onEdt(view.step::doClick);
		onEdt(() -> {
			// The press is at y=0.5, where the test expects no draggable element, so this drag
			// must leave time and the ball as they were.
			mouse(panel, MouseEvent.MOUSE_PRESSED, 0, 0.5);
			mouse(panel, MouseEvent.MOUSE_DRAGGED, 0.6, 0.5);
			mouse(panel, MouseEvent.MOUSE_RELEASED, 0.6, 0.5);
		});
		assertEquals(0.2, model.t, 1e-9);
		assertEquals(model.x, model.xball);
		onEdt(view.startStop::doClick);
		onEdt(() -> {
			// Pressing on the ball at (x, 0) runs its press action, which must pause the playing
			// simulation before any drag.
			mouse(panel, MouseEvent.MOUSE_PRESSED, model.x, 0);
			assertTrue(model._simulation.isPaused());
			mouse(panel, MouseEvent.MOUSE_DRAGGED, 0.5, 0.2);
			mouse(panel, MouseEvent.MOUSE_RELEASED, 0.5, 0.2);
		});
		// The tolerance is one pixel in world units, because mouse() rounded 0.5 to a whole pixel
		// before the panel converted it back.
		assertEquals(0.5, model.x, panel.pixToX(1) - panel.pixToX(0));
		assertEquals(model.x, view.Ball.x);
		assertEquals(0.0, model.yball);
		assertEquals(0.0, model.vx);
		assertEquals(0.0, model.t);
		assertEquals(List.of(new Point2D.Double(0, model.x)), view.dataset.points);
	}

	@Test
	void plotTracesPositionAgainstTimeUpTo1500Points() throws Exception {
		InteractiveTrace trace = view.dataset;
		for (int i = 0; i < 3; i++) onEdt(view.step::doClick);
		assertEquals(new Point2D.Double(model.t, model.x), trace.points.get(trace.points.size() - 1));
		onEdt(() -> view.plottingPanel.paint(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB).getGraphics()));
		assertEquals(model.t, view.plottingPanel.xmax);
		onEdt(() -> {
			// The 1600 display steps each add a point, which is more than the 1500 the trace
			// keeps.
			for (int i = 0; i < 1600; i++) model._simulation.step();
		});
		assertEquals(1500, trace.points.size());
	}

	@Test
	void rightClickListsTheDescriptionPagesAndOpensOne() throws Exception {
		InteractivePanel panel = view.DrawingPanel;
		// This is a right press with the popup-trigger flag set, and the view's menu listener
		// answers presses as well as releases, so the menu opens at pixel (20, 20).
		onEdt(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 20, 20, 1, true, MouseEvent.BUTTON3)));
		List<JMenuItem> items = showing(JMenuItem.class);
		assertEquals(List.of("Driven SHO", "Modeling Activities"), List.of(items.get(0).getText(), items.get(1).getText()));
		onEdt(items.get(0)::doClick);
		JEditorPane page = showing(JEditorPane.class).get(0);
		// The page may load in the background, so this polls every 100 ms for up to five seconds
		// before checking its text.
		for (int wait = 0; wait < 50 && !page.getText().contains("omegaD"); wait++) Thread.sleep(100);
		assertTrue(page.getText().contains("acceleration"));
		assertEquals("Driven SHO", ((JFrame) SwingUtilities.getWindowAncestor(page)).getTitle());
	}

	@Test
	void onExitPausesAndClosesTheWindows() throws Exception {
		onEdt(view.startStop::doClick);
		onEdt(model::_onExit);
		assertTrue(model._simulation.isPaused());
		assertFalse(view.MainWindow.isDisplayable());
		assertFalse(view.plotFrame.isDisplayable());
	}

	@Test
	void appletHoldsTheMainWindowAndRunsTheSimulation() throws Exception {
		onEdt(() -> {
			try {
				AppletViewer.main(new String[] {SHODrivenApplet.class.getName()});
			} catch (ReflectiveOperationException | java.net.MalformedURLException e) {
				throw new IllegalStateException(e);
			}
		});
		SHODrivenApplet applet = showing(SHODrivenApplet.class).get(0);
		SHODriven appletModel = (SHODriven) applet._model;
		// The applet took the main window's content, so the main component now sits inside the
		// applet while the window itself stays hidden.
		assertSame(applet, SwingUtilities.getAncestorOfClass(SHODrivenApplet.class, applet._getMainComponent()));
		assertFalse(appletModel._view.MainWindow.isVisible());
		onEdt(appletModel._view.step::doClick);
		assertEquals(0.2, appletModel.t, 1e-9);
		onEdt(applet::_reset);
		assertEquals(0.0, appletModel.t);
		onEdt(appletModel._view.startStop::doClick);
		onEdt(applet::stop);
		assertTrue(appletModel._simulation.isPaused());
	}
}
