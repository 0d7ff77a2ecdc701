package net.dalvavo.jmodel;

import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;

/**
 * Redeclares the two visibility flag pairs also found in UMLCommunicationDiagram. No shared
 * interface holds them, so code needing both must handle each type.
 */
public interface UMLSequenceDiagram extends UMLInteractionDiagram {
	public abstract boolean isMessageNumberVisible();

	public abstract void setMessageNumberVisible(boolean visible);

	public abstract boolean isReturnValueVisible();

	public abstract void setReturnValueVisible(boolean visible);

	public abstract boolean isSizeFixed();

	public abstract void setSizeFixed(boolean fixed);

	public abstract boolean validateLifelines(DiagnosticChain diagnostics, Map<Object, Object> context);
}
