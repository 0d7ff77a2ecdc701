package net.dalvavo.notation.mindmap.impl;

import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.mindmap.MMDiagram;
import net.dalvavo.notation.mindmap.MMDiagramElement;
import net.dalvavo.notation.mindmap.MMEdge;
import net.dalvavo.notation.mindmap.MMGraphicalShape;
import net.dalvavo.notation.mindmap.MMNotationFactory;
import net.dalvavo.notation.mindmap.MMNotationPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 *
 * @generated
 */
public class MMNotationPackageImpl extends EPackageImpl implements MMNotationPackage {
	private EClass mMDiagramElementEClass = null;

	private EClass mMDiagramEClass = null;

	private EClass mMGraphicalShapeEClass = null;

	private EClass mMEdgeEClass = null;

	private MMNotationPackageImpl() {
		super(eNS_URI, MMNotationFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 *
	 * @generated
	 */
	public static MMNotationPackage init() {
		if (isInited) return (MMNotationPackage)EPackage.Registry.INSTANCE.getEPackage(MMNotationPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredMMNotationPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		MMNotationPackageImpl theMMNotationPackage = registeredMMNotationPackage instanceof MMNotationPackageImpl ? (MMNotationPackageImpl)registeredMMNotationPackage : new MMNotationPackageImpl();

		isInited = true;

		// Initialize simple dependencies
		EcorePackage.eINSTANCE.eClass();
		NotationPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theMMNotationPackage.createPackageContents();

		// Initialize created meta-data
		theMMNotationPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theMMNotationPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(MMNotationPackage.eNS_URI, theMMNotationPackage);
		return theMMNotationPackage;
	}

	public EClass getMMDiagramElement() {
		return mMDiagramElementEClass;
	}

	public EClass getMMDiagram() {
		return mMDiagramEClass;
	}

	public EReference getMMDiagram_OwnerElement() {
		return (EReference)mMDiagramEClass.getEStructuralFeatures().get(0);
	}

	public EClass getMMGraphicalShape() {
		return mMGraphicalShapeEClass;
	}

	public EClass getMMEdge() {
		return mMEdgeEClass;
	}

	public MMNotationFactory getMMNotationFactory() {
		return (MMNotationFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to have no affect on any invocation but its first.
	 *
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		mMDiagramElementEClass = createEClass(MM_DIAGRAM_ELEMENT);

		mMDiagramEClass = createEClass(MM_DIAGRAM);
		createEReference(mMDiagramEClass, MM_DIAGRAM__OWNER_ELEMENT);

		mMGraphicalShapeEClass = createEClass(MM_GRAPHICAL_SHAPE);

		mMEdgeEClass = createEClass(MM_EDGE);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is guarded to have no affect on any invocation but its first.
	 *
	 * @generated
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
		NotationPackage theNotationPackage = (NotationPackage)EPackage.Registry.INSTANCE.getEPackage(NotationPackage.eNS_URI);

		// Add supertypes to classes
		mMDiagramElementEClass.getESuperTypes().add(theNotationPackage.getDiagramElement());
		mMDiagramEClass.getESuperTypes().add(theNotationPackage.getDiagram());
		mMGraphicalShapeEClass.getESuperTypes().add(theNotationPackage.getGraphicalShape());
		mMGraphicalShapeEClass.getESuperTypes().add(this.getMMDiagramElement());
		mMEdgeEClass.getESuperTypes().add(theNotationPackage.getEdge());
		mMEdgeEClass.getESuperTypes().add(this.getMMDiagramElement());

		// Initialize classes and features; add operations and parameters
		initEClass(mMDiagramElementEClass, MMDiagramElement.class, "MMDiagramElement", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(mMDiagramEClass, MMDiagram.class, "MMDiagram", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMMDiagram_OwnerElement(), theEcorePackage.getEObject(), null, "ownerElement", null, 0, 1, MMDiagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mMGraphicalShapeEClass, MMGraphicalShape.class, "MMGraphicalShape", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(mMEdgeEClass, MMEdge.class, "MMEdge", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);
	}
}
