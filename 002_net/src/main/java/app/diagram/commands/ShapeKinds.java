/*
 * Classifies a graphical shape by the graphics it draws, so that callers can tell text, image,
 * line and ellipse shapes apart.
 */
package app.diagram.commands;

import net.dalvavo.dd.dg.Ellipse;
import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.dd.dg.Group;
import net.dalvavo.dd.dg.Image;
import net.dalvavo.dd.dg.Line;
import net.dalvavo.dd.dg.Polyline;
import net.dalvavo.dd.dg.Text;
import net.dalvavo.notation.GraphicalShape;

/**
 * The kind of a graphical shape, taken from its graphics; a group has the kind of its first
 * member.
 */
public class ShapeKinds {

	public static boolean isText(GraphicalShape shape) {
		return primary(shape) instanceof Text;
	}

	public static boolean isImage(GraphicalShape shape) {
		return primary(shape) instanceof Image;
	}

	public static boolean isLineKind(GraphicalShape shape) {
		GraphicalElement element = primary(shape);
		return element instanceof Line || element instanceof Polyline;
	}

	public static boolean isPointKind(GraphicalShape shape) {
		return primary(shape) instanceof Ellipse;
	}

	/**
	 * Follows the first member of nested groups, so Group[Group[Text]] ends at the Text. An empty
	 * group or null graphics stops the walk, and neither matches any of the kinds.
	 */
	private static GraphicalElement primary(GraphicalShape shape) {
		GraphicalElement element = shape.getGraphicalElement();
		while (element instanceof Group && !((Group) element).getMembers().isEmpty()) {
			element = ((Group) element).getMembers().get(0);
		}
		return element;
	}
}
