package net.dalvavo.notation;

/**
 * A representation of the model object '<em><b>Edge</b></em>'.
 *
 * @see net.dalvavo.notation.NotationPackage#getEdge()
 * @model
 * @generated
 */
public interface Edge extends net.dalvavo.dd.di.Edge, DiagramElement {
	AnchorConstraint getSourceAnchor();

	void setSourceAnchor(AnchorConstraint value);

	AnchorConstraint getTargetAnchor();

	void setTargetAnchor(AnchorConstraint value);

	LineConstraint getLineConstraint();

	void setLineConstraint(LineConstraint value);

	net.dalvavo.dd.di.DiagramElement getSourceElement();

	void setSourceElement(net.dalvavo.dd.di.DiagramElement value);

	net.dalvavo.dd.di.DiagramElement getTargetElement();

	void setTargetElement(net.dalvavo.dd.di.DiagramElement value);
}
