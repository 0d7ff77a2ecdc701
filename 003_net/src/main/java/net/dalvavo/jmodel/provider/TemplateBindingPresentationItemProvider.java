/*
 * Adapts TemplateBindingPresentation objects for EMF editors and adds one children feature that
 * can hold any of 64 presentation types. Property descriptors come entirely from the superclass,
 * while the children-feature list gets the template-binding feature appended once and is then
 * cached. The create-child choices pair that feature with a freshly made instance of each type,
 * and getCreateChildText names the feature in their menu labels. Change notifications for feature
 * 84 trigger a content refresh, and every other ID is passed to the superclass.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.TemplateBindingPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class TemplateBindingPresentationItemProvider extends BinaryRelationPresentationItemProvider {

    public TemplateBindingPresentationItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // No descriptors of its own are added, but the null check keeps the superclass from being
        // asked to rebuild the cached list on every call.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);
        }
        return itemPropertyDescriptors;
    }

    @Override
    public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
        if (childrenFeatures == null) {
            super.getChildrenFeatures(object);
            // Appending after the superclass call puts the template-binding children after the
            // inherited children features, and the null check above ensures it is added only once.
            childrenFeatures.add(JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN);
        }
        return childrenFeatures;
    }

    @Override
    protected EStructuralFeature getChildFeature(Object object, Object child) {
        // The inherited lookup resolves a child against the cached features, which include the
        // template-binding children feature.
        return super.getChildFeature(object, child);
    }

    @Override
    public Object getImage(Object object) {
        // overlayImage lets the base class decorate the fixed template-binding icon.
        return overlayImage(object, getImage("dalvavo/TemplateBindingPresentation.png"));
    }

    @Override
    public String getText(Object object) {
        String label = ((TemplateBindingPresentation)object).getName();
        // A null or empty name yields just the type string. The name "T" yields the type string,
        // one space, then "T".
        return label == null || label.length() == 0 ?
            getString("_UI_TemplateBindingPresentation_type") :
            getString("_UI_TemplateBindingPresentation_type") + " " + label;
    }

    @Override
    public void notifyChanged(Notification notification) {
        // Stored children are brought up to date before any viewer notification goes out.
        updateChildren(notification);

        switch (notification.getFeatureID(TemplateBindingPresentation.class)) {
            // Feature 84 refreshes the notifier's content without a label update. The return stops
            // the superclass from firing again.
            case 84:
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
                return;
        }
        // Any other feature ID, inherited ones included, is handled by the superclass.
        super.notifyChanged(notification);
    }

    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        // Inherited child choices come first, and the 64 entries below follow in the order they
        // are added.
        super.collectNewChildDescriptors(newChildDescriptors, object);

        // Every entry uses the same children feature, so getCreateChildText below labels all of
        // them with the feature name. The created types run in alphabetical order of their full
        // names, from AcceptEventActionPresentation to UseCasePresentation.
        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createAcceptEventActionPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createAcceptTimeEventActionPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createActionPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createActivityFinalNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createActivityNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createActivityParameterNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createActivityPartitionPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createArtifactPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createAssociationClassPresentation()));

        // Each factory call builds a new object whenever descriptors are collected, so no
        // prototype instance is shared between two collection passes.
        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createCallBehaviorActionPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChoicePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createClassifierPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createCombinedFragmentPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createCommunicationMessagePresentation()));

        // The ordering compares full type names. ComponentInstancePresentation comes before
        // ComponentPresentation because "I" sorts before "P" at the first point where the names
        // differ.
        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createComponentInstancePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createComponentPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createControlNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createDataTypePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createDecisionNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createDeepHistoryPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createEntryPointPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createEnumerationPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createExecutableNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createExitPointPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createFinalStatePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createFlowFinalNodePresentation()));

        // The same comparison puts ForkNodePresentation ahead of ForkPresentation, since "N"
        // precedes "P".
        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createForkNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createForkPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createFramePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createImagePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createInitialNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createInitialStatePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createInputPinPresentation()));

        // InstancePresentation comes before InstanceSpecificationPresentation because "P" precedes
        // "S" after the shared "Instance" prefix.
        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createInstancePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createInstanceSpecificationPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createInteractionUsePresentation()));

        // JoinNodePresentation is listed before JoinPresentation for the same reason that
        // ForkNodePresentation precedes ForkPresentation.
        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createJoinNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createJoinPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createJunctionPointPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createLabelPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createLifelinePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createMergeNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createModelPresentation()));

        // NodeInstancePresentation comes before NodePresentation, and ObjectNodePresentation comes
        // before ObjectPresentation further down, because "I" and "N" each sort before "P".
        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createNodeInstancePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createNotePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createObjectNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createObjectPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createOutputPinPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createPackagePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createPartPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createPinPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createPortPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createPrimitiveTypePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createPseudoStatePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createQualifierBoxPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createSendSignalActionPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createShallowHistoryPresentation()));

        // StateInvariantPresentation, StatePresentation and StateVertexPresentation follow one
        // another because "I" sorts before "P" and "P" before "V" after the "State" prefix.
        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createStateInvariantPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createStatePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createStateVertexPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createSubmachineStatePresentation()));

        // Children created from this entry are TextPresentation objects, so their labels, icon and
        // properties come from TextPresentationItemProvider.
        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createTextPresentation()));

        // This is the last of the 64 entries. A new type keeps the list sorted only if it is
        // inserted at its alphabetical position instead of being appended here.
        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createUseCasePresentation()));
    }

    @Override
    public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
        // These aliases only rename the parameters. The original feature, child and selection are
        // still passed to the superclass unchanged.
        Object childFeature = feature;
        Object childObject = child;

        // These features share child types, so the label also names the feature.
        boolean qualify =
            childFeature == JmodelPackage.FeatureIds.CHILD_FEATURE_A ||
            childFeature == JmodelPackage.FeatureIds.CHILD_FEATURE_B ||
            childFeature == JmodelPackage.FeatureIds.CHILD_FEATURE_C ||
            childFeature == JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN;

        // For a qualified feature, the "_UI_CreateChild_text2" pattern is filled with the child's
        // type text, the feature text and the owner's type text, in that order. A
        // StatePresentation child under the template-binding feature therefore shows all three
        // names.
        if (qualify) {
            return getString
                ("_UI_CreateChild_text2",
                 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
        }
        // Every other feature falls back to the inherited label, which receives the original
        // feature, child and selection arguments.
        return super.getCreateChildText(owner, feature, child, selection);
    }

}
