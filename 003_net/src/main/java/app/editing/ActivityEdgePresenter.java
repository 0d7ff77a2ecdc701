package app.editing;

import net.dalvavo.golf.model.PresentationNode;

/**
 * Draws an activity edge.
 */
public class ActivityEdgePresenter implements PresentationNode {
}
