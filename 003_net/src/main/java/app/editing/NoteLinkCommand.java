/*
 * Compound command that makes a note's UML Comment annotate exactly the elements its outgoing
 * edges point to, appending a remove command for stale annotations and then an add command for new
 * ones.
 */
package app.editing;

import net.dalvavo.dd.di.Edge;
import net.dalvavo.jmodel.NotePresentation;
import net.dalvavo.jmodel.Presentation;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.UniqueEList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;

public class NoteLinkCommand extends CompoundCommand {

    protected EditingDomain editingDomain;
    protected NotePresentation note;

    public NoteLinkCommand(EditingDomain domain, NotePresentation note) {
        editingDomain = domain;
        this.note = note;
    }

    @Override
    protected boolean prepare() {
        // Without a domain or note, or when the note's model element is not a Comment, prepare
        // fails before any child command is appended.
        if (editingDomain == null || note == null) {
            return false;
        }
        if (!updateNoteComment()) {
            return false;
        }
        return super.prepare();
    }

    /**
     * @return ノートのモデルがコメントであれば true
     */
    private boolean updateNoteComment() {
        EObject comment = note.getModelElement();
        if (!(comment instanceof Comment)) {
            return false;
        }
        updateAnnotatedElements((Comment)comment);
        return true;
    }

    private void updateAnnotatedElements(Comment comment) {
        // FastCompare lists compare by identity, and the unique list drops duplicates, so two
        // edges to the same element add it only once.
        EList<Element> linkedAnnotations = new UniqueEList.FastCompare<>();
        linkedAnnotations.addAll(collectEdgeElements());
        EList<Element> unlinkedAnnotations = new BasicEList.FastCompare<>(comment.getAnnotatedElements());
        // What remains are annotated elements that no edge reaches, either as an edge target's
        // model element or through hasElement.
        unlinkedAnnotations.removeIf(this::isLinkedToNote);
        if (!unlinkedAnnotations.isEmpty()) {
            append(RemoveCommand.create(editingDomain, comment, UMLPackage.Literals.COMMENT__ANNOTATED_ELEMENT, unlinkedAnnotations));
        }
        // Example: edges to X and Y, with current annotations {Y, Z}, give a remove of {Z} above
        // and, after this subtraction, an add of {X}.
        linkedAnnotations.removeAll(comment.getAnnotatedElements());
        if (!linkedAnnotations.isEmpty()) {
            append(AddCommand.create(editingDomain, comment, UMLPackage.Literals.COMMENT__ANNOTATED_ELEMENT, linkedAnnotations));
        }
    }

    private EList<Element> collectEdgeElements() {
        EList<Element> elements = new UniqueEList<>();
        for (Edge edge : note.getSourceRelations()) {
            // Targets that do not resolve to an Element are left out.
            Element element = ElementResolver.resolve(edge.getTarget(), Element.class);
            if (element != null) {
                elements.add(element);
            }
        }
        return elements;
    }

    private boolean isLinkedToNote(Element element) {
        for (Edge edge : note.getSourceRelations()) {
            Presentation pe = (Presentation) edge.getTarget();
            if (pe.getModelElement() == element || pe.hasElement(element)) {
                return true;
            }
        }
        return false;
    }
}
