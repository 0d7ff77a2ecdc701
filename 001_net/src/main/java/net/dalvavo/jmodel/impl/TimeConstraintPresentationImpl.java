/*
 * Keeps a time-constraint mark drawn beside the end of a sequence message in step with that
 * message. When notified, updateMessagePoints rebuilds a two-point stub from the message's target
 * anchor, and updateLabel then places a braced label at the far end of that stub. bounds and
 * labelPresentation are held as contained children, while messagePresentation is a two-way link
 * with opposite feature 104 on SequenceMessagePresentation. The eGet/eSet/eUnset/eIsSet switches
 * route feature IDs 54 (bounds), 55 (message), 56 (label) and 57 (points) to these fields and
 * accessors, and eInvoke routes operation 58 to validate.
 */
package net.dalvavo.jmodel.impl;

import validation.TimeConstraintValidator;
import validation.LabelProvider;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.di.Shape;
import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage.ClassRegistry;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.SequenceMessagePresentation;
import net.dalvavo.jmodel.TimeConstraintPresentation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.TimeConstraint;

public class TimeConstraintPresentationImpl extends JomtPresentationImpl implements TimeConstraintPresentation {

    /**
     * Contained bounds child, feature 54, which eBaseStructuralFeatureID maps onto feature 6 of
     * Shape.
     */
    protected Bounds bounds;
    /**
     * Non-contained two-way link, feature 55, kept consistent with feature 104 on the message side
     * by setMessagePresentationCore and eInverseAdd.
     */
    protected SequenceMessagePresentation messagePresentation;
    /**
     * Contained label child, feature 56, created lazily by updateLabel when it is first needed.
     */
    protected LabelPresentation labelPresentation;


    protected TimeConstraintPresentationImpl() {
        super();

    }


    @Override
	protected EClass eStaticClass() {
        return ClassRegistry.TIME_CONSTRAINT_PRESENTATION_CLASS;
    }




    /**
     * Reads the field directly; no proxy resolution happens here or in basicGetBounds.
     */
    public Bounds getShapeBounds() {
        Bounds bounds = basicGetBounds();


        return bounds;
    }


    
	protected Bounds basicGetBounds() {
		return bounds;
	}

	
	/**
	 * Swaps the field and, if anyone is listening, queues a SET notification carrying old and new
	 * values into msgs, creating the chain when msgs is null. It performs no inverse bookkeeping,
	 * so only setBoundsCore and eInverseRemove should call it.
	 */
	public NotificationChain basicSetBounds(Bounds newBounds, NotificationChain msgs) {
        Bounds oldBounds = bounds;
        bounds = newBounds;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 54,
                                                                   oldBounds, newBounds);
            if (msgs == null) 
            	msgs = notification; 
            else 
            	msgs.add(notification);
        }
        return msgs;
    }

	    public void setBounds(Bounds newBounds) {
	        setBoundsCore(newBounds);
	    }

        protected void setBoundsCore(Bounds newBounds) {
		// EMF containment convention: the old child is detached from this container and the new
		// one attached, with each step adding its notifications to one chain. The chain is
		// dispatched once after the field changes, so listeners never see a half-updated state.
		if (newBounds != bounds) {
		    NotificationChain notificationChain = null;
		    if (bounds != null) {
		        notificationChain = ((InternalEObject) bounds).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
		                - 54, null, notificationChain);
		    }
		    if (newBounds != null) {
		        notificationChain = ((InternalEObject) newBounds).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
		                - 54, null, notificationChain);
		    }
		    notificationChain = basicSetBounds(newBounds, notificationChain);
		    if (notificationChain != null)
		        notificationChain.dispatch();
		} else if (eNotificationRequired()) {
		    eNotify(new ENotificationImpl(this, Notification.SET, 54, newBounds, newBounds));
		}
	    }

	    protected LabelPresentation basicGetLabelPresentation() {
	        return labelPresentation;
	    }

	    /**
	     * Same pattern as basicSetBounds but for feature 56; it changes the field only and leaves
	     * the child's container link to setLabelPresentationCore.
	     */
	    public NotificationChain basicSetLabelPresentation(LabelPresentation newLabel, NotificationChain msgs) {
	        LabelPresentation oldLabel = labelPresentation;
	        labelPresentation = newLabel;
	        if (eNotificationRequired()) {
	            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
	                    56,
	                                                                   oldLabel, newLabel);
	            if (msgs == null) 
	            	msgs = notification; 
	            else 
	            	msgs.add(notification);
	        }
	        return msgs;
	    }

	    /**
	     * Mirrors setBoundsCore for the contained label: detach the old label, attach the new one,
	     * store it, and then dispatch the collected chain once.
	     */
	    protected void setLabelPresentationCore(LabelPresentation newLabel) {
	        if (newLabel != labelPresentation) {
	            NotificationChain notificationChain = null;
	            if (labelPresentation != null) {
	                notificationChain = ((InternalEObject) labelPresentation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
	                        - 56, null, notificationChain);
	            }
	            if (newLabel != null) {
	                notificationChain = ((InternalEObject) newLabel).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
	                        - 56, null, notificationChain);
	            }
	            notificationChain = basicSetLabelPresentation(newLabel, notificationChain);
	            if (notificationChain != null)
	                notificationChain.dispatch();
	        } else if (eNotificationRequired()) {
	            eNotify(new ENotificationImpl(this, Notification.SET, 56, newLabel,
	                                          newLabel));
	        }
	    }

	/**
	 * Two-point polyline for the stub, feature 57; it stays null until ensurePoints is first
	 * called.
	 */
	protected EList<Point2> points;
    
    
    @Override
    public List<Point2> getPoints() {
        return ensurePoints();
    }

    @SuppressWarnings("unchecked")
    protected List<Point2> ensurePoints() {
        if (points == null) {
            points = new EDataTypeEList<Point2>(Point2.class, this, 57);
        }
        return points;
    }

    @Override
    public boolean validate(DiagnosticChain diagnostics, Map<Object, Object> context) {
        return TimeConstraintValidator.validate(this, diagnostics, context);
    }
    

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {

            case 55:
                if (messagePresentation != null) {
                    msgs = ((InternalEObject) messagePresentation).eInverseRemove(this,
                                                                                  104,
                                                                                  SequenceMessagePresentation.class, msgs);
                }
                return basicSetMessagePresentation((SequenceMessagePresentation) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public void handleNotification(Notifier notifier, Object notification) {

        updateMessagePoints();
        updateLabel();

        super.handleNotification(notifier, null);
    }
    
    /**
     * Builds a horizontal stub 30 units long from the message's target anchor, pointing away from
     * the source. For example, with the target at (100,50) and the source x at 20 the stub is
     * (100,50)→(130,50). With the source x at 200 it is (100,50)→(70,50). Without a message the
     * existing points are left untouched.
     */
    private void updateMessagePoints() {
        SequenceMessagePresentation m = getMessagePresentation();

        if (m != null) {
            Point2 src = m.getTargetAnchorPoint();

            double width = 30d;
            double x = src.getX() + (isSourceLeftOfTarget() ? width : 0d - width);

            ensurePoints().clear();
            ensurePoints().add(src);
            ensurePoints().add(new Point2(x, src.getY()));
        }
    }

    
    /**
     * Compares the x coordinates of the message's two anchors. Equal x counts as right-to-left,
     * and with no message it answers true, so the stub and label default to the right-hand side.
     */
    private boolean isSourceLeftOfTarget() {
        SequenceMessagePresentation m = getMessagePresentation();
        if (m != null) {
            Point2 source = m.getSourceAnchorPoint();
            Point2 target = m.getTargetAnchorPoint();
            return source.getX() < target.getX();
        }
        return true;
    }
    
    @Override
    public SequenceMessagePresentation getMessagePresentation() {
        SequenceMessagePresentation messagePresentation = basicGetMessagePresentation();


        return messagePresentation;
    }

    protected SequenceMessagePresentation basicGetMessagePresentation() {
        return messagePresentation;
    }

    public NotificationChain basicSetMessagePresentation(SequenceMessagePresentation newMessagePresentation, NotificationChain msgs) {
        SequenceMessagePresentation oldMessagePresentation = messagePresentation;
        messagePresentation = newMessagePresentation;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    55, oldMessagePresentation, newMessagePresentation);
            if (msgs == null) 
            	msgs = notification; 
            else 
            	msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setMessagePresentation(SequenceMessagePresentation newMessagePresentation) {
	        setMessagePresentationCore(newMessagePresentation);
    }

	    /**
	     * Keeps both ends of the link in step: the old message drops its feature-104 reference,
	     * the new one gains it, and then the local field changes. All resulting notifications go
	     * out in one dispatch.
	     */
	    protected void setMessagePresentationCore(SequenceMessagePresentation newMessagePresentation) {
	        if (newMessagePresentation != messagePresentation) {
	            NotificationChain msgs = null;
	            if (messagePresentation != null)
	                msgs = ((InternalEObject) messagePresentation).eInverseRemove(this,
	                                                                              104,
	                                                                              SequenceMessagePresentation.class, msgs);
	            if (newMessagePresentation != null)
	                msgs = ((InternalEObject) newMessagePresentation).eInverseAdd(this,
	                                                                              104,
	                                                                              SequenceMessagePresentation.class, msgs);
	            msgs = basicSetMessagePresentation(newMessagePresentation, msgs);
	            if (msgs != null)
	                msgs.dispatch();
	        } else if (eNotificationRequired())
	            eNotify(new ENotificationImpl(this, Notification.SET, 55,
	                                          newMessagePresentation, newMessagePresentation));
	    }

	@Override
    public void translateLocation(Box displacement) {
        super.translateLocation(displacement);
        updateLabel();
    }


    @Override
    public LabelPresentation getLabelPresentation() {
        LabelPresentation labelPresentation = basicGetLabelPresentation();


        return labelPresentation;
    }


    @Override
    public void setLabelPresentation(LabelPresentation newLabelPresentation) {
        setLabelPresentationCore(newLabelPresentation);
    }

    /**
     * Creates the label on first use through the factory and setLabelPresentationCore, so it
     * becomes a proper contained child. Its text comes from LabelProvider only when the model
     * element is a TimeConstraint; otherwise the text is empty and the label reads "{}".
     */
    public void updateLabel() {
        if (basicGetLabelPresentation() == null) {
            setLabelPresentationCore(JmodelFactory.FACTORY.createLabelPresentation());
        }

        String labelText = "";
        if (getModelElement() instanceof TimeConstraint) {
            labelText = LabelProvider.getLabelText((TimeConstraint) getModelElement());
        }

        basicGetLabelPresentation().setLabel(String.format("{%s}", labelText)); //$NON-NLS-1$
        // Bounds are refreshed before the position is computed, because computeLabelPosition reads
        // the label's width and height. If no position can be computed, the label keeps its
        // previous location.
        basicGetLabelPresentation().updateBounds();

        Point2 computed = computeLabelPosition();
        if (computed != null) {
            basicGetLabelPresentation().setLocation2(computed);
        }
    }
    
    /**
     * Places the label at the outer end of the stub (point 1), centred on it vertically, and flips
     * it to the left side for right-to-left messages. For example, with point 1 at (130,50) and a
     * 40×20 label the result is (130,40) when left-to-right. When right-to-left it is (90,40). An
     * empty point list yields null.
     */
    public Point2 computeLabelPosition() {
        if (ensurePoints().isEmpty()) {
            return null;
        }
        Point2 p = (Point2) ensurePoints().get(1);
        if (p != null) {
            double x = p.getX();
            double y = p.getY();
            if (!isSourceLeftOfTarget()) {
                x -= basicGetLabelPresentation().getWidth();
            }
            return new Point2(x, y - basicGetLabelPresentation().getHeight() / 2d);
        }

        return null;
    }
    
    @Override
    public boolean isSameAs(Presentation pe) {
        if (!(pe instanceof TimeConstraintPresentationImpl)) {
            return false;
        }
        TimeConstraintPresentationImpl target = (TimeConstraintPresentationImpl) pe;
        if (!Arrays.deepEquals(target.ensurePoints().toArray(), ensurePoints().toArray())) {
            return false;
        }
        if (!equalLabels((LabelPresentationImpl) getLabelPresentation(), (LabelPresentationImpl) target.getLabelPresentation())) {
            return false;
        }
        return super.isSameAs(target);
    }

    /**
     * A missing label on the first side matches only a missing label on the second side; otherwise
     * the comparison is delegated to LabelPresentationImpl.isSameAs.
     */
    private boolean equalLabels(LabelPresentationImpl label1, LabelPresentationImpl label2) {
        if (label1 == null) {
            return label2 == null;
        }
        return label1.isSameAs(label2);
   }

    @Override
    public GeomRectangle getBounds() {
        GeomRectangle rect = super.getBounds();

        if (ensurePoints() != null) {
            Iterator<Point2> it = ensurePoints().iterator();
            while (it.hasNext()) {
                rect.add(it.next());
            }
        }

        LabelPresentation label = basicGetLabelPresentation();
        if (label != null) {
            if (rect.isEmpty()) {
                rect.setRect(label.getBounds());
            } else {
                rect.add(label.getBounds());
            }
        }
        return rect;
    }

    @Override
    public void checkIntegrity(ProjectModelAccess accessor) {

        SequenceMessagePresentation mp = getMessagePresentation();
        if (mp == null) {
            reportNull(this, "time constraint presentation's message presentation is null"); //NOI18N
        } else {
            List<?> l = ((Constraint) getModelElement()).getConstrainedElements();
            if (l.size() != 1 || mp.getMessage() != l.get(0)) {
                reportError(this, "server presentation's model is NG"); //NOI18N
            }
        }

        super.validate(accessor);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 54:
                return basicSetBounds(null, msgs);
            case 55:
                return basicSetMessagePresentation(null, msgs);
            case 56:
                return basicSetLabelPresentation(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }



    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {

            case 54:
                return basicGetBounds();
            case 55:
                return basicGetMessagePresentation();
            case 56:
                return basicGetLabelPresentation();
            case 57:
                return ensurePoints();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {

            case 54:
                setBoundsCore((Bounds) newValue);
                return;
            case 55:
                setMessagePresentationCore((SequenceMessagePresentation) newValue);
                return;
            case 56:
                setLabelPresentationCore((LabelPresentation) newValue);
                return;
            // Replaces the contents of the existing list rather than the list itself, so holders
            // of the list see the new points. newValue must be a collection of Point2.
            case 57:
                ensurePoints().clear();
                ensurePoints().addAll((Collection<? extends Point2>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {

            case 54:
                setBoundsCore((Bounds) null);
                return;
            case 55:
                setMessagePresentationCore((SequenceMessagePresentation) null);
                return;
            case 56:
                setLabelPresentationCore((LabelPresentation) null);
                return;
            case 57:
                ensurePoints().clear();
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
                return messagePresentation != null;
            case 56:
                return labelPresentation != null;
            case 57:
                return points != null && !points.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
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

    @SuppressWarnings("unchecked")
    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            case 58:
                return validate((DiagnosticChain) arguments.get(0), (Map<Object, Object>) arguments.get(1));
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (points: ");
        result.append(points);
        result.append(')');
        return result.toString();
    }

    /**
     * Returned by getServerFeatures; it lists the two registry secondary features and the
     * message-presentation feature.
     */
    private static final EStructuralFeature[] OWN_FEATURES =
            new EStructuralFeature[] {
                ClassRegistry.SECONDARY_FEATURE_1, ClassRegistry.SECONDARY_FEATURE_2,
                ClassRegistry.MESSAGE_PRESENTATION_FEATURE,
            };

    @Override
    protected EStructuralFeature[] getServerFeatures() {
        return OWN_FEATURES;
    }

} // TimeConstraintPresentationImpl
