/*
 * Builds the runtime metamodel of the diagram-interchange package on first use: five abstract
 * classes (diagram element, shape, edge, diagram, style), their references and attributes, and
 * their supertypes. init() drives a fixed sequence: reuse or create the package, initialize the
 * Ecore and DC packages it depends on, create the classes and features, fill in their types and
 * flags, freeze, and register under the namespace URI. The feature accessors find features by
 * position in each class's own feature list. They are valid only after createPackageContents has
 * run, and they depend on the order in which it creates the features.
 */
package net.dalvavo.dd.di.impl;

import net.dalvavo.dd.dc.DCPackage;
import net.dalvavo.dd.di.DIFactory;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Edge;
import net.dalvavo.dd.di.Shape;
import net.dalvavo.dd.di.Style;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class DIPackageImpl extends EPackageImpl implements DIPackage {

	/**
	 * Null until createPackageContents assigns it; the class getters return these fields and the
	 * feature getters dereference them.
	 */
	private EClass diagramElementEClass = null;

	private EClass shapeEClass = null;

	private EClass edgeEClass = null;

	private EClass diagramEClass = null;

	private EClass styleEClass = null;

	private DIPackageImpl() {
		super(eNS_URI, DIFactory.eINSTANCE);
	}

	/**
	 * Static, so it is shared by the whole class; once true, init() skips all setup and returns
	 * whatever the registry holds for the namespace URI.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others
	 * upon which it depends.
	 * <p>This method is used to initialize {@link DIPackage#eINSTANCE} when that field is accessed.
	 */
	public static DIPackage init() {
		if (isInited) return (DIPackage)EPackage.Registry.INSTANCE.getEPackage(DIPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredDIPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		// The registry may hold something other than this implementation under the URI, for
		// example a lazy descriptor; only a real DIPackageImpl is reused, and anything else leads
		// to a fresh instance.
		DIPackageImpl theDIPackage = registeredDIPackage instanceof DIPackageImpl ? (DIPackageImpl)registeredDIPackage : new DIPackageImpl();

		// Set before the dependencies are touched, so any call to init() made while they
		// initialize takes the early return instead of building a second package.
		isInited = true;

		// Initialize simple dependencies
		EcorePackage.eINSTANCE.eClass();
		// Both dependency packages are forced to initialize and register here, because
		// initializePackageContents later fetches them from the registry to type the Bounds,
		// Point, EModelElement, EString and EDouble features.
		DCPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDIPackage.createPackageContents();

		// Initialize created meta-data
		theDIPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDIPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(DIPackage.eNS_URI, theDIPackage);
		return theDIPackage;
	}

	public EClass getDiagramElement() {
		return diagramElementEClass;
	}

	public EReference getDiagramElement_ModelElement() {
		// Indices 0 to 4 follow the order of the createEReference calls for this class in
		// createPackageContents, so reordering those calls changes what each accessor returns.
		return (EReference)diagramElementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDiagramElement_OwningElement() {
		return (EReference)diagramElementEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDiagramElement_OwnedElement() {
		return (EReference)diagramElementEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDiagramElement_LocalStyle() {
		return (EReference)diagramElementEClass.getEStructuralFeatures().get(3);
	}

	public EReference getDiagramElement_SharedStyle() {
		return (EReference)diagramElementEClass.getEStructuralFeatures().get(4);
	}

	public EClass getShape() {
		return shapeEClass;
	}

	public EReference getShape_Bounds() {
		// getEStructuralFeatures holds only the features a class declares itself, so bounds sits
		// at index 0 here, not after the inherited diagram-element features; the edge and diagram
		// accessors below count the same way.
		return (EReference)shapeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getEdge() {
		return edgeEClass;
	}

	public EReference getEdge_Source() {
		return (EReference)edgeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEdge_Target() {
		return (EReference)edgeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getEdge_Waypoint() {
		return (EReference)edgeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDiagram() {
		return diagramEClass;
	}

	public EAttribute getDiagram_Name() {
		return (EAttribute)diagramEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDiagram_Documentation() {
		return (EAttribute)diagramEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDiagram_Resolution() {
		return (EAttribute)diagramEClass.getEStructuralFeatures().get(2);
	}

	public EClass getStyle() {
		return styleEClass;
	}

	public DIFactory getDIFactory() {
		return (DIFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to have no affect on
	 * any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		diagramElementEClass = createEClass(DIAGRAM_ELEMENT);
		// The constants passed here are the feature IDs, and the order of these calls fixes the
		// list positions that the getters above read.
		createEReference(diagramElementEClass, DIAGRAM_ELEMENT__MODEL_ELEMENT);
		createEReference(diagramElementEClass, DIAGRAM_ELEMENT__OWNING_ELEMENT);
		createEReference(diagramElementEClass, DIAGRAM_ELEMENT__OWNED_ELEMENT);
		createEReference(diagramElementEClass, DIAGRAM_ELEMENT__LOCAL_STYLE);
		createEReference(diagramElementEClass, DIAGRAM_ELEMENT__SHARED_STYLE);

		shapeEClass = createEClass(SHAPE);
		createEReference(shapeEClass, SHAPE__BOUNDS);

		edgeEClass = createEClass(EDGE);
		createEReference(edgeEClass, EDGE__SOURCE);
		createEReference(edgeEClass, EDGE__TARGET);
		createEReference(edgeEClass, EDGE__WAYPOINT);

		diagramEClass = createEClass(DIAGRAM);
		createEAttribute(diagramEClass, DIAGRAM__NAME);
		createEAttribute(diagramEClass, DIAGRAM__DOCUMENTATION);
		createEAttribute(diagramEClass, DIAGRAM__RESOLUTION);

		styleEClass = createEClass(STYLE);
	}

	/**
	 * Guarded separately from isCreated; init() runs the create phase first, because this phase
	 * looks features up by index and needs the class fields set.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is guarded to
	 * have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
		// Both lookups rely on init() having registered these packages first; if either were
		// missing, these would be null and the supertype and typing calls below would throw
		// NullPointerException.
		DCPackage theDCPackage = (DCPackage)EPackage.Registry.INSTANCE.getEPackage(DCPackage.eNS_URI);

		// Add supertypes to classes
		diagramElementEClass.getESuperTypes().add(theEcorePackage.getEModelElement());
		// Diagram element and style extend Ecore's model element, shape and edge extend diagram
		// element, and diagram extends shape, so a diagram carries bounds as well as every element
		// reference.
		shapeEClass.getESuperTypes().add(this.getDiagramElement());
		edgeEClass.getESuperTypes().add(this.getDiagramElement());
		diagramEClass.getESuperTypes().add(this.getShape());
		styleEClass.getESuperTypes().add(theEcorePackage.getEModelElement());

		// Initialize classes and features; add operations and parameters
		initEClass(diagramElementEClass, DiagramElement.class, "DiagramElement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// After the name come the default value, the lower and upper bound (-1 means unbounded),
		// the owning class, then the flags. Model elements are 0..*, transient, volatile,
		// unchangeable and derived, so nothing is stored or saved and the value comes from the
		// getter each time.
		initEReference(getDiagramElement_ModelElement(), theEcorePackage.getEObject(), null, "modelElement", null, 0, -1, DiagramElement.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// owningElement and ownedElement name each other as opposites, with bounds 0..1 and 0..*;
		// neither resolves proxies.
		initEReference(getDiagramElement_OwningElement(), this.getDiagramElement(), this.getDiagramElement_OwnedElement(), "owningElement", null, 0, 1, DiagramElement.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDiagramElement_OwnedElement(), this.getDiagramElement(), this.getDiagramElement_OwningElement(), "ownedElement", null, 0, -1, DiagramElement.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// localStyle is composite, so the element contains its local style. sharedStyle, below, is
		// a plain 0..1 reference that resolves proxies, so many elements can point at one style
		// held elsewhere.
		initEReference(getDiagramElement_LocalStyle(), this.getStyle(), null, "localStyle", null, 0, 1, DiagramElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiagramElement_SharedStyle(), this.getStyle(), null, "sharedStyle", null, 0, 1, DiagramElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(shapeEClass, Shape.class, "Shape", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getShape_Bounds(), theDCPackage.getBounds(), null, "bounds", null, 0, 1, Shape.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(edgeEClass, Edge.class, "Edge", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Source and target are derived 0..1 references that resolve proxies; the waypoints are a
		// contained, ordered 0..* list of DC points.
		initEReference(getEdge_Source(), this.getDiagramElement(), null, "source", null, 0, 1, Edge.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getEdge_Target(), this.getDiagramElement(), null, "target", null, 0, 1, Edge.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getEdge_Waypoint(), theDCPackage.getPoint(), null, "waypoint", null, 0, -1, Edge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(diagramEClass, Diagram.class, "Diagram", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDiagram_Name(), theEcorePackage.getEString(), "name", null, 0, 1, Diagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagram_Documentation(), theEcorePackage.getEString(), "documentation", null, 0, 1, Diagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The literal "300" is the default for this double, and its lower bound of 1 makes
		// resolution required.
		initEAttribute(getDiagram_Resolution(), theEcorePackage.getEDouble(), "resolution", "300", 1, 1, Diagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Style is declared abstract and gets no features of its own; the package is then placed
		// in a resource named by its URI.
		initEClass(styleEClass, Style.class, "Style", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);
	}
}
