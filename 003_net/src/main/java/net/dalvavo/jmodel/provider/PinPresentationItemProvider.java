package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.PinPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Item provider for PinPresentation. It adds two child features to the ones it inherits, each
 * offering the same 64 element kinds as new children.
 */
public class PinPresentationItemProvider
	extends ObjectNodePresentationItemProvider {
	public PinPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list is built once and cached. Pin adds no descriptors of its own, so the
		// list is exactly what the superclass builds.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// The superclass creates and fills the list, so it must run before the two add calls.
		// Those calls would fail on a null list if reordered. The pin features always come after
		// the inherited ones, and the null check keeps them from being added twice.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE);
			childrenFeatures.add(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Delegates unchanged. The two pin features need no special mapping from child to feature.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns PinPresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/PinPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// The cast fails for anything that is not a PinPresentation. A null or empty name gives
		// the type text alone; a name "p1" gives the type text, a space, then "p1".
		String labelValue = ((PinPresentation) object).getName();
		return labelValue == null || labelValue.length() == 0
			? getString("_UI_PinPresentation_type")
			: getString("_UI_PinPresentation_type") + " " + labelValue;
	}

	/**
	 * This handles model notifications by calling updateChildren to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are refreshed before any viewer is notified, so viewers never read stale
		// children.
		updateChildren(notification);

		// Feature IDs are taken relative to PinPresentation. For 105 and 106 the viewer refreshes
		// content (true) but not the label (false). The return keeps super from firing a second
		// notification for the same change.
		switch (notification.getFeatureID(PinPresentation.class)) {
			case 105:
			case 106:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Inherited descriptors come first, then 64 for the first pin feature, then the same 64
		// element kinds for the second. This order is the order the create-child entries are
		// offered in. Each call builds a new child object, so no two descriptors share a child.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement01()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement02()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement03()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement04()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement05()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement06()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement07()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement08()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement09()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement10()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement11()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement12()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement13()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement14()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement15()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement16()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement17()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement18()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement19()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement20()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement21()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement22()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement23()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement24()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement25()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement26()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement27()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement28()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement29()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement30()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement31()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement32()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement33()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement34()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement35()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement36()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement37()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement38()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement39()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement40()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement41()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement42()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement43()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement44()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement45()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement46()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement47()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement48()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement49()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement50()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement51()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement52()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement53()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement54()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement55()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement56()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement57()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement58()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement59()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement60()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement61()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement62()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement63()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement64()));

		// Same factory methods, 01 to 64, as the first feature, now under the second feature. A
		// child kind added to one list needs adding to the other to keep them matched.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement01()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement02()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement03()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement04()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement05()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement06()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement07()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement08()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement09()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement10()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement11()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement12()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement13()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement14()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement15()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement16()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement17()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement18()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement19()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement20()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement21()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement22()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement23()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement24()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement25()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement26()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement27()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement28()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement29()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement30()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement31()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement32()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement33()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement34()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement35()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement36()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement37()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement38()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement39()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement40()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement41()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement42()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement43()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement44()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement45()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement46()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement47()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement48()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement49()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement50()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement51()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement52()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement53()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement54()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement55()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement56()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement57()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement58()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement59()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement60()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement61()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement62()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement63()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE,
					JmodelFactory.ELEMENT_FACTORY.createChildElement64()));
	}

	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		// Features are compared by identity. A child type offered under more than one of these
		// features would otherwise give identical create-child texts. For these five, the text
		// also names the feature and the owner type.
		boolean qualify =
			childFeature == JmodelPackage.FeatureIds.BASE_FIRST_CHILD_FEATURE ||
				childFeature == JmodelPackage.FeatureIds.BASE_SECOND_CHILD_FEATURE ||
				childFeature == JmodelPackage.FeatureIds.BASE_THIRD_CHILD_FEATURE ||
				childFeature == JmodelPackage.FeatureIds.PIN_FIRST_CHILD_FEATURE ||
				childFeature == JmodelPackage.FeatureIds.PIN_SECOND_CHILD_FEATURE;

		if (qualify) {
			// Arguments are child type, feature, then owner type. They must stay in this order to
			// match the placeholders of _UI_CreateChild_text2.
			return getString
				("_UI_CreateChild_text2",
					new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

	/**
	 * Removes the presentation from the set unless its owner is in the set too.
	 */
	@Override
	protected boolean removePresentationFromSet(EditingDomain editingDomain, Object owner,
		Set<Object> presentations) {
		// The owner must be a JomtPresentation, or the cast throws.
		JomtPresentation presentation = (JomtPresentation) owner;
		boolean isModified = false;

		// A presentation is dropped only when its own owner is not in the set. When the owner is
		// in the set, the presentation stays in it.
		if (!presentations.contains(presentation.getOwner())) {
			boolean envolved1 = presentations.remove(presentation) || isModified;
			isModified = envolved1;
		}

		// The super call sits left of the OR, so it runs whether or not this class already removed
		// something. The result is true if either step changed the set.
		return super.removePresentationFromSet(editingDomain, owner, presentations) || isModified;
	}
}
