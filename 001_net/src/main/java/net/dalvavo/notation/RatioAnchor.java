package net.dalvavo.notation;

/**
 * A representation of the model object '<em><b>Ratio Anchor</b></em>'.
 * An anchor at a ratio of the width and height of the element; on an edge, the x ratio is the ratio along the edge.
 *
 * @see net.dalvavo.notation.NotationPackage#getRatioAnchor()
 * @model
 * @generated
 */
public interface RatioAnchor extends AnchorConstraint {
	double getXRatio();

	void setXRatio(double value);

	double getYRatio();

	void setYRatio(double value);
}
