package net.dalvavo.emf.validation.java.annotation;

/**
 * When a constraint is evaluated: on each change of the model (live) or on request (batch).
 */
public enum EvaluationMode {
	LIVE,
	BATCH;

	/**
	 * The EMF validation mode of the same name.
	 */
	public org.eclipse.emf.validation.model.EvaluationMode toModelMode() {
		return this == LIVE ? org.eclipse.emf.validation.model.EvaluationMode.LIVE : org.eclipse.emf.validation.model.EvaluationMode.BATCH;
	}
}
