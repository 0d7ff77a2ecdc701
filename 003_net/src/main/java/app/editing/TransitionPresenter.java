package app.editing;

import net.dalvavo.golf.model.PresentationNode;

/**
 * Draws a transition.
 */
public class TransitionPresenter implements PresentationNode {
}
