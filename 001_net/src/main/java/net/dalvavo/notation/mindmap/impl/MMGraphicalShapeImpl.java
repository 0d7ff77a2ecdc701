package net.dalvavo.notation.mindmap.impl;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.notation.impl.GraphicalShapeImpl;
import net.dalvavo.notation.mindmap.MMGraphicalShape;
import net.dalvavo.notation.mindmap.MMNotationPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>MMGraphical Shape</b></em>'.
 *
 * @generated
 */
public class MMGraphicalShapeImpl extends GraphicalShapeImpl implements MMGraphicalShape {
	protected MMGraphicalShapeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MMNotationPackage.Literals.MM_GRAPHICAL_SHAPE;
	}

	/**
	 * The bounds of the graphical element.
	 *
	 * @generated NOT
	 */
	public Bounds getElementBounds() {
		return boundsOf(getGraphicalElement());
	}
}
