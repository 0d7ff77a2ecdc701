/*
 * Adapts total header cell presentation objects for EMF-based editors by giving them their own
 * icon and label, while keeping the property entries, child features and create-child choices that
 * HeaderCellPresentationItemProvider supplies and adding none of its own.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.TotalHeaderCellPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

public class TotalHeaderCellPresentationItemProvider
	extends HeaderCellPresentationItemProvider
 {
	public TotalHeaderCellPresentationItemProvider(AdapterFactory adapterFactory) {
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
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/TotalHeaderCellPresentation.png"));
	}

	/**
	 * Shows only the type label when the name is null or empty; otherwise it shows the type label,
	 * a space and the name.
	 */
	@Override
	public String getText(Object object) {
		String name = ((TotalHeaderCellPresentation)object).getName();
		return name == null || name.length() == 0 ?
			getString("_UI_TotalHeaderCellPresentation_type") :
			getString("_UI_TotalHeaderCellPresentation_type") + " " + name;
	}

	/**
	 * Only the inherited child bookkeeping and the superclass react to changes; no feature here
	 * gets its own viewer update.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
