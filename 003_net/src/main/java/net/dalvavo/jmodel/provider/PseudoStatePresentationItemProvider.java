/*
 * Adapts pseudo-state presentations for EMF editing views by supplying property descriptors, an
 * icon and a label, and by turning model notifications into viewer refreshes. When an entry or
 * exit point gets a new location, the point first goes through the diagram frame's position
 * computation, so the stored location comes from the frame and not from the raw input. When a
 * child is removed from an entry or exit point, the frame's annotations for that point are rebuilt
 * after the superclass has done the removal. Descriptors are built once and cached in the
 * inherited list.
 */
package net.dalvavo.jmodel.provider;

import app.editing.DiagramLookup;
import validation.FrameUtils;

import java.util.Collection;
import java.util.List;

import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.EntryPointPresentation;
import net.dalvavo.jmodel.ExitPointPresentation;
import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.PseudoStatePresentation;
import net.dalvavo.jmodel.StateVertexPresentation;
import net.dalvavo.jmodel.UMLDiagram;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class PseudoStatePresentationItemProvider extends StateVertexPresentationItemProvider {
    public PseudoStatePresentationItemProvider(final AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    /**
     * Whichever branch runs, the superclass builds the actual set command, so this override can
     * only change the value it passes on, never the kind of command.
     */
    @Override
    protected Command createPresentationSetCommand(EditingDomain domain, Object owner, EObject feature, Object index, Object value) {
        // Entry and exit points get a location adjusted to the diagram's frame
        if (feature instanceof EntryPointPresentation || feature instanceof ExitPointPresentation) {
            // The cast assumes the diagram found for the owner is a UMLDiagram. The value passes
            // through unchanged if the diagram is null, the value is not a Point2, or the diagram
            // has no frame.
            UMLDiagram diagram = (UMLDiagram) DiagramLookup.findDiagram(owner);
            if (diagram != null && value instanceof Point2) {
                FramePresentation frame = FrameUtils.getFramePresentation(diagram);
                if (frame != null) {
                    // Here the feature argument is the entry or exit point object itself, and the
                    // cast relies on those presentation types being PseudoStatePresentations.
                    PseudoStatePresentation ps = (PseudoStatePresentation) feature;
                    // The set command receives the snapped point.
                    value = (Point2) FrameUtils.computeFramePosition(frame, ps, (Point2) value);
                }
            }
        }
        return super.createPresentationSetCommand(domain, owner, feature, index, value);
    }

    @Override
    public void removeChild(EditingDomain domain, Object owner, Object feature) {
        // The superclass removal runs first, so the annotations written below describe the point
        // after the child is gone.
        super.removeChild(domain, owner, feature);
        if ((owner instanceof EntryPointPresentation) || (owner instanceof ExitPointPresentation)) {
            if (feature instanceof EModelElement) {
                // The owner is cast to reach its diagram, and nothing is written when that diagram
                // has no frame; the removed feature is passed on only if it is an EModelElement.
                StateVertexPresentation s = (StateVertexPresentation) owner;
                FramePresentation frame = FrameUtils.getFramePresentation(s.getDiagram());
                if (frame != null) {
                    FrameUtils.setFrameAnnotations(frame, s, (EModelElement) feature);
                }
            }
        }
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
        // The list is built lazily: the first call lets the superclass fill in the inherited
        // descriptors and then appends the two initial-size ones, and later calls return the
        // cached list whatever object they pass.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(object);

            addInitialWidthDescriptor(object);
            addInitialHeightDescriptor(object);
        }
        return itemPropertyDescriptors;
    }

    /**
     * This adds a property descriptor for the Initial Width feature.
     */
    protected void addInitialWidthDescriptor(Object object) {
        // The three false flags make this value read-only, single-line and unsorted in the
        // property sheet, and the real-number icon marks its kind.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_PseudoStatePresentation_initialWidth_feature"), getString("_UI_PropertyDescriptor_description", "_UI_PseudoStatePresentation_initialWidth_feature",
                        "_UI_PseudoStatePresentation_type"), JmodelPackage.FeatureIds.PSEUDO_STATE_PRESENTATION__INITIAL_WIDTH, false, false, false,
                ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    /**
     * This adds a property descriptor for the Initial Height feature.
     */
    protected void addInitialHeightDescriptor(Object object) {
        // Initial height is read-only in the same way as initial width.
        itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(), getResourceLocator(),
                getString("_UI_PseudoStatePresentation_initialHeight_feature"), getString("_UI_PropertyDescriptor_description", "_UI_PseudoStatePresentation_initialHeight_feature",
                        "_UI_PseudoStatePresentation_type"), JmodelPackage.FeatureIds.PSEUDO_STATE_PRESENTATION__INITIAL_HEIGHT, false, false, false,
                ItemPropertyDescriptor.REAL_VALUE_IMAGE, null, null));
    }

    @Override
    public Object getImage(Object object) {
        return overlayImage(object, getImage("dalvavo/PseudoStatePresentation.png"));
    }

    @Override
    public String getText(Object object) {
        // With a name such as Start, the label is the type string, a space and Start; a null or
        // empty name gives the type string alone.
        String label = ((PseudoStatePresentation) object).getName();
        if (label == null || label.length() == 0) {
            return getString("_UI_PseudoStatePresentation_type");
        } else {
            return getString("_UI_PseudoStatePresentation_type") + " " + label;
        }
    }

    @Override
    public void notifyChanged(Notification notification) {
        // Cached children are updated before any refresh is fired, so viewers never see stale
        // children.
        updateChildren(notification);

        switch (notification.getFeatureID(PseudoStatePresentation.class)) {
        // These two feature IDs only need a label update (content refresh false, label update
        // true) and return here; every other ID goes to the superclass.
        case 93:
        case 94:
            fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
            return;
        }
        super.notifyChanged(notification);
    }

    @Override
    protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
        // No child options are added beyond the inherited ones.
        super.collectNewChildDescriptors(newChildDescriptors, object);
    }
}
