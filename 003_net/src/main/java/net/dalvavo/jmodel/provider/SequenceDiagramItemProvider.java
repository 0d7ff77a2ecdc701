/*
 * Sequence diagrams get their item-provider behaviour here: three boolean display properties, an
 * icon, a label and custom edit commands. A drop first gives unlabelled gates to the diagram's
 * frame, then appends the inherited drop and finally a dangling-reference cleanup. Removing
 * complete, non-reply messages first re-points the surviving neighbour messages at another message
 * end, and only then appends the inherited removal. Measured bounds take in the messages attached
 * to selected gates. A selection that holds a lifeline takes its top edge from those measured
 * bounds.
 */
package net.dalvavo.jmodel.provider;

import app.editing.RemoveDanglingReferencesCommand;
import validation.FrameUtils;

import com.google.common.collect.Iterables;

import java.awt.geom.Rectangle2D;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.dalvavo.emf.common.ecore.EObjectUtil;
import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.GatePresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LifelinePresentation;
import net.dalvavo.jmodel.SequenceMessageEndPresentation;
import net.dalvavo.jmodel.SequenceMessagePresentation;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.UMLSequenceDiagram;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.jmodel.UMLSequenceDiagram} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * 
 * 
 */
public class SequenceDiagramItemProvider extends InteractionDiagramItemProvider {
    /**
     * This constructs an instance from a factory. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    public SequenceDiagramItemProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // The descriptors are built once and cached in the inherited itemPropertyDescriptors list.
        // The superclass fills its own entries first, so the three added here always come after
        // them.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);
            addMessageReturnValueVisiblePropertyDescriptor(object);
            addMessageReturnValueVariableVisiblePropertyDescriptor(object);
            addExecutionSpecificationVisiblePropertyDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Message Return Value Visible feature. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * 
     */
    protected void addMessageReturnValueVisiblePropertyDescriptor(Object object) {
        // The flags mean settable, not multi-line and not sorted. The entry uses the boolean value
        // icon and has no category or filter flags. The display name and description come from the
        // resource strings named here.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_UMLSequenceDiagram_messageReturnValueVisible_feature"),
                getString("_UI_PropertyDescriptor_description",
                        "_UI_UMLSequenceDiagram_messageReturnValueVisible_feature",
                        "_UI_UMLSequenceDiagram_type"),
                JmodelPackage.FeatureIds.messageReturnValueVisible, true, false, false,
                ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Message Return Value Variable Visible feature. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * 
     */
    protected void addMessageReturnValueVariableVisiblePropertyDescriptor(Object object) {
        // Same descriptor shape as the one above, bound to the return-value-variable visibility
        // feature.
        itemPropertyDescriptors
                .add(createItemPropertyDescriptor(
                        ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                        getResourceLocator(),
                        getString("_UI_UMLSequenceDiagram_messageReturnValueVariableVisible_feature"),
                        getString("_UI_PropertyDescriptor_description",
                                "_UI_UMLSequenceDiagram_messageReturnValueVariableVisible_feature",
                                "_UI_UMLSequenceDiagram_type"),
                        JmodelPackage.FeatureIds.messageReturnValueVariableVisible, true, false, false,
                        ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Execution Specification Visible feature. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * 
     */
    protected void addExecutionSpecificationVisiblePropertyDescriptor(Object object) {
        // Same descriptor shape again, bound to the execution-specification visibility feature.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(
                ((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
                getResourceLocator(),
                getString("_UI_UMLSequenceDiagram_executionSpecificationVisible_feature"),
                getString("_UI_PropertyDescriptor_description",
                        "_UI_UMLSequenceDiagram_executionSpecificationVisible_feature",
                        "_UI_UMLSequenceDiagram_type"),
                JmodelPackage.FeatureIds.executionSpecificationVisible, true, false, false,
                ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
    }

    /**
     * This returns the icon image for the adapted class. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * 
     */
    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getResourceLocator().getImage("dalvavo/SequenceDgm.png"));
    }

    /**
     * This returns the label text for the adapted class. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * 
     */
    @Override
    public String getText(Object object) {
        // A null or empty name gives the bare type string. Any other name is appended after one
        // space, so a name "Login" gives the type string followed by " Login".
        String label = ((UMLSequenceDiagram) object).getName();
        return label == null || label.length() == 0 ? getString("_UI_UMLSequenceDiagram_type")
                : getString("_UI_UMLSequenceDiagram_type") + " " + label;
    }

    /**
     * This handles model notifications by calling {@link #updateChildren} to update any cached
     * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * 
     */
    @Override
    public void notifyChanged(Notification notification) {
        updateChildren(notification);

        // For the three feature IDs listed, only a label refresh is fired (content refresh false,
        // label update true) and the method returns without calling super. Every other feature
        // goes on to the inherited handler.
        switch (notification.getFeatureID(UMLSequenceDiagram.class)) {
            case 25:
            case 26:
            case 27:
                fireNotifyChanged(new ViewerNotification(notification,
                        notification.getNotifier(), false, true));
                return;
        }
        super.notifyChanged(notification);
    }

    /**
     * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that
     * can be created under this object. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * 
     */
    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }

    @Override
    protected net.dalvavo.golf.geom2D.GeomRectangle createBoundsForSelection(Object owner, Collection<?> selection) {
        // Starts from the inherited selection bounds. When a lifeline is selected, only y is
        // replaced, taken from this class's computeBounds, which also counts messages attached to
        // selected gates.
        net.dalvavo.golf.geom2D.GeomRectangle bounds = super.createBoundsForSelection(owner, selection);
        if (containsLifelinePresentation(selection)) {
            bounds.y = computeBounds(selection).getY();
        }
        return bounds;
    }

    /**
     * Returns true at the first LifelinePresentation found. An empty selection gives false.
     */
    private boolean containsLifelinePresentation(Collection<?> selection) {
        for (Object obj : selection) {
            if (obj instanceof LifelinePresentation) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected Rectangle2D computeBounds(final Collection<?> collection) {
        // A set, so a message reached through more than one gate is counted once. Gates with
        // attached messages add their incoming and outgoing messages to the area measured.
        Set<Object> extended = new HashSet<Object>(collection);
        for (GatePresentation gp : Iterables.filter(collection, GatePresentation.class)) {
            // Gates with no messages stay in the set as they are. For the others, both the
            // incoming and outgoing lists are added.
            if (!gp.getAllMessages().isEmpty()) {
                extended.addAll(gp.getInMessages());
                extended.addAll(gp.getOutMessages());
            }
        }
        return super.computeBounds(extended);
    }

    @Override
    protected Command createDropCommand(final Object object, final EditingDomain domain,
            final CommandParameter parameter) {
        CompoundCommand compound = new CompoundCommand();

        // The frame is looked up once and shared by every gate set below.
        FramePresentation frame = FrameUtils.getFramePresentation((UMLDiagram) object);
        for (GatePresentation gp : Iterables.filter(parameter.getCollection(),
                GatePresentation.class)) {
            // Only gates without a label get owningFrame set to the frame. Labelled gates keep
            // whatever owner they have.
            if (gp.getLabel() == null) {
                compound.append(SetCommand.create(domain, gp, JmodelPackage.FeatureIds.owningFrame,
                        frame));
            }
        }

        // The inherited drop is appended after the frame assignments, so on execution the gates
        // already belong to the frame when it runs.
        compound.append(super.createDropCommand(object, domain, parameter));

        // The cleanup is appended last, so it runs against the diagram as it stands after the
        // drop.
        compound.append(new RemoveDanglingReferencesCommand(domain, (UMLSequenceDiagram) object));

        return compound.unwrap();
    }

    @Override
    protected Command createRemoveCommand(final EditingDomain domain, final EObject owner,
            final EStructuralFeature feature, final Collection<?> collection) {
        CompoundCommand compound = new CompoundCommand();

        // Message ends are re-pointed only when presentations are removed from the diagram. For
        // other features only the inherited removal is built.
        if (feature == JmodelPackage.FeatureIds.presentations) {
            for (SequenceMessagePresentation mp : Iterables.filter(collection,
                    SequenceMessagePresentation.class)) {
                // A message qualifies only if it is attached to the domain, is complete and is not
                // a reply. reattachMessageEnds asserts the last two of these.
                if (EObjectUtil.isAttached(domain, mp) && mp.isCompleteMessage() && !mp.isReplyMessage()) {
                    reattachMessageEnds(domain, compound, mp, collection);
                }
            }
        }

        // The re-pointing set commands come first in the compound, so they execute before the
        // inherited removal takes the messages away.
        compound.append(super.createRemoveCommand(domain, owner, feature, collection));

        return compound.unwrap();
    }

    /**
     * Takes the target end of the message being removed and moves to the replacement end every
     * message touching it that is not itself being removed. Outgoing messages get their targetEnd
     * set, and incoming reply messages get their sourceEnd set. Incoming non-reply messages are
     * left as they are.
     */
    private void reattachMessageEnds(EditingDomain domain, CompoundCommand destination,
            SequenceMessagePresentation mp, Collection<?> collection) {
        assert mp.isCompleteMessage() && !mp.isReplyMessage() : "mp is unsuitable.";

        SequenceMessageEndPresentation replacement = findReplacementMessageEnd(mp, collection);
        // Without a replacement nothing is appended, and the neighbours keep pointing at the old
        // end.
        if (replacement == null) {
            return;
        }

        SequenceMessageEndPresentation me = (SequenceMessageEndPresentation) mp.getTargetPresentation();
        for (SequenceMessagePresentation omp : me.getOutMessages()) {
            if (!collection.contains(omp)) {
                destination.append(SetCommand.create(domain, omp, JmodelPackage.FeatureIds.targetEnd,
                        replacement));
            }
        }
        for (SequenceMessagePresentation imp : me.getInMessages()) {
            if (!collection.contains(imp) && imp.isReplyMessage()) {
                destination.append(SetCommand.create(domain, imp, JmodelPackage.FeatureIds.sourceEnd,
                        replacement));
            }
        }
    }

    /**
     * Candidates are ancestor ends of the removed message's target end that carry the very same
     * label object, compared by reference. The first candidate whose activating message exists and
     * is not being removed wins. Otherwise the last candidate is returned, or null when there are
     * none. Example: with candidates A, B and C, where A's activating message is in the
     * collection, B has none and C's survives, the result is C. If C's were also removed, the
     * fallback would still give C.
     */
    private SequenceMessageEndPresentation findReplacementMessageEnd(SequenceMessagePresentation mp,
            Collection<?> collection) {
        assert mp.isCompleteMessage() && !mp.isReplyMessage() : "mp is unsuitable.";

        SequenceMessageEndPresentation me = (SequenceMessageEndPresentation) mp.getTargetPresentation();

        Iterable<SequenceMessageEndPresentation> candidates = Iterables.filter(
                me.getAncestorEnds(true),
                (SequenceMessageEndPresentation other) -> other.getLabel() == me
                        .getLabel());

        for (SequenceMessageEndPresentation candidate : candidates) {
            SequenceMessagePresentation message = candidate.getActivatingMessage();
            if (message != null && !collection.contains(message)) {
                return candidate;
            }
        }

        // candidates is a lazy Guava view, so getLast runs the label filter over the ancestor ends
        // a second time.
        return Iterables.getLast(candidates, null);
    }

}
