/*
 * Ties the object-flow edge presentation to its own EMF metaclass and takes all other edge
 * behaviour from the activity edge presentation.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.ObjectFlowPresentation;

import org.eclipse.emf.ecore.EClass;

/**
 * Object Flow
 */
public class ObjectFlowPresentationImpl extends
		ActivityEdgePresentationImpl implements ObjectFlowPresentation {
	protected ObjectFlowPresentationImpl() {
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.OBJECT_FLOW_PRESENTATION;
	}
}
