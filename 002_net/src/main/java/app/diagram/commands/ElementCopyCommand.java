package app.diagram.commands;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CopyCommand;
import org.eclipse.emf.edit.command.CreateCopyCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Copies an element of a diagram, for the given context.
 */
public class ElementCopyCommand extends CopyCommand {

	/**
	 * @param context the context of the copy
	 * @param child the element to copy
	 */
	public ElementCopyCommand(EditingDomain domain, Object context, EObject child, CopyCommand.Helper helper, boolean optimize) {
		super(domain, child, helper, optimize);
	}

	/**
	 * Appends a command that copies the object alone, without its contents.
	 */
	protected void addCopyCommand(CompoundCommand compoundCommand, EObject object) {
		compoundCommand.append(CreateCopyCommand.create(domain, object, copyHelper));
	}
}
