package net.dalvavo.golf.widget;

import net.dalvavo.golf.widget.impl.WidgetFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see net.dalvavo.golf.widget.WidgetPackage
 */
public interface WidgetFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	WidgetFactory FACTORY_INSTANCE = WidgetFactoryImpl.init();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 */
	WidgetPackage getWidgetPackage();

} //WidgetFactory
