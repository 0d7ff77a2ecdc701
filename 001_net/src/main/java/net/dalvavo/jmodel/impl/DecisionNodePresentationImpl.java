/*
 * Presentation for a decision node: a control node with a default size of 30 by 20 and a fixed set
 * of supported style keys.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.DecisionNodePresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.ecore.EClass;

public class DecisionNodePresentationImpl extends ControlNodePresentationImpl
		implements DecisionNodePresentation {
	protected DecisionNodePresentationImpl() {
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.DECISION_NODE_PRESENTATION;
	}

	@Override
	public double getDefaultWidth() {
		return 30.0;
	}

	@Override
	public double getDefaultHeight() {
		return 20.0;
	}

	@Override
	public boolean isSupportedStyleKey(String styleKey) {
		// Only fill color, line type, font and font color are accepted, so a key such as
		// line.shape returns false. The key must not be null, because equals is called on it.
		if (!styleKey.equals("fill.color") && !styleKey.equals("line.type")
				&& !styleKey.equals("font") && !styleKey.equals("font.color")) {
			return false;
		}
		return true;
	}

}
