package net.dalvavo.golf.widget;

import net.dalvavo.golf.widget.impl.WidgetPackageImpl;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see net.dalvavo.golf.widget.WidgetFactory
 */
public interface WidgetPackage extends EPackage {
	/**
	 * The package name.
	 */
	String WIDGET_NAME = "widget";

	/**
	 * The package namespace URI.
	 */
	String NS_URI = "http://dalvavo.net/golf/1.0.0/widget";

	/**
	 * The package namespace name.
	 */
	String NS_PREFIX = "gwidget";

	/**
	 * The singleton instance of the package.
	 */
	WidgetPackage eINSTANCE = WidgetPackageImpl.init();

	/**
	 * The meta object id for the '<em>Color</em>' data type.
	 * @see net.dalvavo.golf.widget.impl.WidgetPackageImpl
	 */
	int COLOR_CLASSIFIER_ID = 0;

	/**
	 * Returns the meta object for data type '{@link net.dalvavo.golf.widget.ColorValue <em>CColor</em>}'.
	 * @return the meta object for data type '<em>CColor</em>'.
	 * @see net.dalvavo.golf.widget.ColorValue
	 */
	EDataType getCColor();

	/** The same as {@link #getCColor()}. */
	EDataType getColor();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	WidgetFactory getWidgetFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 */
	interface ColorTypeHolder {
		EDataType COLOR_TYPE = eINSTANCE.getCColor();
	}

} //WidgetPackage
