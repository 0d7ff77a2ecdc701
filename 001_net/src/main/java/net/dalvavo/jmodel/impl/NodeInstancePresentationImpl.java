/*
 * Implements a diagram node instance that owns a list of child presentations and derives its
 * geometry from them. Child bounds are collected by expandBounds, widened by a 15-unit margin in
 * computeChildrenBounds, and merged with the node's own rectangle and minimum size in
 * computeBounds. adjustBounds then writes that result back as the node's size and location. Depth
 * changes and translations are pushed down to every child. The reflective eGet/eSet/eIsSet/eInvoke
 * overrides route feature IDs 93–99 and operation IDs 70–72 to these methods, and every derived
 * value is recomputed on each call.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.golf.geom2D.GeomRectangle;
import validation.PresentationCollections;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.BinaryRelationPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.NodeInstancePresentation;
import net.dalvavo.jmodel.NoteAnchorPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationContainer;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.RectPresentation;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Model object implementation of a node instance presentation, which can hold
 * child presentations.
 */
public class NodeInstancePresentationImpl extends InstancePresentationImpl implements NodeInstancePresentation {
    /**
     * The cached child presentation list, created lazily by
     * {@link #getPresentationList()}.
     */
    protected EList<JomtPresentation> presentations;

    // Default values of the derived features, compared against in eIsSet.
    protected static final String LABEL_DEFAULT = null;

    protected static final double LABEL_WIDTH_DEFAULT = 0.0;

    protected static final double LABEL_HEIGHT_DEFAULT = 0.0;

    protected static final double MIN_HEIGHT_DEFAULT = 0.0;

    protected static final GeomRectangle BOUNDS_DEFAULT = null;

    protected static final GeomRectangle CHILDREN_BOUNDS_DEFAULT = null;

    protected NodeInstancePresentationImpl() {
        super();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isObjectValid(EObject papyusObject) {
        return false;
    }

    @Override
    public String getLabel() {
        String str = "";
        if (isClassifierVisible()) {
            str = getName();
        }
        return str;
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.Literals.NODE_INSTANCE_PRESENTATION;
    }

    /**
     * Creates the list on first use, so callers never see null. eIsSet reads the field directly
     * instead, so that it does not create the list.
     */
    protected List<JomtPresentation> getPresentationList() {
        if (presentations == null) {
            // EMF inverse list: 93 is this side's feature ID and 32 is the feature ID updated on
            // each added or removed child, so both ends stay linked.
            presentations = new EObjectWithInverseEList<JomtPresentation>(JomtPresentation.class, this,
                    93, 32);
        }
        return presentations;
    }

    @Override
    public String getDisplayName() {
        return getRawLabel2();
    }

    private String getRawLabel2() {
        return label;
    }

    @Override
    public double getTextWidth2() {
        return measureLabelWidth();
    }

    @Override
    public double getMinWidth() {
        return 40;
    }

    @Override
    public double getMinHeight() {
        return 30;
    }

    @Override
    public void handleNotification(Notifier notifier, Object feature) {
        // Notifications are ignored while isValid() is false; otherwise super receives a null
        // feature.
        if (isValid()) {
            super.handleNotification(notifier, null);
        }
    }

    @Override
    public List<JomtPresentation> getChildPresentations() {
        return getPresentationList();
    }

    private double measureLabelWidth() {
        return FontUtils.measureTextWidth(getFont(), getLabel());
    }

    private double computeBoundsWidth() {
        return getBounds8().getWidth();
    }

    private double computeBoundsHeight() {
        return getBounds8().getHeight();
    }

    /**
     * Union of this node's own area and the area of its children, at least
     * as large as the minimum size.
     */
    private GeomRectangle computeBounds() {
        GeomRectangle cBounds = getChildrenBounds();
        Point2 ulc = getLocation2();
        double x0 = 0.0;
        double y0 = 0.0;
        // A childless node gets a zero-width rectangle from computeChildrenBounds. In that case
        // the result is the node's own corner with its size raised to the minimum.
        if (cBounds.getWidth() == 0) {
            double w0 = Math.max(computeMinimumWidth(), getWidth());
            double h0 = Math.max(computeMinimumHeight(), getHeight());
            cBounds.setRect(ulc.x, ulc.y, w0, h0);
            return cBounds;
        }
        // Union of the two rectangles. Example: node at (0,0) sized 50x50, children bounds
        // (-5,-5,90,80): x0=-5, y0=-5, x1=max(50,85)=85, y1=max(50,75)=75, giving 90x80 before the
        // minimum-size check.
        x0 = Math.min(ulc.x, cBounds.getX());
        y0 = Math.min(ulc.y, cBounds.getY());
        double x1 = Math.max(ulc.x + getWidth(), cBounds.getX() + cBounds.getWidth());
        double y1 = Math.max(ulc.y + getHeight(), cBounds.getY() + cBounds.getHeight());
        double w0 = Math.max(x1 - x0, computeMinimumWidth());
        double h0 = Math.max(y1 - y0, computeMinimumHeight());
        cBounds.setRect(x0, y0, w0, h0);
        return cBounds;
    }

    /**
     * Bounding box of all children, widened by a margin of 15 on each side;
     * empty when there are no children.
     */
    private GeomRectangle computeChildrenBounds() {
        GeomRectangle rect = new GeomRectangle();
        if (getPresentationList().isEmpty()) {
            return rect;
        }
        // {minX, minY, maxX, maxY} seeded with opposite infinities so that the first child always
        // replaces all four values.
        double[] cBounds = { Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY,
                Double.NEGATIVE_INFINITY };
        for (JomtPresentation element : getChildPresentations()) {
            // Every child must be a RectPresentation; any other type throws ClassCastException
            // here.
            cBounds = expandBounds((RectPresentation) element, cBounds);
        }
        double x0 = cBounds[0];
        double y0 = cBounds[1];
        double x1 = cBounds[2];
        double y1 = cBounds[3];
        // Example: children at (10,20) 30x40 and (50,10) 20x20 give extents 10,10 to 70,60. The
        // margin turns that into rect (-5,-5) sized 90x80.
        x0 = x0 - 15.0;
        y0 = y0 - 15.0;
        x1 = x1 + 15.0;
        y1 = y1 + 15.0;
        rect.setRect(x0, y0, x1 - x0, y1 - y0);
        return rect;
    }

    @Override
    public Collection<JomtPresentation> getPresentations() {
        return PresentationCollections.getPresentations(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 93:
            // basicAdd inserts without triggering the inverse update again, because the other end
            // is already updating itself.
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getChildPresentations()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 93:
            return ((InternalEList<?>) getChildPresentations()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public void adjustBounds() {
        // Skipped for default presentations and for presentations with no model element, leaving
        // size and location untouched.
        if (defaultFlag) {
            return;
        }
        if (getModelElement() == null) {
            return;
        }
        // Bounds must be read before setSize and setLocation2, because computeBounds depends on
        // the current size and location. After this call the node covers its children plus
        // margins.
        GeomRectangle bds = getBounds8();
        setSize(bds.getWidth(), bds.getHeight());
        setLocation2(new Point2(bds.getX(), bds.getY()));
        refreshContainerLabel();
    }

    @Override
    public double getBoundsWidth() {
        return computeBoundsWidth();
    }

    @Override
    public double getBoundsHeight() {
        return computeBoundsHeight();
    }

    @Override
    public GeomRectangle getBounds8() {
        return computeBounds();
    }

    @Override
    public GeomRectangle getChildrenBounds() {
        return computeChildrenBounds();
    }

    /**
     * Grows {minX, minY, maxX, maxY} so that it covers the given presentation.
     */
    private double[] expandBounds(RectPresentation elemPresen, double[] cBounds) {
        Point2 ulc = elemPresen.getLocation2();
        double x0 = cBounds[0];
        double y0 = cBounds[1];
        double x1 = cBounds[2];
        double y1 = cBounds[3];
        if (ulc.x < x0) {
            cBounds[0] = ulc.x;
        }
        if (ulc.x + elemPresen.getWidth() > x1) {
            cBounds[2] = ulc.x + elemPresen.getWidth();
        }
        if (ulc.y < y0) {
            cBounds[1] = ulc.y;
        }
        if (ulc.y + elemPresen.getHeight() > y1) {
            cBounds[3] = ulc.y + elemPresen.getHeight();
        }
        return cBounds;
    }

    @Override
    public double getMaxRightSpace() {
        // Double.MAX_VALUE means unbounded when there is no container. Otherwise it is the
        // distance from this node's left edge to the container's right edge, less a 15-unit
        // margin.
        double result = Double.MAX_VALUE;
        if (resolveContainer() != null) {
            result = resolveContainer().getLeft() + resolveContainer().getWidth() - getLeft() - 15.0;
        }
        return result;
    }

    @Override
    public double getMaxDownSpace() {
        double result = Double.MAX_VALUE;
        if (resolveContainer() != null) {
            result = resolveContainer().getLocation2().getY() + resolveContainer().getHeight() - getLocation2().getY()
                    - 15.0;
        }
        return result;
    }

    @Override
    public double getMaxLeftSpace() {
        // Distance from the container's left edge to this node's right edge, less 15; unbounded
        // without a container.
        double result = Double.MAX_VALUE;
        if (resolveContainer() != null) {
            double right = resolveContainer().getLeft();
            result = getLeft() + getWidth() - right - 15.0;
        }
        return result;
    }

    @Override
    public double getMaxUpSpace() {
        // Distance from the container's top to this node's bottom edge, less 15; unbounded without
        // a container.
        double result = Double.MAX_VALUE;
        if (resolveContainer() != null) {
            double top = resolveContainer().getLocation2().getY();
            result = getLocation2().getY() + getHeight() - top - 15.0;
        }
        return result;
    }

    @Override
    public double getOverhangRight() {
        double r1 = 0;
        // With children, this is the span from the children's left bound to the node's right edge,
        // never below the minimum width. Without children, it is just the minimum width.
        if (!getPresentationList().isEmpty()) {
            GeomRectangle cbds = getChildrenBounds();
            r1 = getLocation2().x + getWidth() - cbds.getX();
            r1 = Math.max(computeMinimumWidth(), r1);
        } else {
            r1 = computeMinimumWidth();
        }
        return r1;
    }

    @Override
    public double getOverhangBottom() {
        double r1 = 0;
        // Same scheme vertically: the span from the children's top bound to the node's bottom
        // edge, at least the minimum height.
        if (!getPresentationList().isEmpty()) {
            GeomRectangle cbds = getChildrenBounds();
            r1 = getLocation2().y + getHeight() - cbds.getY();
            r1 = Math.max(computeMinimumHeight(), r1);
        } else {
            r1 = computeMinimumHeight();
        }
        return r1;
    }

    @Override
    public double getOverhangLeft() {
        double r1 = 0;
        // Span from the node's left edge to the children's right bound, at least the minimum
        // width.
        if (!getPresentationList().isEmpty()) {
            GeomRectangle cbds = getChildrenBounds();
            r1 = cbds.getX() + cbds.getWidth() - getLocation2().x;
            r1 = Math.max(computeMinimumWidth(), r1);
        } else {
            r1 = computeMinimumWidth();
        }
        return r1;
    }

    @Override
    public double getOverhangTop() {
        double r1 = 0;
        // Span from the node's top to the children's bottom bound, at least the minimum height.
        if (!getPresentationList().isEmpty()) {
            GeomRectangle cbds = getChildrenBounds();
            r1 = cbds.getY() + cbds.getHeight() - getLocation2().y;
            r1 = Math.max(computeMinimumHeight(), r1);
        } else {
            r1 = computeMinimumHeight();
        }
        return r1;
    }

    /**
     * Sets the depth and places the children one level above this node.
     */
    @Override
    public void setDepth(int newDepth) {
        super.setDepth(newDepth);
        // The node's own depth is settled, and its anchors updated, before the children are
        // touched.
        attachPresentation(this);
        updateAttachedNotes(this);
        if (getPresentationList().isEmpty()) {
            return;
        }
        for (JomtPresentation element : getPresentationList()) {
            // Children take the node's depth minus one.
            element.setDepth(getDepth() - 1);
            if (element instanceof NodeInstancePresentation) {
                // For a nested node, the setDepth call above runs its own attach and note steps
                // when it is this class, so they are not repeated here.
                continue;
            }
            attachPresentation(element);
            updateAttachedNotes(element);
        }
    }

    /**
     * Gives note anchors pointing at the target presentation the same depth.
     */
    private void updateAttachedNotes(JomtPresentation targetPresentation) {
        EObject source = getModelElement();
        // The early return depends on this node's model element, not on that of
        // targetPresentation.
        if (source == null) {
            return;
        }
        // Only note anchors whose target is exactly this presentation take its depth; other
        // relations ending there are left unchanged.
        Iterator<?> iter = targetPresentation.getTargetRelations().iterator();
        // Depth is read once, after setDepth has already run, so every matching anchor receives
        // the same value.
        int depth = targetPresentation.getDepth();
        while (iter.hasNext()) {
            Object presentation = iter.next();
            if (!(presentation instanceof NoteAnchorPresentation)) {
                continue;
            }
            NoteAnchorPresentation anchor = (NoteAnchorPresentation) presentation;
            if (anchor.getTargetPresentation() == null) {
                continue;
            }
            if (anchor.getTargetPresentation() != targetPresentation) {
                continue;
            }
            anchor.setDepth(depth);
        }
    }

    private List<Presentation> getAttachedPresentations(EObject source) {
        return incomingPresentations;
    }

    @Override
    public void attachPresentation(JomtPresentation presentation) {
        // Depth placement is delegated entirely to PresentationUtils2.
        PresentationUtils2.updateDepth(presentation);
    }

    @Override
    public void relinkRelations(int delta, List<Presentation> movedPresens) {
        // Only binary relations among the moved presentations are passed on; everything else is
        // dropped before clamping by delta.
        List<BinaryRelationPresentation> branch = new ArrayList<BinaryRelationPresentation>();
        for (Presentation e : movedPresens) {
            if (!(e instanceof BinaryRelationPresentation)) {
                continue;
            }
            branch.add((BinaryRelationPresentation) e);
        }
        PresentationUtils2.clampDepths(delta, branch);
    }

    @Override
    public void translateLocation(Box box) {
        // Children are moved by the same box, because their locations share the coordinate space
        // used in computeBounds.
        super.translateLocation(box);
        for (JomtPresentation element : getChildPresentations()) {
            element.translateLocation(box);
        }
    }

    @Override
    public double computeMinimumHeight() {
        double textHeight = FontUtils.measureTextHeight(getFont(), getLabel());
        // Two 8-unit gaps, the instance margin, the text height and a further 15 form the base
        // height. This is then raised to at least 30 and to at least the children's height, which
        // already includes the 15-unit margins.
        double result = 8.0 + INSTANCE_MARGIN_Y + textHeight
                + 8.0 + 15.0;
        result = Math.max(result, getMinHeight());
        result = Math.max(result, getChildrenBounds().getHeight());
        result = Math.max(result, getMinHeight());
        return result;
    }

    @Override
    public double computeMinimumWidth() {
        double result = 0;
        double textWidth = FontUtils.measureTextWidth(getFont(), getLabel());
        // Label width plus 10 on each side, at least getMinWidth(), then 10 more on each side.
        // Example: text width 30 gives 10+max(50,40)+10 = 70; empty text gives 10+max(20,40)+10 =
        // 60.
        result = 10.0 + Math.max(result + 10.0 + textWidth
                + 10.0, getMinWidth()) + 10.0;
        // A node with children is never narrower than its margin-widened children bounds.
        result = Math.max(result, getChildrenBounds().getWidth());
        result = Math.max(result, getMinWidth());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("[NodeInstance,");
        result.append(super.toString());
        result.append("]");
        return result.toString();
    }

    @Override
    public void validate(ProjectModelAccess acc) {
        // The diagram link is checked first, then children, then inherited features; each failure
        // is reported rather than thrown.
        validateDiagram(acc);
        validateSubElements(acc);
        super.validate(acc);
    }

    private void validateDiagram(ProjectModelAccess acc) {
        UMLDiagram diagram = getDiagram();
        if (diagram == null) {
            return;
        }
        // Two separate checks: the diagram must be known to acc and must list this node back, and
        // each failure is reported independently.
        if (!acc.contains(diagram)) {
            reportMissingEntity(this, "diagram");
        }
        if (!diagram.getPresentations().contains(this)) {
            reportNotInverse(this, "diagram");
        }
    }

    private void validateSubElements(ProjectModelAccess acc) {
        for (JomtPresentation element : getChildPresentations()) {
            if (!acc.contains(element)) {
                reportMissingEntity(this, "subElement");
            }
            // Each child must be in the model and must name this node as its container, the other
            // end of the inverse list.
            if (element.getContainer() != this) {
                reportNotInverse(this, "subElement");
            }
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        // Features 95–99 are computed fresh on every read and returned as boxed doubles or new
        // rectangles.
        case 93:
            return getPresentationList();
        case 94:
            return getRawLabel2();
        case 95:
            return measureLabelWidth();
        case 96:
            return computeBoundsWidth();
        case 97:
            return computeBoundsHeight();
        case 98:
            return computeBounds();
        case 99:
            return computeChildrenBounds();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 93:
            // Clear-then-add replaces the contents; with the inverse list, removed children lose
            // their back reference. newValue must be a collection of JomtPresentation.
            getPresentationList().clear();
            getPresentationList().addAll((Collection<? extends JomtPresentation>) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 93:
            // Clearing unlinks each child from this node through the inverse feature.
            getPresentationList().clear();
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 93:
            return presentations != null && !presentations.isEmpty();
        case 94:
            // With null and 0.0 defaults, these features count as set whenever the computed value
            // is non-null or nonzero. The bounds features 98 and 99 are therefore always set,
            // since both compute methods always return a rectangle.
            return LABEL_DEFAULT == null ? getDisplayName() != null : !LABEL_DEFAULT.equals(getDisplayName());
        case 95:
            return getTextWidth2() != LABEL_WIDTH_DEFAULT;
        case 96:
            return getBoundsWidth() != LABEL_HEIGHT_DEFAULT;
        case 97:
            return getBoundsHeight() != MIN_HEIGHT_DEFAULT;
        case 98:
            return BOUNDS_DEFAULT == null ? getBounds8() != null : !BOUNDS_DEFAULT.equals(getBounds8());
        case 99:
            return CHILDREN_BOUNDS_DEFAULT == null ? getChildrenBounds() != null : !CHILDREN_BOUNDS_DEFAULT
                    .equals(getChildrenBounds());
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        // Feature 93 corresponds to feature 67 of PresentationContainer. Any other ID of that
        // interface maps to -1, meaning it has no counterpart here.
        if (baseClass == PresentationContainer.class) {
            switch (derivedFeatureID) {
            case 93:
                return 67;
            default:
                return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == PresentationContainer.class) {
            switch (baseFeatureID) {
            // Inverse of eBaseStructuralFeatureID: base feature 67 maps back to 93.
            case 67:
                return 93;
            default:
                return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public int eDerivedOperationID(int baseOperationID, Class<?> baseClass) {
        if (baseClass == PresentationContainer.class) {
            switch (baseOperationID) {
            // The interface's operation 63 is served by operation 70, getPresentations, in
            // eInvoke.
            case 63:
                return 70;
            default:
                return -1;
            }
        }
        return super.eDerivedOperationID(baseOperationID, baseClass);
    }

    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
        // Arguments are cast unchecked: operation 71 expects a JomtPresentation, and operation 72
        // expects an Integer followed by a list of presentations. A null Integer fails when
        // unboxed.
        case 70:
            return getPresentations();
        case 71:
            attachPresentation((JomtPresentation) arguments.get(0));
            return null;
        case 72:
            relinkRelations((Integer) arguments.get(0), (List<Presentation>) arguments.get(1));
            return null;
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public double getInstanceMinimumWidth() {
        // Example: with a label width of 20 the result is max(40, 20 + 2·INSTANCE_PADDING_X); it
        // is never less than 40.
        return Math.max(getMinWidth(), getTextWidth2() + 2 * INSTANCE_PADDING_X);
    }

    @Override
    public double getInstanceMinimumHeight() {
        // Header height plus vertical padding on both sides, never less than 30.
        return Math.max(getMinHeight(), INSTANCE_HEADER_HEIGHT + 2 * INSTANCE_PADDING_Y);
    }
} // NodeInstancePresentationImpl
