package net.dalvavo.jmodel;

import java.awt.geom.Rectangle2D;

import net.dalvavo.golf.geom2D.Point2;

/**
 * Provides size and location of labels on a relation edge
 */
public interface EdgeLabelLayout {
    /**
     * @return the default height of label lines
     */
    double getDefaultHeight();

    /**
     * @param verticalSegment segment value
     * @return the label width
     */
    double getWidthFor(double verticalSegment);

    /**
     * @param verticalSegment segment value
     * @return the label height
     */
    double getHeightFor(double verticalSegment);

    /**
     * @param verticalSegment segment value
     * @return the label offset
     */
    double getOffsetFor(double verticalSegment);

    /**
     * Return the bounds of the name label
     *
     * @param anchor
     *            the anchoring point of the label
     * @param verticalSegment
     *            segment value
     * @return the bounds
     */
    Rectangle2D.Double getNameBounds(Point2 anchor, double verticalSegment);

    /**
     * Return the bounds of the stereotype label
     *
     * @param anchor
     *            the anchoring point of the label
     * @param verticalSegment
     *            segment value
     * @return the bounds
     */
    Rectangle2D.Double getStereotypeBounds(Point2 anchor, double verticalSegment);

    /**
     * Return the bounds of the label
     *
     * @param anchor
     *            the anchoring point of the label
     * @param verticalSegment
     *            segment value
     * @return the bounds
     */
    Rectangle2D.Double getLabelBounds(Point2 anchor, double verticalSegment);

    /**
     * Reset memorized data.
     */
    public void reset();

}
