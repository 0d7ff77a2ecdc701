/*
 * Interaction diagram adding message number and return value flags, a fixed-size flag, execution
 * specification visibility and an EMF-style validate method.
 */
package net.dalvavo.jmodel;

import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;

public interface UMLSequenceDiagram extends UMLInteractionDiagram {
	/**
	 * These eight visibility methods match those of UMLCommunicationDiagram exactly, but each
	 * interface declares them separately.
	 */
	public abstract boolean isMessageNumberVisible();

	boolean isMessageReturnValueVisible();

	public abstract void setMessageNumberVisible(boolean visible);

	void setMessageReturnValueVisible(boolean newMessageReturnValueVisible);

	public abstract boolean isReturnValueVisible();

	boolean isMessageReturnValueVariableVisible();

	public abstract void setReturnValueVisible(boolean visible);

	void setMessageReturnValueVariableVisible(boolean newMessageReturnValueVariableVisible);

	public abstract boolean isSizeFixed();

	boolean isExecutionSpecificationVisible();

	public abstract void setSizeFixed(boolean fixed);

	void setExecutionSpecificationVisible(boolean newExecutionSpecificationVisible);

	boolean validate(DiagnosticChain diagnostics, Map<Object, Object> context);
}
