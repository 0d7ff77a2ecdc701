/*
 * Presents a UML input pin as a pin, adding only its own EClass from the JmodelPackage literals to
 * the inherited pin behaviour.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.InputPinPresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Input Pin Presentation</b></em>'.
 */
public class InputPinPresentationImpl extends PinPresentationImpl implements InputPinPresentation {
	protected InputPinPresentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.INPUT_PIN_PRESENTATION;
	}
}
