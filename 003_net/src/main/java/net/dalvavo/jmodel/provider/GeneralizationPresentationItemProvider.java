/*
 * Supplies the editing-framework view of a generalization presentation: its icon, a label built
 * from the type string and the element's own name, and property sheet rows for the super and sub
 * presentations, the shared flag and the shared group. collectRelatedObjects adds the
 * presentation's group to a related-object set and then hands on to the inherited collection.
 * notifyChanged turns changes of one feature ID into label refreshes and passes every other change
 * to the base provider. Create-child labels switch to a three-part wording for three container
 * children features.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.jmodel.GeneralizationGroupPresentation;
import net.dalvavo.jmodel.GeneralizationPresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class GeneralizationPresentationItemProvider extends BinaryRelationPresentationItemProvider {
    public GeneralizationPresentationItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    protected boolean collectRelatedObjects(EditingDomain domain,
            Object object,
            Set<Object> relatedObjects) {

        // Records whether this override itself grew the set. It is combined with the inherited
        // result at the end.
        boolean changed = false;
        GeneralizationPresentation generalizationPresentation =
            (GeneralizationPresentation)object;

        // A null group adds nothing. Set.add returns false when the group is already present, so a
        // group shared by several generalizations counts as a change only for the first one
        // collected.
        GeneralizationGroupPresentation  group = generalizationPresentation.getGroup();

        if( group != null ){
            if( relatedObjects.add(group) ) {
                changed = true;
            }
        }
        // The inherited call is the left operand of ||, so it always runs. If the operands were
        // swapped, a true changed value would short-circuit and skip the inherited collection.
        return super.collectRelatedObjects(domain, object, relatedObjects) || changed;
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // The list is built only on the first call and reused afterwards, so the object argument
        // matters only then. Inherited descriptors go in first and these four follow in this
        // order.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addSuperPresentationPropertyDescriptor(object);
            addSubPresentationPropertyDescriptor(object);
            addSharedPropertyDescriptor(object);
            addSharedGroupPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This returns GeneralizationPresentation.png.
     */
    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getImage("dalvavo/GeneralizationPresentation.png"));
    }
    
    /**
     * This returns the label text for the adapted class.
     */
    @Override
    public String getText(Object object) {
        // Example: a name of "Base" gives the type string, a space, then Base. A null or empty
        // name gives the type string alone.
        String label = ((GeneralizationPresentation)object).getName();
        return label == null || label.length() == 0 ?
                getString("_UI_GeneralizationPresentation_type") :
                getString("_UI_GeneralizationPresentation_type") + " " + label;
    }

    @Override
    public void notifyChanged(Notification notification) {
        updateChildren(notification);

        // Feature ID 86 is fired here as a label update without a content refresh and stops. Every
        // other ID goes to the base provider.
        switch (notification.getFeatureID(GeneralizationPresentation.class)) {
            case 86:
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
            default:
                super.notifyChanged(notification);
                return;
        }
    }

    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

	protected void addSuperPresentationPropertyDescriptor(Object object) {
        // Settable and single-line, with sorted choices and no fixed image, category or filter
        // flags. The sub presentation descriptor below uses the same settings.
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString("_UI_GeneralizationPresentation_superPresentation_feature"),
                     getString("_UI_PropertyDescriptor_description", "_UI_GeneralizationPresentation_superPresentation_feature", "_UI_GeneralizationPresentation_type"),
                     JmodelPackage.FeatureIds.GENERALIZATION_PRESENTATION__SUPER_PRESENTATION,
                     true,
                     false,
                     true,
                     null,
                     null,
                     null));
    }

	protected void addSubPresentationPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString("_UI_GeneralizationPresentation_subPresentation_feature"),
                     getString("_UI_PropertyDescriptor_description", "_UI_GeneralizationPresentation_subPresentation_feature", "_UI_GeneralizationPresentation_type"),
                     JmodelPackage.FeatureIds.GENERALIZATION_PRESENTATION__SUB_PRESENTATION,
                     true,
                     false,
                     true,
                     null,
                     null,
                     null));
    }

    /**
     * Not settable from the property sheet, and shown with the boolean value icon.
     */
    protected void addSharedPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString("_UI_GeneralizationPresentation_shared_feature"),
                     getString("_UI_PropertyDescriptor_description", "_UI_GeneralizationPresentation_shared_feature", "_UI_GeneralizationPresentation_type"),
                     JmodelPackage.FeatureIds.GENERALIZATION_PRESENTATION__SHARED,
                     false,
                     false,
                     false,
                     ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                     null,
                     null));
    }

    /**
     * Settable, with sorted choices, like the super and sub descriptors.
     */
    protected void addSharedGroupPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                 (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                     getResourceLocator(),
                     getString("_UI_GeneralizationPresentation_sharedGroup_feature"),
                     getString("_UI_PropertyDescriptor_description", "_UI_GeneralizationPresentation_sharedGroup_feature", "_UI_GeneralizationPresentation_type"),
                     JmodelPackage.FeatureIds.GENERALIZATION_PRESENTATION__SHARED_GROUP,
                     true,
                     false,
                     true,
                     null,
                     null,
                     null));
    }

    /**
     * This returns the label text for {@link org.eclipse.emf.edit.command.CreateChildCommand}.
     */
    @Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
            
            // The feature is compared by identity with the three FeatureIds constants. Only those
            // exact objects select the longer wording; an equal but distinct object falls to the
            // inherited text.
            boolean qualifiedPresentationFlag =
                (feature == JmodelPackage.FeatureIds.PRESENTATION_CONTAINER__CHILDREN ||
                 feature == JmodelPackage.FeatureIds.PRESENTATION_CONTAINER_UML__CHILDREN ||
                 feature == JmodelPackage.FeatureIds.CONTENT_LIST_CONTAINER_UML__CHILDREN);
                         
            if( qualifiedPresentationFlag ){
                // The message gets three arguments in this order: the child's type text, the
                // feature's text and the owner's type text.
                return getString("_UI_CreateChild_text2",
                    new Object[] { getTypeText(child),
                        getFeatureText(feature),
                        getTypeText(owner) });
            } else {
                return super.getCreateChildText(owner, feature, child, selection);
            }
    }
}
