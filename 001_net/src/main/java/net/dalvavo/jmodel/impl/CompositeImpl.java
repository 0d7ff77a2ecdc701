/*
 * Implements a composite presentation that owns one Bounds object (feature 54) and keeps a two-way
 * reference list of sub presentations (feature 55, whose inverse is feature 46 on each
 * JomtPresentation). The EMF reflective methods route these two feature IDs to the typed
 * accessors, and feature 54 also stands for Shape's feature 6. Every change to the bounds passes
 * through setBoundsValue, which detaches the old value, attaches the new one and sends the
 * notifications as a single chain.
 */
package net.dalvavo.jmodel.impl;

import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.di.Shape;
import net.dalvavo.jmodel.CompositeJomtPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;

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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Composite</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link net.dalvavo.jmodel.impl.CompositeImpl#getShapeBounds <em>Shape Bounds</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.CompositeImpl#getSubPresentations <em>Sub Presentations</em>}</li>
 * </ul>
 * </p>
 */
public class CompositeImpl extends JomtPresentationImpl implements CompositeJomtPresentation {
    /**
     * The cached value of the '{@link #getShapeBounds() <em>Shape Bounds</em>}' containment reference.
     *
     * @see #getShapeBounds()
     * @ordered
     */
    protected Bounds bounds;

    /**
     * The cached value of the '{@link #getSubPresentations() <em>Sub Presentations</em>}' reference list.
     *
     * @see #getSubPresentations()
     * @ordered
     */
    protected EList<JomtPresentation> subPresentations;

    protected CompositeImpl() {
        super();
    }

    @Override
    public boolean isObjectValid(EObject object) {
        return true;
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.COMPOSITE_JOMT_PRESENTATION;
    }

    public Bounds getShapeBounds() {
        return basicGetBounds();
    }

    protected Bounds basicGetBounds() {
        return bounds;
    }

    /**
     * Replaces the field without touching either Bounds object's container link, and appends the
     * SET notification to the chain it is given, or starts a new chain; the caller must dispatch
     * it.
     */
    public NotificationChain basicSetBounds(Bounds newBounds, NotificationChain msgs) {
        Bounds oldBounds = bounds;
        bounds = newBounds;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 54, oldBounds, newBounds);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    public void setBounds(Bounds newBounds) {
        setBoundsValue(newBounds);
    }

    protected void setBoundsValue(Bounds newBounds) {
        // The old bounds are detached and the new ones attached before the field changes, so each
        // Bounds keeps a correct container; the negative offset from EOPPOSITE_FEATURE_BASE is the
        // EMF way of naming a containment without a declared opposite.
        if (newBounds != bounds) {
            NotificationChain msgs = null;
            if (bounds != null) {
                msgs = ((InternalEObject)bounds).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 54, null, msgs);
            }
            if (newBounds != null) {
                msgs = ((InternalEObject)newBounds).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 54, null, msgs);
            }
            msgs = basicSetBounds(newBounds, msgs);
            // All queued notifications are sent at once, after the field and container links are
            // consistent.
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired()) {
            // Setting the same value changes nothing but still sends a SET notification with equal
            // old and new values.
            eNotify(new ENotificationImpl(this, Notification.SET, 54, newBounds, newBounds));
        }
    }

    protected List<JomtPresentation> basicGetSubPresentations() {
        if (subPresentations == null) {
            // Created lazily; the list updates feature 46 on each added or removed presentation so
            // both sides stay in step.
            subPresentations = new EObjectWithInverseEList<JomtPresentation>(JomtPresentation.class, this, 55, 46);
        }
        return subPresentations;
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 55:
                // basicAdd and basicRemove change only this side; the other end has already
                // updated itself and calls in here.
                return ((InternalEList)getSubPresentations()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 54:
                // The contained bounds is being detached from elsewhere, so only the field is
                // cleared, with no second inverse call.
                return basicSetBounds(null, msgs);
            case 55:
                return ((InternalEList)getSubPresentations()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public List<JomtPresentation> getSubPresentations() {
        return basicGetSubPresentations();
    }

    @Override
    public boolean isValid() {
        // A composite is always selectable, so isValid is always true and every notification is
        // passed on with a null feature.
        return isSelectable();
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public void handleNotification(Notifier notifier, Object feature) {
        if (isValid()) {
            super.handleNotification(notifier, null);
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[Composite,");
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 54:
                return basicGetBounds();
            case 55:
                return basicGetSubPresentations();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 54:
                setBoundsValue((Bounds)newValue);
                return;
            case 55:
                basicGetSubPresentations().clear();
                // Replaces the whole list: it is cleared first, and each removal and addition
                // updates the inverse references.
                basicGetSubPresentations().addAll((Collection<? extends JomtPresentation>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 54:
                setBoundsValue((Bounds)null);
                return;
            case 55:
                basicGetSubPresentations().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 54:
                return bounds != null;
            case 55:
                // An empty or never-created list counts as unset.
                return subPresentations != null && !subPresentations.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == Shape.class) {
            switch (derivedFeatureID) {
                // Maps this class's bounds feature to Shape's feature 6 and back in
                // eDerivedStructuralFeatureID; other Shape features have no counterpart here and
                // give -1.
                case 54: return 6;
                default: return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == Shape.class) {
            switch (baseFeatureID) {
                case 6: return 54;
                default: return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    /**
     * The fixed set of features that getClientFeatures reports for this class, ending with the
     * sub-presentations reference.
     */
    private static final EStructuralFeature [] structuralFeatures = {
		JmodelPackage.ClassRegistry.PRIMARY_FEATURE_1,
		JmodelPackage.ClassRegistry.PRIMARY_FEATURE_2,
		JmodelPackage.ClassRegistry.PRIMARY_FEATURE_3,
		JmodelPackage.ClassRegistry.COMPOSITE_JOMT_PRESENTATION__SUB_PRESENTATIONS
    };

	@Override
	protected EStructuralFeature[] getClientFeatures() {
	    return structuralFeatures;
	}

} //CompositeImpl
