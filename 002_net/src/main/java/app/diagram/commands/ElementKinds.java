package app.diagram.commands;

import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.notation.DiagramElement;
import net.dalvavo.notation.GraphicalShape;
import net.dalvavo.notation.provider.DiagramElementStyles;

/**
 * Gives the style values of an element by kind. The values of a graphical shape are those of its
 * graphics; other notation elements give those of their own style.
 */
public interface ElementKinds {

	default Object getValue(Object element, ElementKind kind) {
		if (kind == ElementKind.LAYOUT) {
			return element instanceof DiagramElement ? DiagramElementStyles.INSTANCE.isSizeUnset(null, (DiagramElement) element) : null;
		}
		if (element instanceof GraphicalShape && ((GraphicalShape) element).getGraphicalElement() != null) {
			GraphicalElement graphics = ((GraphicalShape) element).getGraphicalElement();
			return new FeatureValueSwitch(kind).doSwitch(graphics);
		}
		if (!(element instanceof DiagramElement)) {
			return null;
		}
		DiagramElement diagramElement = (DiagramElement) element;
		switch (kind) {
		case FILL:
			return DiagramElementStyles.INSTANCE.getFillUri(diagramElement);
		case LINE_COLOR:
		case BORDER:
			return DiagramElementStyles.INSTANCE.getStrokeUri(diagramElement);
		case STROKE_WIDTH:
			return DiagramElementStyles.INSTANCE.getStrokeWidth(diagramElement);
		case FONT:
			return DiagramElementStyles.INSTANCE.getFontUri(diagramElement);
		default:
			return null;
		}
	}
}
