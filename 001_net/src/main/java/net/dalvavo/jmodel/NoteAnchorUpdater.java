package net.dalvavo.jmodel;

import validation.CommandExecutor;
import validation.MessageCleanup;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Utility class for updating note anchors of Presentations.
 */
public class NoteAnchorUpdater {
    /**
     * Finds the Presentation of the given Classifier in the given Diagram.
     */
    private static Presentation findPresentationIn(UMLDiagram diagram, Classifier element) {
        // Compares diagrams by identity and returns the first presentation of the classifier found
        // in that diagram.
        for (Presentation presentation : PresentationUtils2.getPresentations(element)) {
            if (presentation.getDiagram() == diagram) {
                return presentation;
            }
        }
        // Null means the classifier has no presentation in this diagram, so relinkNotes removes
        // the links there instead of moving them.
        return null;
    }

    /**
     * Re-links note anchors that annotate the element.
     * For each presentation of the element's namespace, the anchors are moved
     * to the presentation of the given classifier in the same diagram. If the
     * diagram has no such presentation, the element is removed from the
     * annotated elements of the anchored comments.
     * @throws RollbackException
     * @throws InterruptedException
     */
    public static void relinkNotes(NamedElement element, Classifier clazz) throws InterruptedException, RollbackException {
        // Does nothing when MessageCleanup.findMessages returns an empty result for the element.
        if (MessageCleanup.findMessages(element).isEmpty()) {
            return;
        }
        // The cast throws ClassCastException if the element's namespace is not a Classifier.
        Classifier ownerClass = (Classifier) element.getNamespace();
        for (Presentation presentation : PresentationUtils2.getPresentations(ownerClass)) {
            // The replacement is looked up separately in each diagram that shows the owner, so one
            // call can move anchors in some diagrams and unlink them in others.
            Presentation replacement = findPresentationIn(presentation.getDiagram(), clazz);
            if (replacement != null) {
                // Relink the note anchors to the replacement presentation
                moveNoteLinks(element, presentation, replacement);
            } else {
                // Unlink the note anchors from the element
                removeNoteLinks(element, presentation);
            }
        }
    }

    /**
     * Extract NoteAnchorPresentation from Presentation's children.
     *
     * @param presentation
     * @return extracted NoteAnchorPresentation(s)
     */
    private static List<NoteAnchorPresentation> getNoteAnchors(Presentation presentation) {
        // Returns a new list, which is empty when no child is a NoteAnchorPresentation.
        List<NoteAnchorPresentation> anchors = new ArrayList<>();
        for (Object object : presentation.getChildren()) {
            if (object instanceof NoteAnchorPresentation) {
                NoteAnchorPresentation np = (NoteAnchorPresentation) object;
                anchors.add(np);
            }
        }
        return anchors;
    }

    /**
     * Removes the element from the annotated elements of the comments whose
     * note anchors on the presentation point to it.
     */
    private static void removeNoteLinks(NamedElement element, Presentation presentation) throws InterruptedException, RollbackException {
        EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(element);
        CompoundCommand command = new CompoundCommand();
        List<NoteAnchorPresentation> anchors = getNoteAnchors(presentation);
        for (NoteAnchorPresentation anchor : anchors) {
            Element annotatedElement = anchor.getAnnotatedElement();
            // Identity comparison, so only anchors that hold this exact element object are
            // affected.
            if (annotatedElement == element) {
                Presentation commentPresentation = anchor.getCommentPresentation();
                // An anchor with no comment presentation has no Comment to edit, so it is skipped.
                if (commentPresentation == null) {
                    continue;
                }
                // The cast throws if the comment presentation's model element is not a Comment.
                Comment comment = (Comment) commentPresentation.getModelElement();
                // Every removal goes into one compound command, so all of them run in a single
                // execute.
                command.append(RemoveCommand.create(domain, comment, UMLPackage.Literals.COMMENT__ANNOTATED_ELEMENT, element));
            }
        }
        // No command is executed when no anchor matched.
        if (!command.isEmpty()) {
            // For a single appended command, unwrap passes that command itself rather than the
            // compound.
            CommandExecutor.execute(domain, command.unwrap());
        }
    }

    /**
     * Re-links the note anchors of the presentation that point to the element
     * to the target presentation.
     */
    private static void moveNoteLinks(NamedElement element, Presentation presentation, Presentation target) {
        List<NoteAnchorPresentation> anchors = getNoteAnchors(presentation);
        for (NoteAnchorPresentation anchor : anchors) {
            Element annotatedElement = anchor.getAnnotatedElement();
            if (annotatedElement == element) {
                // The anchor is changed directly, without an editing-domain command. The cast
                // throws if the target is not a JomtPresentation.
                anchor.setTargetPresentation((JomtPresentation) target);
            }
        }
    }

}
