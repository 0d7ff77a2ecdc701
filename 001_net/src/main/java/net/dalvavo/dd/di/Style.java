package net.dalvavo.dd.di;

import org.eclipse.emf.ecore.EModelElement;

/**
 * A representation of the model object '<em><b>Style</b></em>': the base of the style kinds that
 * diagram elements hold locally or share.
 *
 * @see net.dalvavo.dd.di.DIPackage#getStyle()
 * @model abstract="true"
 */
public interface Style extends EModelElement {
}
