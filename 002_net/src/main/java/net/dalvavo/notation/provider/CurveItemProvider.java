package net.dalvavo.notation.provider;

import app.diagram.commands.EdgeLayoutCommand;

import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.notation.Curve;
import net.dalvavo.notation.NotationPackage;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.notation.Curve} object. <!-- begin-user-doc --> <!--
 * end-user-doc -->
 */
public class CurveItemProvider extends LineConstraintItemProvider {
	/**
	 * This constructs an instance from a factory and a notifier. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	public CurveItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(NotationPackage.Literals.CURVE__POINTS);
		}
		return childrenFeatures;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns Curve.gif. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Curve"));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public String getText(Object object) {
		return getString("_UI_Curve_type");
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached children and by creating
	 * a viewer notification, which it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(Curve.class)) {
		case NotationPackage.CURVE__POINTS:
			fireNotifyChanged(
				new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		default:
			super.notifyChanged(notification);
			break;
		}
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(createChildParameter(NotationPackage.Literals.CURVE__POINTS,
			DCFactory.eINSTANCE.createPoint()));
	}

	@Override
	protected Command createAddChildCommand(EditingDomain domain, Object contextData,
		EObject object, Object feature, Object objectNewValue, int index) {
		return ShapeVectorProvider.INSTANCE.createIndexedCommand(domain, contextData,
			object, NotationPackage.Literals.CURVE__POINTS, objectNewValue,
			index);
	}

	@Override
	protected Command createRemoveChildCommand(EditingDomain domain, Object contextData,
		EObject object, Object feature, Object child,
		int index) {
		return PointCommandProvider.instance.createIndexedCommand(domain, contextData,
			object, NotationPackage.Literals.CURVE__POINTS, child,
			index);
	}

	@Override
	protected LineRouter getLineRouter() {
		return BezierConstraintProvider.getInstance();
	}

	@Override
	protected Command createDeleteCommand(EditingDomain domain, Object contextData,
		EObject unwrappedOwner,
		Collection<?> valuesToDelete) {
		return new EdgeLayoutCommand(domain, contextData, (Curve) unwrappedOwner, valuesToDelete);
	}

}
