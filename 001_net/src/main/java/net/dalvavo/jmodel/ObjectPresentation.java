package net.dalvavo.jmodel;

import java.util.List;

import org.eclipse.uml2.uml.Lifeline;

/**
 * An object label that can be tied to a lifeline and holds an ordered list of state names,
 * searched by indexOfState.
 */
public interface ObjectPresentation extends LabelPresentation {
    double DEFAULT_MARGIN = 4;
    double DEFAULT_PADDING = 7;
    double DEFAULT_OFFSET = 0;

    Lifeline getLifeline();

    String getPackageName();

    boolean isObjectNameVisible();

    void setObjectNameVisible(boolean showObjectName);

    double getNameAreaHeight();

    double getCompartmentHeight();

    boolean isPropertiesVisible();

    void setPropertiesVisible(boolean showProperties);

    boolean isSlotsVisible();

    void setSlotsVisible(boolean showSlots);

    boolean isActive();

    void setActive(boolean isActive);

    List<String> getStateNames();

    double getMinWidth();

    void resetState();

    int indexOfState(String stateName);

}
