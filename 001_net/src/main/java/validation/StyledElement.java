package validation;

import java.awt.Font;

import net.dalvavo.jomt.jutil.FontSpec;

/**
 * An element drawn with a font and text rendering settings.
 */
public interface StyledElement {
    Font getFont();

    /** The anti-aliasing and fractional-metrics settings. */
    FontSpec getRenderingSettings();
}
