/*
 * Presents a UML InstanceSpecification as a diagram box built from its name, its first classifier
 * and the rows of its slots. Seven boolean display flags are stored as EMF attributes with change
 * notifications under feature IDs 93–97, 100 and 101. Label text, slot rows and slot widths are
 * recomputed from the model on every call, never cached. These feed getPreferredWidth and
 * getPreferredHeight, which updateBounds, layoutPresentation and handleNotification use to grow
 * the box. The reflective eGet, eSet, eUnset, eIsSet and eInvoke map numeric feature and operation
 * IDs onto the same accessors and calculations.
 */
package net.dalvavo.jmodel.impl;

import validation.AliasResolver;
import validation.SlotListUtil;
import validation.TextUtil;

import com.google.common.base.Strings;
import com.google.common.collect.Iterables;

import java.awt.Font;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.jmodel.ComponentInstancePresentation;
import net.dalvavo.jmodel.ComponentPresentation;
import net.dalvavo.jmodel.InstanceSpecificationPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.NodeInstancePresentation;
import net.dalvavo.jmodel.NodePresentation;
import net.dalvavo.jmodel.PackagePresentation;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.StereotypeSupport;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.Actor;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Slot;
import org.eclipse.uml2.uml.Stereotype;

/**
 * An implementation of the model object '<em><b>Instance Specification Presentation</b></em>'.
 *
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link net.dalvavo.jmodel.impl.InstanceSpecificationPresentationImpl#getIconNotation <em>Icon Notation</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.InstanceSpecificationPresentationImpl#getClassifierVisibility <em>Classifier Visibility</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.InstanceSpecificationPresentationImpl#getNameVisibility <em>Name Visibility</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.InstanceSpecificationPresentationImpl#getActiveState <em>Active State</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.InstanceSpecificationPresentationImpl#getValueVisibility <em>Value Visibility</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.InstanceSpecificationPresentationImpl#getAllAttributeVisibility <em>All Attribute Visibility</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.InstanceSpecificationPresentationImpl#getNoValueAttributeVisibility <em>No Value Attribute Visibility</em>}</li>
 * </ul>
 */
public class InstanceSpecificationPresentationImpl extends InstancePresentationImpl implements InstanceSpecificationPresentation {

	/**
	 * The default value of the '{@link #getIconNotation() <em>Icon Notation</em>}' attribute.
	 * @see #getIconNotation()
	 */
	protected static final boolean DEFAULT_ICON_NOTATION = false;

	/**
	 * The cached value of the '{@link #getIconNotation() <em>Icon Notation</em>}' attribute.
	 * @see #getIconNotation()
	 */
	protected boolean iconNotation = DEFAULT_ICON_NOTATION;

	/**
	 * The default value of the '{@link #getClassifierVisibility() <em>Classifier Visibility</em>}' attribute.
	 * @see #getClassifierVisibility()
	 */
	protected static final boolean DEFAULT_CLASSIFIER_VISIBILITY = true;

	/**
	 * The cached value of the '{@link #getClassifierVisibility() <em>Classifier Visibility</em>}' attribute.
	 * @see #getClassifierVisibility()
	 */
	protected boolean classifierVisibility = DEFAULT_CLASSIFIER_VISIBILITY;

	/**
	 * The default value of the '{@link #getNameVisibility() <em>Name Visibility</em>}' attribute.
	 * @see #getNameVisibility()
	 */
	protected static final boolean DEFAULT_NAME_VISIBILITY = true;

	/**
	 * The cached value of the '{@link #getNameVisibility() <em>Name Visibility</em>}' attribute.
	 * @see #getNameVisibility()
	 */
	protected boolean nameVisibility = DEFAULT_NAME_VISIBILITY;

	/**
	 * The default value of the '{@link #getActiveState() <em>Active State</em>}' attribute.
	 * @see #getActiveState()
	 */
	protected static final boolean DEFAULT_ACTIVE = true;

	/**
	 * The cached value of the '{@link #getActiveState() <em>Active State</em>}' attribute.
	 * @see #getActiveState()
	 */
	protected boolean active = DEFAULT_ACTIVE;

	/**
	 * The default value of the '{@link #getValueVisibility() <em>Value Visibility</em>}' attribute.
	 * @see #getValueVisibility()
	 */
	protected static final boolean DEFAULT_VALUE_VISIBILITY = true;

	/**
	 * The cached value of the '{@link #getValueVisibility() <em>Value Visibility</em>}' attribute.
	 * @see #getValueVisibility()
	 */
	protected boolean valueVisibility = DEFAULT_VALUE_VISIBILITY;

	/**
	 * The default value of the '{@link #getSlotHeight2() <em>Slot Width</em>}' attribute.
	 * @see #getSlotHeight2()
	 */
	protected static final double DEFAULT_SLOT_WIDTH = 0.0;

	/**
	 * The default value of the '{@link #getAllAttributeVisibility() <em>All Attribute Visibility</em>}' attribute.
	 * @see #getAllAttributeVisibility()
	 */
	protected static final boolean DEFAULT_ALL_ATTRIBUTE_VISIBILITY = true;

	/**
	 * The cached value of the '{@link #getAllAttributeVisibility() <em>All Attribute Visibility</em>}' attribute.
	 * @see #getAllAttributeVisibility()
	 */
	protected boolean allAttributeVisibility = DEFAULT_ALL_ATTRIBUTE_VISIBILITY;

	/**
	 * The default value of the '{@link #getNoValueAttributeVisibility() <em>No Value Attribute Visibility</em>}' attribute.
	 * @see #getNoValueAttributeVisibility()
	 */
	protected static final boolean DEFAULT_NO_VALUE_ATTRIBUTE_VISIBILITY = true;

	/**
	 * The cached value of the '{@link #getNoValueAttributeVisibility() <em>No Value Attribute Visibility</em>}' attribute.
	 * @see #getNoValueAttributeVisibility()
	 */
	protected boolean noValueAttributeVisibility = DEFAULT_NO_VALUE_ATTRIBUTE_VISIBILITY;

	/**
	 * Margins subtracted from each getDistanceTo* result, keeping a 15-unit gap to the container's
	 * edge on each axis.
	 */
	public static final double LABEL_MARGIN_X = 15.0;
	public static final double LABEL_MARGIN_Y = 15.0;
	/**
	 * The default value of the '{@link #getSlotHeight() <em>Slot Height</em>}' attribute.
	 * @see #getSlotHeight()
	 */
	protected static final double DEFAULT_HEIGHT10 = 0.0;

	/**
	 * The default value of the '{@link #getFont3() <em>Font3</em>}' attribute.
	 * @see #getFont3()
	 */
	protected static final Font defaultFont3 = (Font)null;

	/**
	 * The default value of the '{@link #getWidth5() <em>Width5</em>}' attribute.
	 * @see #getWidth5()
	 */
	protected static final double DEFAULT_WIDTH11 = 0.0;

	/**
	 * The default value of the '{@link #getTitle() <em>Title</em>}' attribute.
	 * @see #getTitle()
	 */
	protected static final String defaultName = null;

	/**
	 * Every flag takes its DEFAULT_ value from its field initializer, so a new instance reports
	 * eIsSet false for features 93–97, 100 and 101.
	 */
	protected InstanceSpecificationPresentationImpl() {
		super();
	}

	/**
	 * The instanceof test runs first and short-circuits, so super.isObjectValid is only consulted
	 * for InstanceSpecification objects.
	 */
	@Override
	public boolean isObjectValid(EObject modelObject) {
		if (modelObject instanceof InstanceSpecification
				&& super.isObjectValid(modelObject)) {
			return true;
		}
		return false;
	}


	/**
	 * Builds "<instance text> : <classifier text>" from alias-resolved template text. The instance
	 * part appears only when the classifier is visible, and the classifier part only when slots
	 * are visible and the first classifier is non-null. Example: with the classifier hidden but
	 * slots visible, the result starts with " : ", because resolvedName stays "".
	 */
	@Override
	public String getLabel() {
		String resolvedName = "";
		if (isClassifierVisible()) {
			resolvedName = AliasResolver
					.resolveTemplateText(getModelElement(), false);
		}
		InstanceSpecification instanceSpecification = (InstanceSpecification) getModelElement();
		if (instanceSpecification != null) {
			List<Classifier> classifiers = instanceSpecification
					.getClassifiers();
			if (classifiers != null && classifiers.size() != 0
					&& isSlotVisible()) {
				Classifier classifier = classifiers.get(0);
				if (null != classifier) {
					resolvedName += " : " + AliasResolver
							.resolveTemplateText(classifier, false);
				}
			}
		}
		return resolvedName;
	}


	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.INSTANCE_SPECIFICATION_PRESENTATION;
	}

	protected boolean getIconNotation() {
		return iconNotation;
	}

	/**
	 * Each setter stores the new value and then, if anyone listens, sends a SET notification
	 * carrying the old and new values under the feature ID that eGet and eSet also use. The same
	 * pattern follows with IDs 94–97, 100 and 101. A notification is sent even when the value does
	 * not change.
	 */
	protected void setIconNotation(boolean newIconNotation) {
		boolean oldIconNotation = iconNotation;
		iconNotation = newIconNotation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 93, oldIconNotation, iconNotation));
	}

	protected boolean getClassifierVisibility() {
		return classifierVisibility;
	}

	protected void setClassifierVisibility(boolean newClassifierVisibility) {
		boolean oldClassifierVisibility = classifierVisibility;
		classifierVisibility = newClassifierVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 94, oldClassifierVisibility, classifierVisibility));
	}

	protected boolean getNameVisibility() {
		return nameVisibility;
	}

	protected void setNameVisibility(boolean newNameVisibility) {
		boolean oldNameVisibility = nameVisibility;
		nameVisibility = newNameVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 95, oldNameVisibility, nameVisibility));
	}

	protected boolean getActiveState() {
		return active;
	}

	protected void setActiveState(boolean newActiveState) {
		boolean oldActiveState = active;
		active = newActiveState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 96, oldActiveState, active));
	}

	protected boolean getValueVisibility() {
		return valueVisibility;
	}

	protected void setValueVisibility(boolean newValueVisibility) {
		boolean oldValueVisibility = valueVisibility;
		valueVisibility = newValueVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 97, oldValueVisibility, valueVisibility));
	}

	/**
	 * Returns the widest text width among the displayed slot rows.
	 */
	private double computeSlotsWidth() {
		double maxWidth = 0;
		List<String[]> slots = getSlotValues();
		for (int i = 0; i < slots.size(); i++) {
			String[] slot = slots.get(i);
			// With no-value rows hidden, only a null value is skipped here; an empty-string value
			// is still measured, whereas hasText in getPreferredHeight also skips "". Returns 0
			// when there are no rows.
			if (!getNoValueAttributeVisibility() && slot[1] == null) {
				continue;
			}
			String slotText = formatSlot(slot);
			double width = FontUtils.measureTextWidth(getFont(), slotText);
			if (width > maxWidth) {
				maxWidth = width;
			}
		}
		return maxWidth;
	}

	/**
	 * Produces one {name, value} row per slot returned by SlotListUtil.getSlots, in that order. An
	 * instance with no classifiers yields an empty list even if it has slots. The list is
	 * unmodifiable and rebuilt on each call.
	 */
	private List<String[]> collectSlotRows() {
		final List<String[]> slotList = new ArrayList<String[]>();
		InstanceSpecification mElement = (InstanceSpecification) getModelElement();
		List<Classifier> classifierList = mElement.getClassifiers();
		if (classifierList == null || classifierList.size() == 0) {
			return Collections.unmodifiableList(slotList);
		}
		List<?> slotNodeList = SlotListUtil.getSlots(mElement);
		for (int i = 0; i < slotNodeList.size(); i++) {
			Slot slot = (Slot) slotNodeList.get(i);
			String[] slotInfo = getSlotValue(slot);
			slotList.add(slotInfo);
		}
		return Collections.unmodifiableList(slotList);
	}

	protected boolean getAllAttributeVisibility() {
		return allAttributeVisibility;
	}

	protected void setAllAttributeVisibility(boolean newAllAttributeVisibility) {
		boolean oldAllAttributeVisibility = allAttributeVisibility;
		allAttributeVisibility = newAllAttributeVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 100, oldAllAttributeVisibility, allAttributeVisibility));
	}

	protected boolean getNoValueAttributeVisibility() {
		return noValueAttributeVisibility;
	}

	protected void setNoValueAttributeVisibility(
			boolean newNoValueAttributeVisibility) {
		boolean oldNoValueAttributeVisibility = noValueAttributeVisibility;
		noValueAttributeVisibility = newNoValueAttributeVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 101, oldNoValueAttributeVisibility, noValueAttributeVisibility));
	}

	/**
	 * Delegates to findClassifier, so the rendered classifier is always the first in the list, or
	 * null when the list is empty.
	 */
	@Override
	public Classifier getClassifier() {
		return findClassifier();
	}

	protected Classifier findClassifier() {
		List<Classifier> classifiers = ((InstanceSpecification)getModelElement()).getClassifiers();
		return classifiers == null || classifiers.size() == 0 ? null : classifiers.get(0);
	}

	/**
	 * Gives the same result as findClassifier through Guava's Iterables.getFirst; eGet for feature
	 * 102 picks between the two by its resolve flag.
	 */
	public Classifier getPrimaryClassifier() {
		return Iterables.getFirst(((InstanceSpecification) getModelElement()).getClassifiers(), null);
	}

	/**
	 * Wraps the label into the box width less 10 on each side and returns what
	 * measureWrappedHeight reports. getWidth5 exposes this value, and getPreferredHeight and the
	 * notation heights add it vertically.
	 */
	private double computeLabelWidth() {
		double labelWidth = getWidth() - 20.0;
		return FontUtils.measureWrappedHeight(getFont(), getLabel(), labelWidth, 0);
	}

	private Font getDefaultFont() {
		return FontUtils.getDefaultFont();
	}

	/**
	 * Uses the first classifier's stereotype icon size; it is exposed as getSlotHeight and used
	 * for actor and interface notation heights.
	 */
	private double computeClassifierHeight() {
		return StereotypeSupport.getStereotypeIconSize(getClassifier());
	}


	@Override
	public String getTitle() {
		return buildLabelText();
	}

	/**
	 * Returns the first stereotype applicable to the first classifier, or null when there is no
	 * classifier or none is applicable.
	 */
	@Override
	public Stereotype getStereotypeElement() {
		Classifier classifier = getClassifier();
		if (classifier != null) {
			EList<Stereotype> stereotypes = classifier.getApplicableStereotypes();
			if (!stereotypes.isEmpty()) {
				return stereotypes.get(0);
			}
		}
		return null;
	}

	/**
	 * Order matters: a stereotype applied to the instance itself wins. Next comes the classifier
	 * if it has a stereotype applied or is an Actor or Interface. Otherwise the instance is
	 * returned.
	 */
	@Override
	public Element getRepresentedElement() {
		InstanceSpecification me = (InstanceSpecification) getModelElement();
		if (hasStereotypeApplication(me)) {
			return me;
		}
		Classifier mc = getClassifier();
		if (hasStereotypeApplication(mc) || mc instanceof Actor || mc instanceof Interface) {
			return mc;
		}
		return me;
	}

	/**
	 * Fixed floor sizes; getPreferredHeight never returns less than getMinHeight, and
	 * getNotationMinWidth never less than getMinWidth.
	 */
	@Override
	public double getMinWidth() {
		return 40.0;
	}

	@Override
	public double getMinHeight() {
		return 30.0;
	}

	/**
	 * Starts from super's width plus 10 padding on each side and then only widens. Notation 2 with
	 * a stereotype applied returns early, as does notation 1 with an actor or interface
	 * classifier. Example: super width 60 and widest slot text 90 with slots shown gives max(90 +
	 * 20, 80) = 110.
	 */
	@Override
	public double getPreferredWidth() {
		double preferredWidth = 10.0 + super.getPreferredWidth() + 10.0;
		if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			return getMinimumHeight();
		}
		if (getClassifier() != null) {
			if (getNotationType() == 1
					&& StereotypeSupport.isActorOrInterface(getClassifier())) {
				return StereotypeSupport.getStereotypeIconWidth(getClassifier());
			} else if (basicGetNotationType() == 0
					&& allAttributeVisibility) {
				preferredWidth = Math.max(getSlotHeight2() + 20.0, preferredWidth);
			}
		} else if (getAllAttributeVisibility()) {
			preferredWidth = Math.max(getSlotHeight2() + 20.0, preferredWidth);
		}
		if (isDraggable()) {
			preferredWidth = Math.max(getStereotypesMaxWidth() + 20.0, preferredWidth);
		}
		if (isFixed()) {
			preferredWidth = Math.max(getConstraintLabelMaxWidth() + 20.0, preferredWidth);
		}
		return preferredWidth;
	}

	/**
	 * Only grows the box toward its preferred size, never shrinks it, and does nothing unless
	 * auto-resize is on.
	 */
	public void updateBounds() {
		if (isAutoResize()) {
			if (getHeight() < getPreferredHeight()) {
				setHeight(getPreferredHeight());
			}
			if (getWidth() < getPreferredWidth()) {
				setWidth(getPreferredWidth());
			}
		}
	}

	/**
	 * Sums 4 + wrapped label + 4, then the stereotype extras, then the slot block (4 plus each
	 * shown row's text height), then 4 more. Example: label 16, no extras, and two shown rows of
	 * 14 give 24 + (4 + 28) + 4 = 60, and max(60, 30) = 60.
	 */
	@Override
	public double getPreferredHeight() {
		double preferredHeight = 0.0;
		if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			return getMinimumWidth() + calculateLabelHeight();
		}
		if (getClassifier() != null && (basicGetNotationType() == 1
				&& StereotypeSupport.isActorOrInterface(getClassifier()))) {
			return getSlotHeight() + calculateLabelHeight();
		}
		preferredHeight = 4.0 + getWidth5() + 4.0;
		if (isDraggable()) {
			preferredHeight += getStereotypeLabelWidth();
		}
		if (isFixed()) {
			preferredHeight += getStereotypesWidth();
		}
		double heightSlot = 0.0;
		if (getAllAttributeVisibility()) {
			heightSlot += 4.0;
			List<String[]> slots = getSlotValues();
			for (int i = 0; i < slots.size(); i++) {
				String[] slot = slots.get(i);
				// Rows without a value count only when no-value rows are visible (see hasText).
				if (hasText(slot[1])) {
					String slotText = formatSlot(slot);
					heightSlot = heightSlot + FontUtils.measureTextHeight(getFont(), slotText) + 0.0;
				}
			}
		}
		preferredHeight += heightSlot + 4.0;
		return Math.max(preferredHeight, getMinHeight());
	}

	@Override
	public double getSlotHeight() {
		return computeClassifierHeight();
	}

	@Override
	public double getWidth5() {
		return computeLabelWidth();
	}

	@Override
	public Font getFont3() {
		return getDefaultFont();
	}

	/**
	 * When no-value rows are visible, every row counts, including null; otherwise null and "" are
	 * both rejected.
	 */
	private boolean hasText(String slotText) {
		if (!getNoValueAttributeVisibility()) {
			if (slotText == null) {
				return false;
			} else if (slotText.equals("")) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean isActorOrInterfaceClassifier() {
		return StereotypeSupport.isActorOrInterface(getClassifier());
	}

	@Override
	public boolean isShowingStereotype() {
		return getIconNotation();
	}

	@Override
	public void setShowingStereotype(boolean isShowingStereotype) {
		setIconNotation(isShowingStereotype);
	}

	@Override
	public boolean isShowingClassifier() {
		return getClassifierVisibility();
	}

	@Override
	public void setShowingClassifier(boolean isShowingClassifier) {
		setClassifierVisibility(isShowingClassifier);
	}

	/**
	 * Reads the same nameVisibility field as isShowingName and setShowingName, so toggling slots
	 * also toggles the name flag.
	 */
	@Override
	public boolean isShowingSlots() {
		return getNameVisibility();
	}

	@Override
	public void setShowingSlots(boolean isShowingSlots) {
		setNameVisibility(isShowingSlots);
	}

	@Override
	public boolean isActive() {
		return getActiveState();
	}

	@Override
	public void setActive(boolean isActive) {
		setActiveState(isActive);
	}

	@Override
	public boolean isShowingValue() {
		return getValueVisibility();
	}

	@Override
	public void setShowingValue(boolean isShowingValue) {
		setValueVisibility(isShowingValue);
	}

	/**
	 * Uses raw names rather than alias-resolved text and ignores every visibility flag, unlike
	 * getLabel. Example: name null with classifier "Car" gives " : Car"; name "c" with no
	 * classifiers gives "c".
	 */
	private String buildLabelText() {
		String text = "";
		InstanceSpecification is = (InstanceSpecification) getModelElement();
		if (null != is) {
			text = Strings.nullToEmpty(is.getName());
			List<Classifier> classifiers = is.getClassifiers();
			if (classifiers != null && classifiers.size() != 0) {
				Classifier classifier = classifiers.get(0);
				if (null != classifier) {
					text += " : " + Objects.toString(classifier.getName(), "");
				}
			}
		}
		return text;
	}

	/**
	 * Appends " = value" only when values are shown and the value is non-empty. Example:
	 * {"speed","3"} gives "speed = 3", or just "speed" with values hidden.
	 */
	@Override
	public String formatSlot(String[] slot) {
		StringBuilder result = new StringBuilder();
		result.append(slot[0]);
		if (getValueVisibility() && slot[1] != null && !slot[1].equals("")) {
			result.append(" = " + slot[1]);
		}
		return result.toString();
	}

	/**
	 * Same format as formatSlot, but always includes a non-empty value regardless of
	 * valueVisibility.
	 */
	@Override
	public String formatValue(String[] slot) {
		StringBuilder result = new StringBuilder();
		result.append(slot[0]);
		if (slot[1] != null && !slot[1].equals("")) {
			result.append(" = " + slot[1]);
		}
		return result.toString();
	}

	@Override
	public String formatSlotText(Slot slot) {
		return TextUtil.valueToString(slot);
	}

	/**
	 * Returns the widest shown slot text (computeSlotsWidth); getPreferredWidth adds 20 to it.
	 */
	@Override
	public double getSlotHeight2() {
		return computeSlotsWidth();
	}

	/**
	 * Returns the slot's feature name and value text as a two-element row.
	 */
	@Override
	public String[] getSlotValue(Slot slot) {
		final String[] info = new String[2];
		info[0] = AliasResolver.resolveName(slot.getDefiningFeature());
		info[1] = TextUtil.valueToString(slot);
		return info;
	}

	@Override
	public List<String[]> getSlotValues() {
		return collectSlotRows();
	}

	@Override
	public boolean isShowingSlotValues() {
		return getAllAttributeVisibility();
	}

	@Override
	public void setShowingSlotValues(boolean isShowingSlotValues) {
		setAllAttributeVisibility(isShowingSlotValues);
	}

	/**
	 * Maps to noValueAttributeVisibility, which decides in computeSlotsWidth, hasText and
	 * hasElement whether rows without a value are shown.
	 */
	@Override
	public boolean isShowingIndex() {
		return getNoValueAttributeVisibility();
	}

	@Override
	public void setShowingIndex(boolean isShowingIndex) {
		setNoValueAttributeVisibility(isShowingIndex);
	}

	/**
	 * Acts only while the presentation is valid. Notation 1 refreshes the label height before
	 * bounds are grown. The incoming feature is dropped and null is passed to super.
	 */
	@Override
	public void handleNotification(Notifier notifier, Object feature) {
		if (isValid()) {
			if (basicGetNotationType() == 1) {
				updateLabelHeight();
			}
			updateBounds();
			super.handleNotification(notifier, null);
		}
	}

	/**
	 * Returns without changes while defaultFlag is set. Without auto-resize, the box grows to fit
	 * the stereotype labels plus 20 (at least getMinWidth) and the preferred height, then its
	 * width is floored at the text width of "mm". Both branches finish with super.updateBounds,
	 * not this class's override, and then refresh the enclosing label.
	 */
	@Override
	public void layoutPresentation() {
		if (defaultFlag) {
			return;
		}
		if (isAutoResize()) {
			super.updateBounds();
		} else {
			GeomRectangle bounds = getLocation();
			double width2 = Math.max(getMinWidth(), computeNameWidth() + 20);
			if (width2 > bounds.width) {
				setWidth(width2);
			}
			double preferredHeight = getPreferredHeight();
			if (preferredHeight > getHeight()) {
				setHeight(preferredHeight);
			}
			double mmWidth = FontUtils.measureTextWidth(getFont(), "mm");
			if (getWidth() < mmWidth) {
				setWidth(mmWidth);
			}
		}
		super.updateBounds();
		refreshContainerLabel();
	}

	@Override
	public void refreshContainerLabel() {
		// Only a LabelPresentation container is updated; resolveContainer is called again for each
		// use.
		if (resolveContainer() != null && resolveContainer() instanceof LabelPresentation) {
			((LabelPresentation) resolveContainer()).updateBounds();
		}
	}

	/**
	 * Only component, component instance, node, node instance and package presentations are
	 * accepted as hosts.
	 */
	@Override
	public boolean canNest(JomtPresentation p) {
		if (p instanceof ComponentPresentation || p instanceof ComponentInstancePresentation
				|| p instanceof NodePresentation || p instanceof NodeInstancePresentation
				|| p instanceof PackagePresentation) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public double getDistanceToTop() {
		// Double.MAX_VALUE stands for an unlimited distance when there is no container.
		double dis = Double.MAX_VALUE;
		if (resolveContainer() != null) {
			// Container bottom minus own top minus margin. Example: container y 100 with height
			// 200 and own y 150 give 100 + 200 - 150 - 15 = 135.
			dis = resolveContainer().getLocation2().getY()
					+ resolveContainer().getHeight() - getLocation2().getY() - LABEL_MARGIN_Y;
		}
		return dis;
	}

	@Override
	public double getDistanceToRight() {
		double dis = Double.MAX_VALUE;
		if (resolveContainer() != null) {
			double x = resolveContainer().getLeft();
			dis = getLeft() + getWidth() - x - LABEL_MARGIN_X;
		}
		return dis;
	}

	@Override
	public double getDistanceToLeft() {
		double dis = Double.MAX_VALUE;
		if (resolveContainer() != null) {
			double xx = resolveContainer().getLeft() + getContainer().getWidth() - getLeft()
					- LABEL_MARGIN_X;
			dis = xx;
		}
		return dis;
	}

	@Override
	public double getDistanceToBottom() {
		double dis = Double.MAX_VALUE;
		if (resolveContainer() != null) {
			double y = resolveContainer().getTop();
			dis = getBottom() - y - LABEL_MARGIN_Y;
		}
		return dis;
	}

	/**
	 * Notation 2 with a stereotype applied gives a 48-unit icon plus the wrapped label measure;
	 * otherwise 30. getNotationDefaultHeight computes the same values.
	 */
	@Override
	public double getNotationHeight() {
		if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			return 48.0 + getWidth5();
		}
		return getMinHeight();
	}

	/**
	 * Gives 0 when stereotypes are hidden. The instance's own stereotype labels take precedence,
	 * and the classifier's are used only when the instance's width is 0 or less.
	 */
	@Override
	public double computeNameWidth() {
		if (!stereotypeVisibility) {
			return 0;
		}
		double w1 = StereotypeSupport.getMaxLabelWidth((Element) getModelElement(),
				getFont());
		if (w1 > 0) {
			return w1;
		}
		return StereotypeSupport.getMaxLabelWidth(
				getClassifier(), getFont());
	}

	/**
	 * Icon notation gets a fixed 48; otherwise the larger of 40 and stereotype label width + 20,
	 * the same rule layoutPresentation applies.
	 */
	@Override
	public double getNotationMinWidth() {
		if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			return 48.0;
		}
		return Math.max(getMinWidth(), computeNameWidth() + 20);
	}

	@Override
	public double getNotationMinHeight() {
		if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			return 48.0;
		}
		return getMinHeight();
	}

	@Override
	public double getNotationDefaultHeight() {
		if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			return 48.0 + getWidth5();
		}
		return getMinHeight();
	}


	/**
	 * Compares four flags (valueVisibility, allAttributeVisibility, noValueAttributeVisibility and
	 * iconNotation) before deferring to super. Any other presentation type compares unequal.
	 */
	@Override
	public boolean isSameAs(Presentation p) {
		if (!(p instanceof InstanceSpecificationPresentationImpl)) {
			return false;
		}
		InstanceSpecificationPresentationImpl instancePresentation = (InstanceSpecificationPresentationImpl) p;
		boolean isSame = true;
		isSame = isSame
				&& (getValueVisibility() == instancePresentation.getValueVisibility());
		isSame = isSame
				&& (getAllAttributeVisibility() == instancePresentation.getAllAttributeVisibility());
		isSame = isSame
				&& (getNoValueAttributeVisibility() == instancePresentation.getNoValueAttributeVisibility());
		isSame = isSame
				&& (getIconNotation() == instancePresentation.getIconNotation());
		return isSame && super.isSameAs(p);
	}

	/**
	 * Super's state is copied first, even when p is of another type. The four flags matched in
	 * isSameAs are then copied through the setters, so each one notifies listeners.
	 */
	@Override
	public void copyFrom(Presentation p) {
		super.copyFrom(p);
		if (!(p instanceof InstanceSpecificationPresentationImpl)) {
			return;
		}
		InstanceSpecificationPresentationImpl ip = (InstanceSpecificationPresentationImpl) p;
		setValueVisibility(ip.getValueVisibility());
		setAllAttributeVisibility(ip.getAllAttributeVisibility());
		setNoValueAttributeVisibility(ip.getNoValueAttributeVisibility());
		setIconNotation(ip.getIconNotation());
	}


	/**
	 * Same wrapped measurement as computeLabelWidth, applied to arbitrary text.
	 */
	@Override
	public double getTextWidth(String text) {
		double labelWidth = getWidth() - 20.0;
		return FontUtils.measureWrappedHeight(getFont(), text, labelWidth, 0);
	}


	/**
	 * Divides the unwrapped text width by the inner width and adds 1. Example: text 250 wide in a
	 * box 120 wide gives 250 / 100 = 2.5, truncated to 2, plus 1 = 3. Null or "" gives 0.
	 */
	@Override
	public int getLineCount(String text) {
		if (text == null || text.equals("")) {
			return 0;
		}
		int n = 0;
		double textWidth = FontUtils.measureTextWidth(getFont(), text);
		double total = getWidth() - 20.0;
		n = (int) (textWidth / total) + 1;
		return n;
	}

	@Override
	public boolean isSupportedStyleKey(String key) {
		// "font.color.subitem" may occur anywhere in the key, while "font.color.stereotype" must
		// be a prefix.
		if ((key.indexOf("font.color.subitem") != -1 || key
				.startsWith("font.color.stereotype"))) {
			return true;
		}
		return super.isSupportedStyleKey(key);
	}

	@Override
	public String getDefaultStyleFromSystem(String key) {
		// Subitem font colours default to black as a hex string; all other keys come from super.
		if (key.indexOf("font.color.subitem") != -1) {
			return "#000000";
		}
		return super.getDefaultStyleFromSystem(key);
	}

	/**
	 * Reads the model field directly. Returns null when there are no classifiers or the first
	 * entry is null, which fails the instanceof check; otherwise the first classifier's
	 * attributes.
	 */
	public EList<? extends Element> getAttributeList() {
		EList<Classifier> elist = ((InstanceSpecification)model).getClassifiers();
		if (elist==null || elist.size()==0 || !(elist.get(0) instanceof Classifier)) {
			return null;
		}
		return ((Classifier)elist.get(0)).getAttributes();
	}

	/**
	 * IDs 93–97, 100 and 101 return the stored flags. 98–106 are derived and recomputed on every
	 * read: slot width, slot rows, classifier, wrapped label measure, default font, icon size and
	 * plain label text.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 93:
				return getIconNotation();
			case 94:
				return getClassifierVisibility();
			case 95:
				return getNameVisibility() ? Boolean.TRUE : Boolean.FALSE;
			case 96:
				return getActiveState() ? Boolean.TRUE : Boolean.FALSE;
			case 97:
				return getValueVisibility();
			case 98:
				return computeSlotsWidth();
			case 99:
				return collectSlotRows();
			case 100:
				return getAllAttributeVisibility();
			case 101:
				return getNoValueAttributeVisibility();
			case 102:
				if (resolve) return findClassifier();
				return getPrimaryClassifier();
			case 103:
				return computeLabelWidth();
			case 104:
				return getDefaultFont();
			case 105:
				return computeClassifierHeight();
			case 106:
				return buildLabelText();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Only the stored flags are writable. Casting to Boolean and unboxing throws
	 * NullPointerException for a null value, and derived IDs fall through to super.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 93:
				setIconNotation((Boolean)newValue);
				return;
			case 94:
				setClassifierVisibility((Boolean)newValue);
				return;
			case 95:
				setNameVisibility(((Boolean)newValue).booleanValue());
				return;
			case 96:
				setActiveState(((Boolean)newValue).booleanValue());
				return;
			case 97:
				setValueVisibility((Boolean)newValue);
				return;
			case 100:
				setAllAttributeVisibility((Boolean)newValue);
				return;
			case 101:
				setNoValueAttributeVisibility((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores defaults through the setters, so listeners see the change.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 93:
				setIconNotation(DEFAULT_ICON_NOTATION);
				return;
			case 94:
				setClassifierVisibility(DEFAULT_CLASSIFIER_VISIBILITY);
				return;
			case 95:
				setNameVisibility(DEFAULT_NAME_VISIBILITY);
				return;
			case 96:
				setActiveState(DEFAULT_ACTIVE);
				return;
			case 97:
				setValueVisibility(DEFAULT_VALUE_VISIBILITY);
				return;
			case 100:
				setAllAttributeVisibility(DEFAULT_ALL_ATTRIBUTE_VISIBILITY);
				return;
			case 101:
				setNoValueAttributeVisibility(DEFAULT_NO_VALUE_ATTRIBUTE_VISIBILITY);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Stored flags are set when they differ from their defaults. Derived features are set when
	 * their current computed value differs from the default: 99 whenever any slot row exists, and
	 * 104 whenever the default font is non-null.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 93:
				return iconNotation != DEFAULT_ICON_NOTATION;
			case 94:
				return classifierVisibility != DEFAULT_CLASSIFIER_VISIBILITY;
			case 95:
				return nameVisibility != DEFAULT_NAME_VISIBILITY;
			case 96:
				return active != DEFAULT_ACTIVE;
			case 97:
				return valueVisibility != DEFAULT_VALUE_VISIBILITY;
			case 98:
				return getSlotHeight2() != DEFAULT_SLOT_WIDTH;
			case 99:
				return !getSlotValues().isEmpty();
			case 100:
				return allAttributeVisibility != DEFAULT_ALL_ATTRIBUTE_VISIBILITY;
			case 101:
				return noValueAttributeVisibility != DEFAULT_NO_VALUE_ATTRIBUTE_VISIBILITY;
			case 102:
				return getPrimaryClassifier() != null;
			case 103:
				return getWidth5() != DEFAULT_WIDTH11;
			case 104:
				return defaultFont3 == null ? getFont3() != null : !defaultFont3.equals(getFont3());
			case 105:
				return getSlotHeight() != DEFAULT_HEIGHT10;
			case 106:
				return defaultName == null ? getTitle() != null : !defaultName.equals(getTitle());
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Operation IDs 70–75 each cast their first argument and call the matching method; other IDs
	 * go to super.
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case 70:
				return getTextWidth((String)arguments.get(0));
			case 71:
				return formatSlot((String[])arguments.get(0));
			case 72:
				return formatValue((String[])arguments.get(0));
			case 73:
				return formatSlotText((Slot)arguments.get(0));
			case 74:
				return getSlotValue((Slot)arguments.get(0));
			case 75:
				return getLineCount((String)arguments.get(0));
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public String toString() {
		// A proxy prints only super's text, since its own flags are not loaded.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (iconNotation: ");
		result.append(iconNotation);
		result.append(", classifierVisibility: ");
		result.append(classifierVisibility);
		result.append(", nameVisibility: ");
		result.append(nameVisibility);
		result.append(", active: ");
		result.append(active);
		result.append(", valueVisibility: ");
		result.append(valueVisibility);
		result.append(", allAttributeVisibility: ");
		result.append(allAttributeVisibility);
		result.append(", noValueAttributeVisibility: ");
		result.append(noValueAttributeVisibility);
		result.append(')');
		return result.toString();
	}

	@Override
	public void setDepth(int depth) {
		// Depth is stored by super before PresentationUtils2 propagates it from this presentation.
		super.setDepth(depth);
		PresentationUtils2.updateDepth(this);
	}

	@Override
	public boolean isDraggable() {
		// Reads the notationType field directly; getPreferredWidth and getPreferredHeight use this
		// flag to add stereotype label space.
		return isStereotypeVisibility() && notationType != 2;
	}

	@Override
	public boolean hasElement(Element element) {
		// A slot is shown only while slot values are visible. It then needs either no-value rows
		// shown or non-empty value text.
		if (element instanceof Slot && isShowingSlotValues()) {
			return isShowingIndex() || !Strings.isNullOrEmpty(formatSlotText((Slot) element));
		}
		return false;
	}

	@Override
	public boolean isDisplayed(Element element) {
		if (element instanceof Slot) {
			// Only slots owned directly by this instance count as displayed.
			if (element.getOwner() == getModelElement()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Slot rows are stacked below the label area; hidden slots take no space.
	 */
	@Override
	public GeomRectangle getSlotBounds(Element element) {
		if (element instanceof Slot) {
			InstanceSpecification instance = (InstanceSpecification) getModelElement();
			double x = getLeft() + 10.0;
			double width = getWidth() - 20.0;
			calculateLabelHeight();
			// The three 4.0 terms match the padding getPreferredHeight places before the slot
			// rows: 4, label measure, 4, then 4 opening the slot block.
			double y = getRight() + calculateLabelHeight() + getStereotypesWidth() + 4.0 + getWidth5() + 4.0 + 4.0;
			// Walks instance.getSlots() in order, and only rows that hasElement accepts advance y.
			// Example: with shown rows of 14 each, the third shown slot starts at y + 28. An
			// unlisted slot yields an empty rectangle.
			for (Slot s : instance.getSlots()) {
				String[] row = getSlotValue(s);
				String slotText = formatSlot(row);
				double height = FontUtils.measureTextHeight(getFont(), slotText);
				if (!hasElement(s)) {
					continue;
				}
				if (s == element) {
					return new GeomRectangle(x, y, width, height);
				}
				y += height;
			}
			return new GeomRectangle();
		}
		// Elements other than slots get their bounds from super.getBoundsFor.
		return super.getBoundsFor(element);
	}

	@Override
	public List getCompartmentElements() {
		// Same result as getAttributeList, so the list may be null when there is no classifier.
		return getAttributeList();
	}

	@Override
	public boolean isShowingName() {
		return getNameVisibility();
	}

	@Override
	public void setShowingName(boolean showingName) {
		setNameVisibility(showingName);
	}

	@Override
	public double getMinimumHeight6() {
		// Stacks top padding, label height, the classifier's stereotype icon size and bottom
		// padding.
		return PADDING_TOP + calculateLabelHeight() + getSlotHeight() + PADDING_BOTTOM;
	}
} //InstanceSpecificationPresentationImpl
