/*
 * Bundles several generalization presentations into one group that shares a joint, keeping a
 * bidirectional EMF link: this side's member list is feature 58, and each member's group reference
 * is feature 87. The joint is never stored; it is computed from the relative offsets sourceEndX
 * and sourceEndY, which setJointPosition clamps into [0.01, 0.99], and the first member's source
 * bounds, and only while the group is valid. A group is valid only with more than one member, each
 * non-null, pointing back to this group and reporting the same supertype as the first member.
 * Direction, center and offsets are read by each grouped member when it reroutes, and reflective
 * access dispatches on feature IDs 56 to 62.
 */
package net.dalvavo.jmodel.impl;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;

import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.GeneralizationGroupPresentation;
import net.dalvavo.jmodel.GeneralizationPresentation;
import net.dalvavo.jmodel.JmodelPackage;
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

public class GeneralizationGroupPresentationImpl extends CompositeImpl implements GeneralizationGroupPresentation {
    protected static final int DEFAULT_BUNDLED_DIRECTION = 0;
    /**
     * Bundling direction. setBundledDirectionName maps "horizontal" to 1 and any other string to
     * 0, and a member's reroute handles only these two values.
     */
    protected int bundledDirection = DEFAULT_BUNDLED_DIRECTION;
    /**
     * Null default for the origin: eUnset stores it as the location, and eIsSet therefore treats
     * any non-null center as set.
     */
    protected static final Point2 unsetOrigin = null;
    /**
     * Created lazily by getGeneralizations2; eIsSet reports the list as unset both while it is
     * null and while it is empty.
     */
    protected EList<GeneralizationPresentation> generalizations;
    protected static final double DEFAULT_SOURCE_END_X = 0.5;
    /**
     * Relative joint position inside the first member's source bounds, with 0.5 as the middle
     * default; setJointPosition keeps it within [0.01, 0.99].
     */
    protected double sourceEndX = DEFAULT_SOURCE_END_X;
    protected static final double DEFAULT_SOURCE_END_Y = 0.5;
    protected double sourceEndY = DEFAULT_SOURCE_END_Y;
    protected static final Point2 unsetComputedPoint = null;
    protected GeneralizationGroupPresentationImpl() {
        super();
    }

    @Override
    public boolean isObjectValid(EObject object) {
        // Every object, null included, passes this check.
        return true;
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.GENERALIZATION_GROUP_PRESENTATION;
    }

    protected int getBundledDirection() {
        return bundledDirection;
    }

    @Override
    public void setDirection(int value) {
        setBundledDirection(value);
    }

    public void setBundledDirectionName(String string) {
        // Assigns the field directly, so unlike setBundledDirection no SET notification is sent; a
        // null string throws.
        bundledDirection = string.equals("horizontal") ? 1 : 0;
    }

    @Override
    public int getDirection() {
        return getBundledDirection();
    }

    protected void setBundledDirection(int newBundledDirection) {
        int oldBundledDirection = bundledDirection;
        bundledDirection = newBundledDirection;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    56, oldBundledDirection,
                    bundledDirection));
    }

    private Point2 getOriginPoint() {
        // The origin is the inherited location, so setCenter and setLocation2 change the same
        // value.
        return getLocation2();
    }

    @Override
    public void setCenter(Point2 center) {
        setOriginPoint(center);
    }

    @Override
    public Point2 getCenter() {
        return getOriginPoint();
    }

    private void setOriginPoint(Point2 newOriginPoint) {
        setLocation2(newOriginPoint);
    }

    protected List<GeneralizationPresentation> getGeneralizations2() {
        if (generalizations == null) {
            // An inverse list: adding a member here also sets that member's group (its feature
            // 87), and a member that sets its own group reaches this list through eInverseAdd with
            // feature 58.
            generalizations = new EObjectWithInverseEList<GeneralizationPresentation>(
                    GeneralizationPresentation.class, this, 58,
                    87);
        }
        return generalizations;
    }

    @Override
    public Presentation getSupertype() {
        return getResolvedPresentation();
    }

    protected Presentation getResolvedPresentation() {
        // The group's supertype is whatever the first member reports; a proxy is resolved for the
        // return value, and the resolved object is not stored anywhere.
        Presentation firstPresentation = getFirstPresentation();
        if (firstPresentation != null && firstPresentation.eIsProxy()) {
            InternalEObject oldFirstPresentation = (InternalEObject) firstPresentation;
            firstPresentation = (Presentation) eResolveProxy(oldFirstPresentation);
        }
        return firstPresentation;
    }

    protected double getSourceEndX() {
        return sourceEndX;
    }

    @Override
    public void setOffsetX(double offsetX) {
        setSourceEndX(offsetX);
    }

    protected void setSourceEndX(double newSourceEndX) {
        // Same pattern as the direction setter: the old value is kept for the notification, which
        // is built only when an adapter listens.
        double oldSourceEndX = sourceEndX;
        sourceEndX = newSourceEndX;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    60, oldSourceEndX, sourceEndX));
    }

    protected double getSourceEndY() {
        return sourceEndY;
    }

    @Override
    public void setOffsetY(double offsetY) {
        setSourceEndY(offsetY);
    }

    protected void setSourceEndY(double newSourceEndY) {
        double oldSourceEndY = sourceEndY;
        sourceEndY = newSourceEndY;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    61, oldSourceEndY, sourceEndY));
    }

    private Point2 getComputedPoint() {
        // An invalid group has no joint; otherwise the offsets are handed to pointInBounds
        // together with the first member's source bounds.
        if (isValid()) {
            return BinaryRelationPresentationImpl.pointInBounds(
                    ((GeneralizationPresentation) getGeneralizations().get(0)).getSourceBounds(),
                    getOffsetX(), getOffsetY());
        }
        return null;
    }

    @Override
    public List<GeneralizationPresentation> getGeneralizations() {
        return getGeneralizations2();
    }

    public Presentation getFirstPresentation() {
        // An empty group returns null here instead of failing on get(0).
        if (getGeneralizations().size() == 0)
            return null;
        return ((GeneralizationPresentation) getGeneralizations().get(0)).getSupertype();
    }

    @Override
    public void setJointPosition(double x, double y) {
        // When both inputs equal the stored offsets nothing is set or notified; otherwise each
        // axis is clamped on its own, e.g. (-0.3, 0.4) stores (0.01, 0.4) and (1.2, 0.995) stores
        // (0.99, 0.99).
        if (getSourceEndX() == x && getSourceEndY() == y) return;
        if (x <= 0.01) {
            setSourceEndX(0.01);
        } else if (x >= 0.99) {
            setSourceEndX(0.99);
        } else {
            setSourceEndX(x);
        }
        if (y <= 0.01) {
            setSourceEndY(0.01);
        } else if (y >= 0.99) {
            setSourceEndY(0.99);
        } else {
            setSourceEndY(y);
        }
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
                                         NotificationChain msgs) {
        switch (featureID) {
            case 58:
                // Reached when a member sets its group to this one; basicAdd adds the member
                // without calling back into it, so the two sides do not update each other
                // endlessly.
                return ((InternalEList) getGeneralizations()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
                                            NotificationChain msgs) {
        switch (featureID) {
            case 58:
                // Counterpart for a member leaving the group; basicRemove drops it without
                // updating the member again.
                return ((InternalEList) getGeneralizations()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    public void setPosition(Point2 point) {
        // The point's coordinates are treated as relative offsets and clamped, not as absolute
        // positions; a null point throws.
        setJointPosition(point.getX(), point.getY());
    }

    @Override
    public double getOffsetX() {
        return getSourceEndX();
    }

    @Override
    public double getOffsetY() {
        return getSourceEndY();
    }

    @Override
    public Point2 getJoint() {
        return getComputedPoint();
    }

    @Override
    public boolean isValid() {
        return isSelectable();
    }

    @Override
    public boolean isSelectable() {
        // Each member must be non-null, belong to this group and report the group's supertype,
        // which is itself the first member's supertype; even if all pass, a group with zero or one
        // member is not selectable, while two members with the same supertype are.
        List<GeneralizationPresentation> generalizations = getGeneralizations();

        for (GeneralizationPresentation generalization : generalizations) {
            if (generalization == null
                    || generalization.getGroup() != this
                    || generalization.getSupertype() != getSupertype()) {
                return false;
            }
        }

        return (generalizations.size() > 1);
    }

    @Override
    public void handleNotification(Notifier notifier, Object feature) {
        // Changes are forwarded, with the feature replaced by null, only while the group is valid,
        // so a group with too few or mismatched members does not react.
        if (isValid()) {
            super.handleNotification(notifier, null);
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 56:
                return getBundledDirection();
            case 57:
                return getOriginPoint();
            case 58:
                return getGeneralizations2();
            case 59:
                // Feature 59 is derived from the first member; with resolve false the member's
                // supertype is returned through getFirstPresentation.
                if (resolve) return getResolvedPresentation();
                return getFirstPresentation();
            case 60:
                return getSourceEndX();
            case 61:
                return getSourceEndY();
            case 62:
                return getComputedPoint();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 56:
                setBundledDirection((Integer) newValue);
                return;
            case 57:
                setOriginPoint((Point2) newValue);
                return;
            case 58:
                // Replaces the whole member list; both clear and addAll go through the inverse
                // list, so removed and added members have their group reference updated.
                getGeneralizations2().clear();
                getGeneralizations2().addAll((Collection) newValue);
                return;
            case 60:
                setSourceEndX((Double) newValue);
                return;
            case 61:
                setSourceEndY((Double) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 56:
                setBundledDirection(DEFAULT_BUNDLED_DIRECTION);
                return;
            case 57:
                // Unsetting the origin stores null as the location.
                setOriginPoint(unsetOrigin);
                return;
            case 58:
                getGeneralizations2().clear();
                return;
            case 60:
                setSourceEndX(DEFAULT_SOURCE_END_X);
                return;
            case 61:
                setSourceEndY(DEFAULT_SOURCE_END_Y);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 56:
                return bundledDirection != DEFAULT_BUNDLED_DIRECTION;
            case 57:
                // Since unsetOrigin is null, this only asks whether a center exists.
                return unsetOrigin == null ? getCenter() != null : !unsetOrigin.equals(getCenter());
            case 58:
                return generalizations != null && !generalizations.isEmpty();
            case 59:
                return getFirstPresentation() != null;
            case 60:
                return sourceEndX != DEFAULT_SOURCE_END_X;
            case 61:
                return sourceEndY != DEFAULT_SOURCE_END_Y;
            case 62:
                // Since unsetComputedPoint is null, the joint counts as set whenever getJoint
                // returns a point, which only happens for a valid group.
                return unsetComputedPoint == null ? getJoint() != null : !unsetComputedPoint.equals(getJoint());
        }
        return super.eIsSet(featureID);
    }

    @Override
    public Object eInvoke(int operationID, EList<?> arguments)
            throws InvocationTargetException {
        switch (operationID) {
            case 58:
                // Operation 58 expects two Double arguments, x then y; other types or a shorter
                // list throw.
                setJointPosition(((Double) arguments.get(0)).doubleValue(), ((Double) arguments.get(1)).doubleValue());
                return null;
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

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
     * Static array returned by getClientFeatures and shared by every instance; it adds the member
     * list to the inherited client, location, size and composite-member features.
     */
    private static final EStructuralFeature[] generalizationGroupFeatures = {
            JmodelPackage.ClassRegistry.CLIENT_PRESENTATIONS,
            JmodelPackage.ClassRegistry.PRESENTATION_LOCATION,
            JmodelPackage.ClassRegistry.PRESENTATION_SIZE,
            JmodelPackage.ClassRegistry.COMPOSITE_MEMBERS,
            JmodelPackage.ClassRegistry.GENERALIZATION_GROUP_PRESENTATION__GENERALIZATIONS};

    @Override
    protected EStructuralFeature[] getClientFeatures() {
        return generalizationGroupFeatures;
    }

}
