/*
 * Adapts association presentation objects for EMF-based editors. It extends the inherited property
 * descriptors and children features with this type's own, building each list once into the
 * inherited caches `itemPropertyDescriptors` and `childrenFeatures` and reusing it on later calls.
 * It supplies an icon and a label, and turns model notifications into viewer refreshes after
 * updating cached children. The four label features named in `getChildrenFeatures` are the ones
 * `collectNewChildDescriptors` fills with creatable child types and `getCreateChildText` qualifies
 * by feature name. The remove and set command overrides redirect or suppress edits on those label
 * features instead of changing the label lists directly.
 */
package net.dalvavo.jmodel.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.AssociationPresentation;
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
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.AssociationPresentation} object.
 */
public class AssociationPresentationItemProvider extends BinaryRelationPresentationItemProvider {
    /**
     * This constructs an instance from a factory.
     */
    public AssociationPresentationItemProvider(AdapterFactory adapterFactory) {
        // The superclass keeps this factory as `adapterFactory`. Every descriptor method below
        // casts it to `ComposeableAdapterFactory`, so a factory of any other type makes the first
        // `getPropertyDescriptors` call throw `ClassCastException` instead of returning
        // descriptors.
        super(adapterFactory);
    }

    /**
     * This returns the property descriptors for the adapted class.
     */
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // The list is built only on the first call, while the cache is still null. Every later
        // call returns the same list whatever object is passed. The add methods below never read
        // their `object` argument, so the result does not depend on which instance asked first.
        if (itemPropertyDescriptors == null) {
            // The inherited call creates the list and fills in the parent types' descriptors. It
            // must run first: each add method below appends to `itemPropertyDescriptors` and would
            // throw `NullPointerException` on a null field. It also puts the inherited descriptors
            // ahead of this type's in the list.
            super.getPropertyDescriptors(object);

            // These seventeen calls append in this order, after the inherited descriptors. Five of
            // them pass true for the settable flag (this one, the next, and the last three), so
            // only those five properties can be edited through the descriptors. The other twelve
            // are shown read-only.
            addNameDirectionVisiblePropertyDescriptor(object);
            addNameDirectionReversePropertyDescriptor(object);
            addAggregationKindAPropertyDescriptor(object);
            addAggregationKindBPropertyDescriptor(object);
            addNavigableAPropertyDescriptor(object);
            addNavigableBPropertyDescriptor(object);
            addAssociationEndAPropertyDescriptor(object);
            addAssociationEndBPropertyDescriptor(object);
            // The two location descriptors and the four default-size descriptors that follow all
            // pass false for the settable flag. They differ only in their feature, keys and value
            // image, so qualifier box geometry is displayed but cannot be edited through these
            // descriptors.
            addQualifierBoxALocationPropertyDescriptor(object);
            addQualifierBoxBLocationPropertyDescriptor(object);
            addDefaultQualifierBoxAWidthPropertyDescriptor(object);
            addDefaultQualifierBoxBWidthPropertyDescriptor(object);
            addDefaultQualifierBoxAHeightPropertyDescriptor(object);
            addDefaultQualifierBoxBHeightPropertyDescriptor(object);
            // The last three descriptors describe boolean display switches, and all pass true for
            // the settable flag. They are the last ones appended, so they sit at the end of the
            // cached list after the read-only geometry and end descriptors.
            addMultiplicityVisibilityPropertyDescriptor(object);
            addRoleNameVisibilityPropertyDescriptor(object);
            addAssociationEndVisibilityKindVisibilityPropertyDescriptor(object);
        }
        // The cached field itself is returned, not a copy. Anything a caller adds to or removes
        // from this list is seen by every later call on this provider.
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Name Direction Visible feature.
     */
    protected void addNameDirectionVisiblePropertyDescriptor(Object object) {
        // Arguments in order: the root of the composed factory chain, so property values from
        // other models can still be adapted; the resource locator for strings and images; the
        // display name; a description made by substituting the resolved feature and type strings
        // into the description pattern; the feature; settable true; multi-line false; sort choices
        // false; a boolean value image; no category; no filter flags. The name and description
        // keys here are the ones prefixed `BinaryRelationNameDirectionPresentation`, not
        // `AssociationPresentation`.
        itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BinaryRelationNameDirectionPresentation_nameDirectionVisible_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BinaryRelationNameDirectionPresentation_nameDirectionVisible_feature", "_UI_BinaryRelationNameDirectionPresentation_type"),
				 JmodelPackage.FeatureIds.BINARY_RELATION_NAME_DIRECTION_PRESENTATION__NAME_DIRECTION_VISIBLE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
    }

    /**
     * This adds a property descriptor for the Name Direction Reverse feature.
     */
    protected void addNameDirectionReversePropertyDescriptor(Object object) {
        // Built the same way as the descriptor above, with the same settable flag and the same key
        // prefix. It differs only in its feature and keys, and it passes `INTEGRAL_VALUE_IMAGE`,
        // the only integral value image among this class's seventeen descriptors.
        itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_BinaryRelationNameDirectionPresentation_nameDirectionReverse_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_BinaryRelationNameDirectionPresentation_nameDirectionReverse_feature", "_UI_BinaryRelationNameDirectionPresentation_type"),
				 JmodelPackage.FeatureIds.BINARY_RELATION_NAME_DIRECTION_PRESENTATION__NAME_DIRECTION_REVERSE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
    }

    /**
     * This adds a property descriptor for the Aggregation Kind A feature.
     */
    protected void addAggregationKindAPropertyDescriptor(Object object) {
        // Passes false for settable, so the aggregation kind for end A is shown read-only. It
        // passes the generic value image, and its name and description keys use the
        // `AssociationPresentation` prefix like every remaining descriptor here.
        itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AssociationPresentation_aggregationKindA_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AssociationPresentation_aggregationKindA_feature", "_UI_AssociationPresentation_type"),
				 JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__AGGREGATION_KIND_A,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
    }

    /**
     * This adds a property descriptor for the Aggregation Kind B feature.
     */
    protected void addAggregationKindBPropertyDescriptor(Object object) {
        // Mirrors the end A aggregation descriptor in every argument except the B feature and
        // keys, so both aggregation kinds appear together as read-only entries.
        itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AssociationPresentation_aggregationKindB_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AssociationPresentation_aggregationKindB_feature", "_UI_AssociationPresentation_type"),
				 JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__AGGREGATION_KIND_B,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
    }

    /**
     * This adds a property descriptor for the Navigable A feature.
     */
    protected void addNavigableAPropertyDescriptor(Object object) {
        // Read-only boolean descriptor for end A navigability. The boolean value image matches the
        // editable visibility switches at the end of the list, but settable is false here.
        itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AssociationPresentation_navigableA_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AssociationPresentation_navigableA_feature", "_UI_AssociationPresentation_type"),
				 JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__NAVIGABLE_A,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
    }

    /**
     * This adds a property descriptor for the Navigable B feature.
     */
    protected void addNavigableBPropertyDescriptor(Object object) {
        // Same arguments as the end A navigability descriptor apart from the B feature and keys.
        itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AssociationPresentation_navigableB_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AssociationPresentation_navigableB_feature", "_UI_AssociationPresentation_type"),
				 JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__NAVIGABLE_B,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
    }

    /**
     * This adds a property descriptor for the Association End A feature.
     */
    protected void addAssociationEndAPropertyDescriptor(Object object) {
        // Passes null where the other descriptors pass a value image. Together with the end B
        // descriptor below, these are the only two of this class's descriptors without a static
        // value image. The end is also read-only, since settable is false.
        itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AssociationPresentation_associationEndA_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AssociationPresentation_associationEndA_feature", "_UI_AssociationPresentation_type"),
				 JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ASSOCIATION_END_A,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
    }

    /**
     * This adds a property descriptor for the Association End B feature.
     */
    protected void addAssociationEndBPropertyDescriptor(Object object) {
        // Counterpart of the end A descriptor: read-only, with a null image and the B feature and
        // keys.
        itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AssociationPresentation_associationEndB_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AssociationPresentation_associationEndB_feature", "_UI_AssociationPresentation_type"),
				 JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ASSOCIATION_END_B,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
    }

    /**
     * This adds a property descriptor for the Qualifier Box ALocation feature.
     */
    protected void addQualifierBoxALocationPropertyDescriptor(Object object) {
        // Read-only location descriptor for qualifier box A. It uses the generic value image, like
        // the aggregation kinds.
        itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AssociationPresentation_qualifierBoxALocation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AssociationPresentation_qualifierBoxALocation_feature", "_UI_AssociationPresentation_type"),
				 JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__QUALIFIER_BOX_A_LOCATION,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
    }

    /**
     * This adds a property descriptor for the Qualifier Box BLocation feature.
     */
    protected void addQualifierBoxBLocationPropertyDescriptor(Object object) {
        // Same as the qualifier box A location descriptor except for the B feature and keys.
        itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AssociationPresentation_qualifierBoxBLocation_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AssociationPresentation_qualifierBoxBLocation_feature", "_UI_AssociationPresentation_type"),
				 JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__QUALIFIER_BOX_B_LOCATION,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
    }

    /**
     * This adds a property descriptor for the Default Qualifier Box AWidth feature.
     */
    protected void addDefaultQualifierBoxAWidthPropertyDescriptor(Object object) {
        // `REAL_VALUE_IMAGE` is used only by the four default qualifier box size descriptors (A
        // and B width, A and B height). All four are read-only.
        itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AssociationPresentation_defaultQualifierBoxAWidth_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AssociationPresentation_defaultQualifierBoxAWidth_feature", "_UI_AssociationPresentation_type"),
				 JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__DEFAULT_QUALIFIER_BOX_A_WIDTH,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
    }

    /**
     * This adds a property descriptor for the Default Qualifier Box BWidth feature.
     */
    protected void addDefaultQualifierBoxBWidthPropertyDescriptor(Object object) {
        // Width of the default qualifier box for end B, built like the end A width descriptor.
        itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AssociationPresentation_defaultQualifierBoxBWidth_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AssociationPresentation_defaultQualifierBoxBWidth_feature", "_UI_AssociationPresentation_type"),
				 JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__DEFAULT_QUALIFIER_BOX_B_WIDTH,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
    }

    /**
     * This adds a property descriptor for the Default Qualifier Box AHeight feature.
     */
    protected void addDefaultQualifierBoxAHeightPropertyDescriptor(Object object) {
        // Height of the default qualifier box for end A, read-only with the real value image.
        itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AssociationPresentation_defaultQualifierBoxAHeight_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AssociationPresentation_defaultQualifierBoxAHeight_feature", "_UI_AssociationPresentation_type"),
				 JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__DEFAULT_QUALIFIER_BOX_A_HEIGHT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
    }

    /**
     * This adds a property descriptor for the Default Qualifier Box BHeight feature.
     */
    protected void addDefaultQualifierBoxBHeightPropertyDescriptor(Object object) {
        // Height of the default qualifier box for end B, the last of the four read-only size
        // descriptors.
        itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AssociationPresentation_defaultQualifierBoxBHeight_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AssociationPresentation_defaultQualifierBoxBHeight_feature", "_UI_AssociationPresentation_type"),
				 JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__DEFAULT_QUALIFIER_BOX_B_HEIGHT,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.REAL_VALUE_IMAGE,
				 null,
				 null));
    }

    /**
     * This adds a property descriptor for the Multiplicity Visibility feature.
     */
    protected void addMultiplicityVisibilityPropertyDescriptor(Object object) {
        // Settable boolean descriptor, so this visibility switch can be toggled through the
        // property descriptors, unlike the navigability booleans above.
        itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AssociationPresentation_multiplicityVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AssociationPresentation_multiplicityVisibility_feature", "_UI_AssociationPresentation_type"),
				 JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
    }

    /**
     * This adds a property descriptor for the Role Name Visibility feature.
     */
    protected void addRoleNameVisibilityPropertyDescriptor(Object object) {
        // Settable boolean descriptor built exactly like the multiplicity visibility one, with its
        // own feature and keys.
        itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AssociationPresentation_roleNameVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AssociationPresentation_roleNameVisibility_feature", "_UI_AssociationPresentation_type"),
				 JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
    }

    /**
     * This adds a property descriptor for the Association End Visibility Kind Visibility feature.
     */
    protected void addAssociationEndVisibilityKindVisibilityPropertyDescriptor(Object object) {
        // The last descriptor appended: settable and boolean, with its own feature and keys. After
        // this call the cached list holds the inherited descriptors plus the seventeen added here.
        itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_AssociationPresentation_associationEndVisibilityKindVisibility_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_AssociationPresentation_associationEndVisibilityKindVisibility_feature", "_UI_AssociationPresentation_type"),
				 JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ASSOCIATION_END_VISIBILITY_KIND_VISIBILITY,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
    }

    /**
     * This returns the features that hold the children of the adapted object.
     */
    @Override
    public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
        // The same lazy pattern as the property descriptors: the feature list is built once, while
        // the cache is null, and then shared by every object this provider serves.
        if (childrenFeatures == null) {
            // The inherited call creates the list and adds the parent types' children features. It
            // must run before the adds below, which would otherwise dereference a null list.
            super.getChildrenFeatures(object);
            // The order of these four adds decides the order in which children are grouped.
            // Children are gathered feature by feature in list order, so the single label comes
            // first, then the role name, multiplicity and fixed label lists. These are the same
            // four features that `collectNewChildDescriptors` offers new children under.
            childrenFeatures.add(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__LABEL);
            childrenFeatures.add(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS);
            childrenFeatures.add(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS);
            childrenFeatures.add(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS);
        }
        // Returns the cached list itself, so any change a caller makes to it persists for every
        // later call.
        return childrenFeatures;
    }

    /**
     * Behaves exactly like the inherited method: the feature chosen to hold a given child is
     * whatever the parent provider decides.
     */
    @Override
    protected EStructuralFeature getChildFeature(Object object, Object child) {
        return super.getChildFeature(object, child);
    }

    /**
     * This returns AssociationPresentation.png.
     */
    @Override
    public Object getImage(Object object) {
        // `getImage` looks up the named icon through the resource locator, and `overlayImage`
        // wraps it for this object. Every `AssociationPresentation` gets the same base icon
        // regardless of its state.
        return overlayImage(object, getImage("dalvavo/AssociationPresentation.png")); //$NON-NLS-1$
    }

    /**
     * This returns the label text for the adapted class.
     */
    @Override
    public String getText(Object object) {
        // The cast throws `ClassCastException` if this provider is asked about any object that is
        // not an `AssociationPresentation`.
        String name = ((AssociationPresentation)object).getName();
        // A null or zero-length name gives only the type string. A name such as "owns" gives the
        // type string, one space, then "owns". A name of one blank has length 1, so it is appended
        // too, leaving two spaces after the type string.
        return
            name == null || name.length() == 0 ?
                getString("_UI_AssociationPresentation_type") :
                    getString("_UI_AssociationPresentation_type") + " " + name;
    }



    /**
     * This handles model notifications by calling {@link #updateChildren} to update any cached
     * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
     */
    @Override
    public void notifyChanged(Notification notification) {
        // Runs before any viewer notification is fired, so cached children already reflect the
        // change when viewers react to the notification.
        updateChildren(notification);

        // The feature ID is taken relative to the `AssociationPresentation` class, so the numeric
        // cases below are matched against that class's numbering of the changed feature.
        switch (notification.getFeatureID(AssociationPresentation.class)) {
            // attribute changes only need a label update
            case 84:
            // IDs 84 to 89, 95 to 100 and 102 to 104, fifteen in all, share one branch. Each
            // produces a label update without a content refresh.
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
            case 100:
            case 102:
            case 103:
            case 104:
                // The `ViewerNotification` flags are content refresh false and label update true.
                // The `return` keeps the inherited `notifyChanged` from also handling the same
                // change.
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
            // child changes need a content refresh
            case 90:
            // IDs 90, 93, 94 and 101 share the second branch. IDs 91 and 92 fall between the
            // groups but are not listed, so they reach the inherited handler.
            case 93:
            case 94:
            case 101:
                // Here the flags are reversed: content refresh true and label update false. The
                // viewer re-reads the object's children but does not redraw its own label.
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
                return;
        }
        // Reached only for IDs in neither group, for example 91, 92 or any feature outside this
        // class's numbering. The parent provider then decides what to refresh.
        super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
     * that can be created under this object.
     */
    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        // The inherited child descriptors are collected first, so they precede this type's in the
        // list, and in menus built in list order.
        super.collectNewChildDescriptors(newChildDescriptors, object);

        // The single label feature offers only one child kind. The three label lists below each
        // offer all 64 label kinds, so this method adds 1 + 3 × 64 = 193 descriptors on top of the
        // inherited ones.
        newChildDescriptors.add
            (createChildParameter
                (JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__LABEL,
                 JmodelFactory.INSTANCE.createQualifierBoxPresentation()));

        // Role name labels accept every label kind, added in classifier order.
        // Each call creates a fresh instance, so every run of this method builds new child
        // objects.
        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createAcceptEventActionPresentation()));

        // Each add pairs the role name label feature with one newly created presentation object.
        // The descriptors differ only in the child's type, so the same type offered under another
        // feature becomes a separate descriptor.
        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createAcceptTimeEventActionPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createActionPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createActivityFinalNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createActivityNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createActivityParameterNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createActivityPartitionPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createArtifactPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createAssociationClassPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createCallBehaviorActionPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createChoicePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createClassifierPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createCombinedFragmentPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createCommunicationMessagePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createComponentInstancePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createComponentPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createControlNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createDataTypePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createDecisionNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createDeepHistoryPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createEntryPointPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createEnumerationPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createExecutableNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createExitPointPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createFinalStatePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createFlowFinalNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createForkNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createForkPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createFramePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createImagePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createInitialNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createInitialStatePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createInputPinPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createInstancePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createInstanceSpecificationPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createInteractionUsePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createJoinNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createJoinPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createJunctionPointPresentation()));

        // `LabelPresentation` is one of the 64 offered kinds, so the label lists accept it
        // alongside diagram node and state presentations.
        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createLabelPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createLifelinePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createMergeNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createModelPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createNodeInstancePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createNotePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createObjectNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createObjectPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createOutputPinPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createPackagePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createPartPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createPinPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createPortPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createPrimitiveTypePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createPseudoStatePresentation()));

        // `QualifierBoxPresentation` appears both here and as the single label's only child kind.
        // That overlap is one reason `getCreateChildText` adds the feature name.
        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createQualifierBoxPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createSendSignalActionPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createShallowHistoryPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createStateInvariantPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createStatePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createStateVertexPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createSubmachineStatePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createTextPresentation()));

        // Last role name descriptor. The multiplicity block that follows repeats the same 64 child
        // types in the same sequence.
        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS,
				 JmodelFactory.INSTANCE.createUseCasePresentation()));

        // Start of the 64 multiplicity label descriptors. Only the feature differs from the role
        // name block above.
        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createAcceptEventActionPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createAcceptTimeEventActionPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createActionPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createActivityFinalNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createActivityNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createActivityParameterNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createActivityPartitionPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createArtifactPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createAssociationClassPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createCallBehaviorActionPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createChoicePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createClassifierPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createCombinedFragmentPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createCommunicationMessagePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createComponentInstancePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createComponentPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createControlNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createDataTypePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createDecisionNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createDeepHistoryPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createEntryPointPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createEnumerationPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createExecutableNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createExitPointPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createFinalStatePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createFlowFinalNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createForkNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createForkPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createFramePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createImagePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createInitialNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createInitialStatePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createInputPinPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createInstancePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createInstanceSpecificationPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createInteractionUsePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createJoinNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createJoinPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createJunctionPointPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createLabelPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createLifelinePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createMergeNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createModelPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createNodeInstancePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createNotePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createObjectNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createObjectPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createOutputPinPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createPackagePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createPartPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createPinPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createPortPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createPrimitiveTypePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createPseudoStatePresentation()));

        // The qualifier box is offered under the multiplicity labels too, giving it four
        // descriptors in this method: the single label plus three lists.
        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createQualifierBoxPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createSendSignalActionPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createShallowHistoryPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createStateInvariantPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createStatePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createStateVertexPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createSubmachineStatePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createTextPresentation()));

        // Last multiplicity descriptor. The fixed label block that follows again repeats the same
        // 64 types.
        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS,
				 JmodelFactory.INSTANCE.createUseCasePresentation()));

        // Start of the 64 fixed label descriptors. New children can be created here, although
        // `createRemoveCommand` turns removal from this list into a command that changes nothing.
        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createAcceptEventActionPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createAcceptTimeEventActionPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createActionPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createActivityFinalNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createActivityNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createActivityParameterNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createActivityPartitionPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createArtifactPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createAssociationClassPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createCallBehaviorActionPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createChoicePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createClassifierPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createCombinedFragmentPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createCommunicationMessagePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createComponentInstancePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createComponentPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createControlNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createDataTypePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createDecisionNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createDeepHistoryPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createEntryPointPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createEnumerationPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createExecutableNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createExitPointPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createFinalStatePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createFlowFinalNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createForkNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createForkPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createFramePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createImagePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createInitialNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createInitialStatePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createInputPinPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createInstancePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createInstanceSpecificationPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createInteractionUsePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createJoinNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createJoinPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createJunctionPointPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createLabelPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createLifelinePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createMergeNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createModelPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createNodeInstancePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createNotePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createObjectNodePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createObjectPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createOutputPinPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createPackagePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createPartPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createPinPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createPortPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createPrimitiveTypePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createPseudoStatePresentation()));

        // The fourth qualifier box descriptor in this method, this time under the fixed labels.
        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createQualifierBoxPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createSendSignalActionPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createShallowHistoryPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createStateInvariantPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createStatePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createStateVertexPresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createSubmachineStatePresentation()));

        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createTextPresentation()));

        // After this final add, the collection holds the inherited descriptors followed by the 193
        // added by this method, in the order written.
        newChildDescriptors.add
			(createChildParameter
				(JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS,
				 JmodelFactory.INSTANCE.createUseCasePresentation()));
    }

    /**
     * This returns a label text for {@link org.eclipse.emf.edit.command.CreateChildCommand}.
     */
    @Override
    public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
        // `childFeature` and `childObject` only alias the parameters. The checks below compare the
        // feature reference itself, not its name.
        Object childFeature = feature;
        Object childObject = child;

        // The text names the feature whenever the child could belong to one of several label
        // features. The same label types are offered under the role name, multiplicity
        // and fixed label lists, and the qualifier box also under the single label, so without the feature
        // name those menu entries would read the same. Features are compared by identity, so only
        // the exact objects held in FeatureIds match.
        boolean qualify =
            childFeature == JmodelPackage.FeatureIds.PRESENTATION__REQUIRED_LABEL ||
            childFeature == JmodelPackage.FeatureIds.PRESENTATION__OWNED_LABELS ||
            childFeature == JmodelPackage.FeatureIds.PRESENTATION__ATTACHED_LABELS ||
            childFeature == JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS ||
            childFeature == JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS ||
            childFeature == JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS ||
            childFeature == JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__LABEL;

        // This class adds none of the three `PRESENTATION__` features itself. They match only when
        // descriptors from the inherited collection or another caller use them. Any feature that
        // matches gets the longer text form.
        if (qualify) {
            // The three substitutions are the child's type text, the feature's text and the
            // owner's type text, in that order. Creating a qualifier box under the single label
            // and under the fixed labels therefore yields two different strings. The `selection`
            // argument is not used on this path.
            return getString
                ("_UI_CreateChild_text2",
                 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
        }
        // Every feature outside the seven listed gets the inherited text, which does not name the
        // feature.
        return super.getCreateChildText(owner, feature, child, selection);
    }

    /**
     * Removing a role name or multiplicity label clears the shown value on the model element
     * instead; removing a fixed label does nothing.
     */
    @Override
    protected Command createRemoveCommand(EditingDomain domain,
                                          EObject owner,
                                          EStructuralFeature feature,
                                          Collection<?> collection) {
        // The cast throws `ClassCastException` if this provider receives an owner that is not an
        // `AssociationPresentation`. This happens before the feature is checked, so it applies to
        // every branch.
        AssociationPresentation associationPresentation =
            (AssociationPresentation) owner;

        // Features are compared by identity, as in `getCreateChildText`, so only the exact object
        // held in `FeatureIds` takes this branch.
        if (feature == JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__ROLE_NAME_LABELS) {
            CompoundCommand command = new CompoundCommand();
            // Membership is tested against the list returned by `getSourceLabels()`. An object
            // passed for removal that is not in that list gets no command.
            List<?> roleNameLabels = associationPresentation.getSourceLabels();
            for (Object object : collection) {
                // Objects not held in the list are skipped silently. Duplicates in `collection`
                // each pass the test and each add their own set command.
                if (roleNameLabels.contains(object)) {
                    LabelPresentation label =
                        (LabelPresentation) object;
                    // Each matching label adds one command that unsets the name of the label's
                    // model element. The label object stays in the presentation's list; only the
                    // model element's name changes.
                    command.append
                        (SetCommand.create
                            (domain,
                             label.getModelElement(),
                             UMLPackage.Literals.NAMED_ELEMENT__NAME,
                             SetCommand.UNSET_VALUE));
                }
            }
            // `unwrap` returns the single set command when exactly one label matched, and the
            // compound when several did. When none matched, it returns an unexecutable command, so
            // the removal cannot run.
            return command.unwrap();
        } else if (feature == JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__MULTIPLICITY_LABELS) {
            CompoundCommand command = new CompoundCommand();
            // Here membership is tested against the list returned by `getTargetLabels()`. The same
            // skip rule applies to objects not in it.
            List<?> multiplicityLabels = associationPresentation.getTargetLabels();
            for (Object object : collection) {
                if (multiplicityLabels.contains(object)) {
                    LabelPresentation label =
                        (LabelPresentation) object;
                    // Each matching label gets two commands: first one that unsets the lower bound
                    // value, then one that unsets the upper bound value on the same model element.
                    command.append
                        (SetCommand.create
                            (domain,
                             label.getModelElement(),
                             UMLPackage.Literals.MULTIPLICITY_ELEMENT__LOWER_VALUE,
                             SetCommand.UNSET_VALUE));
                    // Because of this second command, even a single matching label leaves two
                    // commands in the compound.
                    command.append
                        (SetCommand.create
                            (domain,
                             label.getModelElement(),
                             UMLPackage.Literals.MULTIPLICITY_ELEMENT__UPPER_VALUE,
                             SetCommand.UNSET_VALUE));
                }
            }
            // Example: removing two matching multiplicity labels gives four set commands, two per
            // label, so `unwrap` returns the compound itself. With no match it returns an
            // unexecutable command.
            return command.unwrap();
        } else if (feature == JmodelPackage.FeatureIds.ASSOCIATION_PRESENTATION__FIXED_LABELS) {
            // The shared `IdentityCommand` can execute but changes nothing, so removing fixed
            // labels is accepted and leaves the model as it was.
            return IdentityCommand.INSTANCE;
        }
        // Removal from any other feature, including the single label feature, falls through to the
        // inherited command after the cast above.
        return super.createRemoveCommand(domain, owner, feature, collection);
    }

    /**
     * Unsetting the required label is ignored.
     */
    @Override
    protected Command createSetCommand(EditingDomain domain,
                                       EObject owner,
                                       EStructuralFeature feature,
                                       Object value) {
        // Both tests are identity comparisons. A null value is not `UNSET_VALUE`, so setting the
        // required label to null still goes to the inherited command.
        if (feature == JmodelPackage.FeatureIds.PRESENTATION__REQUIRED_LABEL &&
                value == SetCommand.UNSET_VALUE) {
            // Returning an executable no-op instead of an unexecutable command means an unset
            // request on the required label is accepted but changes nothing.
            return IdentityCommand.INSTANCE;
        }
        // Every other feature, and any real value for the required label, is handled by the
        // inherited set command.
        return super.createSetCommand(domain, owner, feature, value);
    }
}
