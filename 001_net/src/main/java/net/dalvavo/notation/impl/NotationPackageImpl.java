package net.dalvavo.notation.impl;

import net.dalvavo.dd.dc.DCPackage;
import net.dalvavo.dd.dg.DGPackage;
import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.notation.AnchorConstraint;
import net.dalvavo.notation.Curve;
import net.dalvavo.notation.Diagram;
import net.dalvavo.notation.DiagramElement;
import net.dalvavo.notation.DirectedRightAngleLine;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.EdgeLabel;
import net.dalvavo.notation.GraphicalShape;
import net.dalvavo.notation.ImageShape;
import net.dalvavo.notation.Line;
import net.dalvavo.notation.LineConstraint;
import net.dalvavo.notation.Location;
import net.dalvavo.notation.LocationConstraint;
import net.dalvavo.notation.NotationFactory;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.RatioAnchor;
import net.dalvavo.notation.RightAngleCurve;
import net.dalvavo.notation.RightAngleLine;
import net.dalvavo.notation.Shape;
import net.dalvavo.notation.SideAnchor;
import net.dalvavo.notation.SideKind;
import net.dalvavo.notation.Size;
import net.dalvavo.notation.SizeConstraint;
import net.dalvavo.notation.Style;
import net.dalvavo.notation.Vector;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 *
 * @generated
 */
public class NotationPackageImpl extends EPackageImpl implements NotationPackage {
	private EClass diagramElementEClass = null;

	private EClass shapeEClass = null;

	private EClass graphicalShapeEClass = null;

	private EClass imageShapeEClass = null;

	private EClass edgeEClass = null;

	private EClass diagramEClass = null;

	private EClass styleEClass = null;

	private EClass locationConstraintEClass = null;

	private EClass locationEClass = null;

	private EClass vectorEClass = null;

	private EClass sizeConstraintEClass = null;

	private EClass sizeEClass = null;

	private EClass anchorConstraintEClass = null;

	private EClass ratioAnchorEClass = null;

	private EClass sideAnchorEClass = null;

	private EClass lineConstraintEClass = null;

	private EClass lineEClass = null;

	private EClass rightAngleLineEClass = null;

	private EClass directedRightAngleLineEClass = null;

	private EClass curveEClass = null;

	private EClass rightAngleCurveEClass = null;

	private EEnum sideKindEEnum = null;

	private EClass edgeLabelEClass = null;

	private NotationPackageImpl() {
		super(eNS_URI, NotationFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 *
	 * @generated
	 */
	public static NotationPackage init() {
		if (isInited) return (NotationPackage)EPackage.Registry.INSTANCE.getEPackage(NotationPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredNotationPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		NotationPackageImpl theNotationPackage = registeredNotationPackage instanceof NotationPackageImpl ? (NotationPackageImpl)registeredNotationPackage : new NotationPackageImpl();

		isInited = true;

		// Initialize simple dependencies
		EcorePackage.eINSTANCE.eClass();
		DIPackage.eINSTANCE.eClass();
		DCPackage.eINSTANCE.eClass();
		DGPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theNotationPackage.createPackageContents();

		// Initialize created meta-data
		theNotationPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theNotationPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(NotationPackage.eNS_URI, theNotationPackage);
		return theNotationPackage;
	}

	public EClass getDiagramElement() {
		return diagramElementEClass;
	}

	public EReference getDiagramElement_ReferenceStyle() {
		return (EReference)diagramElementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDiagramElement_Children() {
		return (EReference)diagramElementEClass.getEStructuralFeatures().get(1);
	}

	public EClass getShape() {
		return shapeEClass;
	}

	public EAttribute getShape_Visible() {
		return (EAttribute)shapeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getShape_LocationConstraint() {
		return (EReference)shapeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getShape_SizeConstraint() {
		return (EReference)shapeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getGraphicalShape() {
		return graphicalShapeEClass;
	}

	public EReference getGraphicalShape_GraphicalElement() {
		return (EReference)graphicalShapeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getImageShape() {
		return imageShapeEClass;
	}

	public EAttribute getImageShape_Source() {
		return (EAttribute)imageShapeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getImageShape_IsAspectRatioPreserved() {
		return (EAttribute)imageShapeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getEdge() {
		return edgeEClass;
	}

	public EReference getEdge_SourceAnchor() {
		return (EReference)edgeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEdge_TargetAnchor() {
		return (EReference)edgeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getEdge_LineConstraint() {
		return (EReference)edgeEClass.getEStructuralFeatures().get(2);
	}

	public EReference getEdge_SourceElement() {
		return (EReference)edgeEClass.getEStructuralFeatures().get(3);
	}

	public EReference getEdge_TargetElement() {
		return (EReference)edgeEClass.getEStructuralFeatures().get(4);
	}

	public EClass getDiagram() {
		return diagramEClass;
	}

	public EClass getStyle() {
		return styleEClass;
	}

	public EReference getStyle_FillColor() {
		return (EReference)styleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getStyle_FillOpacity() {
		return (EAttribute)styleEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getStyle_StrokeWidth() {
		return (EAttribute)styleEClass.getEStructuralFeatures().get(2);
	}

	public EReference getStyle_StrokeColor() {
		return (EReference)styleEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getStyle_StrokeOpacity() {
		return (EAttribute)styleEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getStyle_StrokeDashLength() {
		return (EAttribute)styleEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getStyle_FontSize() {
		return (EAttribute)styleEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getStyle_FontName() {
		return (EAttribute)styleEClass.getEStructuralFeatures().get(7);
	}

	public EReference getStyle_FontColor() {
		return (EReference)styleEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getStyle_FontOpacity() {
		return (EAttribute)styleEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getStyle_FontItalic() {
		return (EAttribute)styleEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getStyle_FontBold() {
		return (EAttribute)styleEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getStyle_FontUnderline() {
		return (EAttribute)styleEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getStyle_FontStrikeThrough() {
		return (EAttribute)styleEClass.getEStructuralFeatures().get(13);
	}

	public EClass getLocationConstraint() {
		return locationConstraintEClass;
	}

	public EClass getLocation() {
		return locationEClass;
	}

	public EAttribute getLocation_X() {
		return (EAttribute)locationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLocation_Y() {
		return (EAttribute)locationEClass.getEStructuralFeatures().get(1);
	}

	public EClass getVector() {
		return vectorEClass;
	}

	public EAttribute getVector_X() {
		return (EAttribute)vectorEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getVector_Y() {
		return (EAttribute)vectorEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSizeConstraint() {
		return sizeConstraintEClass;
	}

	public EClass getSize() {
		return sizeEClass;
	}

	public EAttribute getSize_Width() {
		return (EAttribute)sizeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSize_Height() {
		return (EAttribute)sizeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getAnchorConstraint() {
		return anchorConstraintEClass;
	}

	public EClass getRatioAnchor() {
		return ratioAnchorEClass;
	}

	public EAttribute getRatioAnchor_XRatio() {
		return (EAttribute)ratioAnchorEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRatioAnchor_YRatio() {
		return (EAttribute)ratioAnchorEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSideAnchor() {
		return sideAnchorEClass;
	}

	public EAttribute getSideAnchor_Side() {
		return (EAttribute)sideAnchorEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSideAnchor_Position() {
		return (EAttribute)sideAnchorEClass.getEStructuralFeatures().get(1);
	}

	public EClass getLineConstraint() {
		return lineConstraintEClass;
	}

	public EClass getLine() {
		return lineEClass;
	}

	public EReference getLine_Points() {
		return (EReference)lineEClass.getEStructuralFeatures().get(0);
	}

	public EClass getRightAngleLine() {
		return rightAngleLineEClass;
	}

	public EReference getRightAngleLine_Points() {
		return (EReference)rightAngleLineEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDirectedRightAngleLine() {
		return directedRightAngleLineEClass;
	}

	public EReference getDirectedRightAngleLine_Points() {
		return (EReference)directedRightAngleLineEClass.getEStructuralFeatures().get(0);
	}

	public EClass getCurve() {
		return curveEClass;
	}

	public EReference getCurve_Points() {
		return (EReference)curveEClass.getEStructuralFeatures().get(0);
	}

	public EClass getRightAngleCurve() {
		return rightAngleCurveEClass;
	}

	public EReference getRightAngleCurve_Points() {
		return (EReference)rightAngleCurveEClass.getEStructuralFeatures().get(0);
	}

	public EEnum getSideKind() {
		return sideKindEEnum;
	}

	public EClass getEdgeLabel() {
		return edgeLabelEClass;
	}

	public NotationFactory getNotationFactory() {
		return (NotationFactory)getEFactoryInstance();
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
		diagramElementEClass = createEClass(DIAGRAM_ELEMENT);
		createEReference(diagramElementEClass, DIAGRAM_ELEMENT__REFERENCE_STYLE);
		createEReference(diagramElementEClass, DIAGRAM_ELEMENT__CHILDREN);

		shapeEClass = createEClass(SHAPE);
		createEAttribute(shapeEClass, SHAPE__VISIBLE);
		createEReference(shapeEClass, SHAPE__LOCATION_CONSTRAINT);
		createEReference(shapeEClass, SHAPE__SIZE_CONSTRAINT);

		graphicalShapeEClass = createEClass(GRAPHICAL_SHAPE);
		createEReference(graphicalShapeEClass, GRAPHICAL_SHAPE__GRAPHICAL_ELEMENT);

		imageShapeEClass = createEClass(IMAGE_SHAPE);
		createEAttribute(imageShapeEClass, IMAGE_SHAPE__SOURCE);
		createEAttribute(imageShapeEClass, IMAGE_SHAPE__IS_ASPECT_RATIO_PRESERVED);

		edgeEClass = createEClass(EDGE);
		createEReference(edgeEClass, EDGE__SOURCE_ANCHOR);
		createEReference(edgeEClass, EDGE__TARGET_ANCHOR);
		createEReference(edgeEClass, EDGE__LINE_CONSTRAINT);
		createEReference(edgeEClass, EDGE__SOURCE_ELEMENT);
		createEReference(edgeEClass, EDGE__TARGET_ELEMENT);

		diagramEClass = createEClass(DIAGRAM);

		styleEClass = createEClass(STYLE);
		createEReference(styleEClass, STYLE__FILL_COLOR);
		createEAttribute(styleEClass, STYLE__FILL_OPACITY);
		createEAttribute(styleEClass, STYLE__STROKE_WIDTH);
		createEReference(styleEClass, STYLE__STROKE_COLOR);
		createEAttribute(styleEClass, STYLE__STROKE_OPACITY);
		createEAttribute(styleEClass, STYLE__STROKE_DASH_LENGTH);
		createEAttribute(styleEClass, STYLE__FONT_SIZE);
		createEAttribute(styleEClass, STYLE__FONT_NAME);
		createEReference(styleEClass, STYLE__FONT_COLOR);
		createEAttribute(styleEClass, STYLE__FONT_OPACITY);
		createEAttribute(styleEClass, STYLE__FONT_ITALIC);
		createEAttribute(styleEClass, STYLE__FONT_BOLD);
		createEAttribute(styleEClass, STYLE__FONT_UNDERLINE);
		createEAttribute(styleEClass, STYLE__FONT_STRIKE_THROUGH);

		locationConstraintEClass = createEClass(LOCATION_CONSTRAINT);

		locationEClass = createEClass(LOCATION);
		createEAttribute(locationEClass, LOCATION__X);
		createEAttribute(locationEClass, LOCATION__Y);

		vectorEClass = createEClass(VECTOR);
		createEAttribute(vectorEClass, VECTOR__X);
		createEAttribute(vectorEClass, VECTOR__Y);

		sizeConstraintEClass = createEClass(SIZE_CONSTRAINT);

		sizeEClass = createEClass(SIZE);
		createEAttribute(sizeEClass, SIZE__WIDTH);
		createEAttribute(sizeEClass, SIZE__HEIGHT);

		anchorConstraintEClass = createEClass(ANCHOR_CONSTRAINT);

		ratioAnchorEClass = createEClass(RATIO_ANCHOR);
		createEAttribute(ratioAnchorEClass, RATIO_ANCHOR__X_RATIO);
		createEAttribute(ratioAnchorEClass, RATIO_ANCHOR__Y_RATIO);

		sideAnchorEClass = createEClass(SIDE_ANCHOR);
		createEAttribute(sideAnchorEClass, SIDE_ANCHOR__SIDE);
		createEAttribute(sideAnchorEClass, SIDE_ANCHOR__POSITION);

		lineConstraintEClass = createEClass(LINE_CONSTRAINT);

		lineEClass = createEClass(LINE);
		createEReference(lineEClass, LINE__POINTS);

		rightAngleLineEClass = createEClass(RIGHT_ANGLE_LINE);
		createEReference(rightAngleLineEClass, RIGHT_ANGLE_LINE__POINTS);

		directedRightAngleLineEClass = createEClass(DIRECTED_RIGHT_ANGLE_LINE);
		createEReference(directedRightAngleLineEClass, DIRECTED_RIGHT_ANGLE_LINE__POINTS);

		curveEClass = createEClass(CURVE);
		createEReference(curveEClass, CURVE__POINTS);

		rightAngleCurveEClass = createEClass(RIGHT_ANGLE_CURVE);
		createEReference(rightAngleCurveEClass, RIGHT_ANGLE_CURVE__POINTS);

		// Create enums
		sideKindEEnum = createEEnum(SIDE_KIND);

		edgeLabelEClass = createEClass(EDGE_LABEL);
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
		DIPackage theDIPackage = (DIPackage)EPackage.Registry.INSTANCE.getEPackage(DIPackage.eNS_URI);
		DCPackage theDCPackage = (DCPackage)EPackage.Registry.INSTANCE.getEPackage(DCPackage.eNS_URI);
		DGPackage theDGPackage = (DGPackage)EPackage.Registry.INSTANCE.getEPackage(DGPackage.eNS_URI);

		// Add supertypes to classes
		diagramElementEClass.getESuperTypes().add(theDIPackage.getDiagramElement());
		shapeEClass.getESuperTypes().add(theDIPackage.getShape());
		shapeEClass.getESuperTypes().add(this.getDiagramElement());
		graphicalShapeEClass.getESuperTypes().add(this.getShape());
		imageShapeEClass.getESuperTypes().add(this.getShape());
		edgeEClass.getESuperTypes().add(theDIPackage.getEdge());
		edgeEClass.getESuperTypes().add(this.getDiagramElement());
		diagramEClass.getESuperTypes().add(theDIPackage.getDiagram());
		diagramEClass.getESuperTypes().add(this.getDiagramElement());
		styleEClass.getESuperTypes().add(theDIPackage.getStyle());
		edgeLabelEClass.getESuperTypes().add(this.getEdge());
		locationEClass.getESuperTypes().add(this.getLocationConstraint());
		vectorEClass.getESuperTypes().add(this.getLocationConstraint());
		sizeEClass.getESuperTypes().add(this.getSizeConstraint());
		ratioAnchorEClass.getESuperTypes().add(this.getAnchorConstraint());
		sideAnchorEClass.getESuperTypes().add(this.getAnchorConstraint());
		lineEClass.getESuperTypes().add(this.getLineConstraint());
		rightAngleLineEClass.getESuperTypes().add(this.getLineConstraint());
		directedRightAngleLineEClass.getESuperTypes().add(this.getLineConstraint());
		curveEClass.getESuperTypes().add(this.getLineConstraint());
		rightAngleCurveEClass.getESuperTypes().add(this.getLineConstraint());

		// Initialize classes and features; add operations and parameters
		initEClass(diagramElementEClass, DiagramElement.class, "DiagramElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDiagramElement_ReferenceStyle(), this.getStyle(), null, "referenceStyle", null, 0, 1, DiagramElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiagramElement_Children(), theDIPackage.getDiagramElement(), null, "children", null, 0, -1, DiagramElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(shapeEClass, Shape.class, "Shape", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getShape_Visible(), theEcorePackage.getEBoolean(), "visible", "true", 0, 1, Shape.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getShape_LocationConstraint(), this.getLocationConstraint(), null, "locationConstraint", null, 0, 1, Shape.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getShape_SizeConstraint(), this.getSizeConstraint(), null, "sizeConstraint", null, 0, 1, Shape.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(graphicalShapeEClass, GraphicalShape.class, "GraphicalShape", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGraphicalShape_GraphicalElement(), theDGPackage.getGraphicalElement(), null, "graphicalElement", null, 0, 1, GraphicalShape.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(imageShapeEClass, ImageShape.class, "ImageShape", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getImageShape_Source(), theEcorePackage.getEString(), "source", null, 0, 1, ImageShape.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getImageShape_IsAspectRatioPreserved(), theEcorePackage.getEBoolean(), "isAspectRatioPreserved", null, 0, 1, ImageShape.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(edgeEClass, Edge.class, "Edge", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEdge_SourceAnchor(), this.getAnchorConstraint(), null, "sourceAnchor", null, 0, 1, Edge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEdge_TargetAnchor(), this.getAnchorConstraint(), null, "targetAnchor", null, 0, 1, Edge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEdge_LineConstraint(), this.getLineConstraint(), null, "lineConstraint", null, 0, 1, Edge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEdge_SourceElement(), theDIPackage.getDiagramElement(), null, "sourceElement", null, 0, 1, Edge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEdge_TargetElement(), theDIPackage.getDiagramElement(), null, "targetElement", null, 0, 1, Edge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(diagramEClass, Diagram.class, "Diagram", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(styleEClass, Style.class, "Style", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getStyle_FillColor(), theDCPackage.getColor(), null, "fillColor", null, 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStyle_FillOpacity(), theEcorePackage.getEDouble(), "fillOpacity", "1.0", 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStyle_StrokeWidth(), theEcorePackage.getEDouble(), "strokeWidth", "1.0", 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getStyle_StrokeColor(), theDCPackage.getColor(), null, "strokeColor", null, 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStyle_StrokeOpacity(), theEcorePackage.getEDouble(), "strokeOpacity", "1.0", 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStyle_StrokeDashLength(), theEcorePackage.getEDouble(), "strokeDashLength", null, 0, -1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStyle_FontSize(), theEcorePackage.getEDouble(), "fontSize", "10.0", 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStyle_FontName(), theEcorePackage.getEString(), "fontName", null, 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getStyle_FontColor(), theDCPackage.getColor(), null, "fontColor", null, 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStyle_FontOpacity(), theEcorePackage.getEDouble(), "fontOpacity", "1.0", 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStyle_FontItalic(), theEcorePackage.getEBoolean(), "fontItalic", "false", 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStyle_FontBold(), theEcorePackage.getEBoolean(), "fontBold", "false", 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStyle_FontUnderline(), theEcorePackage.getEBoolean(), "fontUnderline", "false", 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStyle_FontStrikeThrough(), theEcorePackage.getEBoolean(), "fontStrikeThrough", "false", 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(locationConstraintEClass, LocationConstraint.class, "LocationConstraint", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(locationEClass, Location.class, "Location", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLocation_X(), theEcorePackage.getEDouble(), "x", null, 0, 1, Location.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLocation_Y(), theEcorePackage.getEDouble(), "y", null, 0, 1, Location.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(vectorEClass, Vector.class, "Vector", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getVector_X(), theEcorePackage.getEDouble(), "x", null, 0, 1, Vector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVector_Y(), theEcorePackage.getEDouble(), "y", null, 0, 1, Vector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sizeConstraintEClass, SizeConstraint.class, "SizeConstraint", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(sizeEClass, Size.class, "Size", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSize_Width(), theEcorePackage.getEDouble(), "width", null, 0, 1, Size.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSize_Height(), theEcorePackage.getEDouble(), "height", null, 0, 1, Size.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(anchorConstraintEClass, AnchorConstraint.class, "AnchorConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ratioAnchorEClass, RatioAnchor.class, "RatioAnchor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRatioAnchor_XRatio(), theEcorePackage.getEDouble(), "xRatio", null, 0, 1, RatioAnchor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRatioAnchor_YRatio(), theEcorePackage.getEDouble(), "yRatio", null, 0, 1, RatioAnchor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sideAnchorEClass, SideAnchor.class, "SideAnchor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSideAnchor_Side(), this.getSideKind(), "side", "TOP", 0, 1, SideAnchor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSideAnchor_Position(), theEcorePackage.getEDouble(), "position", null, 0, 1, SideAnchor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(lineConstraintEClass, LineConstraint.class, "LineConstraint", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(lineEClass, Line.class, "Line", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLine_Points(), theDCPackage.getPoint(), null, "points", null, 0, -1, Line.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rightAngleLineEClass, RightAngleLine.class, "RightAngleLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRightAngleLine_Points(), theDCPackage.getPoint(), null, "points", null, 0, -1, RightAngleLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(directedRightAngleLineEClass, DirectedRightAngleLine.class, "DirectedRightAngleLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDirectedRightAngleLine_Points(), theDCPackage.getPoint(), null, "points", null, 0, -1, DirectedRightAngleLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(curveEClass, Curve.class, "Curve", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCurve_Points(), theDCPackage.getPoint(), null, "points", null, 0, -1, Curve.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rightAngleCurveEClass, RightAngleCurve.class, "RightAngleCurve", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRightAngleCurve_Points(), theDCPackage.getPoint(), null, "points", null, 0, -1, RightAngleCurve.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(sideKindEEnum, SideKind.class, "SideKind");
		addEEnumLiteral(sideKindEEnum, SideKind.TOP);
		addEEnumLiteral(sideKindEEnum, SideKind.BOTTOM);
		addEEnumLiteral(sideKindEEnum, SideKind.LEFT);
		addEEnumLiteral(sideKindEEnum, SideKind.RIGHT);

		initEClass(edgeLabelEClass, EdgeLabel.class, "EdgeLabel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);
	}
}
