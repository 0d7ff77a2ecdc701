/*
 * Adapts realization presentations for EMF editing views by reusing the dependency-presentation
 * descriptors unchanged and adding only an icon and a label. Its create-child text names the
 * feature as well as the types when the feature is one of three shared child features.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.RealizationPresentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

public class RealizationPresentationItemProvider extends DependencyPresentationItemProvider {
    public RealizationPresentationItemProvider(final AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // No descriptors of its own are added; the call only makes sure the inherited cached list
        // exists before returning it.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

        }
        return itemPropertyDescriptors;
    }

    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getImage("dalvavo/RealizationPresentation.png"));
    }

    @Override
    public String getText(Object object) {
        // A name of Foo gives the type string, a space and Foo, while a null or empty name gives
        // the type string alone.
        String label = ((RealizationPresentation) object).getName();

        if (label == null || label.length() == 0) {
            return getString("_UI_RealizationPresentation_type");
        } else {
            return getString("_UI_RealizationPresentation_type") + " " + label;
        }
    }

    @Override
    public void notifyChanged(Notification notification) {
        updateChildren(notification);

        super.notifyChanged(notification);
    }

    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        // No child options are added beyond the inherited ones.
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    @Override
    public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
        Object childFeature = feature;
        Object childObject = child;

        // These child features share a child type, so the text names the feature too
        boolean qualify =
                childFeature == JmodelPackage.FeatureIds.FIRST_SHARED_CHILD_FEATURE ||
                        childFeature == JmodelPackage.FeatureIds.SECOND_SHARED_CHILD_FEATURE ||
                        childFeature == JmodelPackage.FeatureIds.THIRD_SHARED_CHILD_FEATURE;

        // The match uses reference identity against the three feature constants, so an equal but
        // distinct object would not qualify.
        if (qualify) {
            // The substitutions are, in order, the child's type, the feature and the owner's type.
            return getString(
                    "_UI_CreateChild_text2",
                    new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
        }
        return super.getCreateChildText(owner, feature, child, selection);
    }
}
