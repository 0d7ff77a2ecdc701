/*
 * Holds the single flag of an accept-event-action presentation and maps it both ways: the public
 * signal-on-left accessors and EMF's reflective eGet, eSet, eUnset and eIsSet for feature ID 97
 * all read or write the same signalReverse field, while every other ID goes to the superclass.
 * Insets and resize are delegated to a LabelSizer built with this class's logger. The minimum
 * height and width combine that sizer with the stored width, height and SIGNAL_RECEIPT_OFFSET,
 * with a separate branch for notation type 2 when a stereotype is applied. Changing the flag sends
 * an EMF SET notification only when an adapter is listening.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.AcceptEventActionPresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.AcceptEventAction;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AcceptEventActionPresentationImpl extends ExecutableNodePresentationImpl implements AcceptEventActionPresentation {
    private static final Logger logger4 = LoggerFactory.getLogger(AcceptEventActionPresentationImpl.class);
    /**
     * Source of the label-based sizes and insets below; resize is forwarded to it, so the sizes it
     * reports come from that sizer rather than from fields of this class.
     */
    private LabelSizer labelSizer = new LabelSizer(logger4);
    protected static final boolean DEFAULT_SIGNAL_REVERSE = false;
    /**
     * Backs both the public signal-on-left accessors and reflective feature 97; it starts false,
     * and eIsSet treats false as unset.
     */
    protected boolean signalReverse = DEFAULT_SIGNAL_REVERSE;
    protected AcceptEventActionPresentationImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.ACCEPT_EVENT_ACTION_PRESENTATION;
    }

    @Override
    public boolean isSignalOnLeft() {
        return isSignalReverse();
    }

    protected boolean isSignalReverse() {
        return signalReverse;
    }

    @Override
    public void setSignalOnLeft(boolean newSignalOnLeft) {
        setSignalReverse(newSignalOnLeft);
    }

    protected void setSignalReverse(boolean newSignalReverse) {
        // The old value is captured before the assignment so the SET notification can carry both
        // values; when no adapter listens, no notification object is created.
        boolean oldSignalReverse = signalReverse;
        signalReverse = newSignalReverse;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 97, oldSignalReverse, signalReverse));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 97:
                return isSignalReverse();
        }
        return super.eGet(featureID, resolve, coreType);
    }


    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 97:
                // The unboxing cast throws if newValue is null or not a Boolean.
                setSignalReverse((Boolean) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 97:
                setSignalReverse(DEFAULT_SIGNAL_REVERSE);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 97:
                // Set means different from false, so explicitly storing false cannot be told apart
                // from never setting it.
                return signalReverse != DEFAULT_SIGNAL_REVERSE;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass form, without the flag.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (signalReverse: ");
        result.append(signalReverse);
        result.append(')');
        return result.toString();
    }

    @Override
    protected double getPadding() {
        return SIGNAL_RECEIPT_OFFSET;
    }

    @Override
    public double getMinHeight() {
        // With notation type 2 and a stereotype applied, the height floor comes from
        // getMinimumWidth instead of the width and label formula.
        if (basicGetNotationType() == 2
                && isStereotypeApplied())
            return getMinimumWidth();
        // Otherwise the floor is the larger of the width plus 20 and the label's minimum height,
        // e.g. width 40 and label height 30 give max(60, 30) = 60.
        return Math.max(getWidth2() + 20.0, labelSizer.getMinHeight());
    }

    @Override
    public double getMinWidth() {
        if (basicGetNotationType() == 2
                && isStereotypeApplied())
            return labelSizer.getMinWidth();
        // The width floor is the height plus the signal offset on both sides, e.g. height 30 with
        // an offset of 10 gives 30 + 20 = 50.
        return getHeight2() + SIGNAL_RECEIPT_OFFSET * 2.0;
    }

    @Override
    public void resize() {
        labelSizer.resize();
    }

    @Override
    public boolean isObjectValid(EObject object) {
        // Only AcceptEventAction elements that the inherited check also accepts are valid.
        if (object instanceof AcceptEventAction && super.isObjectValid(object)) {
            return true;
        }
        return false;
    }

    @Override
    public double getTopInset() {
        return labelSizer.getTopInset();
    }

    @Override
    public double getLeftInset() {
        return labelSizer.getLeftInset();
    }

}
