/*
 * Flattens the ownership tree below a diagram element into one list; the element itself is left
 * out, and anything that is not a diagram element gives an empty list.
 */
package app.diagram.commands;

import java.util.ArrayList;
import java.util.List;

import net.dalvavo.dd.di.DiagramElement;

public class ElementMapper {

	/**
	 * The diagram elements owned by the element, directly or deeper, depth first.
	 */
	public static List<DiagramElement> elementsOf(Object element) {
		List<DiagramElement> elements = new ArrayList<>();
		if (element instanceof DiagramElement) {
			collect((DiagramElement) element, elements);
		}
		return elements;
	}

	/**
	 * Adds each owned element before recursing into it, so a child is followed by its whole
	 * subtree and then by its next sibling.
	 */
	private static void collect(DiagramElement element, List<DiagramElement> elements) {
		for (DiagramElement owned : element.getOwnedElements()) {
			elements.add(owned);
			collect(owned, elements);
		}
	}
}
