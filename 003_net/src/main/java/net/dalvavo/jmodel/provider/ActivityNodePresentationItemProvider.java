package net.dalvavo.jmodel.provider;


import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.dalvavo.jmodel.ActivityEdgePresentation;
import net.dalvavo.jmodel.ActivityNodePresentation;
import net.dalvavo.jmodel.ActivityPartitionPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.ObjectNodePresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.uml.ActivityEdge;
import org.eclipse.uml2.uml.ActivityNode;
import org.eclipse.uml2.uml.ObjectNode;
import validation.ActivityPartitionUtil;

/**
 * This is the item provider adapter for a
 * {@link net.dalvavo.jmodel.ActivityNodePresentation} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 * @generated
 */
public class ActivityNodePresentationItemProvider extends LabelPresentationItemProvider {

    /**
     * This constructs an instance from a factory. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public ActivityNodePresentationItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addActionMaxWidthDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Action Max Width feature.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected void addActionMaxWidthDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_ActivityNodePresentation_actionMaxWidth_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_ActivityNodePresentation_actionMaxWidth_feature", "_UI_ActivityNodePresentation_type"),
                 JmodelPackage.Literals.ACTIVITY_NODE_PRESENTATION__ACTION_MAX_WIDTH,
                 false,
                 false,
                 false,
                 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
                 null,
                 null));
    }

    /**
     * This returns ActivityNodePresentation.png. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getImage("dalvavo/ActivityNodePresentation.png"));
    }

    /**
     * This returns the label text for the adapted class. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public String getText(Object object) {
        String label = ((ActivityNodePresentation) object).getName();
        return label == null ||
                label.length() == 0 ? getString("_UI_ActivityNodePresentation_type") : getString("_UI_ActivityNodePresentation_type") + " " +
                label;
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

        switch (notification.getFeatureID(ActivityNodePresentation.class)) {
            case 91:
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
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
    }

    /**
     * Also removes the node presentation when one of its partitions' presentations is in the set,
     * together with the presentations of its object nodes and connected edges.
     */
    @Override
    protected boolean removeIfAncestorInSet(EditingDomain domain, Object value, Set<Object> affectedValues) {
        boolean ret = false;
        JomtPresentation presentation = (JomtPresentation) value;
        ActivityNode node = (ActivityNode) presentation.getModelElement();
        List<ActivityPartitionPresentation> partitions = ActivityPartitionUtil.toPresentations(node.getInPartitions());
        if (partitions.stream().anyMatch(p -> affectedValues.contains(p))) {
            ret = affectedValues.remove(presentation) || ret;
            
            if (ret) {
                Set<Object> related = new HashSet<Object>();
                for (Object target : affectedValues) {
                    if (target instanceof ObjectNodePresentation) {
                        ObjectNodePresentation nodePresentation = (ObjectNodePresentation)target;
                        ObjectNode obj = (ObjectNode)nodePresentation.getModelElement();
                        if (obj != null && node.equals(obj.getOwner())) {
                            related.add(target);
                        }
                    } else if (target instanceof ActivityEdgePresentation) {
                        ActivityEdgePresentation edgePresentation = (ActivityEdgePresentation)target;
                        ActivityEdge edge = (ActivityEdge)edgePresentation.getModelElement();
                        if (edge != null && (node.equals(edge.getSource()) || node.equals(edge.getTarget()))) {
                            related.add(target);
                        }
                    }
                }
                affectedValues.removeAll(related);
            }
        }
        
        return super.removeIfAncestorInSet(domain, value, affectedValues) || ret;
    }
}
