/*
 * Implements an EMF model object for an executable diagram node. It owns a lazily created list of
 * child presentations that are linked back to this node through an inverse reference. It exposes
 * label size, font, pins and that list through reflective eGet/eSet/eIsSet by numeric feature ID.
 * Label and minimum sizes come from the shared resizeStrategy when it applies to this node, and
 * otherwise from font measurement and fixed defaults. Pins are the PinPresentation entries
 * filtered from the child list, and moves and bounds changes are forwarded to them. The inner
 * LabelSizer reads the enclosing node to compute minimum sizes and to run a resize pass.
 */
package net.dalvavo.jmodel.impl;

import validation.LabelProvider;
import validation.StringUtils2;

import com.google.common.base.Strings;
import com.google.common.collect.Iterables;

import java.awt.Font;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.jmodel.ActionPresentation;
import net.dalvavo.jmodel.ExecutableNodePresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.LabelGeometry;
import net.dalvavo.jmodel.PinPresentation;
import net.dalvavo.jmodel.PresentationContainer;
import net.dalvavo.jmodel.StereotypeLabelSizer;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExecutableNodePresentationImpl extends ActivityNodeImpl implements ExecutableNodePresentation {

    private static final Logger logger3 = LoggerFactory.getLogger(ExecutableNodePresentationImpl.class);

    /**
     * Static, so one sizer is shared by every node of this class. Each size method below first
     * asks it isApplicable(this) and, when that is true, uses its answer instead of the local
     * calculation.
     */
    private static LabelGeometry resizeStrategy = new StereotypeLabelSizer();

    protected static final double defaultPaddingX = 0.0;

    protected static final double defaultPaddingY = 0.0;

    /**
     * ラベルのフォント
     */
    protected static final Font defaultFont2 = null;

    /**
     * Child presentations, null until getPresentations2 first runs. eIsSet reads the field
     * directly, so an untouched node reports the feature unset without creating the list.
     */
    protected EList<JomtPresentation> presentations;

    protected ExecutableNodePresentationImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.Literals.EXECUTABLE_NODE_PRESENTATION;
    }

    @Override
    public List<JomtPresentation> getChildPresentations() {
        return getPresentations2();
    }

    /**
     * The list is created on first use as an inverse list under feature ID 92, with inverse
     * feature ID 32 on the child. Adding a presentation here therefore also sets that child's back
     * reference to this node, and removing it clears that reference.
     */
    protected List<JomtPresentation> getPresentations2() {
        if (presentations == null) {
            presentations =
                new EObjectWithInverseEList<JomtPresentation>(
                        JomtPresentation.class, this,
                        92,
                        32);
        }
        return presentations;
    }

    @Override
    public double getWidth2() {
        return getLabelWidth();
    }

    /**
     * Label extent on the horizontal axis, returned by getWidth2 and feature 93. When no strategy
     * applies, a manually sized node measures the label wrapped to its inner width, which is its
     * width minus the padding on both sides. A manually sized node is one with auto-resize off
     * that is not notation type 2 with a stereotype applied. Every other node derives the value
     * from the line count.
     */
    protected double getLabelWidth() {
        if (resizeStrategy != null && resizeStrategy.isApplicable(this)) {
            return resizeStrategy.getLabelX(this);
        }
        // A null label is treated as empty, so the measurements below never receive null.
        String label = Strings.nullToEmpty(getLabel());
        if (!isAutoResize()
                && (basicGetNotationType() != 2 || !isStereotypeApplied())) {
            double width = getWidth() - getPadding() * 2;
            return FontUtils.measureWrappedHeight(getFont2(), label, width, 0.0);
        } else {
            // Lines are stacked with a gap of 1.0 between them and none after the last. Three
            // lines at a measured height h give (h + 1) * 3 - 1 = 3h + 2.
            double paddingY = 1.0d;
            double height = FontUtils.measureTextHeight(getFont2(), "m");
            String[] lines = StringUtils2.splitLines(label);
            // hack:1行のときのみ固定で短くする
            if (lines.length == 1) {
                return 16.0;
            }
            return (height + paddingY) * lines.length - paddingY;
        }
    }

    @Override
    public double getHeight2() {
        return getLabelHeight2();
    }

    /**
     * Returned by getHeight2 and feature 94. Without an applicable strategy it is 0 when there is
     * no model element or LabelProvider gives no label for it. Otherwise it is the text measure of
     * getLabel() in the node's font.
     */
    protected double getLabelHeight2() {
        if (resizeStrategy != null && resizeStrategy.isApplicable(this)) {
            return resizeStrategy.getLabelY(this);
        }
        // TODO modelElementがnullだったときはサイズ0にしていいか?
        if (getModelElement() == null) {
            return 0;
        } else {
            // もしかしてpresentationにlabelはいらないかも
            if (LabelProvider.getLabel(getModelElement()) != null) {
                double labelHeight =
                    FontUtils.measureTextWidth(getFont2(), getLabel());
                return labelHeight;
            } else {
                return 0;
            }
        }
    }

    @Override
    public Font getFont2() {
        return getLabelFont2();
    }

    protected Font getLabelFont2() {
        return getFont();
    }

    @Override
    public Collection<JomtPresentation> getPresentations() {
        return getChildPresentations();
    }

    /**
     * EMF calls this when a child sets its inverse reference to this node. basicAdd inserts the
     * child without calling back into it, which would otherwise recurse. Other IDs go to the
     * superclass.
     */
    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd,
            int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 92:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getChildPresentations())
                    .basicAdd(otherEnd, msgs);
        default:
            return super.eInverseAdd(otherEnd, featureID, msgs);
        }
    }

    /**
     * Mirror of eInverseAdd: removes the child from the list without calling back into it.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd,
            int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 92:
            return ((InternalEList<?>) getChildPresentations())
                    .basicRemove(otherEnd, msgs);
        default:
            return super.eInverseRemove(otherEnd, featureID, msgs);
        }
    }

    /**
     * Fallback minimum sizes when the strategy does not apply are 30 wide and 20 high. The
     * pin-based width methods start from the width, and the pin-based height methods start from
     * the height.
     */
    @Override
    public double getDefaultMinWidth() {
        if (resizeStrategy != null && resizeStrategy.isApplicable(this)) {
            return resizeStrategy.getLabelWidth(this);
        }
        return 30.0;
    }

    @Override
    public double getDefaultMinHeight() {
        if (resizeStrategy != null && resizeStrategy.isApplicable(this)) {
            return resizeStrategy.getLabelHeight(this);
        }
        return 20.0;
    }

    /**
     * Reflective getter for IDs 92 to 96. Features 93 and 94 are computed on every call rather
     * than stored, and 96 builds a fresh pin list each time.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 92:
            return getPresentations2();
        case 93:
            return getLabelWidth();
        case 94:
            return getLabelHeight2();
        case 95:
            return getLabelFont2();
        case 96:
            return getPins2();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Replacing the children clears the list first, so each old child loses its back reference
     * before the new collection is added. newValue must be a Collection, or the cast fails.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 92:
            getPresentations2().clear();
            getPresentations2().addAll(
                    (Collection<? extends JomtPresentation>) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 92:
            getPresentations2().clear();
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * Features 93 and 94 count as set whenever the computed size is non-zero, and 96 whenever any
     * child is a pin. Because defaultFont2 is null, 95 is set exactly when getFont2() returns a
     * non-null font.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 92:
            return presentations != null && !presentations.isEmpty();
        case 93:
            return getWidth2() != 0.0;
        case 94:
            return getHeight2() != 0.0;
        case 95:
            return defaultFont2 == null ? getFont2() != null : !defaultFont2
                    .equals(getFont2());
        case 96:
            return !getPins().isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * Feature 92 here corresponds to feature 67 as seen through PresentationContainer, and other
     * IDs have no counterpart there (-1). eDerivedStructuralFeatureID below is the exact inverse,
     * so the two mappings must change together.
     */
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == PresentationContainer.class) {
            switch (derivedFeatureID) {
            case 92:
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
            case 67:
                return 92;
            default:
                return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    /**
     * Operation 63 of PresentationContainer resolves to operation 72 here, which eInvoke answers
     * with getPresentations().
     */
    @Override
    public int eDerivedOperationID(int operationID, Class<?> baseClass) {
        if (baseClass == PresentationContainer.class) {
            switch (operationID) {
            case 63:
                return 72;
            default:
                return -1;
            }
        }
        return super.eDerivedOperationID(operationID, baseClass);
    }

    @Override
    public Object eInvoke(int operationID, EList<?> arguments)
            throws InvocationTargetException {
        switch (operationID) {
        case 72:
            return getPresentations();
        }
        return super.eInvoke(operationID, arguments);
    }

    /**
     * Padding applied on each side of the label, both in the wrapped-width measurement and in
     * LabelSizer's minimum width.
     */
    protected double getPadding() {
        return ActionPresentation.ACTION_STATE_OFFSET;
    }

    /**
     * This node's own bounds are not changed here. The same before and after rectangles are passed
     * to every pin.
     */
    @Override
    public void setBounds(GeomRectangle oldBounds, GeomRectangle newBounds) {
        getPins().forEach(pin -> {
            pin.setBounds(oldBounds, newBounds);
        });
    }

    @Override
    public List<PinPresentation> getPins() {
        return getPins2();
    }

    /**
     * Filters the child list by type into a new ArrayList on each call. The result keeps child
     * order and holds only PinPresentation entries, and changing it does not change the children.
     */
    protected List<PinPresentation> getPins2() {
        List<PinPresentation> pins = new ArrayList<>();
        Iterables.filter(getChildPresentations(), PinPresentation.class)
                .forEach(p -> {
                    pins.add(p);
                });
        return pins;
    }

    // pins touching the left or right edge of this node
    private List<PinPresentation> getAlignedPins() {
        List<PinPresentation> pins = getPins();
        List<PinPresentation> alignedPins = new ArrayList<>();
        for (PinPresentation pin : pins) {
            double pinX = pin.getLocation2().x;
            double nodeX = this.getLocation2().x;
            // Uses exact double equality and checks only x. With the node at x=100 and width 80, a
            // pin at x=90 with width 10 (right edge 100) counts, as does a pin at x=180, but a pin
            // at x=179.5 does not.
            if (pinX + pin.getWidth() == nodeX
                    || pinX == nodeX + this.getWidth()) {
                alignedPins.add(pin);
            }
        }
        return alignedPins;
    }

    // Width that keeps the leftmost detached pin within reach of the node's right side
    @Override
    public double getMinWidthByLeftmostPin() {
        // Notation type 2 with a stereotype applied returns a fixed 48.0 and ignores pins.
        if (basicGetNotationType() == 2
                && isStereotypeApplied()) {
            return 48.0;
        }

        // If every pin is aligned, or there are no pins, the result stays the default minimum
        // width.
        double stateMinWidth = getDefaultMinWidth();

        List<PinPresentation> pins = getPins();
        PinPresentation maxSizePin = null;
        // Among the pins that are not skipped, the one with the smallest x wins, and on equal x
        // the earlier pin in child order is kept.
        for (PinPresentation pin : pins) {
            if (getAlignedPins().contains(pin)) {
                continue; //OutputPin or InputPinがstateと隙間なく接している場合は横幅は変更しない
            }
            if (maxSizePin == null
                    || maxSizePin.getLocation2().x > pin.getLocation2().x) {
                maxSizePin = pin;
            }
        }

        if (maxSizePin != null) {
            double nodeRightSide = getLocation2().x + getWidth();
            double pinLeftSide = maxSizePin.getBounds().getX();
            // A node at x=100 with width 80 ends at 180, and a pin whose left edge is 60 gives a
            // margin of 120, so the result is max(getMinWidth(), 120). The default minimum is
            // discarded rather than compared here.
            double margin = nodeRightSide - pinLeftSide;
            stateMinWidth = Math.max(getMinWidth(), margin);
        }
        return stateMinWidth;

    }

    // Width that keeps the rightmost detached pin within reach of the node's left side
    @Override
    public double getMinWidthByRightmostPin() {
        if (basicGetNotationType() == 2
                && isStereotypeApplied()) {
            return 48.0;
        }

        double stateMinWidth = getDefaultMinWidth();

        List<PinPresentation> pins = getPins();
        PinPresentation maxSizePin = null;
        for (PinPresentation pin : pins) {
            if (getAlignedPins().contains(pin)) {
                continue;
            }
            // Opposite choice to the leftmost case: the largest x wins, and ties keep the earlier
            // pin.
            if (maxSizePin == null
                    || maxSizePin.getLocation2().x < pin.getLocation2().x) {
                maxSizePin = pin;
            }
        }

        if (maxSizePin != null) {
            GeomRectangle pinBounds = maxSizePin.getBounds();
            double pinRightSide = pinBounds.getX() + pinBounds.getWidth();
            double nodeLeftSide = getLocation2().x;
            // A node at x=100 and a pin at x=200 with width 10 give a margin of 210 - 100 = 110.
            double margin = pinRightSide - nodeLeftSide;
            stateMinWidth = Math.max(getMinWidth(), margin);
        }
        return stateMinWidth;

    }

    @Override
    public double getMinHeightByTopmostPin() {
        if (basicGetNotationType() == 2
                && isStereotypeApplied()) {
            return 63.0;
        }

        double stateMinHeight = getDefaultMinHeight();
        // Unlike the width methods, only pins touching the left or right edge are considered here.
        List<PinPresentation> pins = getAlignedPins();
        PinPresentation maxSizePin = null;

        for (PinPresentation pin : pins) {
            if (maxSizePin == null
                    || maxSizePin.getLocation2().y > pin.getLocation2().y) {
                maxSizePin = pin;
            }
        }
        if (maxSizePin != null) {
            double nodeBottomSide = getLocation2().y + getHeight();
            double pinTopSide = maxSizePin.getBounds().getY();
            // A node at y=50 with height 40 ends at 90, and a topmost pin at y=30 gives a margin
            // of 60. The candidate only raises the default minimum height and never lowers it.
            double margin = nodeBottomSide - pinTopSide;
            double maxSizePinHeight = Math.max(getMinHeight(), margin);
            if (stateMinHeight < maxSizePinHeight) {
                stateMinHeight = maxSizePinHeight;
            }
        }
        return stateMinHeight;
    }

    @Override
    public double getMinHeightByBottommostPin() {
        if (basicGetNotationType() == 2
                && isStereotypeApplied()) {
            return 63.0;
        }

        double stateMinHeight = getDefaultMinHeight();
        List<PinPresentation> pins = getAlignedPins();
        // No separate selection step is needed. Keeping the largest candidate over every aligned
        // pin yields the value for the lowest-reaching pin: a pin at y=70 with height 20 under a
        // node top of 50 gives 40.
        for (PinPresentation pin : pins) {
            GeomRectangle pinBounds = pin.getBounds();
            double pinBottomSide = pinBounds.getY() + pinBounds.getHeight();
            double nodeTopSide = getLocation2().y;
            double margin = pinBottomSide - nodeTopSide;
            double maxSizePinHeight = Math.max(getMinHeight(), margin);
            if (stateMinHeight < maxSizePinHeight) {
                stateMinHeight = maxSizePinHeight;
            }
        }

        return stateMinHeight;
    }

    /**
     * Moves the node first, then applies the same box to each pin.
     */
    @Override
    public void translateLocation(Box box) {
        super.translateLocation(box);
        for (PinPresentation p : getPins()) {
            p.translateLocation(box);
        }

    }

    /**
     * Accepts four exact keys, plus any key beginning with font.color.stereotype. The key must be
     * non-null, because equals is called on it.
     */
    @Override
    public boolean isSupportedStyleKey(String key) {
        if (key.equals("fill.color") || key.equals("line.type") || key.equals("font")
                || key.equals("font.color")
                || key.startsWith("font.color.stereotype")) {
            return true;
        }
        return false;
    }

    /**
     * A non-static inner class, so every call reads and changes the enclosing node.
     * ExecutableNodePresentationImpl.super calls reach ActivityNodeImpl's versions and bypass this
     * class's overrides.
     */
    class LabelSizer {

        private static final double labelGap = 5.0;
        private static final double pinGap = 3.0;

        private Logger logger;

        LabelSizer(Logger logger) {
            this.logger = logger;
        }

        /**
         * The checks run in order: a positive fixed width, then the notation type 2 stereotype
         * case, then a base minimum widened by padding on both sides. The result is never below
         * the content width.
         */
        double getMinWidth() {
            final double fixedWidth = getFixedWidth();
            if (fixedWidth > 0.0) {
                return fixedWidth;
            }

            if (basicGetNotationType() == 2
                && isStereotypeApplied()) {
                return getMinimumHeight();
            }

            final double contentMinWidth = getContentMinWidth();
            if (resizeStrategy != null && resizeStrategy.isApplicable(ExecutableNodePresentationImpl.this)) {
                // When the strategy applies, the label height plus padding on both sides serves as
                // the base width.
                return Math.max(getHeight2() + 2 * getPadding(), contentMinWidth);
            }
            return Math.max(ExecutableNodePresentationImpl.super.getMinWidth() + 2 * getPadding(),
                    contentMinWidth);
        }

        /**
         * The content width is the larger of the left inset and the node's text width.
         */
        private double getContentMinWidth() {
            return Math.max(getLeftInset(),
                    ExecutableNodePresentationImpl.this.getTextWidth());
        }

        private double getFixedWidth() {
            return 0.0;
        }

        /**
         * Sums the label gap 5, getWidth2(), the pin gap 3, the header extent and the text height.
         * With getWidth2() = 16, a header extent of 10 and a text height of 0 this gives 34, which
         * is then raised to getDefaultMinHeight() if smaller.
         */
        double getMinHeight() {
            final double fixedHeight = getFixedHeight();
            if (fixedHeight > 0.0) {
                return fixedHeight;
            }

            if (basicGetNotationType() == 2
                && isStereotypeApplied()) {
                return ExecutableNodePresentationImpl.this.getMinimumWidth()
                    + ExecutableNodePresentationImpl.this.getWidth2();
            }

            final double textHeight = getTextHeight(true);
            final double headerExtent = getHeaderExtent();
            return Math.max(labelGap + getWidth2() + pinGap + 0.0 + headerExtent
                + textHeight, ExecutableNodePresentationImpl.this.getDefaultMinHeight());
        }

        double getHeaderExtent() {
            return getTopInset() + ExecutableNodePresentationImpl.this.getStereotypeLabelWidth();
        }

        /**
         * Both insets are 0 when the strategy applies, and otherwise are the inherited marginTop
         * and marginLeft.
         */
        double getTopInset() {
            if (resizeStrategy != null && resizeStrategy.isApplicable(ExecutableNodePresentationImpl.this)) {
                return 0;
            }
            return marginTop;
        }

        double getLeftInset() {
            if (resizeStrategy != null && resizeStrategy.isApplicable(ExecutableNodePresentationImpl.this)) {
                return 0;
            }
            return marginLeft;
        }

        double getTextHeight(boolean includeActionText) {
            return 0.0;
        }

        private double getFixedHeight() {
            return 0.0;
        }

        /**
         * Returns without any change while the static JomtPresentationImpl.defaultFlag is set or
         * the node is not valid.
         */
        void resize() {
            if (JomtPresentationImpl.defaultFlag) {
                return;
            }

            if (!isValid()) {
                return;
            }

            // Captured before any bounds update, so the pins receive the rectangles from before
            // and after this pass.
            GeomRectangle oldBounds = getBounds();

            // Strategy path: the strategy updates the node, the pins follow and autoResize runs.
            // The updateBounds and content-width steps below are skipped.
            if (resizeStrategy != null && resizeStrategy.isApplicable(ExecutableNodePresentationImpl.this)) {
                resizeStrategy.update(ExecutableNodePresentationImpl.this);
                setBounds(oldBounds, getBounds());
                autoResize();
                return;
            }

            ExecutableNodePresentationImpl.super.updateBounds();

            // keep room for the content plus the action offset on both sides
            if ((basicGetNotationType() != 2
                || !isStereotypeApplied())) {
                // With a content minimum of 40 and an offset o, a narrower node grows to 40 + 2o,
                // while a wider node keeps its width.
                if (getWidth() < getContentMinWidth()
                        + ActionPresentation.ACTION_STATE_OFFSET * 2) {
                    setWidth(getContentMinWidth()
                            + ActionPresentation.ACTION_STATE_OFFSET * 2);
                }
            }

            // Pins are updated only after the width correction, so they see the final bounds. The
            // container label is then refreshed, and autoResize runs last on both paths.
            setBounds(oldBounds, getBounds());
            ExecutableNodePresentationImpl.this.refreshContainerLabel();
            autoResize();
        }

    }

}
