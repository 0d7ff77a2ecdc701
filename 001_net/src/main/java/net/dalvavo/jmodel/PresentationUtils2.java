/*
 * Gathers static helpers over the diagram presentations of UML elements. The core lookup,
 * getPresentations, finds presentations through the element's ECrossReferenceAdapter: each
 * non-navigable inverse reference made through the Presentation model-element feature yields one
 * presentation. The typed, note-anchor, fill-color and JomtPresentation lookups are built on it.
 * Deletion runs as one chained command that first detaches note anchors from their comments and
 * then deletes, so both steps execute together. The remaining helpers decide whether a containment
 * edge may be reconnected, lower edge depths to a node's depth, classify shapes and report EMF
 * validation diagnostics.
 */
package net.dalvavo.jmodel;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.IdentityCommand;
import org.eclipse.emf.edit.command.ChangeCommand;
import org.eclipse.emf.edit.command.DeleteCommand;
import validation.TextUtil;
import validation.ElementChecks;
import validation.ElementLinker;
import validation.DiagnosticFactory;
import validation.CommandExecutor;

import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.widget.ColorValue;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.ECrossReferenceAdapter;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.uml2.uml.Artifact;
import org.eclipse.uml2.uml.AssociationClass;
import org.eclipse.uml2.uml.Behavior;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.EnumerationLiteral;
import org.eclipse.uml2.uml.Feature;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Namespace;
import org.eclipse.uml2.uml.Node;
import org.eclipse.uml2.uml.OpaqueBehavior;
import org.eclipse.uml2.uml.Profile;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Slot;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.UseCase;
import org.eclipse.uml2.uml.util.UMLSwitch;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PresentationUtils2 {

    private static final Logger logger = LoggerFactory.getLogger(PresentationUtils2.class);

    /**
     * @param modelElement
     * @return List of presentation of the specified modelElement or empty list.
     */
    @Deprecated
    public static List<Presentation> getPresentations(EObject modelElement) {
        // A null element has no presentations; the result is the shared immutable empty list, as
        // it is below when no adapter is attached.
        if (modelElement == null) {
            return Collections.emptyList();
        }

        // Inverse references are known only to an ECrossReferenceAdapter attached to the element,
        // so without one nothing can be found and the empty list is returned.
        ECrossReferenceAdapter adapter = ECrossReferenceAdapter.getCrossReferenceAdapter(modelElement);
        if (adapter == null) {
            return Collections.emptyList();
        }

        List<Presentation> presentations = new ArrayList<Presentation>();
        // Non-navigable inverse references are settings in other objects that point at this
        // element through features with no opposite. Keeping only those made through the
        // Presentation model-element feature leaves the presentations that show this element, in
        // the adapter's order.
        Collection<EStructuralFeature.Setting> nonNavigableInverseReferences = adapter.getNonNavigableInverseReferences(modelElement);
        for (EStructuralFeature.Setting setting : nonNavigableInverseReferences) {
            if (isPresentationSetting(setting)) {
                presentations.add((Presentation) setting.getEObject());
            }
        }

        return presentations;
    }

    /**
     * @param modelElement
     * @return presentation of the specified modelElement or null.
     */
    @Deprecated
    public static Presentation getPresentation(EObject modelElement) {
        // Same lookup as getPresentations, but it stops at the first matching setting, so with
        // several presentations the adapter's order decides which one comes back. Null covers a
        // null element, a missing adapter and no match alike.
        if (modelElement == null) {
            return null;
        }

        ECrossReferenceAdapter adapter = ECrossReferenceAdapter.getCrossReferenceAdapter(modelElement);
        if (adapter != null) {
            Collection<EStructuralFeature.Setting> nonNavigableInverseReferences = adapter.getNonNavigableInverseReferences(modelElement);
            for (EStructuralFeature.Setting setting : nonNavigableInverseReferences) {
                if (isPresentationSetting(setting)) {
                    return (Presentation) setting.getEObject();
                }
            }
        }

        return null;

    }

    /**
     * @param modelElement
     * @param type
     * @return presentation of the specified modelElement with the specified type
     */
    @Deprecated
    public static <T extends Presentation> T getPresentationOfType(EObject modelElement, Class<T> type) {
        // Takes the first presentation, in getPresentations order, that is an instance of type.
        // For example, if the list holds A then B and only B matches, B is returned; null comes
        // back when nothing matches, including for a null element.
        List<Presentation> presentations = getPresentations(modelElement);
        for (Presentation presentation : presentations) {
            if (type.isInstance(presentation)) {
                return type.cast(presentation);
            }
        }
        return null;
    }

    /**
     * Answers whether the setting refers to a model element through the
     * presentation's model element feature.
     */
    static boolean isPresentationSetting(EStructuralFeature.Setting setting) {
        // The feature is compared by identity with the generated literal, so only references held
        // in a Presentation's model-element feature count, not other features that happen to point
        // at the element.
        return setting.getEStructuralFeature() == JmodelPackage.Literals.PRESENTATION__MODEL_ELEMENT;
    }

    /**
     * Updates the depth of each edge presentation of the specified node
     * presentation to align with the depth of the node presentation.
     *
     * @param presentation
     */
    public static void updateDepth(JomtPresentation presentation) {
        // Depths only go down: every attached edge ends at no more than the node's depth. Example:
        // a node at depth 3 with edges at depths 5 and 1 leaves them at 3 and 1.
        clampDepths(presentation.getDepth(), getBinaryRelations(presentation));
    }

    /**
     * Answer the outgoing and incoming binary relations of the specified
     * presentation.
     *
     * @param presentation
     * @return a list of binary relations that contains the outgoing and
     * incoming binary relations
     */
    public static List<BinaryRelationPresentation> getBinaryRelations(JomtPresentation presentation) {
        // Source relations come first, then target relations. A relation found in both lists
        // appears twice, which is harmless here because clamping a depth a second time changes
        // nothing.
        List<BinaryRelationPresentation> edges = new ArrayList<BinaryRelationPresentation>();
        edges.addAll(presentation.getSourceRelations());
        edges.addAll(presentation.getTargetRelations());
        return edges;
    }

    /**
     * Clamp the depths of the specified edges to ensure that they do not exceed
     * the specified depth limit. An edges' depth is set to the value of the
     * specified depth limit if its current depth exceeds that value.
     *
     * @param depthLimit
     * @param edges
     */
    public static void clampDepths(int depthLimit, List<BinaryRelationPresentation> edges) {
        // Iterates a toArray snapshot rather than the list itself; entries that are not
        // JomtPresentation carry no depth here and are skipped, and an empty list does nothing.
        if (!edges.isEmpty()) {
            Object[] list = edges.toArray();
            for (int i = 0; i < list.length; i++) {
                if (list[i] instanceof JomtPresentation) {
                    JomtPresentation presentation = (JomtPresentation) list[i];
                    // Math.min leaves depths at or below the limit untouched: with limit 2, depth
                    // 4 becomes 2 and depth 1 stays 1.
                    presentation.setDepth(Math.min(presentation.getDepth(), depthLimit));
                }
            }
        }
    }

    /**
     * Delete a Presentation from its editing domain. A note anchor is first
     * detached from its annotated element, in the same command.
     *
     * @param presentation
     */
    public static void deleteFromDomain(Presentation presentation) {
        // With no editing domain the method returns silently.
        EditingDomain editingDomain = AdapterFactoryEditingDomain.getEditingDomainFor(presentation);
        if (editingDomain == null) {
            return;
        }
        try {
            // The detach command is chained before the delete, so anchors are detached while they
            // still point at their annotated element. Both steps run as one command, and a failure
            // is only logged, never rethrown to the caller.
            CommandExecutor.execute(editingDomain, createDetachCommand(editingDomain, List.of(presentation))
                    .chain(DeleteCommand.create(editingDomain, presentation)));
        } catch (InterruptedException | RollbackException e) {
            logger.error("error has occurred.", e);
        }
    }

    /**
     * Delete all presentations with a single command.
     *
     * @param presentations presentations to delete
     */
    public static void deleteAll(List<Presentation> presentations) {
        // An empty list does nothing. The editing domain of the first presentation is used for the
        // whole batch, so every presentation is detached and deleted through that one domain in a
        // single chained command; failures are only logged.
        if (presentations.size() > 0) {
            EditingDomain editingDomain = AdapterFactoryEditingDomain.getEditingDomainFor(presentations.get(0));
            try {
                CommandExecutor.execute(editingDomain, createDetachCommand(editingDomain, presentations)
                        .chain(DeleteCommand.create(editingDomain, presentations)));
            } catch (InterruptedException | RollbackException e) {
                logger.error("error has occurred.", e);
            }
        }
    }

    /**
     * Detaches every note anchor among the presentations while it still links to its annotated
     * element, before the delete command chained after it removes it; the change is recorded, so
     * undoing the command restores the annotation.
     */
    private static Command createDetachCommand(EditingDomain domain, List<Presentation> presentations) {
        // Only NoteAnchorPresentation entries need detaching. When there are none,
        // IdentityCommand.INSTANCE, an executable command that does nothing, is returned, so the
        // caller's chain runs just the delete. The ChangeCommand is scoped to the whole resource
        // set, so changes to comments anywhere in it are recorded.
        List<NoteAnchorPresentation> anchors = Lists.newArrayList(Iterables.filter(presentations, NoteAnchorPresentation.class));
        return anchors.isEmpty() ? IdentityCommand.INSTANCE : new ChangeCommand(domain.getResourceSet()) {
            @Override
            protected void doExecute() {
                // Each anchor is detached from the element it annotates at execution time;
                // detachComment throws IllegalArgumentException for an anchor whose annotated
                // element is null.
                anchors.forEach(anchor -> detachComment(anchor, anchor.getAnnotatedElement()));
            }
        };
    }

    /**
     * Answers a {@code Collection} of {@code NoteAnchorPresentation}.
     * This returns empty collection when the input {@code annotatedElement}
     * does not have any anchors. This is implemented for some kinds of
     * {@code Element}.
     *
     * @param annotatedElement an {@code Element} to get anchor presentation for
     * it
     * @return a {@code Collection} of {@code NoteAnchorPresentation}.
     * This does not return {@code null}.
     * @throws IllegalArgumentException if the specified {@code annotatedElement}
     * is null.
     */
    public static Collection<NoteAnchorPresentation> getNoteAnchors(Element annotatedElement) {
        // The switch tries the most specific case first. EnumerationLiteral is also an
        // InstanceSpecification, but caseEnumerationLiteral answers first, and every case returns
        // a non-null collection, so later cases never run for a literal.
        if (annotatedElement == null)
            throw new IllegalArgumentException("annotatedElement is null.");

        return new UMLSwitch<Collection<NoteAnchorPresentation>>() {
            public Collection<NoteAnchorPresentation> featureAnchors(Feature feature) {
                // Looks among the children of the owner's presentations for anchors that annotate
                // this feature, then adds anchors that are children of the feature's own
                // presentations.
                Collection<NoteAnchorPresentation> anchors = Collections2.filter(annotationsIn(feature.getOwner()),
                        anchor -> feature.equals(anchor.getAnnotatedElement()));

                // Collections2.filter returns a live view, and addAll writes through to the list
                // built by annotationsIn. The view throws on elements that fail its predicate, but
                // every anchor added here annotates this feature, so each one passes.
                anchors.addAll(noteAnchorsOf(feature));

                return anchors;
            }

            public Collection<NoteAnchorPresentation> literalAnchors(EnumerationLiteral enumLit) {
                // Enumeration literals, and slots below, are searched only among the children of
                // their owner's presentations, not their own.
                return Collections2.filter(annotationsIn(enumLit.getOwner()),
                        anchor -> enumLit.equals(anchor.getAnnotatedElement()));
            }

            public Collection<NoteAnchorPresentation> slotAnchors(Slot slot) {
                return Collections2.filter(annotationsIn(slot.getOwner()),
                        anchor -> slot.equals(anchor.getAnnotatedElement()));
            }

            public Collection<NoteAnchorPresentation> specificationAnchors(InstanceSpecification is) {
                // Instance specifications are found through inverse references instead: each
                // setting made through the note anchor's annotated-element feature is an anchor
                // pointing here, whichever presentation it is a child of.
                return ElementLinker.getInverseReferences(is).stream()
                        .filter(setting -> setting.getEStructuralFeature() == JmodelPackage.Literals.NOTE_ANCHOR_PRESENTATION__ANNOTATED_ELEMENT)
                        .map(EStructuralFeature.Setting::getEObject).map(NoteAnchorPresentation.class::cast)
                        .collect(Collectors.toList());
            }

            public Collection<NoteAnchorPresentation> noteAnchorsOf(Element element) {
                // Fallback for all other elements: anchors that are direct children of one of the
                // element's own presentations and that annotate that element.
                return Collections2.filter(annotationsIn(element),
                        anchor -> element.equals(anchor.getAnnotatedElement()));
            }

            private List<NoteAnchorPresentation> annotationsIn(Element modelElement) {
                // Gathers the direct children of every presentation of the element and keeps the
                // note anchors; grandchildren are not searched, and an element without
                // presentations yields an empty mutable list.
                List<Presentation> presentations = new ArrayList<>();
                getPresentations(modelElement).forEach(present -> presentations.addAll(present.getChildren()));
                return Lists.newArrayList(
                        Iterables.filter(presentations, NoteAnchorPresentation.class));
            }

            public Collection<NoteAnchorPresentation> rejectNonElement(EObject eObject) {
                // Together with defaultCase, this turns any object the switch cannot classify into
                // an IllegalArgumentException instead of the switch's usual null result.
                throw new IllegalArgumentException("object is not Element.");
            }

            @Override
            public Collection<NoteAnchorPresentation> defaultCase(EObject eObject) {
                return rejectNonElement(eObject);
            }

            @Override
            public Collection<NoteAnchorPresentation> caseEnumerationLiteral(EnumerationLiteral object) {
                return literalAnchors(object);
            }

            @Override
            public Collection<NoteAnchorPresentation> caseInstanceSpecification(InstanceSpecification object) {
                return specificationAnchors(object);
            }

            @Override
            public Collection<NoteAnchorPresentation> caseSlot(Slot object) {
                return slotAnchors(object);
            }

            @Override
            public Collection<NoteAnchorPresentation> caseFeature(Feature feature) {
                return featureAnchors(feature);
            }

            @Override
            public Collection<NoteAnchorPresentation> caseElement(Element element) {
                return noteAnchorsOf(element);
            };
        }.doSwitch(annotatedElement);
    }

    /**
     * @param comment
     * @param annotatedElement
     * @return a {@code Collection} of {@code NoteAnchorPresentation}
     * @throws IllegalArgumentException if the specified {@code comment} is null
     */
    public static Collection<NoteAnchorPresentation> getNoteAnchorsFor(Comment comment,
            Element annotatedElement) {
        if (comment == null) {
            throw new IllegalArgumentException("comment is null.");
        }
        // Narrows getNoteAnchors to anchors whose comment presentation shows this comment. Anchors
        // without a comment presentation are dropped first, so the second filter never
        // dereferences null. A null annotatedElement still throws, from getNoteAnchors.
        return getNoteAnchors(annotatedElement).stream()
                .filter(anchor -> anchor.getCommentPresentation() != null).filter(
                        anchor -> comment.equals(anchor.getCommentPresentation().getModelElement()))
                .collect(Collectors.toList());
    }

    /**
     * @param modelElement
     * @return The list contains presentations of the specified modelElement. If
     * the modelElement is an instance of Feature, it returns all
     * presentations of the feature and the presentations of the features
     * owner. It an empty list if no Presentation is found.
     */
    public static List<JomtPresentation> getJomtPresentations(Element modelElement) {
        // For a Feature, the owner's presentations are added, so an attribute also yields the
        // presentations of its class. The merged list keeps the element's own presentations before
        // the owner's and is then narrowed to JomtPresentation.
        List<Presentation> presentations = getPresentations(modelElement);
        if (modelElement instanceof Feature) {
            presentations.addAll(getPresentations(modelElement.getOwner()));
        }
        return Lists.newArrayList(
                Iterables.filter(presentations, JomtPresentation.class));
    }

    public static void attachComment(NoteAnchorPresentation noteAnchorPresentation, Comment comment) {
        if (noteAnchorPresentation == null) {
            throw new IllegalArgumentException("noteAnchorPresentation is null.");
        }
        if (comment == null) {
            throw new IllegalArgumentException("comment is null.");
        }
        // An anchor without an annotated element changes nothing. The contains check keeps the
        // annotated-elements list free of duplicates when several anchors link the same comment
        // and element.
        Element annotatedElement = noteAnchorPresentation.getAnnotatedElement();
        if (annotatedElement != null && !comment.getAnnotatedElements().contains(annotatedElement)) {
            comment.getAnnotatedElements().add(annotatedElement);
        }
    }

    public static void detachComment(NoteAnchorPresentation noteAnchorPresentation, Element annotatedElement) {
        if (noteAnchorPresentation == null) {
            throw new IllegalArgumentException("noteAnchorPresentation is null.");
        }
        if (annotatedElement == null) {
            throw new IllegalArgumentException("annotatedElement is null.");
        }
        // Nothing happens when the anchor has no comment presentation or that presentation's model
        // element is not a Comment; otherwise removeAnnotation decides whether the link may go.
        Presentation noteP = noteAnchorPresentation.getCommentPresentation();
        if (noteP != null) {
            EObject comment = noteP.getModelElement();
            if (comment != null && comment instanceof Comment) {
                removeAnnotation(Comment.class.cast(comment), annotatedElement);
            }
        }
    }

    // The annotation stays while more than one anchor still links the comment to the element.
    private static void removeAnnotation(Comment comment, Element annotatedElement) {
        // When called from the detach command, the count still includes the anchor being deleted,
        // because its deletion is chained afterwards. Example: two anchors link comment C to class
        // A; detaching the first sees 2 and keeps A annotated, and detaching the second later sees
        // 1 and removes A.
        if (getNoteAnchorsFor(comment, annotatedElement).size() > 1) {
            return;
        }
        comment.getAnnotatedElements().remove(annotatedElement);
    }

    /**
     * This checks whether the containment can be contained by either ends.
     * <p>
     *
     * @param containment ContainmentPresentation to be checked
     * @param newSourcePresentation Presentation to be the source of
     * containement; can be null
     * @param newTargetPresentation Presentation to be the target of
     * containement; can be null
     * @return True if the containment can be contained by both newSource and
     * targetPresentation; False otherwise
     */
    public static boolean canContain(ContainmentPresentation containment,
            JomtPresentation newSourcePresentation, JomtPresentation newTargetPresentation) {
        // A reconnection that would put both ends on the same presentation is refused before any
        // other check; a null argument keeps the current end.
        if (isSameEnds(containment, newSourcePresentation, newTargetPresentation)) {
            return false;
        }
        // The checks start from the current ends, and each non-null new end below replaces one of
        // them, so the final checks judge the containment as it would be after the move. The
        // second end is cast to LabelPresentation because its container is read when the source
        // moves.
        Presentation sourcePresentation = containment.getFirstPresentation();
        LabelPresentation targetPresentation = (LabelPresentation) containment.getSecondPresentation();
        EObject containerElement = sourcePresentation.getModelElement();
        if (newSourcePresentation != null) {
            // Moving the source is refused if another containment already joins the new source to
            // the current target, if the new source is already the target's container, or if the
            // new source shows a Behavior other than an OpaqueBehavior.
            if (hasContainment(containment, newSourcePresentation, targetPresentation)) {
                return false;
            }
            if (newSourcePresentation == targetPresentation.getContainer()) {
                return false;
            }
            containerElement = newSourcePresentation.getModelElement();
            if (containerElement instanceof Behavior && !(containerElement instanceof OpaqueBehavior)) {
                return false;
            }
        }
        EObject containedElement = containment.getSecondPresentation().getModelElement();
        if (newTargetPresentation != null) {
            // Moving the target mirrors this: it is refused for a duplicate containment from the
            // current source, or for a target already contained by the current source.
            if (hasContainment(containment, sourcePresentation, newTargetPresentation)) {
                return false;
            }
            if (newTargetPresentation.getContainer() == sourcePresentation) {
                return false;
            }
            containedElement = newTargetPresentation.getModelElement();
        }
        // Refuses cycles. The walk goes up from the container through its namespaces, so the move
        // fails when the contained element is the container itself or encloses it. Example:
        // package P owns Q; making Q contain P visits Q, then P, finds P and refuses.
        if (isNestedIn((Namespace) containerElement, (Element) containedElement)) {
            return false;
        }
        // A package container takes packages, classifiers and instance specifications, except that
        // a Model goes only into another Model; any other contained element falls through to
        // false.
        if (containerElement instanceof org.eclipse.uml2.uml.Package) {
            if (containedElement instanceof Model && !(containerElement instanceof Model)) {
                return false;
            }
            if (containedElement instanceof org.eclipse.uml2.uml.Package || containedElement instanceof Classifier
                    || containedElement instanceof InstanceSpecification) {
                return true;
            }
        } else if (isClassifierOfKind(containerElement)
                && isClassifierOfKind(containedElement)) {
            // Reached only when both ends are classifiers accepted by isClassifierOfKind. For
            // example, a Class moved into another Class is accepted.
            Classifier upper = (Classifier) containerElement;
            Classifier lower = (Classifier) containedElement;

            if (isComponentLike(upper)) {
                return false;
            }
            if (upper instanceof org.eclipse.uml2.uml.Package) {
                return true;
            }

            if (isComponentLike(lower)) {
                return false;
            }
            return true;
        }
        return false;
    }

    private static boolean isComponentLike(Classifier classifier) {
        return classifier instanceof Component || classifier instanceof Node
                || classifier instanceof Artifact;
    }

    private static boolean hasContainment(ContainmentPresentation self, Presentation parent,
            Presentation child) {
        // Only containments stored among the parent's own children are seen. The edge being
        // checked is skipped, so it does not count as a duplicate of itself.
        for (Object subPresentation : parent.getChildren()) {
            if (subPresentation instanceof ContainmentPresentation) {
                ContainmentPresentation subContainment = (ContainmentPresentation) subPresentation;
                if (subContainment != self && subContainment.getFirstPresentation() == parent
                        && subContainment.getSecondPresentation() == child) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isNestedIn(Namespace space, Element namespace) {
        for (Namespace curspace = space; curspace != null; curspace = curspace.getNamespace()) {
            if (curspace == namespace) {
                return true;
            }
        }
        return false;
    }

    private static boolean isClassifierOfKind(EObject source) {
        // Accepts classifiers other than use cases, nodes, components and artifacts; anything that
        // is not a Classifier, null included, is refused.
        if (source instanceof Classifier) {
            if (source instanceof UseCase
                    || source instanceof Node
                    || source instanceof Component
                    || source instanceof Artifact) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    private static boolean isSameEnds(ContainmentPresentation containmentPresentation,
            JomtPresentation newSourcePresentation, JomtPresentation newTargetPresentation) {
        // Each end is the new one when given and the current one otherwise, and the ends are
        // compared by identity. Example: keeping source S and moving the target onto S gives S and
        // S, so the result is true.
        JomtPresentation sourcePresentation = containmentPresentation.getSourcePresentation();
        JomtPresentation targetPresentation = containmentPresentation.getTargetPresentation();
        if (newSourcePresentation != null) {
            sourcePresentation = newSourcePresentation;
        }
        if (newTargetPresentation != null) {
            targetPresentation = newTargetPresentation;
        }
        if (sourcePresentation == targetPresentation) {
            return true;
        }
        return false;
    }

    public static boolean isRectLike(Presentation presentaion) {
        // Among rectangles, the listed kinds are excluded; every LinePresentation counts. Null,
        // and anything that is neither a rectangle nor a line, is not rect-like.
        if (presentaion instanceof RectPresentation) {
            if (presentaion instanceof SequenceMessageEndPresentation
                    || presentaion instanceof LifelinePresentation
                    || presentaion instanceof CommunicationMessagePresentation
                    || presentaion instanceof ActivityPartitionPresentation
                    || presentaion instanceof PortPresentation
                    || presentaion instanceof ActivityParameterNodePresentation
                    || presentaion instanceof EntryPointPresentation
                    || presentaion instanceof ExitPointPresentation) {
                return false;
            }
            return true;
        } else if (presentaion instanceof LinePresentation) {
            return true;
        }
        return false;
    }

    public static void applyStyle(RectPresentation rectPresentation, ColorValue style) {
        // A null style applies the default fill color.
        if (style != null) {
            rectPresentation.setFillStyle(style);
        } else {
            rectPresentation.applyDefaultFillStyle();
        }
    }

    public static Box adjustToInvariant(List<Presentation> lifelineSubs, Box bounds) {
        // Picks the state invariant with the smallest value of getRight() minus its lifeline's
        // bottom; the first one wins ties, and entries that are not invariants are ignored.
        StateInvariantPresentation nearestInv = null;
        double dist = Double.MAX_VALUE;
        for (Presentation sub : lifelineSubs) {
            if (sub instanceof StateInvariantPresentation) {
                StateInvariantPresentation inv = (StateInvariantPresentation) sub;
                double bottom = inv.getLifeline().getBottom();
                double newdist = inv.getRight() - bottom;
                if (dist > newdist) {
                    dist = newdist;
                    nearestInv = inv;
                }
            }
        }
        if (nearestInv != null) {
            // The box only ever moves to a larger y, which becomes bottom minus getRight() when
            // that exceeds the current y, and x is kept. Example: bottom 100, getRight 30 and y 50
            // give 100 > 80, so y becomes 70; with y 80 the test 100 > 110 fails and the box
            // stays. The same Box is changed and returned.
            double y = nearestInv.getLifeline().getBottom();
            if (y > nearestInv.getRight() + bounds.y) {
                bounds.setLocation(bounds.x, y - nearestInv.getRight());
            }
        }
        return bounds;
    }

    public static ColorValue getPresentationBounds(boolean needExtendedInfo, Element element) {
        // The result is a fill ColorValue, not geometry. It is null when extended info is not
        // wanted or the element has no presentations.
        List<Presentation> presentations = getPresentations(element);
        int presentationNum = presentations.size();
        if (!needExtendedInfo || presentationNum <= 0) {
            return null;
        }
        RectPresentation if2RectP = null;
        // An AssociationClass looks only at AssociationClassPresentation entries and any other
        // element at RectPresentation entries. In both cases the last match in getPresentations
        // order wins, and finding none gives null.
        if (element instanceof AssociationClass) {
            if2RectP = (AssociationClassPresentation) lastOfType(presentations, AssociationClassPresentation.class);
        } else {
            if2RectP = (RectPresentation) lastOfType(presentations, RectPresentation.class);
        }
        if (if2RectP != null) {
            return if2RectP.getFillStyle();
        } else {
            return null;
        }
    }

    private static Object lastOfType(List<?> objects, Class<?> type) {
        // Filters in list order and returns the last match, or null when there is none; for
        // example [a, r1, b, r2] filtered by the type of r1 and r2 gives r2.
        List<?> typedObjects = Lists.newArrayList(Iterables.filter(objects, type));
        if (typedObjects.isEmpty()) {
            return null;
        } else {
            return typedObjects.get(typedObjects.size() - 1);
        }
    }

    public static boolean isRootFrame(DiagramElement element) {
        if (element instanceof FramePresentation) {
            return true;
        } else if (element instanceof ClassifierPresentation && ((ClassifierPresentation) element).getDiagram() instanceof UMLDiagram) {
            ClassifierPresentation dep = (ClassifierPresentation) element;
            UMLDiagram diagram = ((ClassifierPresentation) element).getDiagram();
            // A top-level classifier that is the diagram's own element acts as the root frame
            if (!ElementChecks.isExcludedFromRoot(dep.getModelElement())
                    && 1 == dep.getNestingLevel()
                    && diagram.getOwner() == dep.getModelElement()) {
                return true;
            }
        }
        return false;
    }

    /**
     * validates that at most one container exists.
     *
     * @param presentation
     * @param diagnostics
     * @param context
     */
    public static boolean validateAtMostOneContainer(JomtPresentation presentation, DiagnosticChain diagnostics, Map<Object, Object> context) {
        // With a null chain only the boolean result is produced. Otherwise an error diagnostic
        // naming this invariant and the presentation's label is added, carrying the presentation
        // as its data.
        if (!hasSingleContainer(presentation)) {
            if (diagnostics != null) {
                diagnostics.add
                        (DiagnosticFactory.createDiagnostic
                                (Diagnostic.ERROR,
                                 "net.dalvavo.jmodel",
                                 12,
                                 EcorePlugin.INSTANCE.getString("_UI_GenericInvariant_diagnostic",
                                         new Object[]{"validateHasAtMostOneContainer", EObjectValidator.getObjectLabel(presentation, context)}),
                                 new Object[]{presentation},
                                 context));
            }
            return false;
        }
        return true;
    }

    private static boolean hasSingleContainer(JomtPresentation presentation) {
        // Containments where this presentation is the target are compared by the identity of their
        // container presentations' model elements. A containment without a container presentation
        // is skipped, and a null model element leaves parent unset, so the next container is
        // taken. Example: two containments from two shapes of package P pass, while one from P and
        // one from Q fail.
        EObject parent = null;
        for (ContainmentPresentation containment : Iterables.filter(presentation.getTargetRelations(), ContainmentPresentation.class)) {
            Presentation containerPresentation = containment.getFirstPresentation();
            if (containerPresentation == null) {
                continue;
            }
            EObject grandParent = containerPresentation.getModelElement();
            if (parent == null) {
                parent = grandParent;
            } else if (parent != grandParent) {
                return false;
            }
        }
        return true;
    }

    /**
     * validates that {@code isValid} property is true.
     *
     * @param presentation
     * @param diagnostics
     * @param context
     */
    public static boolean validateIsValid(Presentation presentation, DiagnosticChain diagnostics, Map<Object, Object> context) {
        // Same reporting pattern as validateAtMostOneContainer, applied to the presentation's own
        // isValid flag.
        if (!presentation.isValid()) {
            if (diagnostics != null) {
                diagnostics.add
                        (DiagnosticFactory.createDiagnostic
                                (Diagnostic.ERROR,
                                 "net.dalvavo.jmodel",
                                 18,
                                 EcorePlugin.INSTANCE.getString("_UI_GenericInvariant_diagnostic",
                                         new Object[]{"validateIsValid", EObjectValidator.getObjectLabel(presentation, context)}),
                                 new Object[]{presentation},
                                 context));
            }
            return false;
        }
        return true;
    }

    /**
     * List of stereotypes of element that have been set value with stereotypes
     * of presentation
     *
     * @param element
     * @param presentation
     */
    public static List<TextUtil.TaggedValueText> getStereotypeApplications(
            Element element, Presentation presentation) {
        List<TextUtil.TaggedValueText> texts = new ArrayList<>();
        // Keeps a tagged value only when the presentation shows its stereotype, the stereotype's
        // profile defines a structural feature for the property, and that feature is set on the
        // element's stereotype application. A stereotype outside any profile, or a definition that
        // is not an EStructuralFeature, is skipped.
        for (TextUtil.TaggedValueText abstractDecoText : TextUtil.getTaggedValueTexts(element)) {
            Stereotype s = abstractDecoText.getStereotype();
            if (presentation.hasStereotype(s)) {
                Profile profile = s.getProfile();
                Property prop = abstractDecoText.getProperty();
                final ENamedElement feature = (profile != null) ? profile.getDefinition(prop)
                        : null;
                if (feature instanceof EStructuralFeature) {
                    EObject stereotypeApplication = element.getStereotypeApplication(s);
                    // eIsSet is false for a feature left at its default, so tagged values that
                    // were never assigned are not listed.
                    if (stereotypeApplication.eIsSet((EStructuralFeature) feature)) {
                        texts.add(abstractDecoText);
                    }
                }
            }
        }
        return texts;
    }
}
