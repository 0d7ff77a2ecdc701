package net.dalvavo.jmodel;

/**
 * An object node: minimum size, toggles for properties, slots and control type, and separate type,
 * state and upper bound labels.
 */
public interface ObjectNodePresentation extends ActivityNodePresentation {
    double DEFAULT_WIDTH2 = 40;
    double DEFAULT_HEIGHT2 = 17;

    double MARGIN = 5;

    double PADDING = 3;

    double getMinWidth();

    double getMinHeight();

    boolean isObjectNameVisible();

    boolean isPropertiesVisible();

    void setPropertiesVisible(boolean showProperties);

    boolean isSlotsVisible();

    void setSlotsVisible(boolean showSlots);

    double getNameAreaHeight();

    double getCompartmentHeight();

    double getStateHeight();

    boolean isControlTypeVisible();

    void setControlTypeVisible(boolean showIsControlType);

    double getControlTypeHeight();

    int getLineCount(String stateName, double y);

    LabelPresentation getTypeLabel();

    void setTypeLabel(LabelPresentation typeLabel);

    LabelPresentation getStateLabel();

    void setStateLabel(LabelPresentation labelPresentation);

    LabelPresentation getUpperBoundLabel();

    void setUpperBoundLabel(LabelPresentation upperBound);

}
