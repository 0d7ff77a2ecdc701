package net.dalvavo.golf.geom2D.impl;

import net.dalvavo.dd.dc.DCPackage;
import net.dalvavo.dd.di.DIPackage;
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
import net.dalvavo.golf.model.ModelPackage;
import net.dalvavo.golf.model.impl.ModelPackageImpl;
import net.dalvavo.golf.widget.WidgetPackage;
import net.dalvavo.golf.widget.impl.WidgetPackageImpl;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.impl.JmodelPackageImpl;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.uml2.types.TypesPackage;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * An implementation of the model <b>Package</b>.
 */
public class Geom2DPackageImpl extends EPackageImpl implements Geom2DPackage {
	
	
	/**
	 * Null until createPackageContents runs; the getters below return these fields as they are.
	 */
	private EDataType arc2dType = null;
	
	
	private EDataType cubicCurve2dType = null;
	
	
	private EDataType ellipse2dType = null;
	
	
	private EDataType line2dType = null;
	
	
	private EDataType pnt2dType = null;
	
	
	private EDataType pnt2dArrayType = null;
	
	
	private EDataType rectangle2dType = null;
	
	
	private EDataType roundRectangle2dType = null;
	
	
	private EDataType tpl2dType = null;
	
	
	private EDataType vec2dType = null;
	

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #initPackage initPackage()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see net.dalvavo.golf.geom2D.Geom2DPackage#eNS_URI
	 * @see #initPackage()
	 */
	private Geom2DPackageImpl() {
		// Passing the namespace URI registers this instance in the global package registry as it
		// is built.
		super(eNS_URI, Geom2DFactory.INSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * 
	 * <p>This method is used to initialize {@link Geom2DPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * @return the initialized package.
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static Geom2DPackage initPackage() {
		// Only the first call builds the package; later calls return the registered one.
		if (isInited) return (Geom2DPackage) EPackage.Registry.INSTANCE.getEPackage(Geom2DPackage.eNS_URI);

		// Obtain or create and register package
		Geom2DPackageImpl theGeom2DPackage = (Geom2DPackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof Geom2DPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new Geom2DPackageImpl());

		// Set before the dependencies below are touched, so a cyclic call back into initPackage
		// from one of them returns the instance already registered by the constructor instead of
		// building a second one.
		isInited = true;

		// Initialize simple dependencies
		UMLPackage.eINSTANCE.eClass();
		EcorePackage.eINSTANCE.eClass();
		TypesPackage.eINSTANCE.eClass();
		DIPackage.eINSTANCE.eClass();
		DCPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		WidgetPackageImpl theWidgetPackage = (WidgetPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://dalvavo.net/golf/1.0.0/widget") instanceof WidgetPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://dalvavo.net/golf/1.0.0/widget") : WidgetPackage.eINSTANCE);
		JmodelPackageImpl theJmodelPackage = (JmodelPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://dalvavo.net/jomt/1.0.0/jmodel") instanceof JmodelPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://dalvavo.net/jomt/1.0.0/jmodel") : JmodelPackage.eINSTANCE);
		ModelPackageImpl theModelPackage = (ModelPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://dalvavo.net/golf/1.0.0/model") instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://dalvavo.net/golf/1.0.0/model") : ModelPackage.eINSTANCE);

		// Create package meta-data objects
		theGeom2DPackage.createPackageContents();
		// All four packages create their contents before any is initialized, because initializing
		// one can refer to classifiers created by another.
		theWidgetPackage.createPackageContents();
		theJmodelPackage.createPackageContents();
		theModelPackage.createPackageContents();

		// Initialize created meta-data
		theGeom2DPackage.initializePackageContents();
		theWidgetPackage.initializePackageContents();
		theJmodelPackage.initializePackageContents();
		theModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theGeom2DPackage.freeze();

  
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(Geom2DPackage.eNS_URI, theGeom2DPackage);
		return theGeom2DPackage;
	}


	public EDataType getArc2dType() {
		return arc2dType;
	}


	public EDataType getCubicCurve2dType() {
		return cubicCurve2dType;
	}


	public EDataType getEllipse2dType() {
		return ellipse2dType;
	}


	public EDataType getLine2dType() {
		return line2dType;
	}


	public EDataType getPnt2dType() {
		return pnt2dType;
	}


	public EDataType getPnt2dArrayType() {
		return pnt2dArrayType;
	}


	public EDataType getRectangle2dType() {
		return rectangle2dType;
	}


	public EDataType getRoundRectangle2dType() {
		return roundRectangle2dType;
	}


	public EDataType getTpl2dType() {
		return tpl2dType;
	}


	public EDataType getVec2dType() {
		return vec2dType;
	}


	public EDataType getPoint() {
		return pnt2dType;
	}


	public EDataType getPointArray() {
		return pnt2dArrayType;
	}


	public EDataType getRect() {
		return rectangle2dType;
	}


	public EDataType getVector() {
		return vec2dType;
	}


	public Geom2DFactory getGeom2DFactory() {
		return (Geom2DFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Runs once per instance even when several packages trigger it. The IDs passed below must
		// match the constants Geom2DFactoryImpl switches on to pick each type's string format.
		if (isCreated) return;
		isCreated = true;

		// Create data types
		arc2dType = createEDataType(ARC2D_ID);
		cubicCurve2dType = createEDataType(CUBIC_CURVE2D_ID);
		ellipse2dType = createEDataType(ELLIPSE2D_ID);
		line2dType = createEDataType(LINE2D_ID);
		pnt2dType = createEDataType(PNT2D_ID);
		pnt2dArrayType = createEDataType(PNT2D_ARRAY_ID);
		rectangle2dType = createEDataType(RECTANGLE2D_ID);
		roundRectangle2dType = createEDataType(ROUND_RECTANGLE2D_ID);
		tpl2dType = createEDataType(TPL2D_ID);
		vec2dType = createEDataType(VEC2D_ID);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Must run after createPackageContents; the fields passed below are still null before it.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Initialize data types
		initEDataType(arc2dType, Arc2d.class, "Arc2d", true, false); //$NON-NLS-1$
		// Every type is serializable, so its values are read and written as strings through
		// Geom2DFactoryImpl. The names given here, such as Pnt2d for Point2 and Vec2d for Box, not
		// the Java class names, identify the types in the package.
		initEDataType(cubicCurve2dType, CubicCurve2d.class, "CubicCurve2d", true, false); //$NON-NLS-1$
		initEDataType(ellipse2dType, Ellipse2d.class, "Ellipse2d", true, false); //$NON-NLS-1$
		initEDataType(line2dType, Line2d.class, "Line2d", true, false); //$NON-NLS-1$
		initEDataType(pnt2dType, Point2.class, "Pnt2d", true, false); //$NON-NLS-1$
		initEDataType(pnt2dArrayType, Point2[].class, "Pnt2dArray", true, false); //$NON-NLS-1$
		initEDataType(rectangle2dType, GeomRectangle.class, "Rectangle2d", true, false); //$NON-NLS-1$
		initEDataType(roundRectangle2dType, RoundRectangle2d.class, "RoundRectangle2d", true, false); //$NON-NLS-1$
		initEDataType(tpl2dType, GeomPointBase.class, "Tpl2d", true, false); //$NON-NLS-1$
		initEDataType(vec2dType, Box.class, "Vec2d", true, false); //$NON-NLS-1$

		// Create resource
		createResource(eNS_URI);
	}

} //Geom2DPackageImpl
