package net.dalvavo.notation;

import net.dalvavo.dd.di.DIPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the notation model.
 *
 * @see net.dalvavo.notation.NotationFactory
 * @model kind="package"
 * @generated
 */
public interface NotationPackage extends EPackage {
	String eNAME = "notation";

	String eNS_URI = "http://dalvavo.net/notation/1.0.0/Notation";

	String eNS_PREFIX = "notation";

	NotationPackage eINSTANCE = net.dalvavo.notation.impl.NotationPackageImpl.init();

	int DIAGRAM_ELEMENT = 0;

	int DIAGRAM_ELEMENT__REFERENCE_STYLE = DIPackage.DIAGRAM_ELEMENT_FEATURE_COUNT + 0;

	int DIAGRAM_ELEMENT__CHILDREN = DIPackage.DIAGRAM_ELEMENT_FEATURE_COUNT + 1;

	int DIAGRAM_ELEMENT_FEATURE_COUNT = DIPackage.DIAGRAM_ELEMENT_FEATURE_COUNT + 2;

	int SHAPE = 1;

	int SHAPE__REFERENCE_STYLE = DIPackage.SHAPE_FEATURE_COUNT + 0;

	int SHAPE__CHILDREN = DIPackage.SHAPE_FEATURE_COUNT + 1;

	int SHAPE__VISIBLE = DIPackage.SHAPE_FEATURE_COUNT + 2;

	int SHAPE__LOCATION_CONSTRAINT = DIPackage.SHAPE_FEATURE_COUNT + 3;

	int SHAPE__SIZE_CONSTRAINT = DIPackage.SHAPE_FEATURE_COUNT + 4;

	int SHAPE_FEATURE_COUNT = DIPackage.SHAPE_FEATURE_COUNT + 5;

	int GRAPHICAL_SHAPE = 2;

	int GRAPHICAL_SHAPE__GRAPHICAL_ELEMENT = SHAPE_FEATURE_COUNT + 0;

	int GRAPHICAL_SHAPE_FEATURE_COUNT = SHAPE_FEATURE_COUNT + 1;

	int IMAGE_SHAPE = 3;

	int IMAGE_SHAPE__SOURCE = SHAPE_FEATURE_COUNT + 0;

	int IMAGE_SHAPE__IS_ASPECT_RATIO_PRESERVED = SHAPE_FEATURE_COUNT + 1;

	int IMAGE_SHAPE_FEATURE_COUNT = SHAPE_FEATURE_COUNT + 2;

	int EDGE = 4;

	int EDGE__REFERENCE_STYLE = DIPackage.EDGE_FEATURE_COUNT + 0;

	int EDGE__CHILDREN = DIPackage.EDGE_FEATURE_COUNT + 1;

	int EDGE__SOURCE_ANCHOR = DIPackage.EDGE_FEATURE_COUNT + 2;

	int EDGE__TARGET_ANCHOR = DIPackage.EDGE_FEATURE_COUNT + 3;

	int EDGE__LINE_CONSTRAINT = DIPackage.EDGE_FEATURE_COUNT + 4;

	int EDGE__SOURCE_ELEMENT = DIPackage.EDGE_FEATURE_COUNT + 5;

	int EDGE__TARGET_ELEMENT = DIPackage.EDGE_FEATURE_COUNT + 6;

	int EDGE_FEATURE_COUNT = DIPackage.EDGE_FEATURE_COUNT + 7;

	int DIAGRAM = 5;

	int DIAGRAM__REFERENCE_STYLE = DIPackage.DIAGRAM_FEATURE_COUNT + 0;

	int DIAGRAM__CHILDREN = DIPackage.DIAGRAM_FEATURE_COUNT + 1;

	int DIAGRAM_FEATURE_COUNT = DIPackage.DIAGRAM_FEATURE_COUNT + 2;

	int STYLE = 6;

	int STYLE__FILL_COLOR = DIPackage.STYLE_FEATURE_COUNT + 0;

	int STYLE__FILL_OPACITY = DIPackage.STYLE_FEATURE_COUNT + 1;

	int STYLE__STROKE_WIDTH = DIPackage.STYLE_FEATURE_COUNT + 2;

	int STYLE__STROKE_COLOR = DIPackage.STYLE_FEATURE_COUNT + 3;

	int STYLE__STROKE_OPACITY = DIPackage.STYLE_FEATURE_COUNT + 4;

	int STYLE__STROKE_DASH_LENGTH = DIPackage.STYLE_FEATURE_COUNT + 5;

	int STYLE__FONT_SIZE = DIPackage.STYLE_FEATURE_COUNT + 6;

	int STYLE__FONT_NAME = DIPackage.STYLE_FEATURE_COUNT + 7;

	int STYLE__FONT_COLOR = DIPackage.STYLE_FEATURE_COUNT + 8;

	int STYLE__FONT_OPACITY = DIPackage.STYLE_FEATURE_COUNT + 9;

	int STYLE__FONT_ITALIC = DIPackage.STYLE_FEATURE_COUNT + 10;

	int STYLE__FONT_BOLD = DIPackage.STYLE_FEATURE_COUNT + 11;

	int STYLE__FONT_UNDERLINE = DIPackage.STYLE_FEATURE_COUNT + 12;

	int STYLE__FONT_STRIKE_THROUGH = DIPackage.STYLE_FEATURE_COUNT + 13;

	int STYLE_FEATURE_COUNT = DIPackage.STYLE_FEATURE_COUNT + 14;

	int LOCATION_CONSTRAINT = 7;

	int LOCATION_CONSTRAINT_FEATURE_COUNT = 0;

	int LOCATION = 8;

	int LOCATION__X = LOCATION_CONSTRAINT_FEATURE_COUNT + 0;

	int LOCATION__Y = LOCATION_CONSTRAINT_FEATURE_COUNT + 1;

	int LOCATION_FEATURE_COUNT = LOCATION_CONSTRAINT_FEATURE_COUNT + 2;

	int VECTOR = 9;

	int VECTOR__X = LOCATION_CONSTRAINT_FEATURE_COUNT + 0;

	int VECTOR__Y = LOCATION_CONSTRAINT_FEATURE_COUNT + 1;

	int VECTOR_FEATURE_COUNT = LOCATION_CONSTRAINT_FEATURE_COUNT + 2;

	int SIZE_CONSTRAINT = 10;

	int SIZE_CONSTRAINT_FEATURE_COUNT = 0;

	int SIZE = 11;

	int SIZE__WIDTH = SIZE_CONSTRAINT_FEATURE_COUNT + 0;

	int SIZE__HEIGHT = SIZE_CONSTRAINT_FEATURE_COUNT + 1;

	int SIZE_FEATURE_COUNT = SIZE_CONSTRAINT_FEATURE_COUNT + 2;

	int ANCHOR_CONSTRAINT = 12;

	int ANCHOR_CONSTRAINT_FEATURE_COUNT = 0;

	int RATIO_ANCHOR = 13;

	int RATIO_ANCHOR__X_RATIO = ANCHOR_CONSTRAINT_FEATURE_COUNT + 0;

	int RATIO_ANCHOR__Y_RATIO = ANCHOR_CONSTRAINT_FEATURE_COUNT + 1;

	int RATIO_ANCHOR_FEATURE_COUNT = ANCHOR_CONSTRAINT_FEATURE_COUNT + 2;

	int SIDE_ANCHOR = 14;

	int SIDE_ANCHOR__SIDE = ANCHOR_CONSTRAINT_FEATURE_COUNT + 0;

	int SIDE_ANCHOR__POSITION = ANCHOR_CONSTRAINT_FEATURE_COUNT + 1;

	int SIDE_ANCHOR_FEATURE_COUNT = ANCHOR_CONSTRAINT_FEATURE_COUNT + 2;

	int LINE_CONSTRAINT = 15;

	int LINE_CONSTRAINT_FEATURE_COUNT = 0;

	int LINE = 16;

	int LINE__POINTS = LINE_CONSTRAINT_FEATURE_COUNT + 0;

	int LINE_FEATURE_COUNT = LINE_CONSTRAINT_FEATURE_COUNT + 1;

	int RIGHT_ANGLE_LINE = 17;

	int RIGHT_ANGLE_LINE__POINTS = LINE_CONSTRAINT_FEATURE_COUNT + 0;

	int RIGHT_ANGLE_LINE_FEATURE_COUNT = LINE_CONSTRAINT_FEATURE_COUNT + 1;

	int DIRECTED_RIGHT_ANGLE_LINE = 18;

	int DIRECTED_RIGHT_ANGLE_LINE__POINTS = LINE_CONSTRAINT_FEATURE_COUNT + 0;

	int DIRECTED_RIGHT_ANGLE_LINE_FEATURE_COUNT = LINE_CONSTRAINT_FEATURE_COUNT + 1;

	int CURVE = 19;

	int CURVE__POINTS = LINE_CONSTRAINT_FEATURE_COUNT + 0;

	int CURVE_FEATURE_COUNT = LINE_CONSTRAINT_FEATURE_COUNT + 1;

	int RIGHT_ANGLE_CURVE = 20;

	int RIGHT_ANGLE_CURVE__POINTS = LINE_CONSTRAINT_FEATURE_COUNT + 0;

	int RIGHT_ANGLE_CURVE_FEATURE_COUNT = LINE_CONSTRAINT_FEATURE_COUNT + 1;

	int SIDE_KIND = 21;

	int EDGE_LABEL = 22;

	int EDGE_LABEL_FEATURE_COUNT = EDGE_FEATURE_COUNT + 0;

	EClass getDiagramElement();

	EReference getDiagramElement_ReferenceStyle();

	EReference getDiagramElement_Children();

	EClass getShape();

	EAttribute getShape_Visible();

	EReference getShape_LocationConstraint();

	EReference getShape_SizeConstraint();

	EClass getGraphicalShape();

	EReference getGraphicalShape_GraphicalElement();

	EClass getImageShape();

	EAttribute getImageShape_Source();

	EAttribute getImageShape_IsAspectRatioPreserved();

	EClass getEdge();

	EReference getEdge_SourceAnchor();

	EReference getEdge_TargetAnchor();

	EReference getEdge_LineConstraint();

	EReference getEdge_SourceElement();

	EReference getEdge_TargetElement();

	EClass getDiagram();

	EClass getStyle();

	EReference getStyle_FillColor();

	EAttribute getStyle_FillOpacity();

	EAttribute getStyle_StrokeWidth();

	EReference getStyle_StrokeColor();

	EAttribute getStyle_StrokeOpacity();

	EAttribute getStyle_StrokeDashLength();

	EAttribute getStyle_FontSize();

	EAttribute getStyle_FontName();

	EReference getStyle_FontColor();

	EAttribute getStyle_FontOpacity();

	EAttribute getStyle_FontItalic();

	EAttribute getStyle_FontBold();

	EAttribute getStyle_FontUnderline();

	EAttribute getStyle_FontStrikeThrough();

	EClass getLocationConstraint();

	EClass getLocation();

	EAttribute getLocation_X();

	EAttribute getLocation_Y();

	EClass getVector();

	EAttribute getVector_X();

	EAttribute getVector_Y();

	EClass getSizeConstraint();

	EClass getSize();

	EAttribute getSize_Width();

	EAttribute getSize_Height();

	EClass getAnchorConstraint();

	EClass getRatioAnchor();

	EAttribute getRatioAnchor_XRatio();

	EAttribute getRatioAnchor_YRatio();

	EClass getSideAnchor();

	EAttribute getSideAnchor_Side();

	EAttribute getSideAnchor_Position();

	EClass getLineConstraint();

	EClass getLine();

	EReference getLine_Points();

	EClass getRightAngleLine();

	EReference getRightAngleLine_Points();

	EClass getDirectedRightAngleLine();

	EReference getDirectedRightAngleLine_Points();

	EClass getCurve();

	EReference getCurve_Points();

	EClass getRightAngleCurve();

	EReference getRightAngleCurve_Points();

	EEnum getSideKind();

	EClass getEdgeLabel();

	NotationFactory getNotationFactory();

	/**
	 * Defines literals for the meta objects that represent each class, each feature of each class and each enum.
	 *
	 * @generated
	 */
	interface Literals {
		EClass DIAGRAM_ELEMENT = eINSTANCE.getDiagramElement();

		EReference DIAGRAM_ELEMENT__REFERENCE_STYLE = eINSTANCE.getDiagramElement_ReferenceStyle();

		EReference DIAGRAM_ELEMENT__CHILDREN = eINSTANCE.getDiagramElement_Children();

		EClass SHAPE = eINSTANCE.getShape();

		EAttribute SHAPE__VISIBLE = eINSTANCE.getShape_Visible();

		EReference SHAPE__LOCATION_CONSTRAINT = eINSTANCE.getShape_LocationConstraint();

		EReference SHAPE__SIZE_CONSTRAINT = eINSTANCE.getShape_SizeConstraint();

		EClass GRAPHICAL_SHAPE = eINSTANCE.getGraphicalShape();

		EReference GRAPHICAL_SHAPE__GRAPHICAL_ELEMENT = eINSTANCE.getGraphicalShape_GraphicalElement();

		EClass IMAGE_SHAPE = eINSTANCE.getImageShape();

		EAttribute IMAGE_SHAPE__SOURCE = eINSTANCE.getImageShape_Source();

		EAttribute IMAGE_SHAPE__IS_ASPECT_RATIO_PRESERVED = eINSTANCE.getImageShape_IsAspectRatioPreserved();

		EClass EDGE = eINSTANCE.getEdge();

		EReference EDGE__SOURCE_ANCHOR = eINSTANCE.getEdge_SourceAnchor();

		EReference EDGE__TARGET_ANCHOR = eINSTANCE.getEdge_TargetAnchor();

		EReference EDGE__LINE_CONSTRAINT = eINSTANCE.getEdge_LineConstraint();

		EReference EDGE__SOURCE_ELEMENT = eINSTANCE.getEdge_SourceElement();

		EReference EDGE__TARGET_ELEMENT = eINSTANCE.getEdge_TargetElement();

		EClass DIAGRAM = eINSTANCE.getDiagram();

		EClass STYLE = eINSTANCE.getStyle();

		EReference STYLE__FILL_COLOR = eINSTANCE.getStyle_FillColor();

		EAttribute STYLE__FILL_OPACITY = eINSTANCE.getStyle_FillOpacity();

		EAttribute STYLE__STROKE_WIDTH = eINSTANCE.getStyle_StrokeWidth();

		EReference STYLE__STROKE_COLOR = eINSTANCE.getStyle_StrokeColor();

		EAttribute STYLE__STROKE_OPACITY = eINSTANCE.getStyle_StrokeOpacity();

		EAttribute STYLE__STROKE_DASH_LENGTH = eINSTANCE.getStyle_StrokeDashLength();

		EAttribute STYLE__FONT_SIZE = eINSTANCE.getStyle_FontSize();

		EAttribute STYLE__FONT_NAME = eINSTANCE.getStyle_FontName();

		EReference STYLE__FONT_COLOR = eINSTANCE.getStyle_FontColor();

		EAttribute STYLE__FONT_OPACITY = eINSTANCE.getStyle_FontOpacity();

		EAttribute STYLE__FONT_ITALIC = eINSTANCE.getStyle_FontItalic();

		EAttribute STYLE__FONT_BOLD = eINSTANCE.getStyle_FontBold();

		EAttribute STYLE__FONT_UNDERLINE = eINSTANCE.getStyle_FontUnderline();

		EAttribute STYLE__FONT_STRIKE_THROUGH = eINSTANCE.getStyle_FontStrikeThrough();

		EClass LOCATION_CONSTRAINT = eINSTANCE.getLocationConstraint();

		EClass LOCATION = eINSTANCE.getLocation();

		EAttribute LOCATION__X = eINSTANCE.getLocation_X();

		EAttribute LOCATION__Y = eINSTANCE.getLocation_Y();

		EClass VECTOR = eINSTANCE.getVector();

		EAttribute VECTOR__X = eINSTANCE.getVector_X();

		EAttribute VECTOR__Y = eINSTANCE.getVector_Y();

		EClass SIZE_CONSTRAINT = eINSTANCE.getSizeConstraint();

		EClass SIZE = eINSTANCE.getSize();

		EAttribute SIZE__WIDTH = eINSTANCE.getSize_Width();

		EAttribute SIZE__HEIGHT = eINSTANCE.getSize_Height();

		EClass ANCHOR_CONSTRAINT = eINSTANCE.getAnchorConstraint();

		EClass RATIO_ANCHOR = eINSTANCE.getRatioAnchor();

		EAttribute RATIO_ANCHOR__X_RATIO = eINSTANCE.getRatioAnchor_XRatio();

		EAttribute RATIO_ANCHOR__Y_RATIO = eINSTANCE.getRatioAnchor_YRatio();

		EClass SIDE_ANCHOR = eINSTANCE.getSideAnchor();

		EAttribute SIDE_ANCHOR__SIDE = eINSTANCE.getSideAnchor_Side();

		EAttribute SIDE_ANCHOR__POSITION = eINSTANCE.getSideAnchor_Position();

		EClass LINE_CONSTRAINT = eINSTANCE.getLineConstraint();

		EClass LINE = eINSTANCE.getLine();

		EReference LINE__POINTS = eINSTANCE.getLine_Points();

		EClass RIGHT_ANGLE_LINE = eINSTANCE.getRightAngleLine();

		EReference RIGHT_ANGLE_LINE__POINTS = eINSTANCE.getRightAngleLine_Points();

		EClass DIRECTED_RIGHT_ANGLE_LINE = eINSTANCE.getDirectedRightAngleLine();

		EReference DIRECTED_RIGHT_ANGLE_LINE__POINTS = eINSTANCE.getDirectedRightAngleLine_Points();

		EClass CURVE = eINSTANCE.getCurve();

		EReference CURVE__POINTS = eINSTANCE.getCurve_Points();

		EClass RIGHT_ANGLE_CURVE = eINSTANCE.getRightAngleCurve();

		EReference RIGHT_ANGLE_CURVE__POINTS = eINSTANCE.getRightAngleCurve_Points();

		EEnum SIDE_KIND = eINSTANCE.getSideKind();

		EClass EDGE_LABEL = eINSTANCE.getEdgeLabel();
	}

	/**
	 * The features the edge item providers name: the reference style, the source and target anchors
	 * and the line constraint that holds the edge's points.
	 *
	 * @generated NOT
	 */
	interface Features {
		EReference referenceStyle = Literals.DIAGRAM_ELEMENT__REFERENCE_STYLE;

		EReference source = Literals.EDGE__SOURCE_ANCHOR;

		EReference target = Literals.EDGE__TARGET_ANCHOR;

		EReference children = Literals.EDGE__LINE_CONSTRAINT;
	}
}
