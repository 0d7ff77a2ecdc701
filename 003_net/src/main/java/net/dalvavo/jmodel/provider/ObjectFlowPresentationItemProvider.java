package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.ObjectFlowPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.ObjectFlowPresentation} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 */
public class ObjectFlowPresentationItemProvider extends ActivityEdgePresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ObjectFlowPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Descriptors are built once and cached. This type adds none beyond the inherited ones.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns ObjectFlowPresentation.png.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/ObjectFlowPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String getText(Object object) {
		String label = ((ObjectFlowPresentation)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_ObjectFlowPresentation_type") :
			getString("_UI_ObjectFlowPresentation_type") + " " + label;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are refreshed before the superclass handles the notification. No feature
		// of this type is handled here.
		updateChildren(notification);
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
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * This returns the label text for {@link org.eclipse.emf.edit.command.CreateChildCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		// Only these four features get the qualified label. Every other feature falls back to the
		// superclass text.
		boolean qualify =
			feature == JmodelPackage.Literals.OBJECT_FLOW_FIRST_CHILD_FEATURE ||
			feature == JmodelPackage.Literals.OBJECT_FLOW_SECOND_CHILD_FEATURE ||
			feature == JmodelPackage.Literals.OBJECT_FLOW_THIRD_CHILD_FEATURE ||
			feature == JmodelPackage.Literals.OBJECT_FLOW_FOURTH_CHILD_FEATURE;

		if (qualify) {
			// The qualified text combines the child's type, the feature and the owner's type.
			// Entries that create the same child type under different features therefore read
			// differently.
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(child), getFeatureText(feature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
