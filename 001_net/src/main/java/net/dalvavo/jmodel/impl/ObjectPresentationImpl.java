/*
 * Presents a UML Lifeline as a labelled box whose size depends on the notation type: type 1 with
 * an icon uses the icon size, type 2 with a stereotype applied uses other minimums, and any other
 * case is sized from the wrapped label. Most values are derived on each call from the lifeline's
 * represented ConnectableElement and its type, including the label text, icon size, package name
 * and stereotype labels. The class adds four stored flags (icon notation, base visibility, name
 * visibility and active), and three of them send SET notifications under IDs 96 to 98. The size
 * methods feed one another, with getPreferredHeight and getNameWidth driving updateBounds, and the
 * reflective eGet, eSet, eUnset, eIsSet and eInvoke map IDs 91 to 100 and operations 70 and 71
 * onto these methods.
 */
package net.dalvavo.jmodel.impl;

import validation.AliasResolver;
import validation.ApplicationSettings;
import validation.TextUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.ObjectPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.StereotypeSupport;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.Actor;
import org.eclipse.uml2.uml.ConnectableElement;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Image;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UseCase;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * ライフラインの表示要素。
 */
public class ObjectPresentationImpl extends LabelPresentationImpl implements ObjectPresentation {

    /**
     * The default value of the '{@link #getName2() <em>Name2</em>}' attribute.
     * @see #getName2()
     */
    protected static final String defaultLabel = null;

    /**
     * スタイル固有の情報に関して設定された値を保持する。
     */
    protected static final boolean DEFAULT_ICON_NOTATION = false;
    /**
     * Written only through setIconNotation, which sends no notification, and read by toString and
     * eIsSet(93), while hasIcon is derived from the represented type.
     */
    protected boolean iconNotation = DEFAULT_ICON_NOTATION;



    /**
     * スタイル固有の情報に関して設定された値を保持する。
     */
    protected static final double DEFAULT_ICON_WIDTH = 0;
    /**
     * The icon size is never stored; eIsSet(94) and eIsSet(95) compare the freshly computed width
     * and height against these zero defaults.
     */
    protected static final double DEFAULT_ICON_HEIGHT = 0;



    /**
     * ライフラインの基底クラス名と変数名に関する表示設定を保持する。
     */
    protected static final boolean DEFAULT_BASE_VISIBILITY = true;
    /**
     * Controls the " : Type" suffix of getLabel and is changed through setBaseVisibilityField,
     * which notifies under ID 96.
     */
    protected boolean baseVisibility = DEFAULT_BASE_VISIBILITY;



    /**
     * ライフラインの基底クラス名と変数名に関する表示設定を保持する。
     */
    protected static final boolean DEFAULT_NAME_VISIBILITY = true;
    /**
     * Controls whether getLabel starts with the represented element's label, and changes are
     * notified under ID 97.
     */
    protected boolean nameVisibility = DEFAULT_NAME_VISIBILITY;

    private static final Logger LOGGER = LoggerFactory.getLogger(ObjectPresentationImpl.class);


    /**
     * この表示要素が活性のライフラインなのかを保持する。
     */
    protected static final boolean DEFAULT_ACTIVE = false;

    /**
     * この表示要素が活性のライフラインなのかを保持する。
     */
    protected boolean active = DEFAULT_ACTIVE;


    protected static final double DEFAULT_MIN_SIZE = 0.0;

    protected ObjectPresentationImpl() {
        super();
    }

    /**
     * この表示要素が示すオブジェクトが有効かを判定する。
     *
     * @return 有効の場合、true
     */
    @Override
    public boolean isObjectValid(EObject object) {
        // Anything that is not a Lifeline is rejected first, so the inherited check sees only
        // Lifeline objects.
        if (object instanceof Lifeline) {
            if (super.isObjectValid(object)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.Literals.OBJECT_PRESENTATION;
    }

    @Override
    public Lifeline getLifeline() {
        return resolveLifeline();
    }

    /**
     * Resolve a lifeline attribute
     * @return A resolved lifeline attribute
     */
    protected Lifeline resolveLifeline() {
        Lifeline modelElement = getRawLifeline();
        // A proxy lifeline is resolved through eResolveProxy, while a null or already loaded
        // lifeline is returned as it is.
        return modelElement != null && modelElement.eIsProxy() ? (Lifeline)eResolveProxy((InternalEObject)modelElement) : modelElement;
    }

    /**
     * Returns the lifeline without resolving proxies.
     */
    public Lifeline getRawLifeline() {
        // Class.cast throws ClassCastException when the model element is set but is not a
        // Lifeline, and returns null for a null element.
        return Lifeline.class.cast(getModelElement());
    }

    /**
     * ライフラインの表示ラベルを取得する。
     *
     * @return 表示ラベル。ライフラインが存在しない場合、空文字列
     */
    @Override
    public String getLabel() {
        String result = "";
        // The label is built in two parts: the represented element's label when the name is
        // visible, then " : " and the alias-resolved type name when base visibility is on. For
        // example, a part labelled p whose type resolves to Order gives "p : Order", or " : Order"
        // with the name hidden.
        Lifeline lifeline = getLifeline();
        if (lifeline == null) {
            return result;
        }
        ConnectableElement representedConnectableElement = lifeline.getRepresents();
        if (representedConnectableElement == null) {
            return result;
        }

        if (isNameVisible()) {
            // An element whose name is not set contributes an empty string instead of its label,
            // so an unnamed part shows only the type suffix.
            result = representedConnectableElement.isSetName() ? representedConnectableElement.getLabel() : "";
        }

        Type type = representedConnectableElement.getType();
        if (type != null) {
            if (isBaseVisible()) {
                result += " : " + AliasResolver.resolveName(type);
            }
        }
        return result;
    }

    /**
     * 表示名を取得する。
     *
     * @return 表示名を示す文字列
     */
    @Override
    public String getName2() {
        // Returns the stored label field unchanged, not the text computed by getLabel.
        return getNameText();
    }

    @Override
    public boolean isDisplayed() {
        // The answer depends only on the lifeline as judged by StereotypeSupport, not on any
        // stored display flag.
        if (StereotypeSupport.isActorOrInterfaceLifeline(getLifeline())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 表示名を取得する。
     *
     * @return 表示名
     */
    protected String getNameText() {
        return this.label;
    }

    /**
     * @return {@code boolean}
     */
    @Override
    public boolean hasIcon() {
        return this.isIconType();
    }

    /**
     * True only when the represented type is an Actor or an Interface; a missing type gives false.
     */
    protected boolean isIconType() {
        if (!(this.getRepresentedType() instanceof Actor)) {
            if (!(this.getRepresentedType() instanceof Interface)) {
                return false;
            }
        }
        return true;
    }


    /**
     * IconNotationModeを設定。
     *
     * @param newValue アイコン図法に変更したい場合true。通常図法に変更したい場合false
     */
    @Override
    public void setIconNotationMode(boolean newValue) {
        // Only the stored flag changes; no notification is sent, and hasIcon still depends on the
        // represented type alone.
        this.setIconNotation(newValue);
    }


    /**
     * Fixed lower bounds: 40 wide and 30 high.
     */
    @Override
    public double getMinWidth() {
        return (double)new Double("40");
    }

    @Override
    public double getMinHeight() {
        return (double)new Double("30");
    }




    /**
     * 必要な幅を取得する。
     *
     * @return 幅
     */
    @Override
    public double getPreferredWidth() {
        // Adds 20 to the inherited width. For example, 80 becomes 100, then it is widened to the
        // name width when draggable.
        double width = super.getPreferredWidth() + 20.0;

        if (isDraggable()) {
            width = Math.max(getNameWidth(), width);
        }

        // Notation type 1 with an icon widens the box to the icon width, or else notation type 2
        // with a stereotype widens it to getMinimumHeight, the second test reading
        // basicGetNotationType. For example, a width of 100 and an icon 120 wide give 120 under
        // type 1.
        if (getNotationType() == 1 && hasIcon()) {
            width = Math.max(width, getIconWidth());
        } else if (basicGetNotationType() == 2 && isStereotypeApplied()) {
            width = Math.max(width, getMinimumHeight());
        }

        return width;
    }


    /**
     * Unlike the other flag setters, this writes the field without eNotify, so listeners see no
     * event for feature 93.
     */
    private void setIconNotation(boolean newIconNotation) {
        this.iconNotation = newIconNotation;
    }


    /** 横幅を返す */
    @Override
    public double getIconWidth() {
        return this.computeIconWidth();
    }

    /**
     * Both icon size methods measure the represented type, not the lifeline, so with no
     * represented type StereotypeSupport is given null.
     */
    protected double computeIconWidth() {
        return measureIconWidth(getRepresentedType());
    }

    @Override
    public double getIconHeight() {
        return this.computeIconHeight();
    }

    protected double measureIconWidth(Element element) {
        LOGGER.debug("アイコン表記の幅の計算をスキップ");
        // The width is the stereotype icon width that StereotypeSupport reports for the element,
        // converted to double.
        return (double)StereotypeSupport.getStereotypeIconWidth(element);
    }

    protected double measureIconHeight(Element element) {
        LOGGER.debug("アイコン表記の幅の計算をスキップ");
        // The height adds the value StereotypeSupport.getActorIconWidth gives for the element to
        // the wrapped label height, so the icon height grows with the label text; for example, 40
        // and 15 give 55.
        return (double)StereotypeSupport.getActorIconWidth(element) + getLabelWidth();
    }

    /** 必要な高さを取得する。 */
    @Override
    public double getPreferredHeight() {
        double result = 0;
        // The same notation tests as in getPreferredWidth choose the height: the icon height for
        // type 1 with an icon, getMinimumWidth for type 2 with a stereotype, and the text-based
        // sum otherwise.
        if (getNotationType() == 1 && hasIcon()) {
            result = getIconHeight();
        } else if (basicGetNotationType() == 2 && isStereotypeApplied()) {
            result = getMinimumWidth();
        } else {
            // Height is 4 plus the label height plus 7, plus the stereotype height when draggable,
            // and never less than getMinHeight. For example, a label height of 12 gives 23, so 30.
            double height = 0;
            height += 4.0;
            height += getLabelWidth();
            height += 7.0;
            if (isDraggable()) {
                height += getStereotypeHeight();
            }
            result = Math.max(height, getMinHeight());
        }
        return result;
    }

    protected double computeIconHeight() {
        return measureIconHeight(getRepresentedType());
    }

    protected boolean getBaseVisibility() {
        return baseVisibility;
    }

    protected void setBaseVisibilityField(boolean newBaseVisibility) {
        boolean oldBaseVisibility = baseVisibility;
        baseVisibility = newBaseVisibility;
        // The notification goes out whenever listeners exist, even when old and new values are
        // equal.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 96, oldBaseVisibility, baseVisibility));
    }

    protected boolean getNameVisibility() {
        return nameVisibility;
    }

    protected void setNameVisibilityField(boolean newNameVisibility) {
        boolean oldNameVisibility = nameVisibility;
        nameVisibility = newNameVisibility;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 97, oldNameVisibility, nameVisibility));
        }
    }

    protected boolean getActiveFlag() {
        return active;
    }

    protected void setActiveFlag(boolean newActive) {
        boolean oldActive = active;
        active = newActive;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 98, oldActive, active));
        }
    }

    protected List<String> getMemberNameList() {
        // Computed from the represented type's stereotype labels on each call; getStateNames and
        // eGet(99) both return this list.
        return StereotypeSupport.getStereotypeLabels(getRepresentedType());
    }


    @Override
    public double getLabelWidth() {
        // Returns the wrapped label height from getWrappedLabelWidth, which getPreferredHeight and
        // measureIconHeight add as a vertical extent.
        return getWrappedLabelWidth();
    }

    @Override
    public double getStereotypeHeight() {
        // Delegates to the inherited stereotype label width, which getPreferredHeight adds to the
        // height when the presentation is draggable.
        return super.getStereotypeLabelWidth();
    }


    /**
     * Hidden stereotypes take no width. Labels of the lifeline itself take priority; those of the
     * represented type are used only when the lifeline's give 0.
     */
    @Override
    public double getNameWidth() {
        if (!stereotypeVisibility) {
            return 0;
        }
        double currentWidth = StereotypeSupport.getMaxLabelWidth((Element) this.getModelElement(), this.getFont());
        if (currentWidth > 0) {
            return currentWidth;
        }
        return StereotypeSupport.getMaxLabelWidth(getRepresentedType(), this.getFont());
    }


    /**
     * Notifications pass on only while isValid() holds, and the change description is not passed
     * on.
     */
    @Override
    public void handleNotification(Notifier notifier, Object changeDescription) {
        if (this.isValid()) {
            super.handleNotification(notifier, null);
        }
    }

    /**
     * @return {@code boolean}
     */
    @Override
    public boolean isBaseVisible() {
        return getBaseVisibility();
    }

    /**
     * @param isVisible
     */
    @Override
    public void setBaseVisible(boolean isVisible) {
        setBaseVisibilityField(isVisible);
    }

    /**
     * @return {@code boolean}
     */
    @Override
    public boolean isNameVisible() {
        return getNameVisibility();
    }

    /**
     * @param isVisible
     */
    @Override
    public void setNameVisible(boolean isVisible) {
        setNameVisibilityField(isVisible);
    }

    /**
     * @return {@code boolean}
     */
    @Override
    public boolean isActive() {
        return getActiveFlag();
    }

    /**
     * @param isActive
     */
    @Override
    public void setActive(boolean isActive) {
        setActiveFlag(isActive);
    }

    /**
     * このライフラインが指し示すクラスインスタンスを取得する。
     *
     * @return クラスインスタンス。ライフラインに対してクラスインスタンス
     * が定義されていない場合、nullを返す。
     */
    protected Type getRepresentedType() {
        // A missing lifeline or represented element gives null, so callers such as getPackageName
        // and getStereotypeElement check for null before use.
        Lifeline lifeline = getLifeline();
        if (lifeline != null) {
            ConnectableElement connectableElement = lifeline.getRepresents();
            if (connectableElement != null) {
                return connectableElement.getType();
            }
        }
        return null;
    }


    /**
     * このオブジェクトに関連付けられた文字列状態を取得する。表示されているとは限らないことに注意。
     *
     * @return 文字列状態の集合
     */
    @Override
    public List<String> getStateNames() {
        return getMemberNameList();
    }



    /**
     * The value is the wrapped text height of the label in the width minus 20. For example, a
     * width of 120 leaves a draw area of 100.
     */
    protected double getWrappedLabelWidth() {
        // A width of 20 or less leaves a zero or negative draw area, which is passed to FontUtils
        // unchanged.
        double drawArea = getWidth() - 20.0;
        double labelWidth = FontUtils.measureWrappedHeight(getFont(), getLabel(), drawArea, 0);
        return labelWidth;
    }

    /**
     * 全ての状態を非表示にする。
     */
    @Override
    public void resetState() {
        Lifeline lifeline = (Lifeline)getModelElement();
    }



    /**
     * 表すクラスのステレオタイプを取得する。
     * @return ステレオタイプ。クラスが存在しない場合、null
     */
    @Override
    public Stereotype getStereotypeElement() {
        Type classifier = getRepresentedType();
        if (classifier != null) {
            // The stereotype comes from the represented type through TextUtil, not from the
            // lifeline itself.
            return TextUtil.getStereotype(classifier);
        }
        return null;
    }


    @Override
    public GeomRectangle getBounds() {
        GeomRectangle r = super.getBounds();
        if (getNotationType() == 2) {
            if (isStereotypeApplied()) {
                return r;
            }
        }
        return r;
    }

    /**
     * The key must not be null; every key starting with "font.color.stereotype" is accepted.
     */
    @Override
    public boolean isSupportedStyleKey(String key) {
        // Only exact matches count for the first three keys; for example, "font.size" is rejected
        // while "font.color.stereotype.bg" is accepted.
        if (key.equals("fill.color") ||
            key.equals("font") ||
            key.equals("font.color") ||
            key.startsWith("font.color.stereotype")) {
            return true;
        }
        return false;
    }


    /**
     * アクター表記とステレオタイプ表記の
     * ライフライン要素は選択できない
     */
    public boolean isSelectable2() {
        // Notation type 1 blocks selection only for actor or interface lifelines and type 2 only
        // when a stereotype is applied; in every other case the result is true.
        if (getNotationType() == 1) {
            if (StereotypeSupport.isActorOrInterfaceLifeline(getLifeline())) {
                return false;
            }
        }
        if (getNotationType() == 2) {
            if (isStereotypeApplied()) { // ステレオタイプ表記
                return false;
            }
        }
        return true;
    }


    /**
     * A set defaultFlag skips all resizing. Without auto-resize the size only grows, never
     * shrinks, and the width is kept at least as wide as "mm" in the current font.
     */
    @Override
    public void updateBounds() {
        if (defaultFlag) {
            return;
        }

        if (isAutoResize()) {
            super.updateBounds();
        }
        else {
            GeomRectangle bound = getLocation();
            // For example, a box 30 wide with a name width of 55 is widened to 55, and a preferred
            // height of 30 under a current height of 50 leaves the height at 50.
            double nw = Math.max(getMinWidth(), getNameWidth());
            if (nw > bound.width) {
                setWidth(nw);
            }
            double nh = getPreferredHeight();
            if (nh > getHeight()) {
                setHeight(nh);
            }

            // The "mm" check runs last, so with a large font it can widen the box past the width
            // set from the name.
            double mmw = FontUtils.measureTextWidth(getFont(), "mm");
            if (getWidth() < mmw) {
                setWidth(mmw);
            }
        }
    }
    @Override
    public double getMinimumWidth5() {
        // Gives the same value as getBoundingWidth: the larger of the fixed 40 and the stereotype
        // name width, for example 55 when the name width is 55.
        return Math.max(getMinWidth(), getNameWidth());
    }
    @Override
    public double getMinimumHeight5() {
        return getMinHeight();
    }
    @Override
    public double getBoundingWidth() {
        return Math.max(getMinWidth(), getNameWidth());
    }
    @Override
    public double getBoundingHeight() {
        return getMinHeight();
    }
    @Override
    public double getNameOffset() {
        // In a compact notation with an icon the offset is the preferred height less the icon
        // height; for type 1 with an icon the preferred height is the icon height itself, so the
        // offset is 0.
        if (isCompactShape() && hasIcon()) {
            return getPreferredHeight() - getIconHeight();
        } else {
            return getPreferredHeight();
        }
    }
    /**
     * Gives the number of wrapped lines the message needs in the width minus 20. For example, text
     * 250 wide in a width of 120 gives 250 / 100 = 2, so 3. A null or empty message gives 0.
     */
    @Override
    public int indexOfState(String message) {
        if (message != null && !message.equals("")) {
            double labelWidth = FontUtils.measureTextWidth(getFont(), message);
            double currentWidth = getWidth() - 20.0;
            // The division truncates, so text exactly as wide as the area, 100 in 100, gives 2
            // lines rather than 1.
            int div = (int) (labelWidth / currentWidth);
            return div + 1;
        } else {
            return 0;
        }
    }

    /**
     * Notation types 1 and 2 count as compact.
     */
    protected boolean isCompactShape() {
        return getNotationType() == 1 ||
                getNotationType() == 2;
    }

    /**
     * Both visibility flags must match before the inherited comparison runs.
     */
    @Override
    public boolean isSameAs(Presentation presentation) {
        // Only ObjectPresentationImpl instances, subclasses included, can match; other
        // presentation types give false without reaching the inherited check.
        if (!(presentation instanceof ObjectPresentationImpl)) {
            return false;
        }

        ObjectPresentationImpl curPres = (ObjectPresentationImpl)presentation;

        if (curPres.getNameVisibility() != this.getNameVisibility()) {
            return false;
        }

        if (curPres.getBaseVisibility() != this.getBaseVisibility()) {
            return false;
        }

        return super.isSameAs(presentation);
    }


    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        // Feature IDs 91 to 100 belong to this class, and the notifications in the setters use the
        // same IDs (96, 97, 98), so a renumbering must change eGet, eSet, eUnset, eIsSet and the
        // setters together.
        case 91:
            if (resolve) return resolveLifeline();
            return getRawLifeline();
        case 92:
            return getNameText();
        case 93:
            return isIconType();
        case 94:
            return computeIconWidth();
        case 95:
            return computeIconHeight();
        case 96:
            return getBaseVisibility();
        case 97:
            return getNameVisibility();
        case 98:
            return getActiveFlag();
        case 99:
            return getMemberNameList();
        case 100:
            return getWrappedLabelWidth();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * The Boolean casts throw if newValue is null or not a Boolean.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 93:
            // ID 93 goes to setIconNotation, so a reflective set of it sends no notification
            // either.
            setIconNotation((Boolean)newValue);
            return;
        case 96:
            setBaseVisibilityField((Boolean)newValue);
            return;
        case 97:
            setNameVisibilityField(((Boolean)newValue).booleanValue());
            return;
        case 98:
            setActiveFlag(((Boolean)newValue).booleanValue());
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 93:
            setIconNotation(DEFAULT_ICON_NOTATION);
            return;
        case 96:
            setBaseVisibilityField(DEFAULT_BASE_VISIBILITY);
            return;
        case 97:
            setNameVisibilityField(DEFAULT_NAME_VISIBILITY);
            return;
        case 98:
            setActiveFlag(DEFAULT_ACTIVE);
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * Features 93 and 98 count as set only when true, because their defaults are false.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 91:
            return getRawLifeline() != null;
        case 92:
            // Because defaultLabel is null, feature 92 counts as set whenever the stored label is
            // non-null.
            return defaultLabel == null ? getName2() != null : !defaultLabel.equals(getName2());
        case 93:
            return iconNotation;
        case 94:
            // The icon sizes are computed, not stored, so they count as set whenever the measured
            // value is non-zero.
            return getIconWidth() != DEFAULT_ICON_WIDTH;
        case 95:
            return getIconHeight() != DEFAULT_ICON_HEIGHT;
        case 96:
            return baseVisibility != DEFAULT_BASE_VISIBILITY;
        case 97:
            return nameVisibility != DEFAULT_NAME_VISIBILITY;
        case 98:
            return active;
        case 99:
            // The stereotype labels are recomputed here, so this reports whether the represented
            // type has any at the moment of the call.
            return !getStateNames().isEmpty();
        case 100:
            return getLabelWidth() != 0;
        }
        return super.eIsSet(featureID);
    }

    /**
     * Operation 70 clears states and returns null; 71 expects a String as its first argument.
     */
    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            case 70:
                resetState();
                return null;
            case 71:
                // The result of indexOfState is boxed as an Integer, and a first argument that is
                // not a String throws ClassCastException.
                return indexOfState((String)arguments.get(0));
        }
        return super.eInvoke(operationID, arguments);
    }

    /**
     * Proxies print only the inherited text, without the flags.
     */
    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        // Only the four stored flags are printed; derived values such as the label and the icon
        // size are left out.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (iconNotation: ");
        result.append(iconNotation);
        result.append(", baseVisibility: ");
        result.append(baseVisibility);
        result.append(", nameVisibility: ");
        result.append(nameVisibility);
        result.append(", active: ");
        result.append(active);
        result.append(')');
        return result.toString();
    }

    /**
     * A lifeline with a stereotype application stands for itself; otherwise the represented type
     * is used if present.
     */
    @Override
    public Element getRepresentedElement() {
        Lifeline lifeline = getLifeline();
        // For example, a lifeline with no stereotype application that represents a part of type
        // Order gives Order, and with no represented type it gives the lifeline, which may be
        // null.
        if (!hasStereotypeApplication(lifeline)) {
            Type representingType = getRepresentedType();
            if (representingType != null) {
                return representingType;
            }
        }
        return lifeline;
    }

    /**
     * 描画するイメージを取得する。
     * ユースケースを表し、設定で許可されている場合は空のリストを返す。
     */
    @Override
    public List<Image> getImages() {
        // The test uses the inherited model field directly, not getModelElement, and the setting
        // is read again on every call.
        boolean allowCollaboration = ApplicationSettings.MessageBundle.getBoolean("basic.seq_col.allow_usecase_base_class");
        if (this.model instanceof UseCase && allowCollaboration) {
            return new ArrayList<Image>();
        } else {
            return super.getImages();
        }
    }

    @Override
    public String getPackageName() {
        Type type = getRepresentedType();
        // A missing type, or a type outside any package, gives an empty string instead of null.
        return type != null && type.getPackage() != null ? type.getPackage().getName() : "";
    }

    @Override
    public boolean isObjectNameVisible() {
        return isNameVisible();
    }

    @Override
    public void setObjectNameVisible(boolean showObjectName) {
        setNameVisible(showObjectName);
    }

    @Override
    public double getNameAreaHeight() {
        return calculateLabelHeight();
    }

    @Override
    public double getCompartmentHeight() {
        // The result is clamped at zero, so height 30 with a name area 40 high gives 0, not a
        // negative height.
        return Math.max(0.0, getHeight() - getNameAreaHeight());
    }

    @Override
    public boolean isSlotsVisible() {
        // Slot visibility is read and written through the inherited stereotype visibility
        // accessors rather than through a field of its own.
        return isStereotypeVisibility();
    }

    @Override
    public void setSlotsVisible(boolean showSlots) {
        setStereotypeVisibilityFlag(showSlots);
    }
}
