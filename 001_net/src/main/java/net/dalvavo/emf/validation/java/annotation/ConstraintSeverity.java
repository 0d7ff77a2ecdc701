package net.dalvavo.emf.validation.java.annotation;

/**
 * The severity of a failed constraint; CANCEL rejects the change that a live constraint checks.
 */
public enum ConstraintSeverity {
	INFO,
	WARNING,
	ERROR,
	CANCEL;

	/**
	 * The EMF validation severity of the same name.
	 */
	public org.eclipse.emf.validation.model.ConstraintSeverity toModelSeverity() {
		return org.eclipse.emf.validation.model.ConstraintSeverity.getInstance(name());
	}
}
