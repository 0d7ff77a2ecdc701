/*
 * Defines twenty-eight public double constants, DEFAULT_SPACING_1 through DEFAULT_SPACING_28, each
 * a default spacing value between 20.0 and 60.0. The class has no methods or instance state, so
 * callers read the constants directly.
 */
package net.dalvavo.jmodel;

public class DiagramSpacing {

    /**
     * These are static final primitives initialised with literals, so they are compile-time
     * constants that Java inlines into the classes that read them. A changed value reaches those
     * classes only when they are recompiled as well.
     */
    public static final double DEFAULT_SPACING_1 = 20.0;
    public static final double DEFAULT_SPACING_2 = 20.0;
    public static final double DEFAULT_SPACING_3 = 40.0;
    public static final double DEFAULT_SPACING_4 = 55.0;
    public static final double DEFAULT_SPACING_5 = 40.0;
    public static final double DEFAULT_SPACING_6 = 40.0;
    public static final double DEFAULT_SPACING_7 = 60.0;
    public static final double DEFAULT_SPACING_8 = 40.0;
    public static final double DEFAULT_SPACING_9 = 40.0;
    public static final double DEFAULT_SPACING_10 = 40.0;
    public static final double DEFAULT_SPACING_11 = 45.0;
    public static final double DEFAULT_SPACING_12 = 35.0;
    public static final double DEFAULT_SPACING_13 = 20.0;
    public static final double DEFAULT_SPACING_14 = 20.0;
    public static final double DEFAULT_SPACING_15 = 25.0;
    public static final double DEFAULT_SPACING_16 = 40.0;
    public static final double DEFAULT_SPACING_17 = 25.0;
    public static final double DEFAULT_SPACING_18 = 30.0;
    public static final double DEFAULT_SPACING_19 = 30.0;
    public static final double DEFAULT_SPACING_20 = 20.0;
    public static final double DEFAULT_SPACING_21 = 20.0;
    public static final double DEFAULT_SPACING_22 = 25.0;
    public static final double DEFAULT_SPACING_23 = 25.0;
    public static final double DEFAULT_SPACING_24 = 25.0;
    public static final double DEFAULT_SPACING_25 = 25.0;
    public static final double DEFAULT_SPACING_26 = 20.0;
    public static final double DEFAULT_SPACING_27 = 20.0;
    public static final double DEFAULT_SPACING_28 = 20.0;
}
