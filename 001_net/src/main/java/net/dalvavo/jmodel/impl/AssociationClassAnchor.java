/*
 * Presents the anchor that ties an association class's classifier presentation to its association
 * presentation, reusing the inherited binary-relation slots: the classifier is stored as the
 * source and the association as the target. Typed getters resolve EMF proxies before returning,
 * while the raw reference readers never resolve. Reflective access maps features 84 and 85 onto
 * the same two slots, so typed and reflective writes always land in the same place. Validation
 * checks that the diagram is known and lists this anchor, then that both ends model the same
 * association class.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.AssociationClassAnchorPresentation;
import net.dalvavo.jmodel.AssociationClassPresentation;
import net.dalvavo.jmodel.AssociationPresentation;
import net.dalvavo.jmodel.ClassifierPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.UMLDiagram;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.uml2.uml.AssociationClass;

public class AssociationClassAnchor extends BinaryRelationPresentationImpl implements AssociationClassAnchorPresentation {

    protected AssociationClassAnchor() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.ASSOCIATION_CLASS_ANCHOR;
    }

    @Override
    public ClassifierPresentation getClassifier() {
        return getResolvedClassifier();
    }

    /**
     * Reads the raw source through getClassifierRef and calls eResolveProxy only when that value
     * is an unresolved proxy; a null or already loaded value is returned as is.
     */
    protected ClassifierPresentation getResolvedClassifier() {
        ClassifierPresentation oldClassifier = getClassifierRef();
        return (oldClassifier != null && oldClassifier.eIsProxy()) ? (ClassifierPresentation) eResolveProxy((InternalEObject) oldClassifier) : oldClassifier;
    }

    @Override
    public void setClassifier(ClassifierPresentation classifier) {
        setClassifierRef(classifier);
    }

    /**
     * Casts the inherited source presentation, so a source that is not a ClassifierPresentation
     * throws ClassCastException here.
     */
    public ClassifierPresentation getClassifierRef() {
        // super's source
        return (ClassifierPresentation) getSourcePresentation();
    }

    /**
     * Classifier and source share one slot, so setting the classifier replaces whatever source was
     * stored before.
     */
    private void setClassifierRef(ClassifierPresentation classifier) {
        // super's source
        setSourcePresentation((JomtPresentation) classifier);
    }

    @Override
    public AssociationPresentation getAssociation() {
        return getResolvedAssociation();
    }

    /**
     * Same proxy handling as getResolvedClassifier, applied to the target slot that holds the
     * association.
     */
    protected AssociationPresentation getResolvedAssociation() {
        AssociationPresentation oldAssociation = getAssociationRef();
        return (oldAssociation != null && oldAssociation.eIsProxy()) ? (AssociationPresentation) eResolveProxy((InternalEObject) oldAssociation) : oldAssociation;
    }

    @Override
    public void setAssociation(AssociationPresentation newAssociation) {
        setAssociationInternal(newAssociation);
    }

    /**
     * Casts the inherited target presentation; a target of another type throws ClassCastException.
     */
    public AssociationPresentation getAssociationRef() {
        // super's target
        return (AssociationPresentation) getTargetPresentation();
    }

    @Override
    public void handleNotification(Notifier notifier, Object feature) {
        // Notifications are handled only while this anchor is valid, and null is passed on in
        // place of the feature argument.
        if (isValid()) {
            super.handleNotification(notifier, null);
        }
    }

    @Override
    public void validate(ProjectModelAccess access) {
        // The diagram check runs before the association class check; each reports on its own and
        // neither stops the other.
        validateDiagram(access);
        validateAssociationClass();
    }

    private void validateDiagram(ProjectModelAccess access) {
        UMLDiagram diagram = getDiagram();
        if (diagram != null) {
            // A diagram unknown to the project access is reported as missing, and one whose
            // presentation list lacks this anchor is reported as a broken inverse; both reports
            // can occur for one diagram, and a null diagram is not checked.
            if (!access.contains(diagram)) {
                reportMissingEntity(this, "diagram");
            }
            if (!diagram.getPresentations().contains(this)) {
                reportNotInverse(this, "diagram");
            }
        }
    }

    /**
     * Validates that the classifier presentation and both ends refer to the same UAssociationClass.
     */
    private void validateAssociationClass() {
        ClassifierPresentation classifier = getClassifier();
        // A null classifier fails instanceof too, so anchors without an association class
        // presentation are skipped entirely.
        if (!(classifier instanceof AssociationClassPresentation)) {
            return;
        }
        Presentation target = getTargetPresentation();
        Presentation source = getSourcePresentation();
        if (target == null) {
            reportNull(this, "targetPresentation");
        } else {
            EObject targetModel = target.getModelElement();
            EObject sourceModel = source.getModelElement();
            AssociationClass associationClass = (AssociationClass) ((AssociationClassPresentation) classifier).getModelElement();
            // Compares by identity: if the classifier, source and target all model the same
            // association class AC, nothing is reported; a target modelling any other element
            // gives one UAssociationClass report.
            if ((associationClass != targetModel) || (associationClass != sourceModel)) {
                reportNotInverse(this, "UAssociationClass");
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("[AssociationClassAnchor,");
        buf.append(super.toString());
        buf.append("]");
        return buf.toString();
    }

    protected void setAssociationInternal(AssociationPresentation newAssociation) {
        // super's target
        setTargetPresentation(newAssociation);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Feature 84 is the classifier, meaning the source, and 85 is the association, meaning the
        // target; resolve decides whether a proxy is loaded first.
        switch (featureID) {
            case 84:
                if (resolve) return getResolvedClassifier();
                return getClassifierRef();
            case 85:
                if (resolve) return getResolvedAssociation();
                return getAssociationRef();
            default:
                return super.eGet(featureID, resolve, coreType);
        }
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 84:
                // Uses the same setters as the typed API, so a reflective write also replaces the
                // inherited source or target.
                setClassifierRef((ClassifierPresentation) newValue);
                return;
            case 85:
                setAssociationInternal((AssociationPresentation) newValue);
                return;
            default:
                super.eSet(featureID, newValue);
                return;
        }
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 84:
                // Unsetting stores null in the shared slot, which also clears the inherited source
                // or target.
                setClassifierRef((ClassifierPresentation) null);
                return;
            case 85:
                setAssociationInternal((AssociationPresentation) null);
                return;
            default:
                super.eUnset(featureID);
                return;
        }
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 84:
                // Checks the raw reference, so asking whether the feature is set never triggers
                // proxy resolution.
                return getClassifierRef() != null;
            case 85:
                return getAssociationRef() != null;
            default:
                return super.eIsSet(featureID);
        }
    }

}
