/*
 * Computes either positions or sizes for the elements stored under this layout's own group key,
 * and measures each element from its text. computeElements chooses between placeElements and
 * sizeElements. Both measure each element from index fixedCount onward through measureElementAt,
 * which chooses wrapped-text measuring or static measuring according to needsLayout. computeBounds
 * and computeDimension use computeGroupDimension instead, which stacks the measured elements
 * vertically with top and bottom gaps and then adds the margins. Element text is the matching node
 * style's marker text followed by the label from labelProvider. A node style's height also serves
 * as a horizontal indent under START alignment.
 */
package app.diagram.commands;

import java.awt.Font;
import java.awt.geom.Rectangle2D;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import net.dalvavo.dd.dc.AlignmentKind;
import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Dimension;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.emf.common.ecore.DataTypeEObject;
import net.dalvavo.emf.edit.provider.swing.SwingFontProvider;
import net.dalvavo.jomt.jutil.FontUtils;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.Shape;
import net.dalvavo.notation.Size;
import net.dalvavo.notation.provider.EdgeConstraintLookup;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Layout that aligns the elements of its group within the given bounds
 * and measures them from their text.
 */
public class AlignedLayout3 extends AbstractLayout {

    private static final Logger logger = LoggerFactory.getLogger(AlignedLayout3.class);

    private final AlignmentKind horizontalAlign;
    private final AlignmentKind verticalAlign;
    private final boolean resizeToFit;
    private final LabelProvider labelProvider;
    /**
     * Elements whose index is below this count are not measured and get an empty Dimension
     * instead.
     */
    private final int fixedCount;
    /**
     * Matched against an element's model EClass by findNodeStyle; the first match supplies marker
     * text and an indent.
     */
    private final Collection<NodeStyle> nodeStyles;

    protected AlignedLayout3(String groupKey, double marginTop, double marginBottom,
            double marginLeft, double marginRight,
            AlignmentKind horizontalAlign, AlignmentKind verticalAlign,
            double minWidth, double minHeight, Map<String, AbstractLayout> layouts,
            boolean resizeToFit, LabelProvider labelProvider, int fixedCount,
            Collection<NodeStyle> nodeStyles) {
        super(groupKey, marginTop, marginRight, marginBottom, marginLeft,
                minWidth, minHeight, layouts);
        this.horizontalAlign = Objects.requireNonNull(horizontalAlign);
        this.verticalAlign = Objects.requireNonNull(verticalAlign);
        this.resizeToFit = resizeToFit;
        this.labelProvider = labelProvider;
        this.fixedCount = fixedCount;
        this.nodeStyles = nodeStyles;
    }

    public AlignmentKind getHorizontalAlign() {
        return horizontalAlign;
    }

    public AlignmentKind getVerticalAlign() {
        return verticalAlign;
    }

    public boolean isResizeToFit() {
        return resizeToFit;
    }

    @Override
    protected Map<DiagramElement, DataTypeEObject> computeElements(
            Map<String, List<DiagramElement>> elements, Bounds bounds, EdgeLayoutContext context,
            Class<? extends DataTypeEObject> type) {
        Map<DiagramElement, DataTypeEObject> result = new LinkedHashMap<>();
        // A missing group key yields an empty map, so callers get no entries rather than an
        // exception.
        if (!elements.containsKey(id)) {
            return result;
        }

        // Point requests produce positions; any other requested type produces sizes.
        if (type == Point.class) {
            placeElements(elements, bounds, context, result);
        } else {
            sizeElements(elements, bounds, context, result);
        }
        return result;
    }

    protected void placeElements(Map<String, List<DiagramElement>> elements, Bounds bounds,
            EdgeLayoutContext context, Map<DiagramElement, DataTypeEObject> result) {
        double x;
        double y = 0;
        List<DiagramElement> group = elements.get(id);
        for (int i = 0; i < group.size(); i++) {
            DiagramElement element = group.get(i);
            Dimension elementBounds = fixedCount <= i ? measureElementAt(elements, i, bounds, context) : DCFactory.eINSTANCE.createDimension();
            // y restarts from bounds.getY() for every element, so each element is aligned on its
            // own against the same bounds rather than stacked below the previous one.
            y = bounds.getY();

            switch (verticalAlign) {
                case START:
                    y += top;
                    break;
                case CENTER:
                    // Centers between the margins. For example, height 100, top 10,
                    // bottom 4 and element height 20 give a y offset of (100 + 10 - 4 - 20)
                    // / 2 = 43.
                    y += (bounds.getHeight() + top - bottom
                            - elementBounds.getHeight()) / 2.0;
                    break;
                case END:
                    y += bounds.getHeight() - bottom - elementBounds.getHeight();
                    break;
                default:
                    // y stays at bounds.getY(), and the element is still placed horizontally.
                    logger.warn("unsupported verticalAlign. {}", verticalAlign);
                    break;
            }
            x = bounds.getX();
            switch (horizontalAlign) {
                case START:
                    // For example, bounds x 100, left 4 and a node style of height 12 give x =
                    // 116.
                    x += left;
                    NodeStyle nodeStyle = findNodeStyle(element);
                    if (null != nodeStyle) {
                        x += nodeStyle.getHeight();
                    }
                    result.put(element, DCFactory.eINSTANCE.createPoint(x, y));
                    break;
                case CENTER:
                    // For example, width 200, left 10, right 4 and element width 50 give an offset
                    // of (200 + 10 - 4 - 50) / 2 = 78.
                    x += (bounds.getWidth() + left - right
                            - elementBounds.getWidth()) / 2.0;
                    result.put(element, DCFactory.eINSTANCE.createPoint(x, y));
                    break;
                case END:
                    // For example, width 200, right 4 and element width 50 give an offset of 146,
                    // so the right edge sits at the right margin.
                    x += bounds.getWidth() - right - elementBounds.getWidth();
                    result.put(element, DCFactory.eINSTANCE.createPoint(x, y));
                    break;
                default:
                    // No point is put, so this element is missing from the result.
                    logger.warn("unsupported horizontalAlign. {}", horizontalAlign);
                    break;
            }
        }
    }

    private void sizeElements(Map<String, List<DiagramElement>> elements, Bounds bounds,
            EdgeLayoutContext context, Map<DiagramElement, DataTypeEObject> result) {

        List<DiagramElement> group = elements.get(id);
        for (int i = 0; i < group.size(); i++) {
            DiagramElement element = group.get(i);
            Dimension targetSize = fixedCount <= i ? measureElementAt(elements, i, bounds, context) : DCFactory.eINSTANCE.createDimension();
            // Copies the width and height into a new Dimension, so the result does not hold the
            // measured object itself.
            result.put(element, DCFactory.eINSTANCE.createDimension(targetSize.getWidth(), targetSize.getHeight()));
        }
    }

    @Override
    protected void computeBounds(DiagramElement element, Shape shape,
            Map<String, List<DiagramElement>> elements, EdgeLayoutContext context,
            Bounds bounds) {

        if (!elements.containsKey(id)) {
            return;
        }
        List<DiagramElement> group = elements.get(id);

        // The height starts at 0 and the width at the available width; the width seeds the wrap
        // width of every nested element.
        Dimension groupDimension = DCFactory.eINSTANCE.createDimension(bounds.getWidth(), 0);

        computeGroupDimension(elements, context, groupDimension);

        // An empty group leaves the seeded dimension untouched, so bounds is only changed when at
        // least one element contributed.
        if (group.isEmpty() || groupDimension.getWidth() == 0) {
            // no relative item is exist.
            return;
        }
        // The origin of the first element relative to element becomes the new x and y; a null
        // origin gives 0, 0.
        Point offset = context.getOrigin(group.get(0), element);
        bounds.setX(Optional.ofNullable(offset)
                .map(Point::getX)
                .orElse(0.0));
        bounds.setY(Optional.ofNullable(offset)
                .map(Point::getY)
                .orElse(0.0));
        bounds.setWidth(groupDimension.getWidth());
        bounds.setHeight(groupDimension.getHeight());
    }

    public void computeDimension(List<DiagramElement> children, EdgeLayoutContext context,
            Dimension result) {
        // A single-entry map under this layout's id means filterLayouts finds no sibling groups,
        // so no sibling width is subtracted.
        Map<String, List<DiagramElement>> elements = new HashMap<>();
        elements.put(id, children);
        computeGroupDimension(elements, context, result);
    }

    private void computeGroupDimension(Map<String, List<DiagramElement>> elements,
            EdgeLayoutContext context, Dimension groupDimension) {
        // Each element is turned into a rectangle at (indent, running y), and the union of those
        // rectangles gives the group size. For example, widths 100 and 80, heights 20 and 30, top
        // 2, bottom 3, left 4 and right 5 give rectangles (0,0,100,20) and (0,25,80,30). Their
        // union is 100 x 55, and the result is 109 x 60.
        Rectangle2D groupBounds = null;
        double offsetY = 0.0;
        double offsetX = 0.0;
        double offsetWidth = 0.0;
        double offsetHeight = 0.0;

        List<DiagramElement> group = elements.get(id);
        for (int i = 0; i < group.size(); i++) {
            DiagramElement element = group.get(i);
            Dimension elementDimension = DCFactory.eINSTANCE.createDimension();

            if (fixedCount <= i) { // elements before fixedCount keep an empty size.
                // Every element is seeded with the same width, the group's width as it was on
                // entry; fillNestedDimension uses it as a lower bound for the space.
                elementDimension.setWidth(groupDimension.getWidth());

                fillElementDimension(elements, i, context, elementDimension);
            }

            double elemOffsetX = 0;
            // Matches the START indent in placeElements, so the measured group is wide enough for
            // indented elements.
            if (horizontalAlign == AlignmentKind.START) {
                NodeStyle nodeStyle = findNodeStyle(element);
                if (null != nodeStyle) {
                    elemOffsetX += nodeStyle.getHeight();
                }
            }
            offsetX = elemOffsetX;
            offsetWidth = elementDimension.getWidth();
            offsetHeight = elementDimension.getHeight();
            Bounds nestedBounds = DCFactory.eINSTANCE.createBounds(offsetX, offsetY, offsetWidth, offsetHeight);
            Rectangle2D nestedBounds2D = BoundsConverter.toRectangle(nestedBounds);
            if (groupBounds == null) {
                groupBounds = nestedBounds2D;
            } else {
                groupBounds.add(nestedBounds2D);
            }
            // Zero-height elements add no gap, so unmeasured leading elements leave no space above
            // the others.
            if (offsetHeight != 0) {
                // We should not add gap if there are no nested size.
                offsetY += offsetHeight + top + bottom;
            }
        }
        if (groupBounds != null) {
            Bounds bounds = BoundsConverter.toBounds(groupBounds);
            double width = bounds.getWidth() + left + right;
            double height = bounds.getHeight() + top + bottom;
            groupDimension.setWidth(width);
            groupDimension.setHeight(height);
        }
    }

    /**
     * Fills the dimension of the nested element.
     *
     * @param elements       a map of elements with group key.
     * @param index          the index of the nested element in the element list.
     * @param context        used in this layout
     * @param elementDimension the target dimension to fill.
     */
    protected void fillElementDimension(Map<String, List<DiagramElement>> elements, int index,
            EdgeLayoutContext context, Dimension elementDimension) {
        // Writes into the given dimension without bounds. It makes the same choice as
        // measureElementAt, which returns a new Dimension.
        DiagramElement element = elements.get(id).get(index);

        if (needsLayout(element, context)) {
            fillNestedDimension(elements, index, context, elementDimension);
        } else {
            fillMeasuredSize(element, context, elementDimension);
        }
    }

    /**
     * Calculates the size of the nested element.
     *
     * @param elements       a map of elements with group key.
     * @param index          the index of the nested element in the element list.
     * @param bounds         the bound to use
     * @param context        used in this layout
     * @return the calculated dimension.
     */
    protected Dimension measureElementAt(Map<String, List<DiagramElement>> elements, int index,
            Bounds bounds, EdgeLayoutContext context) {
        DiagramElement element = elements.get(id).get(index);

        if (needsLayout(element, context)) {
            return measureNestedElement(elements, index, bounds, context);
        } else {
            return measureWithin(element, bounds, context);
        }
    }

    protected void fillNestedDimension(Map<String, List<DiagramElement>> elements, int index,
            EdgeLayoutContext context, Dimension elementDimension) {
        DiagramElement element = elements.get(id).get(index);
        double constraintWidth = 0.0;
        double constraintHeight = 0.0;
        // The branch order matches needsLayout, so when this method is reached through
        // fillElementDimension, the Size casts below apply to the shape that needsLayout already
        // found to have a Size constraint.
        DiagramElement owner = context.getOwner(element);
        if (owner instanceof Shape) {
            // For example, available width 200, seeded width 150, margins 4 and 5, and minimum width 50
            // give a wrap width of 191.
            constraintWidth = Math.max(availableWidth(elements, context), elementDimension.getWidth()) - left - right;
            // this.width is the value the constructor received as minWidth, so the wrap width
            // never falls below it.
            constraintWidth = Math.max(constraintWidth, this.width);
        } else if (owner instanceof Edge && element instanceof Shape) {
            Size size = (Size) EdgeConstraintLookup.getShapeSizeConstraint((Shape) element, context);
            constraintWidth = Math.max(size.getWidth(), this.width);
            // In the edge case, constraintHeight also acts as the lower bound for the final
            // height.
            constraintHeight = Math.max(size.getHeight(), this.height);
        } else if (context.getOwner(owner) instanceof Shape) {
            Size size = (Size) EdgeConstraintLookup.getShapeSizeConstraint((Shape) context.getOwner(owner), context);
            // A label whose owner's owner is a Shape wraps within that shape's constraint width
            // minus this layout's margins.
            constraintWidth = Math.max(size.getWidth() - left - right, this.width);
        }
        Dimension targetDimension = measureTextWithin(element, constraintWidth, context);
        elementDimension.setWidth(Math.max(targetDimension.getWidth(), this.width));
        // Width is at least the minimum width; height is at least the constraint height found
        // above, which is 0 outside the edge case.
        elementDimension.setHeight(Math.max(targetDimension.getHeight(), constraintHeight));
    }

    /**
     * Attempts to calculate the size of the nested element.
     *
     * @param elements a map of elements with group key.
     * @param index    the index of the nested element in the element list.
     * @param bounds   the bound to use
     * @param context  used in this layout
     * @return a dimension representing the size of the nested element
     */
    protected Dimension measureNestedElement(Map<String, List<DiagramElement>> elements, int index,
            Bounds bounds, EdgeLayoutContext context) {
        DiagramElement element = elements.get(id).get(index);
        double targetWidth = 0.0;
        double targetHeight = 0.0;
        DiagramElement owner = context.getOwner(element);
        if (owner instanceof Shape) {
            // Unlike fillNestedDimension, this width is not raised to the minimum width, and the
            // returned width is the measured text width as is.
            targetWidth = availableWidthFor(elements, bounds, context) - left - right;
        } else if (owner instanceof Edge && element instanceof Shape) {
            Size size = (Size) EdgeConstraintLookup.getShapeSizeConstraint((Shape) element, context);
            targetWidth = Math.max(size.getWidth(), this.width);
            targetHeight = Math.max(size.getHeight(), this.height);
        } else if (context.getOwner(owner) instanceof Shape) {
            // Here the wrap width comes from the given bounds, not from the owner's owner's
            // constraint.
            targetWidth = bounds.getWidth() - left - right;
        }
        Dimension targetDimension = measureTextWithin(element, targetWidth, context);
        targetWidth = targetDimension.getWidth();
        targetHeight = Math.max(targetDimension.getHeight(), targetHeight);

        return DCFactory.eINSTANCE.createDimension(targetWidth, targetHeight);
    }

    double availableWidth(Map<String, List<DiagramElement>> elements, EdgeLayoutContext context) {
        // Uses the owner of the group's first element as the shape whose width is shared.
        DiagramElement element = elements.get(id).get(0);
        Shape shape = (Shape) context.getOwner(element);
        if (getParent() instanceof AlignedLayout) {
            AlignedLayout hw = (AlignedLayout) getParent();
            // Under a horizontal parent, siblings share the row. For example, shape width 300 and
            // sibling usage 110 leave 190.
            if (hw.isHorizontal()) {
                Dimension shapeDimension = shapeDimension(shape, context);
                Bounds bounds = DCFactory.eINSTANCE.createBounds(0, 0, shapeDimension.getWidth(), shapeDimension.getHeight());
                double totalWidth = totalWidth(elements, context, hw, bounds);
                return bounds.getWidth() - totalWidth;
            } else {
                return EdgeConstraintLookup.getShapeDimension(shape, context).getWidth();
            }
        }
        return EdgeConstraintLookup.getShapeDimension(shape, context).getWidth();
    }

    double totalWidth(Map<String, List<DiagramElement>> elements, EdgeLayoutContext context,
            AlignedLayout hw, Bounds bounds) {
        double usedWidth = 0;
        // Only the other groups that are children of hw are counted, and their sizes are resolved
        // through hw itself.
        Map<String, List<DiagramElement>> siblingElements = filterLayouts(elements, hw);
        Map<?, ?> siblingSize =
                hw.resolveElements(siblingElements, bounds, context, Dimension.class);
        for (Map.Entry<String, List<DiagramElement>> sibling : siblingElements.entrySet()) {
            AbstractLayout siblingLayout = hw.getChild(sibling.getKey());
            for (DiagramElement siblingElem : sibling.getValue()) {
                Dimension siblingDimension = (Dimension) siblingSize.get(siblingElem);
                // Each sibling element counts its width plus its own layout's left and right
                // margins. For example, widths 40 and 60, each with margins 2 and 3, give 110.
                usedWidth += siblingDimension.getWidth()
                        + siblingLayout.getLeft()
                        + siblingLayout.getRight();
            }
        }
        return usedWidth;
    }

    Dimension shapeDimension(Shape shape, EdgeLayoutContext context) {
        return EdgeConstraintLookup.getShapeDimension(shape, context);
    }

    double availableWidthFor(Map<String, List<DiagramElement>> elements, Bounds bounds, EdgeLayoutContext context) {
        // Same rule as availableWidth, but it starts from the given bounds width instead of the
        // owning shape's dimension.
        if (getParent() instanceof AlignedLayout) {
            AlignedLayout hw = (AlignedLayout) getParent();
            if (hw.isHorizontal()) {
                double usedWidth = totalWidth(elements, context, hw, bounds);
                return bounds.getWidth() - usedWidth;
            } else {
                return bounds.getWidth();
            }
        }
        return bounds.getWidth();
    }

    Map<String, List<DiagramElement>> filterLayouts(Map<String, List<DiagramElement>> elements,
            AbstractLayout parent) {
        // Keeps entries that are not this layout's own group and that have a child layout under
        // parent; the result is a HashMap, so entry order is not kept.
        return elements.entrySet().stream()
                .filter(entry -> !entry.getKey().equals(id) && parent.getChild(entry.getKey()) != null)
                .collect(Collectors.toMap(entry -> entry.getKey(), entry -> entry.getValue()));
    }

    /**
     * Fills the target dimension with the static content size of the element.
     *
     * <p>The size of the shape constraints is included in the calculation of the size.
     *
     * @param element          a element to measure
     * @param context          used in this layout
     * @param targetDimension  a dimension will be set the result.
     * @see #measureStaticSize(DiagramElement)
     */
    protected void fillMeasuredSize(DiagramElement element,
            EdgeLayoutContext context, Dimension targetDimension) {
        double constraintWidth = 0;
        double constraintHeight = 0;

        // Only a Shape with a Size constraint contributes a constraint; otherwise both constraints
        // stay 0.
        if (element instanceof Shape
                && (EdgeConstraintLookup.getShapeSizeConstraint((Shape) element, context)
                instanceof Size size)) {
            constraintWidth = size.getWidth();
            constraintHeight = size.getHeight();
        }

        Dimension staticSize = measureStaticSize(element);
        // Each axis takes the largest of constraint, unwrapped text and minimum size. For example,
        // constraint 80 x 0, text 120 x 16 and minimum 50 x 20 give 120 x 20.
        targetDimension.setWidth(maxOf3(constraintWidth, staticSize.getWidth(), this.width));
        targetDimension.setHeight(maxOf3(constraintHeight, staticSize.getHeight(), this.height));
    }

    private Dimension measureWithin(DiagramElement element,
            Bounds bounds, EdgeLayoutContext context) {
        double constraintWidth = 0.0;
        double constraintHeight = 0.0;
        // Same calculation as fillMeasuredSize, but it returns a new Dimension instead of filling
        // one.
        Dimension staticSize = measureStaticSize(element);
        if (element instanceof Shape
                && (EdgeConstraintLookup.getShapeSizeConstraint((Shape) element, context)
                instanceof Size size)) {
            constraintWidth = size.getWidth();
            constraintHeight = size.getHeight();
        }

        double width = maxOf3(constraintWidth, staticSize.getWidth(), this.width);
        double height = maxOf3(constraintHeight, staticSize.getHeight(), this.height);
        return DCFactory.eINSTANCE.createDimension(width, height);
    }

    /**
     * Returns a static content of elements as a dimension.
     *
     * @param element   a element to measure
     * @return a dimension measured from static content of the element.
     */
    protected Dimension measureStaticSize(DiagramElement element) {
        // A missing font falls back to the default font, so text is always measured with some
        // font.
        Font font = findFont(element);
        if (font == null) {
            font = FontUtils.getDefaultFont();
        }
        double width = 0;
        double height = 0;
        String label = getElementText(element);
        if (label != null) {
            // Text is not wrapped here: width is the widest line and height is the whole block's
            // height.
            width = ResizeCommandFactory.maxLineWidth(font, label);
            height = ResizeCommandFactory.textBlockHeight(font, label);
        }
        return DCFactory.eINSTANCE.createDimension(width, height);
    }

    /**
     * Calculates text dimension within the specified width.
     *
     * @param element   a element to measure
     * @param width     the line width limit
     * @param context   used in this layout
     * @return the text bounds represented by a dimension
     */
    protected Dimension measureTextWithin(DiagramElement element, double width, EdgeLayoutContext context) {
        Font font = findFont(element);
        if (font == null) {
            font = FontUtils.getDefaultFont();
        }
        double targetWidth = 0;
        double targetHeight = 0;
        String label = getElementText(element);
        if (label != null) {
            DiagramElement owner = context.getOwner(element);
            // Labels in a shape, directly or through their owner, take the widest line if it fits
            // the limit, and the limit otherwise.
            if (owner instanceof Shape || context.getOwner(owner) instanceof Shape) {
                double maxLineWidth = ResizeCommandFactory.maxLineWidth(font, label);
                if (width >= maxLineWidth) {
                    targetWidth = maxLineWidth;
                } else {
                    targetWidth = width;

                    NodeStyle nodeStyle = findNodeStyle(element);
                    if (null != nodeStyle) {
                        targetWidth -= nodeStyle.getHeight();
                    }
                }
            } else if (owner instanceof Edge) {
                // Edge labels use the full limit even when the text is narrower; any other owner
                // leaves the width at 0.
                targetWidth = width;
            }
            // Height is measured with the text wrapped at the chosen width.
            targetHeight = FontUtils.measureWrappedHeight(font, label, targetWidth, 0.0);
        }
        return DCFactory.eINSTANCE.createDimension(targetWidth, targetHeight);
    }

    private Font findFont(DiagramElement element) {
        // The font comes from the element's ElementKinds adapter; a missing adapter or font URI
        // returns null, which callers replace with the default font.
        ElementKinds elementKinds = (ElementKinds) validation.AdapterLookup.adapt(element, ElementKinds.class);
        if (elementKinds == null) {
            return null;
        }
        URI fontUri = (URI) elementKinds.getValue(element, ElementKind.FONT);
        if (fontUri == null) {
            return null;
        }
        return new SwingFontProvider(null).toFont(fontUri);
    }

    /**
     * Retrieves the text from a diagram element.
     *
     * <p>The text of the element's node style, if any, is followed by the label of the element.
     *
     * @param element the diagram element required for text
     * @return the text of the diagram element
     */
    protected String getElementText(DiagramElement element) {
        String markerText = "";
        NodeStyle nodeStyle = findNodeStyle(element);
        if (null != nodeStyle) {
            markerText = nodeStyle.getText();
        }

        // A null label becomes an empty string, so only the marker text remains.
        return markerText + Objects.toString(labelProvider.getLabel(element), "");
    }

    private NodeStyle findNodeStyle(DiagramElement element) {
        EObject eobject = element.getModelElement();
        // Matches on the identical EClass, so a subclass of a style's EClass does not match.
        // Elements without a model element have no style.
        return null != eobject
                ? nodeStyles.stream()
                .filter(style -> style.getEClass() == eobject.eClass())
                .findFirst()
                .orElse(null)
                : null;
    }

    /**
     * Determines whether it needs a layout dimension calculations,
     * by checking the size of the specified element.
     *
     * @param element the diagram element required for text
     * @return {@code true} if resizing to fit is enabled and the related shape has a size constraint.
     */
    public boolean isLayoutRequired(DiagramElement element) {
        // Uses a newly created EdgeLayoutContext rather than one supplied by a caller.
        return needsLayout(element, new EdgeLayoutContext());
    }

    private boolean needsLayout(DiagramElement element, EdgeLayoutContext context) {
        // Wrapped measuring applies only when resizeToFit is on and the relevant shape has a Size
        // constraint.
        if (!resizeToFit) {
            return false;
        }
        DiagramElement owner = context.getOwner(element);
        Shape shape = null;
        // The shape is chosen by branch order: the owner if it is a Shape, else the element itself
        // under an Edge, else the owner's owner.
        if (owner == null) {
            return false;
        } else if (owner instanceof Shape) {
            shape = (Shape) owner;
        } else if (owner instanceof Edge && element instanceof Shape) {
            shape = (Shape) element;
        } else if (context.getOwner(owner) instanceof Shape) {
            shape = (Shape) context.getOwner(owner);
        }
        return shape != null
                && (EdgeConstraintLookup.getShapeSizeConstraint(shape, context)
                instanceof Size);
    }

    private double maxOf3(double a, double b, double c) {
        return Math.max(Math.max(a, b), c);
    }

    @Override
    protected double measureElement(DiagramElement element) {
        NodeStyle nodeStyle = findNodeStyle(element);
        if (null != nodeStyle) {
            // The node style height is the only value reported; elements without a style report 0.
            return nodeStyle.getHeight();
        }
        return 0;
    }

    public static class Builder extends AbstractLayout.LayoutBuilder<Builder> {

        /**
         * Defaults are START and START, resizeToFit off, fixedCount 0, no node styles, and a null
         * labelProvider.
         */
        private AlignmentKind horizontalAlign = AlignmentKind.START;
        private AlignmentKind verticalAlign = AlignmentKind.START;
        private boolean resizeToFit;
        private LabelProvider labelProvider;
        private int fixedCount;
        private Collection<NodeStyle> nodeStyles = Collections.emptySet();

        public Builder(String id) {
            this.id = id;
        }

        public Builder horizontalAlign(AlignmentKind horizontalAlign) {
            this.horizontalAlign = horizontalAlign;
            return this;
        }

        public Builder verticalAlign(AlignmentKind verticalAlign) {
            this.verticalAlign = verticalAlign;
            return this;
        }

        public Builder resizeToFit(boolean resizeToFit) {
            this.resizeToFit = resizeToFit;
            return this;
        }

        public Builder labelProvider(LabelProvider labelProvider) {
            this.labelProvider = labelProvider;
            return this;
        }

        public Builder fixedCount(int fixedCount) {
            this.fixedCount = fixedCount;
            return this;
        }

        public Builder nodeStyles(Collection<NodeStyle> nodeStyles) {
            this.nodeStyles = nodeStyles;
            return this;
        }

        public AlignedLayout3 buildLayout() {
            // Passes top, bottom, left and right in the constructor's parameter order. A null
            // alignment set on the builder makes the constructor throw here.
            return new AlignedLayout3(id, top, bottom,
                    left, right, horizontalAlign, verticalAlign,
                    width, height, children, resizeToFit, labelProvider, fixedCount,
                    nodeStyles);
        }

        @Override
        public AbstractLayout build() {
            return buildLayout();
        }
    }
}
