/*
 * Declares the label, font and visibility accessors of an activity edge path.
 */
package net.dalvavo.jmodel;

import java.awt.Font;

public interface ActivityEdgePresentation extends BinaryRelationPresentation {
	boolean isLabelVisible();

	Font getFont();

	LabelPresentation getLabelPresentation();

	void setLabelPresentation(LabelPresentation pp1);
}
