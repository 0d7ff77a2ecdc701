package app.diagram.commands;

import java.util.Iterator;

import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.notation.DiagramElement;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CopyCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Command for copying elements of diagram.
 */
public class DiagramElementCopyCommand extends ElementCopyCommand {

	/**
	 * @param domain editing domain
	 * @param owner the object to copy
	 * @param child the child object
	 * @param helper the copy target helper
	 */
	public DiagramElementCopyCommand(EditingDomain domain, Object owner, EObject child, CopyCommand.Helper helper) {
		this(domain, owner, child, helper, true);
	}

	/**
	 * @param domain editing domain
	 * @param owner the object to copy
	 * @param child the child object
	 * @param helper the copy target helper
	 * @param configureCopy whether the copy is configured
	 */
	public DiagramElementCopyCommand(EditingDomain domain, Object owner, EObject child, CopyCommand.Helper helper, boolean configureCopy) {
		super(domain, owner, child, helper, configureCopy);
	}

	@Override
	protected void addCreateCopyCommands(CompoundCommand result, EObject eObject) {
		super.addCreateCopyCommands(result, eObject);

		// The owner receives an extra copy command in addition to those added by the superclass.
		if (eObject == owner) {
			addCopyCommand(result, eObject);
		}

		if (eObject instanceof DiagramElement) {
			DiagramElement diagramElement = (DiagramElement) eObject;
			// Linked elements are not walked, so their own children are not visited here.
			for (Iterator i = diagramElement.getLinkedElements().iterator(); i.hasNext();) {
				EObject object = (EObject) i.next();
				addCopyCommand(result, object);
			}
			for (Iterator i = diagramElement.getChildren().iterator(); i.hasNext();) {
				EObject object = (EObject) i.next();
				addCreateCopyCommands(result, object);
			}
		} else if (eObject instanceof GraphicalElement) {
			GraphicalElement graphicalElement = (GraphicalElement) eObject;
			for (Iterator i = graphicalElement.getOwnedElements().iterator(); i.hasNext();) {
				EObject object = (EObject) i.next();
				addCreateCopyCommands(result, object);
			}
		}
	}
}
