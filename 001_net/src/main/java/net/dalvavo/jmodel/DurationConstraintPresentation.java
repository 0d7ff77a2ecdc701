/*
 * Declares a duration constraint line that redeclares the inherited geometry validation with the
 * same EMF-style signature.
 */
package net.dalvavo.jmodel;

import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;

public interface DurationConstraintPresentation extends BinaryRelationPresentation {
	@Override
	boolean validateGeometry(DiagnosticChain diagnostics, Map<Object, Object> context);
}
