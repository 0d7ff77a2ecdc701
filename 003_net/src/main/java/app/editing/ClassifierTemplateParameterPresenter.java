package app.editing;

import net.dalvavo.golf.model.PresentationNode;

/**
 * Draws a classifier template parameter.
 */
public class ClassifierTemplateParameterPresenter implements PresentationNode {
}
