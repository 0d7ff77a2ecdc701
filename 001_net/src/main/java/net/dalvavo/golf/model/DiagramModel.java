package net.dalvavo.golf.model;

import java.util.Iterator;

/**
 * A model whose elements are drawn in a diagram.
 */
public interface DiagramModel {
	Iterator<?> elements();
}
