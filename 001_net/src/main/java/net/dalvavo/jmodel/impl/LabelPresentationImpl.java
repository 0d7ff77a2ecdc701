/*
 * Represents a text label on a diagram as a rectangular EMF presentation object and keeps its size
 * fitted to its text. Sizes are measured from the label text in the font resolved from the style
 * map. When the text is empty, a placeholder is measured instead. updateBounds, adjustHeight and
 * adjustWidth write those measured sizes back into the rectangle, and refreshLabel and
 * handleNotification trigger that refit. Label state is kept in a few plain fields whose setters
 * fire EMF SET notifications. Reflective access through eGet, eSet, eUnset, eIsSet and eInvoke
 * maps numeric feature and operation IDs onto these fields and onto the derived measurements.
 */
package net.dalvavo.jmodel.impl;

import validation.TextUtil;
import validation.FontMetricsUtil;

import java.awt.Font;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;

import net.dalvavo.jmodel.AssociationPresentation;
import net.dalvavo.jmodel.CommunicationMessagePresentation;
import net.dalvavo.jmodel.InstanceSpecificationLinkPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.PathPresentation;
import net.dalvavo.jmodel.PortPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.RectPresentation;
import net.dalvavo.jmodel.StereotypeSupport;
import net.dalvavo.jmodel.StyleMapUtil;
import net.dalvavo.jomt.jutil.FontUtil;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Stereotype;

/**
 * Label presentation whose stored features are visibility, multi-line permission, label text,
 * auto-resize and a cached label height; every other reflective feature is computed on demand from
 * the text and font.
 */
public class LabelPresentationImpl extends RectPresentationImpl implements
		LabelPresentation {
	protected static final double gapLeft = 0.0;

	protected static final double gapRight = 0.0;

	protected static final boolean defaultVisible2 = true;

	/**
	 * Backs reflective feature 69; setVisible2 is the only writer and notifies listeners with the
	 * old and new value.
	 */
	protected boolean visible = defaultVisible2;

	protected static final boolean defaultMultiLineAllowed = false;

	/**
	 * Backs feature 70; read through isAllowedMultiLineLabel but not consulted by any size
	 * computation in this class.
	 */
	protected boolean multiLineAllowed = defaultMultiLineAllowed;

	protected static final Font defaultFont = null;

	protected static final String defaultLabelText = "";

	/**
	 * Backs feature 72; it starts as the empty string, so eIsSet reports it unset until a
	 * non-empty text is stored.
	 */
	protected String label = defaultLabelText;

	protected static final boolean defaultAutoResize = true;

	/**
	 * Backs feature 73; when false, updateBounds skips the auto-fit step, though free-standing
	 * labels may still grow in height.
	 */
	protected boolean autoResize = defaultAutoResize;

	/**
	 * Added above and below the text height in computeHeight and returned as the top and bottom
	 * margins; because both are zero, preferred height equals the measured text height.
	 */
	public static final double gapTop = 0.0;

	public static final double gapBottom = 0.0;

	protected static final double marginLeft = 0.0;

	protected static final double marginRight = 0.0;

	protected static final double marginTop = 0.0;

	protected static final double marginBottom = 0.0;

	protected static final double offsetX = 0.0;

	protected static final double offsetY = 0.0;

	protected static final double spacingLeft = 0.0;

	protected static final double spacingRight = 0.0;

	protected static final double spacingTop = 0.0;

	protected static final double spacingBottom = 0.0;

	protected static final double paddingLeft = 0.0;

	protected static final double paddingRight = 0.0;

	protected static final double paddingTop = 0.0;

	protected static final double paddingBottom = 0.0;

	protected static final double extraWidth = 0.0;

	protected static final double extraHeight = 0.0;

	/**
	 * Cached height backing feature 89, written by updateLabelHeight and assignLabelHeight; the
	 * preferred-size computations here measure afresh and never read it.
	 */
	protected double labelHeight = 0.0;

	/**
	 * Measured in place of empty or null text, so size computations always have one character of
	 * text to work with.
	 */
	private static final String placeholderText = "m";

	protected static final double defaultLabelHeight = 0.0;

	protected LabelPresentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.LABEL_PRESENTATION;
	}

	/**
	 * Delegates to computeWidth, which is also what reflective feature 67 returns.
	 */
	@Override
	public double getPreferredWidth() {
		return computeWidth();
	}

	/**
	 * Measures the display text, including braces or the placeholder, using the label's current
	 * style-map font.
	 */
	public double getTextWidth() {
		String text = getDisplayText();
		return FontUtils.measureMaxLineWidth(this.getFont(), text);
	}

	/**
	 * Never shrinks below the minimum width; for example, text measuring 40 with a minimum width
	 * of 60 gives 60, while text measuring 90 gives 90.
	 */
	private double computeWidth() {
		return Math.max(this.getTextWidth(),
				this.getMinWidth());
	}

	@Override
	public double getPreferredHeight() {
		return computeHeight();
	}

	/**
	 * Takes the text height from getLabelTextLineWidth, which wraps free-standing labels to the
	 * current width, and floors it at the minimum height; for example, a 14-high text with a
	 * minimum height of 20 gives 20.
	 */
	private double computeHeight() {
		return Math.max(gapTop + this.getLabelTextLineWidth() + gapBottom,
				this.getMinHeight());
	}

	protected boolean isVisible2() {
		return this.visible;
	}

	/**
	 * The old value is captured before assignment so the notification carries both values; feature
	 * ID 69 must stay in step with the cases in eGet, eSet and eUnset.
	 */
	protected void setVisible2(boolean visible) {
		boolean oldVisible = this.visible;
        this.visible = visible;
        if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					69, oldVisible,
					this.visible));
		}
	}

	@Override
	public boolean isAllowedMultiLineLabel() {
		return this.isMultiLineAllowed();
	}

	/**
	 * Resolved on every call, so each measurement picks up the current font style without any
	 * cached copy in this object.
	 */
	private Font getLabelFont() {
		return FontUtil.getCachedFont(StyleMapUtil.getFont(this));
	}

	/**
	 * A name set on the superclass takes priority; the label text is used only when that name is
	 * null.
	 */
	@Override
	public String getName() {
		String name = super.getName();

		if (name != null) {
			return name;
		}

		return this.getRawLabel();
	}

	protected String getRawLabel() {
		return label;
	}

	/**
	 * Notifies with feature ID 72, matching the reflective cases that read and write the label
	 * text.
	 */
	protected void setRawLabel(String label) {
		String oldLabel = this.label;
		this.label = label;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					72, oldLabel,
					this.label));
		}
	}

	public boolean isAutoResize() {
		return autoResize;
	}

	/**
	 * Notifies with feature ID 73.
	 */
	protected void setAutoResize(boolean autoResize) {
		boolean oldAutoResize = this.autoResize;
		this.autoResize = autoResize;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					73,
					oldAutoResize, this.autoResize));
		}
	}

	/**
	 * All four maximum bounds are unbounded, so none of them constrains the label.
	 */
	private double getMaxLeft() {
		return Double.MAX_VALUE;
	}

	private double getMaxRight() {
		return Double.MAX_VALUE;
	}

	private double getMaxTop() {
		return Double.MAX_VALUE;
	}

	private double getMaxBottom() {
		return Double.MAX_VALUE;
	}

	/**
	 * Free-standing labels report just their minimum width, while labels owned by a link or port
	 * report the width fitted to their text.
	 */
	protected double getAdjustedWidth() {
		if (this.isFreeStanding()) {
			return this.getMinWidth();
		}

		return this.getPreferredWidth();
	}

	/**
	 * Returns false only when the parent presentation lists this exact object in one of its own
	 * label collections; a parent of any other type, or one that does not list it, makes the label
	 * free-standing.
	 */
	public boolean isFreeStanding() {
		Presentation presentation = getParentPresentation();
		if (presentation instanceof AssociationPresentation
				&& (((AssociationPresentation) presentation).getSourceLabels()
						.contains(this) || ((AssociationPresentation) presentation)
						.getTargetLabels().contains(this))) {
			// Source/TargetLabel
			return false;
		}
		if (presentation instanceof InstanceSpecificationLinkPresentation
				&& ((InstanceSpecificationLinkPresentation) presentation)
						.getLabelPresentations().contains(this)) {
			// InstanceSpecificationLinkEndPresentation
			return false;
		}
		if (presentation instanceof PathPresentation
				&& ((PathPresentation) presentation).getLabels().contains(this)) {
			// Path Label
			return false;
		}
		if (presentation instanceof PortPresentation
				&& ((PortPresentation) presentation).getLabels().contains(this)) {
			// Port Label
			return false;
		}
		return true;
	}

	protected double getBaseHeight() {
		return getPreferredHeight();
	}

	protected double getDisplayWidth() {
		if (this.isFreeStanding()) {
			return this.getMinWidth();
		}

		return this.getPreferredWidth();
	}

	protected double getDisplayHeight() {
		return this.getPreferredHeight();
	}

	/**
	 * Height of the text returned by getLabel6, measured in the label font.
	 */
	public double getLineHeight() {
		return FontUtils.measureTextHeight(this.getFont(),
				this.getLabel6());
	}

	private double getLineWidth() {
		return FontUtils.measureTextHeight(this.getFont(),
				this.getLabel6());
	}

	/**
	 * With notation type 4, the width is a fixed 16 whenever at least one stereotype is applied
	 * and 0 otherwise, independent of the stereotype count.
	 */
	protected double getStereotypesWidth() {
		if(notationType == 4) {
			return (((Element) getModelElement()).getAppliedStereotypes().size() > 0) ? 16.0 : 0.0d;
		}

		// For other notations, only draggable labels accumulate a value: the measured height of
		// each formatted key in the reference map is summed.
		double result = 0.0d;
		if(isDraggable()) {
			Iterator<String> it = getReferenceMap().keySet().iterator();
			while (it.hasNext()) {
				String stereotypeName = formatName(it.next());
				result += FontUtils.measureTextHeight(getFont(), stereotypeName);
			}
		}
		return result;
	}
	
	/**
	 * Same inputs as getStereotypesWidth but reduced by maximum instead of sum; for example, with
	 * notation type 4 and three applied stereotypes it gives 48 instead of 16.
	 */
	protected double getStereotypesMaxWidth() {
		if(notationType == 4) {
			return 16.0 * ((Element) getModelElement()).getAppliedStereotypes().size();
		}

		double result = 0.0d;
		if(isDraggable()) {
			Iterator<String> it = getReferenceMap().keySet().iterator();
			while (it.hasNext()) {
				String stereotypeName = formatName(it.next());
				result = Math.max(result, FontUtils.measureTextWidth(getFont(), stereotypeName));
			}
		}
		return result;
	}

	@Override
	public double getConstraintLabelWidth() {
		return getConstraintsWidth();
	}

	/**
	 * Sums the measured height of each "{value}" constraint line, but only for fixed labels, and
	 * only for pairs whose stereotype this label has and whose tagged-value label is not empty.
	 */
	protected double getConstraintsWidth() {
		double result = 0.0;
		Element element = getRepresentedElement();
		// instanceof also rejects a null element, so a label without a represented element yields
		// 0.
		if (element instanceof Element && isFixed()) {
			Element taggedValueBearer = element;
			List<TextUtil.TaggedValueText> pairs = PresentationUtils2
					.getStereotypeApplications(taggedValueBearer, this);
			for (int index = 0; index < pairs.size(); index++) {
				TextUtil.TaggedValueText pair = pairs.get(index);
				if (!hasStereotype(pair.getStereotype())) {
					continue;
				}

				String value = StereotypeSupport.getTaggedValueLabel(
						taggedValueBearer, pair);
				if (value.isEmpty()) {
					continue;
				}
				result += FontUtils.measureTextHeight(
						getFont(), this.formatConstraint(taggedValueBearer,
								pair));
			}
		}
		return result;
	}

	/**
	 * Wraps the tagged-value label in braces; for example, a value of ordered becomes {ordered}.
	 */
	private String formatConstraint(Element taggedValueBearer, TextUtil.TaggedValueText pair) {
		String value = StereotypeSupport.getTaggedValueLabel(taggedValueBearer,
				pair);
		return String.format("{%s}", value);
	}

	@Override
	public double getConstraintLabelMaxWidth() {
		return getConstraintsMaxWidth();
	}

	/**
	 * Mirrors getConstraintsWidth with the same filters, but keeps the widest formatted constraint
	 * instead of adding heights.
	 */
	protected double getConstraintsMaxWidth() {
		double result = 0.0;
		Element element = getRepresentedElement();
		if (element instanceof Element && isFixed()) {
			Element taggedValueBearer = element;
			List<TextUtil.TaggedValueText> pairs = PresentationUtils2
					.getStereotypeApplications(taggedValueBearer, this);
			for (int index = 0; index < pairs.size(); index++) {
				TextUtil.TaggedValueText pair = pairs.get(index);
				if (!hasStereotype(pair.getStereotype())) {
					continue;
				}

				String value = StereotypeSupport.getTaggedValueLabel(
						taggedValueBearer, pair);
				if (value.isEmpty()) {
					continue;
				}
				result = Math.max(
						result,
						FontUtils.measureTextWidth(
								getFont(), this.formatConstraint(
										taggedValueBearer, pair)));
			}
		}
		return result;
	}

	/**
	 * Free-standing labels wrap their text to the current width with no padding, so a narrower
	 * rectangle yields a taller result; owned labels use the unwrapped text height.
	 */
	private double getTextLineWidth() {
		if (this.isFreeStanding()) {
			double padding = 0.0;
			String text = this.getDisplayText();
			return FontUtils.measureWrappedHeight(this.getFont(), text, this.getWidth(), padding);
		} else {
			if (this.getParentPresentation() instanceof PathPresentation
					|| this.getParentPresentation() instanceof CommunicationMessagePresentation) {
				String text = this.getDisplayText();
				return FontUtils.measureTextHeight(this.getFont(), text);
			}
			String text = this.getDisplayText();
			return FontUtils.measureTextHeight(this.getFont(), text);
		}
	}

	protected double getLabelHeight3() {
		return labelHeight;
	}

	@Override
	public void assignLabelHeight(double height) {
		setLabelHeight(height);
	}

	/**
	 * Notifies with feature ID 89; eUnset resets the value to 0.0.
	 */
	protected void setLabelHeight(double labelHeight) {
		double oldLabelHeight = this.labelHeight;
        this.labelHeight = labelHeight;
        if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					89,
					oldLabelHeight, this.labelHeight));
		}
	}

	public double getTextHeight() {
		String text = getDisplayText();
		return FontUtils.measureTextHeight(this.getFont(), text);
	}

	/**
	 * Stores the same measurement that calculateLabelHeight only returns.
	 */
	@Override
	public void updateLabelHeight() {
		String text = this.getDisplayText();
		this.setLabelHeight(FontUtils.measureTextHeight(this.getFont(),
				text));
	}

	@Override
	public double calculateLabelHeight() {
		String text = this.getDisplayText();
		return FontUtils.measureTextHeight(this.getFont(), text);
	}

	@Override
	public double getLabelTextHeight() {
		return getTextHeight();
	}

	@Override
	public double getLabelTextLineWidth() {
		return getTextLineWidth();
	}

	/**
	 * A label that its containing path lists among all its labels is shown in braces; membership
	 * is tested by identity, so an equal but distinct label does not match.
	 */
	protected String getDisplayText() {

		String text;
		if ((eContainer() instanceof PathPresentation)
				&& ((PathPresentation) eContainer()).getAllLabels().stream()
						.anyMatch(p -> p == this)) {
			text = "{" + this.getLabel() + "}";
		} else {
			text = this.getLabel();
		}
		// The braces are added before this check, so a path label with empty text yields "{}" and
		// not the placeholder.
		if (text == null || text.equals("")) {
			// fall back to a placeholder text
			text = placeholderText;
		}
		return text;
	}

	/**
	 * Because this returns true here, updateBounds always sets the preferred height, shrinking as
	 * well as growing; the grow-only branch applies only when this method returns false.
	 */
	protected boolean isHeightFixed() {
		return true;
	}

	public boolean isSpecialKind() {
		return this.isKindOneOrTwo();
	}

	/**
	 * True either for notation type 1 while displayed or for notation type 2 while a stereotype is
	 * applied.
	 */
	public boolean isKindOneOrTwo() {
		return this.isKindOne() || this.isKindTwo();
	}

	public boolean isKindOne() {
		return this.getNotationType() == 1
				&& this.isDisplayed();
	}

	public boolean isKindTwo() {
		return this.getNotationType() == 2
				&& this.isStereotypeApplied();
	}

	protected boolean isMultiLineAllowed() {
		return multiLineAllowed;
	}

	@Override
	public void setAllowedMultiLineLabel(boolean multilineAllowed) {
		setMultiLineAllowed(multilineAllowed);
	}

	/**
	 * Notifies with feature ID 70.
	 */
	protected void setMultiLineAllowed(boolean multiLineAllowed) {
		boolean oldMultiLineAllowed = this.multiLineAllowed;
		this.multiLineAllowed = multiLineAllowed;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					70,
					oldMultiLineAllowed, this.multiLineAllowed));
		}
	}

	protected boolean isSpecialLabel() {
		return this.isSpecialKind();
	}

	/**
	 * Fits the rectangle to its text: the width always becomes the preferred width, and the height
	 * follows isHeightFixed.
	 */
	@Override
	public void updateBounds() {
		// When defaultFlag is set, neither the auto-fit nor the free-standing growth step runs.
		if (this.defaultFlag) {
			return;
		}

		if (this.isValid() && this.isAutoResize()) {
			this.setWidth(this.getPreferredWidth());
			double height = this.getPreferredHeight();

			boolean heightFixed = this.isHeightFixed();
			if (heightFixed) {
				this.setHeight(height);
			} else if (!heightFixed && height > this.getHeight()) {
				this.setHeight(height);
			}
		}

		// Runs even when auto-resize is off or the label is invalid, but it only ever enlarges the
		// height of a free-standing label.
		if (isFreeStanding()) {
			double height = getPreferredHeight();
			if (height > getHeight()) {
				this.setHeight(height);
			}
		}
	}

	@Override
	public void setDoAutoResize(boolean maxWidth) {
		setAutoResize(maxWidth);
	}

	@Override
	public void setVisibility(boolean visibility) {
		setVisible2(visibility);
	}

	@Override
	public boolean isVisibility() {
		return isVisible2();
	}

	@Override
	public void setLabel(String text) {
		setRawLabel(text);
	}

	/**
	 * The text is passed through FontMetricsUtil.sanitize before being stored as the label.
	 */
	public void setLabelFromText(String text) {
		String doc = "";
		setLabel(FontMetricsUtil.sanitize(text));
	}

	@Override
	public Font getFont() {
		return getLabelFont();
	}

	@Override
	public String getLabel() {
		return getRawLabel();
	}

	/**
	 * Both coordinates come from the local movement, not from the rectangle's left and top.
	 */
	@Override
	public double getX() {
		return getLocalMovement().x;
	}

	@Override
	public double getY() {
		return getLocalMovement().y;
	}

	@Override
	public boolean isTargetLocked() {
		return isLocked();
	}

	/**
	 * Refreshes the cached height first, then refits the bounds.
	 */
	@Override
	public void refreshLabel() {
		updateLabelHeight();
		updateBounds();
	}

	@Override
	public double textWidthOf(String line) {
		return FontUtils.measureTextWidth(getFont(), line);
	}

	@Override
	public boolean isDoAutoResize() {
		return isAutoResize();
	}

	/**
	 * After the superclass handling, every notification refits the bounds, so text or style
	 * changes resize the label.
	 */
	@Override
	public void handleNotification(Notifier obj, Object notification) {
		super.handleNotification(obj, null);

		updateBounds();
	}

	@Override
	public double getMaxLeftBound() {
		return getMaxLeft();
	}

	@Override
	public double getMaxRightBound() {
		return getMaxRight();
	}

	@Override
	public double getMaxTopBound() {
		return getMaxTop();
	}

	@Override
	public double getMaxBottomBound() {
		return getMaxBottom();
	}

	@Override
	public double getLabelAdjustedWidth() {
		return getAdjustedWidth();
	}

	@Override
	public double getLabelBaseHeight() {
		return getBaseHeight();
	}

	@Override
	public double getLabelDisplayWidth() {
		return getDisplayWidth();
	}

	@Override
	public double getLabelDisplayHeight() {
		return getDisplayHeight();
	}

	@Override
	public double getLabelLineHeight() {
		return getLineHeight();
	}

	@Override
	public double getLabelLineWidth() {
		return getLineWidth();
	}

	@Override
	public double getStereotypeLabelWidth() {
		return getStereotypesWidth();
	}

	@Override
	public double getStereotypeLabelMaxWidth() {
		return getStereotypesMaxWidth();
	}

	@Override
	public void setDraggable(boolean draggable) {
		super.setDraggable(draggable);
	}

	@Override
	public void validate(ProjectModelAccess projectAccessor) {
		super.validate(projectAccessor);
	}

	/**
	 * Labels match only if both are LabelPresentationImpl instances with equal auto-resize and
	 * visibility flags and the superclass comparison also agrees.
	 */
	@Override
	public boolean isSameAs(Presentation p) {
		if (!(p instanceof LabelPresentationImpl)) {
			return false;
		}

		LabelPresentationImpl other = (LabelPresentationImpl) p;

		if ((other.isAutoResize() != this.isAutoResize())
				|| (other.isVisible2() != this.isVisible2())) {
			return false;
		}

		return super.isSameAs(other);
	}

	/**
	 * The superclass copy always runs; this override then copies only the auto-resize and
	 * visibility flags, and only from another LabelPresentationImpl.
	 */
	@Override
	public void copyFrom(Presentation p) {
		super.copyFrom(p);

		if (!(p instanceof LabelPresentationImpl)) {
			return;
		}

		LabelPresentationImpl other = (LabelPresentationImpl) p;

		this.setAutoResize(other.isAutoResize());
		this.setVisible2(other.isVisible2());
	}

	/**
	 * Also pushes the same depth onto a JomtPresentation parent, so the label and its owner keep
	 * the same depth.
	 */
	@Override
	public void setDepth(int depth) {
		super.setDepth(depth);

		Presentation parent = getParentPresentation();
		if (parent instanceof JomtPresentation) {
			((JomtPresentation) parent).setDepth(depth);
		}
	}

	/**
	 * The key must not be null, since equals is called on it; any key with the
	 * font.color.stereotype prefix is accepted.
	 */
	@Override
	public boolean isSupportedStyleKey(String key) {
		if (key.equals("line.width") || key.equals("line.type")
				|| key.equals("line.color") || key.equals("font")
				|| key.equals("font.color")
				|| key.startsWith("font.color.stereotype")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Grow-only: a preferred height smaller than the current height leaves the height as it is.
	 */
	@Override
	public void adjustHeight() {
		if (this.defaultFlag) {
			return;
		}

		if (this.isValid()) {
			double height = this.getPreferredHeight();

			if (height > this.getHeight()) {
				this.setHeight(height);
			}
		}
	}

	/**
	 * Grow-only width counterpart of adjustHeight, skipped under defaultFlag or when the label is
	 * invalid.
	 */
	@Override
	public void adjustWidth() {
		if (this.defaultFlag) {
			return;
		}

		if (this.isValid()) {
			double width = this.getPreferredWidth();
			if (width > this.getWidth()) {
				this.setWidth(width);
			}
		}
	}

	/**
	 * Font color defaults to black; every other key falls back to the superclass.
	 */
	@Override
	public String getDefaultStyleFromSystem(String key) {
		if (key.equals("font.color")) {
			return "#000000";
		} else {
			return super.getDefaultStyleFromSystem(key);
		}
	}

	/**
	 * Wraps to the current width minus 20; for example, a width of 120 wraps the text at 100.
	 */
	@Override
	public double getWrappedTextHeight(String text) {
		return measureWrappedText(getFont(), text,
				getWidth() - 20.0);
	}

	@Override
	public void adjustBounds(net.dalvavo.golf.geom2D.GeomRectangle rect,
			net.dalvavo.golf.geom2D.GeomRectangle parentRect) {
	}

	@Override
	public net.dalvavo.golf.geom2D.GeomRectangle getBoundsFor(Element element) {
		return new net.dalvavo.golf.geom2D.GeomRectangle();
	}

	@Override
	public void setStereotypeVisible(Stereotype possess, boolean isVisible2) {
		super.setStereotypeVisible(possess, isVisible2);
	}

	protected RectPresentation findRightmost(
			Iterable<? extends RectPresentation> puppets) {
		RectPresentation puppet = null;

		for (RectPresentation pr : puppets) {
			if (puppet == null || puppet.getLeft() > pr.getLeft()) {
				puppet = pr;
			}
		}

		return puppet;
	}

	protected RectPresentation findLeftmost(
			Iterable<? extends RectPresentation> puppets) {
		RectPresentation puppet = null;

		for (RectPresentation pr : puppets) {
			if (puppet == null || puppet.getTop() < pr.getTop()) {
				puppet = pr;
			}
		}

		return puppet;
	}

	protected RectPresentation findBottommost(
			Iterable<? extends RectPresentation> puppets) {
		RectPresentation puppet = null;

		for (RectPresentation pr : puppets) {
			if (puppet == null || puppet.getRight() > pr.getRight()) {
				puppet = pr;
			}
		}

		return puppet;
	}

	protected RectPresentation findTopmost(
			Iterable<? extends RectPresentation> puppets) {
		RectPresentation puppet = null;

		for (RectPresentation pr : puppets) {
			if (puppet == null || puppet.getBottom() < pr.getBottom()) {
				puppet = pr;
			}
		}

		return puppet;
	}

	/**
	 * IDs 67 to 90 map to this class's stored and derived features, and every other ID goes to the
	 * superclass; derived values such as widths are recomputed on each call.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 67:
			return computeWidth();
		case 68:
			return computeHeight();
		case 69:
			return isVisible2();
		case 70:
			return isMultiLineAllowed();
		case 71:
			return getLabelFont();
		case 72:
			return getRawLabel();
		case 73:
			return isAutoResize();
		case 74:
			return getMaxLeft();
		case 75:
			return getMaxRight();
		case 76:
			return getMaxTop();
		case 77:
			return getMaxBottom();
		case 78:
			return getAdjustedWidth();
		case 79:
			return getBaseHeight();
		case 80:
			return getDisplayWidth();
		case 81:
			return getDisplayHeight();
		case 82:
			return getLineHeight();
		case 83:
			return getLineWidth();
		case 84:
			return getStereotypesWidth();
		case 85:
			return getStereotypesMaxWidth();
		case 86:
			return getConstraintsWidth();
		case 87:
			return getConstraintsMaxWidth();
		case 88:
			return getTextLineWidth();
		case 89:
			return getLabelHeight3();
		case 90:
			return getTextHeight();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Only the five stored features can be written; derived IDs fall through to the superclass. A
	 * value of the wrong type raises ClassCastException, and a null Boolean or Double fails on
	 * unboxing.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 69:
			setVisible2((Boolean) newValue);
			return;
		case 70:
			setMultiLineAllowed((Boolean) newValue);
			return;
		case 72:
			setRawLabel((String) newValue);
			return;
		case 73:
			setAutoResize((Boolean) newValue);
			return;
		case 89:
			setLabelHeight((Double) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores each stored feature to its declared default through the notifying setters, so
	 * listeners see the reset.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 69:
			setVisible2(defaultVisible2);
			return;
		case 70:
			setMultiLineAllowed(defaultMultiLineAllowed);
			return;
		case 72:
			setRawLabel(defaultLabelText);
			return;
		case 73:
			setAutoResize(defaultAutoResize);
			return;
		case 89:
			setLabelHeight(LabelPresentationImpl.defaultLabelHeight);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Derived features count as set when they are non-zero; the four maximum bounds return
	 * Double.MAX_VALUE, so features 74 to 77 always report true.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 67:
			return getPreferredWidth() != 0.0;
		case 68:
			return getPreferredHeight() != 0.0;
		case 69:
			return visible != defaultVisible2;
		case 70:
			return multiLineAllowed != defaultMultiLineAllowed;
		// With a null default font, this is true whenever a font is resolved.
		case 71:
			return defaultFont == null ? getFont() != null : !defaultFont
					.equals(getFont());
		case 72:
			return defaultLabelText == null ? label != null
					: !defaultLabelText.equals(label);
		case 73:
			return autoResize != defaultAutoResize;
		case 74:
			return getMaxLeftBound() != 0.0;
		case 75:
			return getMaxRightBound() != 0.0;
		case 76:
			return getMaxTopBound() != 0.0;
		case 77:
			return getMaxBottomBound() != 0.0;
		case 78:
			return getLabelAdjustedWidth() != 0.0;
		case 79:
			return getLabelBaseHeight() != 0.0;
		case 80:
			return getLabelDisplayWidth() != 0.0;
		case 81:
			return getLabelDisplayHeight() != 0.0;
		case 82:
			return getLabelLineHeight() != 0.0;
		case 83:
			return getLabelLineWidth() != 0.0;
		case 84:
			return getStereotypeLabelWidth() != 0.0;
		case 85:
			return getStereotypeLabelMaxWidth() != 0.0;
		case 86:
			return getConstraintLabelWidth() != 0.0;
		case 87:
			return getConstraintLabelMaxWidth() != 0.0;
		case 88:
			return getLabelTextLineWidth() != 0.0;
		case 89:
			return labelHeight != LabelPresentationImpl.defaultLabelHeight;
		case 90:
			return getLabelTextHeight() != 0.0;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Operation IDs 63 to 69 are handled here; void operations return null, and arguments are read
	 * positionally and cast, so a wrong type raises ClassCastException.
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments)
			throws InvocationTargetException {
		switch (operationID) {
		case 63:
			updateBounds();
			return null;
		case 64:
			updateLabelHeight();
			return null;
		case 65:
			adjustHeight();
			return null;
		case 66:
			adjustWidth();
			return null;
		case 67:
			return getWrappedTextHeight((String) arguments.get(0));
		case 68:
			adjustBounds((net.dalvavo.golf.geom2D.GeomRectangle) arguments.get(0),
					(net.dalvavo.golf.geom2D.GeomRectangle) arguments.get(1));
			return null;
		case 69:
			return getBoundsFor((Element) arguments.get(0));
		}
		return super.eInvoke(operationID, arguments);
	}

	/**
	 * Proxies print only the superclass form; otherwise the five stored fields are appended in
	 * parentheses.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (visibility: ");
		result.append(visible);
		result.append(", allowedMultiLineLabel: ");
		result.append(multiLineAllowed);
		result.append(", label: ");
		result.append(label);
		result.append(", doAutoResize: ");
		result.append(autoResize);
		result.append(", labelHeight: ");
		result.append(labelHeight);
		result.append(')');
		return result.toString();
	}

	@Override
	public void setTargetLocked(boolean locked) {
		setLocked(locked);
	}

	@Override
	public void setShowing(boolean showing) {
		setVisibility(showing);
	}

	@Override
	public boolean isBold() {
		return getFont().isBold();
	}

	@Override
	public void setBold(boolean bold) {
		StyleMapUtil.setStyleValue(this, StyleMapUtil.fontStyle, bold ? "BOLD" : "PLAIN");
	}

	@Override
	public double getLeftMargin() {
		return gapLeft;
	}

	@Override
	public double getRightMargin() {
		return gapRight;
	}

	@Override
	public double getTopMargin() {
		return gapTop;
	}

	@Override
	public double getBottomMargin() {
		return gapBottom;
	}

	/**
	 * Ascent of the label font from line metrics of an empty string, using an identity-transform
	 * render context with anti-aliasing and fractional metrics enabled.
	 */
	@Override
	public double getAscent() {
		return getFont().getLineMetrics("", new java.awt.font.FontRenderContext(null, true, true)).getAscent();
	}

	@Override
	public double getDescent() {
		return getFont().getLineMetrics("", new java.awt.font.FontRenderContext(null, true, true)).getDescent();
	}

	/**
	 * Top plus top margin plus ascent; for example, a top of 10 with an ascent of 12 puts the
	 * baseline at 22.
	 */
	@Override
	public double getBaseline() {
		return getTextY() + getAscent();
	}

	@Override
	public double getTextX() {
		return getLeft() + getLeftMargin();
	}

	@Override
	public double getTextY() {
		return getTop() + getTopMargin();
	}

	/**
	 * Unlike the other setters, this stores the gap without a notification, and gap has no
	 * reflective feature ID here.
	 */
	@Override
	public void setGap(double gap) {
		this.gap = gap;
	}

	protected double gap;

	@Override
	public double getGap() {
		return gap;
	}
}
