package app.editing;

import net.dalvavo.golf.model.PresentationNode;

/**
 * Draws a message.
 */
public class MessagePresenter implements PresentationNode {
}
