package net.dalvavo.jmodel;

import org.eclipse.emf.common.util.EList;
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
    void setPresentation(Presentation newPresentation);
    /**
     * Takes the list to fill and returns a List of EObject.
     */
    List<EObject> collectReferences(boolean isVerbose, List<EObject> referencedObjects);
    boolean validate(DiagnosticChain diagnostics, Map<java.lang.Object, java.lang.Object> context);

    EList<EObject> collectReferences(boolean isVerbose, EList<EObject> referencedObjects);
}
