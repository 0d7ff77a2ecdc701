/*
 * Supplies the editing-framework view of a state invariant presentation: its icon, a
 * type-plus-name label, and three property rows appended after the inherited label presentation
 * rows, of which only the covereds row is settable. Its related-object collection removes the
 * presentation from the set when the presentation's lifeline is not also in the set.
 * createSetCommand4 builds set commands that keep only the x coordinate of Point2 values before
 * handing them to createPresentationSetCommand.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.StateInvariantPresentation;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class StateInvariantPresentationItemProvider extends LabelPresentationItemProvider {
    public StateInvariantPresentationItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            // Covereds uses InteractionFragmentPresentation keys and feature ID. Name height and
            // father use StateInvariantPresentation ones.
            addCoveredsPropertyDescriptor(object);
            addNameHeightPropertyDescriptor(object);
            addFatherPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * Settable reference row with sorted choices and no fixed image.
     */
    protected void addCoveredsPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
                (createItemPropertyDescriptor
                        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                                getResourceLocator(),
                                getString("_UI_InteractionFragmentPresentation_covereds_feature"),
                                getString("_UI_PropertyDescriptor_description", "_UI_InteractionFragmentPresentation_covereds_feature", "_UI_InteractionFragmentPresentation_type"),
                                JmodelPackage.FeatureIds.INTERACTION_FRAGMENT_PRESENTATION__COVEREDS,
                                true,
                                false,
                                true,
                                null,
                                null,
                                null));
    }

    /**
     * Read-only, shown with the real value icon.
     */
    protected void addNameHeightPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
                (createItemPropertyDescriptor
                        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                                getResourceLocator(),
                                getString("_UI_StateInvariantPresentation_nameHeight_feature"),
                                getString("_UI_PropertyDescriptor_description", "_UI_StateInvariantPresentation_nameHeight_feature", "_UI_StateInvariantPresentation_type"),
                                JmodelPackage.FeatureIds.STATE_INVARIANT_PRESENTATION__NAME_HEIGHT,
                                false,
                                false,
                                false,
                                ItemPropertyDescriptor.REAL_VALUE_IMAGE,
                                null,
                                null));
    }

    /**
     * Read-only, with no icon, category or filter flags.
     */
    protected void addFatherPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
                (createItemPropertyDescriptor
                        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                                getResourceLocator(),
                                getString("_UI_StateInvariantPresentation_father_feature"),
                                getString("_UI_PropertyDescriptor_description", "_UI_StateInvariantPresentation_father_feature", "_UI_StateInvariantPresentation_type"),
                                JmodelPackage.FeatureIds.STATE_INVARIANT_PRESENTATION__FATHER,
                                false,
                                false,
                                false,
                                null,
                                null,
                                null));
    }

    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getImage("dalvavo/StateInvariantPresentation.png"));
    }

    /**
     * This returns the label text for the adapted class.
     */
    @Override
    public String getText(Object object) {
        String label = ((StateInvariantPresentation)object).getName();
        return label == null || label.length() == 0 ?
                getString("_UI_StateInvariantPresentation_type") :
                getString("_UI_StateInvariantPresentation_type") + " " + label;
    }


    @Override
    public void notifyChanged(Notification notification) {
        updateChildren(notification);

        switch (notification.getFeatureID(StateInvariantPresentation.class)) {
            // Feature ID 92 is fired as a label update without a content refresh. Every other ID
            // goes to the base provider.
            case 92:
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

    /**
     * Drops this presentation from the set unless its occurrence presentation is already in it.
     */
    @Override
    protected boolean collectRelatedObjects(EditingDomain domain, Object object, Set<Object> objects) {

        boolean changed = false;
        StateInvariantPresentation sis =
                (StateInvariantPresentation)object;

        // Example: if the set holds this presentation but not its lifeline, the presentation is
        // removed and changed becomes true. If the set holds neither, remove returns false and
        // changed stays false.
        boolean occurrencePresentationFlag =
                objects.contains( sis.getLifeline() );

        if( !occurrencePresentationFlag ){
            changed = objects.remove(object);
        }

        // The inherited collection is the left operand, so it always runs after the removal.
        return super.collectRelatedObjects(domain, object, objects) || changed;
    }
    
    /**
     * Point values keep only their x coordinate; y is set to 0.
     */
    protected Command createSetCommand4( Object object,
            EditingDomain domain,
            CommandParameter commandParameter) {

        // The owner comes from getCommandOwner, while the owning EObject comes straight from the
        // parameter. Both are passed on unchanged.
        Object  owner        = getCommandOwner(commandParameter);
        EObject ownerElement = commandParameter.getEOwner();
        Object  feature      = commandParameter.getFeature();
        Object  value        = commandParameter.getValue();

        // Only Point2 values are altered. Any other value, including null, is passed on
        // as given.
        if( value instanceof Point2 ){
            // Example: a value of (12.5, 40.0) becomes (12.5, 0.0). A new Point2 is built, so the
            // value held by the parameter is not modified.
            Point2 newPoint = new Point2(
               ((Point2)value).getX(), 0.0);

            return createPresentationSetCommand(
                   domain,
                   owner,
                   ownerElement,
                   feature, newPoint );
        }

        return createPresentationSetCommand(
               domain,
               owner,
               ownerElement,
               feature, value );
    }
}
