/*
 * Adds a diagram's name, documentation and resolution to the shape's bounds, each with a typed
 * getter and a notifying setter. The reflective methods route these three feature IDs to the
 * accessors and pass any other ID to ShapeImpl. eIsSet and eUnset work against the static
 * defaults.
 */
package net.dalvavo.dd.di.impl;

import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.Diagram;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Diagram</b></em>'.
 */
public abstract class DiagramImpl extends ShapeImpl implements Diagram {

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String DOCUMENTATION_EDEFAULT = null;

	protected String documentation = DOCUMENTATION_EDEFAULT;

	/**
	 * Matches the "300" default declared for the attribute in the package, so a new diagram starts
	 * at 300.0.
	 */
	protected static final double RESOLUTION_EDEFAULT = 300.0;

	protected double resolution = RESOLUTION_EDEFAULT;

	protected DiagramImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DIPackage.Literals.DIAGRAM;
	}

	public String getName() {
		return name;
	}

	/**
	 * Notifies even when the new name equals the old one; the other two setters do the same.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DIPackage.DIAGRAM__NAME, oldName, name));
	}

	public String getDocumentation() {
		return documentation;
	}

	public void setDocumentation(String newDocumentation) {
		String oldDocumentation = documentation;
		documentation = newDocumentation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DIPackage.DIAGRAM__DOCUMENTATION, oldDocumentation, documentation));
	}

	public double getResolution() {
		return resolution;
	}

	public void setResolution(double newResolution) {
		double oldResolution = resolution;
		resolution = newResolution;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DIPackage.DIAGRAM__RESOLUTION, oldResolution, resolution));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DIPackage.DIAGRAM__NAME:
				return getName();
			case DIPackage.DIAGRAM__DOCUMENTATION:
				return getDocumentation();
			case DIPackage.DIAGRAM__RESOLUTION:
				// The double is boxed to a Double for the reflective result.
				return getResolution();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DIPackage.DIAGRAM__NAME:
				setName((String)newValue);
				return;
			case DIPackage.DIAGRAM__DOCUMENTATION:
				setDocumentation((String)newValue);
				return;
			case DIPackage.DIAGRAM__RESOLUTION:
				// The value must be a non-null Double, which is unboxed for the setter.
				setResolution((Double)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DIPackage.DIAGRAM__NAME:
				// Unsetting restores the defaults: null for both strings and 300.0 for resolution.
				setName(NAME_EDEFAULT);
				return;
			case DIPackage.DIAGRAM__DOCUMENTATION:
				setDocumentation(DOCUMENTATION_EDEFAULT);
				return;
			case DIPackage.DIAGRAM__RESOLUTION:
				setResolution(RESOLUTION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DIPackage.DIAGRAM__NAME:
				// A string counts as set when it is non-null, since both string defaults are null.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DIPackage.DIAGRAM__DOCUMENTATION:
				return DOCUMENTATION_EDEFAULT == null ? documentation != null : !DOCUMENTATION_EDEFAULT.equals(documentation);
			case DIPackage.DIAGRAM__RESOLUTION:
				// Counts as set only when it differs from the default: after setResolution(300.0)
				// this reports false, and after setResolution(150.0) it reports true.
				return resolution != RESOLUTION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form; otherwise the attributes follow, giving "
		// (name: null, documentation: null, resolution: 300.0)" for a fresh diagram.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", documentation: ");
		result.append(documentation);
		result.append(", resolution: ");
		result.append(resolution);
		result.append(')');
		return result.toString();
	}
}
