package validation;

/**
 * How text is rendered when it is measured without a drawing surface.
 */
public class RenderingConstants {
    public static final boolean ANTI_ALIASING = true;
}
