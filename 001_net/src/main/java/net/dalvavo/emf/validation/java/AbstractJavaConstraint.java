/*
 * Turns the public annotated methods of a subclass into EMF validation constraints and serves them
 * to the validation service as a provider. getConstraints scans the class once by reflection and
 * wraps each fitting method in a JavaConstraint. That constraint's Descriptor reads the name, ID,
 * message, targets, mode and severity from the method's and the class's annotations. The live and
 * batch queries filter this list by mode and by whether the notification or object fits the
 * method's targets. Validation then calls the method on this provider instance.
 */
package net.dalvavo.emf.validation.java;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.dalvavo.emf.validation.java.annotation.Constraint;
import net.dalvavo.emf.validation.java.annotation.ConstraintTarget;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.validation.IValidationContext;
import org.eclipse.emf.validation.model.Category;
import org.eclipse.emf.validation.model.ConstraintSeverity;
import org.eclipse.emf.validation.model.EvaluationMode;
import org.eclipse.emf.validation.model.IModelConstraint;
import org.eclipse.emf.validation.service.IConstraintDescriptor;
import org.eclipse.emf.validation.service.IModelConstraintProvider;

/**
 * A provider of the constraints written as methods of its class: every public method
 * <code>IStatus m(IValidationContext, T)</code> annotated with {@link Constraint} is one
 * constraint, with the evaluation mode and severity of the class annotation.
 */
public abstract class AbstractJavaConstraint implements IModelConstraintProvider {

	/**
	 * Built on the first call of getConstraints and kept as an unmodifiable list; it is null until
	 * then.
	 */
	private List<JavaConstraint> constraints;

	/**
	 * The constraints of this class.
	 */
	public List<? extends IModelConstraint> getConstraints() {
		if (constraints == null) {
			Constraint classConstraint = getClass().getAnnotation(Constraint.class);
			List<JavaConstraint> result = new ArrayList<JavaConstraint>();
			for (Method method : getClass().getMethods()) {
				Constraint constraint = method.getAnnotation(Constraint.class);
				// getMethods yields only public methods, inherited ones included. Only the
				// annotation, a count of two parameters and a first parameter of
				// IValidationContext type are checked; the return type and the second parameter
				// are not.
				if (constraint != null && method.getParameterCount() == 2
						&& IValidationContext.class.isAssignableFrom(method.getParameterTypes()[0])) {
					result.add(new JavaConstraint(method, constraint, classConstraint));
				}
			}
			constraints = Collections.unmodifiableList(result);
		}
		return constraints;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Collection getLiveConstraints(Notification notification, Collection constraints) {
		// Matches are added to the caller's collection when one is given, and that same collection
		// is returned; otherwise a new list is made.
		Collection result = constraints != null ? constraints : new ArrayList();
		for (JavaConstraint constraint : (List<JavaConstraint>)getConstraints()) {
			// A constraint takes part here only when its mode is LIVE, and then only for
			// notifications that its targets accept.
			if (constraint.getDescriptor().isLive() && constraint.getDescriptor().targetsEvent(notification)) {
				result.add(constraint);
			}
		}
		return result;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Collection getBatchConstraints(EObject eObject, Collection constraints) {
		Collection result = constraints != null ? constraints : new ArrayList();
		for (JavaConstraint constraint : (List<JavaConstraint>)getConstraints()) {
			// Batch constraints are filtered by the object's type alone; events and features play
			// no part here.
			if (constraint.getDescriptor().isBatch() && constraint.getDescriptor().targetsTypeOf(eObject)) {
				result.add(constraint);
			}
		}
		return result;
	}

	/**
	 * The text of a message key; the key itself here.
	 */
	protected String getString(String key) {
		return key;
	}

	private final class JavaConstraint implements IModelConstraint {

		private final Method method;

		private final Descriptor descriptor;

		JavaConstraint(Method method, Constraint constraint, Constraint classConstraint) {
			this.method = method;
			// When the class has no annotation, the method's own annotation supplies the mode and
			// severity.
			this.descriptor = new Descriptor(method, constraint, classConstraint != null ? classConstraint : constraint);
		}

		public IStatus validate(IValidationContext context) {
			try {
				// The method runs on this provider instance, with the context and the object being
				// validated as its two arguments.
				return (IStatus)method.invoke(AbstractJavaConstraint.this, context, context.getTarget());
			}
			catch (IllegalAccessException exception) {
				throw new IllegalStateException(exception);
			}
			catch (InvocationTargetException exception) {
				Throwable cause = exception.getCause();
				// The method's own exception is rethrown: a runtime exception as it is, anything
				// else wrapped in IllegalStateException.
				throw cause instanceof RuntimeException ? (RuntimeException)cause : new IllegalStateException(cause);
			}
		}

		public IConstraintDescriptor getDescriptor() {
			return descriptor;
		}
	}

	private final class Descriptor implements IConstraintDescriptor {

		private final Method method;

		private final Constraint constraint;

		private final Constraint classConstraint;

		private final Set<Category> categories = new HashSet<Category>();

		private boolean enabled = true;

		private Throwable exception;

		Descriptor(Method method, Constraint constraint, Constraint classConstraint) {
			this.method = method;
			this.constraint = constraint;
			this.classConstraint = classConstraint;
		}

		public String getName() {
			return method.getName();
		}

		public String getId() {
			// The ID is qualified by the declaring class, which may be a superclass of the
			// provider. For example, a method check in class a.B gives a.B.check.
			return method.getDeclaringClass().getName() + "." + method.getName();
		}

		public String getPluginId() {
			return method.getDeclaringClass().getPackage().getName();
		}

		public String getDescription() {
			return getMessagePattern();
		}

		public ConstraintSeverity getSeverity() {
			// Severity and evaluation mode both come from classConstraint, which holds the class
			// annotation or, without one, the method's annotation.
			return classConstraint.severity().toModelSeverity();
		}

		public int getStatusCode() {
			return 1;
		}

		public EvaluationMode getEvaluationMode() {
			return classConstraint.evaluationMode().toModelMode();
		}

		public boolean targetsTypeOf(EObject eObject) {
			for (ConstraintTarget target : constraint.targets()) {
				if (typeOf(target).isInstance(eObject)) {
					return true;
				}
			}
			// Without targets, the constraint applies to instances of the method's second
			// parameter type; with targets, it applies only to the types they name.
			return constraint.targets().length == 0 && method.getParameterTypes()[1].isInstance(eObject);
		}

		public boolean targetsEvent(Notification notification) {
			for (ConstraintTarget target : constraint.targets()) {
				Class<?> type = typeOf(target);
				// A target accepts the notification when the notifier has its type and both the
				// event type and the feature ID are in its lists.
				if (type.isInstance(notification.getNotifier())
						&& contains(target.events(), notification.getEventType())
						&& contains(target.eFeatures(), featureIdIn(type, notification))) {
					return true;
				}
			}
			return constraint.targets().length == 0 && method.getParameterTypes()[1].isInstance(notification.getNotifier());
		}

		/**
		 * The ID of the notification's feature among the features of the type; also for a type
		 * that the notifier's class inherits as a mix-in, whose inherited features EMF does not map.
		 */
		private int featureIdIn(Class<?> type, Notification notification) {
			// A negative ID means the feature is not among the type's features as EMF maps them.
			// The notifier's supertypes are then searched for the EClass whose instance class is
			// the type, and the ID is taken relative to that EClass. Otherwise the negative ID is
			// returned.
			int id = notification.getFeatureID(type);
			if (id < 0 && notification.getFeature() instanceof EStructuralFeature) {
				for (EClass eClass : ((EObject)notification.getNotifier()).eClass().getEAllSuperTypes()) {
					if (eClass.getInstanceClass() == type) {
						return eClass.getFeatureID((EStructuralFeature)notification.getFeature());
					}
				}
			}
			return id;
		}

		private Class<?> typeOf(ConstraintTarget target) {
			// The default type EObject stands for the method's second parameter type.
			return target.type() == EObject.class ? method.getParameterTypes()[1] : target.type();
		}

		private boolean contains(int[] values, int value) {
			// An empty list accepts every value.
			if (values.length == 0) {
				return true;
			}
			for (int each : values) {
				if (each == value) {
					return true;
				}
			}
			return false;
		}

		public String getMessagePattern() {
			String message = constraint.message();
			// A message such as %nameMissing is looked up as the key nameMissing through
			// getString, which returns the key unless a subclass overrides it. Other messages are
			// used as written.
			return message.startsWith("%") ? AbstractJavaConstraint.this.getString(message.substring(1)) : message;
		}

		public String getBody() {
			return null;
		}

		public boolean isBatch() {
			return getEvaluationMode().isBatch();
		}

		public boolean isLive() {
			return getEvaluationMode().isLive();
		}

		public boolean isError() {
			return exception != null;
		}

		public Throwable getException() {
			return exception;
		}

		/**
		 * Recording an error also disables the constraint. Re-enabling it later does not clear the
		 * exception, so isError stays true.
		 */
		public void setError(Throwable exception) {
			this.exception = exception;
			enabled = false;
		}

		public boolean isEnabled() {
			return enabled;
		}

		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}

		@SuppressWarnings("rawtypes")
		public Set getCategories() {
			return categories;
		}

		public void addCategory(Category category) {
			categories.add(category);
		}

		public void removeCategory(Category category) {
			categories.remove(category);
		}
	}
}
