package net.dalvavo.dd.di;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Diagram Element</b></em>': a node of a diagram's
 * graphical tree. The model elements it depicts and the diagram elements it owns are derived
 * unions that subclasses feed from their own features.
 *
 * @see net.dalvavo.dd.di.DIPackage#getDiagramElement()
 * @model abstract="true"
 */
public interface DiagramElement extends EModelElement {

	/**
	 * The model elements this element depicts.
	 *
	 * @model transient="true" changeable="false" volatile="true" derived="true"
	 */
	EList<EObject> getModelElements();

	/**
	 * The first element of {@link #getModelElements()}, or <code>null</code>.
	 */
	EObject getModelElement();

	/**
	 * The diagram element that owns this one: the nearest diagram element among its containers.
	 *
	 * @model opposite="ownedElement" transient="true" changeable="false" volatile="true" derived="true"
	 */
	DiagramElement getOwningElement();

	/**
	 * The diagram elements owned by this one: the nearest diagram elements among its contents.
	 *
	 * @model opposite="owningElement" transient="true" changeable="false" volatile="true" derived="true"
	 */
	EList<DiagramElement> getOwnedElements();

	/**
	 * @model containment="true"
	 */
	Style getLocalStyle();

	void setLocalStyle(Style value);

	/**
	 * @model
	 */
	Style getSharedStyle();

	void setSharedStyle(Style value);
}
