/*
 * Base for builders that turn a graphical element into an EMF command. Subclass cases collect
 * per-shape commands in a shared CompoundCommand and can mirror new values into an EdgeLayoutStore
 * found through the adaptable; buildCommand runs the switch once and chooses the result.
 */
package app.diagram.commands;

import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.dd.dg.Group;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.IdentityCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;

public class CommandBuilder extends ElementSwitch<Command> {

	protected EditingDomain editingDomain;

	protected final Object adaptable;

	protected Object offset;

	/**
	 * Filled by subclass cases during buildCommand and never cleared, so reusing an instance keeps
	 * the commands from earlier calls.
	 */
	protected CompoundCommand compoundCommand = new CompoundCommand();

	public CommandBuilder(EditingDomain editingDomain, Object adaptable, Object offset) {
		this.editingDomain = editingDomain;
		this.adaptable = adaptable;
		this.offset = offset;
	}

	public Command buildCommand(EObject eObject) {
		Command command = (Command) doSwitch(eObject);
		if (command != null) {
			return command;
		}
		// A non-null switch result wins; otherwise an empty compound becomes the no-op
		// IdentityCommand and a compound with one command is unwrapped to that command.
		return compoundCommand.isEmpty() ? IdentityCommand.INSTANCE : compoundCommand.unwrap();
	}

	public Command buildGroupCommand(Group group) {
		for (GraphicalElement element : group.getMembers()) {
			Command c = (Command) doSwitch(element);
			if (c != null) {
				return c;
			}
		}
		return (Command) super.caseGroup(group);
	}

	protected EdgeLayoutStore getContext() {
		return (EdgeLayoutStore) AdapterLookup.find(adaptable, EdgeLayoutStore.class);
	}

	protected void applyValue(EObject owner, Object feature, Object value) {
		EdgeLayoutStore context = getContext();
		// Without a store, or without an owner, the new value goes only into the command and
		// nothing is mirrored.
		if (context != null && owner != null) {
			context.set(owner, feature, value);
		}
	}

	@Override
	public Object caseGroup(Group object) {
		return buildGroupCommand(object);
	}

}
