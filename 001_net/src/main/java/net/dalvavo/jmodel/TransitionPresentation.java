/*
 * Binary relation presenting a transition, with guard and label visibility, an AWT Font and a
 * replaceable transition label.
 */
package net.dalvavo.jmodel;

import java.awt.Font;

public abstract interface TransitionPresentation extends BinaryRelationPresentation {
	public abstract boolean isGuardVisible();

	boolean isLabelVisible();

	public abstract Font getFont();

	public abstract LabelPresentation getTransitionLabel();

	public abstract void setTransitionLabel(LabelPresentation label);

	void refreshLabel();
}
