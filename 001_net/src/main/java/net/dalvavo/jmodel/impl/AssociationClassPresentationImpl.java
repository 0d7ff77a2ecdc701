/*
 * Presents an association class as a classifier that also keeps a list of 2D points and exposes
 * the anchors among its children. The points list is created lazily and is owned by this object
 * under feature 153, so edits to it send EMF notifications. Anchors are not stored at all: each
 * query filters getChildren for AssociationClassAnchorPresentation and builds a new list.
 * Reflective access routes feature 153 to the points and 154 to the collected anchors.
 */
package net.dalvavo.jmodel.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.AssociationClassAnchorPresentation;
import net.dalvavo.jmodel.AssociationClassPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.Presentation;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

public class AssociationClassPresentationImpl extends ClassifierPresentationImpl implements AssociationClassPresentation {

    /**
     * Stays null until getPointsList first runs, which lets eIsSet treat a list that was never
     * used as unset without creating it.
     */
    protected EList<Point2> points;

    protected AssociationClassPresentationImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.ASSOCIATION_CLASS;
    }

    protected List<Point2> getPointsList() {
        if (points == null) {
            // A unique data-type list owned by this object under feature 153: an element equal to
            // one already present is not added again, and changes notify this object.
            points = new EDataTypeUniqueEList<Point2>(Point2.class, this, 153);
        }
        return points;
    }

    protected List<Presentation> collectAnchorPresentations() {
        // Builds a new list on every call, walking getChildren in order; adding to or removing
        // from the result leaves the children themselves unchanged.
        List<Presentation> anchorPresentations = new ArrayList<Presentation>(0);
        for (Presentation presentation : getChildren()) {
            if (presentation instanceof AssociationClassAnchorPresentation) {
                anchorPresentations.add(presentation);
            }
        }
        return anchorPresentations;
    }

    public void setPoints(List<Point2> points) {
        // Clears before adding, so the stored order follows the argument and a point repeated in
        // it is kept only once.
        getPoints().clear();
        getPoints().addAll(points);
    }

    @Override
    public List<Point2> getPoints() {
        return getPointsList();
    }

    @Override
    public void handleNotification(Notifier notifier, Object feature) {
        // Notifications are handled only while valid, passing null in place of the feature.
        if (isValid()) {
            super.handleNotification(notifier, null);
        }
    }

    @Override
    public List<Presentation> getChildPresentations2() {
        return collectAnchorPresentations();
    }

    @Override
    public List<AssociationClassAnchorPresentation> getAnchorPresentations() {
        // Each cast succeeds because collectAnchorPresentations keeps only
        // AssociationClassAnchorPresentation instances.
        List<AssociationClassAnchorPresentation> anchors = new ArrayList<AssociationClassAnchorPresentation>();
        for (Presentation presentation : collectAnchorPresentations()) {
            anchors.add((AssociationClassAnchorPresentation) presentation);
        }
        return anchors;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 153:
                // Feature 153 returns the live points list, and feature 154 returns a newly
                // collected list of anchor children.
                return getPointsList();
            case 154:
                return collectAnchorPresentations();
            default:
                return super.eGet(featureID, resolve, coreType);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 153:
                getPointsList().clear();
                getPointsList().addAll((Collection<? extends Point2>) newValue);
                return;
            case 154:
                collectAnchorPresentations().clear();
                collectAnchorPresentations().addAll((Collection<? extends AssociationClassAnchorPresentation>) newValue);
                return;
            default:
                super.eSet(featureID, newValue);
                return;
        }
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 153:
                getPointsList().clear();
                return;
            case 154:
                collectAnchorPresentations().clear();
                return;
            default:
                super.eUnset(featureID);
                return;
        }
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 153:
                // Reads the field rather than getPointsList so the check never creates the list;
                // an empty list counts as unset.
                return points != null && !points.isEmpty();
            case 154:
                // True as soon as one child is an association class anchor.
                return !getChildPresentations2().isEmpty();
            default:
                return super.eIsSet(featureID);
        }
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass text, since its points have not been loaded.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (points: ");
        result.append(points);
        result.append(')');
        return result.toString();
    }

}
