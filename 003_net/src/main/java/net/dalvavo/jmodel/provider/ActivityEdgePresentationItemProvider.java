package net.dalvavo.jmodel.provider;


import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.jmodel.ActivityEdgePresentation;
import net.dalvavo.jmodel.ActivityPartitionPresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.uml.ActivityEdge;
import validation.ActivityPartitionUtil;

/** This is the item provider adapter for a {@link net.dalvavo.jmodel.ActivityEdgePresentation} object. */
public class ActivityEdgePresentationItemProvider extends
        BinaryRelationPresentationItemProvider {

    /** This constructs an instance from a factory. */
    public ActivityEdgePresentationItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /** This returns the property descriptors for the adapted class. */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addObjectFlowDescriptor(object);
            addNameFontDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Object Flow feature.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected void addObjectFlowDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_ActivityEdgePresentation_objectFlow_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_ActivityEdgePresentation_objectFlow_feature", "_UI_ActivityEdgePresentation_type"),
                 JmodelPackage.Literals.ACTIVITY_EDGE_PRESENTATION__OBJECT_FLOW,
                 false,
                 false,
                 false,
                 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                 null,
                 null));
    }

    /**
     * This adds a property descriptor for the Name Font feature.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected void addNameFontDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_ActivityEdgePresentation_nameFont_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_ActivityEdgePresentation_nameFont_feature", "_UI_ActivityEdgePresentation_type"),
                 JmodelPackage.Literals.ACTIVITY_EDGE_PRESENTATION__NAME_FONT,
                 false,
                 false,
                 false,
                 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                 null,
                 null));
    }

    /**
     * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
     * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
     * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
        if (childrenFeatures == null) {
            super.getChildrenFeatures(object);
            childrenFeatures.add(JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION);
        }
        return childrenFeatures;
    }

    /**
     * This returns the feature to use for adding the given child. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     */
    @Override
    protected EStructuralFeature getChildFeature(Object object, Object child) {
        // Check the type of the specified child object and return the proper feature to use for
        // adding (see {@link AddCommand}) it as a child.

        return super.getChildFeature(object, child);
    }

    /**
     * This returns ActivityEdgePresentation.png. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getImage("dalvavo/ActivityEdgePresentation.png"));
    }

    /**
     * This returns the label text for the adapted class. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public String getText(Object object) {
        String label = ((ActivityEdgePresentation) object).getName();
        return label == null || label.length() == 0 ? getString("_UI_ActivityEdgePresentation_type")
                : getString("_UI_ActivityEdgePresentation_type") + " " + label;
    }

    /**
     * This handles model notifications by calling {@link #updateChildren} to
     * update any cached children and by creating a viewer notification, which
     * it passes to {@link #fireNotifyChanged}. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void notifyChanged(Notification notification) {
        updateChildren(notification);

        switch (notification.getFeatureID(ActivityEdgePresentation.class)) {
            case 84:
            case 85:
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
            case 86:
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
                return;
        }
        super.notifyChanged(notification);
    }

    /**
     * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}
     * describing all of the children that can be created under this object. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createActionPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createActivityFinalNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createActivityParameterNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createActivityPartitionPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createAcceptEventActionPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createArtifactPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createAssociationClassPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createAssociationPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createAcceptTimeEventActionPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createActivityNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createCallBehaviorActionPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createCombinedFragmentPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createChoicePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createComponentPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createClassifierPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createControlFlowPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createCommunicationMessagePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createDecisionNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createDependencyPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createComponentInstancePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createControlNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createDataTypePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createEnumerationPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createDeepHistoryPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createExecutionSpecificationPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createExtendPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createFinalStatePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createFlowFinalNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createForkNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createGatePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createGeneralizationPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createIncludePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createInitialNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createInputPinPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createInstanceSpecificationPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createInteractionUsePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createEntryPointPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createExecutableNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createJoinNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createLifelinePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createExitPointPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createMergeNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createForkPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createNotePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createObjectFlowPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createObjectNodePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createOutputPinPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createPackagePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createPortPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createFramePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createRealizationPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createImagePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createSendSignalActionPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createInitialStatePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createStatePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createStateInvariantPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createInstancePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createTextPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createTransitionPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createJoinPresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createUsagePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createUseCasePresentation()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION,
                 JmodelFactory.eINSTANCE.createJunctionPointPresentation()));
    }

    @Override
    public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
        Object childFeature = feature;
        Object childObject = child;

        boolean qualify =
            childFeature == JmodelPackage.Literals.NODE_PRESENTATION__BEND_POINT_POPUP_MENU ||
                childFeature == JmodelPackage.Literals.NODE_PRESENTATION__POPUP_MENU ||
                childFeature == JmodelPackage.Literals.NODE_PRESENTATION__REGION_POPUP_MENU ||
                childFeature == JmodelPackage.Literals.JOMT_PRESENTATION_CONTAINER__PRESENTATION;

        if (qualify) {
            return getString("_UI_CreateChild_text2",
                    new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
        }
        return super.getCreateChildText(owner, feature, child, selection);
    }

    /**
     * Also removes the edge presentation when one of its partitions' presentations is in the set.
     */
    @Override
    protected boolean removeIfAncestorInSet(EditingDomain domain, Object value, Set<Object> affectedValues) {
        boolean ret = false;
        JomtPresentation presentation = (JomtPresentation) value;
        ActivityEdge edge = (ActivityEdge) presentation.getModelElement();
        List<ActivityPartitionPresentation> partitions =
            ActivityPartitionUtil.toPresentations(edge.getInPartitions());
        if (partitions.stream().anyMatch(p -> affectedValues.contains(p))) {
            ret = affectedValues.remove(presentation) || ret;
        }
        return super.removeIfAncestorInSet(domain, value, affectedValues) || ret;
    }

}
