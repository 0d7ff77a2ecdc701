package net.dalvavo.golf.model;

/**
 * A model object that can be copied.
 */
public interface CloneableModel extends Cloneable {
	Object clone();
}
