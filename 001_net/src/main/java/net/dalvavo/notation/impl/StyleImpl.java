package net.dalvavo.notation.impl;

import java.util.Collection;
import net.dalvavo.dd.dc.Color;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.notation.Style;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * An implementation of the model object '<em><b>Style</b></em>'.
 *
 * @generated
 */
public class StyleImpl extends net.dalvavo.dd.di.impl.StyleImpl implements Style {
	protected Color fillColor;

	protected static final double FILL_OPACITY_EDEFAULT = 1.0;
	protected double fillOpacity = FILL_OPACITY_EDEFAULT;
	protected boolean fillOpacityESet;

	protected static final double STROKE_WIDTH_EDEFAULT = 1.0;
	protected double strokeWidth = STROKE_WIDTH_EDEFAULT;
	protected boolean strokeWidthESet;

	protected Color strokeColor;

	protected static final double STROKE_OPACITY_EDEFAULT = 1.0;
	protected double strokeOpacity = STROKE_OPACITY_EDEFAULT;
	protected boolean strokeOpacityESet;

	protected EList<Double> strokeDashLength;

	protected static final double FONT_SIZE_EDEFAULT = 10.0;
	protected double fontSize = FONT_SIZE_EDEFAULT;
	protected boolean fontSizeESet;

	protected static final String FONT_NAME_EDEFAULT = null;
	protected String fontName = FONT_NAME_EDEFAULT;
	protected boolean fontNameESet;

	protected Color fontColor;

	protected static final double FONT_OPACITY_EDEFAULT = 1.0;
	protected double fontOpacity = FONT_OPACITY_EDEFAULT;
	protected boolean fontOpacityESet;

	protected static final boolean FONT_ITALIC_EDEFAULT = false;
	protected boolean fontItalic = FONT_ITALIC_EDEFAULT;
	protected boolean fontItalicESet;

	protected static final boolean FONT_BOLD_EDEFAULT = false;
	protected boolean fontBold = FONT_BOLD_EDEFAULT;
	protected boolean fontBoldESet;

	protected static final boolean FONT_UNDERLINE_EDEFAULT = false;
	protected boolean fontUnderline = FONT_UNDERLINE_EDEFAULT;
	protected boolean fontUnderlineESet;

	protected static final boolean FONT_STRIKE_THROUGH_EDEFAULT = false;
	protected boolean fontStrikeThrough = FONT_STRIKE_THROUGH_EDEFAULT;
	protected boolean fontStrikeThroughESet;

	protected StyleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NotationPackage.Literals.STYLE;
	}

	public Color getFillColor() {
		return fillColor;
	}

	public NotificationChain basicSetFillColor(Color newFillColor, NotificationChain msgs) {
		Color oldFillColor = fillColor;
		fillColor = newFillColor;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NotationPackage.STYLE__FILL_COLOR, oldFillColor, newFillColor);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setFillColor(Color newFillColor) {
		if (newFillColor != fillColor) {
			NotificationChain msgs = null;
			if (fillColor != null)
				msgs = ((InternalEObject)fillColor).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - NotationPackage.STYLE__FILL_COLOR, null, msgs);
			if (newFillColor != null)
				msgs = ((InternalEObject)newFillColor).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - NotationPackage.STYLE__FILL_COLOR, null, msgs);
			msgs = basicSetFillColor(newFillColor, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.STYLE__FILL_COLOR, newFillColor, newFillColor));
	}

	public double getFillOpacity() {
		return fillOpacity;
	}

	public void setFillOpacity(double newFillOpacity) {
		double oldFillOpacity = fillOpacity;
		fillOpacity = newFillOpacity;
		boolean oldFillOpacityESet = fillOpacityESet;
		fillOpacityESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.STYLE__FILL_OPACITY, oldFillOpacity, fillOpacity, !oldFillOpacityESet));
	}

	public void unsetFillOpacity() {
		double oldFillOpacity = fillOpacity;
		boolean oldFillOpacityESet = fillOpacityESet;
		fillOpacity = FILL_OPACITY_EDEFAULT;
		fillOpacityESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, NotationPackage.STYLE__FILL_OPACITY, oldFillOpacity, FILL_OPACITY_EDEFAULT, oldFillOpacityESet));
	}

	public boolean isSetFillOpacity() {
		return fillOpacityESet;
	}

	public double getStrokeWidth() {
		return strokeWidth;
	}

	public void setStrokeWidth(double newStrokeWidth) {
		double oldStrokeWidth = strokeWidth;
		strokeWidth = newStrokeWidth;
		boolean oldStrokeWidthESet = strokeWidthESet;
		strokeWidthESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.STYLE__STROKE_WIDTH, oldStrokeWidth, strokeWidth, !oldStrokeWidthESet));
	}

	public void unsetStrokeWidth() {
		double oldStrokeWidth = strokeWidth;
		boolean oldStrokeWidthESet = strokeWidthESet;
		strokeWidth = STROKE_WIDTH_EDEFAULT;
		strokeWidthESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, NotationPackage.STYLE__STROKE_WIDTH, oldStrokeWidth, STROKE_WIDTH_EDEFAULT, oldStrokeWidthESet));
	}

	public boolean isSetStrokeWidth() {
		return strokeWidthESet;
	}

	public Color getStrokeColor() {
		return strokeColor;
	}

	public NotificationChain basicSetStrokeColor(Color newStrokeColor, NotificationChain msgs) {
		Color oldStrokeColor = strokeColor;
		strokeColor = newStrokeColor;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NotationPackage.STYLE__STROKE_COLOR, oldStrokeColor, newStrokeColor);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setStrokeColor(Color newStrokeColor) {
		if (newStrokeColor != strokeColor) {
			NotificationChain msgs = null;
			if (strokeColor != null)
				msgs = ((InternalEObject)strokeColor).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - NotationPackage.STYLE__STROKE_COLOR, null, msgs);
			if (newStrokeColor != null)
				msgs = ((InternalEObject)newStrokeColor).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - NotationPackage.STYLE__STROKE_COLOR, null, msgs);
			msgs = basicSetStrokeColor(newStrokeColor, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.STYLE__STROKE_COLOR, newStrokeColor, newStrokeColor));
	}

	public double getStrokeOpacity() {
		return strokeOpacity;
	}

	public void setStrokeOpacity(double newStrokeOpacity) {
		double oldStrokeOpacity = strokeOpacity;
		strokeOpacity = newStrokeOpacity;
		boolean oldStrokeOpacityESet = strokeOpacityESet;
		strokeOpacityESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.STYLE__STROKE_OPACITY, oldStrokeOpacity, strokeOpacity, !oldStrokeOpacityESet));
	}

	public void unsetStrokeOpacity() {
		double oldStrokeOpacity = strokeOpacity;
		boolean oldStrokeOpacityESet = strokeOpacityESet;
		strokeOpacity = STROKE_OPACITY_EDEFAULT;
		strokeOpacityESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, NotationPackage.STYLE__STROKE_OPACITY, oldStrokeOpacity, STROKE_OPACITY_EDEFAULT, oldStrokeOpacityESet));
	}

	public boolean isSetStrokeOpacity() {
		return strokeOpacityESet;
	}

	public EList<Double> getStrokeDashLength() {
		if (strokeDashLength == null) {
			strokeDashLength = new EDataTypeEList<Double>(Double.class, this, NotationPackage.STYLE__STROKE_DASH_LENGTH);
		}
		return strokeDashLength;
	}

	public double getFontSize() {
		return fontSize;
	}

	public void setFontSize(double newFontSize) {
		double oldFontSize = fontSize;
		fontSize = newFontSize;
		boolean oldFontSizeESet = fontSizeESet;
		fontSizeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.STYLE__FONT_SIZE, oldFontSize, fontSize, !oldFontSizeESet));
	}

	public void unsetFontSize() {
		double oldFontSize = fontSize;
		boolean oldFontSizeESet = fontSizeESet;
		fontSize = FONT_SIZE_EDEFAULT;
		fontSizeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, NotationPackage.STYLE__FONT_SIZE, oldFontSize, FONT_SIZE_EDEFAULT, oldFontSizeESet));
	}

	public boolean isSetFontSize() {
		return fontSizeESet;
	}

	public String getFontName() {
		return fontName;
	}

	public void setFontName(String newFontName) {
		String oldFontName = fontName;
		fontName = newFontName;
		boolean oldFontNameESet = fontNameESet;
		fontNameESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.STYLE__FONT_NAME, oldFontName, fontName, !oldFontNameESet));
	}

	public void unsetFontName() {
		String oldFontName = fontName;
		boolean oldFontNameESet = fontNameESet;
		fontName = FONT_NAME_EDEFAULT;
		fontNameESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, NotationPackage.STYLE__FONT_NAME, oldFontName, FONT_NAME_EDEFAULT, oldFontNameESet));
	}

	public boolean isSetFontName() {
		return fontNameESet;
	}

	public Color getFontColor() {
		return fontColor;
	}

	public NotificationChain basicSetFontColor(Color newFontColor, NotificationChain msgs) {
		Color oldFontColor = fontColor;
		fontColor = newFontColor;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, NotationPackage.STYLE__FONT_COLOR, oldFontColor, newFontColor);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setFontColor(Color newFontColor) {
		if (newFontColor != fontColor) {
			NotificationChain msgs = null;
			if (fontColor != null)
				msgs = ((InternalEObject)fontColor).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - NotationPackage.STYLE__FONT_COLOR, null, msgs);
			if (newFontColor != null)
				msgs = ((InternalEObject)newFontColor).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - NotationPackage.STYLE__FONT_COLOR, null, msgs);
			msgs = basicSetFontColor(newFontColor, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.STYLE__FONT_COLOR, newFontColor, newFontColor));
	}

	public double getFontOpacity() {
		return fontOpacity;
	}

	public void setFontOpacity(double newFontOpacity) {
		double oldFontOpacity = fontOpacity;
		fontOpacity = newFontOpacity;
		boolean oldFontOpacityESet = fontOpacityESet;
		fontOpacityESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.STYLE__FONT_OPACITY, oldFontOpacity, fontOpacity, !oldFontOpacityESet));
	}

	public void unsetFontOpacity() {
		double oldFontOpacity = fontOpacity;
		boolean oldFontOpacityESet = fontOpacityESet;
		fontOpacity = FONT_OPACITY_EDEFAULT;
		fontOpacityESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, NotationPackage.STYLE__FONT_OPACITY, oldFontOpacity, FONT_OPACITY_EDEFAULT, oldFontOpacityESet));
	}

	public boolean isSetFontOpacity() {
		return fontOpacityESet;
	}

	public boolean isFontItalic() {
		return fontItalic;
	}

	public void setFontItalic(boolean newFontItalic) {
		boolean oldFontItalic = fontItalic;
		fontItalic = newFontItalic;
		boolean oldFontItalicESet = fontItalicESet;
		fontItalicESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.STYLE__FONT_ITALIC, oldFontItalic, fontItalic, !oldFontItalicESet));
	}

	public void unsetFontItalic() {
		boolean oldFontItalic = fontItalic;
		boolean oldFontItalicESet = fontItalicESet;
		fontItalic = FONT_ITALIC_EDEFAULT;
		fontItalicESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, NotationPackage.STYLE__FONT_ITALIC, oldFontItalic, FONT_ITALIC_EDEFAULT, oldFontItalicESet));
	}

	public boolean isSetFontItalic() {
		return fontItalicESet;
	}

	public boolean isFontBold() {
		return fontBold;
	}

	public void setFontBold(boolean newFontBold) {
		boolean oldFontBold = fontBold;
		fontBold = newFontBold;
		boolean oldFontBoldESet = fontBoldESet;
		fontBoldESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.STYLE__FONT_BOLD, oldFontBold, fontBold, !oldFontBoldESet));
	}

	public void unsetFontBold() {
		boolean oldFontBold = fontBold;
		boolean oldFontBoldESet = fontBoldESet;
		fontBold = FONT_BOLD_EDEFAULT;
		fontBoldESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, NotationPackage.STYLE__FONT_BOLD, oldFontBold, FONT_BOLD_EDEFAULT, oldFontBoldESet));
	}

	public boolean isSetFontBold() {
		return fontBoldESet;
	}

	public boolean isFontUnderline() {
		return fontUnderline;
	}

	public void setFontUnderline(boolean newFontUnderline) {
		boolean oldFontUnderline = fontUnderline;
		fontUnderline = newFontUnderline;
		boolean oldFontUnderlineESet = fontUnderlineESet;
		fontUnderlineESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.STYLE__FONT_UNDERLINE, oldFontUnderline, fontUnderline, !oldFontUnderlineESet));
	}

	public void unsetFontUnderline() {
		boolean oldFontUnderline = fontUnderline;
		boolean oldFontUnderlineESet = fontUnderlineESet;
		fontUnderline = FONT_UNDERLINE_EDEFAULT;
		fontUnderlineESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, NotationPackage.STYLE__FONT_UNDERLINE, oldFontUnderline, FONT_UNDERLINE_EDEFAULT, oldFontUnderlineESet));
	}

	public boolean isSetFontUnderline() {
		return fontUnderlineESet;
	}

	public boolean isFontStrikeThrough() {
		return fontStrikeThrough;
	}

	public void setFontStrikeThrough(boolean newFontStrikeThrough) {
		boolean oldFontStrikeThrough = fontStrikeThrough;
		fontStrikeThrough = newFontStrikeThrough;
		boolean oldFontStrikeThroughESet = fontStrikeThroughESet;
		fontStrikeThroughESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NotationPackage.STYLE__FONT_STRIKE_THROUGH, oldFontStrikeThrough, fontStrikeThrough, !oldFontStrikeThroughESet));
	}

	public void unsetFontStrikeThrough() {
		boolean oldFontStrikeThrough = fontStrikeThrough;
		boolean oldFontStrikeThroughESet = fontStrikeThroughESet;
		fontStrikeThrough = FONT_STRIKE_THROUGH_EDEFAULT;
		fontStrikeThroughESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, NotationPackage.STYLE__FONT_STRIKE_THROUGH, oldFontStrikeThrough, FONT_STRIKE_THROUGH_EDEFAULT, oldFontStrikeThroughESet));
	}

	public boolean isSetFontStrikeThrough() {
		return fontStrikeThroughESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case NotationPackage.STYLE__FILL_COLOR:
				return basicSetFillColor(null, msgs);
			case NotationPackage.STYLE__STROKE_COLOR:
				return basicSetStrokeColor(null, msgs);
			case NotationPackage.STYLE__FONT_COLOR:
				return basicSetFontColor(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NotationPackage.STYLE__FILL_COLOR:
				return getFillColor();
			case NotationPackage.STYLE__FILL_OPACITY:
				return getFillOpacity();
			case NotationPackage.STYLE__STROKE_WIDTH:
				return getStrokeWidth();
			case NotationPackage.STYLE__STROKE_COLOR:
				return getStrokeColor();
			case NotationPackage.STYLE__STROKE_OPACITY:
				return getStrokeOpacity();
			case NotationPackage.STYLE__STROKE_DASH_LENGTH:
				return getStrokeDashLength();
			case NotationPackage.STYLE__FONT_SIZE:
				return getFontSize();
			case NotationPackage.STYLE__FONT_NAME:
				return getFontName();
			case NotationPackage.STYLE__FONT_COLOR:
				return getFontColor();
			case NotationPackage.STYLE__FONT_OPACITY:
				return getFontOpacity();
			case NotationPackage.STYLE__FONT_ITALIC:
				return isFontItalic();
			case NotationPackage.STYLE__FONT_BOLD:
				return isFontBold();
			case NotationPackage.STYLE__FONT_UNDERLINE:
				return isFontUnderline();
			case NotationPackage.STYLE__FONT_STRIKE_THROUGH:
				return isFontStrikeThrough();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case NotationPackage.STYLE__FILL_COLOR:
				setFillColor((Color)newValue);
				return;
			case NotationPackage.STYLE__FILL_OPACITY:
				setFillOpacity((Double)newValue);
				return;
			case NotationPackage.STYLE__STROKE_WIDTH:
				setStrokeWidth((Double)newValue);
				return;
			case NotationPackage.STYLE__STROKE_COLOR:
				setStrokeColor((Color)newValue);
				return;
			case NotationPackage.STYLE__STROKE_OPACITY:
				setStrokeOpacity((Double)newValue);
				return;
			case NotationPackage.STYLE__STROKE_DASH_LENGTH:
				getStrokeDashLength().clear();
				getStrokeDashLength().addAll((Collection<? extends Double>)newValue);
				return;
			case NotationPackage.STYLE__FONT_SIZE:
				setFontSize((Double)newValue);
				return;
			case NotationPackage.STYLE__FONT_NAME:
				setFontName((String)newValue);
				return;
			case NotationPackage.STYLE__FONT_COLOR:
				setFontColor((Color)newValue);
				return;
			case NotationPackage.STYLE__FONT_OPACITY:
				setFontOpacity((Double)newValue);
				return;
			case NotationPackage.STYLE__FONT_ITALIC:
				setFontItalic((Boolean)newValue);
				return;
			case NotationPackage.STYLE__FONT_BOLD:
				setFontBold((Boolean)newValue);
				return;
			case NotationPackage.STYLE__FONT_UNDERLINE:
				setFontUnderline((Boolean)newValue);
				return;
			case NotationPackage.STYLE__FONT_STRIKE_THROUGH:
				setFontStrikeThrough((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case NotationPackage.STYLE__FILL_COLOR:
				setFillColor((Color)null);
				return;
			case NotationPackage.STYLE__FILL_OPACITY:
				unsetFillOpacity();
				return;
			case NotationPackage.STYLE__STROKE_WIDTH:
				unsetStrokeWidth();
				return;
			case NotationPackage.STYLE__STROKE_COLOR:
				setStrokeColor((Color)null);
				return;
			case NotationPackage.STYLE__STROKE_OPACITY:
				unsetStrokeOpacity();
				return;
			case NotationPackage.STYLE__STROKE_DASH_LENGTH:
				getStrokeDashLength().clear();
				return;
			case NotationPackage.STYLE__FONT_SIZE:
				unsetFontSize();
				return;
			case NotationPackage.STYLE__FONT_NAME:
				unsetFontName();
				return;
			case NotationPackage.STYLE__FONT_COLOR:
				setFontColor((Color)null);
				return;
			case NotationPackage.STYLE__FONT_OPACITY:
				unsetFontOpacity();
				return;
			case NotationPackage.STYLE__FONT_ITALIC:
				unsetFontItalic();
				return;
			case NotationPackage.STYLE__FONT_BOLD:
				unsetFontBold();
				return;
			case NotationPackage.STYLE__FONT_UNDERLINE:
				unsetFontUnderline();
				return;
			case NotationPackage.STYLE__FONT_STRIKE_THROUGH:
				unsetFontStrikeThrough();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case NotationPackage.STYLE__FILL_COLOR:
				return fillColor != null;
			case NotationPackage.STYLE__FILL_OPACITY:
				return isSetFillOpacity();
			case NotationPackage.STYLE__STROKE_WIDTH:
				return isSetStrokeWidth();
			case NotationPackage.STYLE__STROKE_COLOR:
				return strokeColor != null;
			case NotationPackage.STYLE__STROKE_OPACITY:
				return isSetStrokeOpacity();
			case NotationPackage.STYLE__STROKE_DASH_LENGTH:
				return strokeDashLength != null && !strokeDashLength.isEmpty();
			case NotationPackage.STYLE__FONT_SIZE:
				return isSetFontSize();
			case NotationPackage.STYLE__FONT_NAME:
				return isSetFontName();
			case NotationPackage.STYLE__FONT_COLOR:
				return fontColor != null;
			case NotationPackage.STYLE__FONT_OPACITY:
				return isSetFontOpacity();
			case NotationPackage.STYLE__FONT_ITALIC:
				return isSetFontItalic();
			case NotationPackage.STYLE__FONT_BOLD:
				return isSetFontBold();
			case NotationPackage.STYLE__FONT_UNDERLINE:
				return isSetFontUnderline();
			case NotationPackage.STYLE__FONT_STRIKE_THROUGH:
				return isSetFontStrikeThrough();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (fillOpacity: ");
		if (fillOpacityESet) result.append(fillOpacity); else result.append("<unset>");
		result.append(", strokeWidth: ");
		if (strokeWidthESet) result.append(strokeWidth); else result.append("<unset>");
		result.append(", strokeOpacity: ");
		if (strokeOpacityESet) result.append(strokeOpacity); else result.append("<unset>");
		result.append(", strokeDashLength: ");
		result.append(strokeDashLength);
		result.append(", fontSize: ");
		if (fontSizeESet) result.append(fontSize); else result.append("<unset>");
		result.append(", fontName: ");
		if (fontNameESet) result.append(fontName); else result.append("<unset>");
		result.append(", fontOpacity: ");
		if (fontOpacityESet) result.append(fontOpacity); else result.append("<unset>");
		result.append(", fontItalic: ");
		if (fontItalicESet) result.append(fontItalic); else result.append("<unset>");
		result.append(", fontBold: ");
		if (fontBoldESet) result.append(fontBold); else result.append("<unset>");
		result.append(", fontUnderline: ");
		if (fontUnderlineESet) result.append(fontUnderline); else result.append("<unset>");
		result.append(", fontStrikeThrough: ");
		if (fontStrikeThroughESet) result.append(fontStrikeThrough); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}
}
