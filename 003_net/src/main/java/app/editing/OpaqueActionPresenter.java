package app.editing;

import net.dalvavo.golf.model.PresentationNode;

/**
 * Draws an opaque action.
 */
public class OpaqueActionPresenter implements PresentationNode {
}
