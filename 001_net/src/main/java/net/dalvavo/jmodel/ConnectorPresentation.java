/*
 * Declares a connector line that carries communication messages, with a label, hidden and
 * label-visibility switches, and an EMF-style validation check that returns whether it passed and
 * reports problems to the diagnostic chain.
 */
package net.dalvavo.jmodel;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;

public interface ConnectorPresentation extends AssociationPresentation {
	 List<CommunicationMessagePresentation> getCommunicationMessages();

	String getLabel();

	boolean validateConnector(DiagnosticChain diagnostics, Map<Object, Object> context);

	void setHidden(boolean hidden);

	void setLabelVisible(boolean visible);
}
