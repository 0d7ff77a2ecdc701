// Stand-in for UML2 edit (not served by any registry here): only the members this project calls.
package org.eclipse.uml2.common.edit.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Keeps the subset and superset features of a changed feature in step: values that left the
 * feature leave its subsets and supersets, values it holds are added to its supersets.
 */
final class SubsetSupersetSupport {
	private SubsetSupersetSupport() {
	}

	/** The values a feature holds, as a new list (empty for an unset single value). */
	@SuppressWarnings("unchecked")
	static List<Object> values(EObject owner, EStructuralFeature feature) {
		Object value = owner.eGet(feature);
		if (feature.isMany()) {
			return new ArrayList<>((Collection<Object>)value);
		}
		return value == null ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(value));
	}

	/** Runs the commands that bring the other features in step and returns them for undo and redo. */
	static CompoundCommand update(EditingDomain domain, EObject owner, Collection<?> removed, Collection<?> added,
			EStructuralFeature[] subsetFeatures, EStructuralFeature[] supersetFeatures) {
		CompoundCommand command = new CompoundCommand();
		if (subsetFeatures != null) {
			for (EStructuralFeature subset : subsetFeatures) {
				remove(command, domain, owner, subset, removed);
			}
		}
		if (supersetFeatures != null) {
			for (EStructuralFeature superset : supersetFeatures) {
				remove(command, domain, owner, superset, removed);
				add(command, domain, owner, superset, added);
			}
		}
		return command;
	}

	private static void remove(CompoundCommand command, EditingDomain domain, EObject owner,
			EStructuralFeature feature, Collection<?> removed) {
		List<Object> present = values(owner, feature);
		present.retainAll(removed);
		if (present.isEmpty()) {
			return;
		}
		command.appendAndExecute(feature.isMany() ? new RemoveCommand(domain, owner, feature, present)
				: new SetCommand(domain, owner, feature, null));
	}

	private static void add(CompoundCommand command, EditingDomain domain, EObject owner,
			EStructuralFeature feature, Collection<?> added) {
		List<Object> missing = new ArrayList<>(added);
		missing.removeAll(values(owner, feature));
		if (missing.isEmpty()) {
			return;
		}
		command.appendAndExecute(feature.isMany() ? new AddCommand(domain, owner, feature, missing)
				: new SetCommand(domain, owner, feature, missing.get(missing.size() - 1)));
	}
}
