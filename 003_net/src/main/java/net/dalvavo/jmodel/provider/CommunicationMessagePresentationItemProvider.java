/*
 * Adapts CommunicationMessagePresentation objects for EMF editors. It supplies their
 * property-sheet entries, the two containment features shown as tree children, the icon and label
 * text, the child objects that can be created under them, and the viewer refreshes fired when they
 * change. Property descriptors and children features are built on first request and cached in
 * inherited fields, so every object served by one provider instance shares those lists. Model
 * changes enter through notifyChanged, which refreshes cached children before firing a label
 * update, a content refresh or the inherited handling. A string written to the index feature is
 * routed through a recording command that calls NameEditor and rearranges the owning communication
 * diagram. pruneDetachedFromSet drops a message from a set when its connector or either connector
 * end is absent.
 */
package net.dalvavo.jmodel.provider;

import app.editing.CommunicationDiagramLayout;
import app.editing.NameEditor;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.jmodel.CommunicationMessagePresentation;
import net.dalvavo.jmodel.ConnectorPresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.UMLCommunicationDiagram;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.CommunicationMessagePresentation} object.
 */
public class CommunicationMessagePresentationItemProvider
	extends LabelPresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public CommunicationMessagePresentationItemProvider(AdapterFactory adapterFactory) {
		// Hands the factory to the inherited item provider. Every descriptor method below casts
		// this factory to ComposeableAdapterFactory to reach its root factory. A factory that does
		// not implement that interface therefore makes the first getPropertyDescriptors call throw
		// ClassCastException.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built only while the inherited field is still null. Later calls return the
		// cached list unchanged, so the object argument affects nothing after the first call and
		// every object served by this provider instance gets the same descriptors.
		if (itemPropertyDescriptors == null) {
			// The inherited call runs first because it creates the list and adds the parent type's
			// descriptors. Without it the add methods below would reach a null list, and the
			// entries appended here come after the inherited ones.
			super.getPropertyDescriptors(object);

			// The add calls append in exactly this order, which is the order of the returned list,
			// nineteen entries in all. The object argument is passed along, but none of the add
			// methods below reads it.
			addParameterVisibilityDescriptor(object);
			addParameterTypeVisibilityDescriptor(object);
			addParameterDirectionKindVisibilityDescriptor(object);
			addReturnValueVisibilityDescriptor(object);
			addReturnValueVariableVisibilityDescriptor(object);
			addIndexDescriptor(object);
			addPointRatioDescriptor(object);
			addDirectionDescriptor(object);
			addConnectorPresentationDescriptor(object);
			addMessageCLPointsDescriptor(object);
			addDefaultNamePntDescriptor(object);
			addDefaultPointDescriptor(object);
			addArrowPointsDescriptor(object);
			addLinkPointDescriptor(object);
			addMessageDescriptor(object);
			addReturnMsgPresentationDescriptor(object);
			addCreateMsgPresentationDescriptor(object);
			addDestroyMsgPresentationDescriptor(object);
			addSelfMsgPresentationDescriptor(object);
		}
		// The cached list itself is returned, not a copy, so anything a caller adds or removes is
		// seen by every later call.
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Parameter Visibility feature.
	 */
	protected void addParameterVisibilityDescriptor(Object object) {
		// The root adapter factory is passed so that values of other model types are labelled by
		// their own item providers. Next come the localized display name and a description made by
		// looking up the two inner keys and substituting them into the
		// _UI_PropertyDescriptor_description pattern. The three booleans mean settable, multi-line
		// and sort-choices: this value is editable, single-line and unsorted. The boolean icon
		// marks it as a true/false value, and category and filter flags are null.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ParameterVisibilityChangeable_parameterVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ParameterVisibilityChangeable_parameterVisibility_feature", "_UI_ParameterVisibilityChangeable_type"),
				 JmodelPackage.FeatureIds.PARAMETER_VISIBILITY_CHANGEABLE__PARAMETER_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Parameter Type Visibility feature.
	 */
	protected void addParameterTypeVisibilityDescriptor(Object object) {
		// Same settings as the parameter-visibility entry: an editable, single-line boolean. Only
		// the resource keys and the feature it reads and writes differ.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ParameterVisibilityChangeable_parameterTypeVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ParameterVisibilityChangeable_parameterTypeVisibility_feature", "_UI_ParameterVisibilityChangeable_type"),
				 JmodelPackage.FeatureIds.PARAMETER_VISIBILITY_CHANGEABLE__PARAMETER_TYPE_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Parameter Direction Kind Visibility feature.
	 */
	protected void addParameterDirectionKindVisibilityDescriptor(Object object) {
		// Another editable boolean from the same group. Its label and description keys name the
		// ParameterVisibilityChangeable type, so its text comes from that type's keys, not from
		// the message presentation's own keys.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ParameterVisibilityChangeable_parameterDirectionKindVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ParameterVisibilityChangeable_parameterDirectionKindVisibility_feature", "_UI_ParameterVisibilityChangeable_type"),
				 JmodelPackage.FeatureIds.PARAMETER_VISIBILITY_CHANGEABLE__PARAMETER_DIRECTION_KIND_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Return Value Visibility feature.
	 */
	protected void addReturnValueVisibilityDescriptor(Object object) {
		// Editable boolean whose keys belong to the ReturnValueVisibilityChangeable group. Like
		// the three entries above, it is settable, single-line, unsorted and has no category.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ReturnValueVisibilityChangeable_returnValueVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ReturnValueVisibilityChangeable_returnValueVisibility_feature", "_UI_ReturnValueVisibilityChangeable_type"),
				 JmodelPackage.FeatureIds.RETURN_VALUE_VISIBILITY_CHANGEABLE__RETURN_VALUE_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Return Value Variable Visibility feature.
	 */
	protected void addReturnValueVariableVisibilityDescriptor(Object object) {
		// Editable boolean from the ReturnValueVariableVisibilityChangeable group. It is the last
		// of the five visibility switches; the entries after it use the message presentation's own
		// resource keys.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ReturnValueVariableVisibilityChangeable_returnValueVariableVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ReturnValueVariableVisibilityChangeable_returnValueVariableVisibility_feature", "_UI_ReturnValueVariableVisibilityChangeable_type"),
				 JmodelPackage.FeatureIds.RETURN_VALUE_VARIABLE_VISIBILITY_CHANGEABLE__RETURN_VALUE_VARIABLE_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Index feature.
	 */
	protected void addIndexDescriptor(Object object) {
		// Editable, single-line property shown with the generic value icon. A String value set on
		// this feature does not reach the feature directly: createSetCommand below intercepts it
		// and runs NameEditor and a diagram re-layout instead.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CommunicationMessagePresentation_index_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CommunicationMessagePresentation_index_feature", "_UI_CommunicationMessagePresentation_type"),
				 JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__INDEX,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Point Ratio feature.
	 */
	protected void addPointRatioDescriptor(Object object) {
		// Editable property shown with the real-number icon, so the property sheet treats it as a
		// decimal value. This descriptor sets no range of its own.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CommunicationMessagePresentation_pointRatio_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CommunicationMessagePresentation_pointRatio_feature", "_UI_CommunicationMessagePresentation_type"),
				 JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__POINT_RATIO,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Direction feature.
	 */
	protected void addDirectionDescriptor(Object object) {
		// Editable boolean with the same flags as the visibility entries. Its display name and
		// description come from the message presentation type's own keys.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CommunicationMessagePresentation_direction_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CommunicationMessagePresentation_direction_feature", "_UI_CommunicationMessagePresentation_type"),
				 JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__DIRECTION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Connector Presentation feature.
	 */
	protected void addConnectorPresentationDescriptor(Object object) {
		// Editable reference-style entry. Its sort-choices flag is true, so the candidate values
		// offered when editing are sorted. The static image is null, so no fixed icon is attached.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CommunicationMessagePresentation_connectorPresentation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CommunicationMessagePresentation_connectorPresentation_feature", "_UI_CommunicationMessagePresentation_type"),
				 JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONNECTOR_PRESENTATION,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Message CL Points feature.
	 */
	protected void addMessageCLPointsDescriptor(Object object) {
		// Editable, single-line entry with the generic icon. It is the last editable point-like
		// entry; the ones after it are read-only.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CommunicationMessagePresentation_messageCLPoints_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CommunicationMessagePresentation_messageCLPoints_feature", "_UI_CommunicationMessagePresentation_type"),
				 JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__MESSAGE_CL_POINTS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Default Name Pnt feature.
	 */
	protected void addDefaultNamePntDescriptor(Object object) {
		// Settable is false from here through the descriptors that follow. The property sheet
		// shows the value but offers no cell editor, so it cannot be changed from there.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CommunicationMessagePresentation_defaultNamePnt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CommunicationMessagePresentation_defaultNamePnt_feature", "_UI_CommunicationMessagePresentation_type"),
				 JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__DEFAULT_NAME_PNT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Default Point feature.
	 */
	protected void addDefaultPointDescriptor(Object object) {
		// Read-only like the default-name entry. The value is shown with the generic icon and
		// cannot be edited through this descriptor.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CommunicationMessagePresentation_defaultPoint_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CommunicationMessagePresentation_defaultPoint_feature", "_UI_CommunicationMessagePresentation_type"),
				 JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__DEFAULT_POINT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Arrow Points feature.
	 */
	protected void addArrowPointsDescriptor(Object object) {
		// Read-only, single-line and unsorted, with the generic icon. It differs from its
		// neighbours only in its keys and feature.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CommunicationMessagePresentation_arrowPoints_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CommunicationMessagePresentation_arrowPoints_feature", "_UI_CommunicationMessagePresentation_type"),
				 JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__ARROW_POINTS,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Link Point feature.
	 */
	protected void addLinkPointDescriptor(Object object) {
		// Read-only entry with the same flags as the other point-like descriptors above it.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CommunicationMessagePresentation_linkPoint_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CommunicationMessagePresentation_linkPoint_feature", "_UI_CommunicationMessagePresentation_type"),
				 JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__LINK_POINT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Message feature.
	 */
	protected void addMessageDescriptor(Object object) {
		// Read-only, with no static image, so no fixed icon is attached. The value cannot be
		// changed to another target from the property sheet.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CommunicationMessagePresentation_message_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CommunicationMessagePresentation_message_feature", "_UI_CommunicationMessagePresentation_type"),
				 JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__MESSAGE,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Return Msg Presentation feature.
	 */
	protected void addReturnMsgPresentationDescriptor(Object object) {
		// Read-only boolean: it is shown with the boolean icon but is not settable. The create,
		// destroy and self entries that follow use identical flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CommunicationMessagePresentation_returnMsgPresentation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CommunicationMessagePresentation_returnMsgPresentation_feature", "_UI_CommunicationMessagePresentation_type"),
				 JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__RETURN_MSG_PRESENTATION,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Create Msg Presentation feature.
	 */
	protected void addCreateMsgPresentationDescriptor(Object object) {
		// Read-only boolean with the same flags as the return-message entry.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CommunicationMessagePresentation_createMsgPresentation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CommunicationMessagePresentation_createMsgPresentation_feature", "_UI_CommunicationMessagePresentation_type"),
				 JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CREATE_MSG_PRESENTATION,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Destroy Msg Presentation feature.
	 */
	protected void addDestroyMsgPresentationDescriptor(Object object) {
		// Read-only boolean with the same flags as the return-message entry.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CommunicationMessagePresentation_destroyMsgPresentation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CommunicationMessagePresentation_destroyMsgPresentation_feature", "_UI_CommunicationMessagePresentation_type"),
				 JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__DESTROY_MSG_PRESENTATION,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Self Msg Presentation feature.
	 */
	protected void addSelfMsgPresentationDescriptor(Object object) {
		// Last descriptor appended. It is a read-only boolean like the three before it.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CommunicationMessagePresentation_selfMsgPresentation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CommunicationMessagePresentation_selfMsgPresentation_feature", "_UI_CommunicationMessagePresentation_type"),
				 JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__SELF_MSG_PRESENTATION,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Filled only once. The inherited call creates the collection and adds its own features,
		// then the two containment features are appended. Later calls return the cached collection
		// for any object.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			// Listing both containment features here makes viewers show their contents as
			// children. It also lets add, remove and move commands choose the right feature for a
			// dropped or moved child.
			childrenFeatures.add(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS);
			childrenFeatures.add(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS);
		}
		return childrenFeatures;
	}

	/**
	 * Delegates to the superclass lookup of the feature for a child.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Adds no behaviour of its own. The inherited lookup chooses among the features returned
		// by getChildrenFeatures, including the two appended there.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns CommunicationMessagePresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		// The base icon is looked up through this provider's resource locator. overlayImage then
		// lets the inherited provider decorate it for the given object.
		return overlayImage(object, getImage("dalvavo/CommunicationMessagePresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The unchecked cast assumes a CommunicationMessagePresentation; any other object throws
		// ClassCastException.
		String label = ((CommunicationMessagePresentation)object).getName();
		// A null name and an empty name are treated alike and yield only the type text. A name
		// such as m1 yields the type text, one space, then m1.
		return label == null || label.length() == 0 ?
			getString("_UI_CommunicationMessagePresentation_type") :
			getString("_UI_CommunicationMessagePresentation_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached child wrappers are brought up to date before any viewer notification goes out, so
		// viewers reacting to it see the current children.
		updateChildren(notification);

		// The ID is taken relative to CommunicationMessagePresentation, so the case labels are
		// that class's feature IDs.
		switch (notification.getFeatureID(CommunicationMessagePresentation.class)) {
			// For this group the viewer notification asks for a label update only, with no content
			// refresh.
			case 91:
			case 92:
			case 93:
			case 94:
			case 95:
			case 97:
			case 98:
			case 99:
			case 101:
			case 102:
			case 103:
			case 104:
			case 105:
			case 107:
			case 108:
			case 109:
			case 110:
				// Returning right after firing keeps super.notifyChanged from handling the same
				// notification a second time.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			// For these two IDs the notification asks for a content refresh and no label update.
			case 96:
			case 111:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		// Every ID not listed above, such as 100 or 106, falls through to the inherited handler.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// The inherited call adds the parent type's child choices first, so the entries below
		// follow them.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each descriptor pairs a containment feature with a new, unattached instance from the
		// shared factory. Fresh instances are created on every call of this method. The
		// contained-presentations block offers 64 presentation types in a fixed order.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createAcceptEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createAcceptTimeEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createActivityFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createActivityNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createActivityParameterNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createActivityPartitionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createArtifactPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createAssociationClassPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createCallBehaviorActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createChoicePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createClassifierPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createCombinedFragmentPresentation()));

		// The provider's own type is among the choices, so a message presentation can hold another
		// message presentation under this feature.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createCommunicationMessagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createComponentInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createComponentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createControlNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createDataTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createDecisionNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createDeepHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createEntryPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createEnumerationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createExecutableNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createExitPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createFinalStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createFlowFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createForkNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createForkPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createFramePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createImagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createInitialNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createInitialStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createInputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createInstanceSpecificationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createInteractionUsePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createJoinNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createJoinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createJunctionPointPresentation()));

		// LabelPresentation, the type whose item provider this class extends, is also offered as a
		// child.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createLabelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createLifelinePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createMergeNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createModelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createNodeInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createNotePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createObjectNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createObjectPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createOutputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createPackagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createPartPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createPortPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createPrimitiveTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createPseudoStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createQualifierBoxPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createSendSignalActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createShallowHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createStateInvariantPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createStateVertexPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createSubmachineStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createTextPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS,
				 JmodelFactory.factory.createUseCasePresentation()));

		// The owned-presentations block repeats the same 64 types in the same order under the
		// second containment feature, so each type is offered twice. getCreateChildText below adds
		// the feature name so the two offers read differently.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createAcceptEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createAcceptTimeEventActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createActivityFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createActivityNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createActivityParameterNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createActivityPartitionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createArtifactPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createAssociationClassPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createCallBehaviorActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createChoicePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createClassifierPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createCombinedFragmentPresentation()));

		// The provider's own type is offered again, now under the owned-presentations feature.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createCommunicationMessagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createComponentInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createComponentPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createControlNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createDataTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createDecisionNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createDeepHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createEntryPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createEnumerationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createExecutableNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createExitPointPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createFinalStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createFlowFinalNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createForkNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createForkPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createFramePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createImagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createInitialNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createInitialStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createInputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createInstanceSpecificationPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createInteractionUsePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createJoinNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createJoinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createJunctionPointPresentation()));

		// LabelPresentation is offered again under the second feature, mirroring the
		// contained-presentations block.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createLabelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createLifelinePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createMergeNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createModelPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createNodeInstancePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createNotePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createObjectNodePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createObjectPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createOutputPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createPackagePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createPartPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createPinPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createPortPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createPrimitiveTypePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createPseudoStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createQualifierBoxPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createSendSignalActionPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createShallowHistoryPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createStateInvariantPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createStateVertexPresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createSubmachineStatePresentation()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createTextPresentation()));

		// Last entry. The method has now added 128 descriptors after whatever the inherited call
		// supplied.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS,
				 JmodelFactory.factory.createUseCasePresentation()));
	}

	/**
	 * This returns the label text for creating a child; children of the two containment
	 * features are qualified with the feature and owner type.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		// The checks below compare this feature by identity (==) with the two containment
		// features.
		Object childFeature = feature;
		Object childObject = child;

		// Qualify the label when the child goes into either containment feature. Both features
		// offer the same child types, so without the feature name the two entries for a type would
		// read alike.
		boolean qualify =
			childFeature == JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__CONTAINED_PRESENTATIONS ||
			childFeature == JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__OWNED_PRESENTATIONS;

		if (qualify) {
			// The pattern's arguments are, in order: the child's type text, the feature's text and
			// the owner's type text.
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		// Children of any other feature, including inherited ones, get the inherited label text.
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Setting the index from a string runs as a recording command that also updates the diagram.
	 */
	@Override
	protected Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value) {

		// All three conditions must hold: a CommunicationMessagePresentation owner, the index
		// feature and a String value. A non-String value, another owner type or another feature
		// goes to the inherited set command.
		if (owner instanceof CommunicationMessagePresentation && feature == JmodelPackage.FeatureIds.COMMUNICATION_MESSAGE_PRESENTATION__INDEX && value instanceof String) {
			// Kept in a local so the anonymous command can read it. The value parameter is
			// captured too, since it is effectively final.
			CommunicationMessagePresentation presentation = (CommunicationMessagePresentation)owner;
			// The domain is cast to TransactionalEditingDomain, so a domain of another type throws
			// ClassCastException here, before any command exists. A RecordingCommand records the
			// changes made in doExecute, so the transaction undoes and redoes the name change and
			// the re-layout as one step.
			return new RecordingCommand((TransactionalEditingDomain)domain) {
				// doExecute runs inside the domain's write transaction when the command stack
				// executes the command.
				@Override
				protected void doExecute() {
					// The string goes to the presentation through NameEditor, not
					// straight into the index feature.
					NameEditor.setName(presentation, (String)value);
					// The re-layout runs after the name change so the arrangement reflects the new
					// value. The diagram is cast to UMLCommunicationDiagram, so a presentation
					// whose diagram has another type makes execution throw ClassCastException.
					CommunicationDiagramLayout.arrange((UMLCommunicationDiagram)presentation.getDiagram());
				}
			};
		}
		// Every case the condition above does not match uses the inherited set command unchanged.
		return super.createSetCommand(domain, owner, feature, value);
	}

	/**
	 * Removes the message from the set unless its connector and both connector ends are in it too.
	 */
	@Override
	protected boolean pruneDetachedFromSet(EditingDomain domain, Object object, Set<Object> newChildDescriptors) {
		// The cast is unchecked, so the object must be a CommunicationMessagePresentation.
		CommunicationMessagePresentation message = (CommunicationMessagePresentation)object;
		// Records whether the set was modified, either by this override or by the inherited
		// pruning.
		boolean changed = false;
		// The link presentation is read once and used as the message's connector by all the checks
		// below.
		ConnectorPresentation connector = message.getLinkPresentation();
		// The message stays only if the connector is non-null and the set holds the connector, its
		// source and its target. Example: with the message, the connector and its source in the
		// set but not its target, the message is removed and changed becomes true. Because the
		// null test comes first, getSource and getTarget are never called on a null connector.
		if (connector == null || !newChildDescriptors.contains(connector)
				|| !newChildDescriptors.contains(connector.getSource()) || !newChildDescriptors.contains(connector.getTarget())) {
			// Set.remove returns false when the message was not in the set, so changed then stays
			// false.
			changed |= newChildDescriptors.remove(message);
		}
		// The inherited pruning runs in every case, even after the message was removed. Its result
		// is ORed in, so a change from either step is reported.
		changed |= super.pruneDetachedFromSet(domain, object, newChildDescriptors);
		return changed;
	}

}
