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

/**
 * Item provider for TemplateBindingPresentation. It adds no property descriptors of its own and
 * offers 64 child types, all under TEMPLATE_BINDING_CHILDREN.
 */
public class TemplateBindingPresentationItemProvider extends BinaryRelationPresentationItemProvider {

    public TemplateBindingPresentationItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // Only inherited descriptors are used. The null check still caches the list, so super
        // builds it just once.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);
        }
        return itemPropertyDescriptors;
    }

    @Override
    public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
        if (childrenFeatures == null) {
            super.getChildrenFeatures(object);
            // Built on the first call only. Super creates the list, and the binding's own child
            // feature is appended after the inherited ones.
            childrenFeatures.add(JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN);
        }
        return childrenFeatures;
    }

    @Override
    protected EStructuralFeature getChildFeature(Object object, Object child) {
        return super.getChildFeature(object, child);
    }

    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getImage("dalvavo/TemplateBindingPresentation.png"));
    }

    @Override
    public String getText(Object object) {
        String label = ((TemplateBindingPresentation)object).getName();
        // A null or empty name gives the bare type label. Otherwise a space and the name are
        // appended.
        return label == null || label.length() == 0 ?
            getString("_UI_TemplateBindingPresentation_type") :
            getString("_UI_TemplateBindingPresentation_type") + " " + label;
    }

    @Override
    public void notifyChanged(Notification notification) {
        // Runs before the switch so child wrappers are current when the viewer is told to refresh.
        updateChildren(notification);

        switch (notification.getFeatureID(TemplateBindingPresentation.class)) {
            // Feature 84 asks for a content refresh without a label update and returns, so super
            // never handles it. Every other feature goes to super.
            case 84:
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
                return;
        }
        super.notifyChanged(notification);
    }

    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        // Inherited child descriptors come first. The 64 below are appended after them in the
        // order written, which is the order of the resulting list.
        super.collectNewChildDescriptors(newChildDescriptors, object);

        // All 64 descriptors use the same feature, which is why getCreateChildText adds the
        // feature name to their labels. These factory calls run again every time this method is
        // called.
        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement01()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement02()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement03()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement04()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement05()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement06()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement07()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement08()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement09()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement10()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement11()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement12()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement13()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement14()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement15()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement16()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement17()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement18()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement19()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement20()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement21()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement22()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement23()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement24()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement25()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement26()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement27()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement28()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement29()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement30()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement31()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement32()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement33()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement34()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement35()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement36()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement37()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement38()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement39()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement40()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement41()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement42()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement43()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement44()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement45()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement46()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement47()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement48()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement49()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement50()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement51()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement52()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement53()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement54()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement55()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement56()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement57()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement58()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement59()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement60()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement61()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement62()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement63()));

        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN,
                 JmodelFactory.INSTANCE.createChildElement64()));
    }

    /**
     * Builds the label for a create-child action. For the listed features it also names the
     * feature, so entries under different features stay distinguishable.
     */
    @Override
    public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
        // The checks below compare with ==, so the feature passed in must be the very constant
        // object, not an equal copy.
        Object childFeature = feature;
        Object childObject = child;

        // These features share child types, so the label also names the feature.
        boolean qualify =
            childFeature == JmodelPackage.FeatureIds.CHILD_FEATURE_A ||
            childFeature == JmodelPackage.FeatureIds.CHILD_FEATURE_B ||
            childFeature == JmodelPackage.FeatureIds.CHILD_FEATURE_C ||
            childFeature == JmodelPackage.FeatureIds.TEMPLATE_BINDING_CHILDREN;

        // The format arguments go in this order: child type, feature name, owner type. The
        // "_UI_CreateChild_text2" pattern must use these three positions.
        if (qualify) {
            return getString
                ("_UI_CreateChild_text2",
                 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
        }
        // Any other feature keeps the inherited label.
        return super.getCreateChildText(owner, feature, child, selection);
    }

}
