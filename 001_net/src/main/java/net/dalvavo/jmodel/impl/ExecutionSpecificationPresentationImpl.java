/*
 * Implements the EMF model object for an execution specification presentation. It keeps a
 * many-to-many list of lifeline presentations under feature ID 101, whose opposite end is also
 * feature 101. Reflective get, set, unset and isSet calls route 101 to that list. The ID-mapping
 * methods translate feature and operation numbers to and from InteractionFragmentPresentation.
 * Validation is delegated to static validator classes, called directly or through eInvoke, and
 * findLabel prefers the first lifeline.
 */
package net.dalvavo.jmodel.impl;

import validation.ExecutionSpecificationValidator;
import validation.InteractionFragmentValidator;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.dalvavo.jmodel.ExecutionSpecificationPresentation;
import net.dalvavo.jmodel.InteractionFragmentPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.LifelinePresentation;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class ExecutionSpecificationPresentationImpl
        extends SequenceMessageEndImpl
        implements ExecutionSpecificationPresentation {

    /**
     * Covered lifelines, null until getLifelines2 first runs. eIsSet reads the field directly, so
     * an untouched object stays unset without allocating the list.
     */
    protected EList<LifelinePresentation> lifelines;

    protected ExecutionSpecificationPresentationImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.Literals.EXECUTION_SPECIFICATION_PRESENTATION;
    }

    @Override
    public List<LifelinePresentation> getLifelines() {
        return getLifelines2();
    }

    /**
     * A ManyInverse list: adding a lifeline here also adds this object to that lifeline's feature
     * 101 list, and removing it removes this object there, so both sides stay in step.
     */
    protected List<LifelinePresentation> getLifelines2() {
        if (lifelines == null) {
            lifelines = new EObjectWithInverseEList.ManyInverse<LifelinePresentation>(LifelinePresentation.class,
                    this,
                    101,
                    101);
        }
        return lifelines;
    }

    /**
     * Passes this object, the diagnostic chain and the context map unchanged to
     * ExecutionSpecificationValidator and returns its boolean.
     */
    @Override
    public boolean validateExecution(DiagnosticChain diagnostics,
            Map<Object, Object> context) {
        return ExecutionSpecificationValidator.validateCoveredLifelines(this,
                diagnostics,
                context);
    }

    /**
     * Same pattern through InteractionFragmentValidator; eInvoke reaches it as operation 83.
     */
    @Override
    public boolean validateFragment(DiagnosticChain diagnostics,
            Map<Object, Object> context) {
        return InteractionFragmentValidator.validateCoveredLifelinesConsistency(this,
                diagnostics,
                context);
    }

    /**
     * Reached when a lifeline adds this object from its own side. basicAdd stores the lifeline
     * without calling back into it, which would loop.
     */
    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd,
            int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 101:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getLifelines())
                    .basicAdd(otherEnd, msgs);
        default:
            return super.eInverseAdd(otherEnd, featureID, msgs);
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd,
            int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 101:
            return ((InternalEList<?>) getLifelines())
                    .basicRemove(otherEnd, msgs);
        default:
            return super.eInverseRemove(otherEnd, featureID, msgs);
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 101:
            return getLifelines2();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Clearing before addAll removes this object from every old lifeline's list first. newValue
     * must be a Collection, or the cast fails.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 101:
            getLifelines2().clear();
            getLifelines2()
                    .addAll((Collection<? extends LifelinePresentation>) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 101:
            getLifelines2().clear();
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 101:
            return lifelines != null && !lifelines.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * Feature 101 here corresponds to 67 in InteractionFragmentPresentation, and other IDs map to
     * -1. This must stay consistent with eDerivedStructuralFeatureID below.
     */
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID,
            Class<?> baseClass) {
        if (baseClass == InteractionFragmentPresentation.class) {
            switch (derivedFeatureID) {
            case 101:
                return 67;
            default:
                return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID,
            Class<?> baseClass) {
        if (baseClass == InteractionFragmentPresentation.class) {
            switch (baseFeatureID) {
            case 67:
                return 101;
            default:
                return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    /**
     * Operation 63 of InteractionFragmentPresentation maps to 83, which eInvoke dispatches to
     * validateFragment.
     */
    @Override
    public int eDerivedOperationID(int operationID, Class<?> baseClass) {
        if (baseClass == InteractionFragmentPresentation.class) {
            switch (operationID) {
            case 63:
                return 83;
            default:
                return -1;
            }
        }
        return super.eDerivedOperationID(operationID, baseClass);
    }

    /**
     * Arguments are positional: index 0 is the DiagnosticChain and index 1 is the context map. The
     * boolean result is returned boxed.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object eInvoke(int operationID, EList<?> arguments)
            throws InvocationTargetException {
        switch (operationID) {
        case 83:
            return validateFragment((DiagnosticChain) arguments.get(0),
                    (Map<Object, Object>) arguments.get(1));
        case 84:
            return validateExecution((DiagnosticChain) arguments.get(0),
                    (Map<Object, Object>) arguments.get(1));
        }
        return super.eInvoke(operationID, arguments);
    }

    /**
     * With at least one lifeline, the first in list order is returned, and it must also be a
     * LabelPresentation for the cast to succeed. An empty list falls back to the superclass
     * lookup.
     */
    @Override
    public LabelPresentation findLabel() {

        if (!getLifelines().isEmpty()) {
            return (LabelPresentation) getLifelines().get(0);
        }
        return super.findLabel();
    }

} // ExecutionSpecificationPresentationImpl
