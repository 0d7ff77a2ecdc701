/*
 * Builds the graphics metamodel at run time in a fixed sequence. init obtains or constructs the
 * package and forces the Ecore and DC packages to load. It then creates every class with its
 * features, fills in names, supertypes, types, multiplicities and defaults, freezes the result and
 * registers it under the namespace URI. Creation and initialization are split because the second
 * phase refers to classes that the first must already have built. Each phase has its own guard
 * flag, so a repeated call does nothing. The getters read features back by their position in each
 * class's own feature list, so they depend on the order of the create calls.
 */
package net.dalvavo.dd.dg.impl;

import net.dalvavo.dd.dc.DCPackage;
import net.dalvavo.dd.dg.DGFactory;
import net.dalvavo.dd.dg.DGPackage;
import net.dalvavo.dd.dg.Ellipse;
import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.dd.dg.Group;
import net.dalvavo.dd.dg.Image;
import net.dalvavo.dd.dg.Line;
import net.dalvavo.dd.dg.MarkedElement;
import net.dalvavo.dd.dg.Marker;
import net.dalvavo.dd.dg.Polyline;
import net.dalvavo.dd.dg.Rectangle;
import net.dalvavo.dd.dg.Style;
import net.dalvavo.dd.dg.Text;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class DGPackageImpl extends EPackageImpl implements DGPackage {

	/**
	 * Each EClass field stays null until createPackageContents runs; a class getter called earlier
	 * returns null, and a feature getter throws NullPointerException.
	 */
	private EClass ellipseEClass = null;

	private EClass graphicalElementEClass = null;

	private EClass groupEClass = null;

	private EClass imageEClass = null;

	private EClass lineEClass = null;

	private EClass markedElementEClass = null;

	private EClass markerEClass = null;

	private EClass polylineEClass = null;

	private EClass rectangleEClass = null;

	private EClass styleEClass = null;

	private EClass textEClass = null;

	/**
	 * Private, so instances come only from init; passing DGFactory.eINSTANCE to the superclass
	 * attaches that factory to this package.
	 */
	private DGPackageImpl() {
		super(eNS_URI, DGFactory.eINSTANCE);
	}

	/**
	 * Process-wide flag; once it is true, init skips all building and returns whatever the
	 * registry holds for the namespace URI.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others
	 * upon which it depends.
	 * <p>This method is used to initialize {@link DGPackage#eINSTANCE} when that field is accessed.
	 */
	public static DGPackage init() {
		if (isInited) return (DGPackage)EPackage.Registry.INSTANCE.getEPackage(DGPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredDGPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		// The registry may already hold a built DGPackageImpl, which is reused; any other entry is
		// replaced when the new package is put back at the end.
		DGPackageImpl theDGPackage = registeredDGPackage instanceof DGPackageImpl ? (DGPackageImpl)registeredDGPackage : new DGPackageImpl();

		// Set before Ecore and DC load, so if their initialization reads DGPackage.eINSTANCE
		// again, the nested call takes the early return instead of building a second package.
		isInited = true;

		// Initialize simple dependencies
		EcorePackage.eINSTANCE.eClass();
		// Reading eINSTANCE on Ecore and DC runs their own init, so both are loaded before
		// initializePackageContents looks them up in the registry.
		DCPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDGPackage.createPackageContents();

		// Initialize created meta-data
		theDGPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDGPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(DGPackage.eNS_URI, theDGPackage);
		// Callers receive the same object that is now registered under eNS_URI and that the early
		// return fetches on later calls.
		return theDGPackage;
	}

	public EClass getEllipse() {
		return ellipseEClass;
	}

	public EReference getEllipse_Center() {
		// Index 0 is center's position in Ellipse's own list, fixed by the order of the
		// createEReference calls. Reordering those calls without changing these indices would
		// return the wrong feature or fail the cast.
		return (EReference)ellipseEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEllipse_Radii() {
		return (EReference)ellipseEClass.getEStructuralFeatures().get(1);
	}

	public EClass getGraphicalElement() {
		return graphicalElementEClass;
	}

	public EReference getGraphicalElement_LocalStyle() {
		// GraphicalElement has no supertype, so its local indices 0 and 1 equal its feature IDs.
		return (EReference)graphicalElementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getGraphicalElement_SharedStyle() {
		return (EReference)graphicalElementEClass.getEStructuralFeatures().get(1);
	}

	public EClass getGroup() {
		return groupEClass;
	}

	public EReference getGroup_Member() {
		// Member is Group's only own feature, index 0, though its feature ID is 2.
		return (EReference)groupEClass.getEStructuralFeatures().get(0);
	}

	public EClass getImage() {
		return imageEClass;
	}

	public EAttribute getImage_Source() {
		// Image mixes attributes and references in one list, so each cast must match the kind
		// created at that position: source attribute 0, bounds reference 1, isAspectRatioPreserved
		// attribute 2.
		return (EAttribute)imageEClass.getEStructuralFeatures().get(0);
	}

	public EReference getImage_Bounds() {
		return (EReference)imageEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getImage_IsAspectRatioPreserved() {
		return (EAttribute)imageEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLine() {
		return lineEClass;
	}

	public EReference getLine_Start() {
		return (EReference)lineEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLine_End() {
		return (EReference)lineEClass.getEStructuralFeatures().get(1);
	}

	public EClass getMarkedElement() {
		return markedElementEClass;
	}

	public EReference getMarkedElement_StartMarker() {
		return (EReference)markedElementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMarkedElement_EndMarker() {
		return (EReference)markedElementEClass.getEStructuralFeatures().get(1);
	}

	public EClass getMarker() {
		// Marker has no feature getters of its own; its member feature is Group's, reached through
		// getGroup_Member.
		return markerEClass;
	}

	public EClass getPolyline() {
		return polylineEClass;
	}

	public EReference getPolyline_Points() {
		return (EReference)polylineEClass.getEStructuralFeatures().get(0);
	}

	public EClass getRectangle() {
		return rectangleEClass;
	}

	public EReference getRectangle_Bounds() {
		return (EReference)rectangleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRectangle_CornerRadius() {
		return (EAttribute)rectangleEClass.getEStructuralFeatures().get(1);
	}

	public EClass getStyle() {
		return styleEClass;
	}

	public EReference getStyle_Fill() {
		return (EReference)styleEClass.getEStructuralFeatures().get(0);
	}

	public EReference getStyle_FillColor() {
		return (EReference)styleEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getStyle_FillOpacity() {
		// Because Style has no supertype, fillOpacity is both index 2 here and
		// STYLE__FILL_OPACITY.
		return (EAttribute)styleEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getStyle_StrokeWidth() {
		return (EAttribute)styleEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getStyle_StrokeOpacity() {
		return (EAttribute)styleEClass.getEStructuralFeatures().get(4);
	}

	public EReference getStyle_StrokeColor() {
		return (EReference)styleEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getStyle_StrokeDashLength() {
		return (EAttribute)styleEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getStyle_FontSize() {
		return (EAttribute)styleEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getStyle_FontName() {
		return (EAttribute)styleEClass.getEStructuralFeatures().get(8);
	}

	public EReference getStyle_FontColor() {
		return (EReference)styleEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getStyle_FontOpacity() {
		return (EAttribute)styleEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getStyle_FontItalic() {
		return (EAttribute)styleEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getStyle_FontBold() {
		return (EAttribute)styleEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getStyle_FontUnderline() {
		return (EAttribute)styleEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getStyle_FontStrikeThrough() {
		return (EAttribute)styleEClass.getEStructuralFeatures().get(14);
	}

	public EClass getText() {
		return textEClass;
	}

	public EAttribute getText_Text() {
		return (EAttribute)textEClass.getEStructuralFeatures().get(0);
	}

	public EReference getText_Bounds() {
		return (EReference)textEClass.getEStructuralFeatures().get(1);
	}

	public DGFactory getDGFactory() {
		return (DGFactory)getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents separately from isInitialized, because both phases are public
	 * and can be called on their own.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to have no affect on
	 * any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		// Set before any class is created, so a repeat call returns at once, even one made while
		// this call is still running.
		isCreated = true;

		// Create classes and their features
		ellipseEClass = createEClass(ELLIPSE);
		// Each create call appends to the class's own feature list, which fixes the get(n) indices
		// above, and records the feature ID passed as the second argument.
		createEReference(ellipseEClass, ELLIPSE__CENTER);
		createEReference(ellipseEClass, ELLIPSE__RADII);

		// Classes are created without supertypes; inheritance is added in
		// initializePackageContents, once every class exists.
		graphicalElementEClass = createEClass(GRAPHICAL_ELEMENT);
		createEReference(graphicalElementEClass, GRAPHICAL_ELEMENT__LOCAL_STYLE);
		createEReference(graphicalElementEClass, GRAPHICAL_ELEMENT__SHARED_STYLE);

		groupEClass = createEClass(GROUP);
		createEReference(groupEClass, GROUP__MEMBER);

		imageEClass = createEClass(IMAGE);
		createEAttribute(imageEClass, IMAGE__SOURCE);
		createEReference(imageEClass, IMAGE__BOUNDS);
		createEAttribute(imageEClass, IMAGE__IS_ASPECT_RATIO_PRESERVED);

		lineEClass = createEClass(LINE);
		createEReference(lineEClass, LINE__START);
		createEReference(lineEClass, LINE__END);

		markedElementEClass = createEClass(MARKED_ELEMENT);
		createEReference(markedElementEClass, MARKED_ELEMENT__START_MARKER);
		createEReference(markedElementEClass, MARKED_ELEMENT__END_MARKER);

		// Marker is created with no features; it gains inherited ones when Group becomes its
		// supertype.
		markerEClass = createEClass(MARKER);

		polylineEClass = createEClass(POLYLINE);
		createEReference(polylineEClass, POLYLINE__POINTS);

		rectangleEClass = createEClass(RECTANGLE);
		createEReference(rectangleEClass, RECTANGLE__BOUNDS);
		createEAttribute(rectangleEClass, RECTANGLE__CORNER_RADIUS);

		// Style's fifteen features are created in the order of their IDs 0 to 14, interleaving
		// four references (fill and the three colors) with attributes.
		styleEClass = createEClass(STYLE);
		createEReference(styleEClass, STYLE__FILL);
		createEReference(styleEClass, STYLE__FILL_COLOR);
		createEAttribute(styleEClass, STYLE__FILL_OPACITY);
		createEAttribute(styleEClass, STYLE__STROKE_WIDTH);
		createEAttribute(styleEClass, STYLE__STROKE_OPACITY);
		createEReference(styleEClass, STYLE__STROKE_COLOR);
		createEAttribute(styleEClass, STYLE__STROKE_DASH_LENGTH);
		createEAttribute(styleEClass, STYLE__FONT_SIZE);
		createEAttribute(styleEClass, STYLE__FONT_NAME);
		createEReference(styleEClass, STYLE__FONT_COLOR);
		createEAttribute(styleEClass, STYLE__FONT_OPACITY);
		createEAttribute(styleEClass, STYLE__FONT_ITALIC);
		createEAttribute(styleEClass, STYLE__FONT_BOLD);
		createEAttribute(styleEClass, STYLE__FONT_UNDERLINE);
		createEAttribute(styleEClass, STYLE__FONT_STRIKE_THROUGH);

		textEClass = createEClass(TEXT);
		createEAttribute(textEClass, TEXT__TEXT);
		createEReference(textEClass, TEXT__BOUNDS);
	}

	/**
	 * Guards the second phase; it relies on createPackageContents having already filled the EClass
	 * fields, which init ensures by calling it first.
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
		// Both lookups rely on the eINSTANCE reads in init having loaded these packages; DC
		// supplies the Point, Dimension, Bounds and Color types used below.
		DCPackage theDCPackage = (DCPackage)EPackage.Registry.INSTANCE.getEPackage(DCPackage.eNS_URI);

		// Add supertypes to classes
		ellipseEClass.getESuperTypes().add(this.getGraphicalElement());
		groupEClass.getESuperTypes().add(this.getGraphicalElement());
		imageEClass.getESuperTypes().add(this.getGraphicalElement());
		lineEClass.getESuperTypes().add(this.getMarkedElement());
		markedElementEClass.getESuperTypes().add(this.getGraphicalElement());
		markerEClass.getESuperTypes().add(this.getGroup());
		polylineEClass.getESuperTypes().add(this.getMarkedElement());
		rectangleEClass.getESuperTypes().add(this.getGraphicalElement());
		textEClass.getESuperTypes().add(this.getGraphicalElement());

		// Initialize classes and features; add operations and parameters
		initEClass(ellipseEClass, Ellipse.class, "Ellipse", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The arguments are the feature, its type, its opposite (none), name, default (none),
		// lower bound 0, upper bound 1, then flags. IS_COMPOSITE makes the ellipse contain its
		// center Point, so that Point can have no other container.
		initEReference(getEllipse_Center(), theDCPackage.getPoint(), null, "center", null, 0, 1, Ellipse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEllipse_Radii(), theDCPackage.getDimension(), null, "radii", null, 0, 1, Ellipse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(graphicalElementEClass, GraphicalElement.class, "GraphicalElement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// An upper bound of -1 means unbounded; local styles are contained, so each Style object
		// can be the local style of only one element.
		initEReference(getGraphicalElement_LocalStyle(), this.getStyle(), null, "localStyle", null, 0, -1, GraphicalElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Shared styles are plain references with proxy resolution, so one Style held elsewhere,
		// even in another resource, can be shared by many elements.
		initEReference(getGraphicalElement_SharedStyle(), this.getStyle(), null, "sharedStyle", null, 0, -1, GraphicalElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(groupEClass, Group.class, "Group", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Members are contained, so adding an element to a second group moves it out of the first;
		// the list is ordered and unique.
		initEReference(getGroup_Member(), this.getGraphicalElement(), null, "member", null, 0, -1, Group.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(imageEClass, Image.class, "Image", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Not unsettable, so source is simply null when never set.
		initEAttribute(getImage_Source(), theEcorePackage.getEString(), "source", null, 0, 1, Image.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getImage_Bounds(), theDCPackage.getBounds(), null, "bounds", null, 0, 1, Image.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal "false" is parsed into the EBoolean default.
		initEAttribute(getImage_IsAspectRatioPreserved(), theEcorePackage.getEBoolean(), "isAspectRatioPreserved", "false", 0, 1, Image.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(lineEClass, Line.class, "Line", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLine_Start(), theDCPackage.getPoint(), null, "start", null, 0, 1, Line.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLine_End(), theDCPackage.getPoint(), null, "end", null, 0, 1, Line.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(markedElementEClass, MarkedElement.class, "MarkedElement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Markers are referenced, not contained, so one Marker can serve several lines and
		// polylines; an upper bound of 1 allows at most one at each end.
		initEReference(getMarkedElement_StartMarker(), this.getMarker(), null, "startMarker", null, 0, 1, MarkedElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMarkedElement_EndMarker(), this.getMarker(), null, "endMarker", null, 0, 1, MarkedElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(markerEClass, Marker.class, "Marker", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(polylineEClass, Polyline.class, "Polyline", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Points are contained, ordered and unbounded; as a unique list it rejects the same Point
		// object twice, while two Points with equal coordinates remain separate entries.
		initEReference(getPolyline_Points(), theDCPackage.getPoint(), null, "points", null, 0, -1, Polyline.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rectangleEClass, Rectangle.class, "Rectangle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRectangle_Bounds(), theDCPackage.getBounds(), null, "bounds", null, 0, 1, Rectangle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// cornerRadius defaults to 0 and is not unsettable, so a rectangle that never set it reads
		// 0.0.
		initEAttribute(getRectangle_CornerRadius(), theEcorePackage.getEDouble(), "cornerRadius", "0", 0, 1, Rectangle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(styleEClass, Style.class, "Style", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Fill is typed as any EObject and is not contained, so Style does not own what it fills
		// with.
		initEReference(getStyle_Fill(), theEcorePackage.getEObject(), null, "fill", null, 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getStyle_FillColor(), theDCPackage.getColor(), null, "fillColor", null, 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unlike the attributes of the shape classes, these Style attributes are unsettable: the
		// style records whether a value was set, and an unset fillOpacity reads as its default
		// 1.0.
		initEAttribute(getStyle_FillOpacity(), theEcorePackage.getEDouble(), "fillOpacity", "1.0", 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStyle_StrokeWidth(), theEcorePackage.getEDouble(), "strokeWidth", "1.0", 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStyle_StrokeOpacity(), theEcorePackage.getEDouble(), "strokeOpacity", "1.0", 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getStyle_StrokeColor(), theDCPackage.getColor(), null, "strokeColor", null, 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// !IS_UNIQUE lets the dash list hold repeated lengths; with no default and an upper bound
		// of -1, an untouched list is simply empty.
		initEAttribute(getStyle_StrokeDashLength(), theEcorePackage.getEDouble(), "strokeDashLength", null, 0, -1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// fontSize defaults to 10.0.
		initEAttribute(getStyle_FontSize(), theEcorePackage.getEDouble(), "fontSize", "10.0", 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// fontName has no default, so an unset name reads as null.
		initEAttribute(getStyle_FontName(), theEcorePackage.getEString(), "fontName", null, 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getStyle_FontColor(), theDCPackage.getColor(), null, "fontColor", null, 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStyle_FontOpacity(), theEcorePackage.getEDouble(), "fontOpacity", "1.0", 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The four font flags default to false and, being unsettable, record whether false was set
		// explicitly.
		initEAttribute(getStyle_FontItalic(), theEcorePackage.getEBoolean(), "fontItalic", "false", 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStyle_FontBold(), theEcorePackage.getEBoolean(), "fontBold", "false", 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStyle_FontUnderline(), theEcorePackage.getEBoolean(), "fontUnderline", "false", 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStyle_FontStrikeThrough(), theEcorePackage.getEBoolean(), "fontStrikeThrough", "false", 0, 1, Style.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(textEClass, Text.class, "Text", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getText_Text(), theEcorePackage.getEString(), "text", null, 0, 1, Text.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getText_Bounds(), theDCPackage.getBounds(), null, "bounds", null, 0, 1, Text.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}
}
