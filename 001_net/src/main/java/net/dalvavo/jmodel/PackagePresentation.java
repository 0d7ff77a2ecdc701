/*
 * Defines a package shape that is at once a label, a container of other presentations and an
 * element whose path visibility can change. Its geometry is split into tab, body, child and total
 * rectangles, alongside content sizes, left, top, right and bottom limits, and minimum and maximum
 * container sizes. arrange takes an int and the list of selected presentations. The constants give
 * fixed tab, border, line and label sizes.
 */
package net.dalvavo.jmodel;

import java.util.List;

import net.dalvavo.golf.geom2D.GeomRectangle;

public interface PackagePresentation extends LabelPresentation, PathVisibilityChangeable, PresentationContainer {
    double DEFAULT_WIDTH6 = 20;
    double DEFAULT_HEIGHT6 = 20;

    double TAB_INSET = 5;
    double TAB_PADDING = 4;
    double TAB_MARGIN = 4;
    double BORDER_WIDTH = 2;
    double LINE_WIDTH = 2;
    double ZERO_OFFSET = 0;
    double LABEL_HEIGHT = 15;
    double LABEL_WIDTH = 15;

    String getPackageName();

    double getTabWidth();

    double getMinBoundsWidth();

    double getTabHeight();

    double getMinBoundsHeight();

    double getContentWidth();

    double getLeftLimit();

    double getContentHeight();

    double getTopLimit();

    GeomRectangle getTabBounds();

    GeomRectangle getTotalBounds();

    GeomRectangle getBodyBounds();

    GeomRectangle getChildBounds();

    boolean isContainerChildVisible();

    boolean isWithinBody();

    void setContainerChildVisible(boolean containerChildVisible);

    void setWithinBody(boolean newWithinBody);

    void arrange(int dd, List<Presentation> selected);


    double getRightLimit();

    double getBottomLimit();

    double getMinContainerWidth();

    double getMinContainerHeight();

    double getMaxContainerWidth();

    double getMaxContainerHeight();
}
