/*
 * Draws a UML use case as an oval and computes its sizes and bounds from font measurements of the
 * label, the stereotype and the extension point labels. Three stored flags steer the layout:
 * withinOvalName puts the name inside the oval or below it, extensionPointVisible shows the
 * extension point list, and stereotypeAboveOval moves the stereotype above the shape; each is
 * written through an update method that sends an EMF SET notification. Derived features 153 to 158
 * and 160 are recomputed on every eGet call. getPreferredWidth, getPreferredHeight and getBounds
 * first test notation type 2 with an applied stereotype, then branch on withinOvalName.
 */
package net.dalvavo.jmodel.impl;

import validation.AliasResolver;
import validation.DalvavoEnvironment;
import validation.StringUtils2;
import validation.TextUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.dalvavo.golf.geom2D.Ellipse2d;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.PackagePresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.UseCasePresentation;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.ExtensionPoint;
import org.eclipse.uml2.uml.UseCase;

public class UseCasePresentationImpl extends ClassifierPresentationImpl implements
		UseCasePresentation {

	protected static final double defaultMinimumWidth = 0.0;

	protected static final double defaultMinimumHeight = 0.0;

	protected static final double defaultPadding = 0.0;

	protected static final double defaultOffsetX2 = 0.0;

	protected static final double defaultOffsetY2 = 0.0;

	protected static final int defaultCount2 = 0;

	protected static final boolean defaultWithinOvalName = true;

	/**
	 * Default true, so a new presentation draws the name inside the oval; stored as feature 159.
	 */
	protected boolean withinOvalName = defaultWithinOvalName;

	protected static final double defaultSpacing = 0.0;

	protected static final boolean defaultExtensionPointVisible = true;

	protected boolean extensionPointVisible = defaultExtensionPointVisible;

	protected static final boolean defaultStereotypeAboveOvalWidth = true;

	protected static final boolean defaultStereotypeAboveOval = false;

	protected boolean stereotypeAboveOval = defaultStereotypeAboveOval;

	/**
	 * Tests if the input object is a valid one for this presentation
	 *
	 * @param object
	 *
	 * @return true if object is a valid input object for this
	 *         presentation
	 */
	@Override
	public boolean isObjectValid(EObject object) {

		// Accepts only UseCase elements that also pass the parent's checks.
		if (object instanceof UseCase && super.isObjectValid(object)) {
			return true;
		}
		return false;
	}

	/**
	 * Initializes an instance of this class.
	 */
	protected UseCasePresentationImpl() {
		super();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eStaticClass()
	 */
	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.USE_CASE_PRESENTATION;
	}

	private double calculateNameWidth() {
		// Measures the stereotype label text in the presentation font; it is exposed as
		// getNameWidth and feature 153, and getBounds uses it to widen the box under an outside
		// name.
		return FontUtils.measureTextWidth(getFont(), getStereotypeLabel());
	}

	private double getDefaultWidth() {
			return 140;
	}

	private double getDefaultHeight() {
		return getMinHeight();
	}

	/**
	 * The result is the widest of the resource title, when the resource has one, and every
	 * extension point label; with no title and no extension points it is 0.
	 */
	private double calculateExtensionPointsWidth() {

		double s_width = 0;
		/* タイトル表示の拡張ポイントの幅 */
		String title  = DalvavoEnvironment.getResources().
				getString("diagramview.item_label.extension_points.label");
		if (title != null) {
			s_width = FontUtils.measureTextWidth(getFont(), title);
		}
		/* 拡張ポイントの幅 */
		for (String str : getExtensionPointLabels()) {
			s_width = Math.max(s_width, FontUtils.measureTextWidth(getFont(), str));
		}
		return s_width;
	}

	@Override
	public double getLineHeight2() {
		return calculateLineHeight();
	}

	protected double calculateLineHeight() {
		// One line height is the measured height of the string m in the current font.
		return FontUtils.measureTextHeight(getFont(), "m");
	}

	@SuppressWarnings("unchecked")
	private int countExtensionPoints() {

		// Returns 0 while the presentation is invalid, without reading the model element.
		if (!isValid()) {
			return 0;
		}

		UseCase uc = (UseCase)getModelElement();
		return uc.getExtensionPoints().size();
	}

	protected boolean getWithinOvalNameValue() {
		return withinOvalName;
	}

	protected void updateWithinOvalName(boolean newWithinOvalName) {
		boolean oldWithinOvalName = withinOvalName;
		withinOvalName = newWithinOvalName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 159, oldWithinOvalName, withinOvalName));
	}

	/**
	 * Zero extension points give 0; otherwise a 16-unit header, 16 per point and 4 of margin, e.g.
	 * 3 points give 16 + 48 + 4 = 68.
	 */
	private double calculateExtensionPointsHeight() {

		double s_height = 0;
		/* ヘッダー表示の高さ */
		double h1 = 16;
		if (getExtensionPointCount() == 0) {
			return s_height;
		} else {
			s_height = h1;
		}
		return s_height + h1 * getExtensionPointCount() + 4.0;
	}

	@Override
	public boolean isExtensionPointVisible() {
		return getExtensionPointVisibleValue();
	}

	protected boolean getExtensionPointVisibleValue() {
		return extensionPointVisible;
	}

	@Override
	public void setExtensionPointVisible(boolean newExtensionPointVisible) {
		updateExtensionPointVisible(newExtensionPointVisible);
	}

	protected void updateExtensionPointVisible(boolean newExtensionPointVisible) {
		boolean oldExtensionPointVisible = extensionPointVisible;
		extensionPointVisible = newExtensionPointVisible;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 161, oldExtensionPointVisible, extensionPointVisible));
	}

	protected boolean getStereotypeAboveOvalValue() {
		return stereotypeAboveOval;
	}

	@Override
	public void setStereotypeAboveOval(boolean newStereotypeAboveOval) {
		updateStereotypeAboveOval(newStereotypeAboveOval);
	}

	protected void updateStereotypeAboveOval(boolean newStereotypeAboveOval) {
		boolean oldStereotypeAboveOval = stereotypeAboveOval;
		stereotypeAboveOval = newStereotypeAboveOval;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 162, oldStereotypeAboveOval, stereotypeAboveOval));
	}

	protected static final boolean defaultStereotypeAboveOvalForDBTest = false;

	/**
	 * Read-only here: there is no setter, and feature 163 is handled by eGet and eIsSet but not by
	 * eSet or eUnset.
	 */
	protected boolean stereotypeAboveOvalForDBTest = defaultStereotypeAboveOvalForDBTest;

	protected boolean getStereotypeAboveOvalForDBTestValue() {
		return stereotypeAboveOvalForDBTest;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<String> getExtensionPointNames() {
		// Null names become empty strings, so the list has one entry per extension point in model
		// order; the model element is cast to UseCase without a check.
		List<String> list = new ArrayList<>();
		UseCase uc = (UseCase)getModelElement();
		for (ExtensionPoint ep : (List<ExtensionPoint>)uc.getExtensionPoints()) {
			list.add(Objects.toString(ep.getName(), ""));
		}
		return list;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<String> getExtensionPointLabels() {
		// Labels go through AliasResolver, unlike getExtensionPointNames, which uses the raw
		// names.
		List<String> list = new ArrayList<>();
		UseCase uc = (UseCase)getModelElement();
		List<ExtensionPoint> eps = uc.getExtensionPoints();
		for (int i = 0; i < eps.size(); i++) {
			ExtensionPoint ep = eps.get(i);
			list.add(AliasResolver.resolveName(ep));
		}
		return list;
	}

	@Override
	public String getLabel() {
		return AliasResolver.resolveName(getModelElement());
	}

	@Override
	public double getMinWidth() {
		return 50;
	}

	@Override
	public double getMinHeight() {
		return 40;
	}

	/**
	 * Returns the default (preferred) width of this UseCasePresentation.
	 */
	@Override
	public double getPreferredWidth() {
		// Notation type 2 with an applied stereotype returns getMinimumHeight directly. With the
		// name inside, the width is the largest of the current width, the extension points width
		// and, when the stereotype is not above the oval, the stereotype width. An outside name
		// falls back to the superclass.
		if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			return getMinimumHeight();
		}
		if (isWithinOvalName() && isStereotypeAboveOval() == false) {
			return Math.max(Math.max(getWidth(), getStereotypeWidth()),
					getExtensionPointsWidth());
		}

		if (isWithinOvalName() == true) {
			return Math.max(getWidth(), getExtensionPointsWidth());
		}

		return super.getPreferredWidth();
	}

	/**
	 * Returns the default (preferred) height of this UseCasePresentation.
	 */
	@Override
	public double getPreferredHeight() {
		// Notation type 2 with an applied stereotype gives the text height plus getMinimumWidth.
		if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			return getTextHeight2() + getMinimumWidth();
		}

		// 名前が内部の場合の高さの算出
		if (getWithinOvalNameValue() == true) {

			/* 四角の一片をlとすれば高さは最終的にルート2lとなります  */
			double ph = 0;
			// The stereotype height ph counts only when the stereotype sits inside; placed above
			// the oval, it adds nothing to the text block.
			if (isStereotypeAboveOval() == false) {
				ph = getStereotypeLabelWidth();
			}
			double labelHeight = getLabelTextWidth();
			double h0 = ph + labelHeight;
			double h1 = h0 * Math.sqrt(2);
			// With visible extension points the height grows linearly: (count + 3) line heights
			// plus 4 plus the text block, e.g. 2 points at line height 12 with ph 0 and label 18
			// give 5 * 12 + 4 + 18 = 82. Otherwise the text block is scaled by √2 and kept at
			// least 40, e.g. 30 * 1.414 ≈ 42.4.
			if  (getExtensionPointCount() != 0 && isExtensionPointVisible()) {
				return (getExtensionPointCount() + 3) * getLineHeight2() + 4 + ph + labelHeight;
			} else {
				return Math.max(this.getMinHeight(), h1);
			}
		}
		// An outside name leaves the oval at the fixed minimum height of 40.
		return getMinHeight();
	}

	@Override
	public double getTextHeight2() {
		// An outside name is measured with the label font on the display text; an inside name uses
		// the superclass label height.
		if (!isWithinOvalName()) {
			return FontUtils.measureTextHeight(getLabelFont(), getDisplayText());
		}
		return super.getLabelHeight();
	}

	@Override
	public double getNameWidth() {
		return calculateNameWidth();
	}

	@Override
	public double getFixedWidth() {
		return getDefaultWidth();
	}

	@Override
	public double getFixedHeight() {
		return getDefaultHeight();
	}

	@Override
	public void handleNotification(Notifier notifier, Object feature) {
		if (!isValid()) {
			return;
		}
		super.handleNotification(notifier, null);
	}

	@Override
	public void resizeToContent() {

		// Does nothing while defaultFlag is set or the presentation is invalid.
		if (defaultFlag == true || !isValid()) {
			return;
		}

		if (isAutoResize()) {
			super.updateBounds();
		} else {
			// Without auto resize the height only grows to the preferred height and never shrinks,
			// and the width is kept at least as wide as the string mm.
			double new_height = getPreferredHeight();
			if (new_height > getHeight()) {
				setHeight(new_height);
			}
			double min = FontUtils.measureTextWidth(getFont(), "mm"); //$NON-NLS-1$
			if (getWidth() < min) {
				setWidth(min);
			}
		}
	}

	@Override
	protected boolean isHeightFixed(){
		return false;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Derived features are computed on each read from the current font and model element;
		// nothing is cached.
		switch (featureID) {
			case 153:
				return calculateNameWidth();
			case 154:
				return getDefaultWidth();
			case 155:
				return getDefaultHeight();
			case 156:
				return calculateExtensionPointsWidth();
			case 157:
				return calculateLineHeight();
			case 158:
				return countExtensionPoints();
			case 159:
				return getWithinOvalNameValue();
			case 160:
				return calculateExtensionPointsHeight();
			case 161:
				return getExtensionPointVisibleValue();
			case 162:
				return getStereotypeAboveOvalValue();
			case 163:
				return getStereotypeAboveOvalForDBTestValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Only features 159, 161 and 162 are writable; derived features and 163 fall through to
		// the superclass.
		switch (featureID) {
			case 159:
				updateWithinOvalName((Boolean)newValue);
				return;
			case 161:
				updateExtensionPointVisible((Boolean)newValue);
				return;
			case 162:
				updateStereotypeAboveOval((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 159:
				updateWithinOvalName(defaultWithinOvalName);
				return;
			case 161:
				updateExtensionPointVisible(defaultExtensionPointVisible);
				return;
			case 162:
				updateStereotypeAboveOval(defaultStereotypeAboveOval);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			// Derived features count as set whenever their computed value is nonzero, e.g. 158 is
			// false for a use case without extension points; stored flags count as set only when
			// they differ from their defaults.
			case 153:
				return getNameWidth() != 0.0;
			case 154:
				return getFixedWidth() != 0.0;
			case 155:
				return getFixedHeight() != 0.0;
			case 156:
				return getExtensionPointsWidth() != 0.0;
			case 157:
				return getLineHeight2() != 0.0;
			case 158:
				return getExtensionPointCount() != 0;
			case 159:
				return withinOvalName != defaultWithinOvalName;
			case 160:
				return getExtensionPointsHeight() != 0.0;
			case 161:
				return extensionPointVisible != defaultExtensionPointVisible;
			case 162:
				return stereotypeAboveOval != defaultStereotypeAboveOval;
			case 163:
				return stereotypeAboveOvalForDBTest != defaultStereotypeAboveOvalForDBTest;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments)
			throws InvocationTargetException {
		switch (operationID) {
			// Operations 99 and 100 ignore the arguments list.
			case 99:
				return getExtensionPointNames();
			case 100:
				return getExtensionPointLabels();
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (withinOvalName: ");
		result.append(withinOvalName);
		result.append(", extensionPointVisibility: ");
		result.append(extensionPointVisible);
		result.append(", stereotypeAboveOval: ");
		result.append(stereotypeAboveOval);
		result.append(", stereptypeAboveOvalForDBTest: ");
		result.append(stereotypeAboveOvalForDBTest);
		result.append(')');
		return result.toString();
	}

	@Override
	public double getExtensionPointsWidth() {
		return calculateExtensionPointsWidth();
	}

	@Override
	public int getExtensionPointCount() {
		return countExtensionPoints();
	}

	@Override
	public boolean isWithinOvalName() {
		return getWithinOvalNameValue();
	}

	@Override
	public void setWithinOvalName(boolean withinOvalName) {
		updateWithinOvalName(withinOvalName);
	}

	@Override
	public GeomRectangle getBounds() {

		GeomRectangle grc = super.getBounds();

		// Notation type 2 with an applied stereotype keeps the superclass bounds unchanged.
		if (getNotationType() == 2 && isStereotypeApplied()) {
			return grc;
		} else if (getWithinOvalNameValue() == false) {
			// Name below the oval: a text box as wide as the oval is high, centred horizontally,
			// starting 3.75 under the oval and 15 tall; e.g. height 40, centre x 100 and bottom
			// 140 give left 80, right 120, top 143.75 and bottom 158.75.
			double size = getHeight();
			double left = getCenterX2() - size / 2;
			double top = getBottom() + 3.75;
			double right = getCenterX2() + size / 2;
			double bottom = top + 15;

			// When the element has stereotypes, the box widens to the measured name width around
			// the same centre, and then either rises to 16 above the oval top or grows 15
			// downward.
			if (!TextUtil.getStereotypes(
					getModelElement()).isEmpty()) {
				double metricsRight1 = getNameWidth();
				double metricsLeft1 = getCenterX2() - metricsRight1 / 2;
				metricsRight1 = getCenterX2() + metricsRight1 / 2;

				left = Math.min(left, metricsLeft1);
				right = Math.max(right, metricsRight1);

				if (isStereotypeAboveOval()) {
					top = getTop() - 16;
				} else {
					bottom += 15;
				}
			}

			// Visible extension points extend the box down by their height and right to where a
			// list starting at the left edge of the inner width/√2 square would end.
			if (getExtensionPointCount() > 0 && isExtensionPointVisible()) {
				double str = getWidth() / Math.sqrt(2);
				double extensionPoint = getCenterX2() - str / 2 + getExtensionPointsWidth();
				bottom += getExtensionPointsHeight();
				right = Math.max(right, extensionPoint);
			}

			grc.add(left, top);
			grc.add(right, bottom);
		} else {

			double left = getLeft();
			double top = getTop();
			double right = getRight();
			double bottom = getBottom();

			double labelHeight = getLabelTextWidth();
			double sth = getStereotypeLabelWidth();
			double extensionPointsHeight = getExtensionPointsHeight();

			// With the name inside, the text block is centred vertically on the oval; if it would
			// start above the top, it is pinned 7.5 below the top. A stereotype above the oval
			// lifts the top by its height and is left out of the centred block.
			if (!TextUtil.getStereotypes(getModelElement()).isEmpty() && isStereotypeAboveOval()) {
				top = getTop() - sth;
				double textTop = getCenterY()- ((labelHeight + extensionPointsHeight) / 2);
				if (textTop < getTop()) {
					textTop = getTop() + 7.5;
				}
				bottom = textTop + labelHeight + extensionPointsHeight;
			} else {
				double textTop = getCenterY()- ((sth + labelHeight + extensionPointsHeight) / 2);
				if (textTop < getTop()) {
					textTop = getTop() + 7.5;
				}
				bottom = textTop + sth + labelHeight + extensionPointsHeight;
			}

			// Here the right edge widens whenever there are extension points, whatever
			// extensionPointVisible says.
			if (getExtensionPointCount() > 0) {
				double x = getWidth() / Math.sqrt(2);
				double px = getCenterX2() - x / 2 + getExtensionPointsWidth();
				right = Math.max(right, px);
			}

			grc.add(left, top);
			grc.add(right, bottom);
		}
		return grc;
	}

	/**
	 * @see #getBounds()
	 */
	@Override
	public GeomRectangle getBoundsRect() {
		return getBounds();
	}

	@Override
	public double getExtensionPointsHeight() {
		return calculateExtensionPointsHeight();
	}

	@Override
	public double getLabelTextWidth() {
		double height = 0.0;
		if (isWithinOvalName()) {
			// width/√2 is the side of a square inscribed in a circle of diameter width, so the
			// label wraps to that width, e.g. about 99 for a width of 140.
			double rect = getWidth() / Math.sqrt(2);
			/* オーバル枠に名前を表示する場合は、文字列が長い場合折り返して表示する */
			height = FontUtils.measureWrappedHeight(getFont(), getLabel(), rect, 0);
		} else {
			/* 高さは、1文字あたりの高さ * 分割して表示する場合の行数で算出 */
			double width = FontUtils.measureTextHeight(getFont(), "m");
			// For example, a two-line label with an m height of 12 gives 24.
			height = width * StringUtils2.splitLines(getLabel()).length;
		}
		return height;
	}

	/**
	 * get stereotypeAboveOval of the use case
	 *
	 * @return stereotypeAboveOval
	 */
	@Override
	public boolean isStereotypeAboveOval() {
		return getStereotypeAboveOvalValue();
	}

    @Override
	public boolean isStereotypeAboveOvalForDBTest() {
        return getStereotypeAboveOvalForDBTestValue();
    }

	@Override
	public boolean isSameAs(Presentation p) {
		// Only withinOvalName is compared here; the other local flags are not.
		if (!(p instanceof UseCasePresentationImpl)) {
			return false;
		}

		UseCasePresentationImpl up = (UseCasePresentationImpl)p;
		if (getWithinOvalNameValue() != up.getWithinOvalNameValue()) {
			return false;
		}

		return super.isSameAs(p);
	}

	@Override
	public void copyFrom(Presentation p) {
		// Superclass state is copied first even when p is not a use case presentation; only
		// withinOvalName is then taken from p.
		super.copyFrom(p);

		if (!(p instanceof UseCasePresentationImpl)) {
			return;
		}

		UseCasePresentationImpl up = (UseCasePresentationImpl)p;
		updateWithinOvalName(up.getWithinOvalNameValue());
	}

	@Override
	public double getMinimumNameWidth() {
		// Gives 48 for notation type 2 with an applied stereotype; otherwise the minimum width of
		// 50, or the stereotype width if wider.
		if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			return 48;
		}
		return Math.max(getMinWidth(), getStereotypeWidth());
	}

	@Override
	public double getMinimumNameHeight() {
		// Same result as getMinimumNameWidth in every case.
		if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			return 48;
		}
		return Math.max(getMinWidth(), getStereotypeWidth());
	}

	@Override
	public boolean canNest(JomtPresentation child) {
		// Only package presentations may be nested in a use case.
		if (child instanceof PackagePresentation) {
			return true;
		}

		return false;
	}

	/**
	 * Relations end on the oval rather than on its bounding box.
	 */
	@Override
	public boolean hasOutline() {
		return true;
	}

	@Override
	public Ellipse2d getOutline() {
		// The ellipse spans the full width and height, starting at getLocation2.
		return new Ellipse2d(getLocation2().x, getLocation2().y, getWidth(), getHeight());
	}

	@Override
	public double getEllipseWidth() {
		return getWidth();
	}

	@Override
	public double getEllipseHeight() {
		// With the name below, the text height is subtracted so that the ellipse covers only the
		// oval part.
		return isWithinOvalName() ? getHeight() : getHeight() - getTextHeight2();
	}

	@Override
	public double getExtensionPointWidth() {
		double width = 0.0;
		// Unlike getExtensionPointsWidth, this ignores the title and measures with textWidthOf;
		// the result is 0 when there are no extension points.
		for (String label : getExtensionPointLabels()) {
			width = Math.max(width, textWidthOf(label));
		}
		return width;
	}

	@Override
	public double getExtensionPointHeight() {
		// One line height per label, e.g. 3 points at line height 12 give 36.
		return getExtensionPointLabels().size() * getLineHeight2();
	}

	@Override
	public void setNameInside(boolean inside) {
		setWithinOvalName(inside);
	}

	@Override
	public boolean isRectangleNotation() {
		// Notation type 1 counts as rectangle; setRectangleNotation writes 1 for true and 0 for
		// false, so calling it replaces any other notation type such as 2.
		return getNotationType() == 1;
	}

	@Override
	public void setRectangleNotation(boolean rectangle) {
		setNotationType(rectangle ? 1 : 0);
	}

	@Override
	public boolean hasExtensionPoints() {
		// The instanceof check makes this return false, not throw, for a non-UseCase model
		// element.
		return getModelElement() instanceof UseCase && !((UseCase) getModelElement()).getExtensionPoints().isEmpty();
	}

	@Override
	public List<String> getNameLines() {
		// A null label becomes an empty string before splitting; the result is a fresh ArrayList,
		// so callers may modify it.
		return new ArrayList<String>(java.util.Arrays.asList(StringUtils2.splitLines(Objects.toString(getLabel(), ""))));
	}
}
