package app.diagram.commands;

/**
 * The kinds of style value of a diagram element.
 */
public enum ElementKind {
	/** The fill colour with its opacity. */
	FILL,
	/** The stroke colour with its opacity. */
	LINE_COLOR,
	/** The stroke colour with the stroke width. */
	BORDER,
	STROKE_WIDTH,
	/** The font colour with its opacity. */
	TEXT_COLOR,
	FONT,
	/** Whether the element's size is left to its layout. */
	LAYOUT
}
