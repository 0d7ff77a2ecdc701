/*
 * Supplies the editor-side view of a part presentation: its tree children, its property sheet
 * entries, its label and icon, and how model changes reach viewers. collectChildren and
 * updateSelectedChildren both read the part's child presentations and treat port presentations
 * specially. Ports are listed after the other children, and they are pulled into a selection along
 * with their part. getPropertyDescriptors builds the descriptor list once, on the first call, by
 * running the superclass and then each add method in turn; later calls return the same cached
 * list. notifyChanged turns a fixed range of feature changes into label refreshes and passes the
 * rest up.
 */
package net.dalvavo.jmodel.provider;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.PartPresentation;
import net.dalvavo.jmodel.PortPresentation;
import net.dalvavo.jmodel.Presentation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Builds on the label presentation provider; the child list, the descriptor list, notification
 * handling and selection updates all combine this class's work with the superclass's.
 */
public class PartPresentationItemProvider extends LabelPresentationItemProvider {

    /**
     * The factory is kept by the base class; the add methods below cast it to
     * ComposeableAdapterFactory to reach the root factory, so it must be composeable.
     */
    public PartPresentationItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * Children come in a fixed order: the sub-presentations that are not ports, then the
     * sub-presentations that are ports, then whatever the superclass adds.
     */
    @Override
    public void collectChildren(EditingDomain domain, Object object, Collection<Object> children) {
        PartPresentation presentation = (PartPresentation)object;
        // Collections2.filter gives a filtered view of the same list, and addAll copies the
        // current matches; the two predicates are exact opposites, so each child presentation is
        // added once, in one of the two groups.
        children.addAll(Collections2.filter(presentation.getChildPresentations(), new Predicate<Presentation>() {
            @Override
            public boolean apply(Presentation input) {
                return !(input instanceof PortPresentation);
            }
        }));
        children.addAll(Collections2.filter(presentation.getChildPresentations(), new Predicate<Presentation>() {
            @Override
            public boolean apply(Presentation input) {
                return input instanceof PortPresentation;
            }
        }));
        // The superclass appends after both groups, so anything it contributes lands at the end of
        // the list.
        super.collectChildren(domain, object, children);
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // The list is built only once per provider; afterwards the cached list is returned as is,
        // so the add methods run on the first call only.
        if (itemPropertyDescriptors == null) {
            // Must run first: this call is what leaves itemPropertyDescriptors non-null and
            // holding the inherited entries, and each add method below calls add on that list.
            super.getPropertyDescriptors(object);

            // The call order here is the order the descriptors take in the list.
            addSubElementsDescriptor(object);
            addPropertyDescriptor(object);
            addNameVisibilityDescriptor(object);
            addMultiplicityVisibilityDescriptor(object);
            addInternalPartDescriptor(object);
            addTypeVisibilityDescriptor(object);
            addNameAndTypeDescriptor(object);
            addSelectedStringDescriptor(object);
            addInitialValueVisibilityDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    protected void addSubElementsDescriptor(Object object) {
        // By EMF's parameter order the three flags are settable, multi-line and sort-choices, so
        // this entry is editable with sorted choices; the feature is given by its JmodelPackage
        // feature ID rather than looked up from the object.
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_PresentationContainer_subElements_feature"),
                getString("_UI_PropertyDescriptor_description", "_UI_PresentationContainer_subElements_feature", "_UI_PresentationContainer_type"),
                 JmodelPackage.FeatureIds.PRESENTATION_CONTAINER__SUB_ELEMENTS,
                 true,
                 false,
                 true,
                 null,
                 null,
                 null));
    }

    protected void addPropertyDescriptor(Object object) {
        // All three flags are false and no image is given, so this property is shown read-only.
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_PartPresentation_property_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_PartPresentation_property_feature", "_UI_PartPresentation_type"),
                 JmodelPackage.FeatureIds.PART_PRESENTATION__PROPERTY,
                 false,
                 false,
                 false,
                 null,
                 null,
                 null));
    }

    protected void addNameVisibilityDescriptor(Object object) {
        // Editable and shown with the boolean value image; the multiplicity, internal-part, type
        // and initial-value visibility entries repeat these same settings.
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_PartPresentation_nameVisibility_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_PartPresentation_nameVisibility_feature", "_UI_PartPresentation_type"),
                 JmodelPackage.FeatureIds.PART_PRESENTATION__NAME_VISIBILITY,
                 true,
                 false,
                 false,
                 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                 null,
                 null));
    }

    protected void addMultiplicityVisibilityDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_PartPresentation_multiplicityVisibility_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_PartPresentation_multiplicityVisibility_feature", "_UI_PartPresentation_type"),
                 JmodelPackage.FeatureIds.PART_PRESENTATION__MULTIPLICITY_VISIBILITY,
                 true,
                 false,
                 false,
                 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                 null,
                 null));
    }

    protected void addInternalPartDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_PartPresentation_internalPart_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_PartPresentation_internalPart_feature", "_UI_PartPresentation_type"),
                 JmodelPackage.FeatureIds.PART_PRESENTATION__INTERNAL_PART,
                 true,
                 false,
                 false,
                 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                 null,
                 null));
    }

    protected void addTypeVisibilityDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_PartPresentation_typeVisibility_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_PartPresentation_typeVisibility_feature", "_UI_PartPresentation_type"),
                 JmodelPackage.FeatureIds.PART_PRESENTATION__TYPE_VISIBILITY,
                 true,
                 false,
                 false,
                 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                 null,
                 null));
    }

    protected void addNameAndTypeDescriptor(Object object) {
        // Read-only and shown with the generic value image, like the selected-string entry below.
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_PartPresentation_nameAndType_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_PartPresentation_nameAndType_feature", "_UI_PartPresentation_type"),
                 JmodelPackage.FeatureIds.PART_PRESENTATION__NAME_AND_TYPE,
                 false,
                 false,
                 false,
                 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                 null,
                 null));
    }

    protected void addSelectedStringDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_PartPresentation_selectedString_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_PartPresentation_selectedString_feature", "_UI_PartPresentation_type"),
                 JmodelPackage.FeatureIds.PART_PRESENTATION__SELECTED_STRING,
                 false,
                 false,
                 false,
                 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                 null,
                 null));
    }

    protected void addInitialValueVisibilityDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_PartPresentation_initialValueVisibility_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_PartPresentation_initialValueVisibility_feature", "_UI_PartPresentation_type"),
                 JmodelPackage.FeatureIds.PART_PRESENTATION__INITIAL_VALUE_VISIBILITY,
                 true,
                 false,
                 false,
                 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                 null,
                 null));
    }

    @Override
    public Object getImage(Object object) {
        // overlayImage lets the base provider decorate the fixed part icon before it is returned.
        return overlayImage(object, getImage("dalvavo/PartPresentation.png"));
    }

    @Override
    public String getText(Object object) {
        // A missing or empty name falls back to the bare type string; otherwise the name follows
        // it after one space, so a part named wheel gets the type string, a space, then wheel.
        String label = ((PartPresentation)object).getName();
        return label == null || label.length() == 0 ?
            getString("_UI_PartPresentation_type") :
            getString("_UI_PartPresentation_type") + " " + label;
    }

    @Override
    public void notifyChanged(Notification notification) {
        // Runs first so any cached child lists are brought up to date before a viewer is told
        // about the change.
        updateChildren(notification);

        // Feature IDs 93 through 99 only need the label redrawn: the viewer notification has
        // content refresh off and label update on, and the return skips the superclass handling.
        switch (notification.getFeatureID(PartPresentation.class)) {
            case 93:
            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
        }
        // Every other feature ID, including ones not defined for PartPresentation, is handled by
        // the superclass.
        super.notifyChanged(notification);
    }

    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        // Offers no new-child options of its own beyond the superclass's.
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    @Override
    protected boolean updateSelectedChildren(EditingDomain domain, Object object, Set<Object> selectedChildren) {
        PartPresentation presentation = (PartPresentation)object;
        boolean changed = false;
        // A part stays selected only while its parent presentation is in the set; otherwise it is
        // removed, and remove returning true marks the set as changed.
        if (!selectedChildren.contains(getParentPresentation(presentation))) {
            changed |= selectedChildren.remove(presentation);
        }
        // Port children are added without condition; Set.add returns false for ports already
        // present, so re-adding them does not count as a change. For example, a part with two
        // unselected ports whose parent is absent ends with the part removed, both ports present,
        // and changed true.
        for (PortPresentation port : Iterables.filter(presentation.getChildPresentations(), PortPresentation.class)) {
            changed |= selectedChildren.add(port);
        }
        // The superclass call sits on the left of the OR so it always runs; the result reports a
        // change made by either step.
        return super.updateSelectedChildren(domain, object, selectedChildren) || changed;
    }

}
