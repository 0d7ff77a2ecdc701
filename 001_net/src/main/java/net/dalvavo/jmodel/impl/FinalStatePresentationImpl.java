/*
 * Shows a UML FinalState as a composite-state presentation whose size is kept square. Setting the
 * width or the height sets both, and the size queries return fixed values derived from 10 and 20.
 * The FinalState comes from the model element, resolved as a proxy when needed, and is exposed
 * read-only under feature ID 109.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.FinalStatePresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.uml2.uml.FinalState;

/**
 * An implementation of the model object '<em><b>Final State Presentation</b></em>'.
 */
public class FinalStatePresentationImpl extends CompositeStatePresentation implements FinalStatePresentation {
	protected FinalStatePresentationImpl() {
		super();
	}

	@Override
	public boolean isObjectValid(EObject object) {
		// Only FinalState elements that the superclass also accepts are valid.
		if (object instanceof FinalState && super.isObjectValid(object)) {
			return true;
		}
		return false;
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.FINAL_STATE_PRESENTATION;
	}

	@Override
	public FinalState getFinalState() {
		return getResolvedFinalState();
	}

	protected FinalState getResolvedFinalState() {
		FinalState resolvedFinalState = basicGetFinalState();
		// A null model element yields null; a proxy is resolved before it is returned.
		if(resolvedFinalState != null) {
			if(resolvedFinalState.eIsProxy()) {
				resolvedFinalState = (FinalState) eResolveProxy((InternalEObject) resolvedFinalState);
			}
		}
		return resolvedFinalState;
	}

	public FinalState basicGetFinalState() {
		// Class.cast passes null through but throws ClassCastException if the model element is
		// some other type.
		return (FinalState) FinalState.class.cast(getModelElement());
	}
	
	@Override
	public void setWidth(double width) {
		// Both dimensions take the same value, so the circle symbol stays square.
		super.setWidth(width);
		super.setHeight(width);
	}

	@Override
	public void setHeight(double height) {
		super.setWidth(height);
		super.setHeight(height);
	}
	
	@Override
	public double getMinWidth() {
		// Minimum, minimum-2 and maximum sizes all return this 10 in each direction.
		return 10d;
	}

	@Override
	protected double computeMinHeight() {
		// Uses the preferred height of 20, not the 10 returned by getMinHeight.
		return getPreferredHeight();
	}
	
	@Override
	public double getMinHeight() {
		return getMinWidth();
	}
	
	@Override
	public double getPreferredWidth() {
		return 20;
	}
	
	@Override
	public double getPreferredHeight() {
		return getPreferredWidth();
	}

	@Override
	public double getMinimumWidth2() {
		return getMinWidth();
	}

	@Override
	public double getMinimumHeight2() {
		return getMinHeight();
	}

	@Override
	public double getMaximumWidth() {
		return getMinWidth();
	}

	@Override
	public double getMaximumHeight() {
		return getMinHeight();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			// Feature 109 is derived from the model element, so eIsSet reports whether a
			// FinalState is attached, and no eSet case exists for it.
			case 109 :
				if (resolve) return getResolvedFinalState();
				return basicGetFinalState();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 109 :
				return basicGetFinalState() != null;
		}
		return super.eIsSet(featureID);
	}

} //FinalStatePresentationImpl
