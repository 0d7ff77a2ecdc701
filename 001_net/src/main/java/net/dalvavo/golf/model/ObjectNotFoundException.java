/*
 * A checked exception, thrown by Model2.getNamedObject, adding no fields of its own.
 */
package net.dalvavo.golf.model;

public class ObjectNotFoundException extends Exception {
	private static final long serialVersionUID = 1L;
}
