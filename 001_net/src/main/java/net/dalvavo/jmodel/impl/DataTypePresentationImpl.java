/*
 * Presentation for a data type classifier; it adds nothing to the classifier presentation except
 * naming its own EClass from the package registry.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.DataTypePresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.ecore.EClass;

public class DataTypePresentationImpl extends ClassifierPresentationImpl
		implements DataTypePresentation {

	protected DataTypePresentationImpl() {
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.DATA_TYPE_PRESENTATION;
	}

}
