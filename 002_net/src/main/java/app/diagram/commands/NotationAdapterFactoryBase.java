/*
 * Maps notation model objects to adapters by type: isFactoryForType accepts the notation package
 * and its objects, and createAdapter picks a type-specific create method, falling back to broader
 * kinds while the result is null. Every create method here yields null, so createAdapter returns
 * null for all targets until a subclass overrides some of them. The package is held in a static
 * field shared by all instances.
 */
package app.diagram.commands;

import net.dalvavo.notation.AnchorConstraint;
import net.dalvavo.notation.Curve;
import net.dalvavo.notation.Diagram;
import net.dalvavo.notation.DiagramElement;
import net.dalvavo.notation.DirectedRightAngleLine;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.GraphicalShape;
import net.dalvavo.notation.ImageShape;
import net.dalvavo.notation.Line;
import net.dalvavo.notation.LineConstraint;
import net.dalvavo.notation.Location;
import net.dalvavo.notation.LocationConstraint;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.RatioAnchor;
import net.dalvavo.notation.RightAngleCurve;
import net.dalvavo.notation.RightAngleLine;
import net.dalvavo.notation.Shape;
import net.dalvavo.notation.SideAnchor;
import net.dalvavo.notation.Size;
import net.dalvavo.notation.SizeConstraint;
import net.dalvavo.notation.Style;
import net.dalvavo.notation.Vector;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The adapter factory of the notation model: createAdapter asks the create method of an object's
 * class, then those of its supertypes in turn, until one gives an adapter. Each create method
 * gives null here; subclasses give the adapters.
 */
public class NotationAdapterFactoryBase extends AdapterFactoryImpl {

	/**
	 * Set by the first constructor call and shared afterwards; isFactoryForType compares against
	 * it by identity.
	 */
	protected static NotationPackage modelPackage;

	public NotationAdapterFactoryBase() {
		if (modelPackage == null) {
			modelPackage = NotationPackage.eINSTANCE;
		}
	}

	/**
	 * True for the notation package and for objects of its classes.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		// The package object itself counts as a supported type, so a caller that asks with the
		// package as the type is accepted.
		if (object == modelPackage) {
			return true;
		}
		// Only objects whose class belongs to this exact package instance match; an object whose
		// class lives in another package, even one extending a notation class, gives false.
		if (object instanceof EObject) {
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		// Anything else, such as a String or a Class object, is not handled.
		return false;
	}

	@Override
	protected Adapter createAdapter(Notifier target) {
		Adapter adapter = null;
		// At most one branch of this chain runs: the first whose type the target has. A type
		// listed earlier therefore takes precedence over any type it also implements further down.
		if (target instanceof DirectedRightAngleLine) {
			adapter = createDirectedRightAngleLineAdapter();
		} else if (target instanceof RightAngleLine) {
			adapter = createRightAngleLineAdapter();
		} else if (target instanceof Line) {
			adapter = createLineAdapter();
		} else if (target instanceof RightAngleCurve) {
			adapter = createRightAngleCurveAdapter();
		} else if (target instanceof Curve) {
			adapter = createCurveAdapter();
		} else if (target instanceof RatioAnchor) {
			adapter = createRatioAnchorAdapter();
		} else if (target instanceof SideAnchor) {
			adapter = createSideAnchorAdapter();
		} else if (target instanceof Location) {
			adapter = createLocationAdapter();
		} else if (target instanceof Vector) {
			adapter = createVectorAdapter();
		} else if (target instanceof Size) {
			adapter = createSizeAdapter();
		} else if (target instanceof GraphicalShape) {
			adapter = createGraphicalShapeAdapter();
		} else if (target instanceof ImageShape) {
			adapter = createImageShapeAdapter();
		} else if (target instanceof Style) {
			adapter = createNotationStyleAdapter();
		}
		// Each fallback below runs only while no adapter was found, moving from constraint kinds
		// to shapes, edges, diagrams and finally any diagram element. For example, a target that
		// is both a Line and a LineConstraint gets createLineConstraintAdapter's result when
		// createLineAdapter gives null.
		if (adapter == null && target instanceof LineConstraint) {
			adapter = createLineConstraintAdapter();
		}
		if (adapter == null && target instanceof AnchorConstraint) {
			adapter = createAnchorConstraintAdapter();
		}
		if (adapter == null && target instanceof LocationConstraint) {
			adapter = createLocationConstraintAdapter();
		}
		if (adapter == null && target instanceof SizeConstraint) {
			adapter = createSizeConstraintAdapter();
		}
		if (adapter == null && target instanceof Shape) {
			adapter = createShapeAdapter();
		}
		if (adapter == null && target instanceof Edge) {
			adapter = createEdgeAdapter();
		}
		if (adapter == null && target instanceof Diagram) {
			adapter = createDiagramAdapter();
		}
		if (adapter == null && target instanceof DiagramElement) {
			adapter = createDiagramElementAdapter();
		}
		// Null means no adapter for this target; with the base create methods this is always the
		// case.
		return adapter;
	}

	/**
	 * Each create method returns null so that createAdapter tries the next broader kind; a
	 * subclass overrides the ones it supports.
	 */
	public Adapter createDiagramElementAdapter() {
		return null;
	}

	public Adapter createShapeAdapter() {
		return null;
	}

	public Adapter createGraphicalShapeAdapter() {
		return null;
	}

	public Adapter createImageShapeAdapter() {
		return null;
	}

	public Adapter createEdgeAdapter() {
		return null;
	}

	public Adapter createDiagramAdapter() {
		return null;
	}

	public Adapter createNotationStyleAdapter() {
		return null;
	}

	public Adapter createLocationConstraintAdapter() {
		return null;
	}

	public Adapter createLocationAdapter() {
		return null;
	}

	public Adapter createVectorAdapter() {
		return null;
	}

	public Adapter createSizeConstraintAdapter() {
		return null;
	}

	public Adapter createSizeAdapter() {
		return null;
	}

	public Adapter createAnchorConstraintAdapter() {
		return null;
	}

	public Adapter createRatioAnchorAdapter() {
		return null;
	}

	public Adapter createSideAnchorAdapter() {
		return null;
	}

	public Adapter createLineConstraintAdapter() {
		return null;
	}

	public Adapter createLineAdapter() {
		return null;
	}

	public Adapter createRightAngleLineAdapter() {
		return null;
	}

	public Adapter createDirectedRightAngleLineAdapter() {
		return null;
	}

	public Adapter createCurveAdapter() {
		return null;
	}

	public Adapter createRightAngleCurveAdapter() {
		return null;
	}
}
