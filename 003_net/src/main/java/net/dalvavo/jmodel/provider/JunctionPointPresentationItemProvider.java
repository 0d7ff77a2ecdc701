/*
 * Supplies the editor's view of a junction point presentation: its property sheet entries, icon
 * and label text. Children and change handling come from the inherited pseudo-state behaviour.
 * getPropertyDescriptors builds the descriptor list once and appends a single read-only junction
 * point entry after the inherited ones.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JunctionPointPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

public class JunctionPointPresentationItemProvider extends PseudoStatePresentationItemProvider {
	public JunctionPointPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list is cached on the provider, so it is built only on the first call;
		// later calls return the same list whatever object is passed.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addJunctionPointDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addJunctionPointDescriptor(Object object) {
		// The first false makes this entry read-only, and the null image, category and filter
		// flags leave those settings empty.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_JunctionPointPresentation_junctionPoint_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_JunctionPointPresentation_junctionPoint_feature", "_UI_JunctionPointPresentation_type"),
				 JmodelPackage.FeatureIds.JUNCTION_POINT,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/JunctionPointPresentation.png"));
	}

	@Override
	public String getText(Object object) {
		String label = ((JunctionPointPresentation)object).getName();
		// A null or empty name gives only the type label; a name such as J1 gives the type label,
		// a space, then J1.
		return label == null || label.length() == 0 ?
			getString("_UI_JunctionPointPresentation_type") :
			getString("_UI_JunctionPointPresentation_type") + " " + label;
	}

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
