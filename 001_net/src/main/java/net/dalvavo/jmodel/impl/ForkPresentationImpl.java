package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.ForkPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.SwimlaneIndependable;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.Pseudostate;
import org.eclipse.uml2.uml.PseudostateKind;

/**
 * An implementation of the model object '<em><b>Fork Presentation</b></em>'. <p> The following features are implemented: </p> <ul>
 * <li>{@link net.dalvavo.jmodel.impl.ForkPresentationImpl#getSwimlaneIndependent <em>Swimlane Independent</em>}</li>
 * <li>{@link net.dalvavo.jmodel.impl.ForkPresentationImpl#getRawPseudostate <em>Pseudostate</em>}</li>
 * </ul>
 */
public class ForkPresentationImpl extends PseudoStatePresentationImpl implements ForkPresentation {

	/**
	 * The default value of the '{@link #getSwimlaneIndependent() <em>Swimlane Independent</em>}' attribute.
	 * @see #getSwimlaneIndependent()
	 */
	protected static final boolean SWIMLANE_INDEPENDENT_DEFAULT = false;

	/**
	 * The cached value of the '{@link #getSwimlaneIndependent() <em>Swimlane Independent</em>}' attribute.
	 * @see #getSwimlaneIndependent()
	 */
	protected boolean swimlaneIndependent = SWIMLANE_INDEPENDENT_DEFAULT;

	protected ForkPresentationImpl() {
		super();
	}

	/**
	 * Accepts only fork pseudostates.
	 * @see net.dalvavo.jmodel.impl.PseudoStatePresentationImpl#isObjectValid(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public boolean isObjectValid(EObject object) {

		// Anything that is not a Pseudostate, or is of another kind, is rejected before the
		// superclass check runs.
		if (object instanceof Pseudostate
			&& ((Pseudostate) object).getKind().equals(PseudostateKind.FORK_LITERAL)) {
			if (super.isObjectValid(object)) {
				return true;
			}
		}

		return false;
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.forkEClass;
	}

	protected boolean getSwimlaneIndependent() {
		return swimlaneIndependent;
	}

	protected void updateSwimlaneIndependent(boolean newSwimlaneIndependent) {
		boolean oldSwimlaneIndependent = swimlaneIndependent;
		swimlaneIndependent = newSwimlaneIndependent;
		if (eNotificationRequired()) {
			// This class uses ID 95, not the 94 of ForkNodePresentationImpl. It must match the
			// switches below and the SwimlaneIndependable mapping.
			eNotify(new ENotificationImpl(this, Notification.SET, 95, oldSwimlaneIndependent, swimlaneIndependent));
		}
	}

	@Override
	public Pseudostate getPseudostate() {
		return getResolvedPseudostate();
	}

	protected Pseudostate getResolvedPseudostate() {
		Pseudostate pseudostate = getRawPseudostate();
		// Only a non-null proxy is resolved. A null or loaded value is returned as is.
		return pseudostate != null && pseudostate.eIsProxy() ? (Pseudostate) eResolveProxy((InternalEObject)pseudostate) : pseudostate;
	}

	public Pseudostate getRawPseudostate() {
		// A null model element gives null. Any other non-Pseudostate throws ClassCastException.
		return Pseudostate.class.cast(getModelElement());
	}

	@Override
	public void setWidth(double width) {
		super.setWidth(width);
	}

	@Override
	public void setHeight(double height) {
		super.setHeight(height);
	}

	/**
	 * Returns standard width for symbol
	 */
	@Override
	public double getSymbolWidth() {
		// Symbol and preferred size are both 50 x 5, and the minimum is 5 x 5.
		return 50.0;
	}

	/**
	 * Returns standard height for symbol
	 */
	@Override
	public double getSymbolHeight() {
		return 5.0;
	}

	/**
	 * Return minimum width
	 * @see net.dalvavo.jmodel.ForkPresentation#getMinWidth()
	 */
	@Override
	public double getMinWidth() {
		return 5.0;
	}

	/**
	 * Return minimum height
	 * @see net.dalvavo.jmodel.ForkPresentation#getMinHeight()
	 */
	@Override
	public double getMinHeight() {
		return 5.0;
	}

	/**
	 * Returns a width which is preferred for display
	 * @see net.dalvavo.jmodel.ForkPresentation#getPreferredWidth()
	 */
	@Override
	public double getPreferredWidth() {
		// The result is discarded. Only the call's effects matter, such as that
		// ClassCastException, before the fixed size is returned.
		getPseudostate();
		return 50.0;
	}

	/**
	 * Returns a height which is preferred for display
	 * @see net.dalvavo.jmodel.ForkPresentation#getPreferredHeight()
	 */
	@Override
	public double getPreferredHeight() {
		getPseudostate();
		return 5.0;
	}

	@Override
	public double getWidth() {
		// Runs getPseudostate first for its effects, as in the preferred-size getters.
		getPseudostate();
		return super.getWidth();
	}

	@Override
	public double getHeight() {
		getPseudostate();
		return super.getHeight();
	}

	@Override
	public boolean isSwimlaneIndependent() {
		return getSwimlaneIndependent();
	}

	@Override
	public void setSwimlaneIndependent(boolean newSwimlaneIndependent) {
		updateSwimlaneIndependent(newSwimlaneIndependent);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 95:
				return getSwimlaneIndependent();
			case 96:
				// With resolve false, the raw reference is returned and may still be a proxy.
				if (resolve) return getPseudostate();
				return getRawPseudostate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 95:
				// A null value throws NullPointerException on unboxing. Feature 96 has no case, so
				// setting it falls through to the superclass.
				updateSwimlaneIndependent((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 95:
				updateSwimlaneIndependent(SWIMLANE_INDEPENDENT_DEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 95:
				// Because the default is false, this reports the feature as set only while it
				// holds true.
				return swimlaneIndependent != SWIMLANE_INDEPENDENT_DEFAULT;
			case 96:
				// Checks the raw reference, so asking whether it is set never resolves a proxy.
				return getRawPseudostate() != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps this class's swimlane-independent feature ID to the one of {@link SwimlaneIndependable}.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == SwimlaneIndependable.class) {
			switch (derivedFeatureID) {
				// Only ID 95 maps to feature 0 of SwimlaneIndependable. Any other ID gives -1.
				case 95: return 0;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Maps the swimlane-independent feature ID of {@link SwimlaneIndependable} to this class's one.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == SwimlaneIndependable.class) {
			switch (baseFeatureID) {
				// Inverse of eBaseStructuralFeatureID. Both must change together.
				case 0: return 95;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form, without the cached attribute.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (swimlaneIndependent: ");
		result.append(swimlaneIndependent);
		result.append(')');
		return result.toString();
	}

} //ForkPresentationImpl
