package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.UMLClassDiagram;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * This is the item provider adapter for a
 * {@link net.dalvavo.jmodel.UMLClassDiagram} object.
 */
public class ClassDiagramItemProvider extends StructureDiagramItemProvider {
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public ClassDiagramItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Nothing is added beyond the superclass descriptors, and the list is built on the first
		// call and reused afterwards.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns the class diagram icon.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object,
				getResourceLocator().getImage("dalvavo/ClassDiagram.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((UMLClassDiagram) object).getName();
		// A null or empty name yields just the type label; otherwise the name follows after a
		// single space.
		return label == null || label.length() == 0 ? getString("_UI_UMLClassDiagram_type")
				: getString("_UI_UMLClassDiagram_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to
	 * update any cached children before passing them on to the superclass.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before the superclass handles the notification.
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors,
			Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
