package net.dalvavo.jmodel;

import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;

/**
 * Redeclares the two visibility flag pairs also found in UMLCommunicationDiagram. No shared
 * interface holds them, so code needing both must handle each type.
 */
public interface UMLSequenceDiagram extends UMLInteractionDiagram {
	boolean isMessageReturnValueVisible();

	void setMessageReturnValueVisible(boolean newMessageReturnValueVisible);

	boolean isMessageReturnValueVariableVisible();

	void setMessageReturnValueVariableVisible(boolean newMessageReturnValueVariableVisible);

	boolean isExecutionSpecificationVisible();

	void setExecutionSpecificationVisible(boolean newExecutionSpecificationVisible);

	boolean validate(DiagnosticChain diagnostics, Map<Object, Object> context);
}
