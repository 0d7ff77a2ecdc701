package app.diagram.commands;

import java.util.Collection;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * A compound command for an edit of the given objects, which it reports as affected.
 */
public class CompoundEditCommand extends CompoundCommand {

	protected final Collection<?> objects;

	public CompoundEditCommand(EditingDomain domain, Collection<?> objects) {
		this.objects = objects;
	}

	@Override
	public Collection<?> getAffectedObjects() {
		return objects;
	}
}
