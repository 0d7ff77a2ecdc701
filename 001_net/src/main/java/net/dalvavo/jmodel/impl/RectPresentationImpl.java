/*
 * Implements a rectangular diagram presentation as an EMF object. Width and height are stored
 * fields, while left, top, right, bottom, centre and the bounds rectangle are recomputed on each
 * call from the inherited location and the stored size. Fill colour has no field here: it is read
 * from and written to the style map through StyleMapUtil. The reflective eGet, eSet, eUnset and
 * eIsSet switches send feature ids 54 to 66 to the same private helpers the typed getters and
 * setters use, so both paths return the same values, and any other id goes to the superclass. The
 * Bounds reference (id 54) is bidirectional, so changing it runs inverse-remove on the old value
 * and inverse-add on the new one before the change notification is dispatched.
 */
package net.dalvavo.jmodel.impl;

import validation.DalvavoEnvironment;
import validation.MessageBundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.Shape;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.golf.model.IStyleMapOwner;
import net.dalvavo.golf.widget.ColorValueFactory;
import net.dalvavo.golf.widget.ColorValue;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.RectPresentation;
import net.dalvavo.jmodel.StyleMapUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An implementation of a rectangular presentation.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link net.dalvavo.jmodel.impl.RectPresentationImpl#getShapeBounds <em>Bounds2</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.RectPresentationImpl#getWidth <em>Width</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.RectPresentationImpl#getHeight <em>Height</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.RectPresentationImpl#getMinWidth <em>Min Width</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.RectPresentationImpl#getMinHeight <em>Min Height</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.RectPresentationImpl#getBounds <em>Bounds</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.RectPresentationImpl#getFillStyle <em>Fill Style</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.RectPresentationImpl#getCenterX2 <em>Center X</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.RectPresentationImpl#getCenterY <em>Center Y</em>}</li>
 * </ul>
 * </p>
 */
public class RectPresentationImpl extends JomtPresentationImpl implements RectPresentation {
	/**
	 * The default line width style value.
	 */
	private static final String defaultLineWidth = "1";
	
	/**
	 * Logs the reflective lookup failures in loadDefaultColor.
	 */
	private static final Logger logger2 = LoggerFactory.getLogger(RectPresentationImpl.class);

	/**
	 * The default value of the '{@link #getLeft() <em>Left</em>}' derived feature.
	 * @see #getLeft()
	 */
	protected static final double defaultLeft=0;

	/**
	 * The default value of the '{@link #getTop() <em>Top</em>}' derived feature.
	 * @see #getTop()
	 */
	protected static final double defaultTop=0;

	/**
	 * The default value of the '{@link #getRight() <em>Right</em>}' derived feature.
	 * @see #getRight()
	 */
	protected static final double defaultRight=0;

	/**
	 * The default value of the '{@link #getBottom() <em>Bottom</em>}' derived feature.
	 * @see #getBottom()
	 */
	protected static final double defaultBottom=0;

	/**
	 * The cached value of the '{@link #getShapeBounds() <em>Bounds2</em>}' reference.
	 * @see #getShapeBounds()
	 */
	protected Bounds bounds;

	/**
	 * The default value of the '{@link #getWidth() <em>Width</em>}' attribute.
	 * @see #getWidth()
	 */
	protected static final double defaultOriginX=0;

	/**
	 * The cached value of the '{@link #getWidth() <em>Width</em>}' attribute.
	 * @see #getWidth()
	 */
	
	protected double width = 0;

	/**
	 * The default value of the '{@link #getHeight() <em>Height</em>}' attribute.
	 * @see #getHeight()
	 */
	protected static final double defaultOriginY=0;

	/**
	 * The cached value of the '{@link #getHeight() <em>Height</em>}' attribute.
	 * @see #getHeight()
	 */
	protected double height = 0;

	/**
	 * The default value of the '{@link #getMinWidth() <em>Min Width</em>}' attribute.
	 * @see #getMinWidth()
	 */
	protected static final double defaultMarginX=0;

	/**
	 * The default value of the '{@link #getMinHeight() <em>Min Height</em>}' attribute.
	 * @see #getMinHeight()
	 */
	protected static final double defaultMarginY=0;

	/**
	 * The default value of the '{@link #getBounds() <em>Bounds</em>}' attribute.
	 * @see #getBounds()
	 */
	protected static final GeomRectangle cachedBoundsShape=null;

	/**
	 * The default value of the '{@link #getFillStyle() <em>Fill Style</em>}' attribute.
	 * @see #getFillStyle()
	 */
	protected static final ColorValue defaultColorStyle=null;

	/**
	 * The default value of the '{@link #getCenterX2() <em>Center X</em>}' derived feature.
	 * @see #getCenterX2()
	 */
	protected static final double defaultOffsetX=0;

	/**
	 * The default value of the '{@link #getCenterY() <em>Center Y</em>}' derived feature.
	 * @see #getCenterY()
	 */
	protected static final double defaultOffsetY=0;

	protected RectPresentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.RECT_PRESENTATION;
	}
	
	public Bounds getShapeBounds() {
		
		// Returns the cached reference without proxy resolution; eGet uses the same fetchBounds
		// for id 54.
		return this.fetchBounds();
	}

	protected Bounds fetchBounds() {
		
		return this.bounds;
	}

	/**
	 * Swaps the field without touching the inverse side and appends a SET notification for id 54
	 * to msgs, creating the chain when msgs is null; the caller must dispatch the returned chain.
	 * Used by updateBounds and by eInverseRemove when the other end detaches.
	 */
	public NotificationChain basicSetBounds(Bounds newBounds, NotificationChain msgs) {

		Bounds oldBounds2 = this.bounds;
		this.bounds = newBounds;
		if (this.eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,Notification.SET,54,oldBounds2,newBounds);
			if (msgs == null) {
				msgs = notification;
			}
			else {
				msgs.add(notification);
			}
		}
		
		return msgs;
	}

	public void setBounds(Bounds newBounds) {

		this.updateBounds(newBounds);
	}

	protected void updateBounds(Bounds newBounds) {
		
		// Only a real change runs the inverse bookkeeping: the old Bounds is told to drop this
		// object and the new one to add it, each adding to one chain that is dispatched once,
		// after the field is set.
		if (newBounds != this.bounds) {
			NotificationChain msgs = null;
			if (this.bounds != null)
				msgs = ((InternalEObject)this.bounds).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 54, null, msgs);
			if (newBounds != null)
				msgs = ((InternalEObject)newBounds).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 54, null, msgs);
			msgs = this.basicSetBounds(newBounds, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (this.eNotificationRequired()) {
			// Setting the same Bounds again still emits a SET notification with equal old and new
			// values, so listeners see the touch.
			this.eNotify(new ENotificationImpl(this, Notification.SET, 54, newBounds, newBounds));
		}
	}

	/**
	 * Left and top come from getLocation2 alone, while getBounds also adds basicGetLocalMovement,
	 * so the two differ whenever that movement is non-zero.
	 */
	private double computeLeft() {

		return this.getLocation2().x;
	}

	private double computeRight() {
		
		// Right is left plus width, e.g. x 30 and width 50 give 80; bottom follows the same rule
		// with top and height.
		return this.getLeft() + this.getWidth();
	}

	private double computeTop() {

		return this.getLocation2().y;
	}

	private double computeBottom() {

		return this.getTop() + this.getHeight();
	}

	protected double getWidthValue() {

		return this.width;
	}

	/**
	 * Notifies with id 59 on every call while listeners exist, even if the width is unchanged;
	 * there is no range check, so zero or negative widths are stored as given.
	 */
	protected void setWidthValue(double newWidth) {

		double oldWidth = this.width;
		this.width = newWidth;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, 59,oldWidth, this.width));
		}
	}

	protected double getHeightValue() {

		return this.height;
	}

	protected void setHeightValue(double newHeight) {

		double oldHeight = this.height;
		this.height = newHeight;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, 60, oldHeight, this.height));
		}
	}

	/**
	 * A constant 10 for both minimum width and minimum height; updateBounds() uses these as the
	 * floor when clamping the size.
	 */
	private double getMinWidth2() {

    return 10.0;
	}

	private double getMinHeight2() {

	  return 10.0;
	}

	private GeomRectangle computeRectangle() {

	  // Builds a new rectangle on each call, with origin at location plus local movement and the
	  // stored size; e.g. location (100, 40), movement (5, 0) and size 60x30 give a 60x30
	  // rectangle at (105, 40).
	  return new GeomRectangle(this.basicGetLocation().x + this.basicGetLocalMovement().x, this.basicGetLocation().y + this.basicGetLocalMovement().y, this.getWidthValue(), this.getHeightValue());
	}

	protected ColorValue fetchColorStyle() {

		// Fill colour lives in the style map, not in a field, so it reflects whatever the map
		// currently holds.
		return StyleMapUtil.getFillColor((IStyleMapOwner) this);
	}

	protected void applyColorStyle(ColorValue newColorStyle) {
		
		// A null colour is ignored, so eUnset of id 64 with its null default leaves the current
		// fill in place; an equal colour is skipped too, so no redundant style write happens.
		if (newColorStyle == null) {
			return;
		}
		ColorValue oldColorStyle=StyleMapUtil.getFillColor((IStyleMapOwner) this);
		if (oldColorStyle == null) {
			StyleMapUtil.setFillColor((IStyleMapOwner) this, newColorStyle);
		} else {
			if (newColorStyle.equals(oldColorStyle)) {
				return;
			}
			StyleMapUtil.setFillColor((IStyleMapOwner) this, newColorStyle);
		}
	}

	private double computeCenterX() {

		// Centre is location plus half the size, e.g. x 20 and width 50 give 45; like left and top
		// it ignores the local movement.
		return this.getLocation2().x + this.getWidth() / 2.0;
	}

	private double computeCenterY() {
		
		return this.getLocation2().y + this.getHeight() / 2;
	}

	@Override
	public void setSize(double width, double height) {
		
		// Width and height are set one after the other, each sending its own notification.
		this.setWidth(width);
		this.setHeight(height);
	}

	@Override
	public void setSizePoint(Point2 point) {
		
		// The point's x is taken as the width and its y as the height.
		this.setSize(point.getX(), point.getY());
	}

	@Override
	public void setWidth(double value) {
		
		this.setWidthValue(value);
	}

	public void setWidthString(String value) {
		
		// Double.parseDouble throws NumberFormatException on text that is not a number, and the
		// width is then left unchanged.
		this.setWidth(Double.parseDouble(value));
	}

	@Override
	public void setHeight(double value) {
		
		this.setHeightValue(value);
	}

	public void setHeightString(String value) {
		
		this.setHeight(Double.parseDouble(value));
	}

	@Override
	public void setLocation(double x, double y) {
		// Wraps the coordinates in a Point2 and stores it through the inherited setLocation2,
		// which the derived left, top and centre values read.
		setLocation2(new Point2(x, y));
	}

	@Override
	public double getLeft() {

		return this.computeLeft();
	}

	@Override
	public double getRight() {

		return this.computeRight();
	}

	@Override
	public double getTop() {

		return this.computeTop();
	}

	@Override
	public double getBottom() {

		return this.computeBottom();
	}

	@Override
	public double getWidth() {

		return this.getWidthValue();
	}

	@Override
	public double getHeight() {

		return this.getHeightValue();
	}

	@Override
	public double getMinWidth() {

		return this.getMinWidth2();
	}

	@Override
	public double getMinHeight() {

		return this.getMinHeight2();
	}

	@Override
	public GeomRectangle getLocation() {

		// Returns the full bounds rectangle, including local movement, not just a point.
		return this.getBounds();
	}

	@Override
	public GeomRectangle getBounds() {

		return this.computeRectangle();
	}

	public GeomRectangle getBoundsRect() {
		
		return this.getLocation();
	}


	@Override
	public void handleNotification(Notifier notifier, Object msg) {
		
		super.handleNotification(notifier, null);
	}

	/**
	 * Returns the given x position relative to the left edge, in units of the width.
	 */
	@Override
	public double toRelativeX(double posX) {
		
		// Example: left edge 100, width 50 and posX 125 give 0.5; a zero width gives an infinite
		// or NaN result from double division.
		return (posX-this.getLocation2().x)/this.getWidth();
	}

	/**
	 * Returns the given y position relative to the top edge, in units of the height.
	 */
	@Override
	public double toRelativeY(double posY) {
		
		return (posY-this.getLocation2().y)/this.getHeight();
	}

	@Override
	public void setFillStyle(ColorValue newColor) {
		
		this.applyColorStyle(newColor);
	}

	/**
	 * Replaces only the red channel and keeps green and blue from the current fill, or 0 when
	 * there is none; e.g. fill (10, 20, 30) and "200" give (200, 20, 30). Integer.parseInt throws
	 * on non-numeric text.
	 */
	public void setRedString(String red) {
		int g = 0;
		int b = 0;
		if (this.getFillStyle() != null) {
			g = this.getFillStyle().getGreen();
			b = this.getFillStyle().getBlue();
		}
		this.setFillStyle(ColorValueFactory.getInstance().create(Integer.parseInt(red), g, b));
	}

	/**
	 * Same scheme as setRedString, keeping red and green and replacing blue.
	 */
	public void setBlueString(String blue) {
		int r = 0;
		int g = 0;
		if (this.getFillStyle() != null) {
			r = this.getFillStyle().getRed();
			g = this.getFillStyle().getGreen();
		}
		this.setFillStyle(ColorValueFactory.getInstance().create(r, g, Integer.parseInt(blue)));
	}

	/**
	 * Same scheme as setRedString, keeping red and blue and replacing green.
	 */
	public void setGreenString(String green) {
		int r = 0;
		int b = 0;
		if (this.getFillStyle() != null) {
			r = this.getFillStyle().getRed();
			b = this.getFillStyle().getBlue();
		}
		this.setFillStyle(ColorValueFactory.getInstance().create(r, Integer.parseInt(green), b));
	}

	@Override
	public ColorValue getFillStyle() {

		return this.fetchColorStyle();
	}

	@Override
	public double getCenterX2() {

		return this.computeCenterX();
	}

	@Override
	public double getCenterY() {

		return this.computeCenterY();
	}

	@Override
	public void applyDefaultFillStyle() {

	  // Writes the default only when one can be found; a null result leaves the current fill
	  // untouched.
	  ColorValue defaultColor = this.loadDefaultColor();
	  if (defaultColor != null) {
	    this.setFillStyle(defaultColor);
	  }
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,	NotificationChain msgs) {

		// Called when the Bounds end detaches itself; only the local field is cleared, because the
		// other side has already dropped this object.
		switch(featureID) {
			case 54:
				return basicSetBounds((Bounds)null,msgs);
			default:
				return super.eInverseRemove(otherEnd, featureID, msgs);
		}
	}

	/**
	 * Looks up the default color through the color utility class configured in the environment.
	 */
	private ColorValue loadDefaultColor() {
		// Without a message bundle no colour class can be named, so null is returned before any
		// reflection is tried.
		MessageBundle messageBundle = DalvavoEnvironment.getMessageBundle();
		if (messageBundle == null) {
			return null;
		}

		try {
      // The class named by "dalvavo.color_util_class" must have a static
      // getDefaultColor(RectPresentation), since it is invoked with a null receiver. Any listed
      // reflective failure is logged and yields null.
      Class<?> colorUtils = Class.forName(messageBundle.getString("dalvavo.color_util_class"));
      Method method = colorUtils.getMethod("getDefaultColor", RectPresentation.class);
      return (ColorValue) method.invoke(null, this);
		} catch (ClassNotFoundException e) {
		  logger2.error("An exception has occurred", e);
		} catch (SecurityException e) {
      logger2.error("An exception has occurred", e);
		} catch (NoSuchMethodException e) {
      logger2.error("An exception has occurred", e);
		} catch (IllegalArgumentException e) {
      logger2.error("An exception has occurred", e);
		} catch (IllegalAccessException e) {
      logger2.error("An exception has occurred", e);
		} catch (InvocationTargetException e) {
      logger2.error("An exception has occurred", e);
		}
		return null;
	}

	@Override
	public void validate(ProjectModelAccess modelAccess) {
	  super.validate(modelAccess);
	  
	}

	@Override
	public boolean isSameAs(Presentation presentation) {
		// Only another RectPresentationImpl can match, and its width and height must be exactly
		// equal as doubles before the superclass compares the rest.
		if (!(presentation instanceof RectPresentationImpl)) {
			return false;
		}
		
		RectPresentationImpl rpImpl = (RectPresentationImpl)presentation;
		if (rpImpl.getWidthValue() != this.getWidthValue()) {
			return false;
		}
		
		if (rpImpl.getHeightValue() != this.getHeightValue()) {
			return false;
		}
		
		return super.isSameAs(rpImpl);
	}

	@Override
	public void copyFrom(Presentation presentation) {
		// Superclass state is copied from any presentation; width and height are copied only when
		// the source is also a RectPresentationImpl, through the notifying setters.
		super.copyFrom(presentation);
		
		if (!(presentation instanceof RectPresentationImpl)) {
			return;
		}
		
		RectPresentationImpl rpImpl = (RectPresentationImpl)presentation;
		setWidthValue(rpImpl.getWidthValue());
		setHeightValue(rpImpl.getHeightValue());
	}

	@Override
	public boolean isSupportedStyleKey(String key) {
		// Exactly these six keys are accepted and any other returns false; a null key throws
		// NullPointerException from key.equals.
		if (key.equals("line.width") ||
				key.equals("line.type") ||
				key.equals("line.color") ||
				key.equals("rect.type") ||
				key.equals("isfilled.color") ||
				key.equals("fill.color")) {
			return true;
		}
		
		return false;
	}

	@Override
	protected String getAttributeValue(String key) {
		String value = getValueStringWithAuto(key);
		// When no value is stored for isfilled.color, the text "false" is returned, so callers
		// always get a boolean string for that key.
		if ("isfilled.color".equals(key) && value == null) {
			value = String.valueOf(false);
		}
		
		return value;
	}

	@Override
	public String getStyleKeyForDiagram(String key) {
		// Example: "fill.color" becomes "rect.fill.color"; getStyleKeyForSystem uses the same
		// prefix.
		return "rect." + key;
	}

	@Override
	public String getStyleKeyForSystem(String key) {
		return getStyleKeyForDiagram(key);
	}

	@Override
	public String getDefaultStyleFromSystem(String key) {
		// Defaults for the line and fill keys are answered here. rect.type returns null explicitly
		// and so never reaches the superclass; any other key does.
		if (key.equals("line.width")) {
			return defaultLineWidth;
		} else if (key.equals("line.type")) {
			return "line";
		} else if (key.equals("line.color")) {
			return "#000000";
		} else if (key.equals("fill.color")) {
			return "#FFFFFF";
		} else if (key.equals("rect.type")) {
			return null;
		}
		return super.getDefaultStyleFromSystem(key);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Ids 54 to 66 map to the same helpers the typed getters use; the derived ids 55 to 58, 61
		// to 63, 65 and 66 are recomputed on every read.
		switch (featureID) {
			case 54:
				return fetchBounds();
			case 55:
				return computeLeft();
			case 56:
				return computeRight();
			case 57:
				return computeTop();
			case 58:
				return computeBottom();
			case 59:
				return getWidthValue();
			case 60:
				return getHeightValue();
			case 61:
				return getMinWidth2();
			case 62:
				return getMinHeight2();
			case 63:
				return computeRectangle();
			case 64:
				return fetchColorStyle();
			case 65:
				return computeCenterX();
			case 66:
				return computeCenterY();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Only bounds, width, height and fill colour are writable here; every other id, the
		// derived ones included, goes to the superclass.
		switch (featureID) {
			case 54:
				updateBounds((Bounds)newValue);
				return;
			case 59:
				setWidthValue((Double)newValue);
				return;
			case 60:
				setHeightValue((Double)newValue);
				return;
			case 64:
				applyColorStyle((ColorValue)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting restores defaults: bounds becomes null with inverse cleanup, width and height
		// become 0, and fill colour goes through applyColorStyle, which ignores its null default.
		switch (featureID) {
			case 54:
				updateBounds((Bounds)null);
				return;
			case 59:
				setWidthValue(defaultOriginX);
				return;
			case 60:
				setHeightValue(defaultOriginY);
				return;
			case 64:
				applyColorStyle(defaultColorStyle);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Derived features count as set when their computed value differs from the default, e.g. a
		// rectangle at x 0 reports left as unset. Min width and min height are 10 against a
		// default of 0, so ids 61 and 62 always report set.
		switch (featureID) {
			case 54:
				return bounds != null;
			case 55:
				return this.getLeft()!=defaultLeft;
			case 56:
				return this.getRight()!=defaultRight;
			case 57:
				return this.getTop()!=defaultTop;
			case 58:
				return this.getBottom()!=defaultBottom;
			case 59:
				return width != defaultOriginX;
			case 60:
				return height != defaultOriginY;
			case 61:
				return this.getMinWidth()!=defaultMarginX;
			case 62:
				return this.getMinHeight()!=defaultMarginY;
			case 63:
				return cachedBoundsShape == null ? this.getBounds()!=null : !cachedBoundsShape.equals(this.getBounds());
			case 64:
				return defaultColorStyle == null ? getFillStyle()!=null : !defaultColorStyle.equals(this.getFillStyle());
			case 65:
				return this.getCenterX2()!=defaultOffsetX;
			case 66:
				return this.getCenterY()!=defaultOffsetY;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Maps this class's id 54 to Shape feature 6, so code written against Shape reaches the
		// same Bounds; eDerivedStructuralFeatureID does the reverse, and any other Shape id maps
		// to -1.
		if (baseClass == Shape.class) {
			switch (derivedFeatureID) {
				case 54: return 6;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == Shape.class) {
			switch (baseFeatureID) {
				case 6: return 54;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		// Operation ids are numbered apart from feature ids, so 58 to 62 here are not the eGet
		// features with the same numbers.
		switch (operationID) {
			case 58:
				setSize((Double)arguments.get(0), (Double)arguments.get(1));
				return null;
			case 59:
				setSizePoint((Point2)arguments.get(0));
				return null;
			case 60:
				return toRelativeX((Double)arguments.get(0));
			case 61:
				return toRelativeY((Double)arguments.get(0));
			case 62:
				applyDefaultFillStyle();
				return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form; otherwise width and height are appended, e.g. "
		// (width: 60.0, height: 30.0)".
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (width: ");
		result.append(width);
		result.append(", height: ");
		result.append(height);
		result.append(')');
		return result.toString();
	}

	@Override
	public double snapToGridX(double xdim) {
		// Rounds to the nearest multiple of GRID_SIZE: 24 gives 20, 25 gives 30 and -25 gives -20,
		// since Math.round rounds halves upward.
		return Math.round(xdim / GRID_SIZE) * GRID_SIZE;
	}

	/**
	 * Spacing of the snap grid; no grid size is configured anywhere, so the 10-unit spacing used
	 * for default margins and paddings is taken.
	 */
	protected static final double GRID_SIZE = 10.0;

	public void setLocationPoint(Point2 point) {
		// Uses the point's public x and y fields as the new location.
		setLocation(point.x, point.y);
	}

	@Override
	public double snapToGridY(double ydim) {
		return Math.round(ydim / GRID_SIZE) * GRID_SIZE;
	}

	@Override
	public void updateBounds() {
		// Raises each side to at least its 10-unit minimum and never shrinks it, e.g. width 4 and
		// height 30 become 10 and 30.
		setSize(Math.max(getWidth(), getMinWidth()), Math.max(getHeight(), getMinHeight()));
	}
}
