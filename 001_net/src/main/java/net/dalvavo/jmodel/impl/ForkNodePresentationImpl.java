package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.ForkNodePresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.SwimlaneIndependable;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Fork Node Presentation</b></em>'. <p> The following features are implemented: </p> <ul>
 * <li>{@link net.dalvavo.jmodel.impl.ForkNodePresentationImpl#getSwimlaneIndependent <em>Swimlane Independent</em>}</li>
 * </ul>
 */
public class ForkNodePresentationImpl extends ControlNodePresentationImpl implements ForkNodePresentation {
    /**
     * The default value of the '{@link #getSwimlaneIndependent() <em>Swimlane Independent</em>}' attribute.
     * @see #getSwimlaneIndependent()
     */
    protected static final boolean SWIMLANE_INDEPENDENT_DEFAULT = false;

    /**
     * The cached value of the '{@link #getSwimlaneIndependent() <em>Swimlane Independent</em>}' attribute.
     * @see #getSwimlaneIndependent()
     */
    protected boolean swimlaneIndependent = SWIMLANE_INDEPENDENT_DEFAULT;

    /**
     * Protected, so instances are not created with new from outside this package or its
     * subclasses.
     */
    protected ForkNodePresentationImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.forkNodeEClass;
    }

    @Override
    public boolean isSwimlaneIndependent() {
        return getSwimlaneIndependent();
    }

    protected boolean getSwimlaneIndependent() {
        return swimlaneIndependent;
    }

    @Override
    public void setSwimlaneIndependent(boolean newSwimlaneIndependent) {
        updateSwimlaneIndependent(newSwimlaneIndependent);
    }

    protected void updateSwimlaneIndependent(boolean newSwimlaneIndependent) {
        boolean oldSwimlaneIndependent = swimlaneIndependent;
        swimlaneIndependent = newSwimlaneIndependent;
        if (eNotificationRequired()) {
            // Fires even when the value did not change. 94 is this class's ID for swimlane
            // independence and must match every switch below and the mapping to
            // SwimlaneIndependable.
            eNotify(new ENotificationImpl(this, Notification.SET, 94, oldSwimlaneIndependent, swimlaneIndependent));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 94:
                return getSwimlaneIndependent();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 94:
                // A null value throws NullPointerException on unboxing, and a non-Boolean value
                // throws ClassCastException.
                updateSwimlaneIndependent((Boolean) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 94:
                // Unsetting restores false through the setter, so listeners are notified as for an
                // ordinary set.
                updateSwimlaneIndependent(SWIMLANE_INDEPENDENT_DEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 94:
                // Because the default is false, this reports the feature as set only while it
                // holds true.
                return swimlaneIndependent != SWIMLANE_INDEPENDENT_DEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /**
     * Maps this class's swimlane-independent feature ID to the one of {@link SwimlaneIndependable}.
     */
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == SwimlaneIndependable.class) {
            switch (derivedFeatureID) {
                case 94:
                    // Only ID 94 belongs to SwimlaneIndependable, where it is feature 0. Keep this
                    // the inverse of eDerivedStructuralFeatureID.
                    return 0;
                default:
                    // -1 marks a derived ID that is not a feature of SwimlaneIndependable.
                    return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    /**
     * Maps the swimlane-independent feature ID of {@link SwimlaneIndependable} to this class's one.
     */
    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == SwimlaneIndependable.class) {
            switch (baseFeatureID) {
                case 0:
                    // Inverse of eBaseStructuralFeatureID: feature 0 of SwimlaneIndependable is
                    // this class's 94.
                    return 94;
                default:
                    return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public String toString() {
        // A proxy prints only the inherited form, without the cached attribute.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (swimlaneIndependent: ");
        result.append(swimlaneIndependent);
        result.append(')');
        return result.toString();
    }

    /**
     * modify default values when object is created
     * @see net.dalvavo.jmodel.impl.ControlNodePresentationImpl#initialize()
     */
    @Override
    public void initialize() {
        // do nothing
    }

    /**
     * Returns standard width for symbol
     */
    @Override
    public double getSymbolWidth() {
        // The symbol is a thin bar, 50 wide and 5 high, and the preferred size is the same 50 x 5.
        return 50.0;
    }

    /**
     * Returns standard height for symbol
     */
    @Override
    public double getSymbolHeight() {
        return 5.0;
    }

    /**
     * return minimum width
     * @see net.dalvavo.jmodel.ForkNodePresentation#getMinWidth()
     */
    @Override
    public double getMinWidth() {
        // The width can shrink to 5, so the smallest shape is a 5 x 5 square.
        return 5.0;
    }

    /**
     * return minimum height
     * @see net.dalvavo.jmodel.ForkNodePresentation#getMinHeight()
     */
    @Override
    public double getMinHeight() {
        return 5.0;
    }

    /**
     * return preferred width
     * @see net.dalvavo.jmodel.ForkNodePresentation#getPreferredWidth()
     */
    @Override
    public double getPreferredWidth() {
        return 50.0;
    }

    /**
     * return preferred height
     * @see net.dalvavo.jmodel.ForkNodePresentation#getPreferredHeight()
     */
    @Override
    public double getPreferredHeight() {
        return 5.0;
    }

} //ForkNodePresentationImpl
