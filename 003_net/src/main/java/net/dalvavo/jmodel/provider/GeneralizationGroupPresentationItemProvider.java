/*
 * Adapts generalization-group presentations to the EMF edit framework: it decides when a group
 * drops out of a set of elements, builds the property descriptors, supplies the icon and label,
 * and turns some model notifications into label refreshes. removeIfMembersAbsent ties the group to
 * its generalizations, so a group none of whose generalizations remain in the set is removed from
 * it as well. The descriptor list adds seven group-specific properties after the inherited ones,
 * two of them read-only.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.jmodel.GeneralizationGroupPresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class GeneralizationGroupPresentationItemProvider
	extends CompositeJomtPresentationItemProvider {

	public GeneralizationGroupPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	protected boolean removeIfMembersAbsent(EditingDomain editingDomain, Object parentObject, Set<Object> elements) {
		// Records whether this override took the group out of the set.
		boolean remove = false;
		GeneralizationGroupPresentation pres = (GeneralizationGroupPresentation) parentObject;
		// noneMatch is true on an empty stream, so a group with no generalizations is removed
		// whenever it is in the set. Example: with generalizations {g1, g2} and elements {g2,
		// pres}, pres stays; with elements {pres}, pres is removed.
		if (pres.getGeneralizations().stream().noneMatch(elements::contains)) {
			remove = elements.remove(pres); 
		}
		// super is evaluated before the local flag, so the inherited check always runs; the result
		// is true if either part removed something.
		return super.removeIfMembersAbsent(editingDomain, parentObject, elements) || remove;
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// Built once and cached in itemPropertyDescriptors; the call order below fixes the
			// order of these properties after the inherited ones.
			super.getPropertyDescriptors(object);

			addBundledDirectionPropertyDescriptor(object);
			addBundledPointPropertyDescriptor(object);
			addSharedPresentationsPropertyDescriptor(object);
			addSuperPresentationPropertyDescriptor(object);
			addSourceEndXPropertyDescriptor(object);
			addSourceEndYPropertyDescriptor(object);
			addSourceEndPntPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addBundledDirectionPropertyDescriptor(Object object) {
		// Settable and single line, shown with the integer value image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_GeneralizationGroupPresentation_bundledDirection_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_GeneralizationGroupPresentation_bundledDirection_feature", "_UI_GeneralizationGroupPresentation_type"),
				 JmodelPackage.FeatureIds.GENERALIZATION_GROUP_PRESENTATION__BUNDLED_DIRECTION,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addBundledPointPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_GeneralizationGroupPresentation_bundledPoint_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_GeneralizationGroupPresentation_bundledPoint_feature", "_UI_GeneralizationGroupPresentation_type"),
				 JmodelPackage.FeatureIds.GENERALIZATION_GROUP_PRESENTATION__BUNDLED_POINT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addSharedPresentationsPropertyDescriptor(Object object) {
		// Settable, single line, with sorted choices and no image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_GeneralizationGroupPresentation_sharedPresentations_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_GeneralizationGroupPresentation_sharedPresentations_feature", "_UI_GeneralizationGroupPresentation_type"),
				 JmodelPackage.FeatureIds.GENERALIZATION_GROUP_PRESENTATION__SHARED_PRESENTATIONS,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	protected void addSuperPresentationPropertyDescriptor(Object object) {
		// Not settable, so the property sheet shows it read-only.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_GeneralizationGroupPresentation_superPresentation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_GeneralizationGroupPresentation_superPresentation_feature", "_UI_GeneralizationGroupPresentation_type"),
				 JmodelPackage.FeatureIds.GENERALIZATION_GROUP_PRESENTATION__SUPER_PRESENTATION,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	protected void addSourceEndXPropertyDescriptor(Object object) {
		// Settable real-valued property; the y descriptor below is built the same way.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_GeneralizationGroupPresentation_sourceEndX_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_GeneralizationGroupPresentation_sourceEndX_feature", "_UI_GeneralizationGroupPresentation_type"),
				 JmodelPackage.FeatureIds.GENERALIZATION_GROUP_PRESENTATION__SOURCE_END_X,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addSourceEndYPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_GeneralizationGroupPresentation_sourceEndY_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_GeneralizationGroupPresentation_sourceEndY_feature", "_UI_GeneralizationGroupPresentation_type"),
				 JmodelPackage.FeatureIds.GENERALIZATION_GROUP_PRESENTATION__SOURCE_END_Y,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
	}

	protected void addSourceEndPntPropertyDescriptor(Object object) {
		// Read-only, unlike the separately editable x and y values above.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_GeneralizationGroupPresentation_sourceEndPnt_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_GeneralizationGroupPresentation_sourceEndPnt_feature", "_UI_GeneralizationGroupPresentation_type"),
				 JmodelPackage.FeatureIds.GENERALIZATION_GROUP_PRESENTATION__SOURCE_END_PNT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/GeneralizationGroupPresentation.png"));
	}

	@Override
	public String getText(Object object) {
		String label = ((GeneralizationGroupPresentation)object).getName();
		// A null or empty name gives only the type text; otherwise the name follows after one
		// space.
		return label == null || label.length() == 0 ?
			getString("_UI_GeneralizationGroupPresentation_type") :
			getString("_UI_GeneralizationGroupPresentation_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// updateChildren runs first so cached children are current before any viewer is notified.
		updateChildren(notification);

		// The listed feature IDs get a label-only viewer refresh without content refresh and
		// return without reaching super; every other ID, including 58 and 59, goes to the
		// inherited handler.
		switch (notification.getFeatureID(GeneralizationGroupPresentation.class)) {
			case 56:
			case 57:
			case 60:
			case 61:
			case 62:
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
