package app.diagram.commands;

import com.google.common.collect.Lists;

import java.util.Collection;

import net.dalvavo.emf.common.ecore.EqualityUtil;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.IdentityCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class ChangeCommands {

	/**
	 * Sets the feature to the new value; a value equal to the old one changes nothing. A lazy
	 * iterable is first copied into a list.
	 */
	public static Command create(EditingDomain domain, EObject owner, EStructuralFeature feature, Object newValue, Object oldValue) {
		if (newValue instanceof Iterable && !(newValue instanceof Collection)) {
			newValue = Lists.newArrayList((Iterable<?>) newValue);
		}
		if (EqualityUtil.equalValues(newValue, oldValue)) {
			return IdentityCommand.INSTANCE;
		}
		return SetCommand.create(domain, owner, feature, newValue);
	}
}
