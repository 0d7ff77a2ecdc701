package app.diagram.commands;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CopyCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Copies an element of a diagram, for the given context. Each object gets one copy, however
 * often subclasses reach it (as a content, a child or a linked element).
 */
public class ElementCopyCommand extends CopyCommand {

	private final Set<EObject> visited = new HashSet<>();

	/**
	 * @param context the context of the copy
	 * @param child the element to copy
	 */
	public ElementCopyCommand(EditingDomain domain, Object context, EObject child, CopyCommand.Helper helper, boolean optimize) {
		super(domain, child, helper, optimize);
	}

	@Override
	protected void addCreateCopyCommands(CompoundCommand compoundCommand, EObject object) {
		if (visited.add(object)) {
			super.addCreateCopyCommands(compoundCommand, object);
		}
	}

	/**
	 * Appends the commands that copy the object with its contents, unless it is copied already.
	 */
	protected void addCopyCommand(CompoundCommand compoundCommand, EObject object) {
		if (visited.add(object)) {
			super.addCreateCopyCommands(compoundCommand, object);
		}
	}
}
