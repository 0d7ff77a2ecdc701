package net.dalvavo.notation.provider;

import app.diagram.commands.AdapterLookup;
import app.diagram.commands.EdgeLayoutStore;

import java.util.List;

import net.dalvavo.emf.common.ecore.ExtendedEObject;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.IdentityCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates commands for features whose command parameters can be generic objects, e.g. a
 * {@link String} instead of {@link EObject}s.
 * <p>
 * This object is similar to a provider, but handles command parameters dynamically, instead of statically via the
 * provided classes.
 */
abstract class AbstractCommandFactory {
	final static Logger logger = LoggerFactory.getLogger(AbstractCommandFactory.class);

	/**
	 * Forwards to createIndexedCommand with index -1.
	 */
	public Command createCommand(EditingDomain domain, Object contextData,
		EObject child, EReference ref,
		Object newValue) {
		return createIndexedCommand(domain, contextData, child, ref, newValue, -1);
	}

	public Command createIndexedCommand(EditingDomain domain, Object contextData,
		EObject child, EReference ref,
		Object objectNewValue, int index) {
		// Checked first, so the layout store is left untouched for a child that cannot be changed.
		if (! isExecutable(child)) {
			return UnexecutableCommand.INSTANCE;
		}

		EdgeLayoutStore editor = (EdgeLayoutStore) AdapterLookup
			.find(contextData, EdgeLayoutStore.class);
		// The store is updated at once, before the returned command runs. UNSET_VALUE is recorded
		// as null.
		if (editor != null) {
			if (objectNewValue == SetCommand.UNSET_VALUE) {
				editor.set(child, ref, null);
			} else {
				editor.set(child, ref, objectNewValue);
			}
		}

		if (objectNewValue == SetCommand.UNSET_VALUE) {
			return SetCommand.create(domain, child, ref, objectNewValue);
		}
		// For a many-valued ref, an index inside the list replaces that element and any other
		// index appends a new child. A single-valued ref replaces an existing EObject, or
		// otherwise sets a new child.
		if (ref.isMany()) {
			List<?> list = (List<?>) child.eGet(ref);
			if (index >= 0 && index < list.size()) {
				EObject oldValue = (EObject) list.get(index);
				return createElementCommand(domain, contextData, oldValue, objectNewValue);
			}
			return createAddCommand(domain, child, ref, objectNewValue, index);
		}
		Object oldValue = child.eGet(ref);
		if (oldValue instanceof EObject) {
			return createElementCommand(domain, contextData, (EObject) oldValue, objectNewValue);
		}
		return createSetCommand(domain, child, ref, objectNewValue, index);
	}

	/**
	 * Creates a replacement command for the current container.
	 *
	 * @param item         The {@link ExtendedEObject} to replace.
	 */
	public Command createContainerCommand(EditingDomain domain, Object contextData,
		ExtendedEObject item,
		Object objectNewValue) {
		// The item must be contained, since its containment feature gives the type of the
		// replacement.
		EReference feature = item.eContainmentFeature();
		Assert.isNotNull(feature, "oldValue must be attached");
		// change type to the feature type!
		EClass type = (EClass) feature.getEType();
		EObject newValue = createObjectFrom(type, item, objectNewValue);
		// isInstance is false for null, so a null or mistyped result from createObjectFrom is
		// logged and gives UnexecutableCommand.
		if (type.isInstance(newValue)) {
			return createReplaceCommand(domain, item, newValue);
		}
		// contract for null
		logger.warn("Cannot apply {} to {}", objectNewValue, item);
		return UnexecutableCommand.INSTANCE;
	}

	/**
	 * Creates a new instance of the type of the containment feature.
	 */
	public EObject createChild(EReference feature, Object objectNewValue) {
		EClass type = (EClass) feature.getEType();
		return createObject(type, objectNewValue);
	}

	/**
	 * Creates a new instance of the given type from the old value and the new value.
	 *
	 * @return a new instance. May return null.
	 */
	protected abstract EObject createObjectFrom(EClass type, EObject oldValue,
		Object objectNewValue);

	/**
	 * Creates a new specific instance of required type.
	 *
	 * @return may return null.
	 */
	protected abstract EObject createObject(EClass type, Object objectNewValue);

	/**
	 * Creates the command to replace one element with a new value.
	 *
	 * @return may return unexecutable if no command can be constructed
	 */
	protected abstract Command createElementCommand(EditingDomain domain,
		Object contextData,
		EObject oldValue, Object objectNewValue);

	protected Command createSetCommand(EditingDomain domain, EObject owner,
		EReference ref, Object objectNewValue,
		int index) {
		// A null child from createObject makes the command unexecutable.
		EObject child = createChild(ref, objectNewValue);
		if (child != null) {
			return SetCommand.create(domain, owner, ref, child, index);
		}
		return UnexecutableCommand.INSTANCE;
	}

	protected Command createAddCommand(EditingDomain domain, EObject owner,
		EReference ref, Object objectNewValue,
		int index) {
		EObject child = createChild(ref, objectNewValue);
		if (child != null) {
			return AddCommand.create(domain, owner, ref, child, index);
		}
		return UnexecutableCommand.INSTANCE;
	}

	/**
	 * Creates a {@link SetCommand} that replaces a particular element in its container,
	 * or an {@link IdentityCommand} if the new value equals the old one.
	 */
	protected Command createReplaceCommand(EditingDomain domain, ExtendedEObject oldItem,
		EObject objectNewValue) {
		EReference ref = oldItem.eContainmentFeature();
		// An equal value gives an IdentityCommand, so no change is recorded.
		if (oldItem.valueEquals(objectNewValue)) {
			return IdentityCommand.INSTANCE;
		}
		EObject owner = oldItem.eContainer();
		if (ref.isMany()) {
			List<?> list = (List<?>) owner.eGet(ref);
			// For a list, the old item's index keeps the replacement in the same position.
			int index = list.indexOf(oldItem);
			return SetCommand.create(domain, owner, ref, objectNewValue, index);
		}
		return SetCommand.create(domain, owner, ref, objectNewValue);
	}

	/**
	 * Called by {@link #createIndexedCommand}.
	 */
	protected boolean isExecutable(EObject assignment) {
		return true;
	}

}
