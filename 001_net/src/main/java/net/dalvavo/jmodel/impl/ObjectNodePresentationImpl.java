/*
 * Presents a UML ObjectNode as a diagram node. It builds the label text from the node's name and
 * its type's alias, and measures that text with FontUtils unless a shared size delegate takes
 * over. On resize it enforces a minimum size. The node owns three contained LabelPresentation
 * children (ordering, upper bound and control type). Each model notification or move refreshes
 * their text from the ObjectNode and stacks the non-empty ones below the node. EMF reflection
 * (eGet, eSet, eUnset, eIsSet, eInvoke) maps feature IDs 92 to 104 and operation 72 onto the typed
 * accessors and hands every other ID to the superclass.
 */
package net.dalvavo.jmodel.impl;

import validation.TextUtil;
import validation.LabelProvider;
import validation.StringUtils2;
import validation.AliasResolver;

import com.google.common.base.Strings;
import com.google.common.collect.Streams;

import java.awt.Font;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import net.dalvavo.jmodel.ActionPresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.ObjectNodePresentation;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.Actor;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.ObjectNode;
import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An implementation of the model object '<em><b>Object Node Presentation</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link net.dalvavo.jmodel.impl.ObjectNodePresentationImpl#isBaseVisible <em>Base Visible</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.ObjectNodePresentationImpl#isNameVisible <em>Name Visible</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.ObjectNodePresentationImpl#getOrderingLabel <em>Ordering Label</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.ObjectNodePresentationImpl#getUpperBoundLabel <em>Upper Bound Label</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.ObjectNodePresentationImpl#getControlTypeLabel <em>Control Type Label</em>}</li>
 * </ul>
 */
public class ObjectNodePresentationImpl extends ActivityNodeImpl implements ObjectNodePresentation {

	private static final Logger logger = LoggerFactory.getLogger(ObjectNodePresentationImpl.class);
	
	protected static final double defaultTopMargin = 0.0;
	
	protected static final double defaultBottomMargin = 0.0;
	
	protected static final boolean defaultHighlighted = false;
	
	/**
	 * The default value of the '{@link #isBaseVisible() <em>Base Visible</em>}' attribute.
	 * @see #isBaseVisible()
	 */
	protected static final boolean defaultVisible4 = true;

	/**
	 * The cached value of the '{@link #isBaseVisible() <em>Base Visible</em>}' attribute.
	 * @see #isBaseVisible()
	 */
	protected boolean baseVisible = defaultVisible4;

	/**
	 * The default value of the '{@link #isNameVisible() <em>Name Visible</em>}' attribute.
	 * @see #isNameVisible()
	 */
	protected static final boolean defaultEnabled2 = true;

	/**
	 * The cached value of the '{@link #isNameVisible() <em>Name Visible</em>}' attribute.
	 * @see #isNameVisible()
	 */
	protected boolean nameVisible = defaultEnabled2;

	protected static final double defaultLeftMargin = 0.0d;

	protected static final double defaultRightMargin = 0.0d;

	/**
	 * Subtracted from the available width in getWrappedTextHeight; at zero the width is the node
	 * width less both paddings.
	 */
	protected static final double defaultGap = 0.0d;
	
	protected static final boolean defaultDisabled = false;
	
	/**
	 * Line spacing that getWrappedTextHeight passes to FontUtils.measureWrappedHeight.
	 */
	protected static final double defaultSpacing = 0.0d;
	
	/**
	 * The cached value of the '{@link #getOrderingLabel() <em>Ordering Label</em>}' containment reference.
	 */
	protected LabelPresentation orderingLabel;

	/**
	 * The cached value of the '{@link #getUpperBoundLabel() <em>Upper Bound Label</em>}' containment reference.
	 */
	protected LabelPresentation upperBoundLabel;

	/**
	 * The cached value of the '{@link #getControlTypeLabel() <em>Control Type Label</em>}' containment reference.
	 */
	protected LabelPresentation controlTypeLabel;

	protected ObjectNodePresentationImpl() {
		super();
	}

	/**
	 * Names this object's EClass for EMF reflection; the numeric feature IDs used in the switches
	 * below index that class's features.
	 */
	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.OBJECT_NODE_PRESENTATION;
	}

	/**
	 * Fixed lower bounds that do not depend on the label text.
	 */
	@Override
	public double getMinWidth() {
		return 40d;
	}

	@Override
	public double getMinHeight() {
		return 17d;
	}
	
	/**
	 * Height of the label text.
	 */
	@Override
	public double getWidth2() {
		// Returns the vertical extent computed by computeLabelWidth, not a horizontal measure.
		return computeLabelWidth();
	}

	/**
	 * Measures how tall the label text is. An applicable sizeDelegate answers through getLabelY;
	 * otherwise the result comes from line counting or from wrapped measurement.
	 */
	private double computeLabelWidth() {
		if (sizeDelegate != null && sizeDelegate.isApplicable(this)) {
			return sizeDelegate.getLabelY(this);
		}

		// A null label becomes empty, so splitting and measuring never receive null.
		String nodeLabel = Strings.nullToEmpty(getLabel());
		
		// The && binds tighter than ||, so this reads: word wrap off, or (notation type 2 and a
		// stereotype applied). In either case each line of the label is one text line.
		if (isWordWrapDisabled() || basicGetNotationType() == 2 && isStereotypeApplied()) {
			// one text line per label line
			double lineSpace = 1;
			double lineHeight = FontUtils.measureTextHeight(labelFont(), "m");
			String[] labels = StringUtils2.splitLines(nodeLabel);
			// A single-line label gets a fixed height of 16, whatever the font.
			if (labels.length == 1) {
				return 16;
			}
			// n lines take n line heights plus n-1 one-unit gaps; three lines at a height of 12
			// give (12+1)*3-1 = 38.
			double h = ((lineHeight + lineSpace )* labels.length) - lineSpace;
			return h;
		} else {
			// Wraps to the node width less a label margin on each side, but never narrower than
			// the widest reference text, so the stereotype properties always fit on one line.
			double width = Math.max(this.getWidth() - (getLabelMargin() * 2), getReferenceTextWidth());
			return FontUtils.measureWrappedHeight(labelFont(), nodeLabel, width, 0);
		}
	}

	/**
	 * Width of the label text.
	 */
	@Override
	public double getHeight2() {
		return computeTextWidth();
	}

	/**
	 * Returns the one-line width of the label, or of getLabelX when the delegate applies. It is
	 * zero when there is no object node or LabelProvider gives no label for it.
	 */
	private double computeTextWidth() {
		if (sizeDelegate != null && sizeDelegate.isApplicable(this)) {
			return sizeDelegate.getLabelX(this);
		}
		
		if (getObjectNode() != null && LabelProvider.getLabel(getObjectNode()) != null) {
			return FontUtils.measureTextWidth(labelFont(), getLabel());
		}

		return 0.0d;
	}

	/**
	 * Single point that fixes which font every label measurement uses.
	 */
	private Font labelFont() {
		return getFont();
	}

	/**
	 * Features 92 and 93 are recomputed from the font on every call rather than stored. resolve
	 * and coreType matter only to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 92:
				return computeLabelWidth();
			case 93:
				return computeTextWidth();
			case 94:
				return hasInterfaceOrActorType();
			case 95:
				return isBaseVisible();
			case 96:
				return isNameVisible();
			case 97:
				return getTypeWidth();
			case 98:
				return getTypeHeight();
			case 99:
				return getStateNameHeight();
			case 100:
				return isVisibilityShown();
			case 101:
				return getDefaultPadding();
			case 102:
				return getOrderingLabel();
			case 103:
				return getUpperBoundLabel();
			case 104:
				return getControlTypeLabel();
			default:
				return super.eGet(featureID, resolve, coreType);
		}
	}

	/**
	 * Only the stored or style-backed features are writable here; the derived IDs fall through to
	 * the superclass. A null Boolean throws NullPointerException on unboxing.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 95:
				setBaseVisible((Boolean) newValue);
				return;
			case 96:
				setNameVisible(((Boolean) newValue).booleanValue());
				return;
			case 100:
				setVisibilityShown(((Boolean) newValue).booleanValue());
				return;
			case 102:
				setOrderingLabel((LabelPresentation) newValue);
				return;
			case 103:
				setUpperBoundLabel((LabelPresentation) newValue);
				return;
			case 104:
				setControlTypeLabel((LabelPresentation) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores the declared defaults and detaches the contained labels. Feature 100 is reset by
	 * writing "false" into the style map, not by removing the key.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 95:
				setBaseVisible(defaultVisible4);
				return;
			case 96:
				setNameVisible(defaultEnabled2);
				return;
			case 100:
				setVisibilityShown(false);
				return;
			case 102:
				setOrderingLabel((LabelPresentation)null);
				return;
			case 103:
				setUpperBoundLabel((LabelPresentation)null);
				return;
			case 104:
				setControlTypeLabel((LabelPresentation)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Derived features count as set whenever their computed value is non-zero or true. Case 92
	 * therefore triggers a full text measurement.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 92:
				return getWidth2() != 0.0d;
			case 93:
				return getHeight2() != 0.0d;
			case 94:
				return isInterfaceOrActorType();
			case 95:
				return baseVisible != defaultVisible4;
			case 96:
				return nameVisible != defaultEnabled2;
			case 97:
				return getIconWidth() != 0.0;
			case 98:
				return getIconHeight() != 0.0d;
			case 99:
				return getStateLabelHeight() != 0.0d;
			case 100:
				return isIdVisible();
			case 101:
				return getPadding() != 0.0d;
			case 102:
				return orderingLabel != null;
			case 103:
				return upperBoundLabel != null;
			case 104:
				return controlTypeLabel != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Operation 72 expects a String and a Double; a null Double throws NullPointerException when
	 * unboxed.
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments)
			throws InvocationTargetException {
		switch (operationID) {
			case 72:
				return getNumOfLines((java.lang.String)arguments.get(0), (Double)arguments.get(1));
		}
		return super.eInvoke(operationID, arguments);
	}

	/**
	 * Proxies print only the superclass form; otherwise the two flags are appended, as in "...
	 * (baseVisibility: true, nameVisibility: false)".
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (baseVisibility: ");
		result.append(baseVisible);
		result.append(", nameVisibility: ");
		result.append(nameVisible);
		result.append(')');
		return result.toString();
	}

	/**
	 * Margin applied on each side of the label when computeLabelWidth wraps text.
	 */
	protected double getLabelMargin() {
		return ActionPresentation.ACTION_STATE_OFFSET;
	}
	
	/**
	 * Skipped while defaultFlag is set or the node is invalid. Auto-resized nodes and the
	 * stereotype notation use the superclass bounds update; all other nodes are clamped here.
	 */
	@Override
	public void resize() {
		if (defaultFlag) return;
		if (!isValid()) return;
		
		// Auto-resized nodes and the stereotype notation use the superclass sizing. The stereotype
		// notation then also refreshes its container label and auto-resizes.
		if (isAutoResize() || basicGetNotationType() == 2 && isStereotypeApplied()) {
			super.updateBounds();
			if (basicGetNotationType() == 2 && isStereotypeApplied()) {
				refreshContainerLabel();
				autoResize();
			}
		} else {
			// The minimum width is the width of two 'm' glyphs in the current font.
			double minW = FontUtils.measureTextWidth(getFont(), "m" + "m");
			// With minW 20 and padding 10: width 15 becomes 20; width 35 leaves 15 inside the
			// padding, which is at most 20, so it becomes 40; width 50 is kept.
			if (getWidth() < minW) {
				setWidth(minW);
			} else if ((getWidth() - (2 * getPadding())) <= minW) {
				setWidth(minW + (2 * getPadding()));
			}
			
			// Height only grows here, never shrinks, and autoResize runs only after a change.
			double h = computeMinHeight();
			if (h > getHeight()) {
				setHeight(h);
				autoResize();
			}
		}
	}

	@Override
	public void translateLocation(net.dalvavo.golf.geom2D.Box delta) {
		// Labels hang off the node's bottom edge, so they must be re-laid out after every move.
		super.translateLocation(delta);
		updateLabels();
	}

	@Override
	public void handleNotification(Notifier notifier, Object changed) {
		// Invalid nodes ignore notifications entirely, including the label refresh.
		if (!isValid()) {
			return;
		}
		super.handleNotification(notifier, changed);
		updateLabels();
	}

	/**
	 * Text must be refreshed before layout, because layoutLabels keeps only labels with non-empty
	 * text. The update methods dereference getObjectNode, so a node without a model element throws
	 * NullPointerException here.
	 */
	public void updateLabels() {
		if (defaultFlag) return;
		
		updateOrderingLabel();
		updateUpperBoundLabel();
		updateControlTypeLabel();
		layoutLabels();
	}

	/**
	 * Creates the label through the factory on first use; the setter makes it a contained child of
	 * this node.
	 */
	private void updateOrderingLabel() {
		ObjectNode node = getObjectNode();
		if (getOrderingLabelPresentation() == null) {
			setOrderingLabelPresentation(JmodelFactory.eINSTANCE.createLabelPresentation());
		}
		// An ordering literal L yields "{ordering=L}"; an empty literal gives an empty label,
		// which layoutLabels then skips.
		String orderingKind = node.getOrdering().getLiteral();
		String orderingLabel = Strings.isNullOrEmpty(orderingKind ) ? ""
				: String.format("{ordering=%s}", orderingKind );
		// The local String shadows the field, so the field is reached through this.
		this.orderingLabel.setLabel(orderingLabel);
	}

	private void updateUpperBoundLabel() {
		ObjectNode node = getObjectNode();
		// A missing upper bound gives an empty label; a bound whose stringValue is "5" gives
		// "{upperBound=5}".
		String boundValue = (node.getUpperBound() != null ? node.getUpperBound().stringValue() : "");
		String boundLabel = Strings.isNullOrEmpty(boundValue) ? ""
				: String.format("{upperBound=%s}", boundValue);
		
		if (getUpperBoundLabelPresentation() == null) {
			setUpperBoundLabelPresentation(JmodelFactory.eINSTANCE.createLabelPresentation());
		}
		upperBoundLabel.setLabel(boundLabel);
		// The label's model is the bound's value specification itself, which is null when the node
		// has no bound.
		upperBoundLabel.setModel(node.getUpperBound());
	}
	
	private void updateControlTypeLabel() {
		ObjectNode node = getObjectNode();
		// Control-type nodes show "{controlType}"; all others get an empty label.
		String typeValue = (node.isControlType() ? "controlType" : "");
		String typeLabel = Strings.isNullOrEmpty(typeValue) ? ""
				: String.format("{%s}", typeValue);

		if (getControlTypeLabelPresentation() == null) {
			setControlTypeLabelPresentation(JmodelFactory.eINSTANCE.createLabelPresentation());
		}
		controlTypeLabel.setLabel(typeLabel);
	}

	/**
	 * Links the non-empty labels to each other and stacks them below the anchor point.
	 */
	protected void layoutLabels() {
		// Assumes all three labels exist, which the update methods guarantee when called first; a
		// null entry would fail on getLabel.
		Collection<LabelPresentation> presentations = (Collection) Streams
				.stream(labelPresentations()).filter(p -> !Strings.isNullOrEmpty(p.getLabel()))
				.collect(Collectors.toList());
		// Each visible label's links are first trimmed to the visible set and then completed with
		// every other visible label. Afterwards every pair is linked, with no duplicates and no
		// hidden labels.
		presentations.forEach((p) -> {
			p.getAllLinkedPresentations().retainAll(presentations);
			presentations.forEach((other) -> {
				if (other != p && !p.getAllLinkedPresentations().contains(other)) {
					p.getAllLinkedPresentations().add(other);
				}
			});
		});
		// The first visible label's local movement is copied, as a fresh Box per label, to all of
		// them, so the stack keeps one shared offset.
		net.dalvavo.golf.geom2D.Box movement = null;
		if (presentations.size() > 0) {
			Iterator<LabelPresentation> iter = presentations.iterator();
			movement = iter.next().getLocalMovement();
		}
		// Labels are centred on the anchor's x and stacked downwards; with heights 12 and 14 the
		// tops sit at y, y+12 and y+26.
		double yOffset = 0;
		net.dalvavo.golf.geom2D.Point2 pL = labelAnchorPoint();
		
		for (LabelPresentation lp : presentations) {
			// Bounds are updated first so that getWidth and getHeight reflect the new text.
			lp.updateBounds();
			double x = pL.x - lp.getWidth() / 2;
			double y = pL.y + yOffset;
			lp.setLocation2(new net.dalvavo.golf.geom2D.Point2(x, y));
			if (movement != null) {
				lp.setLocalMovement(new net.dalvavo.golf.geom2D.Box(movement));
			}
			
			yOffset += lp.getHeight();
		}
	}

	/**
	 * This fixed order is the top-to-bottom stacking order; entries are null until the update
	 * methods create them.
	 */
	protected Iterable<LabelPresentation> labelPresentations() {
		return Arrays.asList(orderingLabel, upperBoundLabel, controlTypeLabel);
	}

	/**
	 * Horizontally centred. For notation type 1 with an Interface or Actor type the anchor is the
	 * bottom edge; otherwise it is 5 units below it.
	 */
	public net.dalvavo.golf.geom2D.Point2 labelAnchorPoint() {
		if (getNotationType() == 1 && isInterfaceOrActorType()) {
			return new net.dalvavo.golf.geom2D.Point2(this.getCenterX2(), this.getBottom());
		}
		return new net.dalvavo.golf.geom2D.Point2(this.getCenterX2(), this.getBottom() + 5);
	}
	
	/**
	 * Returns 0 for null or empty text. Otherwise labelWidth is subtracted on each side: text 150
	 * wide in a node 100 wide with labelWidth 10 gives (int)(150/80)+1 = 2.
	 */
	@Override
	public int getNumOfLines(String label, double labelWidth) {
		
		if (label == null || label.equals("")) {
			return 0;
		}
		
		return (int)(FontUtils.measureTextWidth(getFont(), label) / (getWidth() - (labelWidth * 2))) + 1;
		
	}

	@Override
	public LabelPresentation getOrderingLabelPresentation() {
		return getOrderingLabel();
	}

	protected LabelPresentation getOrderingLabel() {
		return orderingLabel;
	}

	/**
	 * Assigns the field without touching the containment and, when listeners exist, records a SET
	 * notification for feature 102 in the chain (creating it if null). The caller dispatches the
	 * chain; eInverseRemove also uses this method to clear the field.
	 */
	public NotificationChain basicSetOrderingLabel(LabelPresentation newOrderingLabel,
			NotificationChain msgs) {
		LabelPresentation oldOrderingLabel = orderingLabel;
		orderingLabel = newOrderingLabel;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					102, oldOrderingLabel,
					newOrderingLabel);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setOrderingLabelPresentation(LabelPresentation newOrderingLabel) {
		setOrderingLabel(newOrderingLabel);
	}

	/**
	 * On a change the old label is released and the new one adopted through EMF inverse calls. The
	 * field is then assigned and every collected notification is dispatched at once. Setting the
	 * same instance only emits a SET notification whose old and new values are equal.
	 */
	protected void setOrderingLabel(LabelPresentation newOrderingLabel) {
		if (newOrderingLabel != orderingLabel) {
			NotificationChain msgs = null;
			if (orderingLabel != null)
				msgs = ((InternalEObject)orderingLabel).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 102, null, msgs);
			if (newOrderingLabel != null)
				msgs = ((InternalEObject)newOrderingLabel).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 102, null, msgs);
			msgs = basicSetOrderingLabel(newOrderingLabel, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 102, newOrderingLabel, newOrderingLabel));
	}

	@Override
	public LabelPresentation getUpperBoundLabelPresentation() {
		return getUpperBoundLabel();
	}

	protected LabelPresentation getUpperBoundLabel() {
		return upperBoundLabel;
	}

	/**
	 * Same protocol as basicSetOrderingLabel, for feature 103.
	 */
	public NotificationChain basicSetUpperBoundLabel(LabelPresentation newUpperBoundLabel,
			NotificationChain msgs) {
		LabelPresentation oldUpperBoundLabel = upperBoundLabel;
		upperBoundLabel = newUpperBoundLabel;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					103, oldUpperBoundLabel,
					newUpperBoundLabel);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setUpperBoundLabelPresentation(LabelPresentation newUpperBoundLabel) {
		setUpperBoundLabel(newUpperBoundLabel);
	}

	/**
	 * Same containment and notification protocol as setOrderingLabel, for the upper bound label.
	 */
	public void setUpperBoundLabel(LabelPresentation newUpperBoundLabel) {
		if (newUpperBoundLabel != upperBoundLabel) {
			NotificationChain msgs = null;
			if (upperBoundLabel != null)
				msgs = ((InternalEObject)upperBoundLabel).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 103, null, msgs);
			if (newUpperBoundLabel != null)
				msgs = ((InternalEObject)newUpperBoundLabel).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 103, null, msgs);
			msgs = basicSetUpperBoundLabel(newUpperBoundLabel, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 103, newUpperBoundLabel, newUpperBoundLabel));
	}

	@Override
	public LabelPresentation getControlTypeLabelPresentation() {
		return getControlTypeLabel();
	}

	protected LabelPresentation getControlTypeLabel() {
		return controlTypeLabel;
	}

	/**
	 * Same protocol as basicSetOrderingLabel, for feature 104.
	 */
	public NotificationChain basicSetControlTypeLabel(LabelPresentation newControlTypeLabel,
			NotificationChain msgs) {
		LabelPresentation oldControlTypeLabel = controlTypeLabel;
		controlTypeLabel = newControlTypeLabel;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					104, oldControlTypeLabel,
					newControlTypeLabel);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setControlTypeLabelPresentation(LabelPresentation newControlTypeLabel) {
		setControlTypeLabel(newControlTypeLabel);
	}

	/**
	 * Same containment and notification protocol as setOrderingLabel, for the control type label.
	 */
	protected void setControlTypeLabel(LabelPresentation newControlTypeLabel) {
		if (newControlTypeLabel != controlTypeLabel) {
			NotificationChain msgs = null;
			if (controlTypeLabel != null)
				msgs = ((InternalEObject)controlTypeLabel).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 104, null, msgs);
			if (newControlTypeLabel != null)
				msgs = ((InternalEObject)newControlTypeLabel).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 104, null, msgs);
			msgs = basicSetControlTypeLabel(newControlTypeLabel, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 104, newControlTypeLabel, newControlTypeLabel));
	}

	@Override
	public boolean isInterfaceOrActorType() {
		return hasInterfaceOrActorType();
	}

	/**
	 * True only when the node has a type, TextUtil yields text for that type, and the type is an
	 * Interface or an Actor.
	 */
	protected boolean hasInterfaceOrActorType() {
		Type nodeType = getType2();
		if (nodeType == null) {
			return false;
		}
		
		if (TextUtil.getText(nodeType) == null) {
			return false;
		}
		
		if ((nodeType instanceof Interface) || (nodeType instanceof Actor)) {
			return true;
		}
		
		return false;
	}

	@Override
	public boolean isBaseVisibility() {
		return isBaseVisible();
	}

	protected boolean isBaseVisible() {
		return baseVisible;
	}

	@Override
	public void setBaseVisibility(boolean newBaseVisible) {
		setBaseVisible(newBaseVisible);
	}

	/**
	 * Notifies with the old and new values even when they are equal.
	 */
	protected void setBaseVisible(boolean newBaseVisible) {
		boolean oldBaseVisible = baseVisible;
		baseVisible = newBaseVisible;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 95, oldBaseVisible, baseVisible));
	}

	@Override
	public boolean isNameVisibility() {
		return isNameVisible();
	}

	protected boolean isNameVisible() {
		return nameVisible;
	}

	@Override
	public void setNameVisibility(boolean newNameVisible) {
		setNameVisible(newNameVisible);
	}

	/**
	 * Notifies with the old and new values even when they are equal.
	 */
	protected void setNameVisible(boolean newNameVisible) {
		boolean oldNameVisible = nameVisible;
		nameVisible = newNameVisible;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 96, oldNameVisible, nameVisible));
	}
	
	@Override
	public double getIconWidth() {
		return getTypeWidth();
	}

	/**
	 * Takes the value of StereotypeSupport.getStereotypeIconHeight for the node's type, which may
	 * be null.
	 */
	protected double getTypeWidth() {
		return typeWidth(this.getType2());
	}

	protected double typeWidth(Element e) {
		return net.dalvavo.jmodel.StereotypeSupport.getStereotypeIconHeight(e);
	}

	@Override
	public double getIconHeight() {
		return getTypeHeight();
	}

	/**
	 * Takes the value of StereotypeSupport.getActorIconWidth for the node's type, which may be
	 * null.
	 */
	protected double getTypeHeight() {
		return typeHeight(this.getType2());
	}

	protected double typeHeight(Element e) {
		return net.dalvavo.jmodel.StereotypeSupport.getActorIconWidth(e);
	}

	@Override
	public double getStateLabelHeight() {
		return getStateNameHeight();
	}
	
	/**
	 * Wrapped height of the state text inside the node width less padding on both sides.
	 */
	protected double getStateNameHeight() {
		return getWrappedTextHeight(getStateNameText(), getPadding());
	}
	
	/**
	 * Brackets the state name, treating a null name as empty, so a state named ready gives
	 * "[ready]". The result is empty when findState returns null.
	 */
	public String getStateNameText() {
		String text = ""; 
		if (findState() != null) {
			text = "[" + Objects.toString(findState().getName(), "") + "]";
		}
		return text;
	}
	
	private State findState() {
		return null;
	}

	/**
	 * With width 100, padding 10 and no gap, text wraps at 80.
	 */
	protected double getWrappedTextHeight(String str, double padding) {
		double width = this.getWidth() - (padding * 2) - defaultGap;
		return FontUtils.measureWrappedHeight(
				this.getFont(), str, width, defaultSpacing);
	}
	
	@Override
	public boolean isIdVisible() {
		return isVisibilityShown();
	}
	
	/**
	 * Backed by the style map: only the exact string "true" counts, so a missing key reads as
	 * false. No EMF notification is sent on change.
	 */
	protected boolean isVisibilityShown() {
		return ("true".equals(getStyleMapFromKey("dfd.id.visibility")));
	}
	
	@Override
	public void setIdVisible(boolean newVisibilityShown) {
		setVisibilityShown(newVisibilityShown);
	}
	
	protected void setVisibilityShown(boolean newVisibilityShown) {
		addStyleMap("dfd.id.visibility", String.valueOf(newVisibilityShown));
	}


	@Override
	public double getPadding() {
		return getDefaultPadding();
	}
	
	/**
	 * Fixed padding of 10 per side, used by the resize clamp, the width minimum and state text
	 * wrapping.
	 */
	protected double getDefaultPadding() {
		return 10;
	}

	/**
	 * Called when a contained label is detached from its end. Only the field is cleared, with no
	 * further inverse call.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
			case 102:
				return basicSetOrderingLabel(null, msgs);
			case 103:
				return basicSetUpperBoundLabel(null, msgs);
			case 104:
				return basicSetControlTypeLabel(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}
	
	private Type getType2() {
		if (getObjectNode() == null) {
			return null;
		}
		
		Type type = getObjectNode().getType();
		return type;
	}

	/**
	 * Casts the model element; isObjectValid admits only ObjectNode instances.
	 */
	public ObjectNode getObjectNode() {
		return (ObjectNode) super.getModelElement();
	}

	@Override
	public String getLabel() {
		
		// Returns null with no object node, but an empty string when both parts are hidden.
		if (getObjectNode() == null) {
			return null;
		}
		
		String label = "";
		
		if (isNameVisibility()) {
			// The name part comes from the superclass only while name visibility is on.
			label = super.getLabel();
		}
		
		if (isBaseVisibility() && getType2() != null) {
			String str;
			String name = AliasResolver.resolveName(getType2());
			// A type without an alias adds nothing, and the name part is returned unchanged.
			if (name == null || "".equals(name)) {
				return label;
			} else {
				// Name "order" with alias "Order" gives "order : Order"; with the name hidden this
				// gives " : Order".
				str =  String.format("%s : %s", Strings.nullToEmpty(label), name);
				label = str;
			}
		}
		
		return label;
	}
	
	@Override
	public boolean isObjectValid(EObject obj) {
		if (obj instanceof ObjectNode && super.isObjectValid(obj)) {
			return true;
		}
		
		return false;
	}

	/**
	 * Notation 1 with an actor or interface node uses icon height plus label height. Notation 2
	 * with a stereotype uses getMinimumWidth plus label height. Otherwise the text rows are
	 * summed.
	 */
	@Override
	public double computeMinHeight() {
		
		double minHeight = 0;
		
		if (getNotationType() == 1 && isUpperBoundShown()) {
			minHeight = getIconHeight() + calculateLabelHeight();
		} else if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			minHeight = getMinimumWidth() + calculateLabelHeight();
		} else {
				
			double stateNameHeight = 0;
			double stereotypePropertyTextHeight = getReferenceTextHeight();
			double attributeHeights = 0;
			
			List stateNames = new ArrayList<>();
	
			stateNameHeight = getStateLabelHeight();
			double nameHeight = getWidth2();
	
			// Plain text rows get 5 units above and 3 below: a 16-high name with no reference text
			// needs 24.
			if (stereotypePropertyTextHeight == 0 && stateNames.size() == 0) {
				// [name]
				minHeight = nameHeight + attributeHeights;
				if (isAutoResize()) {
					minHeight = 5 + minHeight + 3;
				} else {
					minHeight = 5 + minHeight + 3;
				}
			} else if (stereotypePropertyTextHeight == 0 && stateNames.size() != 0) {
				// [state]
				minHeight = 5 + nameHeight + stateNameHeight + attributeHeights + 3;
			} else if (stereotypePropertyTextHeight != 0 && stateNames.size() == 0) {
				// <<stereotype>>
				//   property
				minHeight = 5 + nameHeight + getReferenceTextHeight() + attributeHeights + 3;
			} else {
				// <<stereotype>>
				//   property
				// [state]
				minHeight = nameHeight + stateNameHeight + attributeHeights + getReferenceTextHeight();
			}
		}
		
		return minHeight;
		
	}
	
	private boolean isUpperBoundShown() {
		return net.dalvavo.jmodel.StereotypeSupport.isActorOrInterfaceNode(getObjectNode());
	}
	
	/**
	 * The plain notation needs the text width plus both paddings, or the widest reference text
	 * plus 20, whichever is larger. Text 60 wide with padding 10 needs 80; reference text 90 wide
	 * raises that to 110.
	 */
	@Override
	public double computeMinWidth() {
		double minWidth = 0;
		
		if (getNotationType() == 1 && isUpperBoundShown()) {
			minWidth = Math.max(minWidth, getIconWidth());
		} else if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			// The stereotype notation is never narrower than 70.
			minWidth = Math.max(70, getMinimumHeight());
		} else {
			double propertyWidth = getReferenceTextWidth() + 20;
			minWidth = Math.max((getTextWidth() + 20) - 20 + (2 * getPadding()), propertyWidth);
			// Without wrapping, the state text must also fit on one line between the paddings.
			if (isWordWrapDisabled()) {
				minWidth = Math.max(minWidth, getStateNameWidth()
						+ (2 * getPadding()));
			}
		}
		
		return minWidth;
	}
	
	/** Auto-resized nodes grow to their label lines instead of wrapping them. */
	private boolean isWordWrapDisabled() {
		return isAutoResize();
	}

	private double getStateNameWidth() {
		return FontUtils.measureTextWidth(this.getFont(), getStateNameText());
	}

	/**
	 * Returns the first stereotype in the type's applied list, or null when there is no type or no
	 * stereotype.
	 */
	@Override
	public Stereotype getStereotypeElement() {
		Type type = getType2();
		if (type == null) return null;
		List<Stereotype> stereotypes = type.getAppliedStereotypes();
		if (stereotypes.isEmpty()) return null;
		return stereotypes.get(0);
	}

	/**
	 * Four keys match exactly, and any key starting with "font.color.stereotype" matches by
	 * prefix; a null key throws NullPointerException.
	 */
	@Override
	public boolean isSupportedStyleKey(String key) {
		
		if(key.equals("fill.color")
				|| key.equals("line.type")
				|| key.equals("font")
				|| key.equals("font.color")
				|| key.startsWith("font.color.stereotype")) {
			
			return true;
		}
		
		return false;
	}
	

	private static final double minimumOffset = 0;
	private static final double minimumHeight = 70;

	/**
	 * Uses only the map's keys: it returns the widest formatted key in the current font, or 0
	 * while stereotypeVisibility is off.
	 */
	@Override
	public double getReferenceTextWidth() {
		if(stereotypeVisibility) {
			double maxWidth = 0;
			for (Map.Entry e : getReferenceMap().entrySet()) {
				String name = formatName((String) e.getKey());
				maxWidth = Math.max(maxWidth, FontUtils.measureTextWidth(this.getFont(), name));
			}
			return maxWidth;
		}
		
		return 0;
	}

	/**
	 * Each formatted key takes one text line, so three keys at height 12 sum to 36.
	 */
	@Override
	public double getReferenceTextHeight() {
		if(stereotypeVisibility) {
			double result = 0;
			for (Map.Entry e : getReferenceMap().entrySet()) {
				String name = formatName((String) e.getKey());
				result += FontUtils.measureTextHeight(this.getFont(), name);
			}
			return result;
		}
		
		return 0;
	}

	/**
	 * The type stands in for the node when the node has no stereotype application and a type is
	 * set; otherwise the node itself is returned.
	 */
	@Override
	public Element getRepresentedElement() {
		ObjectNode on = getObjectNode();
		if (! hasStereotypeApplication(on)) {
			Type type = getType2();
			if (type != null) return type;
		}
		return on;
	}
	
	@Override
	public EObject getModelElement() {
		return getObjectNode();
	}

	/**
	 * Shared by every instance. Whenever its isApplicable accepts a node, its getLabelX and
	 * getLabelY replace the font measurement.
	 */
	private static net.dalvavo.jmodel.LabelGeometry sizeDelegate = new net.dalvavo.jmodel.StereotypeLabelSizer();

	@Override
	public boolean isObjectNameVisible() {
		return isNameVisibility();
	}

	/**
	 * Slot visibility is the stereotype visibility flag, which also switches the reference text
	 * measurements on or off.
	 */
	@Override
	public boolean isSlotsVisible() {
		return isStereotypeVisibility();
	}

	@Override
	public void setSlotsVisible(boolean showSlots) {
		setStereotypeVisibilityFlag(showSlots);
	}

	@Override
	public double getCompartmentHeight() {
		return getReferenceTextHeight();
	}

	@Override
	public double getStateHeight() {
		return getStateLabelHeight();
	}

	/**
	 * Visible only once the label exists and its own flag is on. The setter below does nothing
	 * before updateLabels has created the label.
	 */
	@Override
	public boolean isControlTypeVisible() {
		return getControlTypeLabel() != null && getControlTypeLabel().isVisibility();
	}

	@Override
	public void setControlTypeVisible(boolean showIsControlType) {
		if (getControlTypeLabel() != null) {
			getControlTypeLabel().setVisibility(showIsControlType);
		}
	}

	@Override
	public double getControlTypeHeight() {
		// Zero whenever the control type label is hidden or not yet created.
		return isControlTypeVisible() ? getControlTypeLabel().getHeight() : 0.0;
	}

	@Override
	public LabelPresentation getTypeLabel() {
		return typeLabel;
	}

	/**
	 * Plain fields: unlike the three labels above they are not contained and send no
	 * notifications.
	 */
	protected LabelPresentation typeLabel;

	@Override
	public void setTypeLabel(LabelPresentation typeLabel) {
		this.typeLabel = typeLabel;
	}

	@Override
	public LabelPresentation getStateLabel() {
		return stateLabel;
	}

	protected LabelPresentation stateLabel;

	@Override
	public void setStateLabel(LabelPresentation labelPresentation) {
		stateLabel = labelPresentation;
	}
}
