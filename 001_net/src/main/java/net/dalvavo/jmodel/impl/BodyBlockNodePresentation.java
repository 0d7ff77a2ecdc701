/*
 * Lays out a node presentation that encloses nested presentations. computeBounds keeps one shared
 * rectangle, bodyBlockRect. While its width is 0, the rectangle is placed at the node's location
 * with a size from the notation rules. After that it grows to the union of the node's current
 * rectangle and its previous extent, so it does not shrink. The minimum-size, extent, size and
 * reflective getter methods all read or recompute that rectangle. Move limits keep the node inside
 * its container minus fixed margins, and setDepth stacks owned presentations below this one and
 * updates their note anchors.
 */
package net.dalvavo.jmodel.impl;

import validation.AliasResolver;
import net.dalvavo.golf.geom2D.GeomRectangle;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.BinaryRelationPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.NodePresentation;
import net.dalvavo.jmodel.NoteAnchorPresentation;
import net.dalvavo.jmodel.PackagePresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.RectPresentation;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Node;

/**
 * Body block node presentation implementation.
 */
public class BodyBlockNodePresentation extends ClassifierPresentationImpl implements NodePresentation {

	/**
	 * Right margin.
	 */
	public static final double MARGIN_RIGHT = 15;

	/**
	 * Bottom margin.
	 */
	public static final double MARGIN_BOTTOM = 15;

	/**
	 * Default width.
	 */
	protected static final double DEFAULT_WIDTH = 0.0;

	/**
	 * Default height.
	 */
	protected static final double DEFAULT_HEIGHT = 0.0;

	/**
	 * Default bounds.
	 */
	protected static final GeomRectangle DEFAULT_BOUNDS = null;

	/**
	 * Default body block rectangle.
	 */
	protected static final GeomRectangle DEFAULT_BODY_BLOCK_RECT = null;

	/**
	 * Body block rectangle.
	 */
	protected GeomRectangle bodyBlockRect = new GeomRectangle();

	/**
	 * Constructor.
	 */
	protected BodyBlockNodePresentation() {
		super();
	}

	@Override
	public boolean isObjectValid(EObject object) {
		// Only UML Node elements qualify; the type check runs before the inherited validity check.
		if (!(object instanceof Node)) {
			return false;
		}
		if (!super.isObjectValid(object)) {
			return false;
		}
		return true;
	}

	@Override
	public String getLabel() {
		// Returns an empty string when the name is hidden; when the name is visible it returns
		// getName's value, which is null without a model element.
		String label = ""; //$NON-NLS-1$
		if (isNameVisible())
			label = getName();
		return label;
	}

	@Override
	public void setStereotypeVisibility(boolean visible) {
		// The flag is forwarded to setDraggable, and updateSize follows so the bounds reflect the
		// change.
		super.setDraggable(visible);
		updateSize();
	}

	@Override
	public double getLabelWidth() {
		return FontUtils.measureTextWidth(getFont(), getLabel());
	}

	/**
	 * Handles content change.
	 */
	@Override
	public void handleNotification(Notifier changed, java.lang.Object notifier) {
		// Invalid presentations ignore notifications; otherwise the inherited handler runs with a
		// null second argument, and attachTo(null) follows it.
		if (!isValid())
			return;

		super.handleNotification(changed, null);
		attachTo(null);

	}

	/**
	 * Node name.
	 */
	@Override
	public String getName() {
		if (getModelElement() == null)
			return null;
		return AliasResolver.resolveName(getModelElement());
	}

	@Override
	public void updateSize() {
		// Does nothing while defaultFlag is set or there is no model element.
		if (defaultFlag)
			return;

		if (getModelElement() == null)
			return;

		// getBounds9 updates bodyBlockRect in place, so the size and top-left corner written here
		// come from the same rectangle that the extent methods read later.
		GeomRectangle bounds = getBounds9();
		setSize(bounds.getWidth(), bounds.getHeight());
		setLocation2(new Point2(bounds.getMinX(), bounds.getMinY()));

		refreshContainerLabel();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.BODY_BLOCK_NODE;
	}

	@Override
	public double getBoundsWidth2() {
		return computeBodyWidth();
	}

	private double computeBodyWidth() {
		// Each call recomputes and mutates the shared rectangle, so reading the width and then the
		// height computes the bounds twice.
		return getBounds9().getWidth();
	}

	@Override
	public double getBoundsHeight() {
		return computeBodyHeight();
	}

	private double computeBodyHeight() {
		return getBounds9().getHeight();
	}

	@Override
	public GeomRectangle getBounds9() {
		return computeBounds();
	}

	private GeomRectangle computeBounds() {

		// This local shadows the field but holds the same object through getStoredBodyBlockRect,
		// so setRect below changes the stored state, and the shared instance is what gets
		// returned.
		GeomRectangle bodyBlockRect = getBodyBlockRect();
		Point2 location = getLocation2();
		double x = 0, y = 0;

		// A zero width is treated as not yet set: the rectangle is placed at the node's location
		// and no union is taken.
		if (bodyBlockRect.getWidth() == 0) {
			double w, h;
			if (getNotationType() == 2 && isStereotypeApplied()) {
				// With auto-resize, the stereotyped shape uses its minimum size; otherwise it uses
				// its current size, even when that is smaller than the minimum.
				w = isAutoResize() ? getMinWidth() : getWidth();
				h = isAutoResize() ? getMinHeight() : getHeight();
			} else {
				// Other notations never go below the minimum size.
				w = Math.max(getMinWidth(), getWidth());
				h = Math.max(getMinHeight(), getHeight());
			}
			bodyBlockRect.setRect(location.x, location.y, w, h);
			return bodyBlockRect;
		}

		// Takes the union of the current shape with the previous rectangle. Example: location
		// (10,10) with size 50x40 and a stored rect at (0,20) of 80x20 give minX 0, minY 10, maxX
		// 80, maxY 50, so 80x40 before the minimum-size clamp.
		double minX = Math.min(location.x, bodyBlockRect.getMinX());
		double minY = Math.min(location.y, bodyBlockRect.getMinY());
		double maxX = Math.max(location.x + getWidth(), bodyBlockRect.getMinX() + bodyBlockRect.getWidth());
		double maxY = Math.max(location.y + getHeight(), bodyBlockRect.getMinY() + bodyBlockRect.getHeight());

		x = minX;
		y = minY;
		// getMinWidth and getMinHeight are themselves at least the stored rectangle's size, so the
		// rectangle does not decrease between calls.
		double w = Math.max(maxX - x, getMinWidth());
		double h = Math.max(maxY - y, getMinHeight());

		bodyBlockRect.setRect(x, y, w, h);

		return bodyBlockRect;
	}

	@Override
	public GeomRectangle getBodyBlockRect() {
		return getStoredBodyBlockRect();
	}

	/**
	 * Grows an array ordered minX, minY, maxX, maxY so it contains the given presentation's
	 * rectangle; the array is changed in place and also returned.
	 */
	private double[] expandBoundsArray(RectPresentation presentation, double[] boundsArray) {

		Point2 location = presentation.getLocation2();
		double minX = boundsArray[0];
		double minY = boundsArray[1];
		double maxX = boundsArray[2];
		double maxY = boundsArray[3];

		if (location.x < minX) {
			boundsArray[0] = location.x;
		}
		if (location.x + presentation.getWidth() > maxX) {
			boundsArray[2] = location.x + presentation.getWidth();
		}
		if (location.y < minY) {
			boundsArray[1] = location.y;
		}
		if (location.y + presentation.getHeight() > maxY) {
			boundsArray[3] = location.y + presentation.getHeight();
		}

		return boundsArray;
	}

	/**
	 * Max right move.
	 */
	@Override
	public double getMaxRightMove() {

		// Without a container the move is unlimited. Otherwise the limit is the distance from this
		// node's left edge to the container's right edge, minus MARGIN_RIGHT. Example: container
		// left 0 and width 200 with node left 120 give 65.
		double maxRightMove = Double.MAX_VALUE;
		if (resolveContainer() != null) {
			maxRightMove = resolveContainer().getLeft() + resolveContainer().getWidth() - getLeft() - BodyBlockNodePresentation.MARGIN_RIGHT;
		}
		return maxRightMove;
	}

	/**
	 * Max down move.
	 */
	@Override
	public double getMaxDownMove() {

		// The same rule applies vertically: container top 0 and height 100 with node top 50 give
		// 100 - 50 - 15 = 35.
		double maxDownMove = Double.MAX_VALUE;
		if (resolveContainer() != null) {
			maxDownMove = resolveContainer().getLocation2().getY() + resolveContainer().getHeight() - getLocation2().getY() - BodyBlockNodePresentation.MARGIN_BOTTOM;
		}
		return maxDownMove;
	}

	/**
	 * Max left move.
	 */
	@Override
	public double getMaxLeftMove() {

		// The distance runs from the container's left edge to this node's right edge; container
		// left 20 with node left 100 and width 60 give 100 + 60 - 20 - 15 = 125.
		double maxLeftMove = Double.MAX_VALUE;
		if (resolveContainer() != null) {
			double maxLeft = resolveContainer().getLeft();
			maxLeftMove = getLeft() + getWidth() - maxLeft - BodyBlockNodePresentation.MARGIN_RIGHT;
		}
		return maxLeftMove;
	}

	/**
	 * Max up move.
	 */
	@Override
	public double getMaxUpMove() {

		// The vertical counterpart, using the container's top edge and MARGIN_BOTTOM.
		double maxUpMove = Double.MAX_VALUE;
		if (resolveContainer() != null) {
			double maxTop = resolveContainer().getTop();
			maxUpMove = getTop() + getHeight() - maxTop - BodyBlockNodePresentation.MARGIN_BOTTOM;
		}
		return maxUpMove;
	}

	/**
	 * Left edge offset.
	 *
	 * @return offset value
	 */
	@Override
	public double getLeftExtent() {

		// The default is the minimum width, and stereotyped notation type 2 uses a fixed 48. With
		// owned presentations, the extent runs from the body rectangle's left edge to this node's
		// right edge, never below the minimum width.
		double leftExtent = getMinWidth();

		if (getNotationType() == 2 && isStereotypeApplied()) {
			leftExtent = 48.0;
		}

		else if (!getOwnedPresentations().isEmpty()) {
			GeomRectangle bodyBlockRect = getBodyBlockRect();
			// Example: location x 100, width 60 and rect minX 40 give 120.
			double leftExtent2 = getLocation2().x + getWidth() - bodyBlockRect.getMinX();
			leftExtent = Math.max(getMinWidth(), leftExtent2);
		}

		return leftExtent;
	}

	/**
	 * Top edge offset.
	 *
	 * @return offset value
	 */
	@Override
	public double getTopExtent() {

		// Follows the left-extent pattern vertically, except that the stereotyped case takes the
		// inherited minimum height instead of a fixed value.
		double lowerExtent = getMinHeight();

		if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			lowerExtent = super.getMinHeight();
		}

		else if (!getOwnedPresentations().isEmpty()) {
			GeomRectangle bodyBlockRect = getBodyBlockRect();
			double lowerExtent2 = getLocation2().y + getHeight() - bodyBlockRect.getMinY();
			lowerExtent = Math.max(getMinHeight(), lowerExtent2);
		}

		return lowerExtent;
	}

	/**
	 * Right edge offset.
	 *
	 * @return offset value
	 */
	@Override
	public double getRightExtent() {

		double rightExtent = getMinWidth();

		if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			rightExtent = 48.0;
		}

		else if (!getOwnedPresentations().isEmpty()) {
			GeomRectangle bodyBlockRect = getBodyBlockRect();
			// Example: rect minX 40 and width 150 with location x 100 give an extent of 90.
			double rightExtent2 = bodyBlockRect.getMinX() + bodyBlockRect.getWidth() - getLocation2().x;
			rightExtent = Math.max(getMinWidth(), rightExtent2);
		}

		return rightExtent;
	}

	/**
	 * Bottom edge offset.
	 *
	 * @return offset value
	 */
	@Override
	public double getBottomExtent() {

		// The stereotyped case uses the inherited minimum height; otherwise the extent runs from
		// the node's top to the body rectangle's bottom.
		double bottomExtent = getMinHeight();

		if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			bottomExtent = super.getMinHeight();
		}

		else if (!getOwnedPresentations().isEmpty()) {
			GeomRectangle bodyBlockRect = getBodyBlockRect();
			double bottomExtent2 = bodyBlockRect.getMinY() + bodyBlockRect.getHeight() - getLocation2().y;
			bottomExtent = Math.max(getMinHeight(), bottomExtent2);
		}

		return bottomExtent;
	}

	@Override
	public void setDepth(int value) {

		// The inherited depth is set first, because children are numbered down from getDepth().
		// Passing this node to addChild only updates its depth through PresentationUtils2.
		super.setDepth(value);
		addChild(this);
		updateNoteAnchorDepth(this);

		if (!getOwnedPresentations().isEmpty()) {
			// The i-th owned presentation (counting from 1) gets getDepth() - i, so depth 10 with
			// three children gives 9, 8 and 7. NodePresentation children receive only the depth;
			// other children also pass through addChild and have their note anchors updated.
			for (int i = 1; i <= getOwnedPresentations().size(); i++) {
				JomtPresentation p = (JomtPresentation) getOwnedPresentations().get(i - 1);
				p.setDepth(getDepth() - i);
				if (!(p instanceof NodePresentation)) {
					addChild(p);
					updateNoteAnchorDepth(p);
				}
			}
		}
	}

	/**
	 * Among parent's target relations, every note anchor whose target is parent gets parent's
	 * depth; nothing happens when this presentation has no model element.
	 */
	private void updateNoteAnchorDepth(JomtPresentation parent) {
		EObject self = getModelElement();
		if (self == null) {
			return;
		}

		List<BinaryRelationPresentation> owned = parent.getTargetRelations();
		int childDepth = parent.getDepth();

		for (java.lang.Object object : owned) {
			if (object instanceof NoteAnchorPresentation) {
				NoteAnchorPresentation anchor = (NoteAnchorPresentation) object;
				if (anchor.getTargetPresentation() != null && anchor.getTargetPresentation() == parent) {
					anchor.setDepth(childDepth);
				}
			}
		}
	}

	private List<Presentation> collectOwnedPresentations(EObject self) {
		Node node = (Node) self;
		List<Presentation> presentations = new ArrayList<Presentation>();
		List<Presentation> ownedPresentations = new ArrayList<Presentation>();

		for (int i = 0; i < presentations.size(); i++) {
			JomtPresentation p = (JomtPresentation) presentations.get(i);
			ownedPresentations.addAll(p.getChildren());
		}
		return ownedPresentations;
	}

	/**
	 * Returns the stored rectangle itself, so any setRect a caller makes on it changes this
	 * presentation.
	 */
	protected GeomRectangle getStoredBodyBlockRect() {
		return bodyBlockRect;
	}

	@Override
	public void addChild(JomtPresentation childPresentation) {

		// Only the child's depth is updated here; nothing is added to a collection.
		PresentationUtils2.updateDepth(childPresentation);
	}

	@Override
	public void addRelations(int depth, List<Presentation> allPresentations) {

		// Only binary relations are kept and passed with the depth to
		// PresentationUtils2.clampDepths; other presentation types are ignored.
		List<BinaryRelationPresentation> relations = new ArrayList<BinaryRelationPresentation>();

		for (Presentation presentation : allPresentations) {
			if (presentation instanceof BinaryRelationPresentation)
				relations.add((BinaryRelationPresentation) presentation);
		}

		PresentationUtils2.clampDepths(depth, relations);
	}

	@Override
	public double getMinHeight() {
		// The label height is measured before the branch because both branches add it. Other
		// notations use 8 + children height + label + 8 + MARGIN_BOTTOM: children 100 and label 14
		// give 145, which is then raised to MIN_HEIGHT and to the body rectangle's height.
		double labelHeight = FontUtils.measureTextHeight(getFont(), getLabel());

		if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			return getMinimumWidth() + labelHeight;
		}

		double layoutHeight = 8 + computeChildrenBounds().getHeight() + labelHeight + 8 + MARGIN_BOTTOM;

		// Compare with default minimum height and body block rect height
		layoutHeight = Math.max(layoutHeight, MIN_HEIGHT);
		layoutHeight = Math.max(layoutHeight, getBodyBlockRect().getHeight());
		layoutHeight = Math.max(layoutHeight, MIN_HEIGHT);
		return layoutHeight;
	}

	@Override
	public double getMinWidth() {

		if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			return getMinimumHeight();
		}

		// The wider of the children and the name gets 10 on each side, is raised to MIN_WIDTH, and
		// then gets another 10 on each side. Example: children 100 and name 80, with MIN_WIDTH
		// below 120, give 140.
		double contentWidth = computeChildrenBounds().getWidth();

		double stickyWidth = MIN_WIDTH;
		double nameWidth = FontUtils.measureTextWidth(getFont(), getLabel());
		double minWidth = 10 + Math.max(10 + Math.max(contentWidth, nameWidth) + 10, stickyWidth) + 10;

		// Compare with body block rect width and default minimum width
		minWidth = Math.max(minWidth, getBodyBlockRect().getWidth());
		minWidth = Math.max(minWidth, MIN_WIDTH);

		return minWidth;
	}

	@Override
	public boolean canNest(JomtPresentation presentation) {
		// Only package presentations may nest inside this node.
		if (presentation instanceof PackagePresentation) return true;
		return false;
	}

	@Override
	public java.lang.Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature IDs 153 to 156 map to the body width, height, bounds and stored rectangle. The
		// first three recompute the bounds and therefore update the stored rectangle as a side
		// effect.
		switch (featureID) {
			case 153:
				return computeBodyWidth();
			case 154:
				return computeBodyHeight();
			case 155:
				return computeBounds();
			case 156:
				return getStoredBodyBlockRect();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Width and height count as set when they differ from 0.0. Because both default rectangles
		// are null, bounds and the stored rectangle count as set whenever they are non-null.
		switch (featureID) {
			case 153:
				return getBoundsWidth2() != DEFAULT_WIDTH;
			case 154:
				return getBoundsHeight() != DEFAULT_HEIGHT;
			case 155:
				return DEFAULT_BOUNDS == null ? getBounds9() != null : !DEFAULT_BOUNDS.equals(getBounds9());
			case 156:
				return DEFAULT_BODY_BLOCK_RECT == null ? bodyBlockRect != null : !DEFAULT_BODY_BLOCK_RECT.equals(bodyBlockRect);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public java.lang.Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		// Operation IDs 99 and 100 go to addChild and addRelations and return null; arguments of
		// the wrong type fail the casts with ClassCastException.
		switch (operationID) {
			case 99:
				addChild((JomtPresentation) arguments.get(0));
				return null;
			case 100:
				addRelations((Integer) arguments.get(0), (List<Presentation>) arguments.get(1));
				return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public String toString() {
		// Proxies print only the inherited form; otherwise the stored rectangle is appended.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (internalBodyBlockRect: "); //$NON-NLS-1$
		result.append(bodyBlockRect);
		result.append(')');
		return result.toString();
	}

	/**
	 * Core validation.
	 *
	 */
	@Override
	public void validate(ProjectModelAccess model) {

		// validate diagram
		validateDiagram(model);

		// validate sub elements
		validateSubElements(model);

		// The inherited validation runs after this class's diagram and sub-element checks.
		super.validate(model);
	}

	private void validateDiagram(ProjectModelAccess model) {
		// Without a diagram nothing is checked. Otherwise a diagram outside the model, or one that
		// does not list this presentation, is reported.
		UMLDiagram diagram = getDiagram();
		if (diagram != null) {
			if (!model.contains(diagram)) {
				reportMissingEntity(this, "diagram");
			}

			if (!diagram.getPresentations().contains(this)) {
				reportNotInverse(this, "diagram");
			}
		}
	}

	private void validateSubElements(ProjectModelAccess model) {

		// Each child must be in the model and name this presentation as its container; the
		// failures are reported separately, so one child can produce two reports.
		List<JomtPresentation> subElements = this.getChildPresentations();
		for (JomtPresentation subElement : subElements) {
			if (!model.contains(subElement)) {
				reportMissingEntity(this, "subElement");
			}

			if (subElement.getContainer() != this) {
				reportNotInverse(this, "subElement");
			}
		}
	}

	@Override
	public double getNodeMinimumWidth() {
		// Uses the label width plus PADDING_X on both sides when that exceeds getMinWidth.
		return Math.max(getMinWidth(), getLabelWidth() + 2 * PADDING_X);
	}

	@Override
	public double getNodeMinimumHeight() {
		// Never less than the header height plus PADDING_Y above and below.
		return Math.max(getMinHeight(), NodePresentation.HEADER_HEIGHT + 2 * PADDING_Y);
	}
}
