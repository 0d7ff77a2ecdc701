package net.dalvavo.notation.mindmap.impl;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.notation.Curve;
import net.dalvavo.notation.DirectedRightAngleLine;
import net.dalvavo.notation.Line;
import net.dalvavo.notation.LineConstraint;
import net.dalvavo.notation.RightAngleCurve;
import net.dalvavo.notation.RightAngleLine;
import net.dalvavo.notation.impl.EdgeImpl;
import net.dalvavo.notation.mindmap.MMEdge;
import net.dalvavo.notation.mindmap.MMNotationPackage;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>MMEdge</b></em>'.
 *
 * @generated
 */
public class MMEdgeImpl extends EdgeImpl implements MMEdge {
	protected MMEdgeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MMNotationPackage.Literals.MM_EDGE;
	}

	/**
	 * @generated NOT
	 */
	public EList<Point> getPoints() {
		LineConstraint lineConstraint = getLineConstraint();
		if (lineConstraint instanceof Line) {
			return ((Line)lineConstraint).getPoints();
		}
		if (lineConstraint instanceof RightAngleLine) {
			return ((RightAngleLine)lineConstraint).getPoints();
		}
		if (lineConstraint instanceof DirectedRightAngleLine) {
			return ((DirectedRightAngleLine)lineConstraint).getPoints();
		}
		if (lineConstraint instanceof Curve) {
			return ((Curve)lineConstraint).getPoints();
		}
		if (lineConstraint instanceof RightAngleCurve) {
			return ((RightAngleCurve)lineConstraint).getPoints();
		}
		return ECollections.emptyEList();
	}

	/**
	 * The smallest bounds that hold every point of the edge, or null when it has none.
	 *
	 * @generated NOT
	 */
	public Bounds getElementBounds() {
		EList<Point> points = getPoints();
		if (points.isEmpty()) {
			return null;
		}
		double minX = Double.POSITIVE_INFINITY, minY = Double.POSITIVE_INFINITY;
		double maxX = Double.NEGATIVE_INFINITY, maxY = Double.NEGATIVE_INFINITY;
		for (Point point : points) {
			minX = Math.min(minX, point.getX());
			minY = Math.min(minY, point.getY());
			maxX = Math.max(maxX, point.getX());
			maxY = Math.max(maxY, point.getY());
		}
		return DCFactory.eINSTANCE.createBounds(minX, minY, maxX - minX, maxY - minY);
	}
}
