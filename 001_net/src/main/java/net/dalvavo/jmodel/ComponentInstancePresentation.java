package net.dalvavo.jmodel;

import validation.Bounds2;

import java.util.List;

public interface ComponentInstancePresentation extends InstancePresentation, PresentationContainer {
	/**
	 * Same icon and minimum-size values as ComponentPresentation; keep the two sets equal so both
	 * shapes lay out alike.
	 */
	public static final double ICON_WIDTH = 8.0;
	public static final double ICON_HEIGHT = 8.0;
	public static final double ICON_MARGIN = 4.0;
	public static final double ICON_PADDING = 4.0;
	public static final double MIN_LEFT = 0.0;
	public static final double MIN_TOP = 0.0;
	public static final double MIN_CONTENT_WIDTH = 21.0;
	public static final double MIN_CONTENT_HEIGHT = 15.0;
	public static final double LABEL_HEIGHT = 15.0;
	
	public String getLabelText();

	public double getHeight();

	public double getPortWidth();

	public double getPortHeight();

	public Bounds2 getLeftBounds();

	public Bounds2 getRightBounds();

	public void layoutChildren(int leftCount, List<Presentation> children);
}
