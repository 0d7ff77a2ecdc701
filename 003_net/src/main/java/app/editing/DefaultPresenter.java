package app.editing;

import net.dalvavo.golf.model.PresentationNode;

/**
 * Draws an element that has no presenter of its own.
 */
public class DefaultPresenter implements PresentationNode {
}
