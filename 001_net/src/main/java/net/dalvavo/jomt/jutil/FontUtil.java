/*
 * Builds AWT fonts from FontSpec descriptions, converts between style names and Font style bits,
 * and keeps a static cache of fonts keyed by FontSpec.toSpecString that rescaleCachedFonts resizes
 * using the shared fontScale.
 */
package net.dalvavo.jomt.jutil;

import java.awt.Font;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FontUtil {

	private static Map fontCache = new HashMap();

	public static double fontScale = 1.0;

	/**
	 * A font is built once per spec string and reused afterwards; createFont builds the same font
	 * without touching the cache.
	 */
	public static Font getCachedFont(FontSpec spec) {
		String cacheKey = spec.toSpecString();
		Font result = (Font) fontCache.get(cacheKey);

		if (result == null) {
			String family = spec.getFamily();
			int style = parseStyle(spec.getStyle());
			int size = spec.getSize();
			result = new Font(family, style, size);
			fontCache.put(cacheKey, result);
		}
		return result;
	}

	public static Font createFont(FontSpec spec) {
		String family = spec.getFamily();
		String styleName = spec.getStyle();
		int size = spec.getSize();
		int style = parseStyle(styleName);
		return new Font(family, style, size);
	}

	/**
	 * Matching is exact and case-sensitive, and styleName must be non-null; any other name, e.g.
	 * "bold", gives PLAIN.
	 */
	public static int parseStyle(String styleName) {
		if (styleName.equals("BOLDITALIC")) {
			return Font.BOLD | Font.ITALIC;
		} else if (styleName.equals("BOLD")) {
			return Font.BOLD;
		} else if (styleName.equals("ITALIC")) {
			return Font.ITALIC;
		} else {
			return Font.PLAIN;
		}
	}

	public static FontSpec describeFont(Font font) {
		FontSpec result;
		String family = font.getName();
		int style = font.getStyle();
		int size = font.getSize();
		String styleName = styleName(style);
		result = new FontSpec(family, styleName, size);
		return result;
	}

	public static String styleName(int style) {
		String styleName = "PLAIN";

		// Both bits are checked first so style 3 (BOLD | ITALIC) becomes "BOLDITALIC" instead of
		// "BOLD"; describeFont relies on this to produce names parseStyle reads back.
		if ((style & (Font.ITALIC | Font.BOLD)) == (Font.ITALIC | Font.BOLD)) {
			styleName = "BOLDITALIC";
		} else if ((style & Font.BOLD) == Font.BOLD) {
			styleName = "BOLD";
		} else if ((style & Font.ITALIC) == Font.ITALIC) {
			styleName = "ITALIC";
		}
		return styleName;
	}

	/**
	 * Each cached font is replaced, under the same key, by one at its current size times
	 * fontScale, so repeated calls compound: a 12pt font with fontScale 1.5 becomes 18pt, then
	 * 27pt after a second call.
	 */
	public static void rescaleCachedFonts() {
		Collection entries = fontCache.entrySet();
		Map rescaledEntries = new HashMap();

		for (Iterator it = entries.iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			Font font = (Font) entry.getValue();
			Font newFont = font
					.deriveFont(font.getSize2D() * (float) fontScale);
			rescaledEntries.put(entry.getKey().toString(), newFont);
		}

		fontCache.putAll(rescaledEntries);
	}
}
