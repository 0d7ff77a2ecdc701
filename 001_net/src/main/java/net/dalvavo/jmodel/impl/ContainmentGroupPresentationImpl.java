/*
 * Bundles several containment presentations that share one first presentation (the owner) into a
 * single group node drawn as a horizontal or vertical bar. The node's absolute position is
 * computed from two relative ratios, sourceEndX and sourceEndY, kept between 0.01 and 0.99 by
 * setSourceEnds and mapped into the first containment's source bounds. The group counts as valid
 * only when it holds more than one containment and each one points back to it and to the same
 * owner. Invalid groups compute no position and drop notifications. Reflective access maps feature
 * IDs 56 to 62 to direction, stored position, containment list, owner, the two ratios and the
 * computed position.
 */
package net.dalvavo.jmodel.impl;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;

import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.ContainmentGroupPresentation;
import net.dalvavo.jmodel.ContainmentPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.ModelException;
import net.dalvavo.jmodel.Presentation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Containment Group Presentation</b></em>'.
 */
public class ContainmentGroupPresentationImpl extends CompositeImpl implements ContainmentGroupPresentation {


    /**
	 * The default value of the '{@link #getBundledDirection() <em>Bundled Direction</em>}' attribute.
	 * @see #getBundledDirection()
	 */
    protected static final int defaultBundledDirection = 0;

    /**
	 * The containment reference list.
	 * @see #getContainmentList()
	 */
    protected EList<ContainmentPresentation> containments;

    /**
	 * The default value of the '{@link #getSourceEndXField() <em>Source End X</em>}' attribute.
	 * @see #getSourceEndXField()
	 */
    protected static final double defaultEndRatio = 0.5;

    protected ContainmentGroupPresentationImpl() {

    }

    /**
     * Always valid.
     */
	@Override
	public boolean isObjectValid(EObject object) {
		return true;
	}

	/**
	 * Returns the <code>EClass</code> matching this object.
	 */
	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.containmentGroupClass;
	}

    /**
     * The bundled direction of the node. This direction represents
     * if the bundle node will be a horizontal bar or a vertical bar.
     */
    protected int bundledDirection = defaultBundledDirection;

    /**
     * Returns the value of the '<em><b>Bundled Direction</b></em>' attribute.
     *
     * @return the value of the '<em>Bundled Direction</em>' attribute.
     */
    protected int getBundledDirection() {
        return bundledDirection;
    }

    @Override
	public void setBundledDirection(int newBundledDirection) {
        updateBundledDirection(newBundledDirection);
    }


	/**
	 * Shared by the public setter, eSet and eUnset; it stores the value first and then sends a SET
	 * notification on feature 56 with the old and new values, only if listeners need it.
	 */
	protected void updateBundledDirection(int newBundledDirection) {
        int oldBundledDirection = bundledDirection;
        bundledDirection = newBundledDirection;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 56, oldBundledDirection, bundledDirection));
    }

    /**
     * The position has no field of its own; it is the composite's second location.
     */
    private Point2 getPositionInternal() {
    	return getLocation2();
    }

	/**
	 * Lazily created; 58 is this side's feature and 87 the group reference on each containment
	 * presentation, so list changes also update the containment's link to the group.
	 */
	protected List<ContainmentPresentation> getContainmentEList() {
        if (containments == null) {
            containments = new EObjectWithInverseEList<ContainmentPresentation>(ContainmentPresentation.class, this, 58, 87);
        }
        return containments;

	}

    @Override
	public Presentation getOwnerPresentation() {
        return getOwnerPresentationResolved();
    }

    /**
     * Returns the owning presentation, resolving it if it is a proxy.
     *
     * @return the owning presentation
     */
	protected Presentation getOwnerPresentationResolved()
    {
        // Resolves a proxy owner for this call only; the resolved object is not stored back.
        Presentation owner = getOwnerPresentationRaw();
        if (owner != null && owner.eIsProxy())
        {
			owner = (Presentation)eResolveProxy((InternalEObject)owner);
        }
        return owner;
    }

    /**
	 * The default value of the '{@link #getSourceEndYField() <em>Source End Y</em>}' attribute.
	 * @see #getSourceEndYField()
	 */
    protected static final double defaultEndRatioY = 0.5;

	/**
	 * The default value of the '{@link #getPosition() <em>Position</em>}' attribute.
	 * @see #getPosition()
	 */
    protected static final Point2 defaultPosition = null;

	/**
	 * The default value of the '{@link #getComputedPosition() <em>Computed Position</em>}' attribute.
	 * @see #getComputedPosition()
	 */
    protected static final Point2 defaultAnchor = null;

	/**
	 * The value of the '{@link #getSourceEndXField() <em>SourceEndX</em>}' attribute.
	 * @see #getSourceEndXField()
	 */
	protected double sourceEndX = defaultEndRatio;

    protected double getSourceEndXField() {
        return sourceEndX;
    }

    @Override
	public void setSourceEndX(double newSourceEndX) {
        updateSourceEndX(newSourceEndX);
    }

	/**
	 * Like the direction update, but sends notifications on feature 60.
	 */
	protected void updateSourceEndX(double newSourceEndX) {
        double oldSourceEndX = sourceEndX;
        sourceEndX = newSourceEndX;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 60, oldSourceEndX, sourceEndX));
    }

    /**
	 * The value of the '{@link #getSourceEndYField() <em>SourceEndY</em>}' attribute.
	 * @see #getSourceEndYField()
	 */
    protected double sourceEndY = defaultEndRatioY;

    protected double getSourceEndYField() {
        return sourceEndY;
    }

    @Override
	public void setSourceEndY(double newSourceEndY) {
        updateSourceEndY(newSourceEndY);
    }

	/**
	 * Same pattern as the X ratio, notifying on feature 61.
	 */
	protected void updateSourceEndY(double newSourceEndY) {
        double oldSourceEndY = sourceEndY;
        sourceEndY = newSourceEndY;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 61, oldSourceEndY, sourceEndY));
    }

	/**
	 * Uses the first containment's source bounds as the frame and passes the two stored ratios as
	 * relative coordinates; it returns null whenever the group is not valid.
	 */
	private Point2 computePosition() {
			if (isValid()) {
				ContainmentPresentation nodePresentation = getContainmentList().get(0);
				 // Transform the relative container coordinates into an absolute
				 // position
				return BinaryRelationPresentationImpl.pointInBounds(
						nodePresentation.getSourceBounds(),
						getSourceEndXField(), getSourceEndYField());
			 } else {
				return null;
			}
    }

    /**
     * Any name other than "horizontal" gives 0, and the name must be non-null; unlike
     * setBundledDirection, this writes the field directly and sends no notification.
     */
    @Override
	public void setBundledDirectionName(String directionName) {
        bundledDirection = directionName.equals("horizontal") ? 1
                : 0;
    }

	@Override
	public int getDirection() {
        return getBundledDirection();
    }

    @Override
	public void setPosition(Point2 position) {
        setPositionInternal(position);
	}

    public void setPositionInternal(Point2 position) {
        setLocation2(position);
    }

    @Override
	public Point2 getPosition() {
        return getPositionInternal();
    }

	/**
	 * An empty group has no owner and accepts any containment; otherwise the containment's first
	 * presentation must be the owner or a ModelException is thrown. Membership is set through the
	 * containment's own setter.
	 */
	public void addContainment(ContainmentPresentation containment)
            throws ModelException {

        if (getOwnerPresentation() != null
                && containment.getFirstPresentation() != getOwnerPresentation()) {
            throw new ModelException();
        }
        containment.setContainmentGroup(this);
    }


    /**
     * Forwards notifications only while the group is valid.
     */
    @Override
	public void handleNotification(Notifier notifier, Object feature) {
        // The feature is replaced with null when forwarding.
        if (isValid()) {
            super.handleNotification(notifier, null);
        }
    }

    @Override
	public List<ContainmentPresentation> getContainmentList() {
        return getContainmentEList();
    }

    /**
     * Returns the owning presentation without resolving proxies.
     * @return the owning presentation
     */
    public Presentation getOwnerPresentationRaw()
    {
        // The owner is the first containment's first presentation, so it changes if the list order
        // changes.
        return getContainmentList().size() == 0
        	? null : getContainmentList().get(0).getFirstPresentation();
    }

    /**
     * Returns early only when both values already equal the stored ones, then clamps each into
     * [0.01, 0.99]; e.g. (1.2, 0.3) stores (0.99, 0.3). Since the check comes before clamping,
     * repeating (1.2, 0.3) writes 0.99 again.
     */
    @Override
	public void setSourceEnds(double x, double y) {
        if (getSourceEndXField() == x && getSourceEndYField() == y) {
            return;
        }

        if (x <= 0.01) {
            updateSourceEndX(0.01);
        } else if (x >= 0.99) {
            updateSourceEndX(0.99);
        } else {
            updateSourceEndX(x);
        }
        if (y <= 0.01) {
            updateSourceEndY(0.01);
        } else if (y >= 0.99) {
            updateSourceEndY(0.99);
        } else {
            updateSourceEndY(y);
        }
    }

    /**
     * The point must be non-null; its coordinates go through the same clamping.
     */
    @Override
	public void setSourceEnds(Point2 point) {
        setSourceEnds(point.getX(), point.getY());
    }

	/**
	 * basicAdd adds the containment without making the opposite reference update again.
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 58:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getContainmentList()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 58:
				return ((InternalEList<?>) getContainmentList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public double getSourceEndXValue() {return getSourceEndXField();};
	@Override
	public double getSourceEndYValue() {return getSourceEndYField();};

	@Override
	public Point2 getComputedPosition()
	{
		return computePosition();
	}

	@Override
	public boolean isValid() {
		return isSelectable();
	}

	/**
	 * Every containment must be non-null, point back to this group and have the owner as its first
	 * presentation, and there must be at least two; an empty list or a single containment gives
	 * false.
	 */
	@Override
	public boolean isSelectable() {
		List<ContainmentPresentation> containments = getContainmentList();
		for (ContainmentPresentation containment : containments) {
			if (containment == null ||
				containment.getContainmentGroup() != this ||
				containment.getFirstPresentation() != getOwnerPresentation()) {
				return false;
			}
		}
		return containments.size() > 1;
	}

	/**
	 * Feature 59 resolves a proxy owner only when asked to, and 62 is recomputed on every read.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 56:
				return getBundledDirection();
			case 57:
				return getPositionInternal();
			case 58:
				return getContainmentEList();
			case 59:
				if (resolve) return getOwnerPresentationResolved();
				return getOwnerPresentationRaw();
			case 60:
				return getSourceEndXField();
			case 61:
				return getSourceEndYField();
			case 62:
				return computePosition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The owner (59) and computed position (62) are derived, so those IDs fall through to the
	 * superclass.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 56:
				updateBundledDirection(((Integer)newValue).intValue());
				return;
			case 57:
				setPositionInternal((Point2)newValue);
				return;
			case 58:
				getContainmentEList().clear();
				getContainmentEList().addAll((Collection<? extends ContainmentPresentation>)newValue);
				return;
			case 60:
				updateSourceEndX(((Double)newValue).doubleValue());
				return;
			case 61:
				updateSourceEndY(((Double)newValue).doubleValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets each stored feature to its default through the same update paths, so direction and
	 * ratio resets still notify.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 56:
				updateBundledDirection(defaultBundledDirection);
				return;
			case 57:
				setPositionInternal(defaultPosition);
				return;
			case 58:
				getContainmentEList().clear();
				return;
			case 60:
				updateSourceEndX(defaultEndRatio);
				return;
			case 61:
				updateSourceEndY(defaultEndRatioY);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Feature 62 counts as set whenever a position can be computed, which requires a valid group.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 56:
				return bundledDirection != defaultBundledDirection;
			case 57:
				return defaultPosition == null ? getPosition() != null : !defaultPosition.equals(getPosition());
			case 58:
				return containments != null && !containments.isEmpty();
			case 59:
				return getOwnerPresentationRaw() != null;
			case 60:
				return sourceEndX != defaultEndRatio;
			case 61:
				return sourceEndY != defaultEndRatioY;
			case 62:
				return defaultAnchor == null ? getComputedPosition() != null : !defaultAnchor.equals(getComputedPosition());
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Operation IDs are a separate numbering from feature IDs; 59 takes two Double arguments, X
	 * then Y.
	 */
	@Override
	public Object eInvoke(int operationId, EList<?> arguments)
			throws InvocationTargetException {
		switch (operationId) {
			case 58:
				setBundledDirectionName((String)arguments.get(0));
				return null;
			case 59:
				setSourceEnds(((Double)arguments.get(0)).doubleValue(), ((Double)arguments.get(1)).doubleValue());
				return null;
			case 60:
				setSourceEnds((Point2)arguments.get(0));
				return null;
		}
		return super.eInvoke(operationId, arguments);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (bundledDirection: ");
		result.append(bundledDirection);
		result.append(", sourceEndX: ");
		result.append(sourceEndX);
		result.append(", sourceEndY: ");
		result.append(sourceEndY);
		result.append(')');
		return result.toString();
	}

    /**
     * One shared, fixed feature array handed to the superclass by getClientFeatures.
     */
    private static final EStructuralFeature[] containmentFeatures = new EStructuralFeature[]{
		JmodelPackage.ClassRegistry.commonFeatureA,
		JmodelPackage.ClassRegistry.commonFeatureB,
		JmodelPackage.ClassRegistry.commonFeatureC,
		JmodelPackage.ClassRegistry.containmentFeatureB,
		JmodelPackage.ClassRegistry.containmentFeatureK,
		};

	@Override
	protected EStructuralFeature[] getClientFeatures() {
        return containmentFeatures;
    }

	@Override
	public int getGroupType() {
		return groupType;
	}

	/**
	 * A plain field that defaults to GROUP_TYPE_SINGLE, has no reflective feature ID and sends no
	 * notification.
	 */
	protected int groupType = GROUP_TYPE_SINGLE;

	@Override
	public void setGroupType(int type) {
		groupType = type;
	}
}
