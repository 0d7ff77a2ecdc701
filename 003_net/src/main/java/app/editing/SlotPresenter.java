package app.editing;

import net.dalvavo.golf.model.PresentationNode;

/**
 * Draws a slot.
 */
public class SlotPresenter implements PresentationNode {
}
