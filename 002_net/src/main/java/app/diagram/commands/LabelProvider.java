package app.diagram.commands;

import net.dalvavo.dd.di.DiagramElement;

/**
 * Gives the text a layout measures for an element.
 */
public interface LabelProvider {

	String getLabel(DiagramElement element);
}
