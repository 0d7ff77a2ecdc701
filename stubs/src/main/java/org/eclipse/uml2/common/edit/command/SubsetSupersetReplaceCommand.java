// Stand-in for UML2 edit (not served by any registry here): only the members this project calls.
package org.eclipse.uml2.common.edit.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.ReplaceCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/** A ReplaceCommand that also updates the given subset and superset features of the feature it changes. */
public class SubsetSupersetReplaceCommand extends ReplaceCommand {
	protected final EStructuralFeature[] subsetFeatures;

	protected final EStructuralFeature[] supersetFeatures;

	protected CompoundCommand subsetSupersetCommand;

	public SubsetSupersetReplaceCommand(EditingDomain domain, EObject owner, EStructuralFeature feature,
			EStructuralFeature[] subsetFeatures, EStructuralFeature[] supersetFeatures, Object value,
			Collection<?> collection) {
		super(domain, owner, feature, value, collection);
		this.subsetFeatures = subsetFeatures;
		this.supersetFeatures = supersetFeatures;
	}

	@Override
	public void doExecute() {
		super.doExecute();
		List<Object> removed = new ArrayList<>(List.of(value));
		removed.removeAll(collection);
		subsetSupersetCommand = SubsetSupersetSupport.update(domain, owner, removed, collection, subsetFeatures,
				supersetFeatures);
	}

	@Override
	public void doUndo() {
		subsetSupersetCommand.undo();
		super.doUndo();
	}

	@Override
	public void doRedo() {
		super.doRedo();
		subsetSupersetCommand.redo();
	}
}
