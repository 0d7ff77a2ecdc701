package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.project.provider.BaseItemProvider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.IItemFontProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link java.util.Map.Entry} object.
 */
public class EStringToLabelPresentationMapEntryItemProvider
	extends BaseItemProvider
	implements
		IEditingDomainItemProvider,	
		IItemColorProvider,
		IItemFontProvider,	
		IItemLabelProvider,		
		IItemPropertySource,			
		IStructuredItemContentProvider,
		ITreeItemContentProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public EStringToLabelPresentationMapEntryItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built once and cached in itemPropertyDescriptors. The super call runs
		// first because it creates the list that the two adds below append to. Key and Value
		// therefore come after any inherited descriptors.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addKeyPropertyDescriptor(object);
			addValuePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Key feature.
	 */
	protected void addKeyPropertyDescriptor(Object object) {
		// Arguments after the feature are settable true, multiLine false and sortChoices false,
		// with the generic value image and no category or filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EStringToLabelPresentationMapEntry_key_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EStringToLabelPresentationMapEntry_key_feature", "_UI_EStringToLabelPresentationMapEntry_type"),
				 JmodelPackage.FeatureIds.mapEntryKeyFeature,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Value feature.
	 */
	protected void addValuePropertyDescriptor(Object object) {
		// Same as the key descriptor, except sortChoices is true and no static image is given.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EStringToLabelPresentationMapEntry_value_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EStringToLabelPresentationMapEntry_value_feature", "_UI_EStringToLabelPresentationMapEntry_type"),
				 JmodelPackage.FeatureIds.mapEntryValueFeature,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * Returns EStringToLabelPresentationMapEntry.png as the icon for the adapted class.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/EStringToLabelPresentationMapEntry.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// This is a raw cast, so any object other than a Map.Entry fails here with
		// ClassCastException.
		Map.Entry stringToLabelPresentationMapEntry = (Map.Entry)object;
		// String concatenation prints a null key or value as "null". For example, key "a" with a
		// null value gives "a -> null".
		return stringToLabelPresentationMapEntry.getKey() + " -> " + stringToLabelPresentationMapEntry.getValue();
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before any viewer notification goes out, so a refresh sees
		// current children.
		updateChildren(notification);

		// Feature 0 of Map.Entry gets a label-only refresh (contentRefresh false, labelUpdate
		// true). The early return keeps super from handling it a second time. Every other feature
		// falls through to super.
		switch (notification.getFeatureID(Map.Entry.class)) {
			case 0:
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

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// This locator serves both getString keys and images for this provider, so every "_UI_..."
		// key used above must resolve through it.
		return PresentationEditPlugin.INSTANCE;
	}

}
