/*
 * Stand-in for the simulation library, written from its callers: the base of the view's elements.
 * A property's value is a %target.method()% call, evaluated at each update; or the name of a
 * variable of the control, which binds the property to it; or else a literal.
 */
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class ControlElement {
	/** Texts show their value as it is, even one that names a variable (the axis titles t and x). */
	private static final Set<String> TEXTS = Set.of("title", "titleX", "titleY", "tooltip");
	EjsControl control;
	String name;
	private final Map<String, String> literals = new HashMap<>();
	private final Map<String, String> bindings = new LinkedHashMap<>();

	/** A parent adds this element's object to its own; every other property reaches set(). */
	public ControlElement setProperty(String property, String value) {
		if (value.length() > 1 && value.startsWith("%") && value.endsWith("%") || !TEXTS.contains(property) && control.hasVariable(value)) {
			bindings.put(property, value);
			return this;
		}
		bindings.remove(property);
		literals.put(property, value);
		if ("parent".equals(property)) control.getElement(value).addChild(this);
		else set(property, value);
		return this;
	}

	public abstract Object getObject();

	protected abstract void set(String property, String value);

	/** Every bound property reads its variable or calls its method again. */
	public void update() {
		for (Map.Entry<String, String> binding : bindings.entrySet()) set(binding.getKey(), control.valueOf(binding.getValue()));
	}

	public void reset() {
	}

	public void initialize() {
	}

	/** Adds the child's component at its position, a BorderLayout place. */
	protected void addChild(ControlElement child) {
		String position = child.literals.get("position");
		((Container) getObject()).add((Component) child.getObject(), position == null ? null : Character.toUpperCase(position.charAt(0)) + position.substring(1));
	}

	/** An interaction writes the value into the variable that the property is bound to. */
	protected void interact(String property, double value) {
		String variable = bindings.get(property);
		if (variable != null) control.variableChanged(variable, value);
	}

	/** Runs the action held by the property, then the second action. */
	protected void runAction(String property) {
		String action = literals.get(property), second = literals.get("_ejs_SecondAction_");
		if (action == null) return;
		control.invoke(action);
		if (second != null) control.invoke(second);
	}

	protected boolean isCaptured() {
		return name.equals(control.capturedWindow);
	}

	/** A colour by its name in java.awt.Color: red, cyan, green. */
	protected static Color color(String name) {
		try {
			return (Color) Color.class.getField(name).get(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(name, e);
		}
	}

	/** Whole numbers separated by commas, such as 423,228. */
	protected static int[] numbers(String value) {
		return Arrays.stream(value.split(",")).mapToInt(number -> Integer.parseInt(number.trim())).toArray();
	}
}
