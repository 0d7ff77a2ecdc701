/*
 * Grows a node until its children fit a centred inner region that is the node's size minus
 * INSET_RATIO per side plus a border margin. computeBounds derives a size, insets it, writes the
 * inner size and location into a forked context's layout store for the shape, and lets fitChildren
 * lay out every child there. It then outsets their union and repeats until the margins stop
 * changing. In square mode findSquareSide first finds a near-square width for the children by
 * stepping the width constraint by the width of one "m". computeElements applies the same inset to
 * the given bounds before delegating to each child.
 */
package app.diagram.commands;

import java.awt.Font;
import java.awt.geom.Rectangle2D;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.emf.common.ecore.DataTypeEObject;
import net.dalvavo.emf.edit.provider.swing.SwingFontProvider;
import net.dalvavo.jomt.jutil.FontUtils;
import net.dalvavo.notation.Location;
import net.dalvavo.notation.NotationFactory;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.Shape;
import net.dalvavo.notation.Size;
import net.dalvavo.notation.SizeConstraint;
import net.dalvavo.notation.provider.EdgeConstraintLookup;

import org.eclipse.emf.common.util.URI;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LabelNode extends AbstractLayout {
    private static final Logger LOG = LoggerFactory.getLogger(LabelNode.class);

    private static final double SQRT2 = Math.sqrt(2);
    /**
     * Per-side inset as a share of the outer size: 100 × (2 − √2)/4 ≈ 14.64 on each side leaves
     * 70.71, which is 100/√2, in the middle.
     */
    private static final double INSET_RATIO = (2 - SQRT2) / 4;
    /**
     * Convergence threshold on the change of a computed margin between passes.
     */
    private static final double TOLERANCE = 0.01;

    /**
     * When set, width and height are kept equal throughout layout.
     */
    private final boolean square;

    protected LabelNode(String id, double top, double right, double bottom, double left, double width, double height, Map<String, AbstractLayout> children, boolean square) {
        super(id, top, right, bottom, left, width, height, children);

        this.square = square;
    }

    @Override
    protected void computeBounds(DiagramElement diagramElement, Shape shape, Map<String, List<DiagramElement>> table, EdgeLayoutContext associatedLayoutContext, Bounds out) {
        // initial size
        double width = 0;
        double height = 0;
        // Starting size comes from the shape's size constraint as seen through the context; it is
        // 0 by 0 when that is not a Size.
        SizeConstraint sizeConstraint = EdgeConstraintLookup.getShapeSizeConstraint(shape, associatedLayoutContext);
        if (sizeConstraint instanceof Size) {
            Size size = (Size)sizeConstraint;
            width = size.getWidth();
            height = size.getHeight();
        }

        // initial location
        double x = 0;
        double y = 0;
        if (EdgeConstraintLookup.getShapeLocationConstraint(shape, associatedLayoutContext) instanceof Location location) {
            x = location.getX();
            y = location.getY();
        }

        // border width (plus one if there is a border) divided by square root of 2
        double marginSoFar = getBorderMargin(shape);

        // labels region size
        double regionWidth = this.width - 2 * (this.width * INSET_RATIO + marginSoFar);
        if (regionWidth < 0) {
            regionWidth = 0;
        }

        double regionHeight = this.height - 2 * (this.height * INSET_RATIO + marginSoFar);
        if (regionHeight < 0) {
            regionHeight = 0;
        }

        // In square mode the region becomes a square at least as wide as the side findSquareSide
        // found; a non-finite result leaves the region as it is.
        if (square) {
            final double squareWidth = findSquareSide(diagramElement, shape, table, associatedLayoutContext);

            if (Double.isFinite(squareWidth)) {
                regionHeight = regionWidth = Math.max(squareWidth, regionWidth);
            }
        }

        // Rounded up so fitChildren never reports an inner region smaller than this node's own
        // size requires.
        final double minWidth = Math.ceil(regionWidth);
        final double minHeight = Math.ceil(regionHeight);

        // At most 100 refinement passes; each recomputes margins from the current size, and their
        // change between passes signals convergence.
        for (int i = 0; i < 100; i++) {
            if (width < 0) {
                width = 0;
            }
            if (height < 0) {
                height = 0;
            }

            if (square) {
                if (width != height) {
                    // The geometric mean keeps the area: 50 by 200 becomes 100 by 100.
                    width = height = Math.sqrt(width * height);
                }
            }

            // Sizes are rounded up to whole units before margins are computed, so margins and the
            // inner region follow the ceiled size.
            final double width1Ceil = Math.ceil(width);
            final double height1Ceil = Math.ceil(height);

            final double horizMarginAdjusted = width1Ceil * INSET_RATIO + marginSoFar;
            final double vertMarginAdjusted = height1Ceil * INSET_RATIO + marginSoFar;

            Bounds sizeBounds = DCFactory.INSTANCE.createBounds(x, y, width1Ceil, height1Ceil);
            inset(sizeBounds,
                  vertMarginAdjusted, vertMarginAdjusted,
                  horizMarginAdjusted, horizMarginAdjusted);

            // Constraints for this pass go to a fork, never to the caller's context.
            EdgeLayoutContext newContext = associatedLayoutContext.fork();
            {
                EdgeLayoutStore store = newContext.getLayoutStore();

                // A zero-width inner region with no original Size clears the size constraint
                // instead of setting it to 0, so children are laid out unconstrained.
                if (sizeBounds.getWidth() > 0 || sizeConstraint instanceof Size) {
                    store.set(shape,
                                            NotationPackage.Literals.SHAPE__SIZE_CONSTRAINT,
                                            NotationFactory.INSTANCE.createSize(sizeBounds.getWidth(), sizeBounds.getHeight()));
                } else {
                    store.set(shape,
                                            NotationPackage.Literals.SHAPE__SIZE_CONSTRAINT,
                                            null);
                }
                store.set(shape,
                                        NotationPackage.Literals.SHAPE__LOCATION_CONSTRAINT,
                                        NotationFactory.INSTANCE.createLocation(sizeBounds.getX(), sizeBounds.getY()));
            }

            Bounds childrenBounds = DCFactory.INSTANCE.createBounds();
            fitChildren(diagramElement, shape, table, newContext, childrenBounds, minWidth, minHeight);

            // Adds back this pass's margins to turn the children's union into an outer size.
            outset(childrenBounds, vertMarginAdjusted, vertMarginAdjusted, horizMarginAdjusted, horizMarginAdjusted);

            double horizMarginNew = childrenBounds.getWidth() * INSET_RATIO + marginSoFar;
            double vertMarginNew = childrenBounds.getHeight() * INSET_RATIO + marginSoFar;

            // Converged when margins recomputed from the grown size differ from this pass's
            // margins by at most 0.01 in both directions, about 0.07 units of size since margins
            // scale by 0.146.
            if (Math.abs(horizMarginNew - horizMarginAdjusted) <= TOLERANCE &&
                Math.abs(vertMarginNew - vertMarginAdjusted) <= TOLERANCE) {
                // The result is never smaller than this node's configured width and height.
                if (childrenBounds.getWidth() < this.width) {
                    childrenBounds.setWidth(this.width);
                }

                if (childrenBounds.getHeight() < this.height) {
                    childrenBounds.setHeight(this.height);
                }

                // Values are narrowed to float before they are written.
                out.setX((float)childrenBounds.getX());
                out.setY((float)childrenBounds.getY());
                out.setWidth((float)childrenBounds.getWidth());
                out.setHeight((float)childrenBounds.getHeight());
                return;
            } else {
                if (square) {
                    // Undoes the proportional inset: a union C wide outsets to C + 2·(w·r + b), so
                    // this yields (C + 2b)·√2, the outer width whose inner region is exactly C; C
                    // = 80 with b = 0 gives 113.14.
                    width = height = (childrenBounds.getWidth() - 2 * (horizMarginAdjusted - marginSoFar)) * SQRT2;
                }
                else {
                    width = (childrenBounds.getWidth() - 2 * (horizMarginAdjusted - marginSoFar)) * SQRT2;
                    height =
                    (childrenBounds.getHeight() - 2 * (vertMarginAdjusted - marginSoFar)) * SQRT2;
                }
                continue;
            }
        }

        // After 100 passes without convergence, out is left as passed in, and layoutBounds caches
        // that.
        LOG.warn("adjustment does not converge. {}", shape);
    }

    /**
     * Lays out each child using out as scratch space and unions all non-empty results. Because out
     * is reused, each child starts from the previous child's bounds, and those bounds also enter
     * that child's cache key.
     */
    private void fitChildren(DiagramElement diagramElement, Shape shape, Map<String, List<DiagramElement>> table, EdgeLayoutContext associatedLayoutContext, Bounds out, double minWidth, double minHeight) {
        Bounds childrenBounds = null;

        Rectangle2D unionRect = null;
        for (AbstractLayout child : children.values()) {
            child.layoutBounds(diagramElement, shape, table, associatedLayoutContext, out);
            // Zero-width children are left out of the union.
            if (out.getWidth() == 0) {
                continue;
            }

            Rectangle2D childRect = BoundsConverter.toRectangle(out);

            if (unionRect == null) {
                unionRect = childRect;
            } else {
                unionRect.add(childRect);
            }
        }

        if (unionRect != null) {
            childrenBounds = BoundsConverter.toBounds(unionRect);
        } else if (shape != null && EdgeConstraintLookup.getShapeLocationConstraint(shape, associatedLayoutContext) instanceof Location location) {
            Point point = DCFactory.INSTANCE.createPoint(location.getX(),
                                                           location.getY());
            point = EdgeLayoutContext.translate(point, associatedLayoutContext.getOrigin(shape, diagramElement));
            childrenBounds = DCFactory.INSTANCE.createBounds(point.getX(), point.getY(), minWidth, minHeight);
        }

        // With neither children nor a location, out keeps whatever the last child wrote, or its
        // incoming values if there were no children.
        if (childrenBounds == null) {
            return;
        }

        // Grows the result to at least minWidth by minHeight without moving its origin.
        if (childrenBounds.getWidth() < minWidth) {
            childrenBounds.setWidth(minWidth);
        }
        if (childrenBounds.getHeight() < minHeight) {
            childrenBounds.setHeight(minHeight);
        }

        out.setX(childrenBounds.getX());
        out.setY(childrenBounds.getY());
        out.setWidth(childrenBounds.getWidth());
        out.setHeight(childrenBounds.getHeight());
    }

    /**
     * Returns a width at which the children's union is close to square, or negative infinity when
     * no child has width or 100 passes do not settle. It starts from the natural layout with the
     * size constraint cleared. It then steps a width-only Size constraint in units of the width of
     * "m" in the shape's font.
     */
    private double findSquareSide(DiagramElement diagramElement, Shape shape, Map<String, List<DiagramElement>> table, EdgeLayoutContext associatedLayoutContext) {
        double spaceWidth = FontUtils.measureTextWidth(getFont(shape), "m");

        EdgeLayoutContext newContext = associatedLayoutContext.fork();
        EdgeLayoutStore store = newContext.getLayoutStore();
        store.set(shape,
                                NotationPackage.Literals.SHAPE__SIZE_CONSTRAINT,
                                null);

        // wslack records that the width was widened at least once; once it is set, the first pass
        // that is not too narrow ends the search.
        Rectangle2D wunionRect = null;
        boolean wslack = false;

        for (int i = 0; i < 100; i++) {
            Rectangle2D wprevious = wunionRect;

            wunionRect = null;
            for (AbstractLayout child : children.values()) {
                Bounds childrenBounds = DCFactory.INSTANCE.createBounds();
                child.layoutBounds(diagramElement, shape, table, newContext, childrenBounds);
                if (childrenBounds.getWidth() == 0) {
                    continue;
                }

                Rectangle2D childRect = BoundsConverter.toRectangle(childrenBounds);

                if (wunionRect == null) {
                    wunionRect = childRect;
                } else {
                    wunionRect.add(childRect);
                }
            }

            if (wunionRect == null) {
                break;
            }

            // First pass accepts a union already square within one step, meaning height ≤ width ≤
            // height + step; otherwise it guesses the side as the geometric mean, so 300 by 20
            // gives about 77.46.
            if (i <= 0) {
                if (wunionRect.getHeight() <= wunionRect.getWidth() &&
                    wunionRect.getWidth() <= wunionRect.getHeight() + spaceWidth) {
                    return wunionRect.getWidth();
                }

                double side = Math.sqrt(wunionRect.getWidth() * wunionRect.getHeight());
                store.set(shape,
                                        NotationPackage.Literals.SHAPE__SIZE_CONSTRAINT,
                                        NotationFactory.INSTANCE.createSize(side, 0));
            } else if (wunionRect.getWidth() < wunionRect.getHeight()) {
                // Too narrow: widen by one step and leave the height unconstrained.
                wslack = true;

                Size size = EdgeLayoutStore.cast(store.get(shape,
                                                             NotationPackage.Literals.SHAPE__SIZE_CONSTRAINT),
                                                             Size.class);

                size.setWidth(size.getWidth() + spaceWidth);
                size.setHeight(0);
            } else {
                // A union that is wide but within one step of square, or any union after a
                // widening, gives the answer.
                if (wslack || !(wunionRect.getHeight() + spaceWidth < wunionRect.getWidth())) {
                    return wunionRect.getWidth();
                }

                // A width that did not change between passes at float precision means further
                // narrowing has no effect.
                if (wprevious != null && (float)wprevious.getWidth() == (float)wunionRect.getWidth()) {
                    return wunionRect.getWidth();
                }

                Size size = EdgeLayoutStore.cast(store.get(shape,
                                                             NotationPackage.Literals.SHAPE__SIZE_CONSTRAINT),
                                                             Size.class);

                // Narrows by whole steps of the excess: with step 8 and a 100 by 60 union,
                // floor(40/8)·8 = 40 is removed from the constraint width.
                double newWidth = Math.floor((wunionRect.getWidth() - wunionRect.getHeight()) / spaceWidth) * spaceWidth;

                size.setWidth(size.getWidth() - newWidth);
                size.setHeight(0);
            }

            // Each pass lays out in a fresh fork of the previous pass's context.
            newContext = newContext.fork();
            store = newContext.getLayoutStore();
        }

        // Also reached when no child produced non-empty bounds on some pass.
        LOG.warn("adjustment does not converge. {}", shape);
        return Double.NEGATIVE_INFINITY;
    }

    @Override
    protected Map<DiagramElement, DataTypeEObject> computeElements(Map<String, List<DiagramElement>> table, Bounds bounds, EdgeLayoutContext associatedLayoutContext, Class<? extends DataTypeEObject> klass) {
        // Border margin comes from the first element in the table that resolves to a Shape; it is
        // 0 if none does.
        double marginSoFar = TypeUtil.ofType(table.values().stream().flatMap(Collection::stream).map(associatedLayoutContext::resolveShape), Shape.class)
                .findFirst().map(this::getBorderMargin).orElse(0d);

        double horizMargin = bounds.getWidth() * INSET_RATIO + marginSoFar;
        double vertMargin = bounds.getHeight() * INSET_RATIO + marginSoFar;

        // The inset is applied to a copy, so the caller's bounds are untouched.
        bounds = DCFactory.INSTANCE.copyBounds(bounds);
        inset(bounds, vertMargin, vertMargin, horizMargin, horizMargin);

        Map<DiagramElement, DataTypeEObject> map = new HashMap<>();
        // Results from all children are merged; if two children map the same element, the later
        // one wins.
        for (AbstractLayout child : children.values()) {
            map.putAll(child.resolveElements(table, bounds, associatedLayoutContext, klass));
        }
        return map;
    }

    private double getBorderMargin(Shape shape) {
        final double width = getBorderWidth(shape);
        // Stroke 2 gives 3/√2 ≈ 2.12; no stroke gives 0.
        return (width + (width > 0 ? 1 : 0)) / SQRT2;
    }

    private double getBorderWidth(Shape shape) {
        // Stroke width comes from the shape's ElementKinds adapter; a missing adapter or value
        // means 0.
        ElementKinds shapeKind = (ElementKinds) validation.AdapterLookup.adapt(shape, ElementKinds.class);
        if (shapeKind != null) {
            Double borderWidth = (Double) shapeKind.getValue(shape, ElementKind.STROKE_WIDTH);
            if (borderWidth != null) {
                return borderWidth.doubleValue();
            }
        }

        return 0;
    }

    private Font getFont(Shape shape) {
        ElementKinds shapeKind = (ElementKinds) validation.AdapterLookup.adapt(shape, ElementKinds.class);
        if (shapeKind != null) {
            // Uses the FONT value when present and the default font otherwise; findSquareSide
            // measures its step with this font.
            URI fontLink = (URI) shapeKind.getValue(shape, ElementKind.FONT);
            if (fontLink != null) {
                return new SwingFontProvider(null).toFont(fontLink);
            }
        }

        return FontUtils.getDefaultFont();
    }

    /**
     * Moves the origin in by left and top and shrinks the size, clamping width and height at 0;
     * the origin still shifts when the size clamps.
     */
    private void inset(Bounds bounds, double top, double bottom, double left, double right) {
        bounds.setX(bounds.getX() + left);
        bounds.setY(bounds.getY() + top);

        double width = bounds.getWidth() - left - right;
        double height = bounds.getHeight() - top - bottom;

        bounds.setWidth(width >= 0 ? width : 0);
        bounds.setHeight(height >= 0 ? height : 0);
    }

    private void outset(Bounds bounds, double top, double bottom, double left, double right) {
        // A negated inset grows the bounds outward by the same amounts.
        inset(bounds, -top, -bottom, -left, -right);
    }

    public static class LabelNodeBuilder extends AbstractLayout.LayoutBuilder<LabelNodeBuilder> {
        protected boolean square;

        {
            // square is off unless setSquare is called.
            square = false;
        }

        public LabelNodeBuilder setSquare(boolean flag) {
            this.square = flag;
            return this;
        }

        public LabelNode buildLabel() {
            if (square) {
                // Square mode makes the configured size a square of the larger side: 80 by 120
                // becomes 120 by 120.
                width = height = Math.max(width, height);
            }

            return new LabelNode(id, top, right, bottom, left, width, height, children, square);
        }

        @Override
        public AbstractLayout build() {
            return buildLabel();
        }
    }
}
