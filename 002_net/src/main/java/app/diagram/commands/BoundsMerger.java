/*
 * Merges two DC bounds by converting them to rectangles, taking their union and converting the
 * result back.
 */
package app.diagram.commands;

import net.dalvavo.dd.dc.Bounds;

public class BoundsMerger {

	/**
	 * New bounds that enclose both.
	 */
	public static Bounds merge(Bounds first, Bounds second) {
		return BoundsConverter.toBounds(BoundsConverter.toRectangle(first).createUnion(BoundsConverter.toRectangle(second)));
	}
}
