/*
 * Presents a choice pseudostate as a square symbol. Its width and height setters always set both
 * sides to the same value. It accepts only pseudostates of kind CHOICE, and it reads its
 * pseudostate straight from the model element, resolving proxies only in the typed and
 * resolve-true paths.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.ChoicePresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.uml2.uml.Pseudostate;
import org.eclipse.uml2.uml.PseudostateKind;

public class ChoiceNode extends PseudoStatePresentationImpl implements ChoicePresentation {

    protected ChoiceNode() {
        super();
    }

    @Override
    public boolean isObjectValid(EObject element) {
        // Only pseudostates of kind CHOICE qualify, and they must also pass the superclass check.
        if (element instanceof org.eclipse.uml2.uml.Pseudostate
                && ((org.eclipse.uml2.uml.Pseudostate) element).getKind() == PseudostateKind.CHOICE_LITERAL) {
            if (super.isObjectValid(element)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setWidth(double width) {
        // Calls the superclass setters directly, so setting width 30 makes both sides 30 without
        // re-entering these overrides.
        super.setWidth(width);
        super.setHeight(width);
    }

    @Override
    public void setHeight(double height) {
        super.setWidth(height);
        super.setHeight(height);
    }

    @Override
    public double getMinWidth() {
        // The base minimum is 10 on each side, while the getMinWidth9 family below uses 15.
        return 10.0;
    }

    @Override
    public double getMinHeight() {
        return getMinWidth();
    }

    @Override
    public double getMinWidth9() {
        return 15.0;
    }

    @Override
    public double getMinHeight9() {
        return getMinWidth9();
    }

    @Override
    public double getSymbolWidth() {
        return getMinWidth9();
    }

    @Override
    public double getSymbolHeight() {
        return getMinWidth9();
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.CHOICE;
    }

    /**
     * @return the value of the '<em>Pseudostate</em>' reference.
     */
    @Override
    public Pseudostate getPseudostate() {
        return getPseudostateResolved();
    }

    protected Pseudostate getPseudostateResolved() {
        Pseudostate oldPseudostate = getPseudostateRef();
        // Resolves only an unresolved proxy; null and loaded values are returned unchanged.
        return (oldPseudostate != null && oldPseudostate.eIsProxy())
                ? (Pseudostate) eResolveProxy(
                        (InternalEObject) oldPseudostate)
                : oldPseudostate;
    }

    public Pseudostate getPseudostateRef() {
        // Class.cast lets null through but throws ClassCastException for a model element that is
        // not a Pseudostate.
        return (Pseudostate) Pseudostate.class.cast(getModelElement());
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 95:
                if (resolve) return getPseudostateResolved();
                return getPseudostateRef();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 95:
                // Uses the raw reference, so the check does not resolve proxies.
                return getPseudostateRef() != null;
        }
        return super.eIsSet(featureID);
    }

}
