/*
 * Item provider for a GraphicalShape, handing nearly every operation on to the GraphicalElement
 * the shape wraps. Bounds, location, size and resource URI come from GeometryUtil, and add,
 * remove, resize and set commands come from command builders; these use the superclass when the
 * delegate returns null. Text, type label, pattern matching and style values come from switches
 * and helpers over the element. A NotifyAdapter shares this provider's target and sees every
 * notification first, and selection updates swap the shape for its graphical element.
 */
package net.dalvavo.notation.provider;

import app.diagram.commands.DimensionSentinels;
import app.diagram.commands.DiagramCommandBuilder;
import app.diagram.commands.EdgeLayoutContext;
import app.diagram.commands.FeatureValueSwitch;
import app.diagram.commands.GeometryUtil;
import app.diagram.commands.BoundsCalculator;
import app.diagram.commands.MoveCommandBuilder;
import app.diagram.commands.ResizeCommandBuilder;
import app.diagram.commands.ResizeCommandFactory;
import app.diagram.commands.ShapeKinds;
import app.diagram.commands.StyleCommandFactory;
import common.NotifyAdapter;
import common.PatternMatchable;
import common.TextContributor;
import common.TypeTextProvider;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Dimension;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.notation.GraphicalShape;
import net.dalvavo.notation.NotationPackage;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class GraphicalShapeItemProvider extends ShapeItemProvider implements PatternMatchable, TextContributor, TypeTextProvider {

    /**
     * Kept on the same target as this provider through setTarget and unsetTarget, and given each
     * notification before this provider handles it.
     */
    protected Adapter.Internal notifyAdapter = new NotifyAdapter(this);

    public GraphicalShapeItemProvider(AdapterFactory aAdapterFactory) {
        super(aAdapterFactory);
    }

    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(Object aObject) {
        // Built once and cached in the inherited field; this class adds no descriptors of its own.
        if (itemPropertyDescriptors == null) {
            super.getPropertyDescriptors(aObject);
        }
        return itemPropertyDescriptors;
    }

    @Override
    public Collection<? extends EStructuralFeature> getChildrenFeatures(Object aObject) {
        if (childrenFeatures == null) {
            // The superclass call creates the list the graphical element feature is appended to,
            // so the feature is added only on the first call.
            super.getChildrenFeatures(aObject);
            childrenFeatures.add(NotationPackage.Literals.GRAPHICAL_SHAPE__GRAPHICAL_ELEMENT);
        }
        return childrenFeatures;
    }

    @Override
    protected EStructuralFeature getChildFeature(Object aObject, Object aChild) {
        return super.getChildFeature(aObject, aChild);
    }

    public Object getImage(Object aObject) {
        String imagePath = "full/obj16/GraphicalShape";
        // Text is tested before image, so a shape that counts as both gets the Text icon;
        // otherwise the generic icon is kept.
        if (ShapeKinds.isText((GraphicalShape)aObject)) {
            imagePath = "full/obj16/Text";
        } else if (ShapeKinds.isImage((GraphicalShape)aObject)) {
            imagePath = "full/obj16/Image";
        }
        return overlayImage(aObject, getResourceLocator().getImage(imagePath));
    }

    @Override
    public String getText(Object aObject) {
        GraphicalShape lGraphicalShape = (GraphicalShape)aObject;
        // The label is the localized type name followed by the visible flag.
        return getString("_UI_GraphicalShape_type") + " " + lGraphicalShape.isVisible();
    }

    @Override
    public void notifyChanged(Notification aNotification) {
        notifyAdapter.notifyChanged(aNotification);
        // The adapter and the child update run before the switch, so they see every notification,
        // including the one that returns early below.
        updateChildren(aNotification);
        switch (aNotification.getFeatureID(GraphicalShape.class)) {
            // GRAPHICAL_SHAPE__GRAPHICAL_ELEMENT triggers a content-only refresh (content true, label false); every
            // other feature is passed to the superclass.
            case NotationPackage.GRAPHICAL_SHAPE__GRAPHICAL_ELEMENT:
                fireNotifyChanged(new ViewerNotification(aNotification, aNotification.getNotifier(), true, false));
                return;
            default:
                super.notifyChanged(aNotification);
                return;
        }
    }

    @Override
    protected void collectNewChildDescriptors(Collection<Object> aNewChildDescriptors, Object aObject) {
        super.collectNewChildDescriptors(aNewChildDescriptors, aObject);
    }

    @Override
    protected Command createChildAddCommand(EditingDomain aDomain, Object aOwner, EObject aFeature, Object aObj, Object aAny) {
        // The aFeature parameter carries the shape itself; the move command is built against its
        // graphical element, and only a null result falls back to the superclass.
        GraphicalShape aw = (GraphicalShape)aFeature;
        Command cmd = new MoveCommandBuilder(aDomain, aOwner, aAny).buildCommand(aw.getGraphicalElement());
        if (cmd != null) {
            return cmd;
        }
        return super.createChildAddCommand(aDomain, aOwner, aFeature, aObj, aAny);
    }

    @Override
    protected Command createChildRemoveCommand(EditingDomain aDomain, Object aOwner, EObject aFeature, Object aObj, Object aAny) {
        GraphicalShape aw = (GraphicalShape)aFeature;
        // Removal is likewise built against the graphical element first.
        Command cmd = new DiagramCommandBuilder(aDomain, aOwner, aAny).buildCommand(aw.getGraphicalElement());
        if (cmd != null) {
            return cmd;
        }
        return super.createChildRemoveCommand(aDomain, aOwner, aFeature, aObj, aAny);
    }

    @Override
    protected Command createOtherChildAddCommand(EditingDomain aDomain, Object aOwner, EObject aFeature, Object aObj, Object aAny) {
        GraphicalShape lGraphicalShape = (GraphicalShape)aFeature;
        if (aAny == DimensionSentinels.AUTO) {
            // Replace the sentinel with the element's current size when it is known.
            Bounds b = BoundsCalculator.INSTANCE.boundsOf(lGraphicalShape.getGraphicalElement());
            // If the bounds are unknown or have zero width or height, the sentinel is passed on
            // unchanged to the resize factory.
            if (b != null && b.getWidth() > 0.0 && b.getHeight() > 0.0) {
                aAny = DCFactory.eINSTANCE.createDimension(b.getWidth(), b.getHeight());
            }
        }
        Command command = new ResizeCommandFactory(aDomain, aOwner, aAny).buildCommand(lGraphicalShape.getGraphicalElement());
        if (command != null) {
            return command;
        }
        return super.createOtherChildAddCommand(aDomain, aOwner, aFeature, aObj, aAny);
    }

    @Override
    protected Command createSetChildCommand(EditingDomain aDomain, Object aOwner, EObject aFeature, Object aObj, Object aAny) {
        GraphicalShape ag = (GraphicalShape)aFeature;
        // Setting a child is treated as a resize of the graphical element.
        Command cmd = new ResizeCommandBuilder(aDomain, aOwner, aAny).buildCommand(ag.getGraphicalElement());
        if (cmd != null) {
            return cmd;
        }
        return super.createSetChildCommand(aDomain, aOwner, aFeature, aObj, aAny);
    }

    @Override
    public Bounds getBounds(Object aObject, EdgeLayoutContext aLayoutCalculator) {
        GraphicalShape aw = (GraphicalShape)aObject;
        // This and the next two geometry queries ask the graphical element first and use the
        // superclass only when GeometryUtil gives null.
        Bounds r = GeometryUtil.getBounds(aw.getGraphicalElement(), aLayoutCalculator);
        return r != null ? r : super.getBounds(aObject, aLayoutCalculator);
    }

    @Override
    public Point getLocation(Object aObject, EdgeLayoutContext aLayoutCalculator) {
        GraphicalShape aw = (GraphicalShape)aObject;
        Point r = GeometryUtil.getLocation(aw.getGraphicalElement(), aLayoutCalculator);
        return r != null ? r : super.getLocation(aObject, aLayoutCalculator);
    }

    @Override
    public Dimension getSize(Object aObject, EdgeLayoutContext aLayoutCalculator) {
        GraphicalShape aw = (GraphicalShape)aObject;
        Dimension r = GeometryUtil.getSize(aw.getGraphicalElement(), aLayoutCalculator);
        return r != null ? r : super.getSize(aObject, aLayoutCalculator);
    }

    @Override
    public URI getResourceUri(EObject aObject) {
        GraphicalShape aw = (GraphicalShape)aObject;
        URI r = GeometryUtil.getUri(aw.getGraphicalElement());
        return r != null ? r : super.getResourceUri(aObject);
    }

    public boolean isSupported(EObject aObject) {
        GraphicalShape aw = (GraphicalShape)aObject;
        // Support depends only on whether the graphical element is enabled, with no superclass
        // fallback.
        return GeometryUtil.isEnabled(aw.getGraphicalElement());
    }

    @Override
    public void setTarget(Notifier aTarget) {
        super.setTarget(aTarget);
        // The adapter is attached after the superclass and detached before it in unsetTarget, so
        // its target is set only while this provider's is.
        notifyAdapter.setTarget(aTarget);
    }

    @Override
    public void unsetTarget(Notifier aOldTarget) {
        notifyAdapter.unsetTarget(aOldTarget);
        super.unsetTarget(aOldTarget);
    }

    protected Command createElementCommand(EditingDomain aDomain, Object aOwner, EObject aFeature, Object aObj, Object aAny) {
        Command command;
        // Unlike the other command methods, a null from the style factory is returned as is, with
        // no superclass fallback; the factory receives aObj rather than aOwner.
        GraphicalElement elem = ((GraphicalShape)aFeature).getGraphicalElement();
        command = new StyleCommandFactory(aDomain, aObj, aAny).buildCommand(elem);
        return command;
    }

    @Override
    protected boolean updateSelection(
            EditingDomain aDomain, Object aOwner, Set<Object> aSelections) {
        GraphicalShape aw = (GraphicalShape)aOwner;
        boolean lUpdated = false;
        // The shape is swapped for its graphical element in the selection; each |= records whether
        // the set changed.
        lUpdated |= aSelections.remove(aw);
        lUpdated |= aSelections.add(aw.getGraphicalElement());
        // The superclass call comes first in the ||, so it runs even when the swap already changed
        // the set.
        return super.updateSelection(aDomain, aOwner, aSelections) || lUpdated;
    }

    public boolean matchesPattern(Object aObj, Pattern aPat) {
        GraphicalShape aw = (GraphicalShape)aObj;
        // A null replacement makes the switch only test the pattern; applyPattern passes aAny so
        // matching text can be rewritten.
        return (Boolean)new TextMatchSwitch(aPat, null).doSwitch(aw.getGraphicalElement());
    }

    public void applyPattern(Object aObj, Pattern aPat, String aAny) {
        GraphicalShape aw = (GraphicalShape)aObj;
        new TextMatchSwitch(aPat, aAny).doSwitch(aw.getGraphicalElement());
    }

    public String getTextFor(Object aObj, Object aAny) {
        GraphicalShape aw = (GraphicalShape)aObj;
        // Uses a shared switch instance, while getTypeText builds a new label switch bound to this
        // provider on each call.
        return (String)GraphicalElementTextSwitch.instance.doSwitch(aw.getGraphicalElement());
    }

    @Override
    public String getTypeText(Object aObj) {
        GraphicalShape aw = (GraphicalShape)aObj;
        return (String)new GraphicalElementLabelSwitch(this).doSwitch(aw.getGraphicalElement());
    }

    @Override
    protected Object getSourceValue(Object objectValue) {
        // No source value is reported for this shape.
        return null;
    }

    @Override
    protected Object getTargetValue(Object objectValue) {
        // This and the following getters each read one style value from the graphical element:
        // fill, stroke width, border, text color and font, in that order.
        return FeatureValueSwitch.getFillValue(((GraphicalShape)objectValue).getGraphicalElement());
    }

    @Override
    protected Object getLabelValue(Object objectValue) {
        return FeatureValueSwitch.getStrokeWidthValue(((GraphicalShape)objectValue).getGraphicalElement());
    }

    @Override
    protected Object getStyleValue(Object objectValue) {
        return FeatureValueSwitch.getBorderValue(((GraphicalShape)objectValue).getGraphicalElement());
    }

    @Override
    protected Object getLayoutValue(Object objectValue) {
        return FeatureValueSwitch.getTextColorValue(((GraphicalShape)objectValue).getGraphicalElement());
    }

    @Override
    protected Object getBoundsValue(Object objectValue) {
        return FeatureValueSwitch.getFontValue(((GraphicalShape)objectValue).getGraphicalElement());
    }

}
