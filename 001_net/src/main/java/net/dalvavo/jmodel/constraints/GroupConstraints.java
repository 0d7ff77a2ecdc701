/*
 * Defines two live validation checks on diagram presentations that belong to a shared group. A
 * containment presentation must sit in the container that owns its containment group, and a
 * generalization presentation must point at the same supertype as its group. Either check fails
 * with the shared-group message, passing the offending presentation as its argument. Presentations
 * with no group, or whose group has no owner or supertype yet, pass.
 */
package net.dalvavo.jmodel.constraints;

import validation.DalvavoEnvironment;

import net.dalvavo.emf.validation.java.annotation.Constraint;
import net.dalvavo.emf.validation.java.annotation.ConstraintTarget;
import net.dalvavo.emf.validation.java.annotation.EvaluationMode;
import net.dalvavo.emf.validation.java.AbstractJavaConstraint;
import net.dalvavo.jmodel.ContainmentGroupPresentation;
import net.dalvavo.jmodel.ContainmentPresentation;
import net.dalvavo.jmodel.GeneralizationGroupPresentation;
import net.dalvavo.jmodel.GeneralizationPresentation;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.validation.IValidationContext;
import net.dalvavo.emf.validation.java.annotation.ConstraintSeverity;

@Constraint(evaluationMode = EvaluationMode.LIVE, severity = ConstraintSeverity.CANCEL)
public class GroupConstraints extends AbstractJavaConstraint {

	@Constraint(message = "%shared_group_error.message", targets = { @ConstraintTarget(type = ContainmentPresentation.class, events = 1, eFeatures = 87) })
	public IStatus validateContainmentGroup(IValidationContext ctx,
			ContainmentPresentation target) {
		if (ctx == null) {
			throw new IllegalArgumentException("ctx is null.");
		}
		if (target == null) {
			throw new IllegalArgumentException("target is null.");
		}
		ContainmentGroupPresentation g = target.getContainmentGroup();

		// A group that has no owner yet has nothing to compare against, so this case passes.
		if ((g == null) || (g.getOwnerPresentation() == null)) {
			return  ctx.createSuccessStatus();
		}
		// The comparison is by reference, so the container must be the very owner object, not an
		// equal copy.
		if (target.getContainer() != g.getOwnerPresentation()) {
			return  ctx.createFailureStatus(new Object[] { target });
		}
		return  ctx.createSuccessStatus();
	}

	@Constraint(message = "%shared_group_error.message", targets = { @ConstraintTarget(type = GeneralizationPresentation.class, events = 1, eFeatures = 87) })
	public IStatus validateGeneralizationGroup(IValidationContext ctx,
			GeneralizationPresentation target) {
		if (ctx == null) {
			throw new IllegalArgumentException("ctx is null.");
		}
		if (target == null) {
			throw new IllegalArgumentException("target is null.");
		}
		GeneralizationGroupPresentation g = target.getGroup();

		if ((g == null) || (g.getSupertype() == null)) {
			return  ctx.createSuccessStatus();
		}
		// The comparison is by reference: the target's supertype must be the exact object its
		// group holds.
		if ((target.getSupertype() != g.getSupertype())) {
			return  ctx.createFailureStatus(new Object[] { target });
		}
		return  ctx.createSuccessStatus();
	}

	/**
	 * Keys are looked up in the environment's resource bundle; ResourceBundle.getString throws
	 * MissingResourceException for an unknown key.
	 */
	protected String getString(String key) {
		return DalvavoEnvironment.getResourceBundle().getString(key);
	}
}
