/*
 * Draws a UML shallow-history pseudostate as a small square diagram symbol. It accepts only
 * pseudostates of the shallow-history kind, and reads its model element back through a raw or
 * proxy-resolving accessor. It serves that element as reflective feature 95. Width and height are
 * always set together, so the symbol stays square with a 20-unit default and a 10-unit minimum.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.ShallowHistoryPresentation;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.uml2.uml.Pseudostate;
import org.eclipse.uml2.uml.PseudostateKind;

public class ShallowHistoryPresentationImpl extends PseudoStatePresentationImpl implements ShallowHistoryPresentation {
    protected ShallowHistoryPresentationImpl() {
        super();
    }

    @Override
    public boolean isObjectValid(EObject obj) {
        // The type test comes first so the cast below cannot fail, then the kind must be shallow
        // history, and only then do the superclass checks run.
        if (!(obj instanceof Pseudostate)) {
            return false;
        }
        if (((Pseudostate) obj).getKind() != PseudostateKind.SHALLOW_HISTORY_LITERAL) {
            return false;
        }

        if (!super.isObjectValid(obj)) {
            return false;
        }
        return true;
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.shallowHistoryClass;
    }

    @Override
    public Pseudostate getShallowHistory() {
        return (Pseudostate) getResolvedPseudostate();
    }

    /**
     * EMF's eResolveProxy gives back the loaded object, or the proxy itself if it cannot be
     * resolved, so callers may still get a proxy.
     */
    protected Pseudostate getResolvedPseudostate() {
        Pseudostate shallowHistory = getRawPseudostate();

        if (shallowHistory != null && shallowHistory.eIsProxy()) {
            return (Pseudostate) eResolveProxy((InternalEObject) shallowHistory);
        }
        return shallowHistory;
    }

    public Pseudostate getRawPseudostate() {
        // Class.cast lets a null model element through as null but throws ClassCastException for
        // an element that is not a Pseudostate.
        return Pseudostate.class.cast(this.getModelElement());
    }

    @Override
    public void setWidth(double width) {
        // Both sides take the one value, so setWidth(30) gives a 30 by 30 symbol; setHeight below
        // mirrors this.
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
        return 10;
    }

    @Override
    public double getMinHeight() {
        return getMinWidth();
    }

    @Override
    public double getDefaultWidth() {
        return 20;
    }

    @Override
    public double getDefaultHeight() {
        return getDefaultWidth();
    }

    /**
     * The symbol size follows the default width, so both symbol dimensions are 20 unless
     * getDefaultWidth is overridden.
     */
    @Override
    public double getSymbolWidth() {
        return getDefaultWidth();
    }

    @Override
    public double getSymbolHeight() {
        return getDefaultWidth();
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 95:
                // The resolve flag chooses between proxy resolution and the raw model element, as
                // generated EMF getters do.
                if (resolve) {
                    return getResolvedPseudostate();
                }
                return getRawPseudostate();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 95:
                return getRawPseudostate() != null;
        }
        return super.eIsSet(featureID);
    }
}
