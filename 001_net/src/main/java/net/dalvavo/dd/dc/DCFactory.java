package net.dalvavo.dd.dc;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class of
 * the model, and constructors and copies of the value types.
 *
 * @see net.dalvavo.dd.dc.DCPackage
 */
public interface DCFactory extends EFactory {

	DCFactory eINSTANCE = net.dalvavo.dd.dc.impl.DCFactoryImpl.init();

	/**
	 * The same factory as {@link #eINSTANCE}.
	 */
	DCFactory INSTANCE = eINSTANCE;

	Bounds createBounds();

	Bounds createBounds(double x, double y, double width, double height);

	/**
	 * A new bounds with the values of the given one.
	 */
	Bounds copyBounds(Bounds bounds);

	Color createColor();

	/**
	 * A color from a packed RGB value as {@link java.awt.Color#getRGB()} gives it; the alpha byte
	 * is ignored.
	 */
	Color createColor(int rgb);

	Dimension createDimension();

	Dimension createDimension(double width, double height);

	Point createPoint();

	Point createPoint(double x, double y);

	/**
	 * A new point with the values of the given one.
	 */
	Point copyPoint(Point point);

	DCPackage getDCPackage();
}
