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

    /**
     * Gets the y offset of the label.
     *
     * @return y offset
     */

    /**
     * Returns the target locked status.
     *
     * @return if true, target is locked, if false, target is movable.
     */

    void setTargetLocked(boolean locked);

    void setAllowedMultiLineLabel(boolean multilineAllowed);

    boolean isVisibility();

    void setShowing(boolean showing);

    void setDoAutoResize(boolean maxWidth);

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

    boolean isBold();

    boolean isDoAutoResize();

    void setBold(boolean bold);

    void setVisibility(boolean visibility);

    /**
     * Sets the text of this label.
     *
     * @param text the text
     */
    void setLabel(String text);

    double getLeftMargin();

    double calculateLabelHeight();
    double getRightMargin();

    double getLabelTextHeight();
    double getTopMargin();

    double getLabelTextLineWidth();
    double getBottomMargin();

    double getMaxLeftBound();
    double getLineHeight();
    double getAscent();

    double getMaxRightBound();
    double getDescent();

    double getMaxTopBound();
    double getBaseline();

    double getMaxBottomBound();
    double getTextX();

    double getLabelAdjustedWidth();
    double getTextY();

    double getLabelBaseHeight();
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
    void setGap(double gap);

    void assignLabelHeight(double height);
    double getGap();

    double getLabelLineHeight();
    void updateLabelHeight();
    void updateBounds();
    void resetLayout();
    double getWrappedTextHeight(String text);

    void adjustBounds(net.dalvavo.golf.geom2D.GeomRectangle rect, net.dalvavo.golf.geom2D.GeomRectangle parentRect);

    /**
     * Returns the visual bounding box for a UML element.
     *
     * @param element the UML element.
     * @return the visual bounding box as GeomRectangle.
     */
    GeomRectangle getBoundsFor(Element element);

    double getLabelLineWidth();

    double getStereotypeLabelWidth();

    double getStereotypeLabelMaxWidth();

    void adjustHeight();

    void adjustWidth();

    double getConstraintLabelWidth();

    double getConstraintLabelMaxWidth();

    boolean isAllowedMultiLineLabel();

    /**
     * Gets the x offset of the label.
     */
    double getX();

    /**
     * Gets the y offset of the label.
     */
    double getY();

    /**
     * Returns the target locked status: if true, target is locked, if false, target is movable.
     */
    boolean isTargetLocked();

    void refreshLabel();

    /**
     * Measures one line of text, so multi-line text must be split before calling this.
     */
    double textWidthOf(String line);
}
