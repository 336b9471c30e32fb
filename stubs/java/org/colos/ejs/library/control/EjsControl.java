/*
 * Stand-in for the simulation library, written from its callers: the view's elements, the variables
 * that they bind to, the listeners of those variables, and the actions that they run.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class EjsControl {
	private final Simulation simulation;
	/** The window whose content a host takes: it is never shown on its own. */
	final String capturedWindow;
	private final Map<String, Object> targets = new HashMap<>();
	private final Map<String, Object> variables = new HashMap<>();
	private final Map<String, ControlElement> elements = new LinkedHashMap<>();
	private final Map<String, List<String>> listeners = new HashMap<>();
	private boolean updateSimulation = true;

	/** The host's frame is not needed by the stand-in's windows. */
	public EjsControl(Simulation simulation, String capturedWindow, Frame frame) {
		this.simulation = simulation;
		this.capturedWindow = capturedWindow;
		try {
			if (OSPRuntime.javaLookAndFeel) UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Makes the object's public methods callable by actions as name.method(). */
	public void addTarget(String name, Object target) {
		targets.put(name, target);
	}

	public ControlElement addElement(ControlElement element, String name) {
		element.control = this;
		element.name = name;
		elements.put(name, element);
		return element;
	}

	public ControlElement getElement(String name) {
		return elements.get(name);
	}

	public void setValue(String variable, double value) {
		variables.put(variable, value);
	}

	public void setValue(String variable, boolean value) {
		variables.put(variable, value);
	}

	public double getDouble(String variable) {
		return ((Number) variables.get(variable)).doubleValue();
	}

	/** The action runs whenever an interaction changes the variable. */
	public void addListener(String variable, String action) {
		listeners.computeIfAbsent(variable, key -> new ArrayList<>()).add(action);
	}

	/** While false, changes made by interactions reach no listener. */
	public void setUpdateSimulation(boolean updateSimulation) {
		this.updateSimulation = updateSimulation;
	}

	public void setUserCodebase(URL codebase) {
		ResourceLoader.addSearchPath(codebase.toString());
	}

	public void initialize() {
		for (ControlElement element : elements.values()) element.initialize();
	}

	public void reset() {
		for (ControlElement element : elements.values()) element.reset();
		initialize();
	}

	/** Fills the variables from the model, then every element from its bindings. */
	public void update() {
		propagateValues();
		for (ControlElement element : elements.values()) element.update();
		for (ControlElement element : elements.values()) {
			if (element.getObject() instanceof Component) ((Component) element.getObject()).repaint();
		}
	}

	/** A right-click on any of the view's Swing elements lists the description pages. */
	public void addElementsMenuEntries() {
		MouseAdapter menu = new MouseAdapter() {
			public void mousePressed(MouseEvent event) {
				mouseReleased(event);
			}

			public void mouseReleased(MouseEvent event) {
				if (!event.isPopupTrigger()) return;
				JPopupMenu popup = new JPopupMenu();
				for (String title : simulation.getDescriptionPages()) popup.add(title).addActionListener(action -> simulation.showDescriptionPage(title));
				popup.show(event.getComponent(), event.getX(), event.getY());
			}
		};
		for (ControlElement element : elements.values()) {
			if (element.getObject() instanceof JComponent) ((JComponent) element.getObject()).addMouseListener(menu);
		}
	}

	public void apply(String variable) {
		read(variable);
	}

	public void updateAfterModelAction() {
		simulation.update();
	}

	public abstract void read(String variable);

	public abstract void propagateValues();

	boolean hasVariable(String name) {
		return variables.containsKey(name);
	}

	/** The current value of a variable, or of a %target.method()% call. */
	String valueOf(String binding) {
		return String.valueOf(binding.startsWith("%") ? invoke(binding.substring(1, binding.length() - 1)) : variables.get(binding));
	}

	/** An interaction's new value: stored, then the variable's listeners run. */
	void variableChanged(String variable, double value) {
		variables.put(variable, value);
		if (updateSimulation) for (String action : listeners.getOrDefault(variable, List.of())) invoke(action);
	}

	/** Runs target.method(), or method("argument") of the control itself. */
	Object invoke(String action) {
		int open = action.indexOf('(');
		String call = action.substring(0, open).trim(), argument = action.substring(open + 1, action.lastIndexOf(')')).trim();
		int dot = call.lastIndexOf('.');
		Object target = dot < 0 ? this : targets.get(call.substring(0, dot));
		String method = call.substring(dot + 1);
		try {
			if (argument.isEmpty()) return target.getClass().getMethod(method).invoke(target);
			return target.getClass().getMethod(method, String.class).invoke(target, argument.substring(1, argument.length() - 1));
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(action, e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(action, e);
		}
	}
}
