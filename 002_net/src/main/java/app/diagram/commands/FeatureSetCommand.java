package app.diagram.commands;

import java.util.List;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.LineConstraint;
import net.dalvavo.notation.NotationFactory;
import net.dalvavo.notation.NotationPackage;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Sets a feature of an element; made for the context of a command.
 */
public class FeatureSetCommand extends SetCommand {

	/** How far a self loop reaches out of its element. */
	private static final double LOOP_MARGIN = 15.0;

	public FeatureSetCommand(EditingDomain domain, Object context, EObject owner, EStructuralFeature feature, Object value, int index) {
		super(domain, owner, feature, value, index);
	}

	/**
	 * Sets the line of an edge: a line constraint as it is, or else a copy of the edge's current
	 * one (a straight line when it has none) with new points: those of a list, or for bounds a
	 * self loop that leaves the right side of the bounds and comes back into the bottom.
	 */
	public static Command create(EditingDomain domain, Object context, EObject edge, Object value) {
		if (!(edge instanceof Edge)) {
			return UnexecutableCommand.INSTANCE;
		}
		LineConstraint line;
		if (value instanceof LineConstraint) {
			line = (LineConstraint) value;
		} else {
			LineConstraint current = ((Edge) edge).getLineConstraint();
			line = current != null ? EcoreUtil.copy(current) : NotationFactory.eINSTANCE.createLine();
			EList<Point> points = ConstraintSwitch.INSTANCE.doSwitch(line);
			points.clear();
			if (value instanceof List) {
				for (Object point : (List<?>) value) {
					points.add(DCFactory.eINSTANCE.copyPoint((Point) point));
				}
			} else if (value instanceof Bounds) {
				Bounds bounds = (Bounds) value;
				double right = bounds.getX() + bounds.getWidth() + LOOP_MARGIN;
				double below = bounds.getY() + bounds.getHeight() + LOOP_MARGIN;
				points.add(DCFactory.eINSTANCE.createPoint(right, bounds.getY() + bounds.getHeight() / 2));
				points.add(DCFactory.eINSTANCE.createPoint(right, below));
				points.add(DCFactory.eINSTANCE.createPoint(bounds.getX() + bounds.getWidth() / 2, below));
			} else {
				return UnexecutableCommand.INSTANCE;
			}
		}
		return new FeatureSetCommand(domain, context, edge, NotationPackage.Literals.EDGE__LINE_CONSTRAINT, line, CommandParameter.NO_INDEX);
	}
}
