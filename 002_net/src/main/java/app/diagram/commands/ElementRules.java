package app.diagram.commands;

import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Edge;
import net.dalvavo.dd.di.Shape;

/**
 * Rules on the role of a diagram element in layout and editing.
 */
public class ElementRules {

	/**
	 * The owning diagram element, or the container of any other object.
	 */
	public static Object getOwner(Object element) {
		if (element instanceof DiagramElement) {
			return ((DiagramElement) element).getOwningElement();
		}
		return element instanceof org.eclipse.emf.ecore.EObject ? ((org.eclipse.emf.ecore.EObject) element).eContainer() : null;
	}

	public static boolean hasOwner(Object element) {
		return getOwner(element) != null;
	}

	/**
	 * The elements an edge owns, such as its labels.
	 */
	public static boolean isEdgeLike(Object element) {
		return element instanceof DiagramElement && getOwner(element) instanceof Edge;
	}

	/**
	 * Diagram elements, whose related elements must belong to them before they are changed.
	 */
	public static boolean requiresOwnerCheck(Object element) {
		return element instanceof DiagramElement;
	}

	/**
	 * Elements owned by an edge are left out of obstacle searches.
	 */
	public static boolean isExcluded(DiagramElement element) {
		return getOwner(element) instanceof Edge;
	}

	/**
	 * Shapes other than diagrams that are not hidden.
	 */
	public static boolean isObstacle(DiagramElement element) {
		return element instanceof Shape && !(element instanceof Diagram) && isLayoutTarget(element);
	}

	/**
	 * Every element but a hidden notation shape.
	 */
	public static boolean isLayoutTarget(DiagramElement element) {
		return !(element instanceof net.dalvavo.notation.Shape) || ((net.dalvavo.notation.Shape) element).isVisible();
	}
}
