/*
 * Defines the contract for an object node, built on ActivityNodePresentation. It exposes size
 * queries (minimum, compartment, icon, state-label and control-type heights), paired getters and
 * setters for what the node shows, and get/set access to its type, ordering, state, upper-bound
 * and control-type labels. computeMinWidth and computeMinHeight sit beside getMinWidth and
 * getMinHeight, and resize takes no arguments, so any order between these calls is left to
 * implementations.
 */
package net.dalvavo.jmodel;

public interface ObjectNodePresentation extends ActivityNodePresentation {
    double DEFAULT_WIDTH2 = 40;
    double DEFAULT_HEIGHT2 = 17;

    /**
     * MARGIN and PADDING are plain constants, and getPadding is a separate method; the interface
     * does not tie its result to PADDING.
     */
    double MARGIN = 5;

    double PADDING = 3;

    double getMinWidth();

    double getMinHeight();

    boolean isObjectNameVisible();

    boolean isInterfaceOrActorType();

    boolean isBaseVisibility();

    void setBaseVisibility(boolean newBaseVisible);

    boolean isSlotsVisible();

    boolean isNameVisibility();

    void setSlotsVisible(boolean showSlots);

    void setNameVisibility(boolean newNameVisible);

    double getWidth2();

    double getCompartmentHeight();

    double getHeight2();

    double getStateHeight();

    double getIconWidth();

    boolean isControlTypeVisible();

    boolean isIdVisible();

    void setControlTypeVisible(boolean showIsControlType);

    void setIdVisible(boolean newVisibilityShown);

    double getControlTypeHeight();

    double getIconHeight();

    int getNumOfLines(String label, double labelWidth);

    LabelPresentation getTypeLabel();

    LabelPresentation getOrderingLabelPresentation();

    void setTypeLabel(LabelPresentation typeLabel);

    void setOrderingLabelPresentation(LabelPresentation newOrderingLabel);


    void setStateLabel(LabelPresentation labelPresentation);

    void setUpperBoundLabelPresentation(LabelPresentation newUpperBoundLabel);




    void resize();

    LabelPresentation getStateLabel();

    LabelPresentation getControlTypeLabelPresentation();

    void setUpperBoundLabel(LabelPresentation upperBound);

    void setControlTypeLabelPresentation(LabelPresentation newControlTypeLabel);

    double getStateLabelHeight();

    double getPadding();

    double computeMinHeight();

    double computeMinWidth();

    double getReferenceTextWidth();

    double getReferenceTextHeight();

    LabelPresentation getUpperBoundLabelPresentation();
}
