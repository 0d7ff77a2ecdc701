/*
 * Diagram presentation of a UML opaque action that works out its label, its minimum sizes and its
 * drawn bounds. For notation type 2 with a stereotype applied, every size query returns a fixed
 * value. Otherwise the size queries combine the attached pins with a per-instance LabelSizer
 * cache, which supplies the header extent, the insets and the minimum width. Pins whose vertical
 * edge touches the action's left or right side set the height limits, and all other pins set the
 * width limits. A model notification on a valid presentation first runs the base handler and then
 * resizes the cache.
 */
package net.dalvavo.jmodel.impl;

import validation.TextUtil;

import java.util.ArrayList;
import java.util.List;

import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.jmodel.ActionPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.PinPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.StereotypeSupport;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Action;
import org.eclipse.uml2.uml.OpaqueAction;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An implementation of the model object '<em><b>Action Presentation</b></em>'.
 */
public class ActionPresentationImpl extends ExecutableNodePresentationImpl implements ActionPresentation {

	private static final Logger LOGGER = LoggerFactory.getLogger(ActionPresentationImpl.class);
	/**
	 * Built with this class's logger. updateSize calls resize on it, and getMinWidth,
	 * getLayoutBaseHeight, getTopInset and getLeftInset read from it.
	 */
	private ExecutableNodePresentationImpl.LabelSizer nodeLayoutCache = new ExecutableNodePresentationImpl.LabelSizer(LOGGER);

	protected ActionPresentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.ACTION_PRESENTATION;
	}

	public Action getOpaqueAction() {
		return getOpaqueActionNode();
	}

	@Override
	public boolean isObjectValid(EObject object) {
		// Only opaque actions are accepted, and they must also pass the base check.
		// getOpaqueActionNode's cast expects this type.
		if (object instanceof OpaqueAction && super.isObjectValid(object)) {
			return true;
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 * @overridden
	 */
	@Override
	public String getLabel() {
		// With no opaque action the label is empty. Because isLabelFromBase always returns false,
		// the name always comes from TextUtil.getText.
		if (getOpaqueActionNode() != null) {
			if (isLabelFromBase()) {
				return super.getLabel();
			} else {
				return TextUtil.getText(getOpaqueActionNode());
			}
		}
		return "";
	}

	private boolean isLabelFromBase() {
		return false;
	}

	private List<PinPresentation> getAlignedPins() {
		// Keeps pins whose right edge lies exactly on the action's left x, or whose left x lies
		// exactly on the action's right edge. For example, with the action at x 100 and width 80,
		// a pin 10 wide at x 90 or at x 180 qualifies.
		List<PinPresentation> alignedPins = new ArrayList<PinPresentation>();
		for (PinPresentation pinPresentation : getPins()) {
			double pinX = pinPresentation.getLocation2().x;
			double actionX = this.getLocation2().x;
			if (pinX + pinPresentation.getWidth() == actionX || pinX == actionX + getWidth()) {
				alignedPins.add(pinPresentation);
			}
		}

		return alignedPins;
	}

	@Override
	public double getMinWidthFromRight() {
		// With notation type 2 and a stereotype applied, the minimum is fixed at 48 and pins are
		// ignored.
		if (getNotationType() == 2 && isStereotypeApplied()) {
			return 48;
		}

		double size = getDefaultMinWidth();

		List<PinPresentation> pins = getPins();
		PinPresentation rightmostPin = null;
		// Skips the side-aligned pins and keeps the remaining pin with the smallest x. With no
		// such pin, the default minimum width stands.
		for (PinPresentation pin : pins) {
			if (getAlignedPins().contains(pin)) {
				continue;
			}

			if (rightmostPin == null || rightmostPin.getLocation2().x > pin.getLocation2().x) {
				rightmostPin = pin;
			}
		}

		if (rightmostPin != null) {
			// This is the span from that pin's left x to the action's right edge. For an action at
			// x 100, width 80 and a pin at x 120, it is 60, then raised to at least getMinWidth.
			double rightPinWidth = getLocation2().x + getWidth()
					- rightmostPin.getLocation().getX();
			size = Math.max(getMinWidth(), rightPinWidth);
		}
		return size;
	}

	@Override
	public double getMinWidthFromLeft() {
		if (getNotationType() == 2 && isStereotypeApplied()) {
			return 48;
		}
		double size = getDefaultMinWidth();

		List<PinPresentation> pins = getPins();
		PinPresentation leftmostPin = null;
		// Mirror of getMinWidthFromRight: skips the side-aligned pins and keeps the pin with the
		// largest x.
		for (PinPresentation pin : pins) {
			if (getAlignedPins().contains(pin)) {
				continue;
			}

			if (leftmostPin == null || leftmostPin.getLocation2().x < pin.getLocation2().x) {
				leftmostPin = pin;
			}
		}

		if (leftmostPin != null) {
			GeomRectangle pinLoc = leftmostPin.getLocation();
			// This is the span from the action's left x to that pin's right edge. A pin at x 150,
			// 10 wide, on an action at x 100 gives 60, raised to at least getMinWidth.
			double leftPinWidth = pinLoc.getX() + pinLoc.getWidth() - getLocation2().x;
			size = Math.max(getMinWidth(), leftPinWidth);
		}
		return size;
	}

	@Override
	public double getMinHeightFromBottom() {
		if (getNotationType() == 2 && isStereotypeApplied()) {
			return 63;
		}
		double height = getDefaultMinHeight();

		// Only side-aligned pins count for height here, and the one with the smallest y is chosen.
		List<PinPresentation> pins = getAlignedPins();
		PinPresentation topPin = null;
		for (PinPresentation pin : pins) {
			if (topPin == null || topPin.getLocation2().y > pin.getLocation2().y) {
				topPin = pin;
			}
		}

		if (topPin != null) {
			// The span from that pin's top to the action's bottom, floored at getMinHeight. It is
			// used only if it exceeds the default minimum height.
			double topPinHeight = getLocation2().y + getHeight()
					- topPin.getLocation().getY();
			topPinHeight = Math.max(getMinHeight(), topPinHeight);
			if (height < topPinHeight) {
				height = topPinHeight;
			}
		}
		return height;
	}

	@Override
	public double getMinHeightFromTop() {
		if (getNotationType() == 2 && isStereotypeApplied()) {
			return 63;
		}
		double height = getDefaultMinHeight();
		// Each side-aligned pin proposes the span from the action's top to the pin's bottom,
		// floored at getMinHeight, and the largest proposal wins. An action at y 50 with a pin
		// ending at y 130 needs 80.
		for (PinPresentation pin : getAlignedPins()) {
			GeomRectangle pinLoc = pin.getLocation();
			double bottomeight = (pinLoc.getY() + pinLoc.getHeight() - getLocation2().y);
			bottomeight = Math.max(getMinHeight(), bottomeight);
			if (height < bottomeight) {
				height = bottomeight;
			}

		}
		return height;
	}
	
	/**
	 * 
	 * {@inheritDoc}
	 * @overridden
	 */
	@Override
	public double getMinWidth() {
		return nodeLayoutCache.getMinWidth();
	}
	
	/**
	 * 
	 * {@inheritDoc}
	 * @overridden
	 */
    @Override
    public String getName() {
    	// Unlike getLabel, which gives an empty string, the name is null when there is no opaque
    	// action.
    	if (getOpaqueActionNode() == null) {
    		return null;
    	}
    	return TextUtil.getText(getOpaqueActionNode());
    }

	/** 
	 * 
	 * {@inheritDoc}
	 * @overridden
	 */
	@Override
	public double getMinHeight() {
		// For notation type 2 with a stereotype, the minimum width is reused as the minimum
		// height.
		if (getNotationType() == 2 && isStereotypeApplied()) {
			return getMinimumWidth();
		}

		double height = getExtraHeight();
		if (height > 0.0) {
			return height;
		}

		double iconHeight = getLayoutBaseHeight();

		// Top padding 5, plus label height, plus padding 3, plus the cache's header extent. With
		// label height 14 and header extent 20 this is 42, and getDefaultMinHeight wins if it is
		// larger.
		height = (5.0 + getLabelHeight2() + 3.0 + 0 + iconHeight);

		height = Math.max(height, getDefaultMinHeight());
		
		return height;
	}
	
	
	public double getLayoutBaseHeight() {
		return nodeLayoutCache.getHeaderExtent();
	}

	@Override
	public double getTopInset() {
		return nodeLayoutCache.getTopInset();
	}

	@Override
	public double getLeftInset() {
		return nodeLayoutCache.getLeftInset();
	}

	private double getExtraHeight() {
		return 0.0;
	}

	/**
	 * {@inheritDoc}
	 * @overridden
	 */
	@Override
	public void handleNotification(Notifier notifier, Object feature) {
		// Does nothing while the presentation is not valid. The base handler receives no feature,
		// and the size cache is refreshed after it.
		if (isValid()) {
			super.handleNotification(notifier, null);
			updateSize();
		}
	}

	/**
	 * 
	 * {@inheritDoc}
	 * @overridden
	 */
	@Override
	public void updateSize() {
		nodeLayoutCache.resize();
	}

	public void setLabelVisibleFlag(boolean visibleFlag) {
		setFixed(visibleFlag);
	}

	public double getLeftPinWidth(boolean b) {
		return this.getMinWidthByLeftmostPin();
	}

	public double getRightPinWidth(boolean b) {
		return this.getMinWidthByRightmostPin();
	}

	@Override
	public boolean isSameAs(Presentation same) {
		// A presentation of any other class is never the same; otherwise the base comparison
		// decides.
		if (!(same instanceof ActionPresentationImpl)) {
			return false;
		}
		ActionPresentationImpl other = (ActionPresentationImpl) same;
		return super.isSameAs(other);
	}

	/** 
	 * 
	 * {@inheritDoc}
	 * @overridden
	 */
	@Override
	public GeomRectangle getBoundsRect() {
		GeomRectangle rect = getBounds();
		// Notation type 0 returns the plain bounds. So does type 1 without the flow-chart icon
		// stereotype, and any other type.
		if (getNotationType() == 0) {
			return rect;
		} else if (getNotationType() == 1 && StereotypeSupport.isFlowChartOutTextIcon(TextUtil.getStereotypeKey(model))) {
			// The label is centered below the shape, so the bounds are extended to include it.
			double textWidth = FontUtils.measureTextWidth(getFont(), getLabel());
			double newWidth = textWidth;
			double x = (getCenterX2() - (textWidth / 2));
			double xe = x + newWidth;
			double textHeight = getTextHeight();
			double ys = getBottom() + (textHeight / 4);
			double ye = ys + textHeight;
			rect.add(x, ys);
			rect.add(xe, ye);
		} else if (getNotationType() == 2) {

			// Same extension as the type 1 branch, without the stereotype condition. A label 60
			// wide under a centre x of 100 spans x 70 to 130. With bottom 50 and text height 16,
			// it spans y 54 to 70.
			double textWidth = FontUtils.measureTextWidth(getFont(), getLabel());
			double newWidth = textWidth;
			double x = (getCenterX2() - (textWidth / 2));
			double xe = x + newWidth;
			double textHeight = getTextHeight();
			double ys = getBottom() + (textHeight / 4);
			double ye = ys + textHeight;
			rect.add(x, ys);
			rect.add(xe, ye);
		}

		return rect;
	}

	public OpaqueAction getOpaqueActionNode() {
		// getModelElement is overridden to return this, so both give the base model element cast
		// to OpaqueAction.
		return (OpaqueAction) super.getModelElement();
	}

	/**
	 * 
	 * {@inheritDoc}
	 * @overridden
	 */
	@Override
	public EObject getModelElement() {
		return getOpaqueActionNode();
	}

} //ActionPresentationImpl
