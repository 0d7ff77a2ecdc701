/*
 * Declares the flow final node view with fixed circle radii, offsets and spacing, width and height
 * queries, and a reset to default appearance.
 */
package net.dalvavo.jmodel;

public interface FlowFinalNodePresentation extends ControlNodePresentation {

    public static final double DEFAULT_OUTER_RADIUS = 5;
    public static final double DEFAULT_INNER_RADIUS = 3;
    public static final double DEFAULT_VERTICAL_OFFSET = 10;
    public static final double DEFAULT_SPACING = 10;
    /**
     * Unlike the fixed constants above, this value is read through ClampedSettingReader from a
     * settings key when the interface is initialized.
     */
    public static final double DEFAULT_HORIZONTAL_OFFSET =
            ClampedSettingReader.readClampedDouble(
                    "default_offset.action_state.horizontal_offset");

    public abstract double getWidth4();

    public abstract double getHeight4();


    void setDefaultAppearance();
}
