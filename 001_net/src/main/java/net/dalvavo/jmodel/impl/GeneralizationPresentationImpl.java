/*
 * Shows one generalization as a binary relation whose source is the supertype and whose target is
 * the subtype, and which can join a GeneralizationGroupPresentation. Group membership is a
 * bidirectional EMF reference: this side's group field (feature 87) is kept in step with the
 * group's member list (feature 58) through setGroup2, eInverseAdd, eInverseRemove and
 * basicSetGroup, with their notifications gathered into one chain. A grouped edge counts as
 * inverted. Its reroute forces two control points and lines them up with the group's center along
 * the group's direction before the inherited reroute runs, and its reroute2 does nothing.
 * refreshGroup leaves the group and clears the points, and reflective access dispatches on IDs 84
 * to 87 and on operation 72.
 */
package net.dalvavo.jmodel.impl;

import validation.Check;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collections;

import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.GeneralizationGroupPresentation;
import net.dalvavo.jmodel.GeneralizationPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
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
import org.eclipse.uml2.uml.Generalization;

public class GeneralizationPresentationImpl extends BinaryRelationPresentationImpl implements GeneralizationPresentation {
    protected static final boolean DEFAULT_VALID = false;
    /**
     * Stored reference, possibly a proxy: getGroup2 resolves it and writes the result back, while
     * getStoredGroup returns it unchanged.
     */
    protected GeneralizationGroupPresentation group;
    protected GeneralizationPresentationImpl() {
        super();
    }

    @Override
    public boolean isObjectValid(EObject object) {
        // Only Generalization elements that the inherited check also accepts are valid.
        if (object instanceof Generalization && super.isObjectValid(object)) {
            return true;
        }
        return false;
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.GENERALIZATION_PRESENTATION;
    }

    @Override
    public Presentation getSupertype() {
        return getResolvedSourcePresentation();
    }

    protected Presentation getResolvedSourcePresentation() {
        // Resolves a proxy source for the caller but leaves the stored source untouched, unlike
        // getGroup2, which stores the resolved group.
        Presentation sourcePresentation3 = getSourcePresentation3();
        if (sourcePresentation3 != null && sourcePresentation3.eIsProxy()) {
            InternalEObject oldSourcePresentation3 = (InternalEObject) sourcePresentation3;
            sourcePresentation3 = (Presentation) eResolveProxy(oldSourcePresentation3);
        }
        return sourcePresentation3;
    }

    public Presentation getSourcePresentation3() {
        return getSourcePresentation();
    }

    @Override
    public void setSupertype(Presentation value) {
        assignSupertype(value);
    }

    private void assignSupertype(Presentation newValue) {
        // Any non-null value must be a JomtPresentation, or the cast throws; null passes and
        // clears the source.
        setSourcePresentation((JomtPresentation) newValue);
    }

    @Override
    public Presentation getSubtype() {
        return getResolvedTargetPresentation();
    }

    protected Presentation getResolvedTargetPresentation() {
        Presentation targetPresentation3 = getTargetPresentation3();
        if (targetPresentation3 != null && targetPresentation3.eIsProxy()) {
            InternalEObject oldTargetPresentation3 = (InternalEObject) targetPresentation3;
            targetPresentation3 = (Presentation) eResolveProxy(oldTargetPresentation3);
        }
        return targetPresentation3;
    }

    public Presentation getTargetPresentation3() {
        return getTargetPresentation();
    }

    @Override
    public void setSubtype(Presentation value) {
        assignSubtype(value);
    }

    private void assignSubtype(Presentation newValue) {
        setTargetPresentation((JomtPresentation) newValue);
    }

    @Override
    public boolean isInverted() {
        // Grouping is the only condition; because getGroup is used, checking this also resolves a
        // proxy group.
        return hasGroup();
    }

    private boolean hasGroup() {
        if (getGroup() == null)
            return false;
        return true;
    }

    @Override
    public GeneralizationGroupPresentation getGroup() {
        return getGroup2();
    }

    protected GeneralizationGroupPresentation getGroup2() {
        // Resolution writes the result back into the field and, if it produced a different object,
        // fires a RESOLVE notification so listeners see the replacement.
        if (group != null && group.eIsProxy()) {
            InternalEObject oldGroup = (InternalEObject) group;
            group = (GeneralizationGroupPresentation) eResolveProxy(oldGroup);
            if (group != oldGroup) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            87, oldGroup, group));
            }
        }
        return group;
    }

    public GeneralizationGroupPresentation getStoredGroup() {
        return group;
    }

    @Override
    public void setGroup(GeneralizationGroupPresentation newGroup) {
        setGroup2(newGroup);
    }

    protected void setGroup2(GeneralizationGroupPresentation newGroup) {
        // A real change takes three steps: leave the old group's list, join the new group's list,
        // then store the field; all notifications ride on one chain that is dispatched once at the
        // end. Setting the same group again sends only a SET notification with equal old and new
        // values.
        if (newGroup != group) {
            NotificationChain msgs = null;
            if (group != null)
                msgs = ((InternalEObject) group).eInverseRemove(this, 58, GeneralizationGroupPresentation.class, msgs);
            if (newGroup != null)
                msgs = ((InternalEObject) newGroup).eInverseAdd(this, 58, GeneralizationGroupPresentation.class, msgs);
            msgs = basicSetGroup(newGroup, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 87, newGroup, newGroup));
    }

    @Override
    public void refreshGroup() {
        if (isInverted()) {
            // Leaving the group removes this edge from the group's member list; the points are
            // then cleared, including the two control points that reroute places on grouped edges.
            setGroup((GeneralizationGroupPresentation) null);
            setPoints(Collections.emptyList());
        }
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
                                         NotificationChain msgs) {
        switch (featureID) {
            case 87:
                // Reached when the group's list adds this edge: the edge first leaves any current
                // group, so it is never in two member lists, and then the new group is stored
                // without calling that group back.
                if (group != null)
                    msgs = ((InternalEObject) group).eInverseRemove(this, 58, GeneralizationGroupPresentation.class, msgs);
                return basicSetGroup((GeneralizationGroupPresentation) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
                                            NotificationChain msgs) {
        switch (featureID) {
            case 87:
                // The group has already removed this edge from its list, so only the field is
                // cleared.
                return basicSetGroup(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Stores the reference without touching the other side; when an adapter listens, the SET
     * notification becomes the chain or is appended to it, and the caller must dispatch the chain.
     */
    public NotificationChain basicSetGroup(GeneralizationGroupPresentation newGroup, NotificationChain msgs) {
        GeneralizationGroupPresentation oldGroup = group;
        group = newGroup;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 87, oldGroup, newGroup);
            if (msgs == null) msgs = notification;
            else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void reroute() {
        if (isInverted()) {
            // A grouped edge always ends with exactly two control points; a list of any other
            // length is replaced with two new points, which are positioned below.
            if (ensurePoints().size() != 2)
                setPoints(Arrays.asList(new Point2[]{
                        new Point2(),
                        new Point2()}));

            GeneralizationGroupPresentation group = getGroup();
            // The source anchor takes the group's shared relative offsets, so every member leaves
            // the supertype at the same spot.
            setSourceAnchorXY(group.getOffsetX(), group.getOffsetY());

            int direction = group.getDirection();
            Point2 center = group.getCenter();
            Point2 sourceAnchorPoint = getSourceAnchorPoint();
            Point2 targetAnchorPoint = getTargetAnchorPoint();
            Point2[] points = (Point2[]) getControlPoints().toArray(new Point2[0]);

            // direction 1 is "horizontal", 0 the other bundling direction
            if (direction == 0) {
                // For direction 0 both bends lie on the center's y, e.g. center (100, 50), source
                // anchor x 80 and target anchor x 140 give points (80, 50) and (140, 50).
                points[0].setLocation(sourceAnchorPoint.x, center.y);
                points[1].setLocation(targetAnchorPoint.x, center.y);
            } else if (direction == 1) {
                // For direction 1 both bends lie on the center's x, with the anchors' y values
                // instead.
                points[0].setLocation(center.x, sourceAnchorPoint.y);
                points[1].setLocation(center.x, targetAnchorPoint.y);
            } else {
                Check.fail("impossible direction");
            }
            // The edited points are passed back through setPoints before the hook runs.
            setPoints(Arrays.asList(points));
            // Empty here; subclasses can override it to react after the group-aligned points are
            // set.
            onGroupAttached(group);
        }
        // The inherited reroute runs for grouped and ungrouped edges alike, after any group
        // alignment.
        super.reroute();
    }

    @Override
    public void reroute2() {
        // Grouped edges skip the inherited reroute2 entirely.
        if (isInverted())
            return;
        super.reroute2();
    }

    @Override
    public void handleNotification(Notifier notifier, Object feature) {
        // Notifications are forwarded, with a null feature, only while the inherited isValid
        // holds.
        if (isValid())
            super.handleNotification(notifier, null);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[Generalization,");
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }

    protected void onGroupAttached(GeneralizationGroupPresentation group) {
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 84:
                // Features 84 and 85 are the relation's source and target under the supertype and
                // subtype names; with resolve false the stored value, possibly a proxy, is
                // returned.
                if (resolve) return getResolvedSourcePresentation();
                return getSourcePresentation3();
            case 85:
                if (resolve) return getResolvedTargetPresentation();
                return getTargetPresentation3();
            case 86:
                // Feature 86 is derived from group presence and has no branch in eSet or eUnset
                // here.
                return hasGroup();
            case 87:
                if (resolve) return getGroup2();
                return getStoredGroup();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 84:
                assignSupertype((Presentation) newValue);
                return;
            case 85:
                assignSubtype((Presentation) newValue);
                return;
            case 87:
                // A reflective set goes through setGroup2, so the group's member list is updated
                // as well.
                setGroup2((GeneralizationGroupPresentation) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 84:
                assignSupertype((Presentation) null);
                return;
            case 85:
                assignSubtype((Presentation) null);
                return;
            case 87:
                setGroup2((GeneralizationGroupPresentation) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 84:
                return getSourcePresentation3() != null;
            case 85:
                return getTargetPresentation3() != null;
            case 86:
                return isInverted();
            case 87:
                // Checks the stored field, so an unresolved proxy group still counts as set.
                return group != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public Object eInvoke(int operationID, EList<?> arguments)
            throws InvocationTargetException {
        switch (operationID) {
            case 72:
                // Operation 72 ignores its arguments and runs refreshGroup.
                refreshGroup();
                return null;
        }
        return super.eInvoke(operationID, arguments);
    }

    /**
     * Static array returned by getServerFeatures; the group reference is listed alongside the
     * relation's source and target and the inherited server and model features.
     */
    private static final EStructuralFeature[] generalizationFeatures = {
            JmodelPackage.ClassRegistry.SERVER_PRESENTATIONS,
            JmodelPackage.ClassRegistry.PRESENTATION_MODEL,
            JmodelPackage.ClassRegistry.RELATION_SOURCE,
            JmodelPackage.ClassRegistry.RELATION_TARGET,
            JmodelPackage.ClassRegistry.GENERALIZATION_PRESENTATION__GROUP};

    @Override
    protected EStructuralFeature[] getServerFeatures() {
        return generalizationFeatures;
    }
}
