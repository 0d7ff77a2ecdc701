package validation;

import java.awt.Graphics;

/**
 * A component that draws a diagram and offers its graphics for measuring text.
 */
public interface ComponentGraphics {
    Graphics getDrawingGraphics();
}
