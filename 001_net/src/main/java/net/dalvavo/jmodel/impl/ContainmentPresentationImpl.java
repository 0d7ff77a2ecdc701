/*
 * Implements a containment link between two presentations on top of a binary relation: the first
 * presentation is read and written through the relation's source end, the second through its
 * target end, and an optional containment group reference decides whether the link is contained.
 * Setting the group keeps both sides in step by removing this link from the old group and adding
 * it to the new one through EMF inverse calls, whose notifications are gathered in one chain and
 * dispatched once. While a group is set, reroute lays the two points along the group's line and
 * reroute2 does nothing. The reflective eGet, eSet, eUnset, eIsSet and eInvoke switches route
 * feature IDs 84 to 87 and operation 72 to these methods.
 */
package net.dalvavo.jmodel.impl;


import validation.Check;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.ContainmentGroupPresentation;
import net.dalvavo.jmodel.ContainmentPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.Presentation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '
 * <em><b>Containment Presentation</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link net.dalvavo.jmodel.impl.ContainmentPresentationImpl#getFirstPresentation
 * <em>First Presentation</em>}</li>
 * <li>{@link net.dalvavo.jmodel.impl.ContainmentPresentationImpl#getSecondPresentation
 * <em>Second Presentation</em>}</li>
 * <li>{@link net.dalvavo.jmodel.impl.ContainmentPresentationImpl#isContained
 * <em>Contained</em>}</li>
 * <li>{@link net.dalvavo.jmodel.impl.ContainmentPresentationImpl#getContainmentGroup
 * <em>Containment Group</em>}</li>
 * </ul>
 */
public class ContainmentPresentationImpl extends BinaryRelationPresentationImpl implements ContainmentPresentation {
	/**
	 * The default value of the '{@link #isContained() <em>Contained</em>}'
	 * attribute.
	 * 
	 * @see #isContained()
	 */
	protected static final boolean defaultFlag2 = false;

	/**
	 * The cached value of the '{@link #getContainmentGroup()
	 * <em>Containment Group</em>}' reference.
	 * 
	 * @see #getContainmentGroup()
	 */
	protected ContainmentGroupPresentation containmentGroup;

	/**
	 * Adds no state of its own; the containment group starts null, so a new link is not contained.
	 */
	protected ContainmentPresentationImpl() {
		super();
	}

	/**
	 * Ties reflective feature lookups to the containment class registered in
	 * JmodelPackage.ClassRegistry.
	 */
	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.containmentClass;
	}

	/**
	 * Returns the source presentation, resolved first if it is a proxy.
	 */
	@Override
	public Presentation getFirstPresentation() {
		return resolveFirstPresentation();
	}

	/**
	 * Test if the eIsProxy flag is set and resolves the object.
	 * 
	 * @return the object
	 */
	protected Presentation resolveFirstPresentation() {
		Presentation first = basicGetFirstPresentation();
		
		// Only a non-null proxy is resolved, and the resolved object is returned but not written
		// back, so each call on an unresolved proxy resolves it again.
		if (first != null && first.eIsProxy()) {
			return (Presentation) eResolveProxy((InternalEObject) first);
		}
		
		return first;
	}

	/**
	 * Counterpart of getFirstPresentation for the target end, with the same resolve-on-every-call
	 * behaviour.
	 */
	@Override
	public Presentation getSecondPresentation() {
		return resolveSecondPresentation();
	}

	/**
	 * Test if the eIsProxy flag is set and resolves the object.
	 * 
	 * @return the object
	 */
	protected Presentation resolveSecondPresentation() {
		Presentation second = basicGetSecondPresentation();
		
		if (second != null && second.eIsProxy()) {
			return (Presentation) eResolveProxy((InternalEObject) second);
		}
		
		return second;
	}

	/**
	 * Raw target without proxy resolution; eGet uses it when resolve is false, and eIsSet uses it
	 * for feature 85.
	 */
	public Presentation basicGetSecondPresentation() {
		return getTargetPresentation();
	}

	/**
	 * Raw source without proxy resolution; eGet uses it when resolve is false, and eIsSet uses it
	 * for feature 84.
	 */
	public Presentation basicGetFirstPresentation() {
		return getSourcePresentation();
	}

	/**
	 * Goes through getContainmentGroup, so merely asking whether the link is contained can resolve
	 * a proxy group and fire a RESOLVE notification.
	 */
	private boolean hasContainmentGroup() {
		if (getContainmentGroup() == null) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Resolves a proxy group on demand; otherwise returns the stored field as it is, which may be
	 * null.
	 */
	@Override
	public ContainmentGroupPresentation getContainmentGroup() {
		if ((containmentGroup != null) && containmentGroup.eIsProxy()) {
			return resolveContainmentGroup();
		}
		return basicGetContainmentGroup();
	}

	/**
	 * Test if the eIsProxy flag is set and resolves the object.
	 * 
	 * @return the object
	 */
	protected ContainmentGroupPresentation resolveContainmentGroup() {
		if (containmentGroup != null && containmentGroup.eIsProxy()) {
			InternalEObject oldContainmentGroup = (InternalEObject) containmentGroup;
			
			// Unlike the two presentation ends, the resolved group replaces the stored proxy, so
			// later calls skip resolution.
			containmentGroup = (ContainmentGroupPresentation) eResolveProxy(oldContainmentGroup);
			
			// A RESOLVE event for feature 87 is sent only when resolution produced a different
			// object and listeners exist.
			if (containmentGroup != oldContainmentGroup && eNotificationRequired()) {
				eNotify(new ENotificationImpl(this, Notification.RESOLVE,
						87, oldContainmentGroup,
						containmentGroup));
			}
		}
		return containmentGroup;
	}

	public ContainmentGroupPresentation basicGetContainmentGroup() {
		return containmentGroup;
	}

	/**
	 * setFirstPresentation goes through basicSetSecondPresentation, which writes the source end,
	 * and setSecondPresentation goes through basicSetFirstPresentation, which writes the target
	 * end; this matches the getters, where first reads the source and second reads the target.
	 */
	@Override
	public void setFirstPresentation(Presentation newFirstPresentation) {
		basicSetSecondPresentation(newFirstPresentation);
	}

	/**
	 * Writes the target end; the cast throws ClassCastException for a Presentation that is not a
	 * JomtPresentation.
	 */
	protected void basicSetFirstPresentation(Presentation newFirstPresentation) {
		setTargetPresentation((JomtPresentation) newFirstPresentation);
	}

	@Override
	public void setSecondPresentation(Presentation newSecondPresentation) {
		basicSetFirstPresentation(newSecondPresentation);
	}

	protected void basicSetSecondPresentation(Presentation newSecondPresentation) {
		setSourcePresentation((JomtPresentation) newSecondPresentation);
	}

	/**
	 * Derived, not stored: true exactly when a containment group is set.
	 */
	@Override
	public boolean isContained() {
		return hasContainmentGroup();
	}

	@Override
	public void setContainmentGroup(ContainmentGroupPresentation newContainmentGroup) {
		basicSetContainmentGroup(newContainmentGroup);
	}

	protected void basicSetContainmentGroup(ContainmentGroupPresentation newContainmentGroup) {
		// For a different group, the link detaches from the old group, attaches to the new one,
		// and then stores the field; all notifications collect in msgs and go out together in one
		// dispatch.
		if (newContainmentGroup != containmentGroup) {
			NotificationChain msgs = null;
			
			// Both inverse calls pass the group-side feature ID 58, with this link as the other
			// end.
			if (containmentGroup != null) {
				msgs = ((InternalEObject) containmentGroup).eInverseRemove(this,
						58,
						ContainmentGroupPresentation.class, msgs);
			}
			
			if (newContainmentGroup != null) {
				msgs = ((InternalEObject) newContainmentGroup).eInverseAdd(this,
						58, ContainmentGroupPresentation.class,
						msgs);
			}
			
			msgs = inverseSetContainmentGroup(newContainmentGroup, msgs);
			
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			// Setting the same group again changes nothing, but it still sends a SET event with
			// equal old and new values when listeners exist.
			eNotify(new ENotificationImpl(this, Notification.SET,
					87, newContainmentGroup,
					newContainmentGroup));
		}
	}

	/**
	 * Only a contained link is touched: the group is dropped and the points are replaced by an
	 * empty list, while an uncontained link keeps its points.
	 */
	@Override
	public void clearContainment() {
		if (isContained()) {
			setContainmentGroup((ContainmentGroupPresentation) null);
			
			List<Point2> emptyListOfPoint2 = Collections.emptyList();
			setPoints(emptyListOfPoint2);
		}
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
		switch (featureID) {
		// Reached when a group adds this link from its side: the link first leaves its current
		// group, then stores the new one without calling back into it.
		case 87:
			if (containmentGroup != null) {
				msgs = ((InternalEObject) containmentGroup).eInverseRemove(this,
						58,
						ContainmentGroupPresentation.class, msgs);
			}
			return inverseSetContainmentGroup(
					(ContainmentGroupPresentation) otherEnd, msgs);
		default:
			return super.eInverseAdd(otherEnd, featureID, msgs);
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
		switch (featureID) {
		// The group side has already dropped this link, so only the field is cleared to null.
		case 87:
			return inverseSetContainmentGroup(
					(ContainmentGroupPresentation) null, msgs);
		default:
			return super.eInverseRemove(otherEnd, featureID, msgs);
		}
	}

	/**
	 * Stores the group and, when listeners exist, appends a SET notification to msgs, creating the
	 * chain if msgs is null; nothing is dispatched here, so the caller must dispatch the returned
	 * chain.
	 */
	public NotificationChain inverseSetContainmentGroup(ContainmentGroupPresentation newContainmentGroup,
			NotificationChain msgs) {
		NotificationChain newMsgs = msgs;
		
		final ContainmentGroupPresentation oldContainmentGroup = containmentGroup;
		
		containmentGroup = newContainmentGroup;

		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					87, oldContainmentGroup,
					newContainmentGroup);
			
			if (newMsgs == null) {
				newMsgs = notification;
			} else {
				newMsgs.add(notification);
			}
		}
		return newMsgs;
	}

	@Override
	public void reroute() {
		// Contained-link routing; an uncontained link goes straight to the inherited routing
		// below.
		if (isContained()) {
			// Initialize the points
			if (ensurePoints().size() != 2) {
				// Any point count other than two is replaced by two placeholder points before the
				// real pair is computed.
				List<Point2> points = Arrays.asList(new Point2[] { new Point2(), new Point2() });
				setPoints(points);
			}

			ContainmentGroupPresentation group = getContainmentGroup();

			// The source anchor is pinned to the group's source end before the anchor points are
			// read below.
			setSourceAnchorXY(group.getSourceEndXValue(), group.getSourceEndYValue());

			int direction = group.getDirection();
			
			Point2 referencePoint = group.getPosition();

			Point2 p0 = getSourceAnchorPoint();
			Point2 p1 = getTargetAnchorPoint();

			Point2[] points = new Point2[2];
			
			// direction 0 lays the points on a horizontal line, 1 on a vertical line
			if (direction == 0) {
				// Example for direction 0: source anchor (10,5), target anchor (40,7) and group
				// position (0,20) give points (10,20) and (40,20); direction 1 with the same
				// values gives (0,5) and (0,7).
				points[0] = new Point2(p0.x, referencePoint.y);
				points[1] = new Point2(p1.x, referencePoint.y);
			} else if (direction == 1) {
				points[0] = new Point2(referencePoint.x, p0.y);
				points[1] = new Point2(referencePoint.x, p1.y);
			} else {
				// Only directions 0 and 1 are handled; any other value goes to Check.fail.
				Check.fail("impossible direction");
			}

			setPoints(Arrays.asList(points));
		}
		
		// The inherited routing runs in every case, after the contained layout has been set.
		super.reroute();
	}

	/*
	 * @see net.dalvavo.jmodel.impl.BinaryRelationPresentationImpl#reroute2()
	 */
	@Override
	public void reroute2() {
		// A contained link skips the inherited second routing step, which keeps the layout set by
		// reroute.
		if (!isContained()) {
			super.reroute2();
		}
	};

	/*
	 * @see
	 * net.dalvavo.jmodel.impl.PresentationBaseImpl#handleNotification(org.eclipse
	 * .emf.common.notify.Notifier, java.lang.Object)
	 */
	@Override
	public void handleNotification(Notifier src, Object evt) {
		// Notifications are forwarded only while isValid holds, and the event object is always
		// passed on as null.
		if (isValid()) {
			super.handleNotification(src, null);
		}
	}

	/**
	 * Wraps the inherited text, giving the form [Containment,<inherited text>].
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[Containment,");
		sb.append( super.toString() );
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Feature 86 is computed from the group rather than read from a field; features 84, 85 and 87
	 * honour resolve by choosing between the resolving and the raw accessor.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 84:
			if (resolve)
				return resolveFirstPresentation();
			return basicGetFirstPresentation();
		case 85:
			if (resolve)
				return resolveSecondPresentation();
			return basicGetSecondPresentation();
		case 86:
			return hasContainmentGroup();
		case 87:
			if (resolve)
				return resolveContainmentGroup();
			return basicGetContainmentGroup();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Feature 84 maps to basicSetSecondPresentation and 85 to basicSetFirstPresentation, the same
	 * crossing as the public setters, so 84 writes the source and 85 the target; the derived
	 * feature 86 falls through to the superclass.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 84:
			basicSetSecondPresentation((Presentation) newValue);
			return;
		case 85:
			basicSetFirstPresentation((Presentation) newValue);
			return;
		case 87:
			basicSetContainmentGroup((ContainmentGroupPresentation) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Clears the same ends as eSet; for feature 87, the link is detached from its group through
	 * the inverse calls.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 84:
			basicSetSecondPresentation((Presentation) null);
			return;
		case 85:
			basicSetFirstPresentation((Presentation) null);
			return;
		case 87:
			basicSetContainmentGroup((ContainmentGroupPresentation) null);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Features 84 and 85 test the raw ends without resolving; 86 counts as set exactly when a
	 * group is set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 84:
			return basicGetFirstPresentation() != null;
		case 85:
			return basicGetSecondPresentation() != null;
		case 86:
			return isContained();
		case 87:
			return containmentGroup != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Operation 72 runs clearContainment and returns null.
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
		case 72:
			clearContainment();
			return null;
		}
		return super.eInvoke(operationID, arguments);
	}
	
	/**
	 * Returned by getServerFeatures: the first, second and containment-group features,
	 * SECONDARY_FEATURE_1, and the base related-element feature.
	 */
	private static final EStructuralFeature[] settingFeatures = {
			JmodelPackage.ClassRegistry.CONTAINMENT__FIRST_PRESENTATION,
			JmodelPackage.ClassRegistry.CONTAINMENT__SECOND_PRESENTATION,
			JmodelPackage.ClassRegistry.SECONDARY_FEATURE_1,
			JmodelPackage.ClassRegistry.CONTAINMENT__CONTAINMENT_GROUP,
			JmodelPackage.ClassRegistry.PRESENTATION_BASE__RELATED_ELEMENT };

	@Override
	protected EStructuralFeature[] getServerFeatures() {
		return settingFeatures;
	}

	/**
	 * The first presentation is the source after proxy resolution, so this is true only when the
	 * stored source is a proxy that resolves to another object.
	 */
	@Override
	public boolean isReversed() {
		return getSourcePresentation() != getFirstPresentation();
	}

	/**
	 * Registers this link in its group's containment list when it is missing, so repeated calls
	 * never add it twice; without a group, nothing happens.
	 */
	@Override
	public void updateGroup() {
		ContainmentGroupPresentation group = getContainmentGroup();
		if (group != null && !group.getContainmentList().contains(this)) {
			group.getContainmentList().add(this);
		}
	}
} // ContainmentPresentationImpl
