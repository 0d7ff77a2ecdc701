package app.editing;

import net.dalvavo.golf.model.PresentationNode;

/**
 * Draws the multiplicity of a property.
 */
public class MultiplicityPresenter implements PresentationNode {
}
