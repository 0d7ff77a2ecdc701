/*
 * Item provider for Line objects. It builds on the line constraint provider by adding LINE__POINTS
 * as a child feature, a Line label and icon, PathLineRouter as its router, and EdgeLayoutCommand
 * for deleting selected items. Changes to the points refresh viewer content without a label
 * update. Commands that add or remove children are built for the points feature by
 * ShapeVectorProvider and PointCommandProvider respectively.
 */
package net.dalvavo.notation.provider;

import app.diagram.commands.EdgeLayoutCommand;

import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.notation.Line;
import net.dalvavo.notation.NotationPackage;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class LineItemProvider extends LineConstraintItemProvider {
	public LineItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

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
			// The superclass call creates the childrenFeatures list, so the add below has a list
			// to append to. The points feature is added once and then cached.
			super.getChildrenFeatures(object);
			childrenFeatures.add(NotationPackage.Literals.LINE__POINTS);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {

		return super.getChildFeature(object, child);
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Line"));
	}

	@Override
	public String getText(Object object) {
		return getString("_UI_Line_type");
	}

	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// LINE__POINTS refreshes content without a label update and stops here. All other features
		// go to the superclass.
		switch (notification.getFeatureID(Line.class)) {
		case NotationPackage.LINE__POINTS:
			// The flags request a content refresh (true) and no label update (false).
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// After the inherited descriptors, a new DC point is offered as a creatable child of the
		// points feature.
		newChildDescriptors.add(createChildParameter(NotationPackage.Literals.LINE__POINTS, DCFactory.eINSTANCE.createPoint()));
	}

	protected Command createAddChildCommand(EditingDomain domain, Object owner, EObject eOwner, Object feature,
			Object value, int index) {
		// Whatever feature is passed, the command targets LINE__POINTS.
		return ShapeVectorProvider.INSTANCE.createIndexedCommand(domain, owner, eOwner, NotationPackage.Literals.LINE__POINTS, value, index);
	}

	protected Command createRemoveChildCommand(EditingDomain domain, Object owner, EObject eOwner, Object feature,
			Object value, int index) {
		// Removal also targets LINE__POINTS, through PointCommandProvider instead of
		// ShapeVectorProvider.
		return PointCommandProvider.instance.createIndexedCommand(domain, owner, eOwner, NotationPackage.Literals.LINE__POINTS, value, index);
	}

	@Override
	protected LineRouter getLineRouter() {
		// Supplying a router turns on the inherited route, control point and ratio methods.
		return PathLineRouter.getInstance();
	}

	@Override
	protected Command createDeleteCommand(EditingDomain domain, Object owner, EObject eOwner, Collection<?> collection) {
		// eOwner must be a Line. The collection is the one taken from the command parameter in
		// deleteSelected.
		return new EdgeLayoutCommand(domain, owner, (Line) eOwner, collection);
	}

}
