/*
 * Draws a UML activity parameter node and owns three child presentations: an effect symbol
 * rectangle, an effect label and a stream label. Each child is set through a setter that detaches
 * the old child and attaches the new one with inverse calls, then sends one batch of EMF SET
 * notifications; eInverseRemove clears a field when the child detaches from its side. updateLabels
 * recreates missing children and refreshes the "{effect}" and "{stream}" texts and the exception
 * symbol before the superclass updates its labels. handleNotification lowers the drawing depth
 * beneath every partition and the containing frame, switching off the shared frame auto-resize
 * flag while the superclass handles a frame-contained node. Features 105 to 108 and operations 73
 * to 76 are exposed through the reflective eGet, eSet, eUnset, eIsSet and eInvoke methods.
 */
package net.dalvavo.jmodel.impl;

import validation.ParameterNodeValidator;

import com.google.common.base.Strings;
import com.google.common.collect.Iterables;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.ActivityParameterNodePresentation;
import net.dalvavo.jmodel.ActivityPartitionPresentation;
import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationContainer;
import net.dalvavo.jmodel.PresentationUtils;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.RectPresentation;
import net.dalvavo.jmodel.SwimlaneIndependable;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.ActivityParameterNode;
import org.eclipse.uml2.uml.Image;
import org.eclipse.uml2.uml.Parameter;

public class ActivityParameterNodeImpl extends ObjectNodePresentationImpl implements ActivityParameterNodePresentation {
    protected static final boolean DEFAULT_SWIMLANE_INDEPENDENT = false;
    /**
     * Stored flag read and written reflectively as feature 105; isSwimlaneIndependent does not
     * read it and returns true.
     */
    protected boolean swimlaneIndependent = DEFAULT_SWIMLANE_INDEPENDENT;
    /**
     * Served through getRectangle and setRectangle; its inverse link uses ID -107 and its
     * notifications feature 106.
     */
    protected RectPresentation effectSymbol;
    /**
     * Served through getNameLabel and setNameLabel, with inverse ID -108 and feature 107.
     */
    protected LabelPresentation effectLabel;
    /**
     * Served through getTypeLabel and setTypeLabel, with inverse ID -109 and feature 108.
     */
    protected LabelPresentation streamLabel;

    /**
     * Width of the exception symbol; its height is derived as 15 / 2 * sqrt(2), about 10.61.
     */
    public static final double EFFECT_SYMBOL_WIDTH = 15;
    /**
     * Gap between the node's right edge and the exception symbol.
     */
    public static final double EFFECT_SYMBOL_MARGIN = 5;

    protected ActivityParameterNodeImpl() {
        super();
    }

    @Override
    public void handleNotification(Notifier notifier, Object feature) {
        List<Presentation> allPresentations = getDiagram().getPresentations();
        // The depth becomes one less than the smallest partition depth, and never rises above the
        // current depth. Example: own 5, partitions 3 and 7 give 2.
        int geoDepth = getDepth() + 1;
        // Every presentation on the diagram is scanned, not only the partitions that contain this
        // node.
        for (Presentation presentation : allPresentations) {
            if (presentation instanceof ActivityPartitionPresentation) {
                int partitionDepth = ((ActivityPartitionPresentation) presentation).getDepth();
                if (partitionDepth < geoDepth) {
                    geoDepth = partitionDepth;
                }
            }
        }
        setDepth(geoDepth - 1);
        PresentationContainer frame = getContainer();
        if (frame != null) {
            // The frame can lower the depth further. Example: a partition-derived value of 2 and a
            // frame depth of 2 give 1, overriding the earlier setDepth.
            int frameDepth = frame.getDepth() - 1;
            if (frameDepth < geoDepth) {
                setDepth(frameDepth);
            }
            if (frame instanceof FramePresentation) {
                // FramePresentationImpl.autoResizeEnabled is static and so shared by all frames;
                // its previous value is saved and put back after the superclass call so handling
                // this node does not resize the frame.
                boolean orig = FramePresentationImpl.autoResizeEnabled;
                FramePresentationImpl.autoResizeEnabled = false;
                // The superclass is always passed a null feature, whatever feature triggered the
                // call.
                super.handleNotification(notifier, null);
                FramePresentationImpl.autoResizeEnabled = orig;
                return;
            }
        }
        super.handleNotification(notifier, null);
    }


    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.ACTIVITY_PARAMETER_NODE_PRESENTATION;
    }

    protected boolean getSwimlaneIndependent() {
        return swimlaneIndependent;
    }

    public void setSwimlaneIndependent(boolean newSwimlaneIndependent) {
        boolean oldSwimlaneIndependent = swimlaneIndependent;
        swimlaneIndependent = newSwimlaneIndependent;
        // Listeners, when present, get a SET for feature 105 carrying the old and new flag.
        if (eNotificationRequired())
            eNotify(
                    new ENotificationImpl(this, Notification.SET,
                            105, oldSwimlaneIndependent, swimlaneIndependent));
    }

    @Override
    public RectPresentation getRectangle() {
        return getEffectSymbol();
    }

    protected RectPresentation getEffectSymbol() {
        return effectSymbol;
    }

    /**
     * Swaps the field without any inverse bookkeeping and adds a SET notification for feature 106
     * to the chain, starting one if none was given; the caller must dispatch the returned chain.
     */
    public NotificationChain basicSetEffectSymbol(RectPresentation newEffectSymbol, NotificationChain msgs) {
        RectPresentation oldEffectSymbol = effectSymbol;
        effectSymbol = newEffectSymbol;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    106, oldEffectSymbol, newEffectSymbol);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setRectangle(RectPresentation newEffectSymbol) {
        setEffectSymbol(newEffectSymbol);
    }

    protected void setEffectSymbol(RectPresentation newEffectSymbol) {
        // The old child is detached and the new one attached before the field changes, so both
        // sides and all notifications are updated and dispatched together; setting the same object
        // again only sends a SET with equal old and new values.
        if (newEffectSymbol != effectSymbol) {
            NotificationChain msgs = null;
            if (effectSymbol != null)
                msgs = ((InternalEObject) effectSymbol).eInverseRemove(this,
                        -107, null, msgs);
            if (newEffectSymbol != null)
                msgs = ((InternalEObject) newEffectSymbol).eInverseAdd(this,
                        -107, null, msgs);
            msgs = basicSetEffectSymbol(newEffectSymbol, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    106, newEffectSymbol, newEffectSymbol));
    }

    @Override
    public void setCorners(GeomRectangle oldDirty, GeomRectangle newDirty) {
        // Moving or resizing is handed wholly to PresentationUtils.relocatePresentation.
        PresentationUtils.relocatePresentation(this, oldDirty, newDirty);
    }

    @Override
    public void resizeToFit() {
        GeomRectangle oldBound = getLocation();
        Point2 oldCenter = getLocation2();
        super.resizeToFit();
        // The point read before resizing moves back by half the size change in each direction.
        // Example: 40 by 20 growing to 60 by 30 with the point at (100, 50) gives (90, 45).
        double x = oldCenter.x - (getWidth() - oldBound.width) / 2;
        double y = oldCenter.y - (getHeight() - oldBound.height) / 2;
        setLocation2(new Point2(x, y));
    }

    @Override
    public void setFlagged(boolean flagged) {
        // do nothing
    }

    @Override
    public boolean isSwimlaneIndependent() {
        return true;
    }

    @Override
    public boolean isTypeShown() {
        // The type is shown only when the node has incoming edges, and ordering only when it has
        // outgoing ones.
        if (getObjectNode() instanceof ActivityParameterNode) {
            if (((ActivityParameterNode) getObjectNode()).getIncomings().size() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isOrderingShown() {
        if (getObjectNode() instanceof ActivityParameterNode) {
            if (((ActivityParameterNode) getObjectNode()).getOutgoings().size() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean validateParameter(DiagnosticChain diagnostics, Map<Object, Object> context) {
        // The diagram's frame, which may be null, is passed to ParameterNodeValidator along with
        // the diagnostics.
        return ParameterNodeValidator.validateFrame(this, findFramePresentation(getDiagram()), diagnostics, context);
    }

    @Override
    public LabelPresentation getNameLabel() {
        return getEffectLabel();
    }

    protected LabelPresentation getEffectLabel() {
        return effectLabel;
    }

    public NotificationChain basicSetEffectLabel(LabelPresentation newEffectLabel, NotificationChain msgs) {
        LabelPresentation oldEffectLabel = effectLabel;
        effectLabel = newEffectLabel;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    107, oldEffectLabel, newEffectLabel);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setNameLabel(LabelPresentation newEffectLabel) {
        setEffectLabel(newEffectLabel);
    }

    protected void setEffectLabel(LabelPresentation newEffectLabel) {
        if (newEffectLabel != effectLabel) {
            NotificationChain msgs = null;
            // Same detach, attach and dispatch order as setEffectSymbol, using inverse ID -108 and
            // feature 107.
            if (effectLabel != null)
                msgs = ((InternalEObject) effectLabel).eInverseRemove(this,
                        -108, null, msgs);
            if (newEffectLabel != null)
                msgs = ((InternalEObject) newEffectLabel).eInverseAdd(this,
                        -108, null, msgs);
            msgs = basicSetEffectLabel(newEffectLabel, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    107, newEffectLabel, newEffectLabel));
    }

    @Override
    public LabelPresentation getTypeLabel() {
        return getStreamLabel();
    }

    protected LabelPresentation getStreamLabel() {
        return streamLabel;
    }

    public NotificationChain basicSetStreamLabel(LabelPresentation newStreamLabel, NotificationChain msgs) {
        LabelPresentation oldStreamLabel = streamLabel;
        streamLabel = newStreamLabel;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    108, oldStreamLabel, newStreamLabel);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setTypeLabel(LabelPresentation newStreamLabel) {
        setStreamLabel(newStreamLabel);
    }

    protected void setStreamLabel(LabelPresentation newStreamLabel) {
        if (newStreamLabel != streamLabel) {
            NotificationChain msgs = null;
            // Same detach, attach and dispatch order as setEffectSymbol, using inverse ID -109 and
            // feature 108.
            if (streamLabel != null)
                msgs = ((InternalEObject) streamLabel).eInverseRemove(this,
                        -109, null, msgs);
            if (newStreamLabel != null)
                msgs = ((InternalEObject) newStreamLabel).eInverseAdd(this,
                        -109, null, msgs);
            msgs = basicSetStreamLabel(newStreamLabel, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    108, newStreamLabel, newStreamLabel));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Called when a child detaches from its side: only the field is cleared, with no inverse
        // call back to the child.
        switch (featureID) {
        case 106:
            return basicSetEffectSymbol(null, msgs);
        case 107:
            return basicSetEffectLabel(null, msgs);
        case 108:
            return basicSetStreamLabel(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public void validate(ProjectModelAccess valueAccess) {
        // Superclass validation runs first, then the frame check adds its own reports.
        super.validate(valueAccess);

        validateFrame();
    }

    private void validateFrame() {
        // A missing frame is reported as null; an existing frame that is not locked is reported as
        // an error.
        FramePresentation frame = findFramePresentation(getDiagram());
        if (frame == null) {
            reportNull(this, "diagram's frame is Null");
        } else {
            if (!frame.isLocked()) {
                reportError(this, " diagram's frame's should be visibile");
            }
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 105:
            // Returns the stored field, not the constant from isSwimlaneIndependent.
            return getSwimlaneIndependent();
        case 106:
            return getEffectSymbol();
        case 107:
            return getEffectLabel();
        case 108:
            return getStreamLabel();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 105:
            // The value is unboxed, so a null Boolean throws NullPointerException.
            setSwimlaneIndependent((Boolean) newValue);
            return;
        case 106:
            setEffectSymbol((RectPresentation) newValue);
            return;
        case 107:
            setEffectLabel((LabelPresentation) newValue);
            return;
        case 108:
            setStreamLabel((LabelPresentation) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 105:
            setSwimlaneIndependent(DEFAULT_SWIMLANE_INDEPENDENT);
            return;
        case 106:
            // Unsetting a child goes through its setter, so the old child is detached with inverse
            // calls.
            setEffectSymbol((RectPresentation) null);
            return;
        case 107:
            setEffectLabel((LabelPresentation) null);
            return;
        case 108:
            setStreamLabel((LabelPresentation) null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 105:
            return swimlaneIndependent != DEFAULT_SWIMLANE_INDEPENDENT;
        case 106:
            return effectSymbol != null;
        case 107:
            return effectLabel != null;
        case 108:
            return streamLabel != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        // Feature 105 maps to feature 0 of SwimlaneIndependable; any other feature has no
        // counterpart there and maps to -1.
        if (baseClass == SwimlaneIndependable.class) {
            switch (derivedFeatureID) {
            case 105:
                return 0;
            default:
                return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        // Inverse of eBaseStructuralFeatureID: SwimlaneIndependable feature 0 maps back to 105.
        if (baseClass == SwimlaneIndependable.class) {
            switch (baseFeatureID) {
            case 0:
                return 105;
            default:
                return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
        case 73:
            setCorners((GeomRectangle) arguments.get(0), (GeomRectangle) arguments.get(1));
            return null;
        case 74:
            return isTypeShown();
        case 75:
            return isOrderingShown();
        case 76:
            // The second argument is cast unchecked to a Map of Object to Object.
            return validateParameter((DiagnosticChain) arguments.get(0), (Map<Object, Object>) arguments.get(1));
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public String toString() {
        // Proxies print only the superclass text, without the flag.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (swimlaneIndependent: ");
        result.append(swimlaneIndependent);
        result.append(')');
        return result.toString();
    }

    @Override
    public boolean isObjectValid(EObject moe) {
        // Only ActivityParameterNode elements that also pass the superclass check are accepted.
        if (moe instanceof ActivityParameterNode && super.isObjectValid(moe)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void updateLabels() {
        // Default presentations skip their own children but still run the superclass update.
        if (!defaultFlag) {
            updateEffectLabel();
            updateStreamLabel();
            updateEffectSymbol();
        }
        super.updateLabels();
    }

    @Override
    protected Iterable<LabelPresentation> labelPresentations() {
        // The effect and stream labels are appended after the superclass's labels so iteration
        // over labels covers them too.
        return Iterables.concat(super.labelPresentations(), Arrays.asList(effectLabel, streamLabel));
    }

    private void updateEffectLabel() {
        if (getNameLabel() == null) {
            // Created lazily on first update through the setter, so the inverse link is set as
            // well.
            setNameLabel(JmodelFactory.eINSTANCE.createLabelPresentation());
        }
        String effect = getEffectText();
        // An absent or empty effect leaves the label empty; otherwise the literal is wrapped in
        // braces, for example "{create}".
        String effectLabel = (Strings.isNullOrEmpty(effect)) ? "" : String.format("{%s}", effect);
        this.effectLabel.setLabel(effectLabel);
    }

    private void updateStreamLabel() {
        if (getTypeLabel() == null) {
            setTypeLabel(JmodelFactory.eINSTANCE.createLabelPresentation());
        }
        String stream = getStreamText();
        // Always has text: "{stream}" or "{nonstream}".
        String streamLabel =  String.format("{%s}", stream);
        this.streamLabel.setLabel(streamLabel);
    }

    private void updateEffectSymbol() {
        if (effectSymbol == null) {
            // Created through setRectangle so the new symbol gets its inverse link.
            setRectangle(new RectPresentationImpl());
        }
        // A non-exception parameter shrinks its symbol to 0 by 0, so no bounds count it.
        if (!isException()) {
            effectSymbol.setSize(0, 0);
            return;
        }
        Point2 p = computeExceptionPosition();
        positionExceptionSymbol(p);
    }

    private Point2 computeExceptionPosition() {
        // Top-center of the node; positionExceptionSymbol keeps only its y.
        return new Point2(getCenterX2(), getTop());
    }

    private String getEffectText() {
        Parameter parameter = getActivityParameter();
        // An absent parameter or an unset or null effect yields the empty string.
        if (parameter == null || !parameter.isSetEffect() || parameter.getEffect() == null) {
            return "";
        }
        return parameter.getEffect().getLiteral();
    }

    private String getStreamText() {
        Parameter parameter = getActivityParameter();
        // A missing parameter counts as nonstream.
        if (parameter != null && parameter.isStream()) {
            return "stream";
        } else {
            return "nonstream";
        }
    }

    private boolean isException() {
        Parameter parameter = getActivityParameter();
        // A missing parameter counts as not an exception.
        return (parameter == null) ? false : parameter.isException();
    }

    private Parameter getActivityParameter() {
        // The cast assumes the object node is an ActivityParameterNode, which isObjectValid
        // requires.
        ActivityParameterNode parameterNode = (ActivityParameterNode) getObjectNode();
        return parameterNode.getParameter();
    }

    private void positionExceptionSymbol(Point2 p) {
        effectSymbol.setWidth(EFFECT_SYMBOL_WIDTH);
        effectSymbol.setHeight(EFFECT_SYMBOL_WIDTH / 2 * Math.sqrt(2));
        // x is replaced by the right plus the 5 margin, and y is raised by the symbol height (about
        // 10.61).
        p.x = getRight() + EFFECT_SYMBOL_MARGIN;
        p.y -= effectSymbol.getHeight();
        // Location is set after the size so that the raised y already includes the final symbol
        // height.
        effectSymbol.setLocation2(p);
    }

    @Override
    public List<Image> getImages() {
        // A new empty list is returned on each call.
        return new ArrayList<>();
    }
}
