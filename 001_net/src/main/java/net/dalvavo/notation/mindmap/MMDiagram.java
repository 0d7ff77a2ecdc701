package net.dalvavo.notation.mindmap;

import net.dalvavo.notation.Diagram;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>MMDiagram</b></em>'.
 * A mind map diagram, owned by a model element.
 *
 * @see net.dalvavo.notation.mindmap.MMNotationPackage#getMMDiagram()
 * @model
 * @generated
 */
public interface MMDiagram extends Diagram {
	EObject getOwnerElement();

	void setOwnerElement(EObject value);
}
