/*
 * Builds and registers the runtime metadata of the dc model: four value classes with their
 * attributes, plus the alignment enum. init runs a fixed sequence: construct or reuse, create
 * contents, initialize contents, freeze, register. After that the getters hand out the created
 * EClass, EAttribute and EEnum objects. createPackageContents only makes bare metadata objects in
 * a fixed order, and initializePackageContents then gives them names, types, defaults and bounds,
 * so it must run second. init and both content phases are guarded by their own flags, and the
 * attribute getters rely on the creation order matching the feature IDs in DCPackage.
 */
package net.dalvavo.dd.dc.impl;

import net.dalvavo.dd.dc.AlignmentKind;
import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.Color;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.DCPackage;
import net.dalvavo.dd.dc.Dimension;
import net.dalvavo.dd.dc.Point;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class DCPackageImpl extends EPackageImpl implements DCPackage {

	private EClass boundsEClass = null;

	private EClass colorEClass = null;

	private EClass dimensionEClass = null;

	private EClass pointEClass = null;

	private EEnum alignmentKindEEnum = null;

	/**
	 * Passes the namespace URI and the factory to the superclass; reading DCFactory.eINSTANCE here
	 * runs the factory's init, which also consults the package registry.
	 */
	private DCPackageImpl() {
		super(eNS_URI, DCFactory.eINSTANCE);
	}

	/**
	 * Static, so it marks initialization once for the class rather than per instance.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model.
	 * <p>This method is used to initialize {@link DCPackage#eINSTANCE} when that field is accessed.
	 */
	public static DCPackage init() {
		// Once initialized, later calls return whatever the registry holds for the namespace URI
		// instead of building a second package.
		if (isInited) return (DCPackage)EPackage.Registry.INSTANCE.getEPackage(DCPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredDCPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		// Reuses a DCPackageImpl already in the registry; any other registered value, including
		// null, leads to a new instance.
		DCPackageImpl theDCPackage = registeredDCPackage instanceof DCPackageImpl ? (DCPackageImpl)registeredDCPackage : new DCPackageImpl();

		// Set before the contents are built, so a call to init made while building is under way
		// takes the early return above rather than starting again.
		isInited = true;

		// Create package meta-data objects
		theDCPackage.createPackageContents();

		// Initialize created meta-data
		theDCPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDCPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(DCPackage.eNS_URI, theDCPackage);
		return theDCPackage;
	}

	public EClass getBounds() {
		return boundsEClass;
	}

	public EAttribute getBounds_X() {
		// Index 0 is x because createPackageContents adds the Bounds attributes in the order x, y,
		// width, height; reordering those calls would make these getters return the wrong
		// attribute.
		return (EAttribute)boundsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getBounds_Y() {
		return (EAttribute)boundsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getBounds_Width() {
		return (EAttribute)boundsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getBounds_Height() {
		return (EAttribute)boundsEClass.getEStructuralFeatures().get(3);
	}

	public EClass getColor() {
		return colorEClass;
	}

	public EAttribute getColor_Red() {
		return (EAttribute)colorEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getColor_Green() {
		return (EAttribute)colorEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getColor_Blue() {
		return (EAttribute)colorEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDimension() {
		return dimensionEClass;
	}

	public EAttribute getDimension_Width() {
		return (EAttribute)dimensionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDimension_Height() {
		return (EAttribute)dimensionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPoint() {
		return pointEClass;
	}

	public EAttribute getPoint_X() {
		return (EAttribute)pointEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPoint_Y() {
		return (EAttribute)pointEClass.getEStructuralFeatures().get(1);
	}

	public EEnum getAlignmentKind() {
		return alignmentKindEEnum;
	}

	public DCFactory getDCFactory() {
		// Returns the factory instance held by the package, cast to the dc factory type.
		return (DCFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to have no affect on
	 * any invocation but its first.
	 */
	public void createPackageContents() {
		// Repeated calls return at once, so the metadata objects are made only once per instance.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		boundsEClass = createEClass(BOUNDS);
		// Each attribute ID becomes its position in the class's feature list, and the getters
		// above read it back by that index.
		createEAttribute(boundsEClass, BOUNDS__X);
		createEAttribute(boundsEClass, BOUNDS__Y);
		createEAttribute(boundsEClass, BOUNDS__WIDTH);
		createEAttribute(boundsEClass, BOUNDS__HEIGHT);

		colorEClass = createEClass(COLOR);
		createEAttribute(colorEClass, COLOR__RED);
		createEAttribute(colorEClass, COLOR__GREEN);
		createEAttribute(colorEClass, COLOR__BLUE);

		dimensionEClass = createEClass(DIMENSION);
		createEAttribute(dimensionEClass, DIMENSION__WIDTH);
		createEAttribute(dimensionEClass, DIMENSION__HEIGHT);

		pointEClass = createEClass(POINT);
		createEAttribute(pointEClass, POINT__X);
		createEAttribute(pointEClass, POINT__Y);

		// Create enums
		alignmentKindEEnum = createEEnum(ALIGNMENT_KIND);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is guarded to
	 * have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Must run after createPackageContents, because the attribute getters used below read the
		// lists that method fills.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Initialize classes and features; add operations and parameters
		initEClass(boundsEClass, Bounds.class, "Bounds", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Typed as EDouble with the default literal "0" and lower and upper bounds of 1, so the
		// attribute is required and single-valued; it is changeable and not unsettable, and the
		// "0" default matches the X_EDEFAULT the implementation class starts from.
		initEAttribute(getBounds_X(), ecorePackage.getEDouble(), "x", "0", 1, 1, Bounds.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBounds_Y(), ecorePackage.getEDouble(), "y", "0", 1, 1, Bounds.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBounds_Width(), ecorePackage.getEDouble(), "width", "0", 1, 1, Bounds.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBounds_Height(), ecorePackage.getEDouble(), "height", "0", 1, 1, Bounds.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(colorEClass, Color.class, "Color", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The color components use EInt instead of EDouble, matching the int fields of ColorImpl.
		initEAttribute(getColor_Red(), ecorePackage.getEInt(), "red", "0", 1, 1, Color.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColor_Green(), ecorePackage.getEInt(), "green", "0", 1, 1, Color.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColor_Blue(), ecorePackage.getEInt(), "blue", "0", 1, 1, Color.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dimensionEClass, Dimension.class, "Dimension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDimension_Width(), ecorePackage.getEDouble(), "width", "0", 1, 1, Dimension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDimension_Height(), ecorePackage.getEDouble(), "height", "0", 1, 1, Dimension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pointEClass, Point.class, "Point", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPoint_X(), ecorePackage.getEDouble(), "x", "0", 1, 1, Point.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPoint_Y(), ecorePackage.getEDouble(), "y", "0", 1, 1, Point.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(alignmentKindEEnum, AlignmentKind.class, "AlignmentKind");
		// Literals are added in the order of their values: 0, 1, 2.
		addEEnumLiteral(alignmentKindEEnum, AlignmentKind.START);
		addEEnumLiteral(alignmentKindEEnum, AlignmentKind.END);
		addEEnumLiteral(alignmentKindEEnum, AlignmentKind.CENTER);

		// Create resource
		createResource(eNS_URI);
	}
}
