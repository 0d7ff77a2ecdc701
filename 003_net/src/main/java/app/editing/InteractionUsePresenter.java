package app.editing;

import net.dalvavo.golf.model.PresentationNode;

/**
 * Draws an interaction use.
 */
public class InteractionUsePresenter implements PresentationNode {
}
