package net.dalvavo.notation.impl;

import net.dalvavo.notation.EdgeLabel;
import net.dalvavo.notation.NotationPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Edge Label</b></em>'.
 *
 * @generated
 */
public class EdgeLabelImpl extends EdgeImpl implements EdgeLabel {
	protected EdgeLabelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.EDGE_LABEL;
	}
}
