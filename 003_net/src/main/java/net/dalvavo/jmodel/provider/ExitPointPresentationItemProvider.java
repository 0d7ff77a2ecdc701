package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.jmodel.ExitPointPresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.StatePresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a
 * {@link net.dalvavo.jmodel.ExitPointPresentation} object.
 */
public class ExitPointPresentationItemProvider extends PseudoStatePresentationItemProvider {
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public ExitPointPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Adds no descriptors of its own, so the cached list holds only the inherited entries.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to
	 * deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand},
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in
	 * {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(
			Object object) {
		// Built once. The children feature is appended after the inherited ones and must match the
		// feature used in collectNewChildDescriptors, or add, remove and move commands cannot
		// deduce where a child goes.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN);
		}
		return childrenFeatures;
	}

	/**
	 * This returns ExitPointPresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/ExitPointPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String name = ((ExitPointPresentation) object).getName();
		// A null or empty name gives the bare type label. Otherwise the name follows after one
		// space.
		return name == null || name.length() == 0 ?

				getString("_UI_ExitPointPresentation_type")
				: getString("_UI_ExitPointPresentation_type") + " " + name;
	}

	/**
	 * This handles model notifications by calling {@link #updateChildren} to
	 * update any cached children and by creating a viewer notification, which
	 * it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(ExitPointPresentation.class)) {
		// Feature 95 triggers a content refresh without a label update. Returning here keeps super
		// from handling it too.
		case 95:
			fireNotifyChanged(new ViewerNotification(notification,
					notification.getNotifier(), true, false));
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing the children that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(
			Collection<Object> newChildDescriptors, Object object) {
		// Inherited child kinds come first. Each entry below pairs the children feature with a new
		// instance, and the list keeps the order of these calls.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// A new instance is created every time descriptors are collected, so no entry is shared
		// between two collections.
		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Qm()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Pf()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.PJ()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Pa()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Pb()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Pc()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.PB()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Pe()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Qw()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Pg()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Ph()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Pr()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Pi()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Pk()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Po()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.QQ()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.QF()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Pq()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Ps()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Pt()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Qd()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Pu()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Pv()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.PC()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.PD()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.PE()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.PH()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.PI()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.PL()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.QP()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.PO()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.PP()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.PQ()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.PR()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.PS()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.PY()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Qa()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Qb()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.QB()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Qc()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Qf()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Qh()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Qi()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Qj()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Ql()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Qx()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Qn()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Qp()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Qz()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Qq()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Qr()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Qs()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Qu()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Qy()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.bq()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.QD()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.QE()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.QG()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.QJ()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.QN()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.QO()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.QS()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.QV()));

		// Last entry. Any kind added after it will come last in the list.
		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.Rh()));

	}

  @Override
  protected EStructuralFeature getChildFeature(Object object, Object child) {
    // Delegates unchanged. This is the hook that picks the feature a given child is added to or
    // removed from.
    return super.getChildFeature(object, child);
  }

  // An exit point whose owning state is not being removed is kept.
  @Override
  protected boolean collectPresentationsForRemoval(EditingDomain domain, Object value,
    Set<Object> presentationsForRemoval) {
    // Stays false unless the exit point is actually taken out of the set.
    boolean added = false;
    JomtPresentation presentation = (JomtPresentation) value;

    // The parent must already be in the set when this runs, or the exit point is dropped. For
    // example, {E} whose parent state S is not queued becomes {} with added true, while {S, E} is
    // left as it is.
    if (presentation.getParent() instanceof StatePresentation && !presentationsForRemoval.contains(presentation.getParent())) {
      // remove returns false when the exit point was never queued, so added reports only a real
      // change.
      added |= presentationsForRemoval.remove(presentation);
    }

    // Pruning happens before super, so super works on the reduced set. Super stays on the left of
    // || so it always runs.
    return super.collectPresentationsForRemoval(domain, value, presentationsForRemoval) || added;
  }
}
