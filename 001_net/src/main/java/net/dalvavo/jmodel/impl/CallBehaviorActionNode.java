/*
 * Presents a call behavior action node whose label combines the action name and the called
 * behavior's name, depending on two flags that both default to true. Each flag setter notifies
 * listeners with its own feature number, 97 or 98, and reflective access uses those numbers too.
 * Resizing derives the width from the measured label text plus 20 padding, and the height from
 * fixed paddings, getWidth2 and the text height. When auto-size is off the node only ever grows,
 * and the final setBounds call reports the bounds from before and after the change.
 */
package net.dalvavo.jmodel.impl;

import validation.StringUtils2;
import validation.DalvavoEnvironment;
import validation.TextUtil;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.jmodel.CallBehaviorActionPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.CallBehaviorAction;
import org.eclipse.uml2.uml.Image;

/**
 * An implementation of the model object '<em><b>Call Behavior Action</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link #isDecorationVisible <em>Decoration Visible</em>}</li>
 * <li>{@link #isBehaviorNameShown <em>Behavior Name Shown</em>}</li>
 * </ul>
 * </p>
 */
public class CallBehaviorActionNode extends ExecutableNodePresentationImpl
        implements CallBehaviorActionPresentation {
    /**
     * The default value of the '{@link #isDecorationVisible() <em>Decoration Visible</em>}'
     * attribute.
     *
     * @see #isDecorationVisible()
     */
    protected static final boolean DEFAULT_BEHAVIOR_VISIBILITY = true;

    /**
     * The cached value of the '{@link #isDecorationVisible() <em>Decoration Visible</em>}'
     * attribute.
     *
     * @see #isDecorationVisible()
     */
    protected boolean behaviorVisibility = DEFAULT_BEHAVIOR_VISIBILITY;

    /**
     * The default value of the '{@link #isBehaviorNameShown() <em>Behavior Name Shown</em>}'
     * attribute.
     *
     * @see #isBehaviorNameShown()
     */
    protected static final boolean DEFAULT_NAME_VISIBILITY = true;

    /**
     * The cached value of the '{@link #isBehaviorNameShown() <em>Behavior Name Shown</em>}'
     * attribute.
     *
     * @see #isBehaviorNameShown()
     */
    protected boolean nameVisibility = DEFAULT_NAME_VISIBILITY;

    protected CallBehaviorActionNode() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.CALL_BEHAVIOR_ACTION;
    }

    /**
     * @return the value of the '<em>Decoration Visible</em>' attribute.
     * @see #setDecorationVisible(boolean)
     */
    @Override
    public boolean isDecorationVisible() {
        return getBehaviorVisibilityValue();
    }

    protected boolean getBehaviorVisibilityValue() {
        return behaviorVisibility;
    }

    /**
     * @param value
     *            the new value of the '<em>Decoration Visible</em>' attribute.
     * @see #isDecorationVisible()
     */
    @Override
    public void setDecorationVisible(boolean value) {
        setBehaviorVisibilityField(value);
    }

    /**
     * The field is stored first; a SET under feature 97 carrying the old and new values follows
     * only when a listener needs it, even if the value did not change.
     */
    protected void setBehaviorVisibilityField(boolean newBehaviorVisibility) {
        boolean oldBehaviorVisibility = behaviorVisibility;
        behaviorVisibility = newBehaviorVisibility;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    97, oldBehaviorVisibility, behaviorVisibility));
    }

    /**
     * @return the value of the '<em>Behavior Name Shown</em>' attribute.
     * @see #setBehaviorNameShown(boolean)
     */
    @Override
    public boolean isBehaviorNameShown() {
        return getNameVisibilityValue();
    }

    protected boolean getNameVisibilityValue() {
        return nameVisibility;
    }

    /**
     * @param value
     *            the new value of the '<em>Behavior Name Shown</em>' attribute.
     * @see #isBehaviorNameShown()
     */
    @Override
    public void setBehaviorNameShown(boolean value) {
        setNameVisibilityField(value);
    }

    /**
     * Same pattern as the decoration flag, notifying under feature 98.
     */
    protected void setNameVisibilityField(boolean newNameVisibility) {
        boolean oldNameVisibility = nameVisibility;
        nameVisibility = newNameVisibility;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    98, oldNameVisibility, nameVisibility));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 97:
                return getBehaviorVisibilityValue();
            case 98:
                return getNameVisibilityValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 97:
                // Unboxes the Boolean, so a null newValue throws NullPointerException.
                setBehaviorVisibilityField((Boolean) newValue);
                return;
            case 98:
                setNameVisibilityField((Boolean) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 97:
                // Unsetting restores the default true and notifies as an ordinary set would.
                setBehaviorVisibilityField(DEFAULT_BEHAVIOR_VISIBILITY);
                return;
            case 98:
                setNameVisibilityField(DEFAULT_NAME_VISIBILITY);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 97:
                // Set means the flag differs from its default, so false counts as set and true as
                // unset.
                return behaviorVisibility != DEFAULT_BEHAVIOR_VISIBILITY;
            case 98:
                return nameVisibility != DEFAULT_NAME_VISIBILITY;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (behaviorVisibility: ");
        result.append(behaviorVisibility);
        result.append(", nameVisibility: ");
        result.append(nameVisibility);
        result.append(')');
        return result.toString();
    }

    @Override
    public void handleNotification(Notifier notifier, Object feature) {
        if (isValid()) {
            super.handleNotification(notifier, null);
        }
    }

    @Override
    public void resizeToFit() {
        // No sizing happens while defaultFlag is true.
        if (defaultFlag) {
            return;
        }
        // Bounds are captured before any change so the final setBounds call can report both the
        // old and the new bounds.
        GeomRectangle oldSize = getBounds();
        if (isValid() && isAutoResize()) {
            // auto size
            double newWidth = getMinWidth9();
            // The width is kept at least 20 more than getHeight2: with a minimum width of 50 and
            // getHeight2 of 40, the width becomes 60.
            if (newWidth < (getHeight2() + 20.0)) {
                newWidth = getHeight2() + 20.0;
            }
            double xLineWidth = getTextWidth();
            // The text gets 20 padding: a text width of 70 turns a candidate width of 60 into 90.
            setWidth(Math.max(newWidth, xLineWidth + 20.0));
            setHeight(getMinHeight9());
        } else {
            // non auto size
            double newHeight = getMinHeight9();
            // For edition code "T" the height loses 12, that is 3 plus 9; with a minimum of 50 the
            // value becomes 38.
            if (DalvavoEnvironment.getEditionCode().equals("T")) {
                newHeight = newHeight - 3.0 - 9.0;
            }
            // Without auto-size the height can only grow; a smaller computed height leaves the
            // current height in place.
            if (newHeight > getHeight()) {
                setHeight(newHeight);
            }
            if (isDraggable()) {
                // Only draggable nodes whose model text is not empty are widened, and they never
                // shrink below their current width.
                if (!TextUtil.getText(model).isEmpty()) {
                    setWidth(Math.max(getWidth(), getTextWidth() + 20.0));
                }
            }
        }
        // The container label is refreshed and autoResize runs before setBounds, so the bounds
        // reported are the final ones.
        refreshContainerLabel();
        autoResize();
        this.setBounds(oldSize, this.getBounds());
    }

    @Override
    protected double getLabelWidth() {
        // Returns the wrapped text height measured with getFont over a text area 20 narrower than
        // the node; a width of 120 gives an area of 100.
        double textAreaWidth = getTextAreaWidth();
        return FontUtils.measureWrappedHeight(getFont(), getLabel(), textAreaWidth,
                0.0);
    }

    @Override
    protected double getLabelHeight2() {
        // A node with no model element measures as 0; otherwise the result is the width of the
        // widest label line.
        if (getModelElement() == null) {
            return 0.0;
        }
        return measureTextWidth(getLabel());
    }

    public double measureTextWidth(String label) {
        // A null label is rejected with IllegalArgumentException rather than being treated as
        // empty.
        if (label == null) {
            throw new IllegalArgumentException("label is null.");
        }
        double maxWidth = 0.0;
        // Each line is measured separately with getFont2 and the largest width is kept: lines of
        // 40 and 65 give 65, and no lines at all give 0.
        for (String line : StringUtils2.splitLines(label)) {
            maxWidth = Math.max(maxWidth, FontUtils.measureTextWidth(getFont2(), line));
        }
        return maxWidth;
    }

    @Override
    public double getMinWidth9() {
        // The node is never narrower than its text plus 20, nor narrower than getMinWidth.
        return Math.max(getMinWidth(), getTextWidth() + 20.0);
    }

    @Override
    public double getMinHeight9() {
        double verticalLinePadding = 5.0;
        double calledUpPinWidth = 3.0;
        double followedTextFieldPadding = 15.0;
        // With getWidth2 of 10 and a text height of 14 the sum is 5+10+3+14+15 = 47, unless
        // getMinHeight is larger.
        return Math.max(verticalLinePadding + getWidth2() + calledUpPinWidth
                + getTextHeight3() + followedTextFieldPadding, getMinHeight());
    }

    public double getTextHeight3() {
        return getTextHeight();
    }

    private double getTextAreaWidth() {
        double textAreaWidth = getWidth() - 20.0;
        return textAreaWidth;
    }

    @Override
    public boolean isObjectValid(EObject eObject) {
        // Accepts only CallBehaviorAction elements that also pass the superclass check.
        if (eObject instanceof CallBehaviorAction
                && super.isObjectValid(eObject)) {
            return true;
        }
        return false;
    }

    @Override
    public List<Image> getImages() {
        // Returns a new empty list on every call, so this node supplies no images.
        List<Image> imageList = new ArrayList<Image>();
        return imageList;
    }

    @Override
    public String getLabel() {
        // With name "act" and behavior "B": both flags on gives "act : B", name only gives "act",
        // decoration only gives "B", and both flags off gives "". Models that are not a
        // CallBehaviorAction use the superclass label.
        if (model instanceof CallBehaviorAction) {
            CallBehaviorAction callBehavior = (CallBehaviorAction) model;
            StringBuilder builder = new StringBuilder();
            if (isBehaviorNameShown()) {
                builder.append(Strings.nullToEmpty(callBehavior.getName()));
            }
            if (callBehavior.getBehavior() != null) {
                // The separator is written only when a name has already been written and the
                // decoration is visible.
                if (isDecorationVisible() && builder.length() > 0) {
                    builder.append(" : ");
                }
                // The behavior name also stands in when the name is shown but came out empty: with
                // a null name and decoration off, the label is "B".
                if (isDecorationVisible()
                        || (isBehaviorNameShown() && builder.length() == 0)) {
                    builder.append(Strings.nullToEmpty(callBehavior
                            .getBehavior().getName()));
                }
            }
            return builder.toString();
        } else {
            return super.getLabel();
        }
    }

}
