/*
 * Presentation for a duration constraint drawn between two sequence messages. At each end of the
 * constraint it uses a small square as bounds, centred on the midpoint of that message's first two
 * line points. Its start and end point lists both hold two points at the presentation's x
 * location, one at the source bounds' y and one at the target bounds' y. validate requires exactly
 * two linked presentations, both sequence messages, whose models are the constraint's constrained
 * elements in the same order. Geometry validation is handed to an external validator, which
 * eInvoke can also reach.
 */
package net.dalvavo.jmodel.impl;

import validation.DurationConstraintValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.DurationConstraintPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.SequenceMessagePresentation;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Constraint;

public class DurationConstraintPresentationImpl
		extends BinaryRelationPresentationImpl
		implements DurationConstraintPresentation {
	/**
	 * Side length of the square marker bounds; it is static, so all instances share it.
	 */
	private static double markerSize = 1.0;

	@Override
	protected String getDefaultLabelText() {
		String defaultLabel = super.getDefaultLabelText();
		// Wraps the inherited label in braces, so a default text d becomes {d}.
		return String.format("{%s}", defaultLabel);
	}

	@Override
	public Point2 getEndPoint() {
		Point2 midPoint = getMidPoint();
		if (midPoint == null)
			return null;
		// The point returned by getMidPoint is shifted 9 units right and returned. A midpoint of
		// (40, 60) gives an end point of (49, 60).
		midPoint.x += 9.0;
		return midPoint;
	}

	@Override
	protected List<Point2> createStartPoints() {
		GeomRectangle sourceBounds = getSourceBounds();
		GeomRectangle endBounds = getTargetBounds();
		Point2 location = basicGetLocation();

		List ret = new ArrayList();
		// If either bounds or the location is missing, the list is empty. Example: location x 120,
		// source bounds y 40 and target bounds y 90 give (120, 40) and (120, 90).
		if ((sourceBounds != null) && (endBounds != null) && (location != null)) {
			ret.add(new Point2(location.x, sourceBounds.y));
			ret.add(new Point2(location.x, endBounds.y));
		}

		return ret;
	}

	@Override
	protected List<Point2> createEndPoints() {
		// Start and end lists are built the same way, and each call produces a new list.
		return createStartPoints();
	}

	@Override
	public boolean isSupportedStyleKey(String styleKey) {
		// Line shape cannot be styled here; every other key follows the superclass.
		if (styleKey.equals("line.shape")) {
			return false;
		}
		return super.isSupportedStyleKey(styleKey);
	}

	@Override
	public void validate(ProjectModelAccess projectAccess) {
		List list = getLinkedPresentations();
		// A count other than two is reported together with the list, and the later checks, which
		// need exactly two, are skipped.
		if (list.size() != 2) {
			reportSmallSize(list, "servers should be two");
		} else {
			Presentation server0 = (Presentation) list.get(0);
			Presentation server1 = (Presentation) list.get(1);
			String MsgSeq = "servers should be Messages";
			if ((server0 instanceof SequenceMessagePresentation)
					&& (server1 instanceof SequenceMessagePresentation)) {
				SequenceMessagePresentation msgseq0 = (SequenceMessagePresentation) server0;
				SequenceMessagePresentation msgseq1 = (SequenceMessagePresentation) server1;
				Constraint dc = (Constraint) getModelElement();
				List conElms = dc.getConstrainedElements();
				// the constrained elements must be exactly the models of both messages, in order
				if ((conElms.size() != 2) || (msgseq0.getMessage()
						!= conElms.get(0)) || (msgseq1.getMessage() != conElms
								.get(1))) {
					reportError(this, "server presentation's model is NG");
				}
			} else {
				reportError(this, MsgSeq);
			}
		}
		// The inherited validation runs after these checks, whatever their outcome.
		super.validate(projectAccess);
	}

	@Override
	public GeomRectangle getSourceBounds() {
		JomtPresentation sourcePresentation = getSourcePresentation();
		if (sourcePresentation != null) {
			// For a message end the bounds are the marker square around the message's midpoint.
			// Other presentations use the inherited bounds, and a missing presentation yields
			// null.
			if (sourcePresentation instanceof SequenceMessagePresentation) {
				return getAnchorBounds(
						(SequenceMessagePresentation) sourcePresentation);
			}
			return super.getSourceBounds();
		}
		return null;
	}

	@Override
	public GeomRectangle getTargetBounds() {
		JomtPresentation endPresentation = getTargetPresentation();
		if (endPresentation != null) {
			if (endPresentation instanceof SequenceMessagePresentation) {
				return getAnchorBounds(
						(SequenceMessagePresentation) endPresentation);
			}
			return super.getTargetBounds();
		}
		return null;
	}

	private Point2 getAnchorPoint(
			SequenceMessagePresentation sequenceMessagePresentation) {
		// Bend points are preferred; when there are none, the message's segment points are used
		// instead.
		Object positions = sequenceMessagePresentation.getBendPoints().toArray(
				new Point2[0]);
		if (((Point2[]) positions).length == 0) {
			positions = sequenceMessagePresentation.getSegments().toArray(
					new Point2[0]);
		}

		if ((positions == null) || (((Point2[]) positions).length == 0)) {
			return null;
		}

		// midpoint of the first two points of the message line
		return computeMidPointOf(Arrays.<Point2>copyOf((Point2[]) positions,
				2));
	}

	private GeomRectangle getAnchorBounds(
			SequenceMessagePresentation sequenceMessagePresentation) {
		Point2 anchorPoint = getAnchorPoint(sequenceMessagePresentation);
		if (anchorPoint != null) {
			// The square is centred on the anchor. With markerSize 1 and anchor (100, 50), the
			// bounds are x 99.5, y 49.5, width 1 and height 1. Null when the message has no
			// points.
			return new GeomRectangle(anchorPoint.x - markerSize / 2.0,
					anchorPoint.y - markerSize / 2.0, markerSize, markerSize);
		}
		return null;
	}

	protected DurationConstraintPresentationImpl() {
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.DURATION_CONSTRAINT_PRESENTATION;
	}

	@Override
	public boolean isSourceLocked() {
		return false;
	}

	@Override
	public boolean validateGeometry(DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		// Geometry rules are checked by the external validator, which receives this presentation
		// with the caller's diagnostics chain and context map.
		return DurationConstraintValidator.validateDurationConstraint(this,
				diagnostics, context);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object eInvoke(int operationID, org.eclipse.emf.common.util.EList<?> arguments)
			throws java.lang.reflect.InvocationTargetException {
		// 72 is this class's own validateSourceAndTargetAreConsistent, which overrides 71.
		if (operationID == 72) {
			return validateGeometry((DiagnosticChain) arguments.get(0), (Map<Object, Object>) arguments.get(1));
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public boolean isAutoRouted() {
		return false;
	}

}
