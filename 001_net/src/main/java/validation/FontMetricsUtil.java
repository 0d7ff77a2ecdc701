package validation;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Text measuring, and small helpers for strings, lists, maps and files.
 */
public class FontMetricsUtil {
    private static final Graphics SCRATCH = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics();

    public static double stringWidth(Font font, String text) {
        return stringWidth(SCRATCH, font, text);
    }

    /** The width of the widest line. */
    public static double stringWidth(Graphics graphics, Font font, String text) {
        FontMetrics metrics = graphics.getFontMetrics(font);
        int width = 0;
        for (String line : StringUtils2.splitLines(text)) {
            width = Math.max(width, metrics.stringWidth(line));
        }
        return width;
    }

    public static double stringHeight(Font font, String text) {
        return stringHeight(SCRATCH, font, text);
    }

    /** The height of one line of the font, whatever the text; callers multiply by their line count. */
    public static double stringHeight(Graphics graphics, Font font, String text) {
        return graphics.getFontMetrics(font).getHeight();
    }

    /** The items between the separator, taken literally; the items are not trimmed. */
    public static String[] split(String value, String separator) {
        return value.split(Pattern.quote(separator), -1);
    }

    /** The comma-separated items of the value. */
    public static String[] splitList(String value) {
        return split(value, ",");
    }

    /** The items of the value separated by white space; blank text gives none. */
    public static String[] toStringArray(String value) {
        String trimmed = value.trim();
        return trimmed.isEmpty() ? new String[0] : trimmed.split("\\s+");
    }

    /** Null gives ""; line breaks become \n and other control characters except tabs are dropped. */
    public static String sanitize(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("\r\n|\r", "\n").replaceAll("[\\p{Cntrl}&&[^\n\t]]", "");
    }

    public static boolean isInstanceOf(Object object, Class<?> type) {
        return type.isInstance(object);
    }

    public static <T> List<T> copyList(List<T> list) {
        return new ArrayList<>(list);
    }

    /** An ordered copy; null gives an empty map. */
    public static <K, V> Map<K, V> copyMap(Map<K, V> map) {
        return map == null ? new LinkedHashMap<>() : new LinkedHashMap<>(map);
    }

    /** The absolute path with "." and ".." segments removed. */
    public static String normalizePath(String fileName) {
        return Paths.get(fileName).toAbsolutePath().normalize().toString();
    }

    public static File resolveFile(File file) {
        return new File(normalizePath(file.getPath()));
    }
}
