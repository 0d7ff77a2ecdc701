package app.editing;

import net.dalvavo.golf.model.PresentationNode;

/**
 * Draws a constraint.
 */
public class ConstraintPresenter implements PresentationNode {
}
