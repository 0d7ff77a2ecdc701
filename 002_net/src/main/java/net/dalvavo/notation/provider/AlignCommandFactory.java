/*
 * Builds move commands that align or distribute one selected shape relative to the other selected
 * shapes. createAlignCommand reads the selection from the context and keeps the shapes through
 * filterShapes. It then measures a target edge, centre or gap with the helper methods. The
 * difference from the child's current bounds becomes a translation vector handed to
 * IndexedAddCommands. sortByX and sortByY reorder the list they are given in place, so in the
 * distribute cases the shape list itself ends up sorted.
 */
package net.dalvavo.notation.provider;

import app.diagram.commands.AdapterLookup;
import diagram.AlignCommand;
import app.diagram.commands.BoundsConverter;
import app.diagram.commands.EdgeLayoutContext;
import app.diagram.commands.IndexedAddCommands;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.di.Shape;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.Location;
import net.dalvavo.notation.NotationFactory;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Align the located object and other objects using AlignCommand.
 */
public class AlignCommandFactory {
	/**
	 * Shared instance; the class holds no other fields, so one object can serve every caller.
	 */
	public static AlignCommandFactory instance = new AlignCommandFactory();

	/**
	 * Returns one command that moves child by the offset the chosen AlignKind needs, or null for a
	 * kind none of the cases handle. contextData must be an AdapterLookup and parameter an
	 * AlignKind. values is consulted only for its size, in the two distribute cases.
	 */
	protected Command createAlignCommand(EditingDomain domain,
			Object contextData, EObject child, Collection<?> values,
			Object parameter) {
		AdapterLookup lookupContext = (AdapterLookup) contextData;
		List<Shape> allShapes = filterShapes(lookupContext.getElements());

		// The child is measured with the same EdgeLayoutContext lookup that boundsOf uses, so its
		// position and the computed targets can be compared directly.
		Bounds oldBounds = new EdgeLayoutContext().getBounds(child);

		NotationFactory bc = NotationFactory.eINSTANCE;
		Location oldLocation = bc.createLocation(oldBounds.getX(), oldBounds.getY());
		switch (((AlignCommand.AlignKind) parameter)) {
		case TOP:
			// Moves by the distance to the topmost edge: tops at 10 and 40 with the child at y 40
			// give a translation of -30.
			double toptargetBound = getTopBound(allShapes);
			double toptranslatey = toptargetBound - oldLocation.getY();
			return IndexedAddCommands.create(domain, contextData, child, null,
					bc.createVector(0, toptranslatey));

		case CENTER_VERTICAL:
			// Centres on the union of all shapes: a union from y 0 to 100 has centre 50, so a
			// child of height 20 at y 70 moves by 50 - 10 - 70 = -30.
			double centerY2 = getCenterY2(allShapes);
			double centeryY = (centerY2 - (oldBounds.getHeight() / 2))
					- oldLocation.getY();
			return IndexedAddCommands.create(domain, contextData, child, null,
					bc.createVector(0, centeryY));

		case BOTTOM:
			// The height is subtracted so that the child's bottom, not its top, lands on the
			// lowest bottom edge.
			double bottomTargetBound = getBottomBound(allShapes);
			double bottomtranslatey = bottomTargetBound - oldBounds.getHeight()
					- oldLocation.getY();
			return IndexedAddCommands.create(domain, contextData, child, null,
					bc.createVector(0, bottomtranslatey));

		case DISTRIBUTE_HORIZONTAL:
			// indexOf yields -1 when the child was dropped by filterShapes or is not in the
			// selection.
			List<Shape> distributedSortedPresentation = sortByX(allShapes);
			int distributedOrder = distributedSortedPresentation
					.indexOf(child);
			// A child at index 0, a child not found, and a child whose index equals values.size()
			// - 1 all get a zero vector, so the outer shapes stay put and anchor the distribution.
			if (distributedOrder <= 0
					|| distributedOrder == values.size() - 1) {
				return IndexedAddCommands.create(domain, contextData, child,
						null, bc.createVector(0, 0));
			}

			// The gap depends only on the outermost shapes and the total width, so it comes out
			// the same for every middle shape.
			double gap = getHorizontalGap(allShapes);
			double newBoundsDisX = computeDistributedX(BoundsConverter.toRectangle(oldBounds), gap,
					distributedSortedPresentation, distributedOrder);
			return IndexedAddCommands.create(domain, contextData, child, null,
					bc.createVector(newBoundsDisX, 0));
		case LEFT:
			double leftTargetBound = getLeftBound(allShapes);
			double leftTranslatex = leftTargetBound - oldLocation.getX();
			return IndexedAddCommands.create(domain, contextData, child, null,
					bc.createVector(leftTranslatex, 0));
		case CENTER_HORIZONTAL:
			double centerX2 = getCenterX2(allShapes);
			double translatex = (centerX2 - (oldBounds.getWidth() / 2))
					- oldLocation.getX();
			return IndexedAddCommands.create(domain, contextData, child, null,
					bc.createVector(translatex, 0));
		case RIGHT:
			double rightTargetBound = getRightBound(allShapes);
			// The width is subtracted so that the child's right edge, not its left, meets the
			// rightmost edge.
			double righttranslatex = rightTargetBound - oldLocation.getX()
					- oldBounds.getWidth();
			return IndexedAddCommands.create(domain, contextData, child, null,
					bc.createVector(righttranslatex, 0));

		case DISTRIBUTE_VERTICAL:
			// Mirrors the horizontal case along y; sortByY also reorders allShapes in place.
			List<Shape> verticalDistributedSortedPresentation = sortByY(allShapes);
			int verticalDistributedOrder = verticalDistributedSortedPresentation
					.indexOf(child);
			if (verticalDistributedOrder <= 0
					|| verticalDistributedOrder == values.size() - 1) {
				return IndexedAddCommands.create(domain, contextData, child,
						null, bc.createVector(0, 0));
			}

			double verticalDis = getVerticalGap(allShapes);
			double newBoundsDisY = computeDistributedY(BoundsConverter.toRectangle(oldBounds), verticalDis,
					verticalDistributedSortedPresentation,
					verticalDistributedOrder);
			return IndexedAddCommands.create(domain, contextData, child, null,
					bc.createVector(0, newBoundsDisY));
		}

		// Reached only for an AlignKind value that no case above lists.
		return null;
	}

	/**
	 * A shape's bounds from its constraints, in the frame of its owner, as the child's own bounds
	 * are read.
	 */
	private static Bounds boundsOf(Shape shape) {
		return new EdgeLayoutContext().getBounds(shape);
	}

	/**
	 * Returns an offset, not a position. The target x is the first shape's x plus, for each shape
	 * before the child, that shape's width and one gap. With three shapes of width 10 at x 0, 30
	 * and 100, the gap is 40. The middle shape therefore targets 0 + 10 + 40 = 50 and moves by 20.
	 */
	private double computeDistributedX(GeomRectangle oldBounds, double gap,
			List<Shape> sorted, int distributedOrder) {
		double newBoundsX;
		newBoundsX = boundsOf(sorted.get(0)).getX();
		for (int i = 1; i <= distributedOrder; i++) {
			newBoundsX = newBoundsX + boundsOf(sorted.get(i - 1)).getWidth() + gap;
		}
		newBoundsX = newBoundsX - oldBounds.x;
		return newBoundsX;
	}

	/**
	 * Vertical counterpart of computeDistributedX: adds the height of each preceding shape plus
	 * one gap, then subtracts the child's current y.
	 */
	private double computeDistributedY(GeomRectangle oldBounds, double gap,
			List<Shape> sorted, int distributedOrder) {
		double newBoundsY;
		newBoundsY = boundsOf(sorted.get(0)).getY();
		for (int i = 1; i <= distributedOrder; i++) {
			newBoundsY = newBoundsY + boundsOf(sorted.get(i - 1)).getHeight() + gap;
		}
		newBoundsY = newBoundsY - oldBounds.y;
		return newBoundsY;
	}

	/**
	 * filter nested edges from selected objects. An edge is typically selected
	 * as a child of a node.
	 *
	 * @return unnested shapes from selected object
	 */
	public List<Shape> filterShapes(
			Collection<? extends EObject> alignAllObjects) {
		// An edge shape is a Shape whose model element is an Edge.
		Predicate<? super EObject> isEdge = n -> n instanceof Shape
				&& ((Shape) n).getModelElement() instanceof Edge;
		// When the selection holds only edge shapes, or is empty, all of it is kept. The double
		// cast holds because allMatch has checked that every element is a Shape.
		if (alignAllObjects.stream().allMatch(isEdge)) {
			return (List<Shape>) (List<?>) Lists.newArrayList(alignAllObjects);
		}

		// Otherwise non-Shape objects and edge shapes are both dropped, leaving the top-level
		// shapes.
		List<Shape> result = new ArrayList<>();
		for (EObject eObject : alignAllObjects) {
			if (eObject instanceof Shape) {
				Shape shape = (Shape) eObject;
				boolean isTopLevelObject = !(shape.getModelElement() instanceof Edge);
				if (isTopLevelObject) {
					result.add((Shape) eObject);
				}
			}
		}
		return result;
	}

	public double getRightBound(Collection<Shape> selectedEdges) {
		if (selectedEdges == null) {
			throw new IllegalArgumentException("targets is null.");
		}

		// Starts at negative infinity, so an empty collection returns negative infinity.
		double maxRightBound = Double.NEGATIVE_INFINITY;
		for (Shape shape : selectedEdges) {
			Bounds bounds = boundsOf(shape);
			double rightBound = bounds.getX() + bounds.getWidth();
			if (rightBound > maxRightBound) {
				maxRightBound = rightBound;
			}
		}
		return maxRightBound;
	}

	private double getLeftBound(Collection<Shape> selectedEdges) {
		if (selectedEdges == null) {
			throw new IllegalArgumentException("targets is null.");
		}
		// Starts at Double.MAX_VALUE, so an empty collection returns that value rather than
		// infinity.
		double minLefttBound = Double.MAX_VALUE;
		for (Shape shape : selectedEdges) {
			Bounds bounds = boundsOf(shape);
			double leftBound = bounds.getX();
			if (leftBound < minLefttBound) {
				minLefttBound = leftBound;
			}
		}
		return minLefttBound;
	}

	public double getTopBound(Collection<Shape> selectedEdges) {
		if (selectedEdges == null) {
			throw new IllegalArgumentException("targets is null.");
		}
		double minTopBound = Double.MAX_VALUE;
		for (Shape shape : selectedEdges) {
			Bounds bounds = boundsOf(shape);
			double topBound = bounds.getY();
			if (topBound < minTopBound) {
				minTopBound = topBound;
			}
		}
		return minTopBound;
	}

	public double getBottomBound(Collection<Shape> selectedEdges) {
		if (selectedEdges == null) {
			throw new IllegalArgumentException("targets is null.");
		}
		double maxBottomBound = Double.NEGATIVE_INFINITY;
		for (Shape shape : selectedEdges) {
			Bounds bounds = boundsOf(shape);
			double bottomBound = bounds.getY() + bounds.getHeight();
			if (bottomBound > maxBottomBound) {
				maxBottomBound = bottomBound;
			}
		}
		return maxBottomBound;
	}

	public double getCenterY2(Collection<Shape> selectedEdges) {
		if (selectedEdges == null) {
			throw new IllegalArgumentException("targets is null.");
		}

		EdgeLayoutContext layoutContext = new EdgeLayoutContext();
		Bounds union = layoutContext.unionBounds(selectedEdges);
		GeomRectangle unionf = BoundsConverter.toRectangle(union);
		return unionf.getCenterY();
	}

	public double getCenterX2(Collection<Shape> selectedEdges) {
		if (selectedEdges == null) {
			throw new IllegalArgumentException("targets is null.");
		}

		EdgeLayoutContext layoutContext = new EdgeLayoutContext();
		Bounds union = layoutContext.unionBounds(selectedEdges);
		GeomRectangle unionf = BoundsConverter.toRectangle(union);
		return unionf.getCenterX();
	}

	public double getVerticalGap(Collection<Shape> selectedShapes) {
		if (selectedShapes == null) {
			throw new IllegalArgumentException("targets is null.");
		}

		// Tracks the smallest y, the largest y together with that shape's height, and the sum of
		// all heights. On a tie for the largest y, the first shape seen keeps its height.
		double presetY = Double.POSITIVE_INFINITY;
		double lastY = Double.NEGATIVE_INFINITY;
		double totalHeight = 0;
		double lastHeight = 0;
		int count = 0;
		for (Shape shape : selectedShapes) {
			count++;
			GeomRectangle targetRect = BoundsConverter.toRectangle(boundsOf(shape));
			if (targetRect.y < presetY) {
				presetY = targetRect.y;
			}
			if (targetRect.y > lastY) {
				lastY = targetRect.y;
				lastHeight = targetRect.height;
			}
			totalHeight = totalHeight + targetRect.height;
		}
		double fixdWidth = (lastY - presetY);
		// The span runs from the topmost y to the bottom of the lowest shape. Subtracting all
		// heights leaves the free space, which is split into count - 1 gaps. For y 0, 50 and 100
		// with height 10 each, this gives (100 + 10 - 30) / 2 = 40.
		double distributedGap = (fixdWidth + lastHeight) - totalHeight;
		distributedGap = distributedGap / (count - 1);
		return distributedGap;
	}

	public double getHorizontalGap(Collection<Shape> select) {
		if (select == null) {
			throw new IllegalArgumentException("targets is null.");
		}

		// Same scheme as getVerticalGap, applied along x with widths.
		double presetX = Double.POSITIVE_INFINITY;
		double totalWidth = 0;
		double nextX = Double.NEGATIVE_INFINITY;
		double lastWidth = 0;
		int count = 0;
		for (Shape shape : select) {
			count++;
			GeomRectangle targetRect = BoundsConverter.toRectangle(boundsOf(shape));
			if (targetRect.x < presetX) {
				presetX = targetRect.x;
			}
			if (targetRect.x > nextX) {
				nextX = targetRect.x;
				lastWidth = targetRect.width;
			}
			totalWidth = totalWidth + targetRect.width;
		}

		double fixdWidth = (nextX - presetX);
		double distributedWidth = (fixdWidth + lastWidth) - totalWidth;
		distributedWidth = distributedWidth / (count - 1);
		return distributedWidth;
	}

	public List<Shape> sortByY(List<Shape> sortedPresentation) {
		if (sortedPresentation == null) {
			throw new IllegalArgumentException("sortedPresentation is null.");
		}

		// Keys are rounded with Math.rint, so shapes whose y rounds to the same whole number
		// compare equal. Because Collections.sort is stable, those shapes keep their existing
		// relative order.
		Comparator<Shape> comparator = Comparator
				.comparingDouble(shape -> Math.rint(BoundsConverter.toRectangle(boundsOf(shape)).y));
		// Sorts the caller's list in place and returns that same list object.
		Collections.sort(sortedPresentation, comparator);
		return sortedPresentation;
	}

	public List<Shape> sortByX(List<Shape> sortedPresentation) {
		if (sortedPresentation == null) {
			throw new IllegalArgumentException("sortedPresentation is null.");
		}

		Comparator<Shape> comparator = Comparator
				.comparingDouble(shape -> Math.rint(BoundsConverter.toRectangle(boundsOf(shape)).x));

		Collections.sort(sortedPresentation, comparator);
		return sortedPresentation;
	}
}
