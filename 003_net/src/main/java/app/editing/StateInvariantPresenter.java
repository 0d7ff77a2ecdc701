package app.editing;

import net.dalvavo.golf.model.PresentationNode;

/**
 * Draws a state invariant.
 */
public class StateInvariantPresenter implements PresentationNode {
}
