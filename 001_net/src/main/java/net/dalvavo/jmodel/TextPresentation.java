/*
 * Label with settable text and resizeToFit, plus left and top margins of 4 and an extra width of
 * 8.
 */
package net.dalvavo.jmodel;

public abstract interface TextPresentation extends LabelPresentation {
	public static final double TEXT_LEFT_MARGIN = 4.0D;
	public static final double TEXT_TOP_MARGIN = 4.0D;
	public static final double TEXT_EXTRA_WIDTH = 8.0D;

	public abstract String getText();

	public abstract void setText(String text);

	void resizeToFit();
}
