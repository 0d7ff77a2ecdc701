/*
 * Adapts node presentations to the EMF edit framework on top of the classifier presentation
 * support. It appends four property descriptors, for the resize width and height, the resize
 * rectangle and the internal body block rectangle, all of them read-only. Changes to four features
 * become label-only viewer refreshes, while the label is the type text followed by the node's
 * name.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.NodePresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class NodePresentationItemProvider extends ClassifierPresentationItemProvider {

	public NodePresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// Inherited descriptors come first, then the four below in this order; the list is
			// created once and reused on later calls.
			super.getPropertyDescriptors(object);

			addResizeWidthPropertyDescriptor(object);
			addResizeHeightPropertyDescriptor(object);
			addResizeRectPropertyDescriptor(object);
			addInternalBodyBlockRectPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addResizeWidthPropertyDescriptor(Object object) {
		// Not settable; shown with the real-number image, like the height descriptor below.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_NodePresentation_resizeWidth_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_NodePresentation_resizeWidth_feature", "_UI_NodePresentation_type"),
				 JmodelPackage.FeatureIds.NODE_PRESENTATION__RESIZE_WIDTH,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addResizeHeightPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_NodePresentation_resizeHeight_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_NodePresentation_resizeHeight_feature", "_UI_NodePresentation_type"),
				 JmodelPackage.FeatureIds.NODE_PRESENTATION__RESIZE_HEIGHT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addResizeRectPropertyDescriptor(Object object) {
		// Not settable; the rectangle values use the generic image instead of a numeric one.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_NodePresentation_resizeRect_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_NodePresentation_resizeRect_feature", "_UI_NodePresentation_type"),
				 JmodelPackage.FeatureIds.NODE_PRESENTATION__RESIZE_RECT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addInternalBodyBlockRectPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_NodePresentation_internalBodyBlockRect_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_NodePresentation_internalBodyBlockRect_feature", "_UI_NodePresentation_type"),
				 JmodelPackage.FeatureIds.NODE_PRESENTATION__INTERNAL_BODY_BLOCK_RECT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/NodePresentation.png")); //$NON-NLS-1$
	}

	@Override
	public String getText(Object object) {
		String label = ((NodePresentation)object).getName();
		// With name "n1" the label is the type text, a space and "n1"; a null or empty name gives
		// the type text alone.
		return label == null || label.length() == 0 ?
			getString("_UI_NodePresentation_type") : //$NON-NLS-1$
			getString("_UI_NodePresentation_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are updated before any notification is fired.
		updateChildren(notification);

		// Feature IDs 153 to 156 trigger a label update without content refresh and stop there;
		// any other ID goes to the inherited handler.
		switch (notification.getFeatureID(NodePresentation.class)) {
			case 153:
			case 154:
			case 155:
			case 156:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
