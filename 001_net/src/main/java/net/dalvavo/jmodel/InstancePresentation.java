/*
 * Adds visibility flags for slots and for the classifier to a labelled presentation.
 */
package net.dalvavo.jmodel;

public interface InstancePresentation extends LabelPresentation {

    public abstract boolean isSlotVisible();

    public abstract void setSlotVisible(boolean slotVisible);

    public abstract boolean isClassifierVisible();

    public abstract void setClassifierVisible(boolean classifierVisible);

}
