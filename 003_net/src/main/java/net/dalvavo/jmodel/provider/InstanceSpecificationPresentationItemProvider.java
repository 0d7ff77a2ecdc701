/*
 * Supplies the EMF edit-layer view of an InstanceSpecificationPresentation: property-sheet rows,
 * an icon, a text label and viewer notifications. getPropertyDescriptors builds the descriptor
 * list once. The superclass first fills the shared itemPropertyDescriptors list, then this type
 * appends its own rows, and every later call returns that same cached list. notifyChanged always
 * updates cached children first. Changes to a fixed set of feature IDs become label-only viewer
 * refreshes; every other change goes to the superclass. Display names and descriptions come from
 * resource keys looked up through getString, so renaming a key means changing the resource file
 * too.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.InstanceSpecificationPresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Extends InstancePresentationItemProvider, so inherited rows, children and notifications come
 * from there and this class only adds to them.
 */
public class InstanceSpecificationPresentationItemProvider
	extends InstancePresentationItemProvider {

	/**
	 * The superclass keeps the factory; every descriptor method below casts it to
	 * ComposeableAdapterFactory, so a factory that is not composeable fails with
	 * ClassCastException on the first property request.
	 */
	public InstanceSpecificationPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The null check means the list is built only on the first call; later calls return the
		// same list, so anything appended to it is seen by every caller.
		if (itemPropertyDescriptors == null) {
			// The superclass call runs first so that the list exists and already holds the
			// inherited rows before the add methods append to it; the add methods do not create
			// the list and would fail on a null one. The order of the calls below is the order of
			// the rows after the inherited ones.
			super.getPropertyDescriptors(object);

			// Of the rows added here, seven are editable booleans (the first five plus the two
			// attribute-visibility rows); the other seven are read-only and use the real, generic
			// or no static icon.
			addIconNotationPropertyDescriptor(object);
			addClassifierVisibilityPropertyDescriptor(object);
			addNameVisibilityPropertyDescriptor(object);
			addActivePropertyDescriptor(object);
			addValueVisibilityPropertyDescriptor(object);
			addAttrLinkMaxWidthPropertyDescriptor(object);
			addAttributeLinkInfosPropertyDescriptor(object);
			addAllAttributeVisibilityPropertyDescriptor(object);
			addNoValueAttributeVisibilityPropertyDescriptor(object);
			addBaseClassPropertyDescriptor(object);
			addNameHeightPropertyDescriptor(object);
			addNameFontPropertyDescriptor(object);
			addObjectIconHeightPropertyDescriptor(object);
			addSelectedStringPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * After the feature, the arguments follow EMF's order: settable, multi-line, sort choices,
	 * static image, category and filter flags. Here the value is editable, single-line and
	 * unsorted, shows the boolean icon, and has no category or filter flags.
	 */
	protected void addIconNotationPropertyDescriptor(Object object) {
		// The root adapter factory of the composition is passed, not this provider's own factory,
		// so the descriptor can reach item providers for values of any model type.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InstanceSpecificationPresentation_iconNotation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InstanceSpecificationPresentation_iconNotation_feature", "_UI_InstanceSpecificationPresentation_type"),
				 JmodelPackage.FeatureIds.ICON_NOTATION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Editable, single-line boolean row, built like the icon-notation row with its own label keys
	 * and feature constant.
	 */
	protected void addClassifierVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InstanceSpecificationPresentation_classifierVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InstanceSpecificationPresentation_classifierVisibility_feature", "_UI_InstanceSpecificationPresentation_type"),
				 JmodelPackage.FeatureIds.CLASSIFIER_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Editable boolean row; the description key combines the feature key with the type key, like
	 * every row in this class.
	 */
	protected void addNameVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InstanceSpecificationPresentation_nameVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InstanceSpecificationPresentation_nameVisibility_feature", "_UI_InstanceSpecificationPresentation_type"),
				 JmodelPackage.FeatureIds.NAME_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Editable boolean row with the boolean value icon.
	 */
	protected void addActivePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InstanceSpecificationPresentation_active_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InstanceSpecificationPresentation_active_feature", "_UI_InstanceSpecificationPresentation_type"),
				 JmodelPackage.FeatureIds.ACTIVE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Editable boolean row; it is the last of the five boolean rows added in a block at the start
	 * of the list.
	 */
	protected void addValueVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InstanceSpecificationPresentation_valueVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InstanceSpecificationPresentation_valueVisibility_feature", "_UI_InstanceSpecificationPresentation_type"),
				 JmodelPackage.FeatureIds.VALUE_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Settable is false, so the property sheet shows the value but offers no editor; the
	 * real-number icon marks it as a numeric value.
	 */
	protected void addAttrLinkMaxWidthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InstanceSpecificationPresentation_attrLinkMaxWidth_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InstanceSpecificationPresentation_attrLinkMaxWidth_feature", "_UI_InstanceSpecificationPresentation_type"),
				 JmodelPackage.FeatureIds.ATTR_LINK_MAX_WIDTH,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Read-only row shown with the generic value icon.
	 */
	protected void addAttributeLinkInfosPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InstanceSpecificationPresentation_attributeLinkInfos_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InstanceSpecificationPresentation_attributeLinkInfos_feature", "_UI_InstanceSpecificationPresentation_type"),
				 JmodelPackage.FeatureIds.ATTRIBUTE_LINK_INFOS,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Editable boolean row, like the one added just after it.
	 */
	protected void addAllAttributeVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InstanceSpecificationPresentation_allAttributeVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InstanceSpecificationPresentation_allAttributeVisibility_feature", "_UI_InstanceSpecificationPresentation_type"),
				 JmodelPackage.FeatureIds.ALL_ATTRIBUTE_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Editable boolean row with the boolean value icon.
	 */
	protected void addNoValueAttributeVisibilityPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InstanceSpecificationPresentation_noValueAttributeVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InstanceSpecificationPresentation_noValueAttributeVisibility_feature", "_UI_InstanceSpecificationPresentation_type"),
				 JmodelPackage.FeatureIds.NO_VALUE_ATTRIBUTE_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Read-only row with no static image, no category and no filter flags.
	 */
	protected void addBaseClassPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InstanceSpecificationPresentation_baseClass_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InstanceSpecificationPresentation_baseClass_feature", "_UI_InstanceSpecificationPresentation_type"),
				 JmodelPackage.FeatureIds.BASE_CLASS,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * Read-only numeric row; its feature constant is INSTANCE_NAME_HEIGHT, not a plain name-height
	 * constant.
	 */
	protected void addNameHeightPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InstanceSpecificationPresentation_nameHeight_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InstanceSpecificationPresentation_nameHeight_feature", "_UI_InstanceSpecificationPresentation_type"),
				 JmodelPackage.FeatureIds.INSTANCE_NAME_HEIGHT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Read-only row shown with the generic value icon.
	 */
	protected void addNameFontPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InstanceSpecificationPresentation_nameFont_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InstanceSpecificationPresentation_nameFont_feature", "_UI_InstanceSpecificationPresentation_type"),
				 JmodelPackage.FeatureIds.NAME_FONT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Read-only numeric row with the real-number icon.
	 */
	protected void addObjectIconHeightPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InstanceSpecificationPresentation_objectIconHeight_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InstanceSpecificationPresentation_objectIconHeight_feature", "_UI_InstanceSpecificationPresentation_type"),
				 JmodelPackage.FeatureIds.OBJECT_ICON_HEIGHT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Read-only row with the generic icon; it is the last row appended, so it sits at the end of
	 * the list.
	 */
	protected void addSelectedStringPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_InstanceSpecificationPresentation_selectedString_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_InstanceSpecificationPresentation_selectedString_feature", "_UI_InstanceSpecificationPresentation_type"),
				 JmodelPackage.FeatureIds.SELECTED_STRING,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		// The path is resolved through the provider's resources, and overlayImage lets EMF lay its
		// standard decorations over the base icon.
		return overlayImage(object, getImage("dalvavo/InstanceSpecificationPresentation.png"));
	}

	@Override
	public String getText(Object object) {
		// The cast requires an InstanceSpecificationPresentation; any other object throws
		// ClassCastException.
		String label = ((InstanceSpecificationPresentation)object).getName();
		// A null or empty name gives the bare type string; otherwise the name follows after one
		// space, so a name "obj1" gives the type string, a space, then "obj1".
		return label == null || label.length() == 0 ?
			getString("_UI_InstanceSpecificationPresentation_type") :
			getString("_UI_InstanceSpecificationPresentation_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated first for every notification, including those that return
		// early below.
		updateChildren(notification);

		// The ID is taken relative to InstanceSpecificationPresentation, so the case numbers are
		// that class's feature IDs.
		switch (notification.getFeatureID(InstanceSpecificationPresentation.class)) {
			case 93:
			case 94:
			case 95:
			case 96:
			case 97:
			case 98:
			case 99:
			case 100:
			case 101:
			case 103:
			case 104:
			case 105:
			case 106:
				// The flags ask for a label update without a content refresh. The return keeps the
				// superclass from handling the same change again. IDs that are not listed, 102
				// among them, fall through.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Any feature not listed above, including inherited ones, is handled by the superclass.
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Adds no child kinds of its own, so the new-child choices are exactly the superclass's.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
