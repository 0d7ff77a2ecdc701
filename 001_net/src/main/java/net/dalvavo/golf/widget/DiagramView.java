package net.dalvavo.golf.widget;

/**
 * The widget that displays a diagram.
 */
public interface DiagramView {
	Object getComponent();
}
