package net.dalvavo.golf.geom2D;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * @see net.dalvavo.golf.geom2D.Geom2DPackage
 */
public interface Geom2DFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	Geom2DFactory INSTANCE = net.dalvavo.golf.geom2D.impl.Geom2DFactoryImpl.getInstance();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 */
	Geom2DPackage getGeom2DPackage();

} //Geom2DFactory
