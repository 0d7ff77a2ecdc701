package net.dalvavo.emf.validation.java.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class of constraint methods, giving their evaluation mode and severity, and each
 * constraint method <code>IStatus m(IValidationContext, T)</code>, giving its message and targets.
 * A message starting with <code>%</code> is a key of the class's strings.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD })
public @interface Constraint {

	EvaluationMode evaluationMode() default EvaluationMode.BATCH;

	ConstraintSeverity severity() default ConstraintSeverity.ERROR;

	String message() default "";

	ConstraintTarget[] targets() default {};
}
