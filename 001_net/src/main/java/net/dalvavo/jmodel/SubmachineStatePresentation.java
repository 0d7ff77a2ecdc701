/*
 * State presentation contract adding a submachine name, include text and a default size, with six
 * constants that size and space a 10 by 10 icon.
 */
package net.dalvavo.jmodel;

public abstract interface SubmachineStatePresentation extends StatePresentation {
	static final double SUBMACHINE_ICON_X_GAP = 5.0D;
	static final double SUBMACHINE_ICON_Y_GAP = 3.0D;
	static final double SUBMACHINE_ICON_LINE_GAP = 3.0D;
	static final double SUBMACHINE_ICON_MARGIN = 5.0D;
	static final double SUBMACHINE_ICON_WIDTH = 10.0D;
	static final double SUBMACHINE_ICON_HEIGHT = 10.0D;

	public abstract String getSubmachineName();

	String getIncludeText();

	double getDefaultWidth();

	double getDefaultHeight();
}
