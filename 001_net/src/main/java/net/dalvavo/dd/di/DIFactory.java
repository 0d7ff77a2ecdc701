package net.dalvavo.dd.di;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model. DI has no concrete classes, so it creates none.
 *
 * @see net.dalvavo.dd.di.DIPackage
 */
public interface DIFactory extends EFactory {

	DIFactory eINSTANCE = net.dalvavo.dd.di.impl.DIFactoryImpl.init();

	DIPackage getDIPackage();
}
