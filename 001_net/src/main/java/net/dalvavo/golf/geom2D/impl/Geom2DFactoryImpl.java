/*
 * Reads and writes the geometry data types as text so they can be stored as attribute values.
 * createFromString and convertToString pick a per-type method by classifier ID, and each ID
 * constant matches the order in which the package creates its data types. Most formats are
 * comma-separated numbers in constructor order, and each convert method writes the same order back
 * so a value survives a round trip. A point array wraps space-separated points in braces and
 * reuses the single-point methods for each element.
 */
package net.dalvavo.golf.geom2D.impl;

import java.util.ArrayList;
import java.util.List;

import net.dalvavo.golf.geom2D.Arc2d;
import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.CubicCurve2d;
import net.dalvavo.golf.geom2D.Ellipse2d;
import net.dalvavo.golf.geom2D.GeomPointBase;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Geom2DFactory;
import net.dalvavo.golf.geom2D.Geom2DPackage;
import net.dalvavo.golf.geom2D.Line2d;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.golf.geom2D.RoundRectangle2d;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class Geom2DFactoryImpl extends EFactoryImpl implements Geom2DFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static Geom2DFactory getInstance() {
		// Reuses a factory already registered for the package namespace URI, so all callers share
		// one instance.
		try {
			Geom2DFactory theGeom2DFactory = (Geom2DFactory)EPackage.Registry.INSTANCE.getEFactory("http://dalvavo.net/golf/1.0.0/geom2d"); 
			if (theGeom2DFactory != null) {
				return theGeom2DFactory;
			}
		}
		catch (Exception exception) {
			// An exception here, for example a registered factory of another type failing the
			// cast, is only logged, and a fresh factory is built below.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new Geom2DFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public Geom2DFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		// The package declares only data types and no classes, so this switch has no case and
		// every call throws.
		switch (eClass.getClassifierID()) {
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * The ID decides the parser; a data type from another package with a clashing ID would be
	 * routed to the wrong method, so callers must pass this package's own types.
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case Geom2DPackage.ARC2D_ID:
				return createArc2d(eDataType, initialValue);
			case Geom2DPackage.CUBIC_CURVE2D_ID:
				return createCubicCurve2d(eDataType, initialValue);
			case Geom2DPackage.ELLIPSE2D_ID:
				return createEllipse2d(eDataType, initialValue);
			case Geom2DPackage.LINE2D_ID:
				return createLine2d(eDataType, initialValue);
			case Geom2DPackage.PNT2D_ID:
				return createPnt2d(eDataType, initialValue);
			case Geom2DPackage.PNT2D_ARRAY_ID:
				return createPnt2dArray(eDataType, initialValue);
			case Geom2DPackage.RECTANGLE2D_ID:
				return createRectangle2d(eDataType, initialValue);
			case Geom2DPackage.ROUND_RECTANGLE2D_ID:
				return createRoundRectangle2d(eDataType, initialValue);
			case Geom2DPackage.TPL2D_ID:
				return createTpl2d(eDataType, initialValue);
			case Geom2DPackage.VEC2D_ID:
				return createVec2d(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case Geom2DPackage.ARC2D_ID:
				return convertArc2d(eDataType, instanceValue);
			case Geom2DPackage.CUBIC_CURVE2D_ID:
				return convertCubicCurve2d(eDataType, instanceValue);
			case Geom2DPackage.ELLIPSE2D_ID:
				return convertEllipse2d(eDataType, instanceValue);
			case Geom2DPackage.LINE2D_ID:
				return convertLine2d(eDataType, instanceValue);
			case Geom2DPackage.PNT2D_ID:
				return convertPnt2d(eDataType, instanceValue);
			case Geom2DPackage.PNT2D_ARRAY_ID:
				return convertPnt2dArray(eDataType, instanceValue);
			case Geom2DPackage.RECTANGLE2D_ID:
				return convertRectangle2d(eDataType, instanceValue);
			case Geom2DPackage.ROUND_RECTANGLE2D_ID:
				return convertRoundRectangle2d(eDataType, instanceValue);
			case Geom2DPackage.TPL2D_ID:
				return convertTpl2d(eDataType, instanceValue);
			case Geom2DPackage.VEC2D_ID:
				return convertVec2d(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Seven tokens are expected: six doubles followed by an integer arc type; any other count
	 * gives null.
	 */
	public Arc2d createArc2d(EDataType eDataType, String initialValue) {
		if (initialValue == null) {
			return null;
		}
		// String.split drops trailing empty strings, so "1,2,3,4,5,6," still yields six tokens and
		// returns null, while a non-numeric token throws NumberFormatException.
		String[] token = initialValue.split(",");
		if (token.length == 7) {
			return new Arc2d(Double.valueOf(token[0]), Double.valueOf(token[1]), Double.valueOf(token[2]), Double.valueOf(token[3]), Double.valueOf(token[4]),Double.valueOf(token[5]),  Integer.valueOf(token[6]));
		}
		return null;
	}

	/**
	 * Values that are not an Arc2d fall through to EMF's generic conversion instead of this comma
	 * format.
	 */
	public String convertArc2d(EDataType eDataType, Object instanceValue) {
		if (instanceValue instanceof Arc2d) {
			Arc2d arc = (Arc2d) instanceValue;
			return arc.getX() + "," + arc.getY() + "," + arc.getWidth() + "," + arc.getHeight() + "," + arc.getAngleStart() + "," + arc.getAngleExtent() + "," + arc.getArcType();
		}
		return super.convertToString(eDataType, instanceValue);
	}

	public CubicCurve2d createCubicCurve2d(EDataType eDataType, String initialValue) {
		if (initialValue == null) {
			return null;
		}
		String[] token = initialValue.split(",");
		if (token.length == 8) {
			// Argument order is start point, first control point, second control point, end point,
			// matching convertCubicCurve2d.
			return new CubicCurve2d(Double.valueOf(token[0]), Double.valueOf(token[1]), Double.valueOf(token[2]), Double.valueOf(token[3]), Double.valueOf(token[4]),Double.valueOf(token[5]), Double.valueOf(token[6]),  Double.valueOf(token[7]));
		}
		return null;
	}

	public String convertCubicCurve2d(EDataType eDataType, Object instanceValue) {
		if (instanceValue instanceof CubicCurve2d) {
			CubicCurve2d curve = (CubicCurve2d) instanceValue;
			return curve.getX1() + "," + curve.getY1() + "," + curve.getCtrlX1() + "," + curve.getCtrlY1() + "," + curve.getCtrlX2() + "," + curve.getCtrlY2() + "," + curve.getX2()+ "," + curve.getY2();
		}
		return super.convertToString(eDataType, instanceValue);
	}

	public Ellipse2d createEllipse2d(EDataType eDataType, String initialValue) {
		if (initialValue == null) {
			return null;
		}
		String[] token = initialValue.split(",");
		if (token.length == 4) {
			return new Ellipse2d(Double.valueOf(token[0]), Double.valueOf(token[1]), Double.valueOf(token[2]), Double.valueOf(token[3]));
		}
		return null;
	}

	public String convertEllipse2d(EDataType eDataType, Object instanceValue) {
		if (instanceValue instanceof Ellipse2d) {
			Ellipse2d ellipse = (Ellipse2d) instanceValue;
			return ellipse.getX() + "," + ellipse.getY() + "," + ellipse.getWidth() + "," + ellipse.getHeight();
		}
		return super.convertToString(eDataType, instanceValue);
	}

	public Line2d createLine2d(EDataType eDataType, String initialValue) {
		if (initialValue == null) {
			return null;
		}
		String[] token = initialValue.split(",");
		if (token.length == 4) {
			return new Line2d(Double.valueOf(token[0]), Double.valueOf(token[1]), Double.valueOf(token[2]), Double.valueOf(token[3]));
		}
		return null;
	}

	public String convertLine2d(EDataType eDataType, Object instanceValue) {
		if (instanceValue instanceof Line2d) {
			Line2d line = (Line2d) instanceValue;
			return line.x1 + "," + line.y1 + "," + line.x2 + "," + line.y2;
		}
		return super.convertToString(eDataType, instanceValue);
	}

	public Point2 createPnt2d(EDataType eDataType, String initialValue) {
		if (initialValue == null) {
			return null;
		}

		String[] token = initialValue.split(",");
		if (token.length == 2) {
			// "3.5,-2" gives x 3.5 and y -2.0; three tokens or one token give null.
			return new Point2(Double.valueOf(token[0]), Double.valueOf(token[1]));
		}
		return null;
	}

	public String convertPnt2d(EDataType eDataType, Object instanceValue) {
		if (instanceValue instanceof Point2) {
			Point2 p = (Point2) instanceValue;
			return p.x + "," + p.y;
		}
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * Parses points written as "{x,y x,y ...}".
	 */
	public Point2[] createPnt2dArray(EDataType eDataType, String initialValue) {
		if (initialValue == null) {
			return null;
		}
		if ("{}".equals(initialValue)) {
			return new Point2[0];
		}
		// Everything after the first "{" is kept, then cut at the first "}". Without a "{",
		// indexOf gives -1 and the text is kept from index 0, but a value without "}" makes the
		// second substring throw.
		String value = initialValue.substring(initialValue.indexOf("{") + 1, initialValue.length());
		value = value.substring(0, value.indexOf("}"));
		List<Point2> list = new ArrayList<Point2>();
		int indexS = 0;
		int indexE = 0;
		// Trace for "{1,2 3,4}": value is "1,2 3,4"; the first pass finds a space at 3 and takes
		// "1,2"; indexS becomes 4; the next pass finds no space (-1), takes "3,4", and indexS
		// becomes 0, which ends the loop.
		do {
			indexE = value.indexOf(' ', indexS);
			String new_value = value.substring(indexS, indexE < 0 ? value.length() : indexE).trim();
			// Runs of spaces give empty pieces, which are skipped, but a piece that is not exactly
			// two numbers makes createPnt2d return null, and that null is still added as an
			// element.
			if (new_value.length() > 0) {
				list.add(createPnt2d(Geom2DPackage.eINSTANCE.getPnt2dType(), new_value));
			}
			indexS = indexE + 1;
		} while (indexS > 0);
		return list.toArray(new Point2[list.size()]);
	}

	public String convertPnt2dArray(EDataType eDataType, Object instanceValue) {
		if (instanceValue instanceof Point2[]) {
			Point2[] array = (Point2[]) instanceValue;
			StringBuilder sb = new StringBuilder();
			sb.append("{");
			for (int i = 0; i < array.length; ++i) {
				sb.append(convertPnt2d(Geom2DPackage.eINSTANCE.getPnt2dType(), array[i]));
				if (i != array.length - 1) {
					sb.append(" ");
				}
			}
			// An empty array gives "{}", the one literal createPnt2dArray checks first; otherwise
			// points are joined by single spaces, as in "{1.0,2.0 3.0,4.0}".
			if (array.length == 0) {
				return "{}";
			}
			sb.append("}");
			return sb.toString().trim();
		}
		return super.convertToString(instanceValue);
	}

	/**
	 * Parsed like a point: exactly two comma-separated doubles, else null.
	 */
	public Box createVec2d(EDataType eDataType, String initialValue) {
		if (initialValue == null) {
			return null;
		}
		String[] token = initialValue.split(",");
		if (token.length == 2) {
			return new Box(Double.valueOf(token[0]), Double.valueOf(token[1]));
		}
		return null;
	}

	public String convertVec2d(EDataType eDataType, Object instanceValue) {
		if (instanceValue instanceof Box) {
			Box p = (Box) instanceValue;
			return p.x + "," + p.y;
		}
		return super.convertToString(eDataType, instanceValue);
	}

	public RoundRectangle2d createRoundRectangle2d(EDataType eDataType, String initialValue) {
		if (initialValue == null) {
			return null;
		}
		String[] token = initialValue.split(",");
		// Four tokens build a rounded rectangle without corner arc sizes, and six tokens include
		// them. Any other count gives null.
		if (token.length == 4) {
			return new RoundRectangle2d(Double.valueOf(token[0]), Double.valueOf(token[1]), Double.valueOf(token[2]),  Double.valueOf(token[3]));
		}
		if (token.length == 6) {
			return new RoundRectangle2d(Double.valueOf(token[0]), Double.valueOf(token[1]), Double.valueOf(token[2]), Double.valueOf(token[3]), Double.valueOf(token[4]),  Double.valueOf(token[5]));
		}
		return null;
	}

	public String convertRoundRectangle2d(EDataType eDataType, Object instanceValue) {
		if (instanceValue instanceof RoundRectangle2d) {
			RoundRectangle2d p = (RoundRectangle2d) instanceValue;
			// All six fields are always written, so a value parsed from four tokens is written
			// back with six.
			return p.x + "," + p.y + "," + p.width + "," + p.height + "," + p.arcwidth + "," + p.archeight;
		}
		return super.convertToString(eDataType, instanceValue);
	}

	public GeomPointBase createTpl2d(EDataType eDataType, String initialValue) {
		// This type has no format of its own and uses EMF's generic string conversion in both
		// directions.
		return (GeomPointBase) super.createFromString(eDataType, initialValue);
	}

	public String convertTpl2d(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public GeomRectangle createRectangle2d(EDataType eDataType, String initialValue) {
		if (initialValue == null) {
			return null;
		}
		String[] token = initialValue.split(",");
		if (token.length == 4) {
			return new GeomRectangle(Double.valueOf(token[0]), Double.valueOf(token[1]), Double.valueOf(token[2]), Double.valueOf(token[3]));
		}
		return null;
	}

	public String convertRectangle2d(EDataType eDataType, Object instanceValue) {
		if (instanceValue instanceof GeomRectangle) {
			GeomRectangle p = (GeomRectangle) instanceValue;
			return p.getX() + "," + p.getY() + "," + p.getWidth() + "," + p.getHeight();
		}
		return super.convertToString(eDataType, instanceValue);
	}

	public Geom2DPackage getGeom2DPackage() {
		// The package is the one EFactoryImpl was given, here Geom2DPackage.eINSTANCE through the
		// package constructor.
		return (Geom2DPackage)getEPackage();
	}

	@Deprecated
	public static Geom2DPackage getPackage() {
		return Geom2DPackage.eINSTANCE;
	}

} //Geom2DFactoryImpl
