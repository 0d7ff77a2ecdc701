/*
 * Edit-side adapter for association class anchor presentations, built on the binary relation
 * provider. It adds two settable reference properties, for the association class presentation and
 * for the association path presentation. It also supplies an icon and a type-plus-name label, and
 * words create-child entries for three child features with a three-part text. When collecting
 * children, it puts the anchor's classifier and association ahead of the inherited children.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.AssociationClassAnchorPresentation;
import net.dalvavo.jmodel.JmodelPackage.FeatureIds;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

public class AssociationClassAnchorPresentationItemProvider extends BinaryRelationPresentationItemProvider {
    public AssociationClassAnchorPresentationItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // Built once: inherited descriptors first, then the two references below, cached for later
        // calls.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);
            addAssociationClassPresentationPropertyDescriptor(object);
            addAssociationPathPresentationPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * Settable with sorted choices (the first and third flags) and no image, so the property sheet
     * offers a sorted list of candidates.
     */
    protected void addAssociationClassPresentationPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_AssociationClassAnchorPresentation_associationClassPresentation_feature"), getString("_UI_PropertyDescriptor_description",
                        "_UI_AssociationClassAnchorPresentation_associationClassPresentation_feature", "_UI_AssociationClassAnchorPresentation_type"),
                FeatureIds.ASSOCIATION_CLASS_ANCHOR_PRESENTATION__ASSOCIATION_CLASS_PRESENTATION, true, false, true, null, null, null));
    }

    /**
     * Same flags as the association class reference above.
     */
    protected void addAssociationPathPresentationPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_AssociationClassAnchorPresentation_associationPathPresentation_feature"), getString("_UI_PropertyDescriptor_description",
                        "_UI_AssociationClassAnchorPresentation_associationPathPresentation_feature", "_UI_AssociationClassAnchorPresentation_type"),
                FeatureIds.ASSOCIATION_CLASS_ANCHOR_PRESENTATION__ASSOCIATION_PATH_PRESENTATION, true, false, true, null, null, null));
    }

    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getImage("dalvavo/AssociationClassAnchorPresentation.png"));
    }

    @Override
    public String getText(Object object) {
        String label = ((AssociationClassAnchorPresentation) object).getName();
        // A null or empty name gives the type label alone; otherwise the name is appended after
        // one space.
        return label == null || label.length() == 0 ? getString("_UI_AssociationClassAnchorPresentation_type")
                : getString("_UI_AssociationClassAnchorPresentation_type") + " " + label;
    }

    @Override
    public void notifyChanged(Notification notification) {
        // Children are refreshed before the binary relation provider handles the notification.
        updateChildren(notification);
        super.notifyChanged(notification);
    }

    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    @Override
    public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
        Object childFeature = feature;
        Object childObject = child;
        // Only FIRST_CHILD_FEATURE, SECOND_CHILD_FEATURE and THIRD_CHILD_FEATURE get the
        // _UI_CreateChild_text2 wording. It is filled with the child's type text, the feature text
        // and the owner's type text, in that order; any other feature falls back to the base text.
        boolean qualify = childFeature == FeatureIds.FIRST_CHILD_FEATURE || childFeature == FeatureIds.SECOND_CHILD_FEATURE
                || childFeature == FeatureIds.THIRD_CHILD_FEATURE;
        if (qualify) {
            return getString("_UI_CreateChild_text2", new Object[] { getTypeText(childObject),
                    getFeatureText(childFeature), getTypeText(owner) });
        }
        return super.getCreateChildText(owner, feature, child, selection);
    }

    @Override
    public void collectChildren(EditingDomain domain, Object row, Collection<Object> result) {
        AssociationClassAnchorPresentation anchor = (AssociationClassAnchorPresentation) row;
        // Classifier and association are added before calling super, so in an insertion-ordered
        // result they precede the inherited children.
        addChild(result, anchor.getClassifier());
        addChild(result, anchor.getAssociation());
        super.collectChildren(domain, row, result);
    }
}
