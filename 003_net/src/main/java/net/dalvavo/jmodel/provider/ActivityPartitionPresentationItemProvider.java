/*
 * Edit-side adapter for activity partition presentations: it builds their property sheet, icon and
 * label, routes change notifications, and customises set commands, dependents and parent lookup.
 * Unsetting a previous-lane or next-lane link is turned into relinking to the nearest lane further
 * along that chain that is still attached to the editing domain. Where a shift target exists, the
 * relink is followed by a command that shifts lane content by the summed heights of the skipped
 * lanes. collectDependents and getParentPresentation use ActivityPartitionUtil and the UML
 * partition hierarchy to add sublane presentations, and to find a parent presentation when the
 * base lookup returns none.
 */
package net.dalvavo.jmodel.provider;

import app.editing.AbstractEditCommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.dalvavo.emf.common.ecore.EObjectUtil;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.ActivityPartitionPresentation;
import net.dalvavo.jmodel.JmodelPackage.FeatureIds;
import net.dalvavo.jmodel.JomtPresentation;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.IdentityCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.uml.ActivityPartition;
import validation.ActivityPartitionUtil;
import net.dalvavo.golf.geom2D.Box;

public class ActivityPartitionPresentationItemProvider extends LabelPresentationItemProvider {
    public ActivityPartitionPresentationItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // Descriptors are built once and cached in itemPropertyDescriptors. The super call creates
        // the list and adds the inherited descriptors, so the ones added below follow them in the
        // order listed.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);
            addPartitionPropertyDescriptor(object);
            addLabelForDBTestPropertyDescriptor(object);
            addContentsPropertyDescriptor(object);
            addPreviousLanePropertyDescriptor(object);
            addNextLanePropertyDescriptor(object);
            addHorizontalPropertyDescriptor(object);
            addLengthPropertyDescriptor(object);
            addSpanPropertyDescriptor(object);
            addMinSpanPropertyDescriptor(object);
            addMinLengthPropertyDescriptor(object);
            addDefaultSpanPropertyDescriptor(object);
            addDefaultLengthPropertyDescriptor(object);
            addMyNameBlockHeightPropertyDescriptor(object);
            addNameBlockHeightPropertyDescriptor(object);
            addDimensionPropertyDescriptor(object);
            addTopPropertyDescriptor(object);
            addFirstSubSwimlanePropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * Read-only (settable false), single-line, unsorted, with no value image.
     */
    protected void addPartitionPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_ActivityPartitionPresentation_partition_feature"), getString(
                        "_UI_PropertyDescriptor_description", "_UI_ActivityPartitionPresentation_partition_feature", "_UI_ActivityPartitionPresentation_type"),
                FeatureIds.ACTIVITY_PARTITION_PRESENTATION__PARTITION, false, false, false, null, null, null));
    }

    /**
     * Read-only, shown with the generic value image.
     */
    protected void addLabelForDBTestPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(
                createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                        getString("_UI_ActivityPartitionPresentation_labelForDBTest_feature"), getString(
                                "_UI_PropertyDescriptor_description", "_UI_ActivityPartitionPresentation_labelForDBTest_feature", "_UI_ActivityPartitionPresentation_type"),
                        FeatureIds.ACTIVITY_PARTITION_PRESENTATION__LABEL_FOR_DB_TEST, false, false, false,
                        ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
    }

    /**
     * Read-only, with no image and no sorted choices.
     */
    protected void addContentsPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_ActivityPartitionPresentation_contents_feature"), getString("_UI_PropertyDescriptor_description",
                        "_UI_ActivityPartitionPresentation_contents_feature", "_UI_ActivityPartitionPresentation_type"),
                FeatureIds.ACTIVITY_PARTITION_PRESENTATION__CONTENTS, false, false, false, null, null, null));
    }

    /**
     * Settable, with choices sorted (the third flag), so the property sheet offers a sorted pick
     * list. Edits to this feature reach the special case in createSetCommand below.
     */
    protected void addPreviousLanePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_ActivityPartitionPresentation_previousLane_feature"), getString("_UI_PropertyDescriptor_description",
                        "_UI_ActivityPartitionPresentation_previousLane_feature", "_UI_ActivityPartitionPresentation_type"),
                FeatureIds.ACTIVITY_PARTITION_PRESENTATION__PREVIOUS_LANE, true, false, true, null, null, null));
    }

    /**
     * Same flags as previousLane; these two are the features that createSetCommand treats
     * specially on unset.
     */
    protected void addNextLanePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_ActivityPartitionPresentation_nextLane_feature"), getString("_UI_PropertyDescriptor_description",
                        "_UI_ActivityPartitionPresentation_nextLane_feature", "_UI_ActivityPartitionPresentation_type"),
                FeatureIds.ACTIVITY_PARTITION_PRESENTATION__NEXT_LANE, true, false, true, null, null, null));
    }

    /**
     * Editable boolean property.
     */
    protected void addHorizontalPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_ActivityPartitionPresentation_horizontal_feature"), getString(
                        "_UI_PropertyDescriptor_description", "_UI_ActivityPartitionPresentation_horizontal_feature", "_UI_ActivityPartitionPresentation_type"),
                FeatureIds.ACTIVITY_PARTITION_PRESENTATION__HORIZONTAL, true, false, false,
                ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
    }

    /**
     * Editable real-valued property, like span below.
     */
    protected void addLengthPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_ActivityPartitionPresentation_length_feature"), getString("_UI_PropertyDescriptor_description",
                        "_UI_ActivityPartitionPresentation_length_feature", "_UI_ActivityPartitionPresentation_type"),
                FeatureIds.ACTIVITY_PARTITION_PRESENTATION__LENGTH, true, false, false,
                ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    protected void addSpanPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_ActivityPartitionPresentation_span_feature"), getString("_UI_PropertyDescriptor_description",
                        "_UI_ActivityPartitionPresentation_span_feature", "_UI_ActivityPartitionPresentation_type"),
                FeatureIds.ACTIVITY_PARTITION_PRESENTATION__SPAN, true, false, false,
                ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * Read-only real value; the same holds for minLength, defaultSpan, defaultLength and
     * myNameBlockHeight.
     */
    protected void addMinSpanPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_ActivityPartitionPresentation_minSpan_feature"), getString("_UI_PropertyDescriptor_description",
                        "_UI_ActivityPartitionPresentation_minSpan_feature", "_UI_ActivityPartitionPresentation_type"),
                FeatureIds.ACTIVITY_PARTITION_PRESENTATION__MIN_SPAN, false, false, false,
                ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    protected void addMinLengthPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_ActivityPartitionPresentation_minLength_feature"), getString("_UI_PropertyDescriptor_description",
                        "_UI_ActivityPartitionPresentation_minLength_feature", "_UI_ActivityPartitionPresentation_type"),
                FeatureIds.ACTIVITY_PARTITION_PRESENTATION__MIN_LENGTH, false, false, false,
                ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    protected void addDefaultSpanPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_ActivityPartitionPresentation_defaultSpan_feature"), getString(
                        "_UI_PropertyDescriptor_description", "_UI_ActivityPartitionPresentation_defaultSpan_feature", "_UI_ActivityPartitionPresentation_type"),
                FeatureIds.ACTIVITY_PARTITION_PRESENTATION__DEFAULT_SPAN, false, false, false,
                ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    protected void addDefaultLengthPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_ActivityPartitionPresentation_defaultLength_feature"), getString(
                        "_UI_PropertyDescriptor_description", "_UI_ActivityPartitionPresentation_defaultLength_feature", "_UI_ActivityPartitionPresentation_type"),
                FeatureIds.ACTIVITY_PARTITION_PRESENTATION__DEFAULT_LENGTH, false, false, false,
                ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    protected void addMyNameBlockHeightPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_ActivityPartitionPresentation_myNameBlockHeight_feature"), getString(
                        "_UI_PropertyDescriptor_description", "_UI_ActivityPartitionPresentation_myNameBlockHeight_feature", "_UI_ActivityPartitionPresentation_type"),
                FeatureIds.ACTIVITY_PARTITION_PRESENTATION__MY_NAME_BLOCK_HEIGHT, false, false, false,
                ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * Unlike myNameBlockHeight, this height is settable.
     */
    protected void addNameBlockHeightPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_ActivityPartitionPresentation_nameBlockHeight_feature"), getString(
                        "_UI_PropertyDescriptor_description", "_UI_ActivityPartitionPresentation_nameBlockHeight_feature", "_UI_ActivityPartitionPresentation_type"),
                FeatureIds.ACTIVITY_PARTITION_PRESENTATION__NAME_BLOCK_HEIGHT, true, false, false,
                ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * Read-only boolean, as is top below.
     */
    protected void addDimensionPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_ActivityPartitionPresentation_dimension_feature"), getString("_UI_PropertyDescriptor_description",
                        "_UI_ActivityPartitionPresentation_dimension_feature", "_UI_ActivityPartitionPresentation_type"),
                FeatureIds.ACTIVITY_PARTITION_PRESENTATION__DIMENSION, false, false, false,
                ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
    }

    protected void addTopPropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_ActivityPartitionPresentation_top_feature"), getString("_UI_PropertyDescriptor_description",
                        "_UI_ActivityPartitionPresentation_top_feature", "_UI_ActivityPartitionPresentation_type"),
                FeatureIds.ACTIVITY_PARTITION_PRESENTATION__TOP, false, false, false,
                ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
    }

    /**
     * Read-only, with no image.
     */
    protected void addFirstSubSwimlanePropertyDescriptor(Object object) {
        itemPropertyDescriptors.add(
                createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                        getString("_UI_ActivityPartitionPresentation_firstSubSwimlane_feature"), getString(
                                "_UI_PropertyDescriptor_description", "_UI_ActivityPartitionPresentation_firstSubSwimlane_feature", "_UI_ActivityPartitionPresentation_type"),
                        FeatureIds.ACTIVITY_PARTITION_PRESENTATION__FIRST_SUB_SWIMLANE, false, false, false, null, null, null));
    }

    @Override
    public Object getImage(Object object) {
        // The icon is looked up by path and then passed through overlayImage, so the base provider
        // can decorate it for this object.
        return overlayImage(object, getImage("dalvavo/ActivityPartitionPresentation.png"));
    }

    @Override
    public String getText(Object object) {
        String label = ((ActivityPartitionPresentation) object).getName();
        // A null or empty name yields the type label alone; a name such as Sales yields the type
        // label, one space, then Sales.
        return label == null || label.length() == 0 ? getString("_UI_ActivityPartitionPresentation_type")
                : getString("_UI_ActivityPartitionPresentation_type") + " " + label;
    }

    @Override
    public void notifyChanged(Notification notification) {
        // updateChildren runs for every notification, before either branch below.
        updateChildren(notification);
        // Feature IDs are resolved relative to ActivityPartitionPresentation, so the case values
        // are that class's feature IDs.
        switch (notification.getFeatureID(ActivityPartitionPresentation.class)) {
        // these features only need a label refresh
        case 92:
        case 96:
        case 97:
        case 98:
        case 99:
        case 100:
        case 101:
        case 102:
        case 103:
        case 104:
        case 105:
        case 106:
            // The flags ask for no content refresh and a label update only. Returning here means
            // super.notifyChanged never sees these IDs.
            fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
            return;
        }
        // Every other feature ID gets the inherited handling.
        super.notifyChanged(notification);
    }

    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    @Override
    protected Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feaasbure, Object value) {
        // Only an unset of previousLane or nextLane is rewritten; any other feature or value goes
        // straight to the base set command.
        if ((feaasbure == FeatureIds.ACTIVITY_PARTITION_PRESENTATION__PREVIOUS_LANE
                || feaasbure == FeatureIds.ACTIVITY_PARTITION_PRESENTATION__NEXT_LANE) && value == SetCommand.UNSET_VALUE) {
            EObject currentValue = owner;
            // The do-while always reads the owner's own link first, then keeps following the same
            // feature past lanes for which EObjectUtil.isAttached is false. It stops at the first
            // attached lane or at null. Example: owner.next is B (not attached), B.next is C
            // (attached), so currentValue becomes C.
            do {
                currentValue = (EObject) currentValue.eGet(feaasbure);
            } while (currentValue != null && !EObjectUtil.isAttached(domain, currentValue));
            Object oldValue = owner.eGet(feaasbure);
            // If the first reachable lane is already the current value (including both being
            // null), there is nothing to change, and the identity command is returned.
            if (currentValue == oldValue) {
                return IdentityCommand.INSTANCE;
            }
            CompoundCommand command = new CompoundCommand();
            // Relinks to the attached lane found. If the chain ran out, the original UNSET_VALUE
            // is passed on, so the feature is really unset.
            command.append(super.createSetCommand(domain, owner, feaasbure, currentValue != null ? currentValue : value));
            // The shift is appended only when it can execute, so an UnexecutableCommand from
            // createShiftCommand leaves just the set.
            command.appendIfCanExecute(createShiftCommand(domain, (ActivityPartitionPresentation) owner,
                    (EReference) feaasbure, (ActivityPartitionPresentation) oldValue, (ActivityPartitionPresentation) currentValue));
            // unwrap returns the lone set command itself when the shift was not appended.
            return command.unwrap();
        } else {
            return super.createSetCommand(domain, owner, feaasbure, value);
        }
    }

    protected Command createShiftCommand(EditingDomain domain, ActivityPartitionPresentation lane, EReference feature,
            ActivityPartitionPresentation ma, ActivityPartitionPresentation mb) {
        // For nextLane, the lane that moves is the new neighbour; for previousLane, it is the
        // edited lane itself.
        ActivityPartitionPresentation target = feature == FeatureIds.ACTIVITY_PARTITION_PRESENTATION__NEXT_LANE ? mb : lane;
        // With nextLane unset and no attached successor, the target is null. The resulting
        // UnexecutableCommand is dropped by appendIfCanExecute in createSetCommand.
        if (target == null) {
            return UnexecutableCommand.INSTANCE;
        }
        double size = 0.0;
        // Walks from ma along the same feature until reaching mb, subtracting each visited lane's
        // getHeight3; mb itself is not counted. mb must be reachable from ma, or be null so the
        // walk ends at the chain's end; from createSetCommand this holds, because currentValue was
        // found by walking on from oldValue.
        for (ActivityPartitionPresentation m = ma; m != mb; m = (ActivityPartitionPresentation) m.eGet(feature)) {
            size -= m.getHeight3();
        }
        // Example: one skipped lane with height3 40 gives size -40, so delta is (0, -40) for a
        // horizontal lane and (-40, 0) otherwise.
        Point2 delta = lane.isHorizontal() ? new Point2(0.0, size) : new Point2(size, 0.0);
        // target and delta are captured when the command is built, not recomputed when it
        // executes.
        return new AbstractEditCommand(domain) {
            @Override
            protected boolean prepare() {
                // Returns true unconditionally; this command does no readiness check of its own.
                return true;
            }

            @Override
            public void doExecute() {
                // Enclosed content is moved first, and then the target lays itself out within the
                // same delta box.
                ActivityPartitionUtil.moveEnclosed(target, new Box(delta), true);
                target.layoutWithin(new Box(delta), false, true, false);
            }
        };
    }

    @Override
    protected boolean collectDependents(EditingDomain domain, Object object,
            Set<Object> deps) {
        ActivityPartitionPresentation presentation = (ActivityPartitionPresentation) object;
        // For an expandable presentation, the presentation is taken out of deps, and a successful
        // removal counts as a change. A non-expandable one is not removed.
        boolean isAdded = presentation.isExpandable() && deps.remove(presentation);
        List<ActivityPartition> lanes = new ArrayList<>();
        // collectDescendantsInto fills lanes starting from this presentation's UML partition, and
        // those lanes are mapped back to presentations on the next line.
        ActivityPartitionUtil.collectDescendantsInto(presentation.getActivityPartition(), lanes);
        // Each compound assignment still evaluates its addAll, so sublane presentations, rect
        // presentations and the base dependents are all added whatever the earlier steps returned.
        // The result is true if any step changed deps.
        isAdded |= deps.addAll(ActivityPartitionUtil.toPresentations(lanes));
        isAdded |= deps.addAll(presentation.getRectPresentations());
        isAdded |= super.collectDependents(domain, object, deps);
        return isAdded;
    }

    @Override
    protected JomtPresentation getParentPresentation(JomtPresentation child) {
        Object parent = super.getParentPresentation(child);
        // The super-partition is consulted only when the base lookup finds no parent and the child
        // is a partition presentation. Its presentation from ActivityPartitionUtil becomes the
        // parent; a partition with no super-partition keeps null.
        if (parent == null && child instanceof ActivityPartitionPresentation) {
            ActivityPartition lane = ((ActivityPartitionPresentation) child).getActivityPartition();
            ActivityPartition superLane = lane.getSuperPartition();
            if (superLane != null) {
                parent = ActivityPartitionUtil.getPresentation(superLane);
            }
        }
        return (JomtPresentation) parent;
    }
}
