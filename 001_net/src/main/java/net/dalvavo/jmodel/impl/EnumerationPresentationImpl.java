/*
 * Draws a UML enumeration as a data-type box with an optional compartment that lists its literals.
 * Only one value is stored: whether literals are shown (feature 153). The literal entries, list,
 * count, widest width and icon flag (features 154–158) are recomputed from the model element on
 * every access. The compartment's width comes from the widest formatted literal in the current
 * font, plus 20 when literal icons are shown. Its height is a 4-unit offset at top and bottom plus
 * one line per literal. Bounds lookups for individual literals are delegated to a helper.
 */
package net.dalvavo.jmodel.impl;

import validation.ApplicationSettings;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.List;

import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.jmodel.EnumerationPresentation;
import net.dalvavo.jmodel.EnumerationPresentationHelper;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jomt.jutil.FontUtils;
import net.dalvavo.model.extension.HyperlinkUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Enumeration;
import org.eclipse.uml2.uml.EnumerationLiteral;

public class EnumerationPresentationImpl extends DataTypePresentationImpl implements EnumerationPresentation {
	protected EnumerationPresentationImpl() {
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.ENUMERATION_PRESENTATION;
	}

	@Override
	public boolean isShowingLiterals() {
		return isAllLiteralsVisible();
	}

	/**
	 * The default value of the all-enumeration-literal visibility attribute.
	 */
	protected static final boolean DEFAULT_VISIBLE = true;
	/**
	 * The cached value of the all-enumeration-literal visibility attribute.
	 */
	protected boolean allLiteralsVisible = DEFAULT_VISIBLE;

	/**
	 * Feature 153 defaults to true, so a new presentation shows its literals.
	 */
	protected boolean isAllLiteralsVisible() {
		return allLiteralsVisible;
	}

	@Override
	public void setShowingLiterals(boolean newValue) {
		setAllLiteralsVisible(newValue);
	}

	protected void setAllLiteralsVisible(boolean newAllEnumerationLiteralVisibility) {
		boolean oldAllEnumerationLiteralVisibility = allLiteralsVisible;
		allLiteralsVisible = newAllEnumerationLiteralVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 153, oldAllEnumerationLiteralVisibility, allLiteralsVisible));
	}

	@Override
	public List<String[]> getLiteralValues() {
		return getLiteralEntries();
	}

	/**
	 * Each entry is a String array from the helper. Element 0 is measured for spacing, and element
	 * 1 is what formatLiteral displays.
	 */
	protected List<String[]> getLiteralEntries() {
		return EnumerationPresentationHelper.getLiteralNamesAndIcons(this);
	}

	@Override
	public List<EnumerationLiteral> getLiterals() {
		return getLiteralList();
	}

	@SuppressWarnings("unchecked")
	protected List<EnumerationLiteral> getLiteralList() {

		EObject enumeration = getModelElement();

		// Any model element that is not an Enumeration, null included, yields an immutable empty
		// list, so count, width and icon checks all come out zero or false.
		if (enumeration instanceof Enumeration) {
			return ((Enumeration)enumeration).getOwnedLiterals();
		} else {
			return Collections.emptyList();
		}
	}

	@Override
	public int getLiteralCount() {
		return countLiterals();
	}

	/**
	 * The default value of the enumeration literal count attribute.
	 */
	protected static final int DEFAULT_COUNT = 0;

	protected int countLiterals() {
		return getLiteralList().size();
	}

	@Override
	public double getLiteralSpacing() {
		return maxLiteralWidth();
	}

	/**
	 * The default value of the maximum enumeration literal width attribute.
	 */
	protected static final double DEFAULT_MAX_LITERAL_WIDTH = 0.0;

	/**
	 * This takes the widest font-measured width of element 0 over all entries, and returns 0.0
	 * when there are none.
	 */
	protected double maxLiteralWidth() {
		double max = 0.0;
		List<String[]> list = getLiteralValues();
		for (int i = 0; i < list.size(); i++) {
			String[] labelAndIcon = list.get(i);
			double courrentWidth = FontUtils.measureTextWidth(getFont(), labelAndIcon[0]);

			if (courrentWidth > max) {
				max = courrentWidth;
			}
		}
		return max;
	}

	@Override
	public boolean isCompartmentVisible() {
		return hasLiteralIcons();
	}

	/**
	 * The default value of the enumeration literal icon visibility attribute.
	 */
	protected static final boolean DEFAULT_FLAG = false;

	protected boolean hasLiteralIcons() {
		// The global setting is checked first; when it is off, no literal is inspected.
		if (!ApplicationSettings.MessageBundle.getBoolean("hyperlink.diagram_icon_visibility")) {
			return false;
		}

		// A model element that is not an Enumeration, including null, yields no literals and so no icons.
		@SuppressWarnings("unchecked")
		List<EnumerationLiteral> list = getLiteralList();
		for (EnumerationLiteral literal : list) {

			// A single literal carrying any hyperlink is enough to show the icon column for the
			// whole compartment.
			if (HyperlinkUtil.getHyperlinks(literal).size() > 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String formatLiteral(String[] enumerationValuePair) {
		StringBuilder sb = new StringBuilder();
		// Only element 1 of the pair is shown, so the array must hold at least two elements.
		sb.append(enumerationValuePair[1]);//showing value
		return sb.toString();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 153:
			return isAllLiteralsVisible();
		case 154:
			return getLiteralEntries();
		case 155:
			return getLiteralList();
		case 156:
			return countLiterals();
		case 157:
			return maxLiteralWidth();
		case 158:
			return hasLiteralIcons();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		// A non-Boolean value fails the cast, and a null one fails unboxing.
		case 153:
			setAllLiteralsVisible((Boolean)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 153:
			setAllLiteralsVisible(DEFAULT_VISIBLE);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 153:
			// Derived features count as set when their computed value differs from the default.
			// For example, 157 is set whenever some literal measures wider than 0.0, and 156
			// whenever the enumeration owns at least one literal.
			return allLiteralsVisible != DEFAULT_VISIBLE;
		case 154:
			return !getLiteralValues().isEmpty();
		case 155:
			return !getLiterals().isEmpty();
		case 156:
			return getLiteralCount() != DEFAULT_COUNT;
		case 157:
			return getLiteralSpacing() != DEFAULT_MAX_LITERAL_WIDTH;
		case 158:
			return isCompartmentVisible() != DEFAULT_FLAG;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
		case 99:
			return formatLiteral((String[])arguments.get(0));
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (allEnumerationLiteralVisibility: ");
		result.append(allLiteralsVisible);
		result.append(')');
		return result.toString();
	}


	/**
	 * This measures what is actually drawn (formatLiteral, element 1), unlike maxLiteralWidth,
	 * which measures element 0.
	 */
	private double maxLabelWidth() {
		double max = 0;
		List<String[]> list = getLiteralValues();

		for (int i = 0; i < list.size(); i++) {
			String[] str = list.get(i);
			String stereotypePresent = formatLiteral(str);
			double courrentWidth = FontUtils.measureTextWidth(getFont(), stereotypePresent);

			if (courrentWidth > max) {
				max = courrentWidth;
			}

		}
		return max;
	}

	@Override
	protected double applyTextPadding(double currentWidth) {
		// Example: the widest formatted literal is 60 and icons are shown, giving 80; with a
		// current width of 70 the result is 80. Hidden literals leave the width untouched.
		if (isAllLiteralsVisible()) {
			double max = maxLabelWidth();
			if (isCompartmentVisible()) {
				max += 20; // icon width
			}
			return Math.max(max, currentWidth);
		}
		return currentWidth;
	}

	@Override
	protected double computeExtraSectionHeight(double height) {
		return computeHeight(height);
	}

	/**
	 * Each literal adds one line height between two 4-unit offsets. For example, 3 literals at
	 * height 15 give 4+45+4=53, and no literals give 8. A hidden compartment adds 0.
	 */
	private double computeHeight(double height) {
		double compartmentHeight = 0.0;

		if (isAllLiteralsVisible()) {

			compartmentHeight += 4.0;// for offset

			List<String[]> list = getLiteralValues();
			for (int i = 0; i < list.size(); i++) {
				String[] str = list.get(i);

				compartmentHeight += height + 0.0;
			}

			compartmentHeight += 4.0;// for offset
		}
		return compartmentHeight;
	}

	@Override
	public GeomRectangle getElementBounds(Element element) {
		if (element instanceof EnumerationLiteral) {
			return EnumerationPresentationHelper.getLiteralBounds(this, (EnumerationLiteral)element);
		}
		return super.getElementBounds(element);
	}

	@Override
	public boolean isDisplayed(Element element) {
		// Literals always count as displayable, whatever the parent decides for other elements.
		return super.isDisplayed(element) || element instanceof EnumerationLiteral;
	}

	@Override
	public boolean hasElement(Element element) {
		// A literal counts as present only while the literal compartment is shown.
		if (element instanceof EnumerationLiteral) {
			return isShowingLiterals();
		}
		return super.hasElement(element);
	}
}
