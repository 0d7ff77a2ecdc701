/*
 * Adapts a Swing ImageIcon to the IconValue interface, reporting the icon's own pixel width and
 * height and returning the wrapped icon itself.
 */
package validation;

import javax.swing.ImageIcon;

import net.dalvavo.golf.widget.IconValue;

/**
 * An icon value around a Swing icon.
 */
public class ScaledPictureWrapper implements IconValue {
	private final ImageIcon icon;

	public ScaledPictureWrapper(ImageIcon icon) {
		this.icon = icon;
	}

	public int getWidth() {
		return icon.getIconWidth();
	}

	public int getHeight() {
		return icon.getIconHeight();
	}

	public ImageIcon getIcon() {
		return icon;
	}
}
