package net.dalvavo.golf.widget.impl;

import net.dalvavo.dd.dc.DCPackage;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.golf.geom2D.Geom2DPackage;
import net.dalvavo.golf.geom2D.impl.Geom2DPackageImpl;
import net.dalvavo.golf.model.ModelPackage;
import net.dalvavo.golf.model.impl.ModelPackageImpl;
import net.dalvavo.golf.widget.ColorValue;
import net.dalvavo.golf.widget.WidgetFactory;
import net.dalvavo.golf.widget.WidgetPackage;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.impl.JmodelPackageImpl;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.uml2.types.TypesPackage;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 */
public class WidgetPackageImpl extends EPackageImpl implements WidgetPackage {
	private EDataType colorDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see net.dalvavo.golf.widget.WidgetPackage#NS_URI
	 * @see #init()
	 */
	private WidgetPackageImpl() {
		super(NS_URI, WidgetFactory.FACTORY_INSTANCE);
	}

	private static boolean inited = false;

	/**
	 * This method is used to initialize {@link WidgetPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * @see #NS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static WidgetPackage init() {
		if (inited)
			return (WidgetPackage) EPackage.Registry.INSTANCE
					.getEPackage(WidgetPackage.NS_URI);

		// Obtain or create and register package
    	Object registeredWidgetPackage = EPackage.Registry.INSTANCE.get(NS_URI);
		WidgetPackageImpl theWidgetPackage = (WidgetPackageImpl) (registeredWidgetPackage instanceof WidgetPackageImpl ? registeredWidgetPackage
				: new WidgetPackageImpl());

		inited = true;

		// Initialize simple dependencies
		UMLPackage.eINSTANCE.eClass();
		EcorePackage.eINSTANCE.eClass();
		TypesPackage.eINSTANCE.eClass();
		DIPackage.eINSTANCE.eClass();
		DCPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
    	Object registeredGeom2DPackage = EPackage.Registry.INSTANCE
		.getEPackage("http://dalvavo.net/golf/1.0.0/geom2d");
		Geom2DPackageImpl theGeom2DPackage = (Geom2DPackageImpl) (registeredGeom2DPackage instanceof Geom2DPackageImpl ? registeredGeom2DPackage
				: Geom2DPackage.eINSTANCE);
		Object registeredJmodelPackage = EPackage.Registry.INSTANCE
		.getEPackage("http://dalvavo.net/jomt/1.0.0/jmodel");
		JmodelPackageImpl theJmodelPackage = (JmodelPackageImpl) (registeredJmodelPackage instanceof JmodelPackageImpl ? registeredJmodelPackage
				: JmodelPackage.eINSTANCE);
		Object registeredModelPackage = EPackage.Registry.INSTANCE
		.getEPackage("http://dalvavo.net/golf/1.0.0/model");
		ModelPackageImpl theModelPackage = (ModelPackageImpl) (registeredModelPackage instanceof ModelPackageImpl ? registeredModelPackage
				: ModelPackage.eINSTANCE);

		// Create package meta-data objects
		theWidgetPackage.createPackageContents();
		theGeom2DPackage.createPackageContents();
		theJmodelPackage.createPackageContents();
		theModelPackage.createPackageContents();

		// Initialize created meta-data
		theWidgetPackage.initializePackageContents();
		theGeom2DPackage.initializePackageContents();
		theJmodelPackage.initializePackageContents();
		theModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theWidgetPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(WidgetPackage.NS_URI, theWidgetPackage);
		return theWidgetPackage;
	}

	public EDataType getCColor() {
		return colorDataType;
	}

	public EDataType getColor() {
		return colorDataType;
	}

	public WidgetFactory getWidgetFactory() {
		return (WidgetFactory) getEFactoryInstance();
	}

	private boolean packageContentsCreated = false;

	public void createPackageContents() {
		if (packageContentsCreated)
			return;
		packageContentsCreated = true;

		// Create data types
		colorDataType = createEDataType(COLOR_CLASSIFIER_ID);
	}

	private boolean packageContentsInitialized = false;

	public void initializePackageContents() {
		if (packageContentsInitialized)
			return;
		packageContentsInitialized = true;

		// Initialize package
		setName(WIDGET_NAME);
		setNsPrefix(NS_PREFIX);
		setNsURI(NS_URI);

		// Initialize data types
		initEDataType(colorDataType, ColorValue.class, "CColor", IS_SERIALIZABLE,
				!IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(NS_URI);
	}

} //WidgetPackageImpl
