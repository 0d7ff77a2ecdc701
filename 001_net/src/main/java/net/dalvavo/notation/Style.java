package net.dalvavo.notation;

import net.dalvavo.dd.dc.Color;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Style</b></em>'.
 *
 * @see net.dalvavo.notation.NotationPackage#getStyle()
 * @model
 * @generated
 */
public interface Style extends net.dalvavo.dd.di.Style {
	Color getFillColor();

	void setFillColor(Color value);

	double getFillOpacity();

	void setFillOpacity(double value);

	void unsetFillOpacity();

	boolean isSetFillOpacity();

	double getStrokeWidth();

	void setStrokeWidth(double value);

	void unsetStrokeWidth();

	boolean isSetStrokeWidth();

	Color getStrokeColor();

	void setStrokeColor(Color value);

	double getStrokeOpacity();

	void setStrokeOpacity(double value);

	void unsetStrokeOpacity();

	boolean isSetStrokeOpacity();

	EList<Double> getStrokeDashLength();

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
