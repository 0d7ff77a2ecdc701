// Stand-in for UML2 edit (not served by any registry here): only the members this project calls.
package org.eclipse.uml2.common.edit.command;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/** A RemoveCommand that also removes the values from the given superset features. */
public class SupersetRemoveCommand extends RemoveCommand {
	protected final EStructuralFeature[] supersetFeatures;

	protected CompoundCommand supersetCommand;

	public SupersetRemoveCommand(EditingDomain domain, EObject owner, EStructuralFeature feature,
			EStructuralFeature[] supersetFeatures, Collection<?> collection) {
		super(domain, owner, feature, collection);
		this.supersetFeatures = supersetFeatures;
	}

	@Override
	public void doExecute() {
		super.doExecute();
		supersetCommand = SubsetSupersetSupport.update(domain, owner, collection, Collections.emptyList(), null,
				supersetFeatures);
	}

	@Override
	public void doUndo() {
		supersetCommand.undo();
		super.doUndo();
	}

	@Override
	public void doRedo() {
		super.doRedo();
		supersetCommand.redo();
	}
}
