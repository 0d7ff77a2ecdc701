package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.jmodel.EntryPointPresentation;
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
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.EntryPointPresentation} object.
 */
public class EntryPointPresentationItemProvider
	extends PseudoStatePresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public EntryPointPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// This adds no descriptors of its own. The list is exactly what the inherited providers
		// build, cached on first call.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// Children features are cached once, like the descriptors. The super call creates the
		// collection and fills the inherited features first, so the entry-point children feature
		// always comes last. Adding it only while the cache is null keeps it from being added
		// twice across calls.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(JmodelPackage.FeatureIds.entryPointChildrenFeature);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the feature corresponding to the value of the parent parameter of the given child.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		// Child-to-feature mapping is left to the inherited logic, including for
		// entryPointChildrenFeature.
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns EntryPointPresentation.png as the icon for the adapted class.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getImage("dalvavo/EntryPointPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// With a null or empty name the label is just the type string. A name such as "E1" gives
		// the type string, a space, then "E1". A name of a single space is not empty, so it still
		// gets appended.
		String label = ((EntryPointPresentation)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_EntryPointPresentation_type") :
			getString("_UI_EntryPointPresentation_type") + " " + label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Children are updated before the switch, so the structural refresh fired below sees the
		// current child list.
		updateChildren(notification);

		// Feature 95 of EntryPointPresentation gets a content refresh without a label update
		// (contentRefresh true, labelUpdate false), so viewers rebuild the item's children.
		// Returning stops super from firing a second notification for the same change. Every other
		// feature falls through to super.
		switch (notification.getFeatureID(EntryPointPresentation.class)) {
			case 95:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Inherited child options are collected first, so the ones below follow them in the
		// resulting collection.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each of the 64 descriptors from here on targets entryPointChildrenFeature, and each
		// factory call makes a fresh instance every time this method runs. The order of these adds
		// is the order the options appear in.
		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation01()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation02()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation03()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation04()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation05()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation06()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation07()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation08()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation09()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation10()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation11()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation12()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation13()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation14()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation15()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation16()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation17()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation18()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation19()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation20()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation21()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation22()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation23()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation24()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation25()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation26()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation27()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation28()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation29()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation30()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation31()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation32()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation33()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation34()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation35()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation36()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation37()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation38()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation39()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation40()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation41()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation42()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation43()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation44()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation45()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation46()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation47()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation48()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation49()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation50()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation51()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation52()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation53()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation54()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation55()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation56()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation57()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation58()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation59()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation60()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation61()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation62()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation63()));

		newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.entryPointChildrenFeature,
				 JmodelFactory.INSTANCE.createChildPresentation64()));
	}

	/**
	 * Keeps this presentation out of the removal set when it is anchored on a state presentation
	 * that is not being removed itself.
	 */
	@Override
	protected boolean collectRemovableChildren(EditingDomain domain, Object object, Set<Object> descendents) {
		// This cast throws ClassCastException for anything that is not a JomtPresentation.
		JomtPresentation source = (JomtPresentation) object;
		// This stays false unless this presentation is actually taken out of the removal set
		// below.
		boolean isOrphanStatePresentation = false;
		// This applies only when the parent is a StatePresentation that is not itself being
		// removed. A null parent fails the instanceof test and leaves the set untouched.
		// Set.remove returns true only if the source was present, so the flag never reports a
		// removal that did not happen. The set passed in by the caller is mutated, and this
		// happens before super runs, so super sees the set without this presentation.
		if (source.getParentPresentation() instanceof StatePresentation && !descendents.contains(source.getParentPresentation())) {
			isOrphanStatePresentation = descendents.remove(source);
		}
		// Super is the left operand, so it always runs. Swapping the operands would skip super
		// whenever the flag is true. The result is true if super reports a change or this
		// presentation was dropped from the set.
		return super.collectRemovableChildren(domain, object, descendents) || isOrphanStatePresentation;
	}

}
