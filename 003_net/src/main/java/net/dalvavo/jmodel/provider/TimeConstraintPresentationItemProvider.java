package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.TimeConstraintPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Item provider for TimeConstraintPresentation objects. On top of JomtPresentationItemProvider it
 * supplies two property sheet entries, two tree child features, an icon, a label, change
 * forwarding and create-child choices.
 */
public class TimeConstraintPresentationItemProvider
	extends JomtPresentationItemProvider
	 {
	public TimeConstraintPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptor list is built once and cached. The superclass call creates the list and
		// adds the inherited entries, so the two additions below must follow it. Later calls
		// return the cached list unchanged, whatever object is passed.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addMessagePresentationPropertyDescriptor(object);
			addPointsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * Adds the messagePresentation entry. It is editable and single-line, with its choice list
	 * sorted. It has no fixed icon, no category and no filter flags.
	 */
	protected void addMessagePresentationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_TimeConstraintPresentation_messagePresentation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_TimeConstraintPresentation_messagePresentation_feature", "_UI_TimeConstraintPresentation_type"),
				 JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__MESSAGE_PRESENTATION,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * Adds the points entry. It is editable and single-line like messagePresentation, but its
	 * choices stay unsorted and it shows the generic value icon.
	 */
	protected void addPointsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_TimeConstraintPresentation_points_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_TimeConstraintPresentation_points_feature", "_UI_TimeConstraintPresentation_type"),
				 JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__POINTS,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Like the descriptors, the children feature list is computed once and cached. Inherited
		// features come first, then GC, then CHILDREN, and children are gathered feature by
		// feature in that order.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(DIPackage.FeatureIds.GC);
			childrenFeatures.add(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN);
		}
		return childrenFeatures;
	}

	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	@Override
	public Object getImage(Object object) {
		// The icon comes from this resource path and passes through overlayImage, so any overlay
		// the base class adds is kept.
		return overlayImage(object, getImage("dalvavo/TimeConstraintPresentation.png"));
	}

	@Override
	public String getText(Object object) {
		// A null or empty name yields only the localized type label. Otherwise one space and the
		// name follow, so a name "t1" gives the type label followed by " t1". The argument must be
		// a TimeConstraintPresentation, or the cast throws ClassCastException.
		String name = ((TimeConstraintPresentation)object).getName();
		return name == null || name.length() == 0 ?
			getString("_UI_TimeConstraintPresentation_type") :
			getString("_UI_TimeConstraintPresentation_type") + " " + name;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Runs before the switch, so cached children are updated even for the feature IDs that
		// return early.
		updateChildren(notification);

		// The cases are raw feature IDs as numbered for TimeConstraintPresentation, and they must
		// follow any change in that numbering. Matching notifications are forwarded only here and
		// never reach super.notifyChanged.
		switch (notification.getFeatureID(TimeConstraintPresentation.class)) {
			case 54:
			case 56:
				// IDs 54 and 56 make viewers refresh this object's content without updating its
				// label.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
			case 57:
				// ID 57 makes viewers update the label only, leaving content as is.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Inherited create-child choices come first, and the entries below are appended after them
		// in this exact order.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// The only choice offered for the GC feature is the object returned by DCFactory.fI().
		newChildDescriptors.add
			(createChildParameter
				(DIPackage.FeatureIds.GC,
				 DCFactory.eINSTANCE.fI()));

		// From here on, each entry offers one more JmodelFactory object as a candidate child under
		// CHILDREN, 64 in all. The same sequence, in the same order, appears in
		// TransitionPresentationItemProvider.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qm()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pf()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PJ()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pa()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pb()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pc()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PB()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pe()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qw()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pg()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Ph()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pr()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pi()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pk()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Po()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.QQ()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.QF()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pq()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Ps()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pt()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qd()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pu()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Pv()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PC()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PD()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PE()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PH()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PI()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PL()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.QP()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PO()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PP()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PQ()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PR()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PS()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.PY()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qa()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qb()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.QB()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qc()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qf()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qh()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qi()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qj()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Ql()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qx()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qn()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qp()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qz()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qq()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qr()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qs()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qu()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Qy()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.bq()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.QD()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.QE()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.QG()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.QJ()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.QN()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.QO()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.QS()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.QV()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.TIME_CONSTRAINT_PRESENTATION__CHILDREN,
				 JmodelFactory.eINSTANCE.Rh()));
	}

}
