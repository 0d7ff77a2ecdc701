/*
 * Base presentation for control nodes in an activity diagram. It pins the adjusted, base and
 * displayed sizes to the minimum size, and exposes symbol width and height as two read-only
 * features through EMF reflection.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.ControlNodePresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.ecore.EClass;

public class ControlNodePresentationImpl extends ActivityNodeImpl
		implements ControlNodePresentation {
	protected ControlNodePresentationImpl() {
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.CONTROL_NODE_PRESENTATION;
	}

	/**
	 * Defaults compared in eIsSet: a symbol width or height equal to 0.0 counts as unset.
	 */
	protected static final double DEFAULT_X = 0.0;

	protected static final double DEFAULT_Y = 0.0;

	@Override
	public double getSymbolWidth() {
		return getSymbolWidthValue();
	}

	/**
	 * Returns 0.0 here. Subclasses override this hook, or getSymbolWidth itself, to give a nonzero
	 * symbol size.
	 */
	protected double getSymbolWidthValue() {
		return 0.0;
	}

	@Override
	public double getSymbolHeight() {
		return getSymbolHeightValue();
	}

	protected double getSymbolHeightValue() {
		return 0.0;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Features 92 and 93 are the symbol width and height. Every other ID goes to the
		// superclass.
		switch (featureID) {
		case 92:
			return getSymbolWidthValue();
		case 93:
			return getSymbolHeightValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 92:
			// This test reads through getSymbolWidth, while eGet reads the value hook. A subclass
			// that overrides only the getter therefore changes this answer but not eGet's.
			return getSymbolWidth() != DEFAULT_X;
		case 93:
			return getSymbolHeight() != DEFAULT_Y;
		}
		return super.eIsSet(featureID);
	}

	@Override
	protected double getAdjustedWidth() {
		return getMinWidth();
	}

	@Override
	protected double getBaseHeight() {
		return getMinHeight();
	}

	@Override
	protected double getDisplayWidth() {
		return getMinWidth();
	}

	@Override
	protected double getDisplayHeight() {
		return getMinHeight();
	}

}
