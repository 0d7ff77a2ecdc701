/*
 * Classifier presentation for a use case, drawn as an ellipse or in rectangle notation. It has
 * optional extension points, name lines and stereotype placement, and methods to measure text and
 * resize to content.
 */
package net.dalvavo.jmodel;

import java.util.List;

public abstract interface UseCasePresentation extends ClassifierPresentation {
	public static final double USECASE_HORIZONTAL_MARGIN = 20.0D;
	public static final double USECASE_VERTICAL_MARGIN = 8.0D;
	public static final double USECASE_LINE_GAP = 2.0D;
	public static final double USECASE_TEXT_GAP = 4.0D;
	/**
	 * These five layout constants are shared by every implementor and inlined into callers as
	 * compile-time constants.
	 */
	public static final double USECASE_MIN_HEIGHT = 31.0D;

	public abstract double getEllipseWidth();

	double getLineHeight2();

	public abstract double getTextWidth();

	public abstract double getTextHeight();

	public abstract double getEllipseHeight();

	double getTextHeight2();

	public abstract double getExtensionPointWidth();

	double getNameWidth();

	public abstract int getExtensionPointCount();

	public abstract boolean isExtensionPointVisible();

	public abstract void setExtensionPointVisible(boolean visible);

	public abstract double getExtensionPointHeight();

	double getFixedWidth();

	boolean isWithinOvalName();

	/**
	 * The name-inside option has two setters, setNameInside and setWithinOvalName, and one getter,
	 * isWithinOvalName.
	 */
	public abstract void setNameInside(boolean inside);

	void setStereotypeAboveOval(boolean newStereotypeAboveOval);

	public abstract boolean isRectangleNotation();

	boolean isStereotypeAboveOval();

	public abstract void setRectangleNotation(boolean rectangle);

	void setWithinOvalName(boolean withinOvalName);

	/**
	 * hasExtensionPoints and getExtensionPointCount are both declared, and extension point
	 * visibility is a separate flag.
	 */
	public abstract boolean hasExtensionPoints();

	boolean isStereotypeAboveOvalForDBTest();

	public abstract List<String> getExtensionPointNames();

	public abstract List<String> getNameLines();

	List<String> getExtensionPointLabels();

	double getFixedHeight();

	void resizeToContent();

	double getExtensionPointsWidth();

	double getExtensionPointsHeight();

	double getLabelTextWidth();

	double getMinimumNameWidth();

	double getMinimumNameHeight();
}
