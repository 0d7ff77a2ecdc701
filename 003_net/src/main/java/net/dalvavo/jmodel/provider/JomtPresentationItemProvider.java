/*
 * Adapts JomtPresentation objects to the editing framework: copying, setting values,
 * property-sheet descriptors, label, icon and viewer refresh. A copy goes through a copy-command
 * adapter found on the enclosing diagram when one exists, and otherwise through the superclass.
 * The set-building hooks extend a caller's set of objects with source and target relations and
 * child presentations, and drop a presentation whose container chain already has a member in the
 * set. Each hook calls the superclass as well and reports whether either step changed the set.
 * Setting the depth feature gets its own command, and the 24 descriptors are built once and
 * cached.
 */
package net.dalvavo.jmodel.provider;

import app.editing.AbstractEditCommand;
import app.editing.ContainmentCopyCommand;
import app.editing.CopyCommandAdapter;
import app.editing.SetShapeCommand;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.emf.common.ecore.EcoreHelper;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.PresentationContainer;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.CopyCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class JomtPresentationItemProvider extends PresentationItemProvider {
    public JomtPresentationItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    // Uses the copy command adapter of the enclosing diagram when one is registered.
    @Override
    protected Command createOwnerCopyCommand(
            Object owner,
            EditingDomain domain,
            CommandParameter commandParameter) {
        
        // The owner EObject from the command parameter, not the owner argument, is both where the
        // diagram lookup starts and what the adapter's copy command receives.
        EObject container = commandParameter.getEOwner();
        
        EObject diagram = EcoreHelper.findContainer(DIPackage.Literals.DIAGRAM, container);
        
        // The adapter is requested through the root adapter factory, so any factory in the
        // composed chain may supply it.
        Adapter adapter = getRootAdapterFactory().adapt(diagram, CopyCommandAdapter.class);
        // The instanceof test also covers a null adapter, which then falls back to the superclass.
        if (adapter instanceof CopyCommandAdapter) {
            // Passes the container found above and CopyCommand.class as the command type, together
            // with the original parameter.
            return ((CopyCommandAdapter) adapter).createCopyCommand(container, domain, CopyCommand.class, commandParameter);
        } else {
            // With no suitable adapter, the superclass builds the copy command from the original
            // owner argument.
            return super.createOwnerCopyCommand(owner, domain, commandParameter);
        }
    }
    
    @Override
    protected Command createContainmentCopyCommand(
            EditingDomain domain, 
            Object owner,
            EObject object, 
            CopyCommand.Helper helper) {
        // Builds the containment copy with the editing domain's optimize-copy setting passed
        // through as it is.
        return new ContainmentCopyCommand(domain, owner, object, helper, domain.getOptimizeCopy());
    }

    /**
     * A copy takes along the relations drawn from or to the presentation; a relation whose other
     * end is not copied takes itself out again.
     */
    @Override
    protected boolean collectRelatedObjects(EditingDomain domain, Object object, Set<Object> objects) {
        // The cast means only JomtPresentation objects may reach this hook; any other type fails
        // with ClassCastException.
        JomtPresentation presentation = (JomtPresentation) object;
        // addAll returns true only when the set grew, so relations that are already present do not
        // count as a change.
        boolean changed = objects.addAll(presentation.getSourceRelations());
        changed |= objects.addAll(presentation.getTargetRelations());
        // The superclass call sits to the left of || so it always runs; written the other way
        // round, a true changed would skip it. The result is true when either step added anything.
        return super.collectRelatedObjects(domain, object, objects) || changed;
    }
    
    @Override
    protected boolean removeIfAncestorInSet(EditingDomain domain, Object value, Set<Object> remainingValues) {
        JomtPresentation presentation = (JomtPresentation)value;
    
        boolean result = false;
    
        // The walk starts at the direct parent: the value is never tested against the set itself,
        // only its ancestors are.
        JomtPresentation parentPresentation = getParentPresentation(presentation);
        while (parentPresentation != null) {
            // Example: A holds B, B holds C, set {A, C}. For C, B is not in the set but A is, so C
            // is removed and the walk stops; for A there is no parent and nothing changes.
            if (remainingValues.contains(parentPresentation)) {
                // remove reports whether value was actually in the set, so result stays false if
                // another step had already taken it out.
                result |= remainingValues.remove(value);
                // The first ancestor found in the set is enough; ancestors higher up are not
                // looked at.
                break;
            }
    
            // The walk ends when getParentPresentation returns null, at a presentation with no
            // container.
            parentPresentation = getParentPresentation(parentPresentation);
        }
    
        // Same ordering as in collectRelatedObjects: the superclass check always runs, even after
        // this step has removed the value.
        return super.removeIfAncestorInSet(domain, value, remainingValues) || result;
    }
    
    /**
     * The single step of the ancestor walk above; an override changes which chain
     * removeIfAncestorInSet follows.
     */
    protected JomtPresentation getParentPresentation(JomtPresentation presentation) {
        return presentation.getContainer();
    }
    
    @Override
    protected boolean addChildPresentations(
            EditingDomain domain, 
            Object object, 
            Set<Object> remainingValues) {
        boolean result = false;
    
        // Objects that are not PresentationContainers add nothing here but are still passed to the
        // superclass.
        if (object instanceof PresentationContainer) {
            result |= remainingValues.addAll(((PresentationContainer) object).getChildPresentations());
        }
    
        // The superclass call is evaluated first so it is never skipped; the result is true when
        // either step added a value.
        return super.addChildPresentations(domain, object, remainingValues) || result;
    }
    
    @Override
    protected Command createSetCommand(
            EditingDomain domain, final EObject object,
            EStructuralFeature feature, Object value, int index) {
        // The feature is compared by identity with the package's depth feature; every other
        // feature goes to the superclass with its index.
        if (feature == JmodelPackage.FeatureIds.depth) {
            // An anonymous command that holds domain, object and value; the depth is written only
            // when the command executes, not when it is created.
            return new AbstractEditCommand(domain) {
                @Override
                protected boolean prepare() {
                    // prepare reports false for anything but an Integer, null included; the cast
                    // in doExecute relies on this check.
                    return value instanceof Integer;
                }
    
                @Override
                public void doExecute() {
                    ((JomtPresentation)object).setDepth((Integer)value);
                }
            };
        } else {
            // Features other than depth keep the inherited set behavior, index included.
            return super.createSetCommand(domain, object, feature, value, index);
        }
    }
    
    protected Command createPresentationSetCommand(EditingDomain domain, Object value, EObject object, Object feature, Object newValue) {
        // The cast means any object other than a JomtPresentation fails with ClassCastException;
        // value and newValue go to SetShapeCommand as given.
        JomtPresentation shape = (JomtPresentation)object;
        return new SetShapeCommand(domain, value, shape, newValue);
    }
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // The list is built on the first call only and returned from the cache afterwards, so no
        // descriptor is added twice.
        if (itemPropertyDescriptors == null) {
            // Must run first: it creates the cached list the adds below write into; the 24
            // descriptors are then appended after the inherited ones in exactly this order.
            super.getPropertyDescriptors(object);

            addChangeIdPropertyDescriptor(object);
            addCompositeParentPropertyDescriptor(object);
            addContainerPropertyDescriptor(object);
            addLocationPropertyDescriptor(object);
            addLocalMovementPropertyDescriptor(object);
            addMovedLocationPropertyDescriptor(object);
            addDepthPropertyDescriptor(object);
            addStereotypeStringPropertyDescriptor(object);
            addStereotypePropertyDescriptor(object);
            addStereotypeModelPropertyDescriptor(object);
            addConstraintVisibilityPropertyDescriptor(object);
            addConstraintStringPropertyDescriptor(object);
            addConstraintPropertyDescriptor(object);
            addConstraintModelPropertyDescriptor(object);
            addBoundsRectPropertyDescriptor(object);
            addBelongToGroupPropertyDescriptor(object);
            addGroupPropertyDescriptor(object);
            addSourceRelationsPropertyDescriptor(object);
            addTargetRelationsPropertyDescriptor(object);
            addTopContainerPropertyDescriptor(object);
            addAliasNamePropertyDescriptor(object);
            addNotationTypePropertyDescriptor(object);
            addValidIconPropertyDescriptor(object);
            addCustomizedIconPropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }
    /**
     * Settable, single-line, shown with the generic value icon; every descriptor in this class
     * passes no category and no filter flags.
     */
    protected void addChangeIdPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JomtPresentation_changeId_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JomtPresentation_changeId_feature", "_UI_JomtPresentation_type"),
                 JmodelPackage.FeatureIds.changeId,
                 true,
                 false,
                 false,
                 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                 null,
                 null));
    }
    /**
     * Read-only (not settable), with no value icon and no sorted choices.
     */
    protected void addCompositeParentPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JomtPresentation_compositeParent_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JomtPresentation_compositeParent_feature", "_UI_JomtPresentation_type"),
                 JmodelPackage.FeatureIds.compositeParent,
                 false,
                 false,
                 false,
                 null,
                 null,
                 null));
    }
    /**
     * Settable, with the sort-choices flag on, as are group, sourceRelations, targetRelations and
     * customizedIcon; no value icon.
     */
    protected void addContainerPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JomtPresentation_container_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JomtPresentation_container_feature", "_UI_JomtPresentation_type"),
                 JmodelPackage.FeatureIds.container,
                 true,
                 false,
                 true,
                 null,
                 null,
                 null));
    }
    /**
     * Settable, single-line, generic value icon.
     */
    protected void addLocationPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JomtPresentation_location_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JomtPresentation_location_feature", "_UI_JomtPresentation_type"),
                 JmodelPackage.FeatureIds.location,
                 true,
                 false,
                 false,
                 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                 null,
                 null));
    }
    /**
     * Settable, single-line, generic value icon.
     */
    protected void addLocalMovementPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JomtPresentation_localMovement_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JomtPresentation_localMovement_feature", "_UI_JomtPresentation_type"),
                 JmodelPackage.FeatureIds.localMovement,
                 true,
                 false,
                 false,
                 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                 null,
                 null));
    }
    /**
     * Read-only, shown with the generic value icon.
     */
    protected void addMovedLocationPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JomtPresentation_movedLocation_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JomtPresentation_movedLocation_feature", "_UI_JomtPresentation_type"),
                 JmodelPackage.FeatureIds.movedLocation,
                 false,
                 false,
                 false,
                 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                 null,
                 null));
    }
    /**
     * Settable with the integral value icon; when a set of this feature is built by this provider,
     * createSetCommand's depth branch answers it and accepts only Integer values.
     */
    protected void addDepthPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JomtPresentation_depth_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JomtPresentation_depth_feature", "_UI_JomtPresentation_type"),
                 JmodelPackage.FeatureIds.depth,
                 true,
                 false,
                 false,
                 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
                 null,
                 null));
    }
    /**
     * Read-only, generic value icon.
     */
    protected void addStereotypeStringPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JomtPresentation_stereotypeString_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JomtPresentation_stereotypeString_feature", "_UI_JomtPresentation_type"),
                 JmodelPackage.FeatureIds.stereotypeString,
                 false,
                 false,
                 false,
                 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                 null,
                 null));
    }
    /**
     * Read-only, generic value icon.
     */
    protected void addStereotypePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JomtPresentation_stereotype_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JomtPresentation_stereotype_feature", "_UI_JomtPresentation_type"),
                 JmodelPackage.FeatureIds.stereotype,
                 false,
                 false,
                 false,
                 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                 null,
                 null));
    }
    /**
     * Read-only, with no value icon.
     */
    protected void addStereotypeModelPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JomtPresentation_stereotypeModel_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JomtPresentation_stereotypeModel_feature", "_UI_JomtPresentation_type"),
                 JmodelPackage.FeatureIds.stereotypeModel,
                 false,
                 false,
                 false,
                 null,
                 null,
                 null));
    }
    /**
     * Settable boolean property, shown with the boolean value icon.
     */
    protected void addConstraintVisibilityPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JomtPresentation_constraintVisibility_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JomtPresentation_constraintVisibility_feature", "_UI_JomtPresentation_type"),
                 JmodelPackage.FeatureIds.constraintVisibility,
                 true,
                 false,
                 false,
                 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                 null,
                 null));
    }
    /**
     * Read-only, generic value icon.
     */
    protected void addConstraintStringPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JomtPresentation_constraintString_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JomtPresentation_constraintString_feature", "_UI_JomtPresentation_type"),
                 JmodelPackage.FeatureIds.constraintString,
                 false,
                 false,
                 false,
                 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                 null,
                 null));
    }
    /**
     * Read-only, generic value icon.
     */
    protected void addConstraintPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JomtPresentation_constraint_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JomtPresentation_constraint_feature", "_UI_JomtPresentation_type"),
                 JmodelPackage.FeatureIds.constraint,
                 false,
                 false,
                 false,
                 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                 null,
                 null));
    }
    /**
     * Read-only, with no value icon.
     */
    protected void addConstraintModelPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JomtPresentation_constraintModel_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JomtPresentation_constraintModel_feature", "_UI_JomtPresentation_type"),
                 JmodelPackage.FeatureIds.constraintModel,
                 false,
                 false,
                 false,
                 null,
                 null,
                 null));
    }
    /**
     * Read-only, generic value icon.
     */
    protected void addBoundsRectPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JomtPresentation_boundsRect_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JomtPresentation_boundsRect_feature", "_UI_JomtPresentation_type"),
                 JmodelPackage.FeatureIds.boundsRect,
                 false,
                 false,
                 false,
                 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                 null,
                 null));
    }
    /**
     * Read-only boolean property, shown with the boolean value icon.
     */
    protected void addBelongToGroupPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JomtPresentation_belongToGroup_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JomtPresentation_belongToGroup_feature", "_UI_JomtPresentation_type"),
                 JmodelPackage.FeatureIds.belongToGroup,
                 false,
                 false,
                 false,
                 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                 null,
                 null));
    }
    /**
     * Settable with the sort-choices flag on and no value icon.
     */
    protected void addGroupPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JomtPresentation_group_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JomtPresentation_group_feature", "_UI_JomtPresentation_type"),
                 JmodelPackage.FeatureIds.group,
                 true,
                 false,
                 true,
                 null,
                 null,
                 null));
    }
    /**
     * Settable with the sort-choices flag on and no value icon, the same flags as targetRelations.
     */
    protected void addSourceRelationsPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JomtPresentation_sourceRelations_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JomtPresentation_sourceRelations_feature", "_UI_JomtPresentation_type"),
                 JmodelPackage.FeatureIds.sourceRelations,
                 true,
                 false,
                 true,
                 null,
                 null,
                 null));
    }
    /**
     * Settable with the sort-choices flag on and no value icon.
     */
    protected void addTargetRelationsPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JomtPresentation_targetRelations_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JomtPresentation_targetRelations_feature", "_UI_JomtPresentation_type"),
                 JmodelPackage.FeatureIds.targetRelations,
                 true,
                 false,
                 true,
                 null,
                 null,
                 null));
    }
    /**
     * Read-only, with no value icon.
     */
    protected void addTopContainerPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JomtPresentation_topContainer_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JomtPresentation_topContainer_feature", "_UI_JomtPresentation_type"),
                 JmodelPackage.FeatureIds.topContainer,
                 false,
                 false,
                 false,
                 null,
                 null,
                 null));
    }
    /**
     * Read-only, generic value icon.
     */
    protected void addAliasNamePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JomtPresentation_aliasName_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JomtPresentation_aliasName_feature", "_UI_JomtPresentation_type"),
                 JmodelPackage.FeatureIds.aliasName,
                 false,
                 false,
                 false,
                 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
                 null,
                 null));
    }
    /**
     * Settable, shown with the integral value icon.
     */
    protected void addNotationTypePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JomtPresentation_notationType_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JomtPresentation_notationType_feature", "_UI_JomtPresentation_type"),
                 JmodelPackage.FeatureIds.notationType,
                 true,
                 false,
                 false,
                 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
                 null,
                 null));
    }
    /**
     * Read-only boolean property, shown with the boolean value icon.
     */
    protected void addValidIconPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JomtPresentation_validIcon_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JomtPresentation_validIcon_feature", "_UI_JomtPresentation_type"),
                 JmodelPackage.FeatureIds.validIcon,
                 false,
                 false,
                 false,
                 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
                 null,
                 null));
    }
    /**
     * Settable with the sort-choices flag on; the same feature is also accepted by
     * isModelReference below.
     */
    protected void addCustomizedIconPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add
            (createItemPropertyDescriptor
                (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
                 getResourceLocator(),
                 getString("_UI_JomtPresentation_customizedIcon_feature"),
                 getString("_UI_PropertyDescriptor_description", "_UI_JomtPresentation_customizedIcon_feature", "_UI_JomtPresentation_type"),
                 JmodelPackage.FeatureIds.customizedIcon,
                 true,
                 false,
                 true,
                 null,
                 null,
                 null));
    }
    @Override
    public Object getImage(Object object) {
        // Overlays the superclass's decoration on the JomtPresentation icon loaded from the
        // resource path.
        return overlayImage(object, getImage("dalvavo/JomtPresentation.png"));
    }
    @Override
    public String getText(Object object) {
        String label = ((JomtPresentation)object).getName();
        // A null or empty name yields the type label alone; a name such as P1 yields the type
        // label, a space, then P1.
        return label == null || label.length() == 0 ?
            getString("_UI_JomtPresentation_type") :
            getString("_UI_JomtPresentation_type") + " " + label;
    }
    @Override
    public void notifyChanged(Notification notification) {
        // Runs for every notification before the switch, so child updates happen even when the
        // switch returns early.
        updateChildren(notification);
        // feature IDs whose changes refresh the label
        switch (notification.getFeatureID(JomtPresentation.class)) {
            case 30:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 40:
            case 41:
            case 42:
            case 44:
            case 45:
            case 50:
            case 51:
            case 52:
                // Refreshes only the label of the changed object, with no content refresh; the
                // return keeps these changes from also reaching the superclass.
                fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
                return;
        }
        // Every feature id not listed above, and every change to another class's feature, goes to
        // the superclass.
        super.notifyChanged(notification);
    }
    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        // Adds nothing of its own, so the new-child choices are exactly the inherited ones.
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }
    @Override
    protected boolean isModelReference(EReference reference) {
        // Widens the superclass's test by one reference: customizedIcon counts as well, compared
        // by identity, and every reference the superclass accepts still counts.
        return super.isModelReference(reference) ||
               reference == JmodelPackage.FeatureIds.customizedIcon;
    }
}
