/*
 * Presentation for a control-flow edge; it keeps all inherited edge behavior and only reports its
 * own EClass from the package registry.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.ControlFlowPresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.ecore.EClass;

public class ControlFlowPresentationImpl extends ActivityEdgePresentationImpl
		implements ControlFlowPresentation {

	protected ControlFlowPresentationImpl() {
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.CONTROL_FLOW_PRESENTATION;
	}

}
