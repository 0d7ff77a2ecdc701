package net.dalvavo.emf.validation.java.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.eclipse.emf.ecore.EObject;

/**
 * The objects and changes a constraint method checks: objects of the type and, for live
 * constraints, notifications of the event types on the features with the given feature IDs.
 * Empty events or features accept all; the type {@link EObject} stands for the type of the
 * method's target parameter.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface ConstraintTarget {

	Class<?> type() default EObject.class;

	int[] events() default {};

	int[] eFeatures() default {};
}
