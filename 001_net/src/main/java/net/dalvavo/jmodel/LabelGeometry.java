/*
 * Defines how a label's size and position are worked out. Subclasses decide in isApplicable
 * whether they handle a label, recompute it in update, and report width, height, x and y.
 */
package net.dalvavo.jmodel;

public abstract class LabelGeometry {

    public abstract boolean isApplicable(LabelPresentation label);

    public abstract void update(LabelPresentation label);

    public abstract double getLabelWidth(LabelPresentation label);

    public abstract double getLabelHeight(LabelPresentation label);

    public abstract double getLabelX(LabelPresentation label);

    public abstract double getLabelY(LabelPresentation label);

}
