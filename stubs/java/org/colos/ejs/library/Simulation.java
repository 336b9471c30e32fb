/*
 * Stand-in for the simulation library, written from its callers: runs a model and its view, a
 * display step at every tick of a Swing timer while playing, and shows the description pages.
 */
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Window;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
	private AbstractModel model;
	private View view;
	private int stepsPerDisplay = 1;
	private boolean autoplay, loopEnabled = true;
	private final Timer timer = new Timer(100, tick -> {
		if (loopEnabled) step();
	});
	private Component parentComponent;
	private final Map<String, String> descriptionPages = new LinkedHashMap<>();

	/** Adds the library's folder, or URL, to the resource search paths. */
	public static void setPathToLibrary(String path) {
		ResourceLoader.addSearchPath(path);
	}

	/** No authoring tool runs beside the stand-in, so this changes nothing. */
	public void setUnderEjs(boolean underEjs) {
	}

	public void setCodebase(URL codebase) {
		if (codebase != null) ResourceLoader.addSearchPath(codebase.toString());
	}

	public void setModel(AbstractModel model) {
		this.model = model;
	}

	public AbstractModel getModel() {
		return model;
	}

	public void setView(View view) {
		this.view = view;
		setViewLocale();
	}

	public View getView() {
		return view;
	}

	/** The translations of the view's texts go here; none ship, so the view keeps its own. */
	protected void setViewLocale() {
	}

	/** No translations ship, so the default. */
	public String translateString(String key, String defaultValue) {
		return defaultValue;
	}

	public void setFPS(int fps) {
		timer.setDelay(1000 / fps);
	}

	public void setStepsPerDisplay(int steps) {
		stepsPerDisplay = steps;
	}

	/** Read at the end of reset(): plays when true. */
	public void setAutoplay(boolean autoplay) {
		this.autoplay = autoplay;
	}

	/** The stand-in defines no options: arguments are accepted and ignored. */
	public void processArguments(String[] arguments) {
	}

	public void play() {
		timer.start();
	}

	public void pause() {
		timer.stop();
	}

	public boolean isPlaying() {
		return timer.isRunning();
	}

	public boolean isPaused() {
		return !isPlaying();
	}

	/** While disabled, the timer's ticks run no step. */
	public void disableLoop() {
		loopEnabled = false;
	}

	public void enableLoop() {
		loopEnabled = true;
	}

	/** One display step: stepsPerDisplay steps of the model, then an update. */
	public void step() {
		for (int i = 0; i < stepsPerDisplay; i++) model.step();
		update();
	}

	public void update() {
		model.update();
		view.update();
	}

	public void reset() {
		pause();
		model.reset();
		view.reset();
		model.initialize();
		update();
		if (autoplay) play();
	}

	public void initialize() {
		model.initialize();
		view.initialize();
		update();
	}

	public void addDescriptionPage(String title, String path) {
		descriptionPages.put(title, path);
	}

	public Set<String> getDescriptionPages() {
		return descriptionPages.keySet();
	}

	/** Opens the page in a window of its own, beside the parent component or the main window. */
	public void showDescriptionPage(String title) {
		JEditorPane page;
		try {
			page = new JEditorPane(ResourceLoader.getResource(descriptionPages.get(title)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		page.setEditable(false);
		JFrame window = new JFrame(title);
		window.add(new JScrollPane(page));
		window.setSize(520, 420);
		window.setLocationRelativeTo(parentComponent != null ? parentComponent : (Component) view.getElement(getMainWindow()).getObject());
		window.setVisible(true);
	}

	public void setParentComponent(Component parentComponent) {
		this.parentComponent = parentComponent;
	}

	/** Once the view sits in its host: lays out the host and updates. */
	public void initEmersion() {
		if (parentComponent != null) SwingUtilities.getRoot(parentComponent).validate();
		update();
	}

	/** Pauses, closes the simulation's windows and frees the model's memory. */
	public void onExit() {
		pause();
		for (Object name : getWindowsList()) ((Window) view.getElement((String) name).getObject()).dispose();
		model._freeMemory();
	}

	public abstract List<?> getWindowsList();

	public abstract String getMainWindow();
}
