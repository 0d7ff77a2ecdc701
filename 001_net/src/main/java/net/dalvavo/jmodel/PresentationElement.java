/*
 * Pairs a model EObject, a Presentation and an arbitrary user object, any of which may be left
 * null, and turns that pairing into display text. Constructors chain through the setters, and the
 * copy constructor copies the three references. toString picks text first by the element's kind;
 * with no element it falls back to the presentation's model element or presentation-specific
 * labels, and calls Check.fail when both are absent. isFeature decides whether the element counts
 * as a feature of what the presentation shows.
 */
package net.dalvavo.jmodel;

import validation.Check;
import validation.TextUtil;
import validation.AliasResolver;
import validation.MultiplicityUtil;
import validation.AttributeFilters;

import java.util.Objects;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.InteractionUse;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.OpaqueAction;
import org.eclipse.uml2.uml.OpaqueBehavior;
import org.eclipse.uml2.uml.OpaqueExpression;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Slot;
import org.eclipse.uml2.uml.Transition;
import org.eclipse.uml2.uml.ValueSpecification;
import org.eclipse.uml2.uml.internal.operations.OpaqueExpressionOperations;

/**
 * PresentationElement represents an element in a diagram. Each instance is associated with Model element and Presentation.
 */
public class PresentationElement {
    private EObject element;
    private Presentation presentation;
    /**
     * Compared in toString against "Multiplicity" to make a Property render as its multiplicity
     * instead of its name.
     */
    private Object userObject;

    public PresentationElement(EObject element) {
        setElement(element);
    }

    public PresentationElement(EObject element, Object userObject) {
        this(element);
        setUserObject(userObject);
    }

    /**
     * Copies references only, so both objects then share the same element, presentation and user
     * object; pe itself must not be null.
     */
    public PresentationElement(PresentationElement pe) {
        this(pe.getElement(), pe.getPresentation(), pe.getUserObject());
    }

    /**
     * Leaves the element null, which sends toString into the presentation branch.
     */
    public PresentationElement(Presentation presentation) {
        setPresentation(presentation);
    }

    public PresentationElement(EObject element, Presentation presentation) {
        this(element);
        setPresentation(presentation);
    }

    public PresentationElement(EObject element, Presentation presentation, Object userObject) {
        this(element, presentation);
        setUserObject(userObject);
    }

    public void setElement(EObject element) {
        this.element = element;
    }

    public EObject getElement() {
        return element;
    }

    public void setPresentation(Presentation presentation) {
        this.presentation = presentation;
    }

    public Presentation getPresentation() {
        return presentation;
    }

    public void setUserObject(Object userObject) {
        this.userObject = userObject;
    }

    public Object getUserObject() {
        return userObject;
    }

    @Override
    public String toString() {
        // Starts as null and can be returned as null, for example for a Constraint without a
        // specification or a Comment without a body.
        String presentationElementText = null;
        if (element != null) {
            if (element instanceof NamedElement) {
                // The Multiplicity check must come before the generic name case; the
                // constant-first equals also handles a null user object. A Property with any other
                // user object falls through to its name.
                if (element instanceof Property && "Multiplicity".equals(userObject)) {
                    presentationElementText = MultiplicityUtil.formatMultiplicity(((Property) element).getLowerValue(),
                            ((Property) element).getUpperValue());
                } else if (element instanceof Transition) {
                    presentationElementText = TextUtil.getText((Transition) element);
                } else if (element instanceof OpaqueBehavior) {
                    presentationElementText = TextUtil.getText((OpaqueBehavior) element);
                } else if (element instanceof OpaqueAction) {
                    presentationElementText = TextUtil.getText((OpaqueAction) element);
                } else if (element instanceof OpaqueExpression) {
                    // OpaqueExpression text comes from the UML2 operations helper rather than
                    // TextUtil, unlike the other opaque kinds above.
                    presentationElementText = OpaqueExpressionOperations.stringValue((OpaqueExpression) element);
                } else if (element instanceof Constraint) {
                    final ValueSpecification vs = ((Constraint) element).getSpecification();
                    if (vs != null) {
                        presentationElementText = vs.stringValue();
                    }
                } else if (element instanceof InteractionUse) {
                    presentationElementText = TextUtil.getText((InteractionUse) element);
                } else {
                    presentationElementText = Objects.toString(((NamedElement) element).getName(), "");
                }
            } else if (element instanceof Comment) {
                // A Comment is not a NamedElement, so its body text is used instead of a name.
                presentationElementText = ((Comment) element).getBody();
            } else if (element instanceof NamedElement) {
                presentationElementText = Objects.toString(((NamedElement) element).getName(), "");
            } else {
                // Any other EObject is labelled by AliasResolver.getRawName.
                presentationElementText = AliasResolver.getRawName(element);
            }
        } else if (presentation != null) {
            if (presentation.getModelElement() != null) {
                // A presentation that has a model element is labelled by that element's own
                // toString, ahead of any presentation-specific label.
                presentationElementText = presentation.getModelElement().toString();
            } else if (presentation instanceof MMTopicPresentation) {
                presentationElementText = ((MMTopicPresentation) presentation).getLabel();
            } else if (presentation instanceof TextPresentation) {
                presentationElementText = ((TextPresentation) presentation).getText();
            } else if (presentation instanceof FramePresentation) {
                // The cast expects every FramePresentation reaching here to be
                // FramePresentationImpl; any other implementation would raise ClassCastException.
                presentationElementText = ((net.dalvavo.jmodel.impl.FramePresentationImpl) presentation)
                        .resolveDiagramName();
            } else if (presentation instanceof LabelPresentation) {
                presentationElementText = ((LabelPresentation) presentation).getLabel();
            } else {
                // The last resort yields the class description, such as "class " followed by the
                // fully qualified presentation class name.
                presentationElementText = presentation.getClass().toString();
            }
        } else {
            Check.fail("neither an element nor a presentation is set");
        }
        return presentationElementText;
    }

    public boolean isFeature() {
        final EObject e = getElement();
        // True for a Property that AttributeFilters classifies as an attribute, any Operation, any
        // Slot, or an InstanceSpecification whose namespace is the very object the presentation
        // shows (identity, not equals). The presentation is dereferenced only in the
        // InstanceSpecification case, which therefore needs a presentation.
        if ((e instanceof Property && AttributeFilters.isAttribute((Property) e)) || (e instanceof Operation)
                || (e instanceof InstanceSpecification && ((InstanceSpecification) e).getNamespace() == presentation
                        .getModelElement())
                || (e instanceof Slot)) {
            return true;
        }
        return false;
    }
}
