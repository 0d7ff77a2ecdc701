/*
 * Defines the contract for an object box tied to a UML Lifeline, built on LabelPresentation. It
 * covers name and package text, icon-notation and active flags, and visibility toggles for base,
 * slots and name. It also keeps a list of state names that indexOfState searches and resetState
 * acts on, plus width, height and offset queries for layout.
 */
package net.dalvavo.jmodel;

import java.util.List;

import org.eclipse.uml2.uml.Lifeline;

public interface ObjectPresentation extends LabelPresentation {
    double DEFAULT_MARGIN = 4;
    double DEFAULT_PADDING = 7;
    double DEFAULT_OFFSET = 0;

    Lifeline getLifeline();

    String getPackageName();

    String getName2();

    boolean isObjectNameVisible();

    boolean hasIcon();

    void setObjectNameVisible(boolean showObjectName);

    void setIconNotationMode(boolean newValue);

    double getNameAreaHeight();

    double getIconWidth();

    double getCompartmentHeight();

    double getIconHeight();

    boolean isBaseVisible();

    void setBaseVisible(boolean isVisible);

    boolean isSlotsVisible();

    boolean isNameVisible();

    void setSlotsVisible(boolean showSlots);

    void setNameVisible(boolean isVisible);

    boolean isActive();

    void setActive(boolean isActive);

    List<String> getStateNames();

    double getMinWidth();

    void resetState();

    int indexOfState(String stateName);


    double getLabelWidth();

    double getStereotypeHeight();

    double getNameWidth();

    double getMinimumWidth5();

    double getMinimumHeight5();

    double getBoundingWidth();

    double getBoundingHeight();

    double getNameOffset();
}
