package net.dalvavo.notation.impl;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.Point;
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
import net.dalvavo.notation.Location;
import net.dalvavo.notation.NotationFactory;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.RatioAnchor;
import net.dalvavo.notation.RightAngleCurve;
import net.dalvavo.notation.RightAngleLine;
import net.dalvavo.notation.Shape;
import net.dalvavo.notation.SideAnchor;
import net.dalvavo.notation.SideKind;
import net.dalvavo.notation.Size;
import net.dalvavo.notation.Style;
import net.dalvavo.notation.Vector;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 *
 * @generated
 */
public class NotationFactoryImpl extends EFactoryImpl implements NotationFactory {

	public static NotationFactory init() {
		try {
			NotationFactory theNotationFactory = (NotationFactory)EPackage.Registry.INSTANCE.getEFactory(NotationPackage.eNS_URI);
			if (theNotationFactory != null) {
				return theNotationFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new NotationFactoryImpl();
	}

	public NotationFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case NotationPackage.DIAGRAM_ELEMENT: return createDiagramElement();
			case NotationPackage.SHAPE: return createShape();
			case NotationPackage.GRAPHICAL_SHAPE: return createGraphicalShape();
			case NotationPackage.IMAGE_SHAPE: return createImageShape();
			case NotationPackage.EDGE: return createEdge();
			case NotationPackage.EDGE_LABEL: return createEdgeLabel();
			case NotationPackage.DIAGRAM: return createDiagram();
			case NotationPackage.STYLE: return createStyle();
			case NotationPackage.LOCATION: return createLocation();
			case NotationPackage.VECTOR: return createVector();
			case NotationPackage.SIZE: return createSize();
			case NotationPackage.ANCHOR_CONSTRAINT: return createAnchorConstraint();
			case NotationPackage.RATIO_ANCHOR: return createRatioAnchor();
			case NotationPackage.SIDE_ANCHOR: return createSideAnchor();
			case NotationPackage.LINE: return createLine();
			case NotationPackage.RIGHT_ANGLE_LINE: return createRightAngleLine();
			case NotationPackage.DIRECTED_RIGHT_ANGLE_LINE: return createDirectedRightAngleLine();
			case NotationPackage.CURVE: return createCurve();
			case NotationPackage.RIGHT_ANGLE_CURVE: return createRightAngleCurve();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case NotationPackage.SIDE_KIND:
				return createSideKindFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case NotationPackage.SIDE_KIND:
				return convertSideKindToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public DiagramElement createDiagramElement() {
		DiagramElementImpl diagramElement = new DiagramElementImpl();
		return diagramElement;
	}

	public Shape createShape() {
		ShapeImpl shape = new ShapeImpl();
		return shape;
	}

	public GraphicalShape createGraphicalShape() {
		GraphicalShapeImpl graphicalShape = new GraphicalShapeImpl();
		return graphicalShape;
	}

	public ImageShape createImageShape() {
		ImageShapeImpl imageShape = new ImageShapeImpl();
		return imageShape;
	}

	public Edge createEdge() {
		EdgeImpl edge = new EdgeImpl();
		return edge;
	}

	public EdgeLabel createEdgeLabel() {
		EdgeLabelImpl edgeLabel = new EdgeLabelImpl();
		return edgeLabel;
	}

	public Diagram createDiagram() {
		DiagramImpl diagram = new DiagramImpl();
		return diagram;
	}

	public Style createStyle() {
		StyleImpl style = new StyleImpl();
		return style;
	}

	public Location createLocation() {
		LocationImpl location = new LocationImpl();
		return location;
	}

	public Vector createVector() {
		VectorImpl vector = new VectorImpl();
		return vector;
	}

	public Size createSize() {
		SizeImpl size = new SizeImpl();
		return size;
	}

	public AnchorConstraint createAnchorConstraint() {
		AnchorConstraintImpl anchorConstraint = new AnchorConstraintImpl();
		return anchorConstraint;
	}

	public RatioAnchor createRatioAnchor() {
		RatioAnchorImpl ratioAnchor = new RatioAnchorImpl();
		return ratioAnchor;
	}

	public SideAnchor createSideAnchor() {
		SideAnchorImpl sideAnchor = new SideAnchorImpl();
		return sideAnchor;
	}

	public Line createLine() {
		LineImpl line = new LineImpl();
		return line;
	}

	public RightAngleLine createRightAngleLine() {
		RightAngleLineImpl rightAngleLine = new RightAngleLineImpl();
		return rightAngleLine;
	}

	public DirectedRightAngleLine createDirectedRightAngleLine() {
		DirectedRightAngleLineImpl directedRightAngleLine = new DirectedRightAngleLineImpl();
		return directedRightAngleLine;
	}

	public Curve createCurve() {
		CurveImpl curve = new CurveImpl();
		return curve;
	}

	public RightAngleCurve createRightAngleCurve() {
		RightAngleCurveImpl rightAngleCurve = new RightAngleCurveImpl();
		return rightAngleCurve;
	}

	public Location createLocation(double x, double y) {
		Location location = createLocation();
		location.setX(x);
		location.setY(y);
		return location;
	}

	public Vector createVector(double x, double y) {
		Vector vector = createVector();
		vector.setX(x);
		vector.setY(y);
		return vector;
	}

	public Size createSize(double width, double height) {
		Size size = createSize();
		size.setWidth(width);
		size.setHeight(height);
		return size;
	}

	public RatioAnchor createRatioAnchor(double xRatio, double yRatio) {
		RatioAnchor ratioAnchor = createRatioAnchor();
		ratioAnchor.setXRatio(xRatio);
		ratioAnchor.setYRatio(yRatio);
		return ratioAnchor;
	}

	public RatioAnchor createAnchor(Bounds bounds, Point point) {
		return createRatioAnchor((point.getX() - bounds.getX()) / bounds.getWidth(), (point.getY() - bounds.getY()) / bounds.getHeight());
	}

	public RatioAnchor createDefaultAnchor() {
		return createRatioAnchor(0.5, 0.5);
	}

	public SideKind createSideKindFromString(EDataType eDataType, String initialValue) {
		SideKind result = SideKind.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSideKindToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public NotationPackage getNotationPackage() {
		return (NotationPackage)getEPackage();
	}

	@Deprecated
	public static NotationPackage getPackage() {
		return NotationPackage.eINSTANCE;
	}
}
