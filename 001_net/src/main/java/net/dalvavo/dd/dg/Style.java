/*
 * Declares a bundle of fill, stroke and font settings. Each scalar setting comes with unset and
 * isSet methods, so a style can tell an explicit value from one left at its default.
 */
package net.dalvavo.dd.dg;

import net.dalvavo.dd.dc.Color;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Style</b></em>': fill, stroke and font properties
 * of graphical elements. A property that is not set is taken from a shared style or a default.
 *
 * @see net.dalvavo.dd.dg.DGPackage#getStyle()
 * @model
 */
public interface Style extends EObject {

	/**
	 * Fill may be any EObject and is referenced, not contained, so it is owned elsewhere; the
	 * three colors, by contrast, are contained by the style.
	 */
	EObject getFill();

	void setFill(EObject value);

	Color getFillColor();

	void setFillColor(Color value);

	double getFillOpacity();

	void setFillOpacity(double value);

	/**
	 * After unset, getFillOpacity returns the default 1.0 and isSetFillOpacity returns false;
	 * setting 1.0 explicitly makes isSet true.
	 */
	void unsetFillOpacity();

	boolean isSetFillOpacity();

	double getStrokeWidth();

	void setStrokeWidth(double value);

	void unsetStrokeWidth();

	boolean isSetStrokeWidth();

	double getStrokeOpacity();

	void setStrokeOpacity(double value);

	void unsetStrokeOpacity();

	boolean isSetStrokeOpacity();

	Color getStrokeColor();

	void setStrokeColor(Color value);

	/**
	 * Live list of dash lengths that allows duplicates, so a pattern such as 4.0, 4.0 keeps both
	 * entries.
	 */
	EList<Double> getStrokeDashLength();

	/**
	 * Reads 10.0 while unset.
	 */
	double getFontSize();

	void setFontSize(double value);

	void unsetFontSize();

	boolean isSetFontSize();

	String getFontName();

	void setFontName(String value);

	void unsetFontName();

	boolean isSetFontName();

	Color getFontColor();

	void setFontColor(Color value);

	double getFontOpacity();

	void setFontOpacity(double value);

	void unsetFontOpacity();

	boolean isSetFontOpacity();

	boolean isFontItalic();

	void setFontItalic(boolean value);

	void unsetFontItalic();

	boolean isSetFontItalic();

	boolean isFontBold();

	void setFontBold(boolean value);

	void unsetFontBold();

	boolean isSetFontBold();

	boolean isFontUnderline();

	void setFontUnderline(boolean value);

	void unsetFontUnderline();

	boolean isSetFontUnderline();

	boolean isFontStrikeThrough();

	void setFontStrikeThrough(boolean value);

	void unsetFontStrikeThrough();

	boolean isSetFontStrikeThrough();
}
