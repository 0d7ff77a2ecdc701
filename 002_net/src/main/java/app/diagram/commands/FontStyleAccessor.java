/*
 * Looks up style values by feature name across an element's styles. There is one accessor for DG
 * graphical elements and one for notation elements, and each falls back to the defaults of its own
 * style class. Callers pick the accessor with of and then call a typed getter. Every getter goes
 * through value, and the numeric getters also go through number. A name that the style class lacks
 * comes back as null, or as NaN from the numeric getters.
 */
package app.diagram.commands;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.dalvavo.dd.dc.Color;
import net.dalvavo.dd.dg.DGPackage;
import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.notation.NotationPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Reads the style values of a DG graphical element or a diagram element. The local styles are
 * read before the shared ones, and the first that sets a value gives it; when none does, the
 * default of the style class applies.
 */
public class FontStyleAccessor {

	/**
	 * The accessors hold no state besides their style class, so one shared instance for each model
	 * is enough.
	 */
	private static final FontStyleAccessor GRAPHICS = new FontStyleAccessor(DGPackage.Literals.STYLE);

	private static final FontStyleAccessor NOTATION = new FontStyleAccessor(NotationPackage.Literals.STYLE);

	private final EClass styleClass;

	private FontStyleAccessor(EClass styleClass) {
		this.styleClass = styleClass;
	}

	/**
	 * Anything that is not a DG graphical element, null included, gets the notation accessor.
	 */
	public static FontStyleAccessor of(Object element) {
		return element instanceof GraphicalElement ? GRAPHICS : NOTATION;
	}

	/**
	 * Local styles are listed before shared ones, so a local value wins. The list is built fresh
	 * on each lookup.
	 */
	private List<EObject> stylesOf(Object element) {
		List<EObject> styles = new ArrayList<>();
		if (element instanceof GraphicalElement) {
			styles.addAll(((GraphicalElement) element).getLocalStyles());
			styles.addAll(((GraphicalElement) element).getSharedStyles());
		} else if (element instanceof DiagramElement) {
			if (((DiagramElement) element).getLocalStyle() != null) {
				styles.add(((DiagramElement) element).getLocalStyle());
			}
			if (((DiagramElement) element).getSharedStyle() != null) {
				styles.add(((DiagramElement) element).getSharedStyle());
			}
		}
		return styles;
	}

	private Object value(Object element, String name) {
		for (EObject style : stylesOf(element)) {
			// The feature is found by name on each style's own class, and eIsSet passes over a
			// feature left unset so that the next style can supply the value.
			EStructuralFeature feature = style.eClass().getEStructuralFeature(name);
			if (feature != null && style.eIsSet(feature)) {
				return style.eGet(feature);
			}
		}
		// Uses the default of this accessor's style class, not of any style found. For example, a
		// fontSize set on no style gives the default that the STYLE class declares.
		EStructuralFeature feature = styleClass.getEStructuralFeature(name);
		return feature == null ? null : feature.getDefaultValue();
	}

	/**
	 * NaN when the value is unknown.
	 */
	private double number(Object element, String name) {
		Object value = value(element, name);
		return value instanceof Number ? ((Number) value).doubleValue() : Double.NaN;
	}

	public Color getFillColor(Object element) {
		return (Color) value(element, "fillColor");
	}

	public double getFillOpacity(Object element) {
		return number(element, "fillOpacity");
	}

	public Color getStrokeColor(Object element) {
		return (Color) value(element, "strokeColor");
	}

	public double getStrokeWidth(Object element) {
		return number(element, "strokeWidth");
	}

	public double getStrokeOpacity(Object element) {
		return number(element, "strokeOpacity");
	}

	@SuppressWarnings("unchecked")
	public List<Double> getDashArray(Object element) {
		Object value = value(element, "strokeDashLength");
		// Anything other than a list, null included, gives an empty list, so callers can iterate
		// over the result without checking for null.
		return value instanceof List ? (List<Double>) value : Collections.emptyList();
	}

	public Color getShadowColor(Object element) {
		return (Color) value(element, "shadowColor");
	}

	public double getShadowOpacity(Object element) {
		return number(element, "shadowOpacity");
	}

	public String getFontName(Object element) {
		return (String) value(element, "fontName");
	}

	public double getFontSize(Object element) {
		return number(element, "fontSize");
	}

	public Color getFontColor(Object element) {
		return (Color) value(element, "fontColor");
	}

	public double getFontOpacity(Object element) {
		return number(element, "fontOpacity");
	}

	public boolean isBold(Object element) {
		// Null, a missing feature and false all count as not bold.
		return Boolean.TRUE.equals(value(element, "fontBold"));
	}

	public boolean isItalic(Object element) {
		return Boolean.TRUE.equals(value(element, "fontItalic"));
	}

	/**
	 * "BOLD", "ITALIC", "BOLD ITALIC" or "PLAIN".
	 */
	public String getFontStyle(Object element) {
		boolean bold = isBold(element);
		boolean italic = isItalic(element);
		// For example, bold true and italic false gives "BOLD", and both false gives "PLAIN".
		return bold ? (italic ? "BOLD ITALIC" : "BOLD") : (italic ? "ITALIC" : "PLAIN");
	}
}
