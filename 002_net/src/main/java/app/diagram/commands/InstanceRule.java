package app.diagram.commands;

import java.util.function.Predicate;

import org.eclipse.emf.ecore.EClass;

/**
 * A rule on the instances of a class: those of the Java type that pass the condition.
 */
public class InstanceRule<T> {

	protected final EClass eClass;

	protected final Class<T> type;

	protected final Predicate<? super T> condition;

	protected InstanceRule(EClass eClass, Class<T> type, Predicate<? super T> condition) {
		this.eClass = eClass;
		this.type = type;
		this.condition = condition;
	}

	public static <T> InstanceRule<T> of(EClass eClass, Class<T> type, Predicate<? super T> condition) {
		return new InstanceRule<>(eClass, type, condition);
	}
}
