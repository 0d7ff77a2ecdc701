/*
 * Creates dc model objects and converts the alignment enum to and from strings. init returns a
 * factory already registered for the dc namespace URI, or else a new one. create dispatches on a
 * class's classifier ID to the no-argument constructors, and the convenience overloads build a
 * fresh object and then fill it through its setters. Classes or data types outside this package
 * are rejected with IllegalArgumentException.
 */
package net.dalvavo.dd.dc.impl;

import net.dalvavo.dd.dc.AlignmentKind;
import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.Color;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.DCPackage;
import net.dalvavo.dd.dc.Dimension;
import net.dalvavo.dd.dc.Point;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class DCFactoryImpl extends EFactoryImpl implements DCFactory {

	/**
	 * Creates the default factory implementation.
	 */
	public static DCFactory init() {
		// A lookup failure is only logged, and the method falls back to a new factory instead of
		// failing package initialization.
		try {
			DCFactory theDCFactory = (DCFactory)EPackage.Registry.INSTANCE.getEFactory(DCPackage.eNS_URI);
			if (theDCFactory != null) {
				return theDCFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DCFactoryImpl();
	}

	public DCFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case DCPackage.BOUNDS: return createBounds();
			case DCPackage.COLOR: return createColor();
			case DCPackage.DIMENSION: return createDimension();
			case DCPackage.POINT: return createPoint();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case DCPackage.ALIGNMENT_KIND:
				return createAlignmentKindFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case DCPackage.ALIGNMENT_KIND:
				// AlignmentKind.toString returns the literal, so CENTER becomes "center", and
				// createFromString reverses this.
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public Bounds createBounds() {
		return new BoundsImpl();
	}

	public Bounds createBounds(double x, double y, double width, double height) {
		Bounds bounds = createBounds();
		bounds.setX(x);
		bounds.setY(y);
		bounds.setWidth(width);
		bounds.setHeight(height);
		return bounds;
	}

	/**
	 * Reads the four values and builds a separate object, so later changes to either bounds do not
	 * affect the other; a null argument throws NullPointerException.
	 */
	public Bounds copyBounds(Bounds bounds) {
		return createBounds(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
	}

	public Color createColor() {
		return new ColorImpl();
	}

	/**
	 * Takes the three low bytes. For 0x00102030, red is (rgb >> 16) & 0xFF = 16, green is (rgb >>
	 * 8) & 0xFF = 32 and blue is rgb & 0xFF = 48; the top byte is masked away.
	 */
	public Color createColor(int rgb) {
		Color color = createColor();
		color.setRed((rgb >> 16) & 0xFF);
		color.setGreen((rgb >> 8) & 0xFF);
		color.setBlue(rgb & 0xFF);
		return color;
	}

	public Dimension createDimension() {
		return new DimensionImpl();
	}

	public Dimension createDimension(double width, double height) {
		Dimension dimension = createDimension();
		dimension.setWidth(width);
		dimension.setHeight(height);
		return dimension;
	}

	public Point createPoint() {
		return new PointImpl();
	}

	public Point createPoint(double x, double y) {
		Point point = createPoint();
		point.setX(x);
		point.setY(y);
		return point;
	}

	public Point copyPoint(Point point) {
		return createPoint(point.getX(), point.getY());
	}

	public AlignmentKind createAlignmentKindFromString(EDataType eDataType, String initialValue) {
		AlignmentKind result = AlignmentKind.get(initialValue);
		// Unlike AlignmentKind.get, which returns null, an unknown literal such as "middle" is an
		// error here.
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public DCPackage getDCPackage() {
		return (DCPackage)getEPackage();
	}
}
