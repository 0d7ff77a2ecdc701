/*
 * Presents a rectangular interaction fragment that holds a many-to-many, two-way list of lifeline
 * presentations. The list is created on first access by ensureLifelines, and eGet, eSet, eUnset,
 * eInverseAdd and eInverseRemove all reach it through feature ID 67, while eIsSet reads the field
 * directly. Validation goes to InteractionFragmentValidator, both from validateFragment and from
 * the reflective eInvoke under operation ID 63. Any other feature or operation ID is passed on to
 * RectPresentationImpl.
 */
package net.dalvavo.jmodel.impl;

import validation.InteractionFragmentValidator;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.dalvavo.jmodel.InteractionFragmentPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LifelinePresentation;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Interaction Fragment Presentation</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link net.dalvavo.jmodel.impl.InteractionFragmentPresentationImpl#getLifelines <em>Lifelines</em>}</li>
 * </ul>
 */
public class InteractionFragmentPresentationImpl extends RectPresentationImpl implements InteractionFragmentPresentation {
	/**
	 * The cached value of the '{@link #getLifelines() <em>Lifelines</em>}' reference list.
	 * @see #getLifelines()
	 */
	protected EList<LifelinePresentation> lifelines;

	protected InteractionFragmentPresentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.INTERACTION_FRAGMENT_PRESENTATION;
	}

	/**
	 * Structural features returned by {@link #getServerFeatures()}.
	 */
	private static final EStructuralFeature[] structuralFeatures = new EStructuralFeature[] {
		JmodelPackage.ClassRegistry.SECONDARY_FEATURE_1,
		JmodelPackage.Literals.INTERACTION_FRAGMENT_PRESENTATION__LIFELINES_INTERNAL,
		JmodelPackage.ClassRegistry.SECONDARY_FEATURE_2};

	@Override
	protected EStructuralFeature[] getServerFeatures() {
		// The same static array is returned for every instance, so writing into it would change
		// the features seen by all instances.
		return structuralFeatures;
	}

	@Override
	public List<LifelinePresentation> getLifelines() {
		List<LifelinePresentation> list = ensureLifelines();
		return list;
	}

	protected List<LifelinePresentation> ensureLifelines() {
		if (lifelines == null) {
			// ManyInverse keeps both sides in step: adding a lifeline here also adds this fragment
			// to that lifeline's list under inverse feature ID 101, and removals work the same
			// way.
			lifelines = new EObjectWithInverseEList.ManyInverse<LifelinePresentation>(LifelinePresentation.class, this, 67, 101);
		}
		return lifelines;
	}

	@Override
	public boolean validateFragment(DiagnosticChain diagnostics, Map<Object, Object> context) {
		return InteractionFragmentValidator.validateCoveredLifelinesConsistency(this, diagnostics, context);
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 67:
				// Called by the other end while it updates its own side; basicAdd inserts without
				// calling back, so the two lists do not recurse into each other.
				return ((InternalEList)getLifelines()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 67:
				// basicRemove takes the other end out without notifying it back, for the same
				// reason as basicAdd above.
				return ((InternalEList)getLifelines()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 67:
				return ensureLifelines();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 67:
				// Clearing first makes a set replace the contents rather than merge into them;
				// newValue must be a Collection, or the cast throws ClassCastException.
				ensureLifelines().clear();
				ensureLifelines().addAll((Collection<? extends LifelinePresentation>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 67:
				ensureLifelines().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 67:
				// Reads the field rather than calling ensureLifelines, so asking whether the
				// feature is set never creates an empty list; a null list and an empty list both
				// count as unset.
				return lifelines != null && !lifelines.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case 63:
				// The arguments are expected in the order diagnostics, then context, and are cast
				// without checks.
				return validateFragment((DiagnosticChain)arguments.get(0), (Map<Object, Object>)arguments.get(1));
		}
		return super.eInvoke(operationID, arguments);
	}

} // InteractionFragmentPresentationImpl
