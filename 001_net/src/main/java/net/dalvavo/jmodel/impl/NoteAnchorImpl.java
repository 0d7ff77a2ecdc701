/*
 * Links a note presentation, stored as the relation's source, to a target presentation and keeps
 * the UML element the note annotates. The annotated element is cached and resolved from a proxy on
 * read. When it is unset, it is taken from the target's model element. When it is a property,
 * operation, slot or instance specification that is not the target's own element, the anchor
 * counts as attached to a feature: its last end point moves to the left or right edge of that
 * feature's bounds, and the anchor is locked only when the target contains the element. Reflective
 * access uses feature ID 84 for the annotated element and 85 for the note.
 */
package net.dalvavo.jmodel.impl;

import validation.DiagramElementUtil;
import validation.ElementReferenceFinder;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.ConnectorPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.NoteAnchorPresentation;
import net.dalvavo.jmodel.NotePresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.UMLDiagram;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.EnumerationLiteral;
import org.eclipse.uml2.uml.Feature;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Slot;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Connector presentation from note presentation to a diagram element.
 */
public class NoteAnchorImpl extends BinaryRelationPresentationImpl implements NoteAnchorPresentation {

    private static final Logger LOGGER = LoggerFactory.getLogger(NoteAnchorImpl.class);

    /**
     * The cached value of the '{@link #getAnnotatedElement() <em>Annotated Element</em>}' reference.
     * @see #getAnnotatedElement()
     */
    protected Element annotatedElement;

    /**
     * Constructor.
     */
    protected NoteAnchorImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.NOTE_ANCHOR;
    }

    @Override
    public Element getAnnotatedElement() {

        // The fallback runs only when the stored value is null and the target exists. It stores
        // the target's model element through the setter, so a SET notification fires and later
        // calls return the cached value; a non-Element model element fails the cast.
        if (this.resolveAnnotatedElement() != null) {
            return resolveAnnotatedElement();
        }

        // Fall back to the model element of the target presentation.
        if (((getTargetPresentation() != null))) {
            setAnnotatedElement((Element) this.getTargetPresentation().getModelElement());
        }

        return resolveAnnotatedElement();
    }

    protected Element resolveAnnotatedElement() {
        // Only proxies are resolved. A RESOLVE notification with feature ID 84 fires only when
        // resolution returned a different object and listeners require it.
        if (this.annotatedElement != null && this.annotatedElement.eIsProxy()) {
            InternalEObject oldAnnotatedElement = (InternalEObject) this.annotatedElement;
            this.annotatedElement = (Element) eResolveProxy(oldAnnotatedElement);
            if (this.annotatedElement != oldAnnotatedElement) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 84,
                            oldAnnotatedElement, this.annotatedElement));
            }
        }
        return this.annotatedElement;
    }

    public Element getRawAnnotatedElement() {
        // Returns the field with no proxy resolution and no target fallback; eGet uses it when
        // resolve is false.
        return this.annotatedElement;
    }

    @Override
    public void setAnnotatedElement(Element newAnnotatedElement) {
        setAnnotatedElementValue(newAnnotatedElement);
    }

    protected void setAnnotatedElementValue(Element newAnnotatedElement) {
        // The notification carries the old and new values even when they are the same object.
        Element oldAnnotatedElement = this.annotatedElement;
        this.annotatedElement = newAnnotatedElement;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 84, oldAnnotatedElement, this.annotatedElement));
    }

    @Override
    public boolean isObjectValid(EObject object) {
        // Accepts every model object without any type restriction.
        return true;
    }

    @Override
    public Presentation getCommentPresentation() {
        return resolvePresentation();
    }

    protected Presentation resolvePresentation() {
        // A proxy note is resolved on each call, and the result is neither cached nor notified.
        Presentation result = getRawPresentation();
        if(result != null && result.eIsProxy()) {
            return (Presentation)eResolveProxy((InternalEObject)result);
        }
        return result;
    }

    public Presentation getRawPresentation() {
        return getSourcePresentation();
    }

    @Override
    public void setPresentation(Presentation newPresentation) {
        setPresentationValue(newPresentation);
    }

    @Override
    public void setTargetPresentation(JomtPresentation newPresentation) {
        super.setTargetPresentation(newPresentation);
    }

    @Override
    public void handleNotification(Notifier notifier, java.lang.Object value) {
        // Invalid anchors ignore notifications; valid ones pass on to the inherited handler with a
        // null second argument.
        if (isValid()) {
            super.handleNotification(notifier, null);
        }
    }

    @Override
    public String toString() {

        StringBuilder result = new StringBuilder();
        result.append("[NoteAnchor,");
        result.append(super.toString());
        result.append("]");
        return result.toString();
    }

    @Override
    public void validate(ProjectModelAccess model) {

        // diagram
        validateDiagram(model);

        // note, target and annotated element
        validateAnchor();
    }

    private void validateDiagram(ProjectModelAccess model) {

        UMLDiagram diagram = getDiagram();
        if (diagram != null) {
            if (!model.contains(diagram)) {
                reportMissingEntity(this, "diagram");
            }
            if (!diagram.getPresentations().contains(this)) {
                reportNotInverse(this, "diagram");
            }
        }
    }

    private void validateAnchor() {

        // The cast fails with ClassCastException when the source is not a NotePresentation. The
        // checks stop at the first missing part, in the order note, target, annotated element.
        NotePresentation note = (NotePresentation) getCommentPresentation();
        JomtPresentation target = getTargetPresentation();

        if (note == null) {
            reportNull(this, "notePresentation");
        } else if (target == null) {
            reportNull(this, "targetPresentation");
        } else if (getAnnotatedElement() == null) {
            reportNull(this, "annotatedElement");
        } else if ((getAnnotatedElement() instanceof Feature || getAnnotatedElement() instanceof EnumerationLiteral) || (getAnnotatedElement() == getTargetPresentation().getModelElement())) {
            // Validate target is visible of noteAnchor
            for (java.lang.Object eObject : this.getLinkedPresentations()) {
                // Reached when the annotated element is a feature or enumeration literal, or is
                // the target's own element. An error is reported for each linked connector whose
                // target lock differs from this anchor's.
                if (eObject instanceof ConnectorPresentation) {
                    if (((ConnectorPresentation) eObject).isTargetLocked() != this.isTargetLocked()) {
                        reportError(this, "noteAnchor's server is not visible");
                    }
                }
            }
        } else {
            // Any other annotated element does not match the target.
            reportError(this, "annotatedElement and targetPresentation is NG");
        }

    }

    private void setPresentationValue(Presentation newPresentation) {
        // The note becomes the source presentation; a value that is not a JomtPresentation fails
        // the cast.
        setSourcePresentation((JomtPresentation) newPresentation);
    }

    @Override
    public List<EObject> collectReferences(boolean isVerbose, List<EObject> referencedObjects) {
        // This List overload always throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean validate(DiagnosticChain diagnostics, Map<java.lang.Object, java.lang.Object> context) {
        return DiagramElementUtil.validateAnnotatedElementConsistency(this, diagnostics, context);
    }

    public EList<EObject> collectReferences(boolean isVerbose, EList<EObject> referencedObjects) {

        // Adds nothing unless verbose. When verbose, it adds the annotated element, the note's
        // model element, and either the target's model element (for a note target) or the target
        // presentation itself. Nulls are not filtered, and a missing note throws
        // NullPointerException.
        if (isVerbose) {
            referencedObjects.add(this.getAnnotatedElement());
            referencedObjects.add(this.getCommentPresentation().getModelElement());
            if (getTargetPresentation() instanceof NotePresentation) {
                referencedObjects.add(this.getTargetPresentation().getModelElement());
            } else {
                referencedObjects.add(this.getTargetPresentation());
            }
        }

        return referencedObjects;
    }

    @Override
    public GeomRectangle getTargetBounds() {
        // A locked feature attachment requires a LabelPresentation target, which supplies the
        // bounds of the annotated feature; otherwise the inherited bounds are used.
        if (isTargetLocked() && isAttachedToFeature()) {
            return ((LabelPresentation) getTargetPresentation()).getBoundsFor(getAnnotatedElement());

        } else {
            return super.getTargetBounds();
        }
    }

    @Override
    protected List<Point2> createEndPoints() {

        List<Point2> points = super.createEndPoints();

        // The last end point is replaced with the feature anchor point. Lists with one or no
        // points are left unchanged.
        if (isAttachedToFeature() && points.size() > 1) {
            Point2 featurePoint = getTargetAnchorPoint();
            points.set(points.size() - 1, featurePoint);
        }

        return points;
    }

    @Override
    public Point2 getTargetAnchorPoint() {

        if (isAttachedToFeature() && getTargetPresentation() != null) {

            Point2 first = null;

            // The side is chosen from the last bend point, or from the source anchor when there
            // are no bend points.
            Point2[] bendpoints = getControlPoints().toArray(new Point2[0]);
            if (bendpoints.length > 0) {
                first = bendpoints[bendpoints.length - 1];
            } else {
                first = getSourceAnchorPoint();
            }

            // For a locked feature attachment these are the feature's own bounds, so the end point
            // lands beside that feature.
            GeomRectangle rect = getTargetBounds();
            Point2 featurePoint = null;

            // Set target anchor point.
            if (first.x > rect.getCenterX()) {
                // from right side of shape
                featurePoint = pointInBounds(rect, 1, 0.5);
                // When the reference point lies right of the bounds' centre, pointInBounds(rect,
                // 1, 0.5) is shifted 1 right. Otherwise pointInBounds(rect, 0, 0.5) is shifted 2
                // left. Both are then shifted 1 down.
                featurePoint.x = featurePoint.x + 1;

            } else {
                // from left side of shape
                featurePoint = pointInBounds(rect, 0, 0.5);
                featurePoint.x = featurePoint.x - 2;
            }
            featurePoint.y = featurePoint.y + 1;

            return featurePoint;

        } else {
            return super.getTargetAnchorPoint();
        }
    }

    @Override
    public boolean isTargetLocked() {
        // Invisible anchors are never locked. A feature attachment is locked only when the target
        // contains the annotated element; any other visible anchor is always locked.
        if (!isVisible()) {
            return false;
        }
        if (isAttachedToFeature()) {
            return getTargetPresentation().hasElement(getAnnotatedElement());
        } else {
            return true;
        }
    }

    private boolean isAttachedToFeature() {

        // A null element matches none of the types, so it is not a feature. A matching element
        // that is the target's own model element, as found by ElementReferenceFinder, is not a
        // feature either.
        Element element = getAnnotatedElement();

        if ((element instanceof Property || element instanceof Operation || element instanceof Slot || element instanceof InstanceSpecification)) {
            if ((ElementReferenceFinder.findModelElement(getTargetPresentation()) == element)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public java.lang.Object eGet(int featureID, boolean resolve, boolean coreType) {
        // With resolve false, both features return the stored value without proxy resolution; for
        // 84, the target fallback of getAnnotatedElement is skipped as well.
        switch (featureID) {
            case 84:
                if (resolve)
                    return this.resolveAnnotatedElement();
                return getRawAnnotatedElement();

            case 85:
                if (resolve)
                    return resolvePresentation();
                return getRawPresentation();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, java.lang.Object newValue) {
        // Values go through the value setters, so 84 fires a SET notification and 85 replaces the
        // source presentation.
        switch (featureID) {
            case 84:
                setAnnotatedElementValue((Element) newValue);
                return;

            case 85:
                setPresentationValue((Presentation) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Unsetting either feature stores null through the same setters.
        switch (featureID) {
            case 84:
                setAnnotatedElementValue((Element) null);
                return;

            case 85:
                setPresentationValue((Presentation) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            // 84 is tested on the raw field, so a value reachable only through the target fallback
            // counts as unset.
            case 84:
                return annotatedElement != null;

            case 85:
                return getRawPresentation() != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public java.lang.Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        // Operation IDs 72 and 73 dispatch to collectReferences and to the diagnostic validate,
        // with the arguments cast to their parameter types.
        switch (operationID) {
            case 72:
                return collectReferences((Boolean) arguments.get(0), (List<EObject>) arguments.get(1));
            case 73:
                return validate((DiagnosticChain) arguments.get(0), (Map<java.lang.Object, java.lang.Object>) arguments.get(1));
        }
        return super.eInvoke(operationID, arguments);
    }

}
