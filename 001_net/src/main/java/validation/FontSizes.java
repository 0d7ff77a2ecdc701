package validation;

import net.dalvavo.jomt.jutil.FontUtil;

/**
 * Font sizes scaled for the display, and the icons drawn beside text.
 */
public class FontSizes {
    public static final IconLoader ICONS = new IconLoader(DalvavoEnvironment.getIconBase());

    /** The size multiplied by the font scale, rounded. */
    public static int scale(int size) {
        return (int) Math.round(size * FontUtil.fontScale);
    }
}
