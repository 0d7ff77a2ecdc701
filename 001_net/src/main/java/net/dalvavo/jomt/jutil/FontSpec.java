/*
 * Holds a font description (family, style name, point size and two rendering flags), along with a
 * generated identifier and an optional alternate name. It converts the description to and from
 * "family,style,size" text. fromString falls back to Dialog, PLAIN and 12 for missing or
 * unparsable parts, and toSpecString writes the same three fields back, leaving out the
 * identifier, alternate name and flags. equals and hashCode use the same five fields, so specs
 * with different identifiers can still be equal.
 */
package net.dalvavo.jomt.jutil;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Objects;

import javax.swing.undo.StateEditable;

import org.eclipse.emf.ecore.util.EcoreUtil;

public class FontSpec implements Serializable, StateEditable {
	static final long serialVersionUID = -4435679395649361224L;
	private String family;
	private String style;
	private int size;
	private boolean antiAliased;
	private boolean fractionalMetrics;
	private String id;
	private String alternateName = null;


	/**
	 * Each constructor assigns a fresh UUID from EcoreUtil, so every new instance has its own
	 * identifier until setId replaces it.
	 */
	public FontSpec(String family, String style, int size, boolean antiAliased, boolean fractionalMetrics) {
		this.id = EcoreUtil.generateUUID();
		this.family = family;
		this.style = style;
		this.size = size;
		this.antiAliased = antiAliased;
		this.fractionalMetrics = fractionalMetrics;
	}

	/**
	 * Both rendering flags stay at Java's default of false here and in the no-argument
	 * constructor.
	 */
	public FontSpec(String family, String style, int size) {
		this.id = EcoreUtil.generateUUID();
		this.family = family;
		this.style = style;
		this.size = size;
	}

	public FontSpec() {
		this.id = EcoreUtil.generateUUID();
		this.family = "Dialog";
		this.style = "PLAIN";
		this.size = 12;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return this.id;
	}

	public void setAlternateName(String name) {
		this.alternateName = name;
	}

	public String getAlternateName() {
		return this.alternateName;
	}

	public String getFamily() {
		return this.family;
	}

	public void setFamily(String family) {
		this.family = family;
	}

	public String getStyle() {
		return this.style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public int getSize() {
		return this.size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public boolean isAntiAliased() {
		return this.antiAliased;
	}

	public boolean isFractionalMetrics() {
		return this.fractionalMetrics;
	}

	public void setAntiAliased(boolean v) {
		this.antiAliased = v;
	}

	public void setFractionalMetrics(boolean v) {
		this.fractionalMetrics = v;
	}

	/**
	 * Style names are matched case-insensitively, so "bold" and "BoldItalic" both count. A null
	 * style makes this and isItalic throw NullPointerException.
	 */
	public boolean isBold() {
		return this.style.equalsIgnoreCase("BOLD") || this.style.equalsIgnoreCase("BOLDITALIC");
	}

	public boolean isItalic() {
		return this.style.equalsIgnoreCase("ITALIC") || this.style.equalsIgnoreCase("BOLDITALIC");
	}

	/**
	 * Example: "Serif,BOLD,14" gives Serif, BOLD, 14. "Serif,14" has only one comma, so style
	 * becomes PLAIN and size is read from after that comma. Null, or text without any comma, gives
	 * Dialog, PLAIN, 12.
	 */
	public static FontSpec fromString(String string) {
		if (string == null) {
			return new FontSpec("Dialog", "PLAIN", 12);
		} else {
			int firstSep = string.indexOf(",");
			int secondSep;
			if (firstSep < 0) {
				return new FontSpec("Dialog", "PLAIN", 12);
			} else {
				String family = string.substring(0, firstSep);
				String style;
				secondSep = string.indexOf(",", firstSep + 1);
				if (secondSep < 0) {
					style = "PLAIN";
					secondSep = firstSep;
				} else {
					style = string.substring(firstSep + 1, secondSep);
				}

				String sizeStr = string.substring(secondSep + 1);

				int size;
				try {
					// Nothing is trimmed, so " 14" or "14pt" fails to parse and size falls back to
					// 12.
					size = Integer.valueOf(sizeStr);
				} catch (NumberFormatException e) {
					size = 12;
				}

				return new FontSpec(family, style, size);
			}
		}
	}

	public String toSpecString() {
		return this.family + "," + this.style + "," + String.valueOf(this.size);
	}

	@Override
	public void restoreState(Hashtable hashtable) {
	}

	@Override
	public void storeState(Hashtable hashtable) {
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof FontSpec) {
			FontSpec fs = (FontSpec) o;
			// Family and style are compared null-safely and case-sensitively, unlike isBold and
			// isItalic; id and alternateName are not compared.
			if ((this.family == null && fs.family == null || this.family != null && this.family.equals(fs.family))
					&& (this.style == null && fs.style == null || this.style != null && this.style.equals(fs.style))
					&& this.size == fs.size
					&& this.fractionalMetrics == fs.fractionalMetrics
					&& this.antiAliased == fs.antiAliased) {
				return true;
			}
		}

		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.family, this.style, this.size, this.fractionalMetrics, this.antiAliased);
	}
}
