package net.dalvavo.notation;

/**
 * A representation of the model object '<em><b>Side Anchor</b></em>'.
 * An anchor on one side of a shape, at a ratio of that side's length.
 *
 * @see net.dalvavo.notation.NotationPackage#getSideAnchor()
 * @model
 * @generated
 */
public interface SideAnchor extends AnchorConstraint {
	SideKind getSide();

	void setSide(SideKind value);

	double getPosition();

	void setPosition(double value);
}
