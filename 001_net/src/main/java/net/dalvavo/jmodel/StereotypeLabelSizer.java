package net.dalvavo.jmodel;

import validation.StringUtils2;

import net.dalvavo.jomt.jutil.VectorIcon;

/**
 * The StereotypeLabelSizer class determines the size of stereotype labels which has a default stereotype icon.
 */
public class StereotypeLabelSizer extends LabelGeometry {
    /**
     * The StereotypeLabelSizer class is applicable only to ACTION stereotype labels which has a default stereotype icon.
     */
    @Override
    public boolean isApplicable(LabelPresentation lP) {
        // only applied to action labels
        if (lP.getNotationType() != 1) {
            return false;
        }

        // only applicable for stereotype label which has a default stereotype.
        if (VectorIcon.getIcon(lP.getStereotype()) == null) {
            return false;
        }

        return true;
    }

    @Override
    public void update(LabelPresentation lP) {

        // The label must be an ActionPresentation, otherwise ClassCastException.
        ActionPresentation ap = (ActionPresentation) lP;

        // check VectorIcon
        VectorIcon icon = VectorIcon.getIcon(lP.getStereotype());
        if (icon == null) {
            return;
        }

        if (!icon.isNameInside()) {
            // The label is outside of the vector icon.
            // The icon size is based on a label length.

            fitToText(ap);

            return;
        }

        // compute margins
        net.dalvavo.golf.geom2D.Point2[] ptr = icon.getNamePoints();

        // ptr needs at least two points. Doubling ptr[1] gives the fraction of the size usable for
        // text: with ptr[1].x = 0.3, maxTextWidth is 0.6, and a label of width 100 gives width 60.
        double maxTextWidth = ptr[1].x * 2;
        double maxtextHeight = ptr[1].y * 2;

        double width = lP.getWidth() * maxTextWidth;
        double height = lP.getHeight() * maxtextHeight;

        double lX = getLabelX(ap);
        double lY = getLabelY(ap);

        boolean needsUpdate = false;
        // compute new size of the presentation.

        if (icon.isFixedAspectRatio()) {
            // Any mismatch between text width and available width resizes the icon, shrinking as
            // well as growing. The larger text dimension sets both sides: lX 120, lY 40,
            // maxTextWidth 0.6 gives a 200 by 200 square.
            if ((lX != width) && ap.isDoAutoResize()) {
                if (lX > lY) {
                    ap.setWidth(lX / maxTextWidth);
                    ap.setHeight(ap.getWidth());
                } else {
                    ap.setHeight(lY / maxtextHeight);
                    ap.setWidth(ap.getHeight());
                }
                needsUpdate = true;
            } else if ((lY > height) && (!ap.isDoAutoResize())) {
                // With a manual size the icon only grows, scaling by the square root of the
                // overflow. For example, lY 90 and height 40 give a factor of 1.5, so a height of
                // 80 becomes 120.
                ap.setHeight(Math.sqrt(lY / height) * ap.getHeight());
                ap.setWidth(ap.getHeight());
                needsUpdate = true;
            }
        } else {
            if ((lX != width) && ap.isDoAutoResize()) {
                ap.setWidth(lX / maxTextWidth);
                needsUpdate = true;
            }

            if ((lY != height) && ap.isDoAutoResize()) {
                ap.setHeight(lY / maxtextHeight);
                needsUpdate = true;
            } else if ((lY > height) && !ap.isDoAutoResize()) {
                ap.setHeight(lY / maxtextHeight);
                needsUpdate = true;
            }
        }

        // The icon's minimum size is applied after the text-driven sizing. Fixed-aspect icons stay
        // square.
        double minW = getLabelWidth(ap);
        double minH;

        if (icon.isFixedAspectRatio()) {
            if (minW > ap.getWidth()) {
                ap.setWidth(minW);
                ap.setHeight(minW);
            }

        } else {
            minH = getLabelHeight(ap);

            if (minW > ap.getWidth()) {
                ap.setWidth(minW);
            }

            if (minH > ap.getHeight()) {
                ap.setHeight(minH);
            }
        }

        // autoResize runs only after a text-driven change; the minimum-size clamps alone do not
        // trigger it.
        if (needsUpdate) {
            ap.autoResize();
        }
    }

    private void fitToText(LabelPresentation ap) {
        // Labels outside the icon return to the icon's initial size only under auto-resize; a
        // manual size is left untouched.
        if (ap.isDoAutoResize()) {
            // use margin
            if (ap.getWidth() != getMarginWidth(ap)) {
                ap.setWidth(getMarginWidth(ap));
            }
            if (ap.getHeight() != getMarginHeight(ap)) {
                ap.setHeight(getMarginHeight(ap));
            }
        }
    }

    /* (non-Javadoc)
     * @see net.dalvavo.jmodel.LabelGeometry#getLabelWidth(net.dalvavo.jmodel.LabelPresentation)
     */
    @Override
    public double getLabelWidth(LabelPresentation la) {
        // check VectorIcon
        VectorIcon icon = VectorIcon.getIcon(la.getStereotype());
        if (icon == null) {
            return 10; // dummy
        }
        net.dalvavo.golf.geom2D.Point2 min = icon.getMinimumSize();
        return min.x;
    }

    /* (non-Javadoc)
     * @see net.dalvavo.jmodel.LabelGeometry#getLabelHeight(net.dalvavo.jmodel.LabelPresentation)
     */
    @Override
    public double getLabelHeight(LabelPresentation la) {
        // check VectorIcon
        VectorIcon icon = VectorIcon.getIcon(la.getStereotype());
        if (icon == null) {
            return 10; // dummy
        }
        net.dalvavo.golf.geom2D.Point2 min = icon.getMinimumSize();
        return min.y;
    }

    public double getMarginWidth(LabelPresentation la) {
        // check VectorIcon
        VectorIcon icon = VectorIcon.getIcon(la.getStereotype());
        if (icon == null) {
            return 10; // dummy
        }
        net.dalvavo.golf.geom2D.Point2 initial = icon.getInitialSize();
        return initial.x;
    }

    public double getMarginHeight(LabelPresentation la) {
        // check VectorIcon
        VectorIcon icon = VectorIcon.getIcon(la.getStereotype());
        if (icon == null) {
            return 10; // dummy
        }
        net.dalvavo.golf.geom2D.Point2 initial = icon.getInitialSize();
        return initial.y;
    }

    /**
     * Gets label x size: the width of the widest line.
     */
    @Override
    public double getLabelX(LabelPresentation lP) {
        final String[] lines = StringUtils2.splitLines(lP.getLabel());

        double lX = 0;
        for (int i = 0; i < lines.length; i++) {
            lX = Math.max(lX, net.dalvavo.jomt.jutil.FontUtils.measureTextWidth(lP.getFont(), lines[i]));
        }
        return lX;
    }

    /**
     * Gets label y size. It includes all lines.
     */
    @Override
    public double getLabelY(LabelPresentation lP) {
        // check VectorIcon
        final VectorIcon icon = VectorIcon.getIcon(lP.getStereotype());
        // The icon is dereferenced only when auto-resize is off, so a label without an icon must
        // have auto-resize on.
        if (lP.isDoAutoResize() || !icon.isNameInside()) {
            // an empty label is measured as one line
            String msg = lP.getLabel();
            if (msg == null || msg.equals("")) {
                msg = "m";
            }
            // Each line is counted as text height plus 1, minus 1 overall. With a line height of
            // 12 and 3 lines, this gives 13 * 3 - 1 = 38.
            final double lY = net.dalvavo.jomt.jutil.FontUtils.measureTextHeight(lP.getFont(), msg) + 1;
            return lY * StringUtils2.splitLines(lP.getLabel()).length - 1;
        } else {
            // The label is wrapped within the icon's text width and the wrapped height is
            // measured.
            final double lX = lP.getWidth() * icon.getNamePoints()[1].x * 2;
            return net.dalvavo.jomt.jutil.FontUtils.measureWrappedHeight(lP.getFont(), lP.getLabel(), lX, 0);
        }
    }
}
