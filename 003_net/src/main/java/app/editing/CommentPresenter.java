package app.editing;

import net.dalvavo.golf.model.PresentationNode;

/**
 * Draws a comment.
 */
public class CommentPresenter implements PresentationNode {
}
