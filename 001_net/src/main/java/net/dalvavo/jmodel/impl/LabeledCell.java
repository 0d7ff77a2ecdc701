/*
 * Holds a cell presentation made of a text label and a bounds object that this cell owns under
 * feature 54. Assigning the bounds detaches the old value and attaches the new one through EMF
 * inverse calls, then sends one combined notification chain. The label is a plain attribute under
 * feature 55, defaulting to the empty string. Feature 54 is also exposed to code that addresses it
 * as Shape feature 6, and isSameAs compares labels before deferring to the superclass.
 */
package net.dalvavo.jmodel.impl;

import validation.ClassifierUtil;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.di.Shape;
import net.dalvavo.jmodel.CellPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.Presentation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Labeled Cell</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link #getShapeBounds <em>Bounds</em>}</li>
 * <li>{@link #getLabel <em>Label</em>}</li>
 * </ul>
 * </p>
 */
public class LabeledCell extends JomtPresentationImpl implements CellPresentation {
    /**
     * The cached value of the '{@link #getShapeBounds() <em>Bounds</em>}' reference.
     *
     * @see #getShapeBounds()
     */
    protected Bounds bounds;

    /**
     * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
     *
     * @see #getLabel()
     */
    protected static final String DEFAULT_LABEL = "";

    /**
     * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
     *
     * @see #getLabel()
     */
    protected String label = DEFAULT_LABEL;

    protected LabeledCell() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.LABELED_CELL;
    }

    /**
     * @return the value of the '<em>Bounds</em>' reference.
     * @see #setBounds(Bounds)
     */
    public Bounds getShapeBounds() {
        return getBoundsField();
    }

    protected Bounds getBoundsField() {
        return bounds;
    }

    /**
     * Assigns the field without any inverse bookkeeping and folds its SET notification into msgs;
     * the caller must dispatch the returned chain.
     */
    public NotificationChain basicSetBounds(Bounds newBounds,
            NotificationChain msgs) {
        Bounds oldBounds = bounds;
        bounds = newBounds;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET, 54, oldBounds,
                    newBounds);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * @param newBounds
     *            the new value of the '<em>Bounds</em>' reference.
     * @see #getShapeBounds()
     */
    public void setBounds(Bounds newBounds) {
        updateBounds(newBounds);
    }

    protected void updateBounds(Bounds newBounds) {
        // Reassigning the same bounds skips the inverse calls but still sends a SET with identical
        // old and new values when a listener needs it.
        if (newBounds != bounds) {
            NotificationChain msgs = null;
            // -55 is EMF's EOPPOSITE_FEATURE_BASE (-1) minus feature 54, the form used for a
            // reference without an opposite, so the old bounds is detached and the new one
            // attached as owned objects.
            if (bounds != null)
                msgs = ((InternalEObject) bounds).eInverseRemove(this,
                        -55, null, msgs);
            if (newBounds != null)
                msgs = ((InternalEObject) newBounds).eInverseAdd(this,
                        -55, null, msgs);
            // The field changes only after both inverse calls, and every collected notification
            // goes out in a single dispatch.
            msgs = basicSetBounds(newBounds, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    54, newBounds, newBounds));
    }

    /**
     * @return the value of the '<em>Label</em>' attribute.
     * @see #setLabel(String)
     */
    @Override
    public String getLabel() {
        return getLabelValue();
    }

    protected String getLabelValue() {
        return label;
    }

    /**
     * @param value
     *            the new value of the '<em>Label</em>' attribute.
     * @see #getLabel()
     */
    @Override
    public void setLabel(String value) {
        setLabelValue(value);
    }

    @Override
    public boolean isSameAs(Presentation presentation) {
        if (!(presentation instanceof LabeledCell)) {
            return false;
        }
        LabeledCell labeledCellPresentation = (LabeledCell) presentation;
        // Labels must be equal or both null; only then is the superclass comparison consulted.
        if (!ClassifierUtil.equalOrBothNull(getLabelValue(),
                labeledCellPresentation.getLabelValue())) {
            return false;
        }
        return super.isSameAs(labeledCellPresentation);
    }

    protected void setLabelValue(String newLabel) {
        String oldLabel = label;
        // Notifies under feature 55 with the old and new labels whenever a listener needs it, even
        // if they are equal.
        label = newLabel;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    55, oldLabel, label));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
            // Reached when the bounds object is detached from its other end; the field is cleared
            // without another inverse call, which would otherwise loop back.
            case 54:
                return basicSetBounds(null, msgs);
            default:
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 54:
                return getBoundsField();
            case 55:
                return getLabelValue();
            default:
                return super.eGet(featureID, resolve, coreType);
        }
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 54:
                updateBounds((Bounds) newValue);
                return;
            case 55:
                setLabelValue((String) newValue);
                return;
            default:
                super.eSet(featureID, newValue);
                return;
        }
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 54:
                // Unsetting goes through updateBounds, so the old bounds is detached properly
                // rather than only dropped.
                updateBounds((Bounds) null);
                return;
            case 55:
                setLabelValue(DEFAULT_LABEL);
                return;
            default:
                super.eUnset(featureID);
                return;
        }
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 54:
                return bounds != null;
            case 55:
                // DEFAULT_LABEL is "", so equals is used; a null label counts as set and an empty
                // one as unset.
                return DEFAULT_LABEL == null ? label != null
                        : !DEFAULT_LABEL.equals(label);
            default:
                return super.eIsSet(featureID);
        }
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        // Maps this cell's feature 54 to Shape's feature 6 and back; any other Shape feature gives
        // -1.
        if (baseClass == Shape.class) {
            switch (derivedFeatureID) {
                case 54:
                    return 6;
                default:
                    return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == Shape.class) {
            switch (baseFeatureID) {
                case 6:
                    return 54;
                default:
                    return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass text, without the label.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (label: ");
        result.append(label);
        result.append(')');
        return result.toString();
    }

}
