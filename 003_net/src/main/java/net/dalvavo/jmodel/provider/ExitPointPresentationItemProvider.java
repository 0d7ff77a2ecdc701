/*
 * Supplies tree, label and child-creation behaviour for exit-point presentations, extending the
 * pseudo-state provider. It adds the container's children feature to the inherited children
 * features, so contained presentations show as tree children and add, remove and move commands
 * have a feature to act on. The create-child choices are the inherited ones followed by a fixed
 * list of presentation kinds, all under that children feature. One feature ID gets a content
 * refresh in viewers. During removal, an exit point on a state that is not itself being removed is
 * taken back out of the removal set.
 */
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
		// Only the superclass call runs, creating the list and filling it with the inherited
		// descriptors. The list is then cached, so this provider shows exactly the parent's
		// properties.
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
		// The list is null until first use; the superclass call creates it with the inherited
		// features. The children feature is appended only then, because later calls find the list
		// already set.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			// Without this entry, getChildren would not list contained presentations, and add,
			// remove and move commands could not infer a feature for them.
			childrenFeatures.add(JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN);
		}
		// The cached list is shared by every object this provider adapts.
		return childrenFeatures;
	}

	/**
	 * This returns ExitPointPresentation.png.
	 */
	@Override
	public Object getImage(Object object) {
		// The icon key is resolved through the plugin's resource locator, and overlayImage then
		// lets the adapter add any overlay for the object.
		return overlayImage(object, getImage("dalvavo/ExitPointPresentation.png"));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		String name = ((ExitPointPresentation) object).getName();
		// With the name "X1" the label is the type label, a space and "X1"; null and "" both fall
		// back to the type label alone.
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
		// Cached children are brought up to date before any viewer is notified.
		updateChildren(notification);

		// The ID is read in ExitPointPresentation's feature numbering. For the listed one, viewers
		// get a content refresh without a label update, and the early return keeps the superclass
		// from handling it too.
		switch (notification.getFeatureID(ExitPointPresentation.class)) {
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
		// The inherited choices go first, so every entry added below follows them in the
		// collection.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// createChildParameter pairs the children feature with a new instance from the factory
		// singleton, so each call of this method builds fresh objects for the whole list.
		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createAcceptEventActionPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createAcceptTimeEventActionPresentation()));

		// The entries run in alphabetical order of the created class, which fixes their order in
		// the collection.
		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createActionPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createActivityFinalNodePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createActivityNodePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createActivityParameterNodePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createActivityPartitionPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createArtifactPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createAssociationClassPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createCallBehaviorActionPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createChoicePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createClassifierPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createCombinedFragmentPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createCommunicationMessagePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createComponentInstancePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createComponentPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createControlNodePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createDataTypePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createDecisionNodePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createDeepHistoryPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createEntryPointPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createEnumerationPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createExecutableNodePresentation()));

		// The list includes the exit-point presentation itself, so one exit point can be offered
		// as a child of another.
		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createExitPointPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createFinalStatePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createFlowFinalNodePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createForkNodePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createForkPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createFramePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createImagePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createInitialNodePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createInitialStatePresentation()));

		// Input, output and plain pin presentations are all offered, here and further down.
		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createInputPinPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createInstancePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createInstanceSpecificationPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createInteractionUsePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createJoinNodePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createJoinPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createJunctionPointPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createLabelPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createLifelinePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createMergeNodePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createModelPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createNodeInstancePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createNodePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createNotePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createObjectNodePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createObjectPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createOutputPinPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createPackagePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createPartPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createPinPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createPortPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createPrimitiveTypePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createPseudoStatePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createQualifierBoxPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createSendSignalActionPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createShallowHistoryPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createStateInvariantPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createStatePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createStateVertexPresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createSubmachineStatePresentation()));

		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createTextPresentation()));

		// The list ends here; a kind named neither above nor among the inherited choices is not
		// offered.
		newChildDescriptors.add(createChildParameter(
				JmodelPackage.Literals.PRESENTATION_CONTAINER__CHILDREN,
				JmodelFactory.eINSTANCE.createUseCasePresentation()));

	}

  @Override
  protected EStructuralFeature getChildFeature(Object object, Object child) {
    // The inherited lookup picks the feature for a child, and the children feature listed in
    // getChildrenFeatures is among its candidates.
    return super.getChildFeature(object, child);
  }

  // An exit point whose owning state is not being removed is kept.
  @Override
  protected boolean collectPresentationsForRemoval(EditingDomain domain, Object value,
    Set<Object> presentationsForRemoval) {
    // It starts false, so it reflects only whether this step took the exit point out of the set.
    boolean added = false;
    // value must be a JomtPresentation or the cast throws; getContainer gives the presentation
    // that holds it.
    JomtPresentation presentation = (JomtPresentation) value;

    // Example: an exit point on state S is in the set but S is not, so the exit point is taken
    // out. If S is also in the set, the exit point stays in and goes with S. A container that is
    // null or not a StatePresentation fails the instanceof test and leaves the set unchanged.
    if (presentation.getContainer() instanceof StatePresentation && !presentationsForRemoval.contains(presentation.getContainer())) {
      // remove returns true only if the exit point was in the set, so an absent one leaves added
      // false.
      added |= presentationsForRemoval.remove(presentation);
    }

    // With the superclass call on the left of ||, it runs every time; the result is true if this
    // step or the superclass changed the set.
    return super.collectPresentationsForRemoval(domain, value, presentationsForRemoval) || added;
  }
}
