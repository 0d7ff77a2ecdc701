/*
 * Contract for a labelled interaction fragment tied to a lifeline, with text measuring, layout,
 * insets and five geometry constants.
 */
package net.dalvavo.jmodel;

public abstract interface StateInvariantPresentation extends InteractionFragmentPresentation, LabelPresentation {
	static final double INVARIANT_MIN_OFFSET = 0.0D;
	static final double INVARIANT_TEXT_MARGIN = 5.0D;
	/**
	 * The default width and the minimum width are both 60, so a default-sized invariant already
	 * sits at its width floor.
	 */
	static final double INVARIANT_DEFAULT_WIDTH = 60.0D;
	static final double INVARIANT_CORNER_RADIUS = 10.0D;
	static final double INVARIANT_MIN_WIDTH = 60.0D;

	public abstract LifelinePresentation getLifeline();

	public abstract double getTextWidth();

	public abstract int countLines(String text);

	double getDefaultHeight();

	double getContentHeight();

	void layout();

	double getMaximumWidth();

	double getMaximumHeight();

	double getBottomInset();

	double getTopInset();
}
