package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.UMLCommunicationDiagram;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class CommunicationDiagramItemProvider extends InteractionDiagramItemProvider {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public CommunicationDiagramItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built once per provider, on the first call. Later calls return the
		// cached list whatever object is passed.
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the list and adds the inherited descriptors, so the two
			// added below must come after it and end up last.
			super.getPropertyDescriptors(object);

			addMessageReturnValueVisiblePropertyDescriptor(object);
			addMessageReturnValueVariableVisiblePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Message Return Value Visible feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addMessageReturnValueVisiblePropertyDescriptor(Object object) {
		// A settable, single-line boolean property with unsorted choices and no category or filter
		// flags.
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_UMLCommunicationDiagram_messageReturnValueVisible_feature"),
						getString("_UI_PropertyDescriptor_description", "_UI_UMLCommunicationDiagram_messageReturnValueVisible_feature",
								"_UI_UMLCommunicationDiagram_type"),
						JmodelPackage.Literals.UML_COMMUNICATION_DIAGRAM__MESSAGE_RETURN_VALUE_VISIBLE, true, false,
						false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This adds a property descriptor for the Message Return Value Variable Visible feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addMessageReturnValueVariableVisiblePropertyDescriptor(Object object) {
		itemPropertyDescriptors
				.add(createItemPropertyDescriptor(
						((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_UMLCommunicationDiagram_messageReturnValueVariableVisible_feature"), getString("_UI_PropertyDescriptor_description",
								"_UI_UMLCommunicationDiagram_messageReturnValueVariableVisible_feature", "_UI_UMLCommunicationDiagram_type"),
						JmodelPackage.Literals.UML_COMMUNICATION_DIAGRAM__MESSAGE_RETURN_VALUE_VARIABLE_VISIBLE, true, false, false,
						ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * This returns CollaborationDgm.png.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("dalvavo/CollaborationDgm.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String getText(Object object) {
		String name = ((UMLCommunicationDiagram)object).getName();
		// A null or empty name gives the type label alone; a name such as "Main" gives the type
		// label, a space, then "Main".
		return name == null || name.length() == 0 ?
			getString("_UI_UMLCommunicationDiagram_type") :
			getString("_UI_UMLCommunicationDiagram_type") + " " + name;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before the viewer notification is fired.
		updateChildren(notification);

		switch (notification.getFeatureID(UMLCommunicationDiagram.class)) {
			// These IDs are in UMLCommunicationDiagram's own feature numbering, so the literals
			// must match that package's feature order. Changes to them refresh only the label, not
			// the content, and return here so the superclass does not handle them again.
			case 25:
			case 26:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// No child types are added beyond the superclass's.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
