package net.dalvavo.notation.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.notation.DirectedRightAngleLine;
import net.dalvavo.notation.NotationPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.notation.DirectedRightAngleLine} object.
 */
public class DirectedRightAngleLineItemProvider extends LineConstraintItemProvider {

	/**
	 * This constructs an instance from a factory.
	 */
	public DirectedRightAngleLineItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This specifies the relationship of the object's children to their parent.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Children features are cached. The constraint feature is appended to the inherited list
		// once, on the first call.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(NotationPackage.Literals.DIRECTED_RIGHT_ANGLE_LINE__POINTS);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns DirectedRightAngleLine.gif.
	 */
	@Override
	public Object getImage(Object object) {
		Object image = getResourceLocator().getImage("full/obj16/DirectedRightAngleLine");
		return overlayImage(object, image);
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		return getString("_UI_DirectedRightAngleLine_type");
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// DIRECTED_RIGHT_ANGLE_LINE__POINTS is answered here with a content refresh and no label update. It returns
		// early, so the superclass never sees that notification.
		switch (notification.getFeatureID(DirectedRightAngleLine.class)) {
		case NotationPackage.DIRECTED_RIGHT_ANGLE_LINE__POINTS:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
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

		// A DC point is offered as a new child of the constraint feature, after the inherited
		// child descriptors.
		newChildDescriptors
				.add(createChildParameter
						(NotationPackage.Literals.DIRECTED_RIGHT_ANGLE_LINE__POINTS,
								DCFactory.INSTANCE.createPoint()));
	}

	@Override
	protected LineRouter getLineRouter() {
		return OrthogonalEdgeRouter.getInstance4();
	}

}
