package net.dalvavo.notation.provider;

import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.notation.AnchorConstraint;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.NotationPackage;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Commands that place an end of an edge at a point.
 */
public class EdgeEndpointCommandFactory {

	public static final EdgeEndpointCommandFactory instance = new EdgeEndpointCommandFactory();

	/**
	 * For the source or target anchor of an edge and a point, sets the anchor that the point makes
	 * on that end's element; null for anything else.
	 */
	public Command createCommand(EditingDomain domain, Object context, EObject owner, Object feature, Object value) {
		if (!(owner instanceof Edge) || !(value instanceof Point)) {
			return null;
		}
		Edge edge = (Edge) owner;
		DiagramElement end = null;
		if (feature == NotationPackage.Literals.EDGE__SOURCE_ANCHOR) {
			end = edge.getSourceElement();
		} else if (feature == NotationPackage.Literals.EDGE__TARGET_ANCHOR) {
			end = edge.getTargetElement();
		}
		if (end == null) {
			return null;
		}
		AnchorConstraint anchor = AnchorConstraintHelper.createLineConstraint(edge.getLineConstraint(), end, (Point) value);
		return anchor == null ? null : SetCommand.create(domain, edge, (EStructuralFeature) feature, anchor);
	}

	/**
	 * An anchor holds one value, so the index changes nothing.
	 */
	public Command createCommandWithIndex(EditingDomain domain, Object context, EObject owner, Object feature, Object value, int index) {
		return createCommand(domain, context, owner, feature, value);
	}
}
