/*
 * Splits the text of a UML Operation into parts that can be fetched separately, such as
 * visibility, stereotype, name, parameters, return, properties, constraints and defaults, plus a
 * full signature. Only formatOperation also receives the ClassifierPresentation, so it is the one
 * method whose result can depend on the shape showing the operation.
 */
package net.dalvavo.jmodel;

import org.eclipse.uml2.uml.Operation;

/**
 * Utility interface for formatting Operation text.
 */

public interface OperationFormatter {

    boolean isVisible(Operation operation);
    String formatOperation(ClassifierPresentation classifier, Operation operation);
    String getVisibility(Operation operation);
    String getStereotypeText(Operation operation);
    String getParameterText(Operation operation);
    String getReturnText(Operation operation);
    String getPropertyText(Operation operation);
    String getNameText(Operation operation);
    String getSignatureText(Operation operation);
    String getConstraintText(Operation operation);
    String getDefaultText(Operation operation);

}
