/*
 * Abstract EMF implementation base for the Style model object, which reports the STYLE class
 * literal of the DI package as its static class.
 */
package net.dalvavo.dd.di.impl;

import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.Style;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EModelElementImpl;

/**
 * An implementation of the model object '<em><b>Style</b></em>'.
 */
public abstract class StyleImpl extends EModelElementImpl implements Style {

	protected StyleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DIPackage.Literals.STYLE;
	}
}
