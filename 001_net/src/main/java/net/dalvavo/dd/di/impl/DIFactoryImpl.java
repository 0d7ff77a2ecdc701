/*
 * Supplies the factory for the diagram-interchange package; the package declares all five of its
 * classes abstract, so this factory creates no instances itself.
 */
package net.dalvavo.dd.di.impl;

import net.dalvavo.dd.di.DIFactory;
import net.dalvavo.dd.di.DIPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class DIFactoryImpl extends EFactoryImpl implements DIFactory {

	/**
	 * Creates the default factory implementation.
	 */
	public static DIFactory init() {
		// A factory already registered under the namespace URI is preferred so callers share one
		// instance; any failure during the lookup is logged and a new factory is returned.
		try {
			DIFactory theDIFactory = (DIFactory)EPackage.Registry.INSTANCE.getEFactory(DIPackage.eNS_URI);
			if (theDIFactory != null) {
				return theDIFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DIFactoryImpl();
	}

	public DIFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Rejects every class passed in, since none of this package's classes is concrete.
		throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
	}

	public DIPackage getDIPackage() {
		return (DIPackage)getEPackage();
	}
}
