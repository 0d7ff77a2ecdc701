/*
 * Draws a UML Transition as a binary relation with one contained label that is placed centred on a
 * computed label position. The label's text comes from TextUtil for the Transition, and it is
 * rebuilt by refreshLabel after reroute when defaultFlag is off, or on request via operation 72.
 * Reflective access covers feature 84 (label visibility, fixed at DEFAULT_FLAG), 85 (the default
 * font from FontUtils) and 86 (the contained label). Notifications are ignored while isValid() is
 * false.
 */
package net.dalvavo.jmodel.impl;

import validation.TextUtil;
import validation.AliasResolver;

import java.awt.Font;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage.ClassRegistry;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.TransitionPresentation;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.Transition;

public class TransitionPresentationImpl extends BinaryRelationPresentationImpl implements TransitionPresentation {

    protected LabelPresentation label;
    /**
     * Returned by isLabelVisible and used by eIsSet as the default for feature 84.
     */
    protected static final boolean DEFAULT_FLAG = false;
    protected static final Font DEFAULT_FONT = null;



    protected TransitionPresentationImpl() {
        super();
    }

	@Override
	public boolean isObjectValid(EObject object) {
		if (object instanceof Transition) {
			boolean ok = super.isObjectValid(object);
			if (ok) {
				return true;
			}
		}
		return false;
	}

    @Override
	protected EClass eStaticClass() {
        return ClassRegistry.TRANSITION_PRESENTATION_CLASS;
    }

    @Override
    public boolean isLabelVisible() {
        return DEFAULT_FLAG;
    }

    @Override
    public Font getFont() {
        return resolveFont();
    }

    private Font resolveFont() {
        return FontUtils.getDefaultFont();
    }

    @Override
    public LabelPresentation getTransitionLabel() {
        LabelPresentation label = basicGetLabel();
        return label;
    }

    protected LabelPresentation basicGetLabel() {
        return label;
    }

    /**
     * Swaps the label field and queues a feature-86 SET notification into msgs, or uses it as the
     * chain when msgs is null. Container bookkeeping is left to setLabelCore.
     */
    public NotificationChain basicSetLabel(LabelPresentation newLabel, NotificationChain msgs) {
        LabelPresentation oldLabel = label;
        label = newLabel;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    86, oldLabel, newLabel);
            if (msgs == null) 
            	msgs = notification; 
            else 
            	msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setTransitionLabel(LabelPresentation newLabel) {
	        setLabelCore(newLabel);
	    }

	    /**
	     * Containment pattern: the old label is detached, the new one attached, and the field set,
	     * with one dispatch of the combined chain. Re-setting the same label emits a SET with
	     * identical old and new values.
	     */
	    protected void setLabelCore(LabelPresentation newLabel) {
	        if (newLabel != label) {
	            NotificationChain msgs = null;
	            if (label != null)
	                msgs = ((InternalEObject) label).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 86, null,
	                                                                msgs);
	            if (newLabel != null)
	                msgs = ((InternalEObject) newLabel).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 86, null,
	                                                                msgs);
	            msgs = basicSetLabel(newLabel, msgs);
	            if (msgs != null)
	                msgs.dispatch();
	        } else if (eNotificationRequired())
	            eNotify(new ENotificationImpl(this, Notification.SET, 86, newLabel, newLabel));
	    }

    @Override
    public void refreshLabel() {

        if (basicGetLabel() == null) {
            setLabelCore(JmodelFactory.FACTORY.createLabelPresentation());
        }

        {
            if (getModelElement() == null) {
                basicGetLabel().setLabel(""); //$NON-NLS-1$
            } else {
                basicGetLabel().setLabel(TextUtil.getText((Transition) getModelElement()));
            }
            basicGetLabel().updateBounds();
        }

        Point2 computed = getLabelPosition();
        if (computed != null) {
            computed.setLocation(computed.x - basicGetLabel().getWidth() / 2.0, computed.y - basicGetLabel().getHeight() / 2.0);
            basicGetLabel().setLocation2(computed);
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {

            case 86:
                return basicSetLabel(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public void handleNotification(Notifier notifier, Object notification) {
		// Notifications are dropped while the presentation is invalid, so the superclass never
		// reacts to them.
		if (!isValid()) {
			return;
		}

        super.handleNotification(notifier, null);
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("[Transition,"); //$NON-NLS-1$
        s.append(super.toString());
        s.append("]"); //$NON-NLS-1$
        return s.toString();
    }

    @Override
    public boolean isSupportedStyleKey(String key) {
        // Adds the two line-style keys to those the superclass supports. key must be non-null.
        if (key.equals("line.type") || key.equals("line.arrow.type")) {
            return true;
        }
        return super.isSupportedStyleKey(key);
    }

	@Override
	public String getName() {
		return AliasResolver.resolveName(getModelElement());
	}

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {

            case 84:
                return isLabelVisible();
            case 85:
                return resolveFont();
            case 86:
                return basicGetLabel();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {

            case 86:
                setLabelCore((LabelPresentation) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {

            case 86:
                setLabelCore((LabelPresentation) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {

            case 84:
                return isLabelVisible() != DEFAULT_FLAG;
            case 85:
                // DEFAULT_FONT is null, so the font feature counts as set whenever getFont returns
                // a font.
                return DEFAULT_FONT == null ? getFont() != null : !DEFAULT_FONT.equals(getFont());
            case 86:
                return label != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            case 72:
                refreshLabel();
                return null;
        }
        return super.eInvoke(operationID, arguments);
    }

	/**
	 * Returns a new, empty, unshared list on each call; getConstraintList hands this list out.
	 */
	public EList<Constraint> createConstraints() {
        return new BasicEList<Constraint>();
    }

    @Override
    public void reroute() {
        super.reroute();

        if (!defaultFlag) {
            refreshLabel();
        }

    }

    @Override
    public GeomRectangle getBounds() {
        GeomRectangle rect = super.getBounds();

        LabelPresentation label = getTransitionLabel();
        if (label != null) {
            if (rect.isEmpty()) {
                rect.setRect(label.getBounds());
            } else {
                rect.add(label.getBounds());
            }
        }

        return rect;
    }
    
	@SuppressWarnings("rawtypes")
	@Override
	public List getConstraintList() {
		return createConstraints();
	}

	@Override
	public boolean isGuardVisible() {
		return isLabelVisible() && getModelElement() instanceof Transition && ((Transition) getModelElement()).getGuard() != null;
	}
}
