package net.dalvavo.jmodel;

import java.awt.Font;

import net.dalvavo.golf.geom2D.GeomRectangle;

import org.eclipse.uml2.uml.Element;

/**
 * Abstract base interface for labels displayed on diagrams.
 * Labels are a subclass of RectPresentation.
 *
 */

public interface LabelPresentation extends RectPresentation {

    /**
     * Gets the x offset of the label.
     *
     * @return x offset
     */
    double getX();

    /**
     * Gets the y offset of the label.
     *
     * @return y offset
     */
    double getY();

    /**
     * Returns the target locked status.
     *
     * @return if true, target is locked, if false, target is movable.
     */
    boolean isTargetLocked();

    /**
     * Sets the target locked status.
     *
     * @param locked if true, target is locked, if false, target is movable.
     */
    void setTargetLocked(boolean locked);

    /**
     * Returns the showing label status.
     *
     * @return gets the showing label status, if true, label shows, if false
     * label does not show.
     */
    boolean isVisibility();

    /**
     * Sets the showing label status.
     *
     * @param showing if true, label shows, if false label does not show.
     */
    void setShowing(boolean showing);

    /**
     * Gets the font used by this label.
     *
     * @return the font
     */
    Font getFont();
    
    /**
     * Gets the text of this label.
     *
     * @return the text
     */
    String getLabel();

    /**
     * Returns whether this label uses a bold font.
     *
     * @return the bold setting
     */
    boolean isBold();

    /**
     * Sets whether this label uses a bold font.
     *
     * @param bold the bold setting
     */
    void setBold(boolean bold);

    /**
     * Sets the text of this label.
     *
     * @param text the text
     */
    void setLabel(String text);

    /**
     * Margins and text metrics used to place the label text inside its box.
     */
    double getLeftMargin();
    double getRightMargin();
    double getTopMargin();
    double getBottomMargin();
    double getLineHeight();
    double getAscent();
    double getDescent();
    double getBaseline();
    double getTextX();
    double getTextY();
    double getTextHeight();
    double getLabelDisplayWidth();
    double getLabelDisplayHeight();

    /**
     * The preferred size is separate from getMinimumWidth, and there is no matching minimum-height
     * getter.
     */
    double getPreferredWidth();
    double getPreferredHeight();
    double getMinimumWidth();
    /**
     * The gap is stored by setGap and read back by getGap.
     */
    void setGap(double gap);
    double getGap();
    /**
     * These methods recompute layout and bounds after a text or font change.
     */
    void updateLabelHeight();
    void updateBounds();
    void resetLayout();
    void refreshLabel();
    /**
     * Measures one line of text, so multi-line text must be split before calling this.
     */
    double textWidthOf(String line);

    /**
     * Set the range-rectangles.
     *
     * @param first, second range-rectangle
     */
    void adjustBounds(GeomRectangle first, GeomRectangle second);

    /**
     * Returns the visual bounding box for a UML element.
     *
     * @param element the UML element.
     * @return the visual bounding box as GeomRectangle.
     */
    GeomRectangle getBoundsFor(Element element);

    void setAllowedMultiLineLabel(boolean multilineAllowed);

    void setDoAutoResize(boolean maxWidth);

    boolean isDoAutoResize();

    void setVisibility(boolean visibility);

    double calculateLabelHeight();

    double getLabelTextHeight();

    double getLabelTextLineWidth();

    double getMaxLeftBound();

    double getMaxRightBound();

    double getMaxTopBound();

    double getMaxBottomBound();

    double getLabelAdjustedWidth();

    double getLabelBaseHeight();

    void assignLabelHeight(double height);

    double getLabelLineHeight();

    double getWrappedTextHeight(String text);

    double getLabelLineWidth();

    double getStereotypeLabelWidth();

    double getStereotypeLabelMaxWidth();

    void adjustHeight();

    void adjustWidth();

    double getConstraintLabelWidth();

    double getConstraintLabelMaxWidth();

    boolean isAllowedMultiLineLabel();
}
