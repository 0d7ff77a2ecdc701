/*
 * Declares an activity node view that contains other presentations and carries pins, with size and
 * font queries, a bounds update that receives both old and new rectangles, and minimum sizes
 * derived separately from the leftmost, rightmost, topmost and bottommost pin.
 */
package net.dalvavo.jmodel;

import java.awt.Font;
import java.util.List;
import net.dalvavo.golf.geom2D.GeomRectangle;

public interface ExecutableNodePresentation extends ActivityNodePresentation,
        PresentationContainer {

    public abstract double getWidth2();

    public abstract double getHeight2();

    public abstract Font getFont2();

    public abstract List<PinPresentation> getPins();


    double getDefaultMinWidth();

    double getDefaultMinHeight();

    void setBounds(GeomRectangle oldBounds, GeomRectangle newBounds);

    double getMinWidthByLeftmostPin();

    double getMinWidthByRightmostPin();

    double getMinHeightByTopmostPin();

    double getMinHeightByBottommostPin();
}
