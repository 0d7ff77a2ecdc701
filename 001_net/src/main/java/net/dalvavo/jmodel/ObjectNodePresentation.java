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

    boolean isInterfaceOrActorType();

    boolean isBaseVisibility();

    void setBaseVisibility(boolean newBaseVisible);

    boolean isNameVisibility();

    void setNameVisibility(boolean newNameVisible);

    double getWidth2();

    double getHeight2();

    double getIconWidth();

    boolean isIdVisible();

    void setIdVisible(boolean newVisibilityShown);

    double getIconHeight();

    int getNumOfLines(String label, double labelWidth);

    LabelPresentation getOrderingLabelPresentation();

    void setOrderingLabelPresentation(LabelPresentation newOrderingLabel);


    void setUpperBoundLabelPresentation(LabelPresentation newUpperBoundLabel);




    void resize();

    LabelPresentation getControlTypeLabelPresentation();

    void setControlTypeLabelPresentation(LabelPresentation newControlTypeLabel);

    double getStateLabelHeight();

    double getPadding();

    double computeMinHeight();

    double computeMinWidth();

    double getReferenceTextWidth();

    double getReferenceTextHeight();

    LabelPresentation getUpperBoundLabelPresentation();
}
