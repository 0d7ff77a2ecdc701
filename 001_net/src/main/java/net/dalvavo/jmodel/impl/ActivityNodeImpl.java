/*
 * Sizes an activity node's presentation and measures how far it sits from the partitions that hold
 * it. Width comes from font measurement of the node's name lines and of the widest reference-map
 * key, plus fixed margins. When the node is resized by a drag or grows in resizeToFit, autoResize
 * asks its enclosing leaf partitions to refresh their layout. The top and bottom distance methods
 * pick a leaf partition by orientation and subtract its edge and a 10-unit spare. The reflective
 * hooks eGet, eIsSet and eInvoke route feature 91 and operations 70 and 71 to these methods.
 */
package net.dalvavo.jmodel.impl;

import validation.ActivityPartitionUtil;
import validation.StringUtils2;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;
import java.util.Optional;

import net.dalvavo.jmodel.ActivityNodePresentation;
import net.dalvavo.jmodel.ActivityPartitionPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.UMLActivityDiagram;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.ActivityNode;
import org.eclipse.uml2.uml.ActivityPartition;

public class ActivityNodeImpl extends LabelPresentationImpl implements ActivityNodePresentation {
    /**
     * Baseline for eIsSet: feature 91 counts as set whenever the widest reference label measures
     * other than 0.
     */
    protected static final double DEFAULT_SIZE = 0D;

    protected ActivityNodeImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.ACTIVITY_NODE_PRESENTATION;
    }

    @Override
    public double getMinimumHeight2() {
        // Returns a width, the widest formatted reference-map key, which computeMinimumWidth
        // weighs against the wrapped label width.
        return getMaxLabelWidth();
    }

    /**
     * Non-draggable nodes report 0; otherwise each reference-map key is formatted and measured and
     * the largest width is kept, so an empty map also gives 0.
     */
    protected double getMaxLabelWidth() {
        if (isDraggable() == false) {
            return 0;
        }

        double ret = 0;
        for (String label : getReferenceMap().keySet()) {
            label = formatName(label);
            double labelWidth = FontUtils.measureTextWidth(getFont(), label);
            if (labelWidth > ret) {
                ret = labelWidth;
            }
        }
        return ret;
    }

    @Override
    public void resizeTo(double width, double height, boolean isUserDragged) {
        // The size is applied first so that partitions refreshed by autoResize see the new bounds;
        // programmatic resizes skip the partition refresh.
        super.setSize(width, height);
        if (isUserDragged) {
            autoResize();
        }
    }

    @Override
    public void autoResize() {
        // Only activity diagrams have partitions to relayout.
        if (!(getDiagram() instanceof UMLActivityDiagram)) {
            return;
        }
        UMLActivityDiagram diagram = (UMLActivityDiagram) getDiagram();
        // The leaf partition is looked up once with the flag false and once with true; each one
        // found has its first presentation refreshed, so each partition is expected to have at
        // least one presentation.
        ActivityPartition partition = ActivityPartitionUtil.findLeafPartitionOfNode(diagram, getModelElement(), false);
        if (partition != null) {
            ActivityPartitionPresentation p = (ActivityPartitionPresentation) PresentationUtils2.getPresentations(partition).get(0);
            p.refreshLayout();
        }
        partition = ActivityPartitionUtil.findLeafPartitionOfNode(diagram, getModelElement(), true);
        if (partition != null) {
            ActivityPartitionPresentation p = (ActivityPartitionPresentation) PresentationUtils2.getPresentations(partition).get(0);
            p.refreshLayout();
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 91:
            // Feature 91 is read as the widest reference label, boxed as a Double.
            return Double.valueOf(getMaxLabelWidth());
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 91:
            return getMinimumHeight2() != DEFAULT_SIZE;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
        case 70:
            // Arguments are unboxed in the order width, height, user-dragged flag; a null entry
            // would throw NullPointerException.
            resizeTo((Double) arguments.get(0), (Double) arguments.get(1), (Boolean) arguments.get(2));
            return null;
        case 71:
            autoResize();
            return null;
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public String getLabel() {
        // A node without a name yields an empty label rather than null.
        return Objects.toString(((ActivityNode) getModelElement()).getName(), "");
    }

    @Override
    public double computeMinimumWidth() {
        // Example: a wrapped label of 60 and a reference width of 30 give 10 + 60 + 10 = 80, then
        // the larger of that and getMinWidth is returned.
        final double MARGIN_LEFT = 10;
        final double MARGIN_RIGHT = 10;
        double width = 0;

        double labelWidth = getWrappedLabelWidth();
        double frameWidth = MARGIN_LEFT
                + Math.max(getMinimumHeight2(), labelWidth)
                + MARGIN_RIGHT;
        return Math.max(frameWidth, getMinWidth());
    }

    public double getWrappedLabelWidth() {
        double width = 0;
        String rawLabel = getLabel();
        // Each line is measured separately so a multi-line name is only as wide as its longest
        // line; no lines gives 0.
        for (String label : StringUtils2.splitLines(rawLabel)) {
            width = Math.max(width, FontUtils.measureTextWidth(getFont(), label));
        }
        return width;
    }

    @Override
    public void resizeToFit() {
        // Default or invalid presentations keep their bounds unchanged.
        if (defaultFlag || !isValid()) {
            return;
        }
        // Auto-resizing nodes, and stereotyped nodes in notation type 2, take their bounds wholly
        // from updateBounds.
        if (isAutoResize() || (basicGetNotationType() == 2 && isStereotypeApplied())) {
            super.updateBounds();
            return;
        }

        // Height only grows here, never shrinks; when it grows, enclosing partitions are refreshed
        // to fit the taller node.
        double minHeight = getMinimumHeight();
        if (minHeight > getHeight()) {
            setHeight(minHeight);
            autoResize();
        }
        // Width is floored at the measured width of two "m" characters in the current font.
        double minWidth = FontUtils.measureTextWidth(getFont(), "mm"); //minimum width
        if (getWidth() < minWidth) {
            setWidth(minWidth);
        }
    }

    protected double measureLabelHeight(String str, double hMargin) {
        // Example: a width of 100 with hMargin 5 leaves a 90-wide box for wrapping.
        double labelBoxWidth = getWidth() - (hMargin * 2);
        double childHeight = 0;
        childHeight = FontUtils.measureWrappedHeight(getFont(), str, labelBoxWidth, childHeight);
        return childHeight;
    }

    @Override
    public double getTop2Distance() {
        // Double.MAX_VALUE means no limit when the node belongs to no partition.
        double r = Double.MAX_VALUE;
        ActivityNode node = (ActivityNode) getModelElement();
        EList<ActivityPartition> partitions = node.getInPartitions();
        if (partitions.size() == 0) {
            return r;
        }
        // A leaf with isHorizontal false is preferred; otherwise a horizontal leaf is used, and if
        // neither exists the get() throws NoSuchElementException. Example: top 200, partition left
        // 50 gives 200 - 50 - 10 = 140.
        Optional<ActivityPartition> opLeafPartition = findLeafPartition(partitions, false);
        if (opLeafPartition.isPresent()) {
            ActivityPartitionPresentation presentation = ActivityPartitionUtil.getPresentation(opLeafPartition.get());
            return getTop() - presentation.getLeft() - 10 /*spare*/;
        } else {
            ActivityPartitionPresentation presentation = ActivityPartitionUtil.getPresentation(
                    findLeafPartition(partitions, true).get());
            // The fallback also subtracts the partition's label width from the distance.
            return getTop() - presentation.getLeft() - presentation.getLabelWidth() - 10 /*spare*/;
        }
    }

    @Override
    public double getBottom2Distance() {
        double r = Double.MAX_VALUE;
        ActivityNode node = (ActivityNode) getModelElement();
        EList<ActivityPartition> partitions = node.getInPartitions();
        if (partitions.size() == 0) {
            return r;
        }
        // Mirrors getTop2Distance with the orientations swapped: a horizontal leaf is tried first.
        // Example: partition right 300, bottom 250 gives 300 - 250 - 10 = 40.
        Optional<ActivityPartition> opLeafPartition = findLeafPartition(partitions, true);
        if (opLeafPartition.isPresent()) {
            ActivityPartitionPresentation presentation = ActivityPartitionUtil.getPresentation(opLeafPartition.get());
            return presentation.getRight() - getBottom() - 10 /*spare*/;
        } else {
            ActivityPartitionPresentation presentation = ActivityPartitionUtil.getPresentation(
                    findLeafPartition(partitions, false).get());
            return getBottom() - presentation.getRight() - presentation.getLabelWidth() - 10 /*spare*/;

        }
    }

    /**
     * @param isHorizontal return partitions with this condition
     */
    private Optional<ActivityPartition> findLeafPartition(EList<ActivityPartition> allPartitions, boolean isHorizontal) {
        // Returns the first partition, in list order, with the given orientation and no
        // subpartitions. Its orientation is read from its presentation, so partitions not shown are
        // skipped.
        return allPartitions.stream()
                .filter(partition -> {
                    return ActivityPartitionUtil.getPresentation(partition) != null
                            && ActivityPartitionUtil.getPresentation(partition).isHorizontal() == isHorizontal
                            && partition.getSubpartitions().isEmpty();
                })
                .findFirst();
    }
}
