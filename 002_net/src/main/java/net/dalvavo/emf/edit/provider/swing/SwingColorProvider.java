package net.dalvavo.emf.edit.provider.swing;

import java.awt.Color;

import org.eclipse.emf.common.util.URI;

/**
 * Turns the colour URIs of item providers into AWT colours. A colour URI has the form
 * <code>color://rgb/red/green/blue</code> with an optional alpha segment, each from 0 to 255.
 */
public class SwingColorProvider {

	protected final Color foreground;

	protected final Color background;

	/**
	 * The foreground and background stand for URIs that give no colour; either may be null.
	 */
	public SwingColorProvider(Color foreground, Color background) {
		this.foreground = foreground;
		this.background = background;
	}

	/**
	 * The colour of the URI, or the foreground when the URI gives none.
	 */
	public Color toColor(URI uri) {
		if (uri == null || !"color".equals(uri.scheme()) || !"rgb".equals(uri.authority()) || uri.segmentCount() < 3) {
			return foreground;
		}
		int red = Integer.parseInt(uri.segment(0));
		int green = Integer.parseInt(uri.segment(1));
		int blue = Integer.parseInt(uri.segment(2));
		int alpha = uri.segmentCount() > 3 ? Integer.parseInt(uri.segment(3)) : 255;
		return new Color(red, green, blue, alpha);
	}
}
