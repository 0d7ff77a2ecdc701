/*
 * Presents an association path whose anchor list is derived rather than stored: it is recomputed
 * from the children, keeping those that are association class anchors. Typed and reflective reads
 * under feature 105 both use that filter.
 */
package net.dalvavo.jmodel.impl;

import java.util.ArrayList;
import java.util.List;

import net.dalvavo.jmodel.AssociationClassAnchorPresentation;
import net.dalvavo.jmodel.AssociationPathPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.Presentation;

import org.eclipse.emf.ecore.EClass;

public class AssociationPath extends AssociationPresentationImpl implements AssociationPathPresentation {


    protected AssociationPath() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.ASSOCIATION_PATH;
    }

    @Override
    public List<AssociationClassAnchorPresentation> getAnchorPresentations() {
        return getAnchorPresentations2();
    }

    protected List<AssociationClassAnchorPresentation> getAnchorPresentations2() {
        // Starts empty with capacity 0 and keeps child order; each call returns a new list.
        List<AssociationClassAnchorPresentation> result = new ArrayList<AssociationClassAnchorPresentation>(0);
        for (Presentation presentation : getChildren()) {
            if (presentation instanceof AssociationClassAnchorPresentation) {
                result.add((AssociationClassAnchorPresentation) presentation);
            }
        }
        return result;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 105:
                return getAnchorPresentations2();
            default:
                return super.eGet(featureID, resolve, coreType);
        }
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 105:
                // Set means at least one child is an anchor; a path with no anchor children
                // reports unset.
                return !getAnchorPresentations().isEmpty();
            default:
                return super.eIsSet(featureID);
        }
    }

}
