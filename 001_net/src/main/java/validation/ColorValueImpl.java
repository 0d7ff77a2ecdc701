/*
 * A ColorValue backed by an AWT Color. The channel getters read straight from it, and equality and
 * hashing go by the wrapped colour.
 */
package validation;

import java.awt.Color;
import java.io.Serializable;

import net.dalvavo.golf.widget.ColorValue;

/**
 * A colour value backed by an AWT colour.
 */
public class ColorValueImpl implements ColorValue, Serializable {
	private static final long serialVersionUID = 1L;

	private final Color color;

	public ColorValueImpl(Color color) {
		this.color = color;
	}

	public int getRed() {
		return color.getRed();
	}

	public int getGreen() {
		return color.getGreen();
	}

	public int getBlue() {
		return color.getBlue();
	}

	public int getAlpha() {
		return color.getAlpha();
	}

	public Color toColor() {
		return color;
	}

	@Override
	public boolean equals(Object o) {
		// Any ColorValue whose colour matches is equal, whatever its class, and hashCode uses the
		// same colour's hash.
		return o instanceof ColorValue && ((ColorValue) o).toColor().equals(color);
	}

	@Override
	public int hashCode() {
		return color.hashCode();
	}

	/** "#RRGGBB", or "#AARRGGBB" when the colour is not opaque. */
	@Override
	public String toString() {
		// The mask drops the alpha bits, so red at alpha 128 gives "#80FF0000".
		String rgb = String.format("%06X", color.getRGB() & 0xFFFFFF);
		return color.getAlpha() == 255 ? "#" + rgb : String.format("#%02X", color.getAlpha()) + rgb;
	}
}
