package app.editing;

import net.dalvavo.golf.model.PresentationNode;

/**
 * Draws an interaction constraint.
 */
public class InteractionConstraintPresenter implements PresentationNode {
}
