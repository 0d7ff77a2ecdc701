package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.DependencyPresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.DependencyPresentation} object.
 */
public class DependencyPresentationItemProvider extends BinaryRelationPresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public DependencyPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addSupplierPresentationPropertyDescriptor(object);
			addClientPresentationPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Supplier Presentation feature.
	 */
	protected void addSupplierPresentationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_DependencyPresentation_supplierPresentation_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_DependencyPresentation_supplierPresentation_feature", "_UI_DependencyPresentation_type"),
			  JmodelPackage.Literals.DEPENDENCY_PRESENTATION__SUPPLIER_PRESENTATION,
			  true,
			  false,
			  true,
			  null,
			  null,
			  null));
	}

	/**
	 * This adds a property descriptor for the Client Presentation feature.
	 */
	protected void addClientPresentationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
			 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			  getResourceLocator(),
			  getString("_UI_DependencyPresentation_clientPresentation_feature"),
			  getString("_UI_PropertyDescriptor_description", "_UI_DependencyPresentation_clientPresentation_feature", "_UI_DependencyPresentation_type"),
			  JmodelPackage.Literals.DEPENDENCY_PRESENTATION__CLIENT_PRESENTATION,
			  true,
			  false,
			  true,
			  null,
			  null,
			  null));
	}

	/**
	 * This returns DependencyPresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/DependencyPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String label = ((DependencyPresentation)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_DependencyPresentation_type") :
			getString("_UI_DependencyPresentation_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// The features of this class refresh the label only and are not passed to the superclass.
		Object feature = notification.getFeature();
		if (feature == JmodelPackage.Literals.DEPENDENCY_PRESENTATION__SUPPLIER_PRESENTATION ||
			feature == JmodelPackage.Literals.DEPENDENCY_PRESENTATION__CLIENT_PRESENTATION) {
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}
}
