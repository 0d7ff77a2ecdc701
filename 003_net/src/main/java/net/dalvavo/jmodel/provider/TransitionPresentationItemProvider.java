package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.TransitionPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Item provider for TransitionPresentation objects. On top of
 * BinaryRelationPresentationItemProvider it adds two read-only property entries, the CHILDREN
 * feature, an icon, a label, change forwarding, create-child choices and qualified create-child
 * labels.
 */
public class TransitionPresentationItemProvider
	extends BinaryRelationPresentationItemProvider
 {
	public TransitionPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	protected boolean isSettingAllowed(Object object, EditingDomain editingDomain) {
		return false;
	}


	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Built once and cached. The superclass call creates the list with the inherited entries,
		// so the two entries below are appended after them, and only on the first call.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addObjectFlowPropertyDescriptor(object);
			addNameFontPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * objectFlow is shown as a read-only, single-line entry with the boolean value icon and
	 * unsorted choices.
	 */
	protected void addObjectFlowPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_TransitionPresentation_objectFlow_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_TransitionPresentation_objectFlow_feature", "_UI_TransitionPresentation_type"),
				 JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__OBJECT_FLOW,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * nameFont is also read-only and single-line, but shown with the generic value icon. No
	 * category or filter flags are set.
	 */
	protected void addNameFontPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_TransitionPresentation_nameFont_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_TransitionPresentation_nameFont_feature", "_UI_TransitionPresentation_type"),
				 JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__NAME_FONT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Computed once, and the CHILDREN feature is appended after the inherited children
		// features.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/TransitionPresentation.png"));
	}

	@Override
	public String getText(Object object) {
		// A null or empty name gives only the localized type label. Otherwise the label, one space
		// and the name follow, so a name "t1" gives the type label followed by " t1". An argument
		// that is not a TransitionPresentation fails the cast.
		String name = ((TransitionPresentation)object).getName();
		return name == null || name.length() == 0 ?
			getString("_UI_TransitionPresentation_type") :
			getString("_UI_TransitionPresentation_type") + " " + name;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Called first so cached children stay current even when a case below returns before
		// super.notifyChanged.
		updateChildren(notification);

		// The case values are raw feature IDs as numbered for TransitionPresentation and must
		// follow any change in that numbering. Matching notifications are forwarded only from
		// here, never by the superclass.
		switch (notification.getFeatureID(TransitionPresentation.class)) {
			case 84:
			case 85:
				// IDs 84 and 85 update the label without refreshing content.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
			case 86:
				// ID 86 refreshes content without updating the label.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Inherited choices come first, then these 64, all under CHILDREN and in this order. The
		// sequence of factory calls matches TimeConstraintPresentationItemProvider, except that
		// file's extra GC entry.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qm()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pf()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PJ()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pa()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pb()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pc()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PB()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pe()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qw()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pg()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Ph()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pr()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pi()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pk()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Po()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.QQ()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.QF()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pq()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Ps()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pt()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qd()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pu()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pv()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PC()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PD()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PE()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PH()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PI()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PL()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.QP()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PO()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PP()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PQ()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PR()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PS()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PY()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qa()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qb()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.QB()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qc()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qf()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qh()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qi()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qj()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Ql()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qx()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qn()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qp()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qz()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qq()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qr()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qs()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qu()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qy()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.bq()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.QD()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.QE()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.QG()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.QJ()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.QN()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.QO()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.QS()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.QV()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Rh()));
	}

	/**
	 * Builds the menu text for a create-child action. For the listed features the text also names
	 * the feature, so actions that create the same type under different features read differently.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		// Features are matched by identity, not equals. Only these four qualify, and any other
		// feature, including null, falls back to the superclass text.
		boolean qualify =
			childFeature == JmodelPackage.FeatureIds.iiy ||
			childFeature == JmodelPackage.FeatureIds.iiF ||
			childFeature == JmodelPackage.FeatureIds.iiH ||
			childFeature == JmodelPackage.FeatureIds.TRANSITION_PRESENTATION__CHILDREN;

		if (qualify) {
			// The array fills the "_UI_CreateChild_text2" pattern in order: child type, then
			// feature, then owner type.
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
