/*
 * Presentation for a realization relation that keeps all the dependency presentation behaviour and
 * only reports its own EMF class.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.RealizationPresentation;

import org.eclipse.emf.ecore.EClass;

public class RealizationPresentationImpl extends DependencyPresentationImpl
		implements RealizationPresentation {
	protected RealizationPresentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.REALIZATION_PRESENTATION;
	}

} // RealizationPresentationImpl
