/*
 * Describes the graphics metamodel as integer IDs and lookup methods. Each class gets a classifier
 * ID, each feature a feature ID, and each class a feature count and an operation count. Feature
 * IDs count inherited features first, so a subclass's own features start at its supertype's
 * feature count. DGPackageImpl reads these constants when it builds the metamodel, and
 * DGFactoryImpl switches on the classifier IDs. The nested Literals interface caches the built
 * objects, so reading any literal forces the package to initialize.
 */
package net.dalvavo.dd.dg;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the Diagram Graphics model of OMG Diagram Definition: graphical
 * elements and their styles.
 *
 * @see net.dalvavo.dd.dg.DGFactory
 * @model kind="package"
 */
public interface DGPackage extends EPackage {

	String eNAME = "dg";

	/**
	 * Key under which DGPackageImpl.init registers the package in the global EPackage registry and
	 * under which DGFactoryImpl.init looks up a registered factory.
	 */
	String eNS_URI = "http://www.omg.org/spec/DD/20131001/DG";

	String eNS_PREFIX = "dg";

	/**
	 * Reading this field runs DGPackageImpl.init, which builds, freezes and registers the package;
	 * the package's constructor in turn reads DGFactory.eINSTANCE, so the first use of either
	 * interface sets up both.
	 */
	DGPackage eINSTANCE = net.dalvavo.dd.dg.impl.DGPackageImpl.init();

	/**
	 * Classifier IDs run from 0 to 10 in alphabetical order of class name; DGPackageImpl creates
	 * the classes in this same order, and DGFactoryImpl.create maps each concrete one back to a
	 * constructor.
	 */
	int ELLIPSE = 0;

	/**
	 * Ellipse inherits localStyle and sharedStyle from GraphicalElement as features 0 and 1, so
	 * its own center and radii get 2 and 3, and its count is 2 + 2 = 4.
	 */
	int ELLIPSE__LOCAL_STYLE = 0;

	int ELLIPSE__SHARED_STYLE = 1;

	int ELLIPSE__CENTER = 2;

	int ELLIPSE__RADII = 3;

	int ELLIPSE_FEATURE_COUNT = 4;

	int ELLIPSE_OPERATION_COUNT = 0;

	/**
	 * GraphicalElement is abstract, so it has an ID but no case in DGFactoryImpl.create; asking
	 * the factory for it throws IllegalArgumentException.
	 */
	int GRAPHICAL_ELEMENT = 1;

	int GRAPHICAL_ELEMENT__LOCAL_STYLE = 0;

	int GRAPHICAL_ELEMENT__SHARED_STYLE = 1;

	int GRAPHICAL_ELEMENT_FEATURE_COUNT = 2;

	int GRAPHICAL_ELEMENT_OPERATION_COUNT = 0;

	int GROUP = 2;

	int GROUP__LOCAL_STYLE = 0;

	int GROUP__SHARED_STYLE = 1;

	int GROUP__MEMBER = 2;

	int GROUP_FEATURE_COUNT = 3;

	int GROUP_OPERATION_COUNT = 0;

	int IMAGE = 3;

	int IMAGE__LOCAL_STYLE = 0;

	int IMAGE__SHARED_STYLE = 1;

	int IMAGE__SOURCE = 2;

	int IMAGE__BOUNDS = 3;

	int IMAGE__IS_ASPECT_RATIO_PRESERVED = 4;

	int IMAGE_FEATURE_COUNT = 5;

	int IMAGE_OPERATION_COUNT = 0;

	/**
	 * Line inherits through MarkedElement: styles at 0 and 1, markers at 2 and 3, so start and end
	 * land at 4 and 5 and the count is MARKED_ELEMENT_FEATURE_COUNT 4 + 2 = 6.
	 */
	int LINE = 4;

	int LINE__LOCAL_STYLE = 0;

	int LINE__SHARED_STYLE = 1;

	int LINE__START_MARKER = 2;

	int LINE__END_MARKER = 3;

	int LINE__START = 4;

	int LINE__END = 5;

	int LINE_FEATURE_COUNT = 6;

	int LINE_OPERATION_COUNT = 0;

	int MARKED_ELEMENT = 5;

	int MARKED_ELEMENT__LOCAL_STYLE = 0;

	int MARKED_ELEMENT__SHARED_STYLE = 1;

	int MARKED_ELEMENT__START_MARKER = 2;

	int MARKED_ELEMENT__END_MARKER = 3;

	int MARKED_ELEMENT_FEATURE_COUNT = 4;

	int MARKED_ELEMENT_OPERATION_COUNT = 0;

	/**
	 * Marker declares no features of its own; as a subclass of Group it repeats Group's three IDs,
	 * with member at 2.
	 */
	int MARKER = 6;

	int MARKER__LOCAL_STYLE = 0;

	int MARKER__SHARED_STYLE = 1;

	int MARKER__MEMBER = 2;

	int MARKER_FEATURE_COUNT = 3;

	int MARKER_OPERATION_COUNT = 0;

	int POLYLINE = 7;

	int POLYLINE__LOCAL_STYLE = 0;

	int POLYLINE__SHARED_STYLE = 1;

	int POLYLINE__START_MARKER = 2;

	int POLYLINE__END_MARKER = 3;

	int POLYLINE__POINTS = 4;

	int POLYLINE_FEATURE_COUNT = 5;

	int POLYLINE_OPERATION_COUNT = 0;

	int RECTANGLE = 8;

	int RECTANGLE__LOCAL_STYLE = 0;

	int RECTANGLE__SHARED_STYLE = 1;

	int RECTANGLE__BOUNDS = 2;

	int RECTANGLE__CORNER_RADIUS = 3;

	int RECTANGLE_FEATURE_COUNT = 4;

	int RECTANGLE_OPERATION_COUNT = 0;

	/**
	 * Style has no supertype, so its 15 features are numbered 0 to 14, and each ID equals the
	 * index the Style getters in DGPackageImpl pass to getEStructuralFeatures.
	 */
	int STYLE = 9;

	int STYLE__FILL = 0;

	int STYLE__FILL_COLOR = 1;

	int STYLE__FILL_OPACITY = 2;

	int STYLE__STROKE_WIDTH = 3;

	int STYLE__STROKE_OPACITY = 4;

	int STYLE__STROKE_COLOR = 5;

	int STYLE__STROKE_DASH_LENGTH = 6;

	int STYLE__FONT_SIZE = 7;

	int STYLE__FONT_NAME = 8;

	int STYLE__FONT_COLOR = 9;

	int STYLE__FONT_OPACITY = 10;

	int STYLE__FONT_ITALIC = 11;

	int STYLE__FONT_BOLD = 12;

	int STYLE__FONT_UNDERLINE = 13;

	int STYLE__FONT_STRIKE_THROUGH = 14;

	int STYLE_FEATURE_COUNT = 15;

	int STYLE_OPERATION_COUNT = 0;

	int TEXT = 10;

	int TEXT__LOCAL_STYLE = 0;

	int TEXT__SHARED_STYLE = 1;

	int TEXT__TEXT = 2;

	int TEXT__BOUNDS = 3;

	int TEXT_FEATURE_COUNT = 4;

	int TEXT_OPERATION_COUNT = 0;

	/**
	 * The getters below return metamodel objects built by DGPackageImpl and are meaningful only
	 * after its createPackageContents has run, which init does before returning the package.
	 */
	EClass getEllipse();

	/**
	 * The returned feature has ID ELLIPSE__CENTER = 2 but sits at index 0 of Ellipse's own feature
	 * list, since the two inherited style features are not stored there.
	 */
	EReference getEllipse_Center();

	EReference getEllipse_Radii();

	EClass getGraphicalElement();

	EReference getGraphicalElement_LocalStyle();

	EReference getGraphicalElement_SharedStyle();

	EClass getGroup();

	EReference getGroup_Member();

	EClass getImage();

	EAttribute getImage_Source();

	EReference getImage_Bounds();

	EAttribute getImage_IsAspectRatioPreserved();

	EClass getLine();

	EReference getLine_Start();

	EReference getLine_End();

	EClass getMarkedElement();

	EReference getMarkedElement_StartMarker();

	EReference getMarkedElement_EndMarker();

	EClass getMarker();

	EClass getPolyline();

	EReference getPolyline_Points();

	EClass getRectangle();

	EReference getRectangle_Bounds();

	EAttribute getRectangle_CornerRadius();

	EClass getStyle();

	EReference getStyle_Fill();

	EReference getStyle_FillColor();

	EAttribute getStyle_FillOpacity();

	EAttribute getStyle_StrokeWidth();

	EAttribute getStyle_StrokeOpacity();

	EReference getStyle_StrokeColor();

	EAttribute getStyle_StrokeDashLength();

	EAttribute getStyle_FontSize();

	EAttribute getStyle_FontName();

	EReference getStyle_FontColor();

	EAttribute getStyle_FontOpacity();

	EAttribute getStyle_FontItalic();

	EAttribute getStyle_FontBold();

	EAttribute getStyle_FontUnderline();

	EAttribute getStyle_FontStrikeThrough();

	EClass getText();

	EAttribute getText_Text();

	EReference getText_Bounds();

	DGFactory getDGFactory();

	/**
	 * Defines literals for the meta objects that represent each class and feature.
	 */
	interface Literals {

		/**
		 * Each literal is read from eINSTANCE when Literals is first used, so it holds the frozen
		 * object built by DGPackageImpl.init and equals what the matching getter returns.
		 */
		EClass ELLIPSE = eINSTANCE.getEllipse();

		EReference ELLIPSE__CENTER = eINSTANCE.getEllipse_Center();

		EReference ELLIPSE__RADII = eINSTANCE.getEllipse_Radii();

		EClass GRAPHICAL_ELEMENT = eINSTANCE.getGraphicalElement();

		EReference GRAPHICAL_ELEMENT__LOCAL_STYLE = eINSTANCE.getGraphicalElement_LocalStyle();

		EReference GRAPHICAL_ELEMENT__SHARED_STYLE = eINSTANCE.getGraphicalElement_SharedStyle();

		EClass GROUP = eINSTANCE.getGroup();

		EReference GROUP__MEMBER = eINSTANCE.getGroup_Member();

		EClass IMAGE = eINSTANCE.getImage();

		EAttribute IMAGE__SOURCE = eINSTANCE.getImage_Source();

		EReference IMAGE__BOUNDS = eINSTANCE.getImage_Bounds();

		EAttribute IMAGE__IS_ASPECT_RATIO_PRESERVED = eINSTANCE.getImage_IsAspectRatioPreserved();

		EClass LINE = eINSTANCE.getLine();

		EReference LINE__START = eINSTANCE.getLine_Start();

		EReference LINE__END = eINSTANCE.getLine_End();

		EClass MARKED_ELEMENT = eINSTANCE.getMarkedElement();

		EReference MARKED_ELEMENT__START_MARKER = eINSTANCE.getMarkedElement_StartMarker();

		EReference MARKED_ELEMENT__END_MARKER = eINSTANCE.getMarkedElement_EndMarker();

		EClass MARKER = eINSTANCE.getMarker();

		EClass POLYLINE = eINSTANCE.getPolyline();

		EReference POLYLINE__POINTS = eINSTANCE.getPolyline_Points();

		EClass RECTANGLE = eINSTANCE.getRectangle();

		EReference RECTANGLE__BOUNDS = eINSTANCE.getRectangle_Bounds();

		EAttribute RECTANGLE__CORNER_RADIUS = eINSTANCE.getRectangle_CornerRadius();

		EClass STYLE = eINSTANCE.getStyle();

		EReference STYLE__FILL = eINSTANCE.getStyle_Fill();

		EReference STYLE__FILL_COLOR = eINSTANCE.getStyle_FillColor();

		EAttribute STYLE__FILL_OPACITY = eINSTANCE.getStyle_FillOpacity();

		EAttribute STYLE__STROKE_WIDTH = eINSTANCE.getStyle_StrokeWidth();

		EAttribute STYLE__STROKE_OPACITY = eINSTANCE.getStyle_StrokeOpacity();

		EReference STYLE__STROKE_COLOR = eINSTANCE.getStyle_StrokeColor();

		EAttribute STYLE__STROKE_DASH_LENGTH = eINSTANCE.getStyle_StrokeDashLength();

		EAttribute STYLE__FONT_SIZE = eINSTANCE.getStyle_FontSize();

		EAttribute STYLE__FONT_NAME = eINSTANCE.getStyle_FontName();

		EReference STYLE__FONT_COLOR = eINSTANCE.getStyle_FontColor();

		EAttribute STYLE__FONT_OPACITY = eINSTANCE.getStyle_FontOpacity();

		EAttribute STYLE__FONT_ITALIC = eINSTANCE.getStyle_FontItalic();

		EAttribute STYLE__FONT_BOLD = eINSTANCE.getStyle_FontBold();

		EAttribute STYLE__FONT_UNDERLINE = eINSTANCE.getStyle_FontUnderline();

		EAttribute STYLE__FONT_STRIKE_THROUGH = eINSTANCE.getStyle_FontStrikeThrough();

		EClass TEXT = eINSTANCE.getText();

		EAttribute TEXT__TEXT = eINSTANCE.getText_Text();

		EReference TEXT__BOUNDS = eINSTANCE.getText_Bounds();
	}
}
