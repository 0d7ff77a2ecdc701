/*
 * Copy command for presentations that also queues copies of the model element each presentation
 * refers to and, for Jomt presentations, of their image. It keeps a sequence message
 * presentation's Message out of the copy.
 */
package app.editing;

import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.SequenceMessagePresentation;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CopyCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Image;
import org.eclipse.uml2.uml.Message;

public class PresentationCopyCommand extends AbstractCopyCommand {

    public PresentationCopyCommand(EditingDomain domain, Object owner, EObject copyObject, CopyCommand.Helper copier) {
        // Defaults forcedCopy to true.
        this(domain, owner, copyObject, copier, true);
    }

    public PresentationCopyCommand(EditingDomain domain, Object owner, EObject copyObject, CopyCommand.Helper copier, boolean forcedCopy) {
        super(domain, owner, copyObject, copier, forcedCopy);
        // メッセージ自体はコピー対象から外す
        if (copyObject instanceof SequenceMessagePresentation) {
            Message message = ((SequenceMessagePresentation) copyObject).getMessage();
            if (message != null) {
                // The Message is entered in the copy helper with a null copy; a presentation with
                // no message leaves the helper as it was.
                copier.put(message, null);
            }
        }
    }

    @Override
    protected void addCreateCopyCommands(CompoundCommand command, EObject value) {
        // Superclass commands are added first; the extra reference-copy commands follow, each only
        // for a non-null reference.
        super.addCreateCopyCommands(command, value);
        if (value instanceof Presentation) {
            EObject reference = ((Presentation) value).getModelElement();
            if (reference != null) {
                addReferenceCopyCommands(command, reference);
            }
            if (value instanceof JomtPresentation) {
                Image style = ((JomtPresentation) value).getImage();
                if (style != null) {
                    addReferenceCopyCommands(command, style);
                }
            }
        }
    }
}
