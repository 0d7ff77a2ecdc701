/*
 * Presents a line element: it keeps a contained Bounds reference, a base color, a line type and
 * two arrow codes as its own features. The start point lives in the inherited location2. The end
 * point is read from the inherited absolute location and written as an offset from the inherited
 * location. Changes to bounds and to the int features raise EMF notifications. The reflective
 * eGet, eSet, eUnset and eIsSet switch on feature IDs 54 to 61 and hand any other ID to the
 * parent. Style handling maps the numeric codes to and from the names line, dash1 and dash2, under
 * keys prefixed with line.
 */
package net.dalvavo.jmodel.impl;

import java.awt.Color;
import java.lang.reflect.InvocationTargetException;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.di.Shape;
import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.golf.widget.ColorValue;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LinePresentation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class LinePresentationImpl extends JomtPresentationImpl
        implements LinePresentation {

    /**
     * Held through feature 54; changeBounds keeps the bounds object's inverse link in step with
     * this field, while basicSetBounds only swaps the field.
     */
    protected Bounds bounds;

    /**
     * Built once at class load by converting the string through the package's Color data type;
     * eUnset of feature 55 restores baseColor to this same instance.
     */
    protected static final Color defaultColor = (Color) JmodelFactory.eINSTANCE
            .createFromString(JmodelPackage.eINSTANCE.getColor(),
                    "#FFFFFF");

    protected Color baseColor = defaultColor;

    /**
     * These null defaults make eIsSet count features 56 to 58 as set whenever their getters return
     * non-null.
     */
    protected static final ColorValue defaultPaint = null;

    protected static final Point2 defaultStartPoint = null;

    protected static final Point2 defaultEndPoint = null;

    /**
     * The line type and both arrows default to -1, which neither lineStyleName nor arrowTypeName
     * maps to a named style, so both fall back to line.
     */
    protected static final int defaultLineType = -1;

    protected int lineType = defaultLineType;

    protected static final int defaultStartArrow = -1;

    protected int startArrow = defaultStartArrow;

    protected static final int defaultEndArrow = -1;

    protected int endArrow = defaultEndArrow;

    @Override
    public void handleNotification(Notifier notifier, final Object feature) {
        // override this method to pass a null value

        super.handleNotification(notifier, null);

    }

    protected LinePresentationImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.LINE_PRESENTATION;
    }

    /**
     * Returns the bounds field as stored, null until bounds are set.
     */
    public Bounds getShapeBounds() {
        return basicGetBounds();
    }

    protected Bounds basicGetBounds() {
        return bounds;
    }

    /**
     * Swaps the field only, without touching the inverse link on either bounds object; when
     * notifications are wanted, the SET notice is appended to msgs or starts the chain, and the
     * caller must dispatch it.
     */
    public NotificationChain basicSetBounds(Bounds newBounds,
            NotificationChain msgs) {
        Bounds oldBounds = bounds;
        bounds = newBounds;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET,
                    54,
                    oldBounds,
                    newBounds);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    public void setBounds(final Bounds newBounds) {
        changeBounds(newBounds);
    }

    /**
     * Detaches the old bounds and attaches the new one through the EMF inverse calls, where
     * EOPPOSITE_FEATURE_BASE minus the feature ID marks a reference with no declared opposite; all
     * resulting notices are gathered in one chain and dispatched once at the end.
     */
    protected void changeBounds(final Bounds newBounds) {
        if (newBounds != bounds) {
            NotificationChain msgs = null;
            if (bounds != null) {
                msgs = ((InternalEObject) bounds).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE
                                - 54,
                        null,
                        msgs);
            }
            if (newBounds != null) {
                msgs = ((InternalEObject) newBounds).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE
                                - 54,
                        null,
                        msgs);
            }
            msgs = basicSetBounds(newBounds, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    54,
                    newBounds,
                    newBounds));
        }
    }

    @Override
    public Color getBaseColor() {
        return basicGetBaseColor();
    }

    protected Color basicGetBaseColor() {
        return baseColor;
    }

    /**
     * Creates a new ColorValue from baseColor on each call; getPaint and eGet of feature 56 both
     * read the color this way.
     */
    private net.dalvavo.golf.widget.ColorValue toWidgetColor() {
        return net.dalvavo.golf.widget.ColorValueFactory.getInstance().create(baseColor);
    }

    @Override
    public void setPaint(ColorValue paint) {
        applyBaseColor(paint);
    }

    @Override
    public net.dalvavo.golf.widget.ColorValue getPaint() {
        return toWidgetColor();
    }

    /**
     * A null paint is ignored and leaves baseColor as it was; otherwise the converted Color
     * replaces it without any notification.
     */
    private void applyBaseColor(final ColorValue newBaseColor) {
        if (newBaseColor == null) {
            return;
        }
        Color newColor = newBaseColor.toColor();
        this.baseColor = newColor;
    }

    /**
     * The start point is not stored in this class: it is the inherited location2.
     */
    private Point2 basicGetStartPoint() {
        return super.getLocation2();
    }

    @Override
    public void setStartPoint(Point2 newArg0) {
        basicSetStartPoint(newArg0);
    }

    /**
     * returns the rectangle spanned by the start and end points,
     * at least 0.01 wide and high
     */
    @Override
    public net.dalvavo.golf.geom2D.GeomRectangle getBoundingRectangle() {
        // Both points must be non-null, since their coordinates are read directly.
        final Point2 pt0 = this.getStartPoint();
        final Point2 pt1 = this.getEndPoint();

        final double r0x = Math.min(pt0.x, pt1.x);
        final double r0y = Math.min(pt0.y, pt1.y);
        final double r1x = Math.max(pt0.x, pt1.x);
        final double r1y = Math.max(pt0.y, pt1.y);

        // For start (10, 20) and end (4, 20): origin (4, 20), width 6, and height max(0.01, 0) =
        // 0.01, so a horizontal line still yields a non-empty rectangle.
        return new net.dalvavo.golf.geom2D.GeomRectangle(r0x,
                r0y,
                Math.max(0.01, r1x - r0x),
                Math.max(0.01, r1y - r0y));
    }

    private void basicSetStartPoint(final Point2 newStartPoint) {
        super.setLocation2(newStartPoint);
    }

    /**
     * The end point is read from the inherited absolute location, not from the offset that
     * setEndPointOffset writes.
     */
    private Point2 basicGetEndPoint() {
        return super.getAbsoluteLocation();
    }

    @Override
    public void setEndPoint(Point2 newArg0) {
        setEndPointOffset(newArg0);
    }

    /**
     * stores the end point relative to the location
     */
    private void setEndPointOffset(final Point2 newArg0) {
        // A null point is ignored, leaving the current offset in place.
        if (newArg0 == null) {
            return;
        }
        // Offset from the current location: with location (10, 5) and end point (30, 15), the
        // stored Box is (20, 10).
        super.setLocalMovement(new Box(
                newArg0.getX() - basicGetLocation().getX(),
                newArg0.getY() - basicGetLocation().getY()));
    }

    protected int basicGetLineType() {
        return lineType;
    }

    /**
     * Notifies on feature 59 with the old and new values on every call, even when the value is
     * unchanged; the two arrow setters below do the same on features 60 and 61.
     */
    protected void basicSetLineType(int newLineType) {
        int oldLineType = lineType;
        lineType = newLineType;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    59,
                    oldLineType,
                    lineType));
        }
    }

    protected int basicGetStartArrow() {
        return startArrow;
    }

    protected void basicSetStartArrow(int newStartArrow) {
        int oldStartArrow = startArrow;
        startArrow = newStartArrow;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    60,
                    oldStartArrow,
                    startArrow));
        }
    }

    protected int basicGetEndArrow() {
        return endArrow;
    }

    protected void basicSetEndArrow(int newEndArrow) {
        int oldEndArrow = endArrow;
        endArrow = newEndArrow;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    61,
                    oldEndArrow,
                    endArrow));
        }
    }

    @Override
    public void setPoints(Point2 pt1, Point2 pt2) {
        // The start point is set first, so the end offset is measured from whatever
        // basicGetLocation() returns after that update.
        setStartPoint(pt1);
        setEndPoint(pt2);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd,
            int featureID,
            NotificationChain msgs) {
        switch (featureID) {
        // Reached when the bounds object detaches itself from this one; only the field is cleared
        // and its notice added to msgs, with no call back to the bounds object.
        case 54:
            return basicSetBounds(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Point2 getStartPoint() {
        return basicGetStartPoint();
    }

    @Override
    public Point2 getEndPoint() {
        return basicGetEndPoint();
    }

    /**
     * Maps the arrow pair to a name: (0,0) noarrow, (1,1) botharrow, (0,1) endarrow, (1,0)
     * startarrow; any other pair, including the default (-1,-1), gives line.
     */
    private String arrowTypeName() {
        if (basicGetStartArrow() == 0 && basicGetEndArrow() == 0) {
            return "noarrow";
        }
        if (basicGetStartArrow() == 1 && basicGetEndArrow() == 1) {
            return "botharrow";
        }
        if (basicGetStartArrow() == 0 && basicGetEndArrow() == 1) {
            return "endarrow";
        }
        if (basicGetStartArrow() == 1 && basicGetEndArrow() == 0) {
            return "startarrow";
        }
        return "line";
    }

    /**
     * Codes 0, 1 and 2 map to line, dash1 and dash2, the same names addStyleMap turns back into
     * codes; any other code, including -1, gives line.
     */
    private String lineStyleName() {
        if (getLineType() == 0) {
            return "line";
        } else if (getLineType() == 1) {
            return "dash1";
        } else if (getLineType() == 2) {
            return "dash2";
        } else {
            return "line";
        }
    }

    /**
     * check the given key is for this class
     */
    @Override
    public boolean isStyleKey(String styleKey) {
        // styleKey must be non-null, as equals is called on it; exactly the four line keys are
        // accepted.
        if (styleKey.equals("line.width")) {
            return true;
        }
        if (styleKey.equals("line.type")) {
            return true;
        }
        if (styleKey.equals("line.arrow.type")) {
            return true;
        }
        if (styleKey.equals("line.color")) {
            return true;
        }
        return false;
    }

    /**
     * returns style key string
     */
    @Override
    public String createStyleKey(String styleName) {
        // Prefixes the name, so width becomes line.width, which isStyleKey then accepts.
        return "line" + "." + styleName;
    }

    @Override
    public String getStyleKey(String styleName) {
        return createStyleKey(styleName);
    }

    /**
     * returns default style value
     */
    @Override
    public String getDefaultStyleValue(String styleKey) {
        // Unknown keys yield null; a null key throws NullPointerException.
        if (styleKey.equals("line.width")) {
            return "1";
        } else if (styleKey.equals("line.type")) {
            return "line";
        } else if (styleKey.equals("line.arrow.type")) {
            return "noarrow";
        } else if (styleKey.equals("line.color")) {
            return "#000000";
        }
        return null;
    }

    public void setLineTypeFromString(String newValue) {
        // Only decimal integers parse, so a style name such as dash1 throws NumberFormatException;
        // the two arrow variants behave the same way.
        setLineType(Integer.parseInt(newValue));
    }

    @Override
    public void setLineType(int newLinetype) {
        basicSetLineType(newLinetype);
    }

    public void setStartArrowFromString(String newValue) {
        setStartArrow(Integer.parseInt(newValue));
    }

    @Override
    public void setStartArrow(int newStartArrow) {
        basicSetStartArrow(newStartArrow);
    }

    public void setEndArrowFromString(String newValue) {
        setEndArrow(Integer.parseInt(newValue));
    }

    @Override
    public void setEndArrow(int newEndArrow) {
        basicSetEndArrow(newEndArrow);
    }

    @Override
    public int getLineType() {
        return basicGetLineType();
    }

    @Override
    public int getStartArrow() {
        return basicGetStartArrow();
    }

    @Override
    public int getEndArrow() {
        return basicGetEndArrow();
    }

    @Override
    public void addStyleMap(String styleKey, String styleValue) {
        // The parent stores the entry first; then the value alone, whatever the key, sets lineType
        // when it is line, dash1 or dash2, and any other value leaves lineType unchanged.
        super.addStyleMap(styleKey, styleValue);

        if ("line".equals(styleValue)) {
            basicSetLineType(0);
        } else if ("dash1".equals(styleValue)) {
            basicSetLineType(1);
        } else if ("dash2".equals(styleValue)) {
            basicSetLineType(2);
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Int features are autoboxed; feature 56 returns a freshly built ColorValue rather than a
        // stored one.
        switch (featureID) {
        case 54:
            return basicGetBounds();
        case 55:
            return basicGetBaseColor();
        case 56:
            return toWidgetColor();
        case 57:
            return basicGetStartPoint();
        case 58:
            return basicGetEndPoint();
        case 59:
            return basicGetLineType();
        case 60:
            return basicGetStartArrow();
        case 61:
            return basicGetEndArrow();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * For 59 to 61, a null value fails on
     * unboxing.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 54:
            changeBounds((Bounds) newValue);
            return;
        case 55:
            // Feature 55 writes the field directly, with no notification, unlike bounds and the
            // int features.
            baseColor = (Color) newValue;
            return;
        case 56:
            applyBaseColor((ColorValue) newValue);
            return;
        case 57:
            basicSetStartPoint((Point2) newValue);
            return;
        case 58:
            // The end point goes through the same offset conversion as setEndPoint, so a null
            // value is ignored.
            setEndPointOffset((Point2) newValue);
            return;
        case 59:
            basicSetLineType((Integer) newValue);
            return;
        case 60:
            basicSetStartArrow((Integer) newValue);
            return;
        case 61:
            basicSetEndArrow((Integer) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Bounds are cleared through changeBounds so the old bounds object's inverse link is
        // removed too; the int features return to -1 with a notification.
        switch (featureID) {
        case 54:
            changeBounds((Bounds) null);
            return;
        case 55:
            baseColor = defaultColor;
            return;
        case 56:
            applyBaseColor(defaultPaint);
            return;
        case 57:
            basicSetStartPoint(defaultStartPoint);
            return;
        case 58:
            setEndPointOffset(defaultEndPoint);
            return;
        case 59:
            basicSetLineType(defaultLineType);
            return;
        case 60:
            basicSetStartArrow(defaultStartArrow);
            return;
        case 61:
            basicSetEndArrow(defaultEndArrow);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 54:
            return bounds != null;
        case 55:
            // Compared with equals, so a baseColor equal in value to defaultColor counts as unset.
            return defaultColor == null ? baseColor != null
                    : !defaultColor.equals(baseColor);
        case 56:
            return defaultPaint == null ? getPaint() != null
                    : !defaultPaint.equals(getPaint());
        case 57:
            return defaultStartPoint == null ? getStartPoint() != null
                    : !defaultStartPoint.equals(getStartPoint());
        case 58:
            return defaultEndPoint == null ? getEndPoint() != null
                    : !defaultEndPoint.equals(getEndPoint());
        case 59:
            // Any value other than -1 counts as set, so explicitly setting -1 reads as unset.
            return lineType != defaultLineType;
        case 60:
            return startArrow != defaultStartArrow;
        case 61:
            return endArrow != defaultEndArrow;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        // Maps this class's feature 54 to Shape feature 6; other Shape features have no
        // counterpart here and return -1.
        if (baseClass == Shape.class) {
            switch (derivedFeatureID) {
            case 54:
                return 6;
            default:
                return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        // Inverse of eBaseStructuralFeatureID: Shape feature 6 maps back to 54.
        if (baseClass == Shape.class) {
            switch (baseFeatureID) {
            case 6:
                return 54;
            default:
                return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public Object eInvoke(int operationID, EList<?> arguments)
            throws InvocationTargetException {
        switch (operationID) {
        // Operation 58 takes two Point2 arguments in start, end order and returns null; a list
        // shorter than two throws IndexOutOfBoundsException.
        case 58:
            setPoints((Point2) arguments.get(0), (Point2) arguments.get(1));
            return null;
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public String toString() {
        // Proxies print only the parent's text; otherwise the four fields are appended in
        // parentheses, such as lineType: -1, startArrow: -1, endArrow: -1 for defaults.
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (baseColor: ");
        result.append(baseColor);
        result.append(", lineType: ");
        result.append(lineType);
        result.append(", startArrow: ");
        result.append(startArrow);
        result.append(", endArrow: ");
        result.append(endArrow);
        result.append(')');
        return result.toString();
    }

    /**
     * The decoration and bend-style accessors are aliases for the arrow and line-type accessors,
     * so writes through them also send notifications.
     */
    @Override
    public int getStartDecoration() {
        return getStartArrow();
    }

    @Override
    public void setStartDecoration(int decoration) {
        setStartArrow(decoration);
    }

    @Override
    public int getEndDecoration() {
        return getEndArrow();
    }

    @Override
    public void setEndDecoration(int decoration) {
        setEndArrow(decoration);
    }

    @Override
    public int getBendStyle() {
        return getLineType();
    }

    @Override
    public void setBendStyle(int bend) {
        setLineType(bend);
    }
} //LinePresentationImpl
