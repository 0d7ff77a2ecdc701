package app.diagram.commands;

import java.util.List;
import java.util.Objects;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Dimension;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.dd.dg.Group;
import net.dalvavo.dd.dg.Image;
import net.dalvavo.dd.dg.Text;
import net.dalvavo.notation.AnchorConstraint;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.GraphicalShape;
import net.dalvavo.notation.LineConstraint;
import net.dalvavo.notation.NotationFactory;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.Shape;
import net.dalvavo.notation.Size;
import net.dalvavo.notation.Vector;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.osgi.util.NLS;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import validation.ApplicationSettings;

/**
 * Utility methods for Notation.
 */
public class NotationCommands {

	static final Logger log = LoggerFactory.getLogger(NotationCommands.class);

	/**
	 * Find an existing child, or create a new one.
	 * 
	 * @param parent
	 *            the parent
	 * @param feature
	 *            the feature of the child
	 * @param expectedType
	 *            the expected type of the child
	 * @return the child
	 */
	static public Object findOrCreateChild(EObject parent, EStructuralFeature feature, EClassifier expectedType) {
		EditingDomain editingDomain = AdapterFactoryEditingDomain.getEditingDomainFor(parent);
		IEditingDomainItemProvider domainItemProvider = (IEditingDomainItemProvider) validation.AdapterLookup.adapt(parent, IEditingDomainItemProvider.class);

		// Without an item provider, the descriptor search is skipped and only the fallback is
		// used.
		if (domainItemProvider != null)
			loop: for (Object entry : domainItemProvider.getNewChildDescriptors(parent, editingDomain, null)) {
				if (entry instanceof CommandParameter) {
					CommandParameter cp = (CommandParameter) entry;
					EStructuralFeature childFeature = cp.getEStructuralFeature();
					Object childObject = cp.getValue();

					if (childFeature != null && expectedType.isInstance(childObject)) {
						if (FeatureMatcher.matches(childFeature, feature)) {
							return childObject;
						} else {
							continue loop;
						}
					}
				}
			}

		// Fallback: create an instance of the feature's own type.
		EClassifier type = feature.getEType();
		if (type instanceof EClass) {
			EObject result = EcoreUtil.create((EClass) type);
			if (expectedType.isInstance(result)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Move the specified shape by the specified vector immediately.
	 * <p>
	 * This method calls {@link #moveShapeBy(Shape, Vector)}.
	 * </p>
	 * 
	 * @param shape
	 *            the {@link Shape} to be moved
	 * @param dx
	 *            the distance to move along the x axis
	 * @param dy
	 *            the distance to move along the y axis
	 * @return true if it succeeded to move
	 */
	public static boolean moveShapeBy(Shape shape, double dx, double dy) {
		return moveShapeBy(shape, NotationFactory.eINSTANCE.createVector(dx, dy));
	}

	/**
	 * Move the specified shape by the specified vector immediately.
	 * 
	 * @param shape
	 *            the {@link Shape} to be moved
	 * @param vector
	 *            the {@link Vector} to be added to the shape
	 * @return true if it succeeded to move
	 */
	public static boolean moveShapeBy(Shape shape, Vector vector) {
		// Executes straight away through executeCommand, not through the editing domain's command
		// stack.
		return executeCommand(IndexedAddCommands.create(AdapterFactoryEditingDomain.getEditingDomainFor(shape), null, shape, vector));
	}

	/**
	 * Move the specified point of the specified edge by the specified vector immediately.
	 * 
	 * @param edge
	 *            the {@link Edge}
	 * @param index
	 *            the index of the point to move
	 * @param dx
	 *            the distance to move along the x axis
	 * @param dy
	 *            the distance to move along the y axis
	 * @return true if it succeeded to move
	 * @see #moveEdgePointBy(Edge, int, Vector)
	 */
	public static boolean moveEdgePointBy(Edge edge, int index, double dx, double dy) {
		return moveEdgePointBy(edge, index, NotationFactory.eINSTANCE.createVector(dx, dy));
	}

	/**
	 * Move the specified point of the specified edge by the specified vector immediately.
	 * 
	 * @param edge
	 *            the {@link Edge}
	 * @param index
	 *            the index of the point to move
	 * @param vector
	 *            the {@link Vector} to move
	 * @return true if it succeeded to move
	 * @see #moveEdgePointBy(Edge, int, double, double)
	 */
	public static boolean moveEdgePointBy(Edge edge, int index, Vector vector) {
		return executeCommand(IndexedAddCommands.create(AdapterFactoryEditingDomain.getEditingDomainFor(edge), null, edge, vector, index));
	}

	/**
	 * Set the position of the specified shape immediately.
	 * 
	 * @param shape
	 *            the {@link Shape} to be moved
	 * @param x
	 *            the new x position
	 * @param y
	 *            the new y position
	 * @return true if it succeeded to move
	 */
	public static boolean setShapePosition(Shape shape, double x, double y) {
		return setShapePosition(shape, DCFactory.eINSTANCE.createPoint(x, y));
	}

	/**
	 * Set the position of the specified shape immediately.
	 * 
	 * @param shape
	 *            the {@link Shape} to be moved
	 * @param position
	 *            the new position of the specified shape
	 * @return true if it succeeded to move
	 */
	public static boolean setShapePosition(Shape shape, Point position) {
		return executeCommand(CommandFactory.create(AdapterFactoryEditingDomain.getEditingDomainFor(shape), null, shape, position));
	}

	/**
	 * Set the position of the specified point of the specified edge.
	 * 
	 * @param edge
	 *            the {@link Edge} to be moved
	 * @param index
	 *            the index of the point of the edge
	 * @param x
	 *            the new x position of the specified point
	 * @param y
	 *            the new y position of the specified point
	 * @return true if it succeeded to move
	 */
	public static boolean setEdgePoint(Edge edge, int index, double x, double y) {
		return setEdgePoint(edge, index, DCFactory.eINSTANCE.createPoint(x, y));
	}

	/**
	 * Set the position of the specified point of the specified edge.
	 * 
	 * @param edge
	 *            the {@link Edge} to be moved
	 * @param index
	 *            the index of the point of the edge
	 * @param position
	 *            the new position of the specified point
	 * @return true if it succeeded to move
	 */
	public static boolean setEdgePoint(Edge edge, int index, Point position) {
		// The index may equal the point count to append. Any higher index fails further down.
		if (edge == null || index < 0 || position == null) {
			log.error("illegal arguments. " + Objects.toString(edge) + ", " + Objects.toString(index) + ", " + Objects.toString(position));
			return false;
		}

		LineConstraint orig = edge.getLineConstraint();
		if (orig == null) {
			log.error("line must be setted. {}", edge);
			return false;
		}

		// A copy is edited so the edge changes only through the command. When the index check
		// fails, the edge is left untouched.
		LineConstraint copy = (LineConstraint) EcoreUtil.copy(orig);
		EList<Point> points = (EList<Point>) ConstraintSwitch.INSTANCE.doSwitch(copy);
		// With 3 points, indexes 0 to 2 replace a point, 3 appends one, and 4 logs an error and
		// returns false.
		if (index < points.size()) {
			points.set(index, DCFactory.eINSTANCE.copyPoint(position));
		} else if (index == points.size()) {
			points.add(DCFactory.eINSTANCE.copyPoint(position));
		} else {
			log.error("index out of bounds. index={}, size={}", index, points.size());
			return false;
		}

		return executeCommand(FeatureSetCommand.create(AdapterFactoryEditingDomain.getEditingDomainFor(edge), null, edge, copy));
	}

	/**
	 * Set the size of the specified shape. This method returns immediately.
	 *
	 * @param shape
	 *            the shape whose size is specified
	 * @param width
	 *            the size of the width of the shape
	 * @param height
	 *            the size of the height of the shape
	 * @return true if it succeeds
	 */
	public static boolean setShapeSize(Shape shape, double width, double height) {
		return setShapeSize(shape, DCFactory.eINSTANCE.createDimension(width, height));
	}

	/**
	 * Set the size of the specified shape. This method returns immediately.
	 *
	 * @param shape
	 *            the shape whose size is specified
	 * @param size
	 *            the size of the shape
	 * @return true if it succeeds
	 */
	public static boolean setShapeSize(Shape shape, Dimension size) {
		return executeCommand(DimensionSentinels.create(AdapterFactoryEditingDomain.getEditingDomainFor(shape), null, shape, size));
	}

	/**
	 * Set the points of the specified shape. This method returns immediately.
	 *
	 * @param shape
	 *            the shape whose points are specified
	 * @param points
	 *            the points of the shape to set
	 * @return true if it succeeds
	 */
	public static boolean setShapePoints(Shape shape, List<Point> points) {
		return executeCommand(DimensionSentinels.create(AdapterFactoryEditingDomain.getEditingDomainFor(shape), null, shape, points));
	}

	/**
	 * Reset the size of the specified shape to its default. This method returns immediately.
	 *
	 * @param shape
	 *            the shape whose size is reset
	 * @return true if it succeeds
	 */
	public static boolean resetShapeSize(Shape shape) {
		return executeCommand(DimensionSentinels.create(AdapterFactoryEditingDomain.getEditingDomainFor(shape), null, shape, DimensionSentinels.DEFAULT));
	}

	/**
	 * Apply the default size to the specified shape.
	 * <p>
	 * The default size is defined as follows:
	 * <ul>
	 * <li>Defined by user preference whether or not to apply it</li>
	 * <li>Defined by user preference of the default size</li>
	 * </ul>
	 * </p>
	 *
	 * @param shape
	 *            shape to apply its size
	 * @return true if it succeeded to set
	 */
	public static boolean applyDefaultSize(GraphicalShape shape) {
		return executeCommand(createDefaultSizeCommand(shape));
	}

	/**
	 * Create the command to apply the default size to the specified shape.
	 * <p>
	 * The default size is defined as follows:
	 * <ul>
	 * <li>Defined by user preference whether or not to apply it</li>
	 * <li>Defined by user preference of the default size</li>
	 * </ul>
	 * </p>
	 *
	 * @param graphicalShape
	 *            graphicalShape to apply its size
	 * @return the created command
	 */
	public static Command createDefaultSizeCommand(GraphicalShape graphicalShape) {
		// A shape with no image, text or group kind, or a group with no member of such a kind,
		// gets an unexecutable command. applyDefaultSize then returns false.
		String kind = shapeKind(graphicalShape);
		if (kind == null) {
			return UnexecutableCommand.INSTANCE;
		}

		EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(graphicalShape);

		// For kind "image" the keys are "default_size.image.default_use",
		// "default_size.image.default_width" and "default_size.image.default_height".
		String prefKeyBase = "default_size." + kind;
		Dimension size;

		// When the use flag is not set, the shape gets the DEFAULT sentinel rather than the
		// preference values.
		if (!ApplicationSettings.MessageBundle.getBoolean(prefKeyBase + ".default_use")) {
			return DimensionSentinels.create(domain, null, graphicalShape, DimensionSentinels.DEFAULT);
		}

		String prefKeyWidth = prefKeyBase + ".default_width";
		String prefKeyHeight = prefKeyBase + ".default_height";
		String defaultWidth = ApplicationSettings.MessageBundle.getString(prefKeyWidth);
		String defaultHeight = ApplicationSettings.MessageBundle.getString(prefKeyHeight);

		// Both values must parse. A non-numeric width or height falls back to DEFAULT for the
		// whole size.
		try {
			double width = Double.parseDouble(defaultWidth);
			double height = Double.parseDouble(defaultHeight);
			size = DCFactory.eINSTANCE.createDimension(width, height);
		} catch (NumberFormatException e) {
			log.warn("The value of the default size is not numeric. : " + prefKeyWidth + " or " + prefKeyHeight);

			return DimensionSentinels.create(domain, null, graphicalShape, DimensionSentinels.DEFAULT);
		}

		return DimensionSentinels.create(domain, null, graphicalShape, size);
	}

	/**
	 * Derives the kind from the shape's graphical element. A group takes the kind of its first
	 * member that has one, searching nested groups recursively. Any other element type yields
	 * null. A null shape throws NullPointerException.
	 */
	private static String shapeKind(GraphicalShape graphicalShape) {
		Objects.requireNonNull(graphicalShape, "graphicalShape");

		return new ElementSwitch<String>() {

			String imageKind(Image image) {
				return "image";
			}

			String textKind(Text text) {
				return "text";
			}

			String groupKind(Group group) {
				for (GraphicalElement e : group.getMembers()) {
					String kind = doSwitch(e);
					if (kind != null) {
						return kind;
					}
				}

				return null;
			}

			@Override
			public String caseImage(Image object) {
				return imageKind(object);
			}

			@Override
			public String caseText(Text object) {
				return textKind(object);
			}

			@Override
			public String caseGroup(Group object) {
				return groupKind(object);
			}
		}.doSwitch(graphicalShape.getGraphicalElement());
	}

	/**
	 * Set the size of the specified edge.
	 * <p>
	 * This method calls {@link #setEdgeDimension(Edge, int, Dimension)}.
	 * </p>
	 *
	 * @param edge
	 *            the edge
	 * @param index
	 *            the index of the point of the edge
	 * @param width
	 *            the size of the width
	 * @param height
	 *            the size of the height
	 * @return true if it succeeded to set
	 */
	public static boolean setEdgeDimension(Edge edge, int index, double width, double height) {
		return setEdgeDimension(edge, index, DCFactory.eINSTANCE.createDimension(width, height));
	}

	/**
	 * Set the size of the specified edge.
	 *
	 * @param edge
	 *            the edge
	 * @param index
	 *            the index of the point of the edge
	 * @param dimension
	 *            the size of the edge
	 * @return true if it succeeded to set
	 */
	public static boolean setEdgeDimension(Edge edge, int index, Dimension dimension) {
		return executeCommand(DimensionSentinels.create(AdapterFactoryEditingDomain.getEditingDomainFor(edge), null, edge, dimension, index));
	}

	/**
	 * Set the source anchor of the specified edge.
	 * <p>
	 * This method calls {@link #setSourceAnchor(Edge, AnchorConstraint)}.
	 * </p>
	 *
	 * @param edge
	 *            the edge to modify
	 * @param x
	 *            the x position of the anchor
	 * @param y
	 *            the y position of the anchor
	 * @return true if it succeeded
	 */
	public static boolean setSourceAnchorAt(Edge edge, double x, double y) {
		return setSourceAnchor(edge, NotationFactory.eINSTANCE.createRatioAnchor(x, y));
	}

	/**
	 * Set the source anchor of the specified edge.
	 * <p>
	 * This method sets the value of {@link NotationPackage.Literals#EDGE__SOURCE_ANCHOR} immediately.
	 * </p>
	 *
	 * @param edge
	 *            the edge to modify
	 * @param anchor
	 *            the anchor constraint to set
	 * @return true if it succeeded
	 */
	public static boolean setSourceAnchor(Edge edge, AnchorConstraint anchor) {
		return executeCommand(CommandFactory.create(AdapterFactoryEditingDomain.getEditingDomainFor(edge), null, edge, NotationPackage.Literals.EDGE__SOURCE_ANCHOR, anchor));
	}

	/**
	 * Set the target anchor of the specified edge.
	 * <p>
	 * This method calls {@link #setTargetAnchor(Edge, AnchorConstraint)}.
	 * </p>
	 *
	 * @param edge
	 *            the edge to modify
	 * @param x
	 *            the x position of the anchor
	 * @param y
	 *            the y position of the anchor
	 * @return true if it succeeded
	 */
	public static boolean setTargetAnchorAt(Edge edge, double x, double y) {
		return setTargetAnchor(edge, NotationFactory.eINSTANCE.createRatioAnchor(x, y));
	}

	/**
	 * Set the target anchor of the specified edge.
	 * <p>
	 * This method sets the value of {@link NotationPackage.Literals#EDGE__TARGET_ANCHOR} immediately.
	 * </p>
	 *
	 * @param edge
	 *            the edge to modify
	 * @param anchor
	 *            the anchor constraint to set
	 * @return true if it succeeded
	 */
	public static boolean setTargetAnchor(Edge edge, AnchorConstraint anchor) {
		return executeCommand(CommandFactory.create(AdapterFactoryEditingDomain.getEditingDomainFor(edge), null, edge, NotationPackage.Literals.EDGE__TARGET_ANCHOR, anchor));
	}

	/**
	 * Set the bounds of the specified diagram element.
	 *
	 * @param diagramElement
	 *            the element to modify the bounds
	 * @param bounds
	 *            the bounds to set
	 * @return true if it succeeded
	 */
	public static boolean setShapeBounds(Shape diagramElement, Bounds bounds) {
		return executeCommand(CommandFactory.create(AdapterFactoryEditingDomain.getEditingDomainFor(diagramElement), null, diagramElement, bounds));
	}

	/**
	 * Load the default size from preference store.
	 *
	 * @param prefKeyBase
	 *            the base key of the size. The actual property key is "${prefKeyBase}.default_width" to specify width and "${prefKeyBase}.default_height" to specify
	 *            height.
	 * @return a size object with default size, or null when no valid default size defined for specified key.
	 */
	public static Size loadDefaultSize(String prefKeyBase) {
		// Reads the current preference values when the use flag is set, and the preference
		// defaults otherwise. A null value becomes "" and fails parsing. A dimension that fails to
		// parse keeps the value createSize gave it and only logs a warning.
		String prefKeyWidth = prefKeyBase + ".default_width";
		String prefKeyHeight = prefKeyBase + ".default_height";
		String defaultWidth, defaultHeight;

		if (ApplicationSettings.MessageBundle.getBoolean(prefKeyBase + ".default_use")) {
			// user wants this size. use current preference values
			defaultWidth = ApplicationSettings.MessageBundle.getString(prefKeyWidth);
			defaultHeight = ApplicationSettings.MessageBundle.getString(prefKeyHeight);
		} else {
			// user does not want this size. use default preference values
			defaultWidth = ApplicationSettings.MessageBundle.getDefaultValue(prefKeyWidth);
			defaultHeight = ApplicationSettings.MessageBundle.getDefaultValue(prefKeyHeight);
		}

		Size size = NotationFactory.eINSTANCE.createSize();
		try {
			size.setWidth(Double.parseDouble(Objects.toString(defaultWidth, "")));
		} catch (NumberFormatException e) {
			log.warn(NLS.bind("The value of \"{0}\" is not valid: \"{1}\"", prefKeyWidth, defaultWidth));
		}
		try {
			size.setHeight(Double.parseDouble(Objects.toString(defaultHeight, "")));
		} catch (NumberFormatException e) {
			log.warn(NLS.bind("The value of \"{0}\" is not valid: \"{1}\"", prefKeyHeight, defaultHeight));
		}

		// Both sides must be positive. For example, width "120" with height "0" or "-5" yields
		// null.
		return size.getWidth() > 0 && size.getHeight() > 0 ? size : null;
	}

	/**
	 * Runs the command directly and disposes it. A command that cannot execute is neither executed
	 * nor disposed, and false is returned. For a CompoundCommand, canExecute triggers prepare.
	 */
	static boolean executeCommand(Command command) {
		if (command.canExecute()) {
			command.execute();
			command.dispose();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Get the EClass that relates the given edge kind.
	 * 
	 * kind is one of the following. <br>
	 * <li>line</li> <li>line_right_angle</li> <li>line_directed_right_angle</li> <li>curve</li> <li>curve_right_angle</li>
	 * 
	 * @param kind
	 *            of edge
	 * @return EClass of the given kind.
	 */
	public static EClass edgeClassOf(String kind) {
		// Unknown kinds return null.
		return edgeClassOf(kind, null);
	}

	/**
	 * Get the EClass that relates the given edge kind.
	 * 
	 * kind is one of the following.
	 * <li>line</li>
	 * <li>line_right_angle</li>
	 * <li>line_directed_right_angle</li>
	 * <li>curve</li>
	 * <li>curve_right_angle</li>
	 * 
	 * 
	 * @param kind
	 *            of edge
	 * @param defaultValue
	 *            default value to get when kind is invalid.
	 * @return EClass of the given kind.
	 */
	public static EClass edgeClassOf(String kind, EClass defaultValue) {
		// A null kind maps to "" and so returns defaultValue. Matching is exact and
		// case-sensitive.
		switch (Objects.toString(kind, "")) {
		case "line":
			return NotationPackage.Literals.LINE;
		case "line_right_angle":
			return NotationPackage.Literals.RIGHT_ANGLE_LINE;
		case "line_directed_right_angle":
			return NotationPackage.Literals.DIRECTED_RIGHT_ANGLE_LINE;
		case "curve":
			return NotationPackage.Literals.CURVE;
		case "curve_right_angle":
			return NotationPackage.Literals.RIGHT_ANGLE_CURVE;
		}
		return defaultValue;
	}

}
