package net.dalvavo.notation;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Diagram Element</b></em>'.
 *
 * @see net.dalvavo.notation.NotationPackage#getDiagramElement()
 * @model
 * @generated
 */
public interface DiagramElement extends net.dalvavo.dd.di.DiagramElement {
	Style getReferenceStyle();

	void setReferenceStyle(Style value);

	EList<net.dalvavo.dd.di.DiagramElement> getChildren();

	/**
	 * Returns the edges whose source or target is this element.
	 *
	 * @generated NOT
	 */
	EList<EObject> getLinkedElements();
}
