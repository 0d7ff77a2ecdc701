package net.dalvavo.golf.geom2D;

import net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * @see net.dalvavo.golf.geom2D.Geom2DFactory
 * @model kind="package"
 */
public interface Geom2DPackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "geom2D"; //$NON-NLS-1$

	/**
	 * The package namespace URI.
	 */
	String eNS_URI = "http://dalvavo.net/golf/1.0.0/geom2d"; //$NON-NLS-1$

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "ggeom2D"; //$NON-NLS-1$

	/**
	 * The singleton instance of the package.
	 */
	Geom2DPackage eINSTANCE = Geom2DPackageImpl.initPackage();

	/**
	 * The meta object id for the '<em>Arc2d</em>' data type.
	 * @see net.dalvavo.golf.geom2D.Arc2d
	 * @see net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl#getArc2dType()
	 */
	int ARC2D_ID = 0;

	/**
	 * The meta object id for the '<em>Cubic Curve2d</em>' data type.
	 * @see net.dalvavo.golf.geom2D.CubicCurve2d
	 * @see net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl#getCubicCurve2dType()
	 */
	int CUBIC_CURVE2D_ID = 1;

	/**
	 * The meta object id for the '<em>Ellipse2d</em>' data type.
	 * @see net.dalvavo.golf.geom2D.Ellipse2d
	 * @see net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl#getEllipse2dType()
	 */
	int ELLIPSE2D_ID = 2;

	/**
	 * The meta object id for the '<em>Line2d</em>' data type.
	 * @see net.dalvavo.golf.geom2D.Line2d
	 * @see net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl#getLine2dType()
	 */
	int LINE2D_ID = 3;

	/**
	 * The meta object id for the '<em>Pnt2d</em>' data type.
	 * @see net.dalvavo.golf.geom2D.Point2
	 * @see net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl#getPnt2dType()
	 */
	int PNT2D_ID = 4;

	/**
	 * The meta object id for the '<em>Pnt2d Array</em>' data type.
	 * @see net.dalvavo.golf.geom2D.Point2
	 * @see net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl#getPnt2dArrayType()
	 */
	int PNT2D_ARRAY_ID = 5;

	/**
	 * The meta object id for the '<em>Rectangle2d</em>' data type.
	 * @see net.dalvavo.golf.geom2D.GeomRectangle
	 * @see net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl#getRectangle2dType()
	 */
	int RECTANGLE2D_ID = 6;

	/**
	 * The meta object id for the '<em>Round Rectangle2d</em>' data type.
	 * @see net.dalvavo.golf.geom2D.RoundRectangle2d
	 * @see net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl#getRoundRectangle2dType()
	 */
	int ROUND_RECTANGLE2D_ID = 7;

	/**
	 * The meta object id for the '<em>Tpl2d</em>' data type.
	 * @see net.dalvavo.golf.geom2D.GeomPointBase
	 * @see net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl#getTpl2dType()
	 */
	int TPL2D_ID = 8;

	/**
	 * The meta object id for the '<em>Vec2d</em>' data type.
	 * @see net.dalvavo.golf.geom2D.Box
	 * @see net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl#getVec2dType()
	 */
	int VEC2D_ID = 9;


	/**
	 * Returns the meta object for data type '{@link net.dalvavo.golf.geom2D.Arc2d <em>Arc2d</em>}'.
	 * @return the meta object for data type '<em>Arc2d</em>'.
	 * @see net.dalvavo.golf.geom2D.Arc2d
	 * @model instanceClass="net.dalvavo.golf.geom2D.Arc2d"
	 */
	EDataType getArc2dType();

	/**
	 * Returns the meta object for data type '{@link net.dalvavo.golf.geom2D.CubicCurve2d <em>Cubic Curve2d</em>}'.
	 * @return the meta object for data type '<em>Cubic Curve2d</em>'.
	 * @see net.dalvavo.golf.geom2D.CubicCurve2d
	 * @model instanceClass="net.dalvavo.golf.geom2D.CubicCurve2d"
	 */
	EDataType getCubicCurve2dType();

	/**
	 * Returns the meta object for data type '{@link net.dalvavo.golf.geom2D.Ellipse2d <em>Ellipse2d</em>}'.
	 * @return the meta object for data type '<em>Ellipse2d</em>'.
	 * @see net.dalvavo.golf.geom2D.Ellipse2d
	 * @model instanceClass="net.dalvavo.golf.geom2D.Ellipse2d"
	 */
	EDataType getEllipse2dType();

	/**
	 * Returns the meta object for data type '{@link net.dalvavo.golf.geom2D.Line2d <em>Line2d</em>}'.
	 * @return the meta object for data type '<em>Line2d</em>'.
	 * @see net.dalvavo.golf.geom2D.Line2d
	 * @model instanceClass="net.dalvavo.golf.geom2D.Line2d"
	 */
	EDataType getLine2dType();

	/**
	 * Returns the meta object for data type '{@link net.dalvavo.golf.geom2D.Point2 <em>Pnt2d</em>}'.
	 * @return the meta object for data type '<em>Pnt2d</em>'.
	 * @see net.dalvavo.golf.geom2D.Point2
	 * @model instanceClass="net.dalvavo.golf.geom2D.Point2"
	 */
	EDataType getPnt2dType();

	/**
	 * Returns the meta object for data type '{@link net.dalvavo.golf.geom2D.Point2 <em>Pnt2d Array</em>}'.
	 * @return the meta object for data type '<em>Pnt2d Array</em>'.
	 * @see net.dalvavo.golf.geom2D.Point2
	 * @model instanceClass="net.dalvavo.golf.geom2D.Point2[]"
	 */
	EDataType getPnt2dArrayType();

	/**
	 * Returns the meta object for data type '{@link net.dalvavo.golf.geom2D.GeomRectangle <em>Rectangle2d</em>}'.
	 * @return the meta object for data type '<em>Rectangle2d</em>'.
	 * @see net.dalvavo.golf.geom2D.GeomRectangle
	 * @model instanceClass="net.dalvavo.golf.geom2D.GeomRectangle"
	 */
	EDataType getRectangle2dType();

	/**
	 * Returns the meta object for data type '{@link net.dalvavo.golf.geom2D.RoundRectangle2d <em>Round Rectangle2d</em>}'.
	 * @return the meta object for data type '<em>Round Rectangle2d</em>'.
	 * @see net.dalvavo.golf.geom2D.RoundRectangle2d
	 * @model instanceClass="net.dalvavo.golf.geom2D.RoundRectangle2d"
	 */
	EDataType getRoundRectangle2dType();

	/**
	 * Returns the meta object for data type '{@link net.dalvavo.golf.geom2D.GeomPointBase <em>Tpl2d</em>}'.
	 * @return the meta object for data type '<em>Tpl2d</em>'.
	 * @see net.dalvavo.golf.geom2D.GeomPointBase
	 * @model instanceClass="net.dalvavo.golf.geom2D.GeomPointBase"
	 */
	EDataType getTpl2dType();

	/**
	 * Returns the meta object for data type '{@link net.dalvavo.golf.geom2D.Box <em>Vec2d</em>}'.
	 * @return the meta object for data type '<em>Vec2d</em>'.
	 * @see net.dalvavo.golf.geom2D.Box
	 * @model instanceClass="net.dalvavo.golf.geom2D.Box"
	 */
	EDataType getVec2dType();

	/** The same as {@link #getPnt2dType()}. */
	EDataType getPoint();

	/** The same as {@link #getPnt2dArrayType()}. */
	EDataType getPointArray();

	/** The same as {@link #getRectangle2dType()}. */
	EDataType getRect();

	/** The same as {@link #getVec2dType()}. */
	EDataType getVector();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	Geom2DFactory getGeom2DFactory();

	/**
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 */
	interface DataTypes {
		/**
		 * The meta object literal for the '<em>Arc2d</em>' data type.
		 * @see net.dalvavo.golf.geom2D.Arc2d
		 * @see net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl#getArc2dType()
		 */
		EDataType ARC2D_TYPE = eINSTANCE.getArc2dType();

		/**
		 * The meta object literal for the '<em>Cubic Curve2d</em>' data type.
		 * @see net.dalvavo.golf.geom2D.CubicCurve2d
		 * @see net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl#getCubicCurve2dType()
		 */
		EDataType CUBIC_CURVE2D_TYPE = eINSTANCE.getCubicCurve2dType();

		/**
		 * The meta object literal for the '<em>Ellipse2d</em>' data type.
		 * @see net.dalvavo.golf.geom2D.Ellipse2d
		 * @see net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl#getEllipse2dType()
		 */
		EDataType ELLIPSE2D_TYPE = eINSTANCE.getEllipse2dType();

		/**
		 * The meta object literal for the '<em>Line2d</em>' data type.
		 * @see net.dalvavo.golf.geom2D.Line2d
		 * @see net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl#getLine2dType()
		 */
		EDataType LINE2D_TYPE = eINSTANCE.getLine2dType();

		/**
		 * The meta object literal for the '<em>Pnt2d</em>' data type.
		 * @see net.dalvavo.golf.geom2D.Point2
		 * @see net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl#getPnt2dType()
		 */
		EDataType PNT2D_TYPE = eINSTANCE.getPnt2dType();

		/**
		 * The meta object literal for the '<em>Pnt2d Array</em>' data type.
		 * @see net.dalvavo.golf.geom2D.Point2
		 * @see net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl#getPnt2dArrayType()
		 */
		EDataType PNT2D_ARRAY_TYPE = eINSTANCE.getPnt2dArrayType();

		/**
		 * The meta object literal for the '<em>Rectangle2d</em>' data type.
		 * @see net.dalvavo.golf.geom2D.GeomRectangle
		 * @see net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl#getRectangle2dType()
		 */
		EDataType RECTANGLE2D_TYPE = eINSTANCE.getRectangle2dType();

		/**
		 * The meta object literal for the '<em>Round Rectangle2d</em>' data type.
		 * @see net.dalvavo.golf.geom2D.RoundRectangle2d
		 * @see net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl#getRoundRectangle2dType()
		 */
		EDataType ROUND_RECTANGLE2D_TYPE = eINSTANCE.getRoundRectangle2dType();

		/**
		 * The meta object literal for the '<em>Tpl2d</em>' data type.
		 * @see net.dalvavo.golf.geom2D.GeomPointBase
		 * @see net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl#getTpl2dType()
		 */
		EDataType TPL2D_TYPE = eINSTANCE.getTpl2dType();

		/**
		 * The meta object literal for the '<em>Vec2d</em>' data type.
		 * @see net.dalvavo.golf.geom2D.Box
		 * @see net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl#getVec2dType()
		 */
		EDataType VEC2D_TYPE = eINSTANCE.getVec2dType();

	}

} //Geom2DPackage
