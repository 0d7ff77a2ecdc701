package app.editing;

import net.dalvavo.golf.model.PresentationNode;

/**
 * Draws a state of a state machine.
 */
public class StatePresenter implements PresentationNode {
}
