package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.ExtendPresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 *
 * This is the item provider adapter for a
 * {@link net.dalvavo.jmodel.ExtendPresentation} object.
 *
 */
public class ExtendPresentationItemProvider extends RelationshipPresentationItemProvider {
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public ExtendPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Built once and cached. Super fills the inherited relationship entries before base and
		// extension are appended.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addBasePropertyDescriptor(object);
			addExtensionPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Base feature.
	 */
	protected void addBasePropertyDescriptor(Object object) {
		// Can be set and offers sorted choices. Extension below is set up the same way.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),

				getString("_UI_ExtendPresentation_base_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_ExtendPresentation_base_feature",
						"_UI_ExtendPresentation_type"),
				JmodelPackage.Literals.EXTEND_PRESENTATION__BASE, true,
				false, true, null, null, null));
	}

	/**
	 * This adds a property descriptor for the Extension feature.
	 */
	protected void addExtensionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(), getResourceLocator(),

				getString("_UI_ExtendPresentation_extension_feature"),
				getString("_UI_PropertyDescriptor_description",
						"_UI_ExtendPresentation_extension_feature",
						"_UI_ExtendPresentation_type"),
				JmodelPackage.Literals.EXTEND_PRESENTATION__EXTENSION,
				true, false, true, null, null, null));
	}

	/**
	 * This returns ExtendPresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/ExtendPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String name = ((ExtendPresentation) object).getName();
		// A null or empty name gives the bare type label. Otherwise the name follows after one
		// space.
		return name == null || name.length() == 0 ?

				getString("_UI_ExtendPresentation_type")
				: getString("_UI_ExtendPresentation_type") + " " + name;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to
	 * update any cached children and by creating a viewer notification, which
	 * it passes to {@link #fireNotifyChanged}.
	 *
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// No features of its own are mapped here. After cached children are refreshed, the change
		// goes to super unchanged.
		updateChildren(notification);

		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing the children that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(
			Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Qualifies the create-child text with the feature name for features
	 * that can hold the same kind of child.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature,
			Object child, Collection<?> selection) {
		// The parameters are only read through these locals and are never reassigned.
		Object childFeature = feature;
		Object childObject = child;

		// Features are compared by identity, which works because each package literal is a single
		// shared instance.
		boolean qualify = childFeature == JmodelPackage.Literals.PATH_PRESENTATION__NAME_PRESENTATION
				|| childFeature == JmodelPackage.Literals.PATH_PRESENTATION__STEREOTYPE_PRESENTATIONS
				|| childFeature == JmodelPackage.Literals.PATH_PRESENTATION__CONSTRAINT_PRESENTATIONS;

		if (qualify) {
			// The arguments fill the pattern in this order: the child's type, the feature, then
			// the owner's type.
			return getString("_UI_CreateChild_text2", new Object[] {
					getTypeText(childObject), getFeatureText(childFeature),
					getTypeText(owner) });
		}

		// Every other feature keeps the default create-child text.
		return super.getCreateChildText(owner, feature, child, selection);
	}
}
