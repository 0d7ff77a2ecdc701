/*
 * Provides the EMF editing support for instance specification link presentation objects: property
 * sheet entries, tree children, icon, label, viewer refreshes and the commands built for edits.
 * getPropertyDescriptors and getChildrenFeatures each fill an inherited cached list once, on their
 * first call, by letting the superclass add its entries and then appending this class's own. That
 * children feature, owned presentations, is also the feature the removal override checks. Removing
 * label presentations from it becomes a command that renames their model elements instead of
 * taking them out of the list. Unsetting the show-type feature becomes a command that does
 * nothing.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.InstanceSpecificationLinkPresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LabelPresentation;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.IdentityCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Inherits its base behaviour from the binary relation presentation provider, so each override
 * below first lets the superclass contribute and then adds entries for the link-specific features.
 */
public class InstanceSpecificationLinkPresentationItemProvider extends BinaryRelationPresentationItemProvider {

    /*
     * This constructs an instance from a factory.
     */
    public InstanceSpecificationLinkPresentationItemProvider(AdapterFactory adapterFactory) {
        // The superclass keeps the factory as adapterFactory; every add*PropertyDescriptor method
        // later casts it to ComposeableAdapterFactory, so a factory of another kind fails there
        // with a ClassCastException.
        super(adapterFactory);
    }

    /*
     * This returns the property descriptors for the adapted class.
     */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // The descriptor list is built only while the inherited cache is still null, so the add
        // methods below run once per provider instance and later calls reuse the same list.
        if (itemPropertyDescriptors == null) {
            // The superclass fills itemPropertyDescriptors with the inherited descriptors first,
            // so the six link descriptors appended below come after them in list order.
            super.getPropertyDescriptors(object);

            // These calls must stay inside the null check, because each one appends to the shared
            // list and running them again would add duplicate entries.
            addLinkEndAPropertyDescriptor(object);
            addLinkEndBPropertyDescriptor(object);
            addNavigableAPropertyDescriptor(object);
            addNavigableBPropertyDescriptor(object);
            addAggregationKindAPropertyDescriptor(object);
            addAggregationKindBPropertyDescriptor(object);
        }
        // Later calls return the cached list no matter which object is passed, so the object
        // argument only matters on the first call.
        return itemPropertyDescriptors;
    }

    /*
     * This adds a property descriptor for the Link End A feature.
     */
    protected void addLinkEndAPropertyDescriptor(Object object) {
        // The three false arguments make the entry not settable, single-line and without sorted
        // choices, so Link End A is read-only in the property sheet. It gets no static image, no
        // category and no filter flags.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_InstanceSpecificationLinkPresentation_linkEndA_feature"), getString("_UI_PropertyDescriptor_description",
                        "_UI_InstanceSpecificationLinkPresentation_linkEndA_feature", "_UI_InstanceSpecificationLinkPresentation_type"),
                JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__LINK_END_A, false, false, false, null, null, null));
    }

    /*
     * This adds a property descriptor for the Link End B feature.
     */
    protected void addLinkEndBPropertyDescriptor(Object object) {
        // Mirrors the Link End A descriptor for the B end: same read-only flags, no image, only
        // the feature and string keys differ.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_InstanceSpecificationLinkPresentation_linkEndB_feature"), getString("_UI_PropertyDescriptor_description",
                        "_UI_InstanceSpecificationLinkPresentation_linkEndB_feature", "_UI_InstanceSpecificationLinkPresentation_type"),
                JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__LINK_END_B, false, false, false, null, null, null));
    }

    /*
     * This adds a property descriptor for the Navigable A feature.
     */
    protected void addNavigableAPropertyDescriptor(Object object) {
        // BOOLEAN_VALUE_IMAGE gives the read-only Navigable A entry the standard true/false value
        // icon. The description string is composed from the feature key and the type key, like the
        // others.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_InstanceSpecificationLinkPresentation_navigableA_feature"), getString("_UI_PropertyDescriptor_description",
                        "_UI_InstanceSpecificationLinkPresentation_navigableA_feature", "_UI_InstanceSpecificationLinkPresentation_type"),
                JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__NAVIGABLE_A, false, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
    }

    /*
     * This adds a property descriptor for the Navigable B feature.
     */
    protected void addNavigableBPropertyDescriptor(Object object) {
        // Same as Navigable A but bound to the B end's navigable feature, again not settable.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_InstanceSpecificationLinkPresentation_navigableB_feature"), getString("_UI_PropertyDescriptor_description",
                        "_UI_InstanceSpecificationLinkPresentation_navigableB_feature", "_UI_InstanceSpecificationLinkPresentation_type"),
                JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__NAVIGABLE_B, false, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
    }

    /*
     * This adds a property descriptor for the Aggregation Kind A feature.
     */
    protected void addAggregationKindAPropertyDescriptor(Object object) {
        // GENERIC_VALUE_IMAGE marks Aggregation Kind A with the generic value icon rather than the
        // boolean one. The entry stays read-only like the rest.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_InstanceSpecificationLinkPresentation_aggregationKindA_feature"), getString("_UI_PropertyDescriptor_description",
                        "_UI_InstanceSpecificationLinkPresentation_aggregationKindA_feature", "_UI_InstanceSpecificationLinkPresentation_type"),
                JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__AGGREGATION_KIND_A, false, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /*
     * This adds a property descriptor for the Aggregation Kind B feature.
     */
    protected void addAggregationKindBPropertyDescriptor(Object object) {
        // Counterpart of Aggregation Kind A for the B end; all six link descriptors share the same
        // flags and differ only in feature, keys and image.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_InstanceSpecificationLinkPresentation_aggregationKindB_feature"), getString("_UI_PropertyDescriptor_description",
                        "_UI_InstanceSpecificationLinkPresentation_aggregationKindB_feature", "_UI_InstanceSpecificationLinkPresentation_type"),
                JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__AGGREGATION_KIND_B, false, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /*
     * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an {@link org.eclipse.emf.edit.command.AddCommand},
     * {@link org.eclipse.emf.edit.command.RemoveCommand} or {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
     */
    @Override
    public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
        // Built once, like the descriptor list, and cached in the inherited childrenFeatures
        // field.
        if (childrenFeatures == null) {
            super.getChildrenFeatures(object);
            // Adding owned presentations here makes its contents appear as tree children. It also
            // makes Add, Remove and Move commands on those children target this feature, which is
            // how createRemoveCommand below receives it.
            childrenFeatures.add(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS);
        }
        return childrenFeatures;
    }

    /*
     * This returns the feature that holds the given child.
     */
    @Override
    protected EStructuralFeature getChildFeature(Object object, Object child) {
        // Only delegates: the feature for a child is chosen by the superclass from the children
        // features collected above.
        return super.getChildFeature(object, child);
    }

    /*
     * This returns InstanceSpecificationLinkPresentation.png.
     */
    @Override
    public Object getImage(Object object) {
        // overlayImage lets the framework decorate the base icon, found through this provider's
        // resource locator, with any overlay that applies to the object.
        return overlayImage(object, getImage("dalvavo/InstanceSpecificationLinkPresentation.png"));
    }

    /*
     * This returns the label text for the adapted class.
     */
    @Override
    public String getText(Object object) {
        // The cast assumes the adapted object is an InstanceSpecificationLinkPresentation; any
        // other object fails here with a ClassCastException.
        String label = ((InstanceSpecificationLinkPresentation) object).getName();
        // A null or empty name yields just the localized type string. A name such as "l1" yields
        // the type string, one space, then "l1".
        return label == null || label.length() == 0 ? getString("_UI_InstanceSpecificationLinkPresentation_type") : getString("_UI_InstanceSpecificationLinkPresentation_type") + " "
                + label;
    }

    /*
     * This handles model notifications by calling {@link #updateChildren} to update any cached children and by creating a viewer notification, which
     * it passes to {@link #fireNotifyChanged}.
     */
    @Override
    public void notifyChanged(Notification notification) {
        // Runs before the switch so that cached children are updated even for the notifications
        // that return early below.
        updateChildren(notification);

        // The feature ID is resolved relative to InstanceSpecificationLinkPresentation, so the
        // case values are this class's feature numbering, not a global one.
        switch (notification.getFeatureID(InstanceSpecificationLinkPresentation.class)) {
        // For this ID the viewer notification is built with content refresh on and label update
        // off.
        case 86:
            // content refresh
            fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
            // Returning here keeps super.notifyChanged from firing a second notification for the
            // same change.
            return;
        // These four IDs share one handling: label update on, content refresh off, and again no
        // call to super.
        case 87:
        case 88:
        case 89:
        case 90:
            // label update
            fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
            return;
        }
        // Any other feature ID, including those of inherited features, is left to the superclass.
        super.notifyChanged(notification);
    }

    /*
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that can be created under this object.
     */
    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        // Inherited child descriptors come first, so the owned-presentation entries below follow
        // them in the resulting collection.
        super.collectNewChildDescriptors(newChildDescriptors, object);

        // Each createX call builds a new prototype object every time this method runs. Every
        // descriptor added here pairs owned presentations with one presentation type, in the order
        // listed.
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createNotePresentation()));

        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createAcceptEventActionPresentation()));

        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createAcceptTimeEventActionPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createActivityNodePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createUseCasePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createPackagePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createComponentPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createNodePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createArtifactPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createInstanceSpecificationPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createAssociationPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createGeneralizationPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createDependencyPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createRealizationPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createUsagePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createIncludePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createExtendPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createLifelinePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createActivityParameterNodePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createCombinedFragmentPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createInteractionUsePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createStatePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createTransitionPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createActivityPartitionPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createFinalStatePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createActionPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createControlFlowPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createObjectFlowPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createDecisionNodePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createForkNodePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createJoinNodePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createInitialNodePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createActivityFinalNodePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createAssociationClassPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createObjectNodePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createPinPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createCallBehaviorActionPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createChoicePresentation()));
        // Classifier, communication message, frame, port, part and connector presentations are
        // offered just like node and edge types; no check restricts what may be nested under a
        // link.
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createClassifierPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createCommunicationMessagePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createFramePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createPortPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createPartPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createConnectorPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createComponentInstancePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createTextPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createControlNodePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createDataTypePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createLinePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createImagePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createDeepHistoryPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createEntryPointPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createExecutableNodePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createEnumerationPresentation()));
        // A LabelPresentation created through this entry lands in owned presentations, the same
        // feature whose removal createRemoveCommand turns into a rename.
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createLabelPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createGatePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createStateInvariantPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createTimeConstraintPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createDurationConstraintPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createExitPointPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createModelPresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createFlowFinalNodePresentation()));
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createForkPresentation()));
        // The last descriptor; the collection passed in is only appended to, never cleared or
        // reordered.
        newChildDescriptors.add(createChildParameter(JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS, JmodelFactory.eINSTANCE.createInitialStatePresentation()));
    }

    /*
     * This returns a label text for {@link org.eclipse.emf.edit.command.CreateChildCommand}.
     */
    @Override
    public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
        // The parameters are copied into local aliases before the comparisons below; no conversion
        // happens.
        Object childFeature = feature;
        Object childObject = child;

        // The label is qualified only for the four listed features, compared by identity with the
        // package literals. A child created under any other feature gets the superclass text.
        boolean qualify = childFeature == JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__SHOW_TYPE
                || childFeature == JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__ATTACHED_PRESENTATIONS
                || childFeature == JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__ASSOCIATION_CLASS
                || childFeature == JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS;

        if (qualify) {
            // Builds the text from three parts: the child's type, the feature's display name and
            // the owner's type. For a note presentation created under owned presentations, that
            // gives both type names with the feature between them.
            return getString("_UI_CreateChild_text2", new Object[] {
                    getTypeText(childObject),
                    getFeatureText(childFeature),
                    getTypeText(owner) });
        }
        // Other features fall back to the default create-child text from the superclass.
        return super.getCreateChildText(owner, feature, child, selection);
    }

    /*
     * Removing a label only clears the name of the element it shows.
     */
    @Override
    protected Command createRemoveCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection) {
        // The cast assumes the owner is an InstanceSpecificationLinkPresentation. It runs before
        // the feature check, so every remove request through this provider depends on it.
        InstanceSpecificationLinkPresentation t = (InstanceSpecificationLinkPresentation) owner;

        // Only removals from owned presentations are redirected; removals from any other feature
        // use the superclass command.
        if (feature == JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__OWNED_PRESENTATIONS) {
            CompoundCommand compound = new CompoundCommand();
            // getLabelPresentations supplies the set of objects treated as labels. Membership is
            // tested with contains on this list.
            List<?> labelList = t.getLabelPresentations();

            for (Object object : collection) {
                // Objects in the collection that are not in the label list add nothing to the
                // compound, so this command neither removes nor changes them.
                if (labelList.contains(object)) {
                    // The cast relies on every element of the label list being a
                    // LabelPresentation.
                    LabelPresentation label = (LabelPresentation) object;
                    // SetCommand.create targets the UML NamedElement name of the label's model
                    // element, so executing and undoing go through the editing domain's command
                    // stack. The label object itself stays in owned presentations.
                    compound.append(SetCommand.create(domain, label.getModelElement(), UMLPackage.Literals.NAMED_ELEMENT__NAME, ""));
                }
            }
            // unwrap hands back the single inner command when exactly one label matched, and the
            // compound in other cases.
            return compound.unwrap();
        }
        // Features other than owned presentations get the normal EMF remove command.
        return super.createRemoveCommand(domain, owner, feature, collection);
    }

    /**
     * Turns an unset of the show-type feature into a command that does nothing; every other set
     * request goes to the superclass.
     */
    @Override
    protected Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value) {
        // Both conditions must hold. Setting show type to a real value, or unsetting any other
        // feature, is not intercepted.
        if (feature == JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION__SHOW_TYPE && value == SetCommand.UNSET_VALUE) {
            // IdentityCommand is executable and changes nothing, so the unset request goes through
            // without error while show type keeps its current value.
            return IdentityCommand.INSTANCE;
        }

        // All remaining set requests, including ordinary values for show type, build the standard
        // EMF set command.
        return super.createSetCommand(domain, owner, feature, value);
    }
}
