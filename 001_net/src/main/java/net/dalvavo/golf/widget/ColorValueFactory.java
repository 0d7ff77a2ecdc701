/*
 * Hands out ColorValue objects from one shared factory; the RGB overload wraps an opaque Color.
 */
package net.dalvavo.golf.widget;

import java.awt.Color;

import validation.ColorValueImpl;

/**
 * Makes colour values.
 */
public class ColorValueFactory {
	private static final ColorValueFactory INSTANCE = new ColorValueFactory();

	public static ColorValueFactory getInstance() {
		return INSTANCE;
	}

	public ColorValue create(Color color) {
		return new ColorValueImpl(color);
	}

	/**
	 * Each component must lie in 0–255, or the Color constructor throws IllegalArgumentException.
	 */
	public ColorValue create(int red, int green, int blue) {
		return create(new Color(red, green, blue));
	}
}
