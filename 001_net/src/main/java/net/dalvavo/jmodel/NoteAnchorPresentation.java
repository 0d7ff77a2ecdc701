package net.dalvavo.jmodel;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;

/**
 * Interface for the Presentation of a NoteAnchor.
 * A NoteAnchor is a BinaryRelation between a comment presentation and
 * the presentation of the annotated element.
 *
 */
public interface NoteAnchorPresentation extends BinaryRelationPresentation {

    /**
     * Get annotated element.
     *
     * @return the annotated element
     */
    Element getAnnotatedElement();
    void setAnnotatedElement(Element element);
    /**
     * NoteAnchorUpdater treats a null result as having no comment and skips the anchor.
     */
    Presentation getCommentPresentation();
    void setCommentPresentation(Presentation presentation);
    /**
     * Takes the list to fill and returns a List of EObject.
     */
    List<EObject> collectElements(boolean firstf, List<EObject> result);
    boolean validateNoteAnchor(DiagnosticChain diagnostics, Map<Object, Object> context);
}
