package app.diagram.commands;

import net.dalvavo.dd.dc.Color;
import net.dalvavo.dd.dc.provider.h;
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
	public Object visitGroup(Group group) {
		// Children are tried in order, and the first non-null value wins. A child's own group is
		// searched depth-first before its next sibling.
		for (GraphicalElement child : group.kv()) {
			Object value = doSwitch(child);
			if (value != null) {
				return value;
			}
		}
		return null;
	}
	
	@Override
	public Object visitLine(Line line) {
		// A feature target owned by the class is checked before the kinds. So a feature target
		// never reaches the kind branches when the class owns it.
		if (hasFeature(DGPackage.a.zM)) {
			return line.eGet((EStructuralFeature) target);
		} else if (target == ElementKinds.KIND.BORDER) {
			return getBorderUri(line);
		} else if (target == ElementKinds.KIND.STROKE_WIDTH) {
			return getStrokeWidth(line);
		}
		return super.visitLine(line);
	}
	
	@Override
	public Object visitPolyline(Polyline polyline) {
		if (hasFeature(DGPackage.a.zP)) {
			return polyline.eGet((EStructuralFeature) target);
		} else if (target == ElementKinds.KIND.BORDER) {
			return getBorderUri(polyline);
		} else if (target == ElementKinds.KIND.STROKE_WIDTH) {
			return getStrokeWidth(polyline);
		}
		return super.visitPolyline(polyline);
	}
	
	@Override
	public Object visitRectangle(Rectangle rectangle) {
		if (hasFeature(DGPackage.a.zC)) {
			return rectangle.eGet((EStructuralFeature) target);
		} else if (target == ElementKinds.KIND.FILL) {
			return getFillUri(rectangle);
		} else if (target == ElementKinds.KIND.BORDER) {
			return getBorderUri(rectangle);
		} else if (target == ElementKinds.KIND.STROKE_WIDTH) {
			return getStrokeWidth(rectangle);
		}
		return super.visitRectangle(rectangle);
	}
	
	@Override
	public Object visitEllipse(Ellipse ellipse) {
		if (hasFeature(DGPackage.a.zF)) {
			return ellipse.eGet((EStructuralFeature) target);
		} else if (target == ElementKinds.KIND.FILL) {
			return getFillUri(ellipse);
		} else if (target == ElementKinds.KIND.BORDER) {
			return getBorderUri(ellipse);
		} else if (target == ElementKinds.KIND.STROKE_WIDTH) {
			return getStrokeWidth(ellipse);
		}
		return super.visitEllipse(ellipse);
	}
	
	@Override
	public Object visitText(Text text) {
		// Text answers only to kind targets; feature targets fall through to the inherited
		// handling.
		if (target == ElementKinds.KIND.TEXT_COLOR) {
			return getTextColorUri(text);
		} else if (target == ElementKinds.KIND.FONT) {
			return getFontUri(text);
		}
		return super.visitText(text);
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
				return h.a(color, opacity);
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
	 * A border URI requires a valid border width and a border color; otherwise the result is null.
	 */
	private URI getBorderUri(GraphicalElement element) {
		FontStyleAccessor styleAccessor = FontStyleAccessor.of(element);
		double strokeWidth = styleAccessor.getBorderWidth(element);
		if (NumberChecks.isValid(strokeWidth)) {
			Color color = styleAccessor.getBorderColor(element);
			if (color != null) {
				return h.a(color, strokeWidth);
			}
		}
		return null;
	}
	
	private URI getTextColorUri(GraphicalElement element) {
		FontStyleAccessor styleAccessor = FontStyleAccessor.of(element);
		double opacity = styleAccessor.getTextColorOpacity(element);
		if (NumberChecks.isValid(opacity)) {
			Color color = styleAccessor.getTextColor(element);
			if (color != null) {
				return h.a(color, opacity);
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
			return h.a(name, size, bold, italic);
		}
		return null;
	}
	
	/**
	 * Returns the primary style of the given element.
	 * @param element the element
	 * @return the primary style or <code>null</code>
	 */
	public static Object getPrimaryStyle(GraphicalElement element) {
		return new FeatureValueSwitch(DGPackage.a.zz).doSwitch(element);
	}
	
	/**
	 * Returns the secondary style of the given element.
	 * @param element the element
	 * @return the secondary style or <code>null</code>
	 */
	public static Object getSecondaryStyle(GraphicalElement element) {
		return new FeatureValueSwitch(DGPackage.a.zA).doSwitch(element);
	}
	
	/**
	 * Checks if the given element has a style matching the given name.
	 * @param element the element
	 * @param name the style name
	 * @return <code>true</code> if one of the element's styles matches the given name
	 */
	public static boolean hasStyleNamed(GraphicalElement element, String name) {
		return element.kt().stream().anyMatch(style -> StyleMatcher.matches(style, name));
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
		return new FeatureValueSwitch(ElementKinds.KIND.FILL).doSwitch(element);
	}
	
	/**
	 * Returns the stroke width value of the given element.
	 * @param element the element
	 * @return the stroke width value
	 */
	public static Object getStrokeWidthValue(GraphicalElement element) {
		return new FeatureValueSwitch(ElementKinds.KIND.STROKE_WIDTH).doSwitch(element);
	}
	
	/**
	 * Returns the border value of the given element.
	 * @param element the element
	 * @return the border value.
	 */
	public static Object getBorderValue(GraphicalElement element) {
		return new FeatureValueSwitch(ElementKinds.KIND.BORDER).doSwitch(element);
	}
	
	/**
	 * Returns the text color value of the given element.
	 * @param element the element
	 * @return the text color
	 */
	public static Object getTextColorValue(GraphicalElement element) {
		return new FeatureValueSwitch(ElementKinds.KIND.TEXT_COLOR).doSwitch(element);
	}
	
	/**
	 * Returns the font value of the given element.
	 * @param element the element
	 * @return the font value
	 */
	public static Object getFontValue(GraphicalElement element) {
		return new FeatureValueSwitch(ElementKinds.KIND.FONT).doSwitch(element);
	}
	
}
