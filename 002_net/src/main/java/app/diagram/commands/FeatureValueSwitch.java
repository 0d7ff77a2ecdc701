package app.diagram.commands;

import net.dalvavo.dd.dc.Color;
import net.dalvavo.dd.dc.provider.StyleSynchronizer;
import net.dalvavo.dd.dg.DGPackage;
import net.dalvavo.dd.dg.Ellipse;
import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.dd.dg.Group;
import net.dalvavo.dd.dg.Line;
import net.dalvavo.dd.dg.Polyline;
import net.dalvavo.dd.dg.Rectangle;
import net.dalvavo.dd.dg.Text;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * An {@link ElementSwitch} calculating the value of a target feature or style kind
 * of a graphical element.
 */
public class FeatureValueSwitch extends ElementSwitch<Object> {
	
	/**
	 * Either a structural feature, read directly from the model, or an ElementKinds.KIND constant,
	 * compared by identity. The target is fixed per instance, so the static helpers create a new
	 * switch for each call.
	 */
	protected Object target;
	
	public FeatureValueSwitch(Object target) {
		this.target = target;
	}
	
	@Override
	public Object caseGroup(Group group) {
		// Children are tried in order, and the first non-null value wins. A child's own group is
		// searched depth-first before its next sibling.
		for (GraphicalElement child : group.getMembers()) {
			Object value = doSwitch(child);
			if (value != null) {
				return value;
			}
		}
		return null;
	}
	
	@Override
	public Object caseLine(Line line) {
		// A feature target owned by the class is checked before the kinds. So a feature target
		// never reaches the kind branches when the class owns it.
		if (hasFeature(DGPackage.Literals.LINE)) {
			return line.eGet((EStructuralFeature) target);
		} else if (target == ElementKind.BORDER) {
			return getBorderUri(line);
		} else if (target == ElementKind.STROKE_WIDTH) {
			return getStrokeWidth(line);
		}
		return super.caseLine(line);
	}
	
	@Override
	public Object casePolyline(Polyline polyline) {
		if (hasFeature(DGPackage.Literals.POLYLINE)) {
			return polyline.eGet((EStructuralFeature) target);
		} else if (target == ElementKind.BORDER) {
			return getBorderUri(polyline);
		} else if (target == ElementKind.STROKE_WIDTH) {
			return getStrokeWidth(polyline);
		}
		return super.casePolyline(polyline);
	}
	
	@Override
	public Object caseRectangle(Rectangle rectangle) {
		if (hasFeature(DGPackage.Literals.RECTANGLE)) {
			return rectangle.eGet((EStructuralFeature) target);
		} else if (target == ElementKind.FILL) {
			return getFillUri(rectangle);
		} else if (target == ElementKind.BORDER) {
			return getBorderUri(rectangle);
		} else if (target == ElementKind.STROKE_WIDTH) {
			return getStrokeWidth(rectangle);
		}
		return super.caseRectangle(rectangle);
	}
	
	@Override
	public Object caseEllipse(Ellipse ellipse) {
		if (hasFeature(DGPackage.Literals.ELLIPSE)) {
			return ellipse.eGet((EStructuralFeature) target);
		} else if (target == ElementKind.FILL) {
			return getFillUri(ellipse);
		} else if (target == ElementKind.BORDER) {
			return getBorderUri(ellipse);
		} else if (target == ElementKind.STROKE_WIDTH) {
			return getStrokeWidth(ellipse);
		}
		return super.caseEllipse(ellipse);
	}
	
	@Override
	public Object caseText(Text text) {
		// Text answers only to kind targets; feature targets fall through to the inherited
		// handling.
		if (target == ElementKind.TEXT_COLOR) {
			return getTextColorUri(text);
		} else if (target == ElementKind.FONT) {
			return getFontUri(text);
		}
		return super.caseText(text);
	}
	
	/**
	 * Compares against all features of the class, including inherited ones.
	 */
	protected boolean hasFeature(EClass eClass) {
		return target instanceof EStructuralFeature && eClass.getEAllStructuralFeatures().contains(target);
	}
	
	/**
	 * A fill URI requires a valid opacity and a fill color; otherwise the result is null.
	 */
	private URI getFillUri(GraphicalElement element) {
		FontStyleAccessor styleAccessor = FontStyleAccessor.of(element);
		double opacity = styleAccessor.getFillOpacity(element);
		if (NumberChecks.isValid(opacity)) {
			Color color = styleAccessor.getFillColor(element);
			if (color != null) {
				return StyleSynchronizer.createColorUri(color, opacity);
			}
		}
		return null;
	}
	
	/**
	 * Returns a primitive, so a stroke-width lookup never yields null for these shapes. A group
	 * therefore returns the first such child's value.
	 */
	private double getStrokeWidth(GraphicalElement element) {
		return FontStyleAccessor.of(element).getStrokeWidth(element);
	}
	
	/**
	 * A border URI requires a valid stroke opacity and a stroke color; otherwise the result is null.
	 */
	private URI getBorderUri(GraphicalElement element) {
		FontStyleAccessor styleAccessor = FontStyleAccessor.of(element);
		double opacity = styleAccessor.getStrokeOpacity(element);
		if (NumberChecks.isValid(opacity)) {
			Color color = styleAccessor.getStrokeColor(element);
			if (color != null) {
				return StyleSynchronizer.createColorUri(color, opacity);
			}
		}
		return null;
	}
	
	private URI getTextColorUri(GraphicalElement element) {
		FontStyleAccessor styleAccessor = FontStyleAccessor.of(element);
		double opacity = styleAccessor.getFontOpacity(element);
		if (NumberChecks.isValid(opacity)) {
			Color color = styleAccessor.getFontColor(element);
			if (color != null) {
				return StyleSynchronizer.createColorUri(color, opacity);
			}
		}
		return null;
	}
	
	/**
	 * Only the font name is required. Size, bold and italic are passed through as they are.
	 */
	private URI getFontUri(GraphicalElement element) {
		FontStyleAccessor styleAccessor = FontStyleAccessor.of(element);
		String name = styleAccessor.getFontName(element);
		double size = styleAccessor.getFontSize(element);
		boolean bold = styleAccessor.isBold(element);
		boolean italic = styleAccessor.isItalic(element);
		if (name != null) {
			return StyleSynchronizer.createFontUri(name, size, bold, italic);
		}
		return null;
	}
	
	/**
	 * Returns the primary style of the given element.
	 * @param element the element
	 * @return the primary style or <code>null</code>
	 */
	public static Object getPrimaryStyle(GraphicalElement element) {
		return new FeatureValueSwitch(DGPackage.Literals.GRAPHICAL_ELEMENT__LOCAL_STYLE).doSwitch(element);
	}
	
	/**
	 * Returns the secondary style of the given element.
	 * @param element the element
	 * @return the secondary style or <code>null</code>
	 */
	public static Object getSecondaryStyle(GraphicalElement element) {
		return new FeatureValueSwitch(DGPackage.Literals.GRAPHICAL_ELEMENT__SHARED_STYLE).doSwitch(element);
	}
	
	/**
	 * Checks if the given element has a style matching the given name.
	 * @param element the element
	 * @param name the style name
	 * @return <code>true</code> if one of the element's styles matches the given name
	 */
	public static boolean hasStyleNamed(GraphicalElement element, String name) {
		return element.getLocalStyles().stream().anyMatch(style -> StyleMatcher.matches(style, name));
	}
	
	/**
	 * Checks if the given element is of the given primary style.
	 * @param element the element
	 * @param style the style
	 * @return <code>true</code> if the element is of the given primary style
	 */
	public static boolean hasPrimaryStyle(GraphicalElement element, String style) {
		return StyleMatcher.containsStyle(getPrimaryStyle(element), style);
	}
	
	/**
	 * Checks if the given element is of the given secondary style.
	 * @param element the element
	 * @param style the style
	 * @return <code>true</code> if the element is of the given secondary style
	 */
	public static boolean hasSecondaryStyle(GraphicalElement element, String style) {
		return StyleMatcher.containsStyle(getSecondaryStyle(element), style);
	}
	
	/**
	 * Returns the fill value of the given element.
	 * @param element the element
	 * @return the fill value
	 */
	public static Object getFillValue(GraphicalElement element) {
		return new FeatureValueSwitch(ElementKind.FILL).doSwitch(element);
	}
	
	/**
	 * Returns the stroke width value of the given element.
	 * @param element the element
	 * @return the stroke width value
	 */
	public static Object getStrokeWidthValue(GraphicalElement element) {
		return new FeatureValueSwitch(ElementKind.STROKE_WIDTH).doSwitch(element);
	}
	
	/**
	 * Returns the border value of the given element.
	 * @param element the element
	 * @return the border value.
	 */
	public static Object getBorderValue(GraphicalElement element) {
		return new FeatureValueSwitch(ElementKind.BORDER).doSwitch(element);
	}
	
	/**
	 * Returns the text color value of the given element.
	 * @param element the element
	 * @return the text color
	 */
	public static Object getTextColorValue(GraphicalElement element) {
		return new FeatureValueSwitch(ElementKind.TEXT_COLOR).doSwitch(element);
	}
	
	/**
	 * Returns the font value of the given element.
	 * @param element the element
	 * @return the font value
	 */
	public static Object getFontValue(GraphicalElement element) {
		return new FeatureValueSwitch(ElementKind.FONT).doSwitch(element);
	}
	
}
