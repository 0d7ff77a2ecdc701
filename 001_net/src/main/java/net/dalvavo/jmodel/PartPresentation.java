/*
 * Defines a part box: a labelled container of presentations bound to a UML Property. It has
 * visibility toggles for slots, properties, type, name, multiplicity, class name and initial
 * value. It measures text as line counts and widths and collects parts, ports and connectors from
 * given elements. It validates parts and connectors in the EMF validator style, taking a
 * DiagnosticChain and a context map and returning a boolean. Extent and max-move queries in four
 * directions support moving and resizing.
 */
package net.dalvavo.jmodel;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Property;
import net.dalvavo.golf.geom2D.GeomRectangle;

public interface PartPresentation extends LabelPresentation, PresentationContainer {
    int MIN_LEVEL = 0;
    int MAX_LEVEL = 1;

    double DEFAULT_MARGIN = 10;
    double DEFAULT_PADDING = 10;
    double NO_OFFSET = 0;
    double DEFAULT_WIDTH7 = 15;
    double DEFAULT_HEIGHT7 = 15;
    double MAX_WIDTH = 80;
    double MIN_WIDTH = 20;

    Property getProperty();

    boolean isSlotsVisible();

    boolean isInternalPart();

    void setSlotsVisible(boolean showSlots);

    void setInternalPart(boolean newInternalPart);

    boolean isPartPropertiesVisible();

    boolean isTypeVisible();

    void setPartPropertiesVisible(boolean showProperties);

    void setTypeVisible(boolean newTypeVisibility);

    boolean isPropertyTypeVisible();

    boolean isNameVisible();

    void setPropertyTypeVisible(boolean showPropertyType);

    void setNameVisible(boolean newNameVisibility);

    boolean isMultiplicityVisible();

    void setMultiplicityVisible(boolean showMultiplicity);

    String getTypeName();

    String getMultiplicity();

    boolean isClassNameVisible();

    boolean hasTextArea();

    void setClassNameVisible(boolean showClassName);

    void setInitialValueVisible(boolean newInitialValueVisibility);

    void resetLayout3();

    int getLineCount(String text);

    double measureText(String text);

    List<Property> getPartsOf(Element collaboration);

    List<Property> getPortsOf(Element type);

    List<Property> getConnectorsOf(Element collaboration);

    boolean validateParts(DiagnosticChain diagnostics, Map<Object, Object> context);

    boolean validateConnectors(DiagnosticChain diagnostics, Map<Object, Object> context);


    boolean isInitialValueVisible();

    void relayout();

    double getMaxMoveRight();

    double getMaxMoveDown();

    double getMaxMoveLeft();

    double getMaxMoveUp();

    double getRightExtent();

    double getBottomExtent();

    double getLeftExtent();

    double computeAttributesWidth();

    double computeAttributesHeight();

    double getTopExtent();

    void applyVisible(boolean isVisible);

    /**
     * adjustPorts receives the rectangle both before and after a change, so an implementation can
     * work out how far each side moved rather than seeing only the final bounds.
     */
    void adjustPorts(GeomRectangle oldBounds, GeomRectangle newBounds);
}
