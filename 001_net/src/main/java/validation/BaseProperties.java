package validation;

import java.awt.Color;
import java.util.Properties;

import net.dalvavo.golf.widget.ColorValue;

/**
 * Properties read from a settings file, with conversions of their text values.
 */
public class BaseProperties extends Properties {
    private static final long serialVersionUID = 1L;

    /** The value of the key, or null when it is absent. */
    public String getString(String key) {
        return getProperty(key);
    }

    /** A missing or non-numeric value gives 0. */
    protected int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    protected boolean toBoolean(String value) {
        return value != null && Boolean.parseBoolean(value.trim());
    }

    /** A missing or non-numeric value gives 0. */
    protected double toDouble(String value) {
        try {
            return value == null ? 0.0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /** A colour written as #RRGGBB; a missing value gives null. */
    protected ColorValue toColor(String value) {
        return value == null ? null : new ColorValueImpl(Color.decode(value.trim()));
    }

    /** The alpha 0..255 as two hex digits, e.g. 128 gives "80". */
    public static String toAlphaHex(int alpha) {
        return String.format("%02x", alpha);
    }
}
