/*
 * Presents a UML InteractionUse as a labelled box whose child presentations include gate ends that
 * messages attach to. Most message and end features are derived on each call: getEnds filters the
 * gate children into a fresh list, and the top and bottom ends, the in, out and reply message
 * lists and the enclosing combined fragment are computed from that list or from the model element.
 * layoutChildren grows the box to its minimum size, realigns edge gates through setHeaderWidth
 * after a width change, and then has each covered lifeline adjust its length. updateLayout3
 * stretches the box vertically around the gates. Reflective eGet, eSet, eIsSet and eInvoke
 * dispatch on the numeric feature and operation IDs below.
 */
package net.dalvavo.jmodel.impl;

import validation.TextUtil;
import validation.InteractionFragmentValidator;
import validation.LabelProvider;

import com.google.common.collect.Iterables;

import java.awt.GraphicsEnvironment;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.CombinedFragmentPresentation;
import net.dalvavo.jmodel.GatePresentation;
import net.dalvavo.jmodel.InteractionFragmentPresentation;
import net.dalvavo.jmodel.InteractionUsePresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.LifelinePresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationContainer;
import net.dalvavo.jmodel.PresentationUtils;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.SequenceMessageEndPresentation;
import net.dalvavo.jmodel.SequenceMessagePresentation;
import net.dalvavo.jmodel.UMLInteractionDiagram;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.InteractionOperand;
import org.eclipse.uml2.uml.InteractionUse;
import org.eclipse.uml2.uml.Lifeline;

/**
 * An implementation of the model object '<em><b>Interaction Use Presentation</b></em>',
 * it represents the model element {@link org.eclipse.uml2.uml.InteractionUse}.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link net.dalvavo.jmodel.impl.InteractionUsePresentationImpl#getLifelines <em>Lifelines</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.InteractionUsePresentationImpl#getChildPresentations <em>Child Presentations</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.InteractionUsePresentationImpl#getRawInteractionUse <em>Raw Interaction Use</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.InteractionUsePresentationImpl#getHeight5 <em>Height5</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.InteractionUsePresentationImpl#getWidth6 <em>Width6</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.InteractionUsePresentationImpl#getHeaderWidth <em>Header Width</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.InteractionUsePresentationImpl#getHeaderHeight <em>Header Height</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.InteractionUsePresentationImpl#getInMessages <em>In Messages</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.InteractionUsePresentationImpl#getStartEnd <em>Start End</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.InteractionUsePresentationImpl#getFinishEnd <em>Finish End</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.InteractionUsePresentationImpl#getCombinedFragment <em>Combined Fragment</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.InteractionUsePresentationImpl#getOutMessages <em>Out Messages</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.InteractionUsePresentationImpl#getReturnMessages <em>Return Messages</em>}</li>
 * </ul>
 */
public class InteractionUsePresentationImpl extends LabelPresentationImpl implements InteractionUsePresentation {
	/**
	 * The cached value of the '{@link #getLifelines() <em>Lifelines</em>}' reference list.
	 * @see #getLifelines()
	 */
	protected EList<LifelinePresentation> lifelines;

	/**
	 * The cached value of the '{@link #getChildPresentations() <em>Child Presentations</em>}' reference list.
	 * @see #getChildPresentations()
	 */
	protected EList<JomtPresentation> presentations;

	/**
	 * The default value of the '{@link #getHeight5() <em>Height5</em>}' attribute.
	 * @see #getHeight5()
	 */
	protected static final double defaultOffset1 = 0.0;

	/**
	 * The default value of the '{@link #getWidth6() <em>Width6</em>}' attribute.
	 * @see #getWidth6()
	 */
	protected static final double defaultOffset2 = 0.0;

	/**
	 * The default value of the '{@link #getHeaderWidth() <em>Header Width</em>}' attribute.
	 * @see #getHeaderWidth()
	 */
	protected static final double defaultOffset3 = 0.0;

	/**
	 * The default value of the '{@link #getHeaderHeight() <em>Header Height</em>}' attribute.
	 * @see #getHeaderHeight()
	 */
	protected static final double defaultOffset4 = 0.0;

	@Override
	public String getLabel() {
		// The label is empty when no interaction use is attached or when LabelProvider finds no
		// container for the model element; otherwise TextUtil renders the interaction use.
		InteractionUse interactionUse = getInteractionUse();
		if (interactionUse == null) {
			return "";
		}
		if (LabelProvider.findContainer(this.getModelElement()) == null) {
			return "";
		}
		return TextUtil.getText(interactionUse);
	}

	@Override
	public double getDefaultMinWidth() {
		return 80;
	}

	@Override
	public double getDefaultMinHeight() {
		return 60;
	}

	@Override
	public double getMinHeight7() {
		// Ten units of padding above and below enclose the ref header height and the label height;
		// for example, a header of 12 and a label of 14 give 46, so the default of 60 wins.
		double minHeight = 10 + getHeaderHeight() + getWidth6() + 10;
		return Math.max(minHeight, getDefaultMinHeight());
	}

	@Override
	public double getMinWidth7() {
		// Ten units on each side of the label width; a label 100 wide gives 120, which wins over
		// the default of 80.
		double minWidth = 10 + getHeight5() + 10;
		return Math.max(minWidth, getDefaultMinWidth());
	}

	@Override
	public void notifyModelChanged(Notifier notifier, Object feature) {
		// Only a valid presentation reacts; the notifier is forwarded with a null feature, and the
		// vertical bounds are then refit around the gates.
		if (isValid()) {
			super.handleNotification(notifier, null);
			updateLayout3();
		}
	}

	protected InteractionUsePresentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.INTERACTION_USE_PRESENTATION;
	}

	@Override
	public List<LifelinePresentation> getLifelines() {
		List<LifelinePresentation> list = ensureLifelines();
		return list;
	}

	protected List<LifelinePresentation> ensureLifelines() {
		if (lifelines == null) {
			// Lifelines form a many-to-many link, stored under feature 91 here with inverse
			// feature 101 on the lifeline side.
			lifelines = new EObjectWithInverseEList.ManyInverse<LifelinePresentation>(LifelinePresentation.class, this, 91, 101);
		}
		return lifelines;
	}

	@Override
	public List<JomtPresentation> getChildPresentations() {
		return ensurePresentations();
	}

	protected List<JomtPresentation> ensurePresentations() {
		if (presentations == null) {
			// Unlike the lifelines, this is a one-to-many link: each child refers back to a single
			// container through its feature 32.
			presentations = new EObjectWithInverseEList<JomtPresentation>(JomtPresentation.class, this, 92, 32);
		}
		return presentations;
	}

	@Override
	public InteractionUse getInteractionUse() {
		return resolveInteractionUse();
	}

	protected InteractionUse resolveInteractionUse() {
		InteractionUse interactionUse = getRawInteractionUse();
		// A proxy is resolved through EMF before it is returned; a null or already loaded element
		// is returned as is, and the three resolve methods below follow the same pattern.
		return interactionUse != null && interactionUse.eIsProxy()
			? (InteractionUse)eResolveProxy((InternalEObject)interactionUse)
			: interactionUse;
	}

	protected double computeLabelWidth() {
		return FontUtils.measureTextWidth(getFont(), getLabel());
	}

	protected double computeLabelHeight() {
		return FontUtils.measureTextHeight(getFont(), getLabel());
	}

	protected double computeRefWidth() {
		return FontUtils.measureTextWidth(getFont(), "ref");
	}

	protected double computeRefHeight() {
		return FontUtils.measureTextHeight(getFont(), "ref");
	}

	protected List<SequenceMessagePresentation> collectMessages() {
		// Gathers the in messages of every gate end in child order; a message that reaches two
		// ends appears twice, and an interaction use without gates yields an empty list.
		List<SequenceMessagePresentation> messages = new ArrayList<SequenceMessagePresentation>(0);
		for (SequenceMessageEndPresentation end : getEnds()) {
			messages.addAll(end.getInMessages());
		}
		
		return messages;
	}

	@Override
	public SequenceMessageEndPresentation getStartEnd() {
		return resolveTopEnd();
	}

	protected SequenceMessageEndPresentation resolveTopEnd() {
		SequenceMessageEndPresentation topEnd = findTopEnd();

		return topEnd != null && topEnd.eIsProxy()
			? (SequenceMessageEndPresentation)eResolveProxy((InternalEObject)topEnd)
			: topEnd;
	}

	@Override
	public SequenceMessageEndPresentation getFinishEnd() {
		return resolveBottomEnd();
	}

	protected SequenceMessageEndPresentation resolveBottomEnd() {
		SequenceMessageEndPresentation bottomEnd = findBottomEnd();

		return bottomEnd != null && bottomEnd.eIsProxy()
			? (SequenceMessageEndPresentation)eResolveProxy((InternalEObject)bottomEnd)
			: bottomEnd;
	}

	@Override
	public CombinedFragmentPresentation getCombinedFragment() {
		return resolveCombinedFragment();
	}

	protected CombinedFragmentPresentation resolveCombinedFragment() {
		CombinedFragmentPresentation combinedFragment = findEnclosingFragment();

		return combinedFragment != null && combinedFragment.eIsProxy()
			? (CombinedFragmentPresentation)eResolveProxy((InternalEObject)combinedFragment)
			: combinedFragment;
	}

	protected List<SequenceMessagePresentation> collectIncomingMessages() {
		// Collects the out messages of each gate end; getOutMessages and feature 102 return this
		// list.
		List<SequenceMessagePresentation> messages = new ArrayList<SequenceMessagePresentation>(0);
		for (SequenceMessageEndPresentation end : getEnds()) {
			messages.addAll(end.getOutMessages());
		}
		
		return messages;
	}

	protected List<SequenceMessagePresentation> collectOutgoingMessages() {
		List<SequenceMessagePresentation> messages = new ArrayList<SequenceMessagePresentation>(0);
		for (SequenceMessageEndPresentation end : getEnds()) {
			for (SequenceMessagePresentation message : end.getOutMessages()) {
				// Keeps only the reply messages among the gates' out messages; this list backs
				// getReturnMessages and feature 103.
				if (message.isReplyMessage()) {
					messages.add(message);
				}
			}
		}
		
		return messages;
	}

	/**
	 * Stretches the bounds vertically so that all gate ends lie inside.
	 */
	@Override
	public void updateLayout3() {
		// Starting from MAX_VALUE and NEGATIVE_INFINITY lets the sentinel checks below skip both
		// adjustments when there are no gate ends.
		double min = Double.MAX_VALUE;
		double max = Double.NEGATIVE_INFINITY;
		for (SequenceMessageEndPresentation end : getEnds()) {
			Point2 p = end.getLocation2();
			min = Math.min(min, p.y);
			max = Math.max(max, p.y);
		}
		
		// Example: a box at y 100 with height 50 and gates at y 80 and 170. The top moves up to 80
		// and the height becomes 100 + 50 - 80 = 70, which keeps the bottom at 150; the second
		// check then raises the height to 170 - 80 = 90. The height is set before the location
		// because it is computed from the old top.
		if (min < getLocation2().y && min != Double.MAX_VALUE) {
			setHeight(getLocation2().y + getHeight() - min);
			setLocation2(new Point2(getLocation2().x, min));
		}
		if (max > getLocation2().y + getHeight() && max != Double.NEGATIVE_INFINITY) {
			setHeight(max - getLocation2().y);
		}
	}

	@Override
	public Collection<JomtPresentation> getPresentations() {
		return getChildPresentations();
	}

	@Override
	public boolean validateFragment(DiagnosticChain diagnostics, Map<Object, Object> context) {
		return InteractionFragmentValidator.validateCoveredLifelinesConsistency(this, diagnostics, context);
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 91:
				return ((InternalEList)getLifelines()).basicAdd(otherEnd, msgs);
			case 92:
				return ((InternalEList)getChildPresentations()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 91:
				return ((InternalEList)getLifelines()).basicRemove(otherEnd, msgs);
			case 92:
				return ((InternalEList)getChildPresentations()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public double getHeight5() {
		return computeLabelWidth();
	}

	@Override
	public double getWidth6() {
		return computeLabelHeight();
	}

	public InteractionUse getRawInteractionUse() {
		return (InteractionUse)getModelElement();
	}

	@Override
	public double getHeaderWidth() {
		return computeRefWidth();
	}

	@Override
	public double getHeaderHeight() {
		return computeRefHeight();
	}

	@Override
	public void layoutChildren() {
		// When the inherited defaultFlag is set, or the presentation is not valid, layout is
		// skipped entirely.
		if (defaultFlag) {
			return;
		}
		if (!isValid()) {
			return;
		}
		// width
		double minWidth = getMinWidth7(); // minimum width
		if (minWidth > getWidth()) {
			// The width must be updated before setHeaderWidth runs, because that method rebuilds
			// the right edge as it was before growth from the new width minus delta.
			double delta = minWidth - getWidth();
			setWidth(minWidth);
			setHeaderWidth(delta);
		}
		// height
		double minHeight = getMinHeight7(); // minimum height
		if (minHeight > getHeight()) {
			setHeight(minHeight);
		}

		InteractionFragment fragment = (InteractionFragment)getModelElement();
		// After resizing, every presentation of each lifeline that the model fragment covers
		// recomputes its length; the cast assumes all of those presentations are
		// LifelinePresentation.
		for (Lifeline lifeline : fragment.getCovereds()) {
			for (Presentation p : PresentationUtils2.getPresentations(lifeline)) {
				LifelinePresentation lp = (LifelinePresentation)p;
				lp.adjustLength();
			}
		}
	}

	public SequenceMessageEndPresentation findTopEnd() {
		// Picks the gate end with the smallest y; because the comparison is strict, ties keep the
		// first end in child order, and with no gates the result is null.
		double min = Double.MAX_VALUE;
		SequenceMessageEndPresentation end = null;
		for (SequenceMessageEndPresentation ts : getEnds()) {
			if (ts.getLocation2().y < min) {
				min = ts.getLocation2().y;
				end = ts;
			}
		}
		return end;
	}

	public SequenceMessageEndPresentation findBottomEnd() {
		// Mirror of findTopEnd: the largest y wins, ties keep the first end, and with no gates the
		// result is null.
		double max = Double.NEGATIVE_INFINITY;
		SequenceMessageEndPresentation end = null;
		for (SequenceMessageEndPresentation ts : getEnds()) {
			if (ts.getLocation2().y > max) {
				max = ts.getLocation2().y;
				end = ts;
			}
		}
		return end;
	}

	@Override
	public List<SequenceMessagePresentation> getInMessages() {
		return collectMessages();
	}

	@Override
	public List<SequenceMessagePresentation> getReturnMessages() {
		return collectOutgoingMessages();
	}

	@Override
	public List<SequenceMessagePresentation> getOutMessages() {
		return collectIncomingMessages();
	}

	/**
	 * Realigns the gate ends that lay on the left or right edge after the width grew by delta.
	 */
	@Override
	public void setHeaderWidth(double delta) {
		// align
		for (SequenceMessageEndPresentation end : getEnds()) {
			// The opposite end is read for every gate but is used only when the gate sits on an
			// edge.
			SequenceMessageEndPresentation me = end.getOppositeEnd();
			
			double oldLeft = this.getLocation2().x - delta;
			double deltaLeft = oldLeft - end.getLocation2().x;
			// An end counts as on an edge when its x lies within 0.5 of that edge; the right edge
			// tested is the one before growth, x + width - delta. Example: x 0, width grown from
			// 80 to 100, delta 20; a gate at x 80 gives deltaRight 0 and is treated as on the
			// right edge.
			double deltaRight = this.getLocation2().x + this.getWidth() - delta - end.getLocation2().x;
			// end lies on the left edge
			if (deltaLeft >= -0.5 && deltaLeft <= 0.5) {
				// A left-edge end whose opposite end lies past the current right edge is placed on
				// that right edge; otherwise it is passed to translateLocation with a Box built
				// from delta and 0.
				if (me.getLocation2().x > this.getLocation2().x + this.getWidth()) {
					end.setLocation2(new Point2(this.getLocation2().x + this.getWidth(), end.getLocation2().y));
				} else {
					end.translateLocation(new Box(delta, 0));
				}
				continue;
			}
			if (deltaRight >= -0.5 && deltaRight <= 0.5) {
				// A right-edge end whose opposite end lies left of the box is placed at the box's
				// x; otherwise it is moved the same way as in the left case.
				if (me.getLocation2().x < this.getLocation2().x) {
					end.setLocation2(new Point2(this.getLocation2().x, end.getLocation2().y));
				} else {
					end.translateLocation(new Box(delta, 0));
				}
				continue;
			}
		}
	}

	public CombinedFragmentPresentation findEnclosingFragment() {
		// Only an interaction use inside an operand has an enclosing fragment; in that case the
		// first presentation registered for the operand's owner is returned, cast to
		// CombinedFragmentPresentation.
		InteractionUse iu = (InteractionUse)getModelElement();
		InteractionOperand operand = iu.getEnclosingOperand();
		if (operand != null) {
			// presentations of the operand's owner
			List<Presentation> presentations = PresentationUtils2.getPresentations(operand.getOwner());
			return (CombinedFragmentPresentation)presentations.get(0);
		}
		
		return null;
	}

	@Override
	public void setDepth(int depth) {
		super.setDepth(depth);
		
		// The superclass stores the depth first, but message depths are left alone in a headless
		// environment and when the diagram is absent or is not a UMLInteractionDiagram.
		if (GraphicsEnvironment.isHeadless()) {
			return;
		}
		
		if (getDiagram() == null || (!(getDiagram() instanceof UMLInteractionDiagram))) {
			return;
		}
		// Every sequence message presentation in the diagram gets depth size - 1, with size taken
		// from PresentationUtils.countElements; with 10 counted elements, each message gets depth
		// 9.
		int size = PresentationUtils.countElements(getDiagram());
		List<?> list = getDiagram().getPresentations();
		for (int i = 0; i < list.size(); i++) {
			Object p = list.get(i);
			if (p instanceof SequenceMessagePresentation) {
				SequenceMessagePresentation mp = (SequenceMessagePresentation)p;
				mp.setDepth(size - 1);
			}
		}
	}

	/**
	 * Returns the gate presentations among the child presentations.
	 */
	private List<SequenceMessageEndPresentation> getEnds() {
		// A fresh list is built on every call, so callers can change it without touching the
		// children; Iterables.filter keeps the child order, and gate presentations count as
		// message ends.
		List<SequenceMessageEndPresentation> ends = new ArrayList<SequenceMessageEndPresentation>();
		for (GatePresentation presentation : Iterables.filter(getChildPresentations(), GatePresentation.class)) {
			ends.add(presentation);
		}

		return ends;
	}

	@Override
	public double getRightGap() {
		double rightGap = Double.MAX_VALUE;
		if (resolveContainer() != null) {
			// Room to the right is the container's right edge minus this box's left, less a margin
			// of 10; a container with left 0 and width 300 and this box's left at 50 give 240.
			// Without a container, each gap method returns Double.MAX_VALUE.
			rightGap = resolveContainer().getLeft() + resolveContainer().getWidth() - getLeft() - 10;
		}
		
		return rightGap;
	}

	@Override
	public double getBottomGap() {
		double bottomGap = Double.MAX_VALUE;
		if (resolveContainer() != null) {
			// The bottom gap uses a margin of 2: the container's top plus its height, minus this
			// box's top, minus 2.
			bottomGap = resolveContainer().getLocation2().getY() + resolveContainer().getHeight() - getLocation2().getY() - 2;
		}
		
		return bottomGap;
	}

	@Override
	public double getLeftGap() {
		double leftGap = Double.MAX_VALUE;
		if (resolveContainer() != null) {
			double left = resolveContainer().getLeft();
			// Measured from this box's right edge to the container's left edge, less 10.
			leftGap = getRight() - left - 10;
		}
		
		return leftGap;
	}

	@Override
	public double getTopGap() {
		double topGap = Double.MAX_VALUE;
		if (resolveContainer() != null) {
			double top = resolveContainer().getTop();
			// Measured from this box's bottom to the container's top, less 2.
			topGap = getBottom() - top - 2;
		}
		
		return topGap;
	}

	@Override
	public boolean isSupportedStyleKey(String styleKey) {
		// Only these three style keys are supported; every other key returns false.
		if (styleKey.equals("fill.color")
			|| styleKey.equals("font")
			|| styleKey.equals("font.color")) {
			return true;
		}
		return false;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 91:
				return ensureLifelines();
			case 92:
				return ensurePresentations();
			case 93:
				// Features 93 to 103 are computed on each read; for the reference features, the
				// resolve flag chooses between the proxy-resolving lookup and the raw one.
				if (resolve) return resolveInteractionUse();
				return getRawInteractionUse();
			case 94:
				return computeLabelWidth();
			case 95:
				return computeLabelHeight();
			case 96:
				return computeRefWidth();
			case 97:
				return computeRefHeight();
			case 98:
				return collectMessages();
			case 99:
				if (resolve) return resolveTopEnd();
				return findTopEnd();
			case 100:
				if (resolve) return resolveBottomEnd();
				return findBottomEnd();
			case 101:
				if (resolve) return resolveCombinedFragment();
				return findEnclosingFragment();
			case 102:
				return collectIncomingMessages();
			case 103:
				return collectOutgoingMessages();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 91:
				ensureLifelines().clear();
				ensureLifelines().addAll((Collection<? extends LifelinePresentation>)newValue);
				return;
			case 92:
				ensurePresentations().clear();
				ensurePresentations().addAll((Collection<? extends JomtPresentation>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 91:
				ensureLifelines().clear();
				return;
			case 92:
				ensurePresentations().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 91:
				return lifelines != null && !lifelines.isEmpty();
			case 92:
				return presentations != null && !presentations.isEmpty();
			case 93:
				return getRawInteractionUse() != null;
			case 94:
				// Derived doubles count as set whenever they differ from 0.0, and message lists
				// whenever they are non-empty, so each eIsSet call recomputes the value.
				return getHeight5() != defaultOffset1;
			case 95:
				return getWidth6() != defaultOffset2;
			case 96:
				return getHeaderWidth() != defaultOffset3;
			case 97:
				return getHeaderHeight() != defaultOffset4;
			case 98:
				return !getInMessages().isEmpty();
			case 99:
				return findTopEnd() != null;
			case 100:
				return findBottomEnd() != null;
			case 101:
				return findEnclosingFragment() != null;
			case 102:
				return !getOutMessages().isEmpty();
			case 103:
				return !getReturnMessages().isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Maps local IDs to the IDs of the implemented interfaces: lifelines 91 correspond to 67
		// in InteractionFragmentPresentation, and child presentations 92 correspond to 67 in
		// PresentationContainer; any other ID gives -1 for those interfaces.
		if (baseClass == InteractionFragmentPresentation.class) {
			switch (derivedFeatureID) {
				case 91: return 67;
				default: return -1;
			}
		}
		if (baseClass == PresentationContainer.class) {
			switch (derivedFeatureID) {
				case 92: return 67;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// Inverse of eBaseStructuralFeatureID, so reflective access through either interface
		// reaches the matching local list.
		if (baseClass == InteractionFragmentPresentation.class) {
			switch (baseFeatureID) {
				case 67: return 91;
				default: return -1;
			}
		}
		if (baseClass == PresentationContainer.class) {
			switch (baseFeatureID) {
				case 67: return 92;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public int eDerivedOperationID(int baseOperationID, Class<?> baseClass) {
		// Operation 63 of InteractionFragmentPresentation maps to 70, and operation 63 of
		// PresentationContainer maps to 71, which match the cases in eInvoke.
		if (baseClass == InteractionFragmentPresentation.class) {
			switch (baseOperationID) {
				case 63: return 70;
				default: return -1;
			}
		}
		if (baseClass == PresentationContainer.class) {
			switch (baseOperationID) {
				case 63: return 71;
				default: return -1;
			}
		}
		return super.eDerivedOperationID(baseOperationID, baseClass);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case 70:
				return validateFragment((DiagnosticChain)arguments.get(0), (Map<Object, Object>)arguments.get(1));
			case 71:
				return getPresentations();
			case 72:
				// The Double argument is unboxed into delta; setHeaderWidth only moves gate ends
				// and does not change the width.
				setHeaderWidth((Double)arguments.get(0));
				return null;
			case 73:
				updateLayout3();
				return null;
		}
		return super.eInvoke(operationID, arguments);
	}

} // InteractionUsePresentationImpl
