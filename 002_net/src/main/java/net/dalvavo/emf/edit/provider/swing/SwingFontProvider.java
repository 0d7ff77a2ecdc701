package net.dalvavo.emf.edit.provider.swing;

import java.awt.Font;

import org.eclipse.emf.common.util.URI;

/**
 * Turns the font URIs of item providers into AWT fonts. A font URI has the form
 * <code>font://name/size/style</code>; an empty or <code>.</code> name and an empty size stand
 * for those of the base font, and the style holds <code>bold</code> and/or <code>italic</code>.
 */
public class SwingFontProvider {

	protected final Font baseFont;

	/**
	 * The base font gives what a URI leaves out; null stands for the plain 12 point dialog font.
	 */
	public SwingFontProvider(Font baseFont) {
		this.baseFont = baseFont != null ? baseFont : new Font(Font.DIALOG, Font.PLAIN, 12);
	}

	/**
	 * The font of the URI, or the base font when the URI gives none.
	 */
	public Font toFont(URI uri) {
		if (uri == null || !"font".equals(uri.scheme())) {
			return baseFont;
		}
		String name = uri.authority() == null ? "" : URI.decode(uri.authority());
		if (name.isEmpty() || ".".equals(name)) {
			name = baseFont.getName();
		}
		String size = uri.segmentCount() > 0 ? uri.segment(0) : "";
		String style = uri.segmentCount() > 1 ? uri.segment(1) : "";
		int awtStyle = (style.contains("bold") ? Font.BOLD : 0) | (style.contains("italic") ? Font.ITALIC : 0);
		float points = size.isEmpty() ? baseFont.getSize2D() : Float.parseFloat(size);
		return new Font(name, awtStyle, Math.round(points)).deriveFont(points);
	}
}
