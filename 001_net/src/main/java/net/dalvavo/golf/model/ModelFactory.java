/*
 * Holds the package's factory singleton, which ModelFactoryImpl.findModelFactory takes from the
 * EMF package registry or else creates anew.
 */
package net.dalvavo.golf.model;

import net.dalvavo.golf.model.impl.ModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface ModelFactory extends EFactory {
	public final static ModelFactory INSTANCE = ModelFactoryImpl
			.findModelFactory();

	public ModelPackage getModelPackage();

}
