// Stand-in for UML2 edit (not served by any registry here): only the members this project calls.
package org.eclipse.uml2.common.edit.command;

import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/** A SetCommand that also updates the given subset and superset features of the feature it sets. */
public class SubsetSupersetSetCommand extends SetCommand {
	protected final EStructuralFeature[] subsetFeatures;

	protected final EStructuralFeature[] supersetFeatures;

	protected CompoundCommand subsetSupersetCommand;

	public SubsetSupersetSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature,
			EStructuralFeature[] subsetFeatures, EStructuralFeature[] supersetFeatures, Object value) {
		super(domain, owner, feature, value);
		this.subsetFeatures = subsetFeatures;
		this.supersetFeatures = supersetFeatures;
	}

	@Override
	public void doExecute() {
		List<Object> removed = SubsetSupersetSupport.values(owner, feature);
		super.doExecute();
		List<Object> added = SubsetSupersetSupport.values(owner, feature);
		removed.removeAll(added);
		subsetSupersetCommand = SubsetSupersetSupport.update(domain, owner, removed, added, subsetFeatures,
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
