/*
 * Presents a UML initial node as a control node, adding only its own EClass from the JmodelPackage
 * literals to the inherited behaviour.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.InitialNodePresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Initial Node Presentation</b></em>'.
 */
public class InitialNodePresentationImpl extends ControlNodePresentationImpl implements InitialNodePresentation {
	protected InitialNodePresentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.INITIAL_NODE_PRESENTATION;
	}
}
