package app.diagram.commands;

import net.dalvavo.dd.di.DiagramElement;

import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Constraint;

/**
 * Where a shape lies: inside the shape of a comment or of a constraint.
 */
public class ShapeContainment {

	public static boolean isInComment(DiagramElement element) {
		return hasOwnerOf(element, Comment.class);
	}

	public static boolean isInConstraint(DiagramElement element) {
		return hasOwnerOf(element, Constraint.class);
	}

	private static boolean hasOwnerOf(DiagramElement element, Class<?> type) {
		for (DiagramElement owner = element.getOwningElement(); owner != null; owner = owner.getOwningElement()) {
			if (type.isInstance(owner.getModelElement())) {
				return true;
			}
		}
		return false;
	}
}
