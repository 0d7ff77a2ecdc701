/*
 * A checked exception that adds nothing to Exception but a serial version.
 */
package net.dalvavo.golf.model;

public class ProjectSaveException extends Exception {
	private static final long serialVersionUID = 1L;
}
