/*
 * Presents a join node as a fixed bar, 50 wide and 5 high, whose only state of its own is the
 * swimlane-independent flag. The flag is read and written through typed accessors and through
 * reflective eGet, eSet, eUnset and eIsSet under feature ID 94. Every write goes through
 * basicSetSwimlaneIndependent, so listeners receive a SET notification. The same ID is mapped to 0
 * for the SwimlaneIndependable interface, child layout does nothing, and every size query returns
 * a constant.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JoinNodePresentation;
import net.dalvavo.jmodel.SwimlaneIndependable;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Join Node Presentation</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link net.dalvavo.jmodel.impl.JoinNodePresentationImpl#isSwimlaneIndependent <em>Swimlane Independent</em>}</li>
 * </ul>
 */
public class JoinNodePresentationImpl extends ControlNodePresentationImpl implements JoinNodePresentation {
	/**
	 * The default value of the '{@link #isSwimlaneIndependent() <em>Swimlane Independent</em>}' attribute.
	 * @see #isSwimlaneIndependent()
	 */
	protected static final boolean swimlaneIndependentDefault = false;

	/**
	 * The cached value of the '{@link #isSwimlaneIndependent() <em>Swimlane Independent</em>}' attribute.
	 * @see #isSwimlaneIndependent()
	 */
	protected boolean swimlaneIndependent = swimlaneIndependentDefault;

	protected JoinNodePresentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.JOIN_NODE_PRESENTATION;
	}

	@Override
	public boolean isSwimlaneIndependent() {
		boolean swimlaneIndependent = getSwimlaneIndependentValue();
		return swimlaneIndependent;
	}

	protected boolean getSwimlaneIndependentValue() {
		return swimlaneIndependent;
	}

	@Override
	public void setSwimlaneIndependent(boolean newSwimlaneIndependent) {
		basicSetSwimlaneIndependent(newSwimlaneIndependent);
	}

	protected void basicSetSwimlaneIndependent(boolean newSwimlaneIndependent) {
		boolean oldSwimlaneIndependent = swimlaneIndependent;
		swimlaneIndependent = newSwimlaneIndependent;
		// Listeners get the old and new values even when the two are equal; when nothing is
		// listening, no notification object is built.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					94,
					oldSwimlaneIndependent,
					swimlaneIndependent));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 94:
				return getSwimlaneIndependentValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 94:
				// Reflective writes take the same notifying path as setSwimlaneIndependent;
				// newValue is unboxed from Boolean.
				basicSetSwimlaneIndependent((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 94:
				// Unsetting restores false and, like a normal set, sends a notification.
				basicSetSwimlaneIndependent(swimlaneIndependentDefault);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 94:
				// Because the default is false, the feature reads as set exactly when the flag is
				// true.
				return (swimlaneIndependent != swimlaneIndependentDefault);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == SwimlaneIndependable.class) {
			switch (derivedFeatureID) {
				// Lets code that uses feature 0 of SwimlaneIndependable reach this class's feature
				// 94; any other ID gives -1 for that interface.
				case 94: return 0;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == SwimlaneIndependable.class) {
			switch (baseFeatureID) {
				case 0: return 94;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text, without the flag.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (swimlaneIndependent: ");
		result.append(swimlaneIndependent);
		result.append(')');
		return result.toString();
	}

	/**
	 * The override does not call the superclass, so no inherited child layout runs for a join
	 * node.
	 */
	@Override
	public void layoutChildren() {
		// do nothing
	}

	@Override
	public double getWidth7() {
		// Preferred and minimum sizes are constants: 50 wide and 5 high, with a default minimum of
		// 5 by 5.
		return 50;
	}

	@Override
	public double getHeight6() {
		return 5;
	}

	@Override
	public double getDefaultMinWidth() {
		return 5;
	}

	@Override
	public double getDefaultMinHeight() {
		return 5;
	}

	@Override
	public double getMinWidth7() {
		return 50;
	}

	@Override
	public double getMinHeight7() {
		return 5;
	}

} // JoinNodePresentationImpl
