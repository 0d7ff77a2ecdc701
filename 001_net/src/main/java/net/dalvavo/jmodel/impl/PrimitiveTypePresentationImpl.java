/*
 * Presentation for a primitive type that keeps all the data-type presentation behaviour and only
 * reports its own EMF class.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.PrimitiveTypePresentation;

import org.eclipse.emf.ecore.EClass;

public class PrimitiveTypePresentationImpl extends DataTypePresentationImpl implements PrimitiveTypePresentation {
	protected PrimitiveTypePresentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.PRIMITIVE_TYPE_PRESENTATION;
	}

} //PrimitiveTypePresentationImpl
