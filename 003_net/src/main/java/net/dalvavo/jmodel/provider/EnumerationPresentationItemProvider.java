package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.EnumerationPresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.EnumerationPresentation} object.
 */
public class EnumerationPresentationItemProvider
	extends DataTypePresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public EnumerationPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Six descriptors are appended after the inherited ones and cached on the first call.
		// Their order here is the order they appear in.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addAllEnumerationLiteralVisibilityPropertyDescriptor(object);
			addEnumerationLiteralInfosPropertyDescriptor(object);
			addEnumerationLiteralsPropertyDescriptor(object);
			addNumOfEnumerationLiteralPropertyDescriptor(object);
			addMaxWidthOfEnumerationLiteralPropertyDescriptor(object);
			addEnumerationLiteralOwnHyperlinkAndVisblePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the All Enumeration Literal Visibility feature.
	 */
	protected void addAllEnumerationLiteralVisibilityPropertyDescriptor(Object object) {
		// Among the six descriptors, this is the only settable one (isSettable true). It has no
		// multi-line editing or sorted choices and uses the boolean value image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EnumerationPresentation_allEnumerationLiteralVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EnumerationPresentation_allEnumerationLiteralVisibility_feature", "_UI_EnumerationPresentation_type"),
				 JmodelPackage.FeatureIds.allEnumerationLiteralVisibilityFeature,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Enumeration Literal Infos feature.
	 */
	protected void addEnumerationLiteralInfosPropertyDescriptor(Object object) {
		// This descriptor is read-only (isSettable false) and uses the generic value image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EnumerationPresentation_enumerationLiteralInfos_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EnumerationPresentation_enumerationLiteralInfos_feature", "_UI_EnumerationPresentation_type"),
				 JmodelPackage.FeatureIds.enumerationLiteralInfosFeature,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Enumeration Literals feature.
	 */
	protected void addEnumerationLiteralsPropertyDescriptor(Object object) {
		// This descriptor is read-only and has no static image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EnumerationPresentation_enumerationLiterals_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EnumerationPresentation_enumerationLiterals_feature", "_UI_EnumerationPresentation_type"),
				 JmodelPackage.FeatureIds.enumerationLiteralsFeature,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Num Of Enumeration Literal feature.
	 */
	protected void addNumOfEnumerationLiteralPropertyDescriptor(Object object) {
		// This descriptor is read-only and uses the integral value image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EnumerationPresentation_numOfEnumerationLiteral_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EnumerationPresentation_numOfEnumerationLiteral_feature", "_UI_EnumerationPresentation_type"),
				 JmodelPackage.FeatureIds.numOfEnumerationLiteralFeature,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Max Width Of Enumeration Literal feature.
	 */
	protected void addMaxWidthOfEnumerationLiteralPropertyDescriptor(Object object) {
		// This descriptor is read-only and uses the real value image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EnumerationPresentation_maxWidthOfEnumerationLiteral_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EnumerationPresentation_maxWidthOfEnumerationLiteral_feature", "_UI_EnumerationPresentation_type"),
				 JmodelPackage.FeatureIds.maxWidthOfEnumerationLiteralFeature,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Enumeration Literal Own Hyperlink And Visble feature.
	 */
	protected void addEnumerationLiteralOwnHyperlinkAndVisblePropertyDescriptor(Object object) {
		// This descriptor is read-only and uses the boolean value image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_EnumerationPresentation_enumerationLiteralOwnHyperlinkAndVisble_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_EnumerationPresentation_enumerationLiteralOwnHyperlinkAndVisble_feature", "_UI_EnumerationPresentation_type"),
				 JmodelPackage.FeatureIds.enumerationLiteralOwnHyperlinkAndVisbleFeature,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns EnumerationPresentation.png as the icon for the adapted class.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/EnumerationPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// A null or empty name yields only the type string. Otherwise the name follows the type
		// string after one space.
		String label = ((EnumerationPresentation)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_EnumerationPresentation_type") :
			getString("_UI_EnumerationPresentation_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Features 153, 154, 156, 157 and 158 of EnumerationPresentation get a label-only refresh,
		// and the return keeps super from handling them again. Feature 155 is not listed, so it
		// falls through to super along with every other feature.
		switch (notification.getFeatureID(EnumerationPresentation.class)) {
			case 153:
			case 154:
			case 156:
			case 157:
			case 158:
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
		// This adds no child options of its own. Only the inherited ones are offered.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
