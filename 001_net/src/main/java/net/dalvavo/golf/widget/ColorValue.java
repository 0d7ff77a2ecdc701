package net.dalvavo.golf.widget;

import java.awt.Color;

/**
 * A colour value; the "CColor" data type. Its toString is the "#RRGGBB" or "#AARRGGBB" form the
 * widget factory reads back.
 */
public interface ColorValue {
	int getRed();

	int getGreen();

	int getBlue();

	int getAlpha();

	Color toColor();
}
