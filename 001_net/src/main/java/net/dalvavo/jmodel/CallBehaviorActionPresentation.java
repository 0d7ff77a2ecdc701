/*
 * Declares margin, inset and gap constants for a call-behavior action, plus its decoration and
 * behavior-name display.
 */
package net.dalvavo.jmodel;

public interface CallBehaviorActionPresentation extends ExecutableNodePresentation {
	public static final double CALL_BEHAVIOR_MARGIN = 15d;
	public static final double CALL_BEHAVIOR_INSET = 5d;
	public static final double CALL_BEHAVIOR_GAP = 3d;

	boolean isDecorationVisible();

	void setDecorationVisible(boolean f);

	boolean isBehaviorNameShown();

	void setBehaviorNameShown(boolean f);


	/**
	 * Minimum size, which the margin, inset and gap constants above feed into.
	 */
	double getMinWidth9();

	double getMinHeight9();
}
