package net.dalvavo.notation.provider;

import app.diagram.commands.DiagramElementCopyCommand;
import common.CopyHelper;
import common.CopyHelperFactory;

import java.util.Collection;
import java.util.List;

import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.Diagram;
import net.dalvavo.notation.NotationFactory;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.CopyCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * This is the item provider adapter for a {@link net.dalvavo.notation.Diagram} object.
 */
public class DiagramItemProvider extends net.dalvavo.dd.di.provider.DiagramItemProvider {

	/**
	 * This constructs an instance from a factory.
	 */
	public DiagramItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The superclass result is cached after the first call; this class adds no descriptors of
		// its own.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(NotationPackage.Literals.DIAGRAM_ELEMENT__CHILDREN);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String text = ((Diagram) object).getName();
		// A null or empty name falls back to the bare type label. Otherwise the label is the type
		// string, a space, then the name; for a diagram named "Main" the label ends in " Main".
		return text == null || text.length() == 0
				? getString("_UI_Diagram_type")
				: getString("_UI_Diagram_type") + " " + text;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and then passes the notification on to the superclass.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// The cached children are updated first, so the superclass's refresh sees the current
		// children.
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
				(createChildParameter
						(NotationPackage.Literals.DIAGRAM_ELEMENT__CHILDREN,
								NotationFactory.INSTANCE.createDiagramElement()));
	}

	/**
	 * This returns the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return NotationEditPlugin.INSTANCE;
	}

	protected Command createDiagramCopyCommand(
			EditingDomain domain,
			Object owner,
			EObject feature,
			CopyCommand.Helper copyHelper) {
		// The domain's optimize-copy setting is passed through, so the copy follows the editing
		// domain's copy mode.
		return new DiagramElementCopyCommand(domain, owner, feature, copyHelper, domain.getOptimizeCopy());
	}

	protected CopyHelper<?> getDiagramCopyHelper(EditingDomain editingDomain, Object owner) {
		// Always returns the shared factory instance, whatever the domain or owner.
		return CopyHelperFactory.INSTANCE;
	}

}
