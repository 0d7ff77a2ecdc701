/*
 * Presentation for a pseudostate that has no symbol area of its own. Its symbol width and height
 * are the constants 0.0, and its minimum and maximum sizes both come from the inherited minimum,
 * so it is not resized beyond that. Features 93 and 94 expose the two offsets reflectively, and
 * only the fill colour can be styled.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.PseudoStatePresentation;

import org.eclipse.emf.ecore.EClass;

public class PseudoStatePresentationImpl extends StateVertexPresentationImpl
		implements PseudoStatePresentation {

	protected static final double DEFAULT_OFFSET_X = 0.0;
	protected static final double DEFAULT_OFFSET_Y = 0.0;

	protected PseudoStatePresentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.PSEUDO_STATE_PRESENTATION;
	}

	@Override
	public double getSymbolWidth() {
		return getDefaultOffsetX();
	}

	private double getDefaultOffsetX() {
		return DEFAULT_OFFSET_X;
	}

	@Override
	public double getSymbolHeight() {
		return getDefaultOffsetY();
	}

	/**
	 * Minimum and maximum both return the minimum size, so the allowed range has a single value in
	 * each direction.
	 */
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
	public boolean isSupportedStyleKey(String styleKey) {
		if (styleKey.equals("fill.color")) {
			return true;
		}
		return false;
	}

	private double getDefaultOffsetY() {
		return DEFAULT_OFFSET_Y;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		// Features 93 and 94 return the constant offsets and do not read a stored field.
		case 93:
			return getDefaultOffsetX();
		case 94:
			return getDefaultOffsetY();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 93:
			// Compares the current symbol size with its default. With the methods as written here
			// both are 0.0, so the feature reports unset.
			return getSymbolWidth() != DEFAULT_OFFSET_X;
		case 94:
			return getSymbolHeight() != DEFAULT_OFFSET_Y;
		}
		return super.eIsSet(featureID);
	}

} // PseudoStatePresentationImpl
