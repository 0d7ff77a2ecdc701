/*
 * Declares the view of a UML instance specification: flags that pick which parts appear
 * (stereotype, classifier, name, value, slots, slot values, index, active), text measurement and
 * the formatting of slots into display strings, and layout queries for edge distances, notation
 * sizes, name width and per-element slot bounds. Slots travel as string arrays between
 * getSlotValue and the formatting methods.
 */
package net.dalvavo.jmodel;

import java.awt.Font;
import java.util.List;

import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Slot;
import org.eclipse.uml2.uml.Element;
import net.dalvavo.golf.geom2D.GeomRectangle;

public interface InstanceSpecificationPresentation extends
        InstancePresentation {

    public static final double BASE_OFFSET = 0;
    public static final double PADDING_TOP = 4;
    public static final double PADDING_BOTTOM = 4;
    public static final double PADDING_LEFT = 4;
    public static final double PADDING_RIGHT = 4;

    public abstract boolean isShowingStereotype();

    public abstract void setShowingStereotype(boolean showingStereotype);

    public abstract boolean isShowingClassifier();

    public abstract void setShowingClassifier(boolean showingClassifier);

    public abstract boolean isShowingSlots();

    public abstract void setShowingSlots(boolean showingSlots);

    public abstract boolean isActive();

    public abstract void setActive(boolean active);

    public abstract boolean isShowingName();

    /**
     * Unlike most flags here, this one has only a query and no setter.
     */
    boolean isActorOrInterfaceClassifier();

    public abstract void setShowingName(boolean showingName);

    void setShowingValue(boolean isShowingValue);

    public abstract double getSlotHeight();

    /**
     * Each slot is a string array; getSlotValue builds one from a UML Slot, and formatSlot and
     * formatValue each take one such array.
     */
    public abstract List<String[]> getSlotValues();

    public abstract boolean isShowingSlotValues();

    public abstract void setShowingSlotValues(boolean showingSlotValues);

    public abstract boolean isShowingIndex();

    public abstract void setShowingIndex(boolean showingIndex);

    public abstract Classifier getClassifier();

    public abstract double getWidth5();

    public abstract Font getFont3();

    public abstract double getMinimumHeight6();

    double getSlotHeight2();

    public abstract String getTitle();

    /**
     * Text metrics used for sizing: a width, and a line count for the given string.
     */
    public abstract double getTextWidth(String text);

    public abstract int getLineCount(String text);

    public abstract String formatSlot(String[] slotValue);

    public abstract String formatValue(String[] slotValue);

    /**
     * Formats straight from the UML Slot, whereas formatSlot takes an array already built.
     */
    public abstract String formatSlotText(Slot slot);

    public abstract String[] getSlotValue(Slot slot);


    boolean isShowingValue();

    void layoutPresentation();

    double getDistanceToTop();

    double getDistanceToRight();

    double getDistanceToLeft();

    double getDistanceToBottom();

    double getNotationHeight();

    double computeNameWidth();

    double getNotationMinWidth();

    double getNotationMinHeight();

    double getNotationDefaultHeight();

    /**
     * Maps one UML Element to a rectangle, so a single compartment entry can be located.
     */
    GeomRectangle getSlotBounds(Element element);

    List getCompartmentElements();
}
