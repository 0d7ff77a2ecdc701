/*
 * Presents a UML CombinedFragment on a sequence diagram as an EMF object. It keeps covered
 * lifeline references, guard labels in a containment list kept in operand order, and a list of
 * operand divider offsets measured from the fragment's top. Most other features are derived on
 * every call from the UML model and from the positions of messages and labels on the covered
 * lifelines. Layout runs through calculateOperandOffsets, rearrangeOperands and updateSize,
 * started by updateLayout, handleNotification and translateLocation. Guard labels are indexed from
 * 0 by operand position, while offsets are read and written through 1-based accessors, where
 * offset k is the divider above operand k.
 */
package net.dalvavo.jmodel.impl;

import validation.AliasResolver;
import validation.CombinedFragmentValidator;
import validation.InteractionFragmentValidator;

import com.google.common.collect.Iterables;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.model.ObserverSupport;
import net.dalvavo.jmodel.CombinedFragmentPresentation;
import net.dalvavo.jmodel.InteractionFragmentPresentation;
import net.dalvavo.jmodel.InteractionUsePresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.LifelinePresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.SequenceMessageEndPresentation;
import net.dalvavo.jmodel.SequenceMessagePresentation;
import net.dalvavo.jmodel.UMLSequenceDiagram;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.uml2.uml.CombinedFragment;
import org.eclipse.uml2.uml.InteractionConstraint;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.InteractionOperand;
import org.eclipse.uml2.uml.InteractionOperatorKind;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.MessageEnd;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;
import org.eclipse.uml2.uml.OpaqueExpression;

/**
 * An implementation of the model object '
 * <em><b>Combined Fragment Presentation</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link net.dalvavo.jmodel.impl.CombinedFragmentPresentationImpl#getLifelines
 * <em>Covered Lifeline Presentations</em>}</li>
 * <li>{@link net.dalvavo.jmodel.impl.CombinedFragmentPresentationImpl#getGuardPresentations
 * <em>Guard Presentations</em>}</li>
 * <li>{@link net.dalvavo.jmodel.impl.CombinedFragmentPresentationImpl#getOperandOffsetText
 * <em>Operand Offset</em>}</li>
 * <li>{@link net.dalvavo.jmodel.impl.CombinedFragmentPresentationImpl#getOperandOffsetValues
 * <em>Operand Offsets</em>}</li>
 * <li>{@link net.dalvavo.jmodel.impl.CombinedFragmentPresentationImpl#getContainedPresentations
 * <em>All Presentations</em>}</li>
 * <li>{@link net.dalvavo.jmodel.impl.CombinedFragmentPresentationImpl#getBottomMostMessage
 * <em>Bottom Most Message</em>}</li>
 * <li>{@link net.dalvavo.jmodel.impl.CombinedFragmentPresentationImpl#getTopMostMessage
 * <em>Top Most Message</em>}</li>
 * <li>{@link net.dalvavo.jmodel.impl.CombinedFragmentPresentationImpl#getPrecedingMessages
 * <em>Messages Above</em>}</li>
 * <li>{@link net.dalvavo.jmodel.impl.CombinedFragmentPresentationImpl#getFollowingMessages
 * <em>Messages Below</em>}</li>
 * <li>{@link net.dalvavo.jmodel.impl.CombinedFragmentPresentationImpl#getFollowingOperandLabels
 * <em>Labels Below Operands</em>}</li>
 * <li>{@link net.dalvavo.jmodel.impl.CombinedFragmentPresentationImpl#getFollowingFragmentLabels
 * <em>Labels Below Fragments</em>}</li>
 * <li>{@link net.dalvavo.jmodel.impl.CombinedFragmentPresentationImpl#getNearestMessageToCovereds
 * <em>Nearest Message To Covereds</em>}</li>
 * <li>{@link net.dalvavo.jmodel.impl.CombinedFragmentPresentationImpl#getNearestMessageAbove
 * <em>Nearest Message Above</em>}</li>
 * <li>{@link net.dalvavo.jmodel.impl.CombinedFragmentPresentationImpl#getNearestMessageDistance
 * <em>Nearest Message Offset</em>}</li>
 * </ul>
 * </p>
 */
public class CombinedFragmentPresentationImpl extends LabelPresentationImpl
		implements CombinedFragmentPresentation {
	/**
	 * The cached value of the '{@link #getLifelines()
	 * <em>Covered Lifeline Presentations</em>}' reference list.
	 *
	 * @see #getLifelines()
	 */
	protected EList<LifelinePresentation> lifelinePresentations;

	/**
	 * The cached value of the '{@link #getGuardPresentations() <em>Guard Presentations</em>}'
	 * containment reference list.
	 *
	 * @see #getGuardPresentations()
	 */
	protected EList<LabelPresentation> labelPresentations;

	/**
	 * Default value of the '{@link #getOperandOffsetText() <em>Operand Offset</em>}' attribute.
	 */
	protected static final String LABEL_EDEFAULT2 = null;

	/**
	 * The cached value of the '{@link #getOperandOffsetValues() <em>Operand Offsets</em>}' attribute
	 * list.
	 *
	 * @see #getOperandOffsetValues()
	 */
	protected EList<Double> operandOffsets;

	protected static final double MIN_HEIGHT_EDEFAULT = 0.0;

	protected static final double MIN_WIDTH_EDEFAULT = 0.0;

	protected static final double OFFSET_EDEFAULT = 0.0;

	/**
	 * Only sets up the superclass; the lifeline, guard label and offset lists are created lazily
	 * by their getters on first access.
	 */
	protected CombinedFragmentPresentationImpl() {
		super();
	}

	/**
	 * EMF uses this class object for reflective feature lookup, so the numeric feature IDs in
	 * eGet, eSet and eIsSet must match it.
	 */
	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.COMBINED_FRAGMENT_PRESENTATION;
	}

	/**
	 * Returns the lazily built inverse list, so callers share and mutate the same live list that
	 * eInverseAdd and eInverseRemove maintain.
	 */
	@Override
	public List<LifelinePresentation> getLifelines() {
		return getLifelinePresentations();
	}

	/**
	 * Builds a many-to-many inverse list on first use, with 91 as this side's feature ID and 101
	 * as the opposite feature ID on LifelinePresentation. Adding a lifeline here also updates that
	 * lifeline's opposite list, and the reverse direction arrives through eInverseAdd and
	 * eInverseRemove case 91.
	 */
	protected List<LifelinePresentation> getLifelinePresentations() {
		if (lifelinePresentations == null) {
			lifelinePresentations = new EObjectWithInverseEList.ManyInverse<LifelinePresentation>(LifelinePresentation.class, this,
					91, 101);
		}
		return lifelinePresentations;
	}

	@Override
	public List<LabelPresentation> getGuardPresentations() {
		return getLabelPresentations();
	}

	/**
	 * Containment list for feature 92, so adding a label makes this fragment its container and
	 * removing it detaches it through eInverseRemove case 92. Position i in this list is the guard
	 * label for operand i.
	 */
	protected List<LabelPresentation> getLabelPresentations() {
		if (labelPresentations == null) {
			labelPresentations = new EObjectContainmentEList<LabelPresentation>(LabelPresentation.class, this,
					92);
		}
		return labelPresentations;
	}

	/**
	 * Converts the 0-based loop counter to the 1-based offset accessor and adds a trailing comma
	 * after every value. Example: offsets [30.0, 75.5] give "30.0,75.5,", which
	 * parseOperandOffsets reads back because StringTokenizer drops the empty trailing token; an
	 * empty list gives "".
	 */
	protected String operandOffsetsToString() {
		StringBuilder operandOffsets = new StringBuilder();
		for (int i = 0; i < getOperandOffsets().size(); i++) {
			operandOffsets.append(String.valueOf(getOperandOffset(i + 1)));
			operandOffsets.append(",");
		}
		return operandOffsets.toString();
	}

	/**
	 * EDataTypeUniqueEList is a unique list with feature ID 94, so a value already present at
	 * another position is not stored a second time.
	 */
	protected List<Double> getOperandOffsets() {
		if (operandOffsets == null) {
			operandOffsets = new EDataTypeUniqueEList<Double>(Double.class, this,
					94);
		}
		return operandOffsets;
	}

	/**
	 * Messages come first and fragment presentations second; findBottomMostMessage and
	 * findTopMostMessage scan this order, so on a tie the earlier message wins.
	 */
	protected List<Presentation> getAllPresentations() {
		List presentations = new ArrayList<Presentation>(0);
		presentations.addAll(getMessagePresentations());
		presentations.addAll(getDirectChildPresentations());
		return presentations;
	}

	@Override
	public SequenceMessagePresentation getBottomMostMessage() {
		return resolveBottomMostMessage();
	}

	/**
	 * Standard EMF proxy step: a proxy result is swapped for the object eResolveProxy returns, and
	 * a non-proxy or null result passes through unchanged.
	 */
	protected SequenceMessagePresentation resolveBottomMostMessage() {
		SequenceMessagePresentation resultValue = findBottomMostMessage();
		if ((resultValue != null) && resultValue.eIsProxy()) {
			InternalEObject oldResultValue = (InternalEObject) resultValue;
			resultValue = (SequenceMessagePresentation) eResolveProxy(oldResultValue);
		}
		return resultValue;
	}

	@Override
	public SequenceMessagePresentation getTopMostMessage() {
		return resolveTopMostMessage();
	}

	/**
	 * Same proxy resolution as resolveBottomMostMessage, applied to the smallest-y message.
	 */
	protected SequenceMessagePresentation resolveTopMostMessage() {
		SequenceMessagePresentation resultValue = findTopMostMessage();
		if ((resultValue != null) && resultValue.eIsProxy()) {
			InternalEObject oldResultValue = (InternalEObject) resultValue;
			resultValue = (SequenceMessagePresentation) eResolveProxy(oldResultValue);
		}
		return resultValue;
	}

	/**
	 * Collects messages touching covered lifelines whose first segment point lies strictly above
	 * the fragment's top. The contains check is needed because a message between two covered
	 * lifelines arrives once per end. Example: with top y=100, a message at y=80 is kept and one
	 * at exactly y=100 is not.
	 */
	protected List<SequenceMessagePresentation> getMessagesAbove() {
		List resultValue = new ArrayList<SequenceMessagePresentation>();
		for (SequenceMessagePresentation message : this.getCoveredMessageEnds()) {
			if (resultValue.contains(message))
				continue;
			Point2[] points = message.getSegmentPoints();
			if (points[0].y < getLocation2().y) {
				resultValue.add(message);
			}
		}
		return resultValue;
	}

	/**
	 * Keeps messages whose first segment point lies strictly below the bottom edge. Example: top
	 * 100 and height 60 give a bottom of 160, so a message at y=170 is kept, one at y=160 is not,
	 * and that one also fails the strict test of getMessagesAbove.
	 */
	protected List<SequenceMessagePresentation> getMessagesBelow() {
		List resultValue = new ArrayList<SequenceMessagePresentation>();
		for (SequenceMessagePresentation message : getCoveredMessageEnds()) {
			if (resultValue.contains(message))
				continue;
			Point2[] points = message.getSegmentPoints();
			if (points[0].y > (getLocation2().y + getHeight()))
				resultValue.add(message);
		}
		return resultValue;
	}

	/**
	 * Walks every fragment that covers any covered lifeline and keeps label presentations whose
	 * top lies below this fragment's header band and which are not inside any operand. Fragments
	 * without a presentation fail the instanceof test and are skipped.
	 */
	protected List<LabelPresentation> getLabelsBelowOperands() {
		List resultValue = new ArrayList<LabelPresentation>();
		for (Lifeline lifelineref : (List<Lifeline>) ((CombinedFragment) getModelElement()).getCovereds()) {
			for (InteractionFragment interactionFragmentBottomMost : lifelineref.getCoveredBys()) {
				Presentation presentation = PresentationUtils2.getPresentation(interactionFragmentBottomMost);
				if (!(presentation instanceof LabelPresentation))
					continue;
				LabelPresentation label = (LabelPresentation) presentation;
				if (resultValue.contains(label))
					continue;
				// only fragments below the header that are not inside an operand
				if (label.getLocation2().y > (getLocation2().y + HEADER_HEIGHT)) {
					if (interactionFragmentBottomMost.getEnclosingOperand() == null)
						resultValue.add(label);
				}
			}
		}
		return resultValue;
	}

	/**
	 * Applies the same filter as getLabelsBelowOperands, so features 100 and 101 yield the same
	 * labels for the same diagram state.
	 */
	protected List<LabelPresentation> getLabelsBelowFragments() {
		List resultValue = new ArrayList<LabelPresentation>();
		for (Lifeline lifelineref : (List<Lifeline>) ((CombinedFragment) getModelElement()).getCovereds()) {
			for (InteractionFragment interactionFragmentBottomMost : lifelineref.getCoveredBys()) {
				Presentation presentation = PresentationUtils2.getPresentation(interactionFragmentBottomMost);
				if (!(presentation instanceof LabelPresentation))
					continue;
				LabelPresentation label = (LabelPresentation) presentation;
				if (resultValue.contains(label))
					continue;
				if (label.getLocation2().y > (getLocation2().y + HEADER_HEIGHT)) {
					if (interactionFragmentBottomMost.getEnclosingOperand() == null)
						resultValue.add(label);
				}
			}
		}
		return resultValue;
	}

	@Override
	public SequenceMessagePresentation getNearestMessageToCovereds() {
		return resolveNearestMessageToCovereds();
	}

	/**
	 * Same proxy resolution pattern, applied to the result of findNearestMessageToCovereds.
	 */
	protected SequenceMessagePresentation resolveNearestMessageToCovereds() {
		SequenceMessagePresentation resultValue = findNearestMessageToCovereds();
		if ((resultValue != null) && resultValue.eIsProxy()) {
			InternalEObject oldResultValue = (InternalEObject) resultValue;
			resultValue = (SequenceMessagePresentation) eResolveProxy(oldResultValue);
		}
		return resultValue;
	}

	@Override
	public SequenceMessagePresentation getNearestMessageAbove() {
		return resolveNearestMessageAbove();
	}

	/**
	 * Same proxy resolution pattern, applied to the result of findNearestMessageAbove.
	 */
	protected SequenceMessagePresentation resolveNearestMessageAbove() {
		SequenceMessagePresentation resultValue = findNearestMessageAbove();
		if ((resultValue != null) && resultValue.eIsProxy()) {
			InternalEObject oldResultValue = (InternalEObject) resultValue;
			resultValue = (SequenceMessagePresentation) eResolveProxy(oldResultValue);
		}
		return resultValue;
	}

	/**
	 * Gap from the fragment's top down to the nearest message above it, or -1.0 when there is
	 * none. Because messages above have a smaller y, a found gap is positive. Example: top y=200
	 * and nearest message at y=170 give 30.
	 */
	protected double getNearestMessageOffset() {
		SequenceMessagePresentation message = getNearestMessageAbove();
		if (message == null)
			return -1.0;
		Point2 p1 = basicGetLocation();
		Point2[] points = message.getSegmentPoints();
		return p1.y - points[0].y;
	}

	/**
	 * One level only: fragments of every operand are flattened in operand order and mapped to
	 * presentations, so a nested combined fragment contributes its own presentation but not its
	 * contents. Fragments without a presentation are skipped.
	 */
	protected List<Presentation> getOperandPresentations() {
		List presentaions = new ArrayList<Presentation>();
		List<InteractionFragment> fragments = new ArrayList<InteractionFragment>();
		for (InteractionOperand operand : ((CombinedFragment) getModelElement()).getOperands()) {
			fragments.addAll(operand.getFragments());
		}
		for (InteractionFragment fragment : fragments) {
			Presentation presentation = PresentationUtils2.getPresentation(fragment);
			if (presentation == null)
				continue;
			presentaions.add(presentation);
		}
		return presentaions;
	}

	/**
	 * Unlike getOperandPresentations, this descends through nested combined fragments via
	 * collectNestedFragments and keeps that depth-first order.
	 */
	protected List<Presentation> getNestedFragmentPresentations() {
		List presentaions = new ArrayList<Presentation>();
		List<InteractionFragment> fragments = new ArrayList<InteractionFragment>();
		collectNestedFragments((CombinedFragment) getModelElement(), fragments);
		for (InteractionFragment fragment : fragments) {
			Presentation presentation = PresentationUtils2.getPresentation(fragment);
			if (presentation == null)
				continue;
			presentaions.add(presentation);
		}
		return presentaions;
	}

	/**
	 * Both ends of a message can sit in the operands, so Messages are deduplicated before lookup.
	 * The result keeps the order in which each message was first met.
	 */
	protected List<Presentation> getOperandMessagePresentations() {
		List results = new ArrayList<Presentation>();
		List<Message> messages = new ArrayList<Message>();
		for (InteractionOperand operand : ((CombinedFragment) getModelElement()).getOperands()) {
			for (InteractionFragment fragment : operand.getFragments()) {
				if (fragment instanceof MessageEnd) {
					Message m = ((MessageEnd) fragment).getMessage();
					if (messages.contains(m))
						continue;
					messages.add(m);
				}
			}
		}
		for (Message message : messages)
			results.add(PresentationUtils2.getPresentation(message));
		return results;
	}

	@Override
	public CombinedFragmentPresentation getEnclosingPresentation() {
		return resolveEnclosingPresentation();
	}

	/**
	 * Same proxy resolution pattern, applied to the presentation of the enclosing combined
	 * fragment.
	 */
	protected CombinedFragmentPresentation resolveEnclosingPresentation() {
		CombinedFragmentPresentation resultValue = findEnclosingPresentation();
		if ((resultValue != null) && resultValue.eIsProxy()) {
			InternalEObject oldResultValue = (InternalEObject) resultValue;
			resultValue = (CombinedFragmentPresentation) eResolveProxy(oldResultValue);
		}
		return resultValue;
	}

	/**
	 * The validator's minimum size serves as the preferred height; getRequiredHeight and eGet 109
	 * return this value.
	 */
	public double getPreferredHeight() {
		return CombinedFragmentValidator.getMinSize(this);
	}

	public double getPreferredWidth() {
		return getMinWidth();
	}

	/**
	 * Called by EMF when a LifelinePresentation adds this fragment to its opposite list. basicAdd
	 * inserts without firing another inverse add, which stops the two sides from updating each
	 * other endlessly. Other feature IDs go to the superclass.
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 91:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getLifelines()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Offsets are recalculated first because updateSize reads the last offset. rearrangeOperands
	 * then places guard labels from the fresh offsets and the final location.
	 */
	@Override
	public void updateLayout() {
		calculateOperandOffsets();
		updateSize();
		rearrangeOperands();
	}

	/**
	 * operandIndex is 0-based here. Labels come from that operand through the last one, followed
	 * by labels below the fragment. Example: with three operands and index 1, operands 1 and 2
	 * contribute; an index past the last operand leaves only the following labels.
	 */
	@Override
	public List<LabelPresentation> getLabelsFromOperand(int operandIndex) {
		List resultValue = new ArrayList<LabelPresentation>();
		CombinedFragment combinedFragment = (CombinedFragment) getModelElement();
		for (int j = operandIndex; j < combinedFragment.getOperands().size(); j++) {
			resultValue.addAll(getOperandLabels(combinedFragment.getOperands().get(j)));
		}
		resultValue.addAll(getFollowingFragmentLabels());
		return resultValue;
	}

	/**
	 * The labels of every operand, operand by operand.
	 */
	@Override
	public List<LabelPresentation> getOperandLabels() {
		// Non-label fragments in an operand are dropped by getOperandLabels(operand), so the
		// result can be shorter than the fragment count.
		List<LabelPresentation> labels = new ArrayList<LabelPresentation>();
		for (InteractionOperand operand : ((CombinedFragment) getModelElement()).getOperands()) {
			labels.addAll(getOperandLabels(operand));
		}
		return labels;
	}

	/**
	 * Fragments whose presentation is missing or is not a LabelPresentation fail the instanceof
	 * test and are skipped; the result keeps the operand's fragment order.
	 */
	public List<LabelPresentation> getOperandLabels(InteractionOperand operand) {
		List resultValue = new ArrayList();
		for (InteractionFragment f : (List<InteractionFragment>) operand.getFragments()) {
			Presentation p = PresentationUtils2.getPresentation(f);
			if (!(p instanceof LabelPresentation)) {
				continue;
			}
			LabelPresentation label = (LabelPresentation) p;
			resultValue.add(label);
		}
		return resultValue;
	}

	/**
	 * operandIndex goes to the 1-based offset accessor here, so index 0 reads offset 0 and covers
	 * the whole fragment. Example: top 100, height 200 and offset(2)=120 select messages strictly
	 * between y=220 and y=300. An index past the offset count adds only the messages below the
	 * fragment.
	 */
	@Override
	public List<SequenceMessagePresentation> getMessagesFromOperand(int operandIndex) {
		List resultValue = new ArrayList<SequenceMessagePresentation>();
		Point2 point = getLocation2();
		if (operandIndex <= getOperandOffsetValues().size()) {
			double offset = getOperandOffset(operandIndex);
			resultValue.addAll(getMessagesBetween(point.y + offset, point.y + getHeight()));
		}
		resultValue.addAll(getFollowingMessages());
		return resultValue;
	}

	/**
	 * A null operand means every operand of this fragment. Otherwise the result holds the messages
	 * wholly inside the operand, then recurses through the operands of each directly nested
	 * combined fragment, walking the UML model rather than the nested presentations.
	 */
	@Override
	public List<SequenceMessagePresentation> getNestedMessages(InteractionOperand interactionOperand) {
		List resultValue = new ArrayList<SequenceMessagePresentation>();
		if (interactionOperand == null) {
			for (InteractionOperand operand : ((CombinedFragment) getModelElement()).getOperands()) {
				resultValue.addAll(getNestedMessages(operand));
			}
		} else {
			resultValue.addAll(getCoveredMessages(interactionOperand));
			for (InteractionFragment fragment : (List<InteractionFragment>) interactionOperand.getFragments()) {
				if (!(fragment instanceof CombinedFragment))
					continue;
				for (InteractionOperand nestOperand : ((CombinedFragment) fragment).getOperands()) {
					resultValue.addAll(getNestedMessages(nestOperand));
				}
			}
		}
		return resultValue;
	}

	/**
	 * Messages with both ends in the operand come first, then the operand's label presentations.
	 */
	@Override
	public List<Presentation> getOperandContents(InteractionOperand interactionOperand) {
		List resultValue = new ArrayList<Presentation>();
		resultValue.addAll(getCoveredMessages(interactionOperand));
		resultValue.addAll(getLabelsInOperand(interactionOperand));
		return resultValue;
	}

	/**
	 * Same filter as getOperandLabels(operand): only fragments whose presentation is a
	 * LabelPresentation, in fragment order.
	 */
	@Override
	public List<LabelPresentation> getLabelsInOperand(InteractionOperand operand) {
		List resultValue = new ArrayList<LabelPresentation>();
		for (InteractionFragment fragmentBottomMost : (List<InteractionFragment>) operand.getFragments()) {
			Presentation presentation = PresentationUtils2.getPresentation(fragmentBottomMost);
			if (!(presentation instanceof LabelPresentation)) {
				continue;
			}
			LabelPresentation label = (LabelPresentation) presentation;
			resultValue.add(label);
		}
		return resultValue;
	}

	/**
	 * A message counts only when both its send and receive events are fragments of this operand.
	 * Example: a message sent from operand 1 and received in operand 2 is left out of both
	 * operands; getOperandOutgoing reports the sending side. The contains check stops the second
	 * end from adding the same message again.
	 */
	@Override
	public List<SequenceMessagePresentation> getCoveredMessages(InteractionOperand interactionOperand) {
		List resultValue = new ArrayList<SequenceMessagePresentation>();
		List<InteractionFragment> covers = interactionOperand.getFragments();
		for (InteractionFragment coved : covers) {
			if (coved instanceof MessageEnd) {
				MessageEnd messageEnd = (MessageEnd) coved;
				Message message = messageEnd.getMessage();
				// only messages whose both ends lie in this operand
				if (!covers.contains(message.getSendEvent()))
					continue;
				if (!covers.contains(message.getReceiveEvent()))
					continue;
				SequenceMessagePresentation messagePresentation = (SequenceMessagePresentation) PresentationUtils2.getPresentation(message);
				if (!resultValue.contains(messagePresentation))
					resultValue.add(messagePresentation);
			}
		}
		return resultValue;
	}

	/**
	 * Moves the fragment itself, then its contents. Guard positions are computed from getLocation2
	 * and the offsets, so rearrangeOperands must run last. A fresh list records which messages
	 * have already been moved during this one translation.
	 */
	@Override
	public void translateLocation(Box offset) {
		super.translateLocation(offset);
		shiftContents(offset, new ArrayList<SequenceMessagePresentation>());
		rearrangeOperands();
	}

	/**
	 * Only label presentations among the direct children move. Interaction uses keep their x in
	 * setLocation2 and get the x part through their own translateLocation with (offset.x, 0).
	 * Nested combined fragments recurse with the same destroyedMessages list, so across all
	 * nesting levels the source end of each incoming message of an interaction use moves by
	 * offset.y once. Example: offset (15, 40) moves a plain label from (50, 300) to (65, 340).
	 */
	private void shiftContents(Box offset, List<SequenceMessagePresentation> destroyedMessages) {
		for (Presentation contents : getDirectChildPresentations()) {
			if (!(contents instanceof LabelPresentation))
				continue;
			LabelPresentation operandContents = (LabelPresentation) contents;
			double shiftX = operandContents instanceof InteractionUsePresentation ? 0.0 : offset.x;
			operandContents.setLocation2(new Point2(operandContents.getLocation2().x + shiftX, operandContents.getLocation2().y + offset.y));
			if (operandContents instanceof CombinedFragmentPresentationImpl) {
				((CombinedFragmentPresentationImpl) operandContents).shiftContents(offset, destroyedMessages);
				((CombinedFragmentPresentationImpl) operandContents).rearrangeOperands();
			} else if (operandContents instanceof InteractionUsePresentation) {
				((InteractionUsePresentation) operandContents).translateLocation(new Box(offset.x, 0));
				for (SequenceMessagePresentation messagePresentation : ((InteractionUsePresentation) operandContents).getInMessages()) {
					if (destroyedMessages.contains(messagePresentation))
						continue;
					SequenceMessageEndPresentation source = (SequenceMessageEndPresentation) messagePresentation.getSource();
					if (source != null)
						source.translateLocation(new Box(0.0, offset.y));
					destroyedMessages.add(messagePresentation);
				}
			}
		}
	}

	/**
	 * Example: a label height of 14 gives 18, and newHeight starts as max(current height, 18).
	 * With more than one guard label and offsets [40, 90], height becomes the last offset 90 and
	 * newHeight grows to at least 100; with exactly one label the validator's minimum size
	 * applies. Both sizes only grow, with 36 as the smallest height, and lifelines are adjusted
	 * afterwards.
	 */
	private void updateSize() {
		double height = (calculateLabelHeight() + 4.0D);
		double newHeight = Math.max(getHeight(), height);
		if (getLabelPresentations().size() > 1) {
			height += 4.0;
			if (getOperandOffsets().size() > 0)
				height = getOperandOffset(getOperandOffsets().size());
			newHeight = Math.max(newHeight, height + 10.0D);
		} else if (!getLabelPresentations().isEmpty()) {
			newHeight = Math.max(newHeight, CombinedFragmentValidator.getMinSize(this));
		}
		double newWidth = Math.max(getWidth(), getMinWidth());
		setHeight(Math.max(newHeight, getMinHeight()));
		setWidth(newWidth);
		layoutLifelines();
	}

	/**
	 * Required size equals preferred size: the validator's minimum for height and getMinWidth for
	 * width.
	 */
	@Override
	public double getRequiredHeight() {
		return getPreferredHeight();
	}

	@Override
	public double getRequiredWidth() {
		return getPreferredWidth();
	}

	/**
	 * After a resize, calls adjustLength on each covered lifeline's presentation. Lifelines
	 * without a presentation are skipped, and a missing model element returns at once.
	 */
	private void layoutLifelines() {
		CombinedFragment combinedFragment = (CombinedFragment) getModelElement();
		if (combinedFragment == null) {
			return;
		}
		for (Lifeline lifeline : combinedFragment.getCovereds()) {
			LifelinePresentation presentation = (LifelinePresentation) PresentationUtils2.getPresentation(lifeline);
			if (presentation != null) {
				presentation.adjustLength();
			}
		}
	}

	/**
	 * Notifications are ignored unless isValid holds. The second argument always reaches super as
	 * null. Unlike updateLayout, guards are arranged here before the size update.
	 */
	@Override
	public void handleNotification(Notifier notifier, Object organization) {
		if (isValid()) {
			super.handleNotification(notifier, null);
			calculateOperandOffsets();
			rearrangeOperands();
			updateSize();
		}
	}

	/**
	 * Zero or one operand has no divider, so the list is cleared. With n operands, offsets 1 to
	 * n-1 are refreshed; the condition inside the loop skips the last operand. Example: with three
	 * operands, offsets 1 and 2 are updated and operand 3 gets none.
	 */
	@Override
	public void calculateOperandOffsets() {
		CombinedFragment combinedFragment = (CombinedFragment) getModelElement();
		if (combinedFragment == null) {
			return;
		}
		List operands = combinedFragment.getOperands();
		if (operands.size() > 1) {
			recalculateOperandOffsets(operands);
		} else
			getOperandOffsets().clear();
		for (int i = 0; i < operands.size(); i++) {
			if ((operands.size() <= 1) || (i >= operands.size() - 1))
				continue;
			updateOperandOffset(i + 1);
		}
	}

	/**
	 * Rebuilds the offsets from a copy of the old list, taking each operand's position in the
	 * model. Every kept value is at least 10.0. Example: old [30, 70] with three operands gives
	 * [30] for positions 0 and 1, then appends old[1]=70, giving [30, 70]. An empty old list adds
	 * nothing, and updateOperandOffset computes fresh values.
	 */
	private void recalculateOperandOffsets(List<InteractionOperand> operands) {
		List oldOperandOffsets = new ArrayList(getOperandOffsets());
		getOperandOffsetValues().clear();
		for (int i = 0; i < operands.size(); i++) {
			double headLabelHeight = 10.0D;

			int index = getOperands2().indexOf(operands.get(i));
			if (index < 0) {
				break;
			}
			if (index <= oldOperandOffsets.size()) {
				if (!oldOperandOffsets.isEmpty()) {
					if ((index == 0) || (index == 1)) {
						setOperandOffset(1, Math.max(((Double) oldOperandOffsets.get(0)).doubleValue(), headLabelHeight));
					} else {
						double size = Math.max(((Double) oldOperandOffsets.get(index - 1))
								.doubleValue(), headLabelHeight);
						getOperandOffsets().add(Double.valueOf(size));
					}
				}
			}
		}
	}

	/**
	 * Rebuilds the guard label list in operand order, taking the old label at each operand's model
	 * position. Labels at positions beyond the operand count are not re-added and so leave the
	 * containment list. A missing operand stops the loop.
	 */
	private void reorderLabels(List<InteractionOperand> operands, List<LabelPresentation> operandLabels) {
		List oldLabels = new ArrayList(operandLabels);
		operandLabels.clear();

		for (InteractionOperand operand : operands) {
			int index = getOperands2().indexOf(operand);
			if (index < 0) {
				break;
			}
			if (index < oldLabels.size()) {
				operandLabels.add((LabelPresentation) oldLabels.get(index));
			}
		}
	}

	/**
	 * An offset of 0 counts as unset, including an index past the end, and is computed. A nonzero
	 * offset is written back unchanged. setOperandOffset appends when the index is one past the
	 * list.
	 */
	private void updateOperandOffset(int index) {
		double offset = getOperandOffset(index);
		if (offset == 0.0d) {
			offset = computeOperandOffset(index);
		}
		setOperandOffset(index, offset);
	}

	/**
	 * Offset 1 starts below the header label height; later offsets start from the previous
	 * divider. Example: index 1 with a label height of 14 and a default offset of 48 gives 62.
	 */
	private double computeOperandOffset(int index) {
		double baseOffset = 0.0;
		if (index > 1) {
			baseOffset = getOperandOffset(index - 1);
		} else if (index == 1) {
			baseOffset = calculateLabelHeight();
		}

		return baseOffset + getDefaultOffset();
	}

	/**
	 * The current offset count picks the operand being sized: with no offsets yet it is operand 0.
	 * A non-empty operand takes the height left below the last divider. Example: height 200 and
	 * offsets [62] give 138. An empty operand gets label height + 34, so 48 for a label height of
	 * 14.
	 */
	private double getDefaultOffset() {
		int size = getOperandOffsetValues().size();
		List fragments = ((InteractionOperand) getOperands2().get(size))
				.getFragments();
		if (!fragments.isEmpty()) {
			if (size > 0) {
				return getHeight() - getOperandOffset(size);
			}
			return getHeight();
		}

		return calculateLabelHeight() + 34.0D;
	}

	/**
	 * Example: fragment at (100, 50), no local movement, index 0 and label height 14 give x=110
	 * and y=50+14+2+2=68. The width is that of the bracketed guard text and the height one label
	 * line.
	 */
	@Override
	public GeomRectangle getGuardRectangle(int index, String guard) {
		return new GeomRectangle(computeLabelX(index), computeLabelY(index),
				measureLabelWidth(guard), calculateLabelHeight());
	}

	/**
	 * For each operand, registers this presentation with ObserverSupport on the guard constraint
	 * and reads the guard text, or "" when there is no guard or specification. A label with
	 * isDoAutoResize false keeps its position and width, takes the text and grows its height to
	 * fit the wrapped bracketed text. An auto-resize label gets the full computed rectangle.
	 */
	@Override
	public void rearrangeOperands() {
		CombinedFragment combinedFragmentModel = (CombinedFragment) getModelElement();
		if (combinedFragmentModel == null) {
			return;
		}
		List operands = combinedFragmentModel.getOperands();
		reorderLabels(operands, getLabelPresentations());

		for (int i = 0; i < operands.size(); i++) {
			InteractionOperand interactionOperand = (InteractionOperand) operands.get(i);

			String guard = "";
			if (interactionOperand.getGuard() != null) {
				ObserverSupport.add(interactionOperand.getGuard(), this);
				if (interactionOperand.getGuard().getSpecification() != null)
					guard = interactionOperand.getGuard().getSpecification().stringValue();
			}
			addLabelIfMissing(i);
			LabelPresentation label = getGuardPresentation(i);
			if (!label.isDoAutoResize()) {
				label.setLabel(guard);
				double height = FontUtils.measureWrappedHeight(label.getFont(), formatGuard(guard), label.getWidth(), 0.0D);
				if (height > label.getHeight()) {
					label.setHeight(height);
				}
			} else {
				updateLabel(i, guard, getGuardRectangle(i, guard));
			}
		}
	}

	/**
	 * Adds a label only when the list size equals index, that is, when this operand's label is the
	 * next one to append. Operands are handled in order, so the list grows by one per missing
	 * label.
	 */
	private void addLabelIfMissing(int index) {
		if (getLabelPresentations().size() == index) {
			LabelPresentation labelPresentation = JmodelFactory.INSTANCE.createLabelPresentation();
			setGuardPresentation(index, labelPresentation);
			updateGuardPresentation(index);
		}
	}

	/**
	 * index is a 0-based operand position. A missing guard or specification yields "". Only
	 * auto-resize labels are repositioned; fixed labels are left untouched.
	 */
	@Override
	public void updateGuardPresentation(int index) {
		CombinedFragment combinedFragmentModel = (CombinedFragment) getModelElement();
		InteractionOperand operand = ((List<InteractionOperand>) combinedFragmentModel.getOperands()).get(index);
		String guard = (operand.getGuard() == null) || (operand.getGuard().getSpecification() == null) ? "" : operand.getGuard().getSpecification().stringValue();
		LabelPresentation labelPresentation = getGuardPresentation(index);
		if ((labelPresentation != null) && labelPresentation.isDoAutoResize())
			updateLabel(index, guard, getGuardRectangle(index, guard));
	}

	/**
	 * computeLabelX and computeLabelY add the label's local movement, and this step subtracts it
	 * again, so the stored location is the base position. Example: left 100 with local x movement
	 * 5 gives bounds.x 115 and a stored x of 110.
	 */
	private void updateLabel(int index, String guard, GeomRectangle bounds) {
		LabelPresentation labelPresentationNow = getGuardPresentation(index);
		Box offset = null;
		if (labelPresentationNow == null)
			labelPresentationNow = JmodelFactory.INSTANCE.createLabelPresentation();
		else {
			offset = labelPresentationNow.getLocalMovement();
		}
		labelPresentationNow.setLabel(guard);
		labelPresentationNow.setLocation2(new Point2(bounds.x - offset.x, bounds.y
				- offset.y));
		labelPresentationNow.setWidth(bounds.width);
		labelPresentationNow.setHeight(bounds.height);
		setGuardPresentation(index, labelPresentationNow);
	}

	/**
	 * Guard labels sit 10 to the right of the fragment's left edge, shifted by the label's local
	 * movement. Example: left 100 with movement 5 gives 115.
	 */
	private double computeLabelX(int index) {
		Point2 startPnt = getLocation2();
		LabelPresentation labelPresentation = null;
		labelPresentation = getGuardPresentation(index);
		double x = 0.0;
		if (labelPresentation != null) {
			Box offset = labelPresentation.getLocalMovement();
			x = startPnt.x + 10.0D + offset.x;
		} else {
			x = startPnt.x + 10.0D;
		}
		return x;
	}

	/**
	 * Operand 0's guard sits under the header: top + label height + 2. Later guards sit at their
	 * divider: top + offset(index). Both add local y movement and 2. Example: index 2, top 50 and
	 * offset(2)=120 give 172.
	 */
	private double computeLabelY(int index) {
		LabelPresentation labelPresentation = null;
		labelPresentation = getGuardPresentation(index);
		double offsetY = 0.0D;
		if (labelPresentation != null)
			offsetY = labelPresentation.getLocalMovement().y;
		if (index == 0)
			offsetY += getFirstOperandY();
		else
			offsetY += getOperandY(index);
		return offsetY + 2.0D;
	}

	private double getOperandY(int index) {
		return getLocation2().y + getOperandOffset(index);
	}

	private double getFirstOperandY() {
		return getLocation2().y + calculateLabelHeight() + 2.0;
	}

	/**
	 * Measures the bracketed form, so the rectangle leaves room for the brackets drawn around the
	 * guard.
	 */
	private double measureLabelWidth(String guard) {
		return FontUtils.measureTextWidth(getFont(), formatGuard(guard));
	}

	/**
	 * Example: "x>0" becomes "[x>0]"; an empty guard becomes "[]".
	 */
	private String formatGuard(String guard) {
		return "[" + guard + "]";
	}

	/**
	 * Builds the header title from the operator literal, then " : " and the alias when
	 * AliasResolver returns a non-empty name, then for a loop two spaces and the first operand's
	 * guard in brackets. Example: "loop : retry  [i<3]". A missing model element or operator gives
	 * "".
	 */
	@Override
	public String getLabel() {
		StringBuilder combinedFragmentKind = new StringBuilder();
		CombinedFragment combinedFragment = (CombinedFragment) getModelElement();
		if ((combinedFragment != null) && (combinedFragment.getInteractionOperator() != null)) {
			combinedFragmentKind.append(combinedFragment.getInteractionOperator().toString());
			String strAlias = AliasResolver.resolveName(getModelElement());
			if (!strAlias.equals("")) {
				combinedFragmentKind.append(" : ");
				combinedFragmentKind.append(strAlias);
			}
			if (InteractionOperatorKind.LOOP_LITERAL.equals(combinedFragment.getInteractionOperator())) {
				InteractionConstraint guard = ((List<InteractionOperand>) combinedFragment.getOperands()).get(0).getGuard();
				if (guard != null) {
					combinedFragmentKind.append("  ");
					combinedFragmentKind.append("[");
					combinedFragmentKind.append(((OpaqueExpression) guard.getSpecification()).stringValue());
					combinedFragmentKind.append("]");
				}
			}
		}
		String label = combinedFragmentKind.toString();
		return label;
	}

	/**
	 * Measured with the fragment's own font, so changing the font changes getMinWidth.
	 */
	@Override
	public double getLabelWidth() {
		String title = getLabel();
		return FontUtils.measureTextWidth(getFont(), title);
	}

	/**
	 * Example: a title width of 40 gives 40+20+30=90, kept since it exceeds 80; a title width of
	 * 10 gives 60, raised to the floor of 80.
	 */
	@Override
	public double getMinWidth() {
		double titleWidth = getLabelWidth() + 10.0 * 2 + 30.0;
		return Math.max(titleWidth, 80.0);
	}

	/**
	 * Fixed floor that updateSize applies after all other height rules.
	 */
	@Override
	public double getMinHeight() {
		return 36.0D;
	}

	/**
	 * Appends with no index check, which also makes this fragment the label's container.
	 */
	public void addLabel(LabelPresentation labelPresentation) {
		getLabelPresentations().add(labelPresentation);
	}

	/**
	 * Replaces in place when the index is inside the list; otherwise appends at the end whatever
	 * the index. Example: size 2 and index 5 put the label at position 2.
	 */
	@Override
	public void setGuardPresentation(int index, LabelPresentation labelPresentation) {
		if (index < getLabelPresentations().size()) {
			getLabelPresentations().set(index, labelPresentation);
		} else {
			getLabelPresentations().add(labelPresentation);
		}
	}

	/**
	 * Returns null only for an empty list; a non-empty list with an out-of-range index throws
	 * IndexOutOfBoundsException from get.
	 */
	@Override
	public LabelPresentation getGuardPresentation(int index) {
		if (getLabelPresentations().isEmpty()) {
			return null;
		}
		return getLabelPresentations().get(index);
	}

	/**
	 * Derived text, rebuilt from the offset list on every call rather than stored.
	 */
	@Override
	public String getOperandOffsetText() {
		return operandOffsetsToString();
	}

	/**
	 * Token k goes to offset k+1, so existing entries are overwritten, extra ones appended, and
	 * entries beyond the token count stay. Example: "30.0,75.5," sets offsets 1 and 2. A
	 * non-numeric token throws NumberFormatException after the earlier tokens have been applied;
	 * an empty string changes nothing.
	 */
	public void parseOperandOffsets(String offsetText) {
		int index = 0;
		for (StringTokenizer st = new StringTokenizer(offsetText, ","); st
				.hasMoreElements(); index++) {
			double offset = Double.parseDouble((String) st.nextToken());
			setOperandOffset(index + 1, offset);
		}
	}

	/**
	 * 1-based: an index up to the size replaces entry index-1, and anything larger appends.
	 * Example: with two offsets, index 2 replaces the second and index 5 appends a third.
	 */
	@Override
	public void setOperandOffset(int index, double offset) {
		if (index < getOperandOffsets().size() + 1) {
			getOperandOffsets().set(index - 1, (double) offset);
		} else {
			getOperandOffsets().add((double) offset);
		}
	}

	/**
	 * With no model element this yields an empty list, so indexOf returns -1 and the loops in
	 * recalculateOperandOffsets and reorderLabels stop at once.
	 */
	private List<InteractionOperand> getOperands2() {
		CombinedFragment combinedFragment = (CombinedFragment) getModelElement();
		if (combinedFragment != null) {
			return combinedFragment.getOperands();
		}
		return ECollections.emptyEList();
	}

	/**
	 * 1-based, and out-of-range indices including 0 are ignored. Example: with two offsets, index
	 * 3 does nothing.
	 */
	@Override
	public void removeOperandOffset(int index) {
		if ((index > 0) && (index <= getOperandOffsets().size()))
			getOperandOffsets().remove(index - 1);
	}

	/**
	 * Index 0 yields 0, the fragment's top, and so does any index past the end; callers such as
	 * updateOperandOffset read 0 as not set.
	 */
	@Override
	public double getOperandOffset(int index) {
		if ((index > getOperandOffsets().size()) || (index == 0)) {
			return 0.D;
		}
		return ((Double) getOperandOffsets().get(index - 1)).doubleValue();
	}

	/**
	 * Returns the live list, so clearing or adding through it changes this fragment's stored
	 * offsets directly.
	 */
	@Override
	public List<Double> getOperandOffsetValues() {
		return getOperandOffsets();
	}

	/**
	 * Children that are JomtPresentations get a depth one less than this fragment. Example: depth
	 * 5 gives children depth 4. Then the superclass stores this fragment's own depth.
	 */
	@Override
	public void setDepth(int index) {
		for (Presentation presentation : getChildren()) {
			if (presentation instanceof JomtPresentation) {
				((JomtPresentation) presentation).setDepth(index - 1);
			}
		}

		super.setDepth(index);
	}

	@Override
	public List<Presentation> getContainedPresentations() {
		return getAllPresentations();
	}

	@Override
	public List<Presentation> getMessagePresentations() {
		return getOperandMessagePresentations();
	}

	/**
	 * Accumulates into the caller's list, or a new one when null, and passes the same list down to
	 * each nested combined fragment's presentation, so one list gathers messages from every
	 * nesting level in depth-first order.
	 */
	@Override
	public List<Presentation> getAllNestedElementPresentations(List<Presentation> presentations) {
		if (presentations == null) {
			presentations = new ArrayList<Presentation>();
		}
		for (InteractionOperand operand : ((CombinedFragment) getModelElement()).getOperands()) {
			presentations.addAll(getCoveredMessages(operand));
			for (InteractionFragment interactionFragment : (List<InteractionFragment>) operand.getFragments()) {
				if (interactionFragment instanceof CombinedFragment) {
					CombinedFragmentPresentation cfPresentation = (CombinedFragmentPresentation) PresentationUtils2.getPresentation(interactionFragment);
					cfPresentation.getAllNestedElementPresentations(presentations);
				}
			}
		}
		return presentations;
	}

	/**
	 * Delegates the operand-count rule to CombinedFragmentValidator; eInvoke operation 90 also
	 * lands here.
	 */
	@Override
	public boolean validateWellformedOperandCount(DiagnosticChain diagnostics, Map<Object, Object> context) {
		return CombinedFragmentValidator.validateOperandCount(this, diagnostics, context);
	}

	/**
	 * Checks covered-lifeline consistency via InteractionFragmentValidator; the base operation 63
	 * maps here through eDerivedOperationID.
	 */
	@Override
	public boolean validateFragment(DiagnosticChain diagnostics, Map<Object, Object> context) {
		return InteractionFragmentValidator.validateCoveredLifelinesConsistency(this, diagnostics, context);
	}

	@Override
	public List<Presentation> getDirectChildPresentations() {
		return getOperandPresentations();
	}

	@Override
	public List<Presentation> getNestedPresentations() {
		return getNestedFragmentPresentations();
	}

	/**
	 * Each operand's fragments are added before descending into the nested combined fragments
	 * among them. Example: an operand [m1, cf2, m2] where cf2 holds [m3] yields [m1, cf2, m2, m3].
	 */
	public void collectNestedFragments(CombinedFragment combinedFragment, List<InteractionFragment> nestedFragments) {
		for (InteractionOperand operand : combinedFragment.getOperands()) {
			List<InteractionFragment> fragments = operand.getFragments();
			if (fragments.size() > 0) {
				nestedFragments.addAll(fragments);
				for (InteractionFragment fragment : fragments) {
					if (fragment instanceof CombinedFragment) {
						collectNestedFragments((CombinedFragment) fragment, nestedFragments);
					}
				}
			}
		}
	}

	/**
	 * Picks the message whose first point is lowest; on equal y the first one found wins.
	 * Returns null when the fragment holds no messages.
	 */
	public SequenceMessagePresentation findBottomMostMessage() {
		List<Presentation> presentations = this.getContainedPresentations();

		double value = Double.NEGATIVE_INFINITY;
		SequenceMessagePresentation resultValue = null;

		for (Presentation p : presentations) {
			if (!(p instanceof SequenceMessagePresentation))
				continue;
			SequenceMessagePresentation message = (SequenceMessagePresentation) p;
			// Control points decide the order here, while most other queries use segment points;
			// only the first point is compared.
			List<Point2> pointList = message.getControlPoints();
			Point2[] points = pointList.toArray(new Point2[] {});
			if (points[0].getY() > value) {
				value = points[0].getY();
				resultValue = message;
			}
		}
		return resultValue;
	}

	/**
	 * Keeps the message with the smallest first control point y; the strict comparison lets the
	 * first one found win ties, and null means no messages.
	 */
	public SequenceMessagePresentation findTopMostMessage() {
		List<Presentation> presentations = this.getContainedPresentations();

		double value = Double.MAX_VALUE;
		SequenceMessagePresentation resultValue = null;

		for (Presentation p : presentations) {
			if (!(p instanceof SequenceMessagePresentation))
				continue;
			SequenceMessagePresentation message = (SequenceMessagePresentation) p;
			List<Point2> pointList = message.getControlPoints();
			Point2[] points = pointList.toArray(new Point2[] {});
			if (points[0].getY() < value) {
				value = points[0].getY();
				resultValue = message;
			}
		}
		return resultValue;
	}

	/**
	 * Returns messages, not ends: for each covered lifeline's presentation, every message-end
	 * presentation among its fragments contributes all its messages. A message linking two covered
	 * lifelines appears twice, so callers check contains or deduplicate.
	 */
	private List<SequenceMessagePresentation> getCoveredMessageEnds() {
		List resultValue = new ArrayList<SequenceMessagePresentation>();
		for (Object lifelineref : ((CombinedFragment) getModelElement()).getCovereds()) {
			Presentation presentation = PresentationUtils2.getPresentation((Lifeline) lifelineref);
			LifelinePresentation lifelinePresentation = (LifelinePresentation) presentation;
			for (SequenceMessageEndPresentation sequenceMessageEndPresentation : Iterables.filter(lifelinePresentation.getInteractionFragments(), SequenceMessageEndPresentation.class))
				resultValue.addAll(sequenceMessageEndPresentation.getAllMessages());
		}
		return resultValue;
	}

	@Override
	public List<SequenceMessagePresentation> getPrecedingMessages() {
		return getMessagesAbove();
	}

	@Override
	public List<SequenceMessagePresentation> getFollowingMessages() {
		return getMessagesBelow();
	}

	/**
	 * A message is kept when its first point is strictly below from, its second point strictly
	 * above to, and both points lie inside the fragment's bounds from getLocation(). Example: from
	 * 220 and to 300 keep a message with points at y=230 and y=235 inside the box.
	 */
	@Override
	public List<SequenceMessagePresentation> getMessagesBetween(double from, double to) {
		List resultValue = new ArrayList<SequenceMessagePresentation>();
		for (SequenceMessagePresentation message : this.getCoveredMessageEnds()) {
			if (resultValue.contains(message))
				continue;
			Point2[] points = message.getSegmentPoints();
			boolean isMessageVerticalBetween = (points[0].y > from) && (points[1].y < to);
			boolean isMessageHorizontalBetween = (getLocation().contains(points[0])) && (getLocation().contains(points[1]));
			if (isMessageVerticalBetween && isMessageHorizontalBetween)
				resultValue.add(message);
		}
		return resultValue;
	}

	@Override
	public List<LabelPresentation> getFollowingOperandLabels() {
		return getLabelsBelowOperands();
	}

	/**
	 * Messages compare by their first segment point and labels by their top edge; the smallest y
	 * wins, and null is returned when the operand has neither.
	 */
	@Override
	public Presentation getTopMostOperandPresentation(InteractionOperand interactionOperand) {
		double value = Double.MAX_VALUE;
		Presentation resultValue = null;
		for (InteractionFragment fragment : (List<InteractionFragment>) interactionOperand.getFragments()) {
			if (fragment instanceof MessageOccurrenceSpecification) {
				SequenceMessagePresentation message = (SequenceMessagePresentation) PresentationUtils2.getPresentation(((MessageOccurrenceSpecification) fragment).getMessage());
				Point2[] points = message.getSegmentPoints();
				if (points[0].getY() < value) {
					value = points[0].getY();
					resultValue = message;
				}
			} else if (PresentationUtils2.getPresentation(fragment) instanceof LabelPresentation) {
				LabelPresentation label = (LabelPresentation) PresentationUtils2.getPresentation(fragment);
				Point2 point = label.getLocation2();
				if (point.y < value) {
					value = point.y;
					resultValue = label;
				}
			}
		}
		return resultValue;
	}

	/**
	 * Labels compare by their bottom edge here. The search starts from Double.NEGATIVE_INFINITY, as in
	 * findBottomMostMessage.
	 */
	@Override
	public Presentation getBottomMostOperandPresentation(InteractionOperand interactionOperand) {
		double value = Double.NEGATIVE_INFINITY;
		Presentation resultValue = null;
		for (InteractionFragment fragment : (List<InteractionFragment>) interactionOperand.getFragments()) {
			// Example: a label at y=200 with height 30 scores 230 and beats a message at y=220.
			if (fragment instanceof MessageOccurrenceSpecification) {
				SequenceMessagePresentation message = (SequenceMessagePresentation) PresentationUtils2.getPresentation(((MessageOccurrenceSpecification) fragment).getMessage());
				Point2[] points = message.getSegmentPoints();
				if (points[0].getY() > value) {
					value = points[0].getY();
					resultValue = message;
				}
			} else if (PresentationUtils2.getPresentation(fragment) instanceof LabelPresentation) {
				LabelPresentation label = (LabelPresentation) PresentationUtils2.getPresentation(fragment);
				Point2 point = label.getLocation2();
				if (point.y + label.getHeight() > value) {
					value = point.y + label.getHeight();
					resultValue = label;
				}
			}
		}
		return resultValue;
	}

	@Override
	public List<LabelPresentation> getFollowingFragmentLabels() {
		return getLabelsBelowFragments();
	}

	/**
	 * Scans every lifeline on the diagram, not only covered ones, taking the messages at each
	 * lifeline's first message end. A message qualifies when it or that end touches a covered
	 * lifeline. The score is its y minus the lifeline's top, which may be negative. Example: gaps
	 * of 50 and 30 pick the second message.
	 */
	public SequenceMessagePresentation findNearestMessageToCovereds() {
		CombinedFragment combinedFragment = (CombinedFragment) getModelElement();
		double value = Double.MAX_VALUE;
		SequenceMessagePresentation resultValue = null;
		List<LifelinePresentation> diagramLifelines = this.getDiagramLifelines();
		EList<Lifeline> covereds = combinedFragment.getCovereds();
		for (LifelinePresentation lifelinePresentation : diagramLifelines) {
			SequenceMessageEndPresentation messageEnd = lifelinePresentation.getFirstMessageEnd();
			if (messageEnd == null)
				continue;
			double y = lifelinePresentation.getTopYValue();
			List<SequenceMessagePresentation> allMessages = new ArrayList<SequenceMessagePresentation>(0);
			if (messageEnd.getOutMessages() != null)
				allMessages.addAll(messageEnd.getOutMessages());
			if (messageEnd.getInMessages() != null)
				allMessages.addAll(messageEnd.getInMessages());
			for (SequenceMessagePresentation msg : allMessages) {
				if (!this.isConnectedToCoveredMessage(covereds, msg) && !this.isConnectedToCoveredEnd(covereds, messageEnd))
					continue;
				Point2[] points = msg.getSegmentPoints();
				if (points[0].getY() - y < value) {
					value = points[0].getY() - y;
					resultValue = msg;
				}
			}
		}
		return resultValue;
	}

	/**
	 * Merges both connected-end lists and returns true as soon as one end's getLabel presentation
	 * has a covered lifeline as its model element; ends whose getLabel is null are skipped.
	 */
	private boolean isConnectedToCoveredEnd(List<Lifeline> coveredLifelines, SequenceMessageEndPresentation messageEndPresentation) {
		List<SequenceMessageEndPresentation> fromOthers = new ArrayList<SequenceMessageEndPresentation>();
		fromOthers.addAll(messageEndPresentation.getAllConnectedEnds());
		fromOthers.addAll(messageEndPresentation.getConnectedEnds());
		for (SequenceMessageEndPresentation endConnection : fromOthers) {
			Presentation present = endConnection.getLabel();
			if (present == null)
				continue;
			if (coveredLifelines.contains(present.getModelElement())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks the source end first, then the target end; either one on a covered lifeline is
	 * enough.
	 */
	private boolean isConnectedToCoveredMessage(List<Lifeline> coveredLifelines, SequenceMessagePresentation sequenceMessagePresentation) {
		SequenceMessageEndPresentation messageEnd = (SequenceMessageEndPresentation) sequenceMessagePresentation.getSource();
		Presentation present = messageEnd.getLabel();
		if (present != null) {
			if (coveredLifelines.contains(present.getModelElement())) {
				return true;
			}
		}
		messageEnd = (SequenceMessageEndPresentation) sequenceMessagePresentation.getTarget();
		present = messageEnd.getLabel();
		if (present != null) {
			if (coveredLifelines.contains(present.getModelElement())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns an empty list unless the diagram is a UMLSequenceDiagram, and keeps only the
	 * diagram's top-level lifeline presentations.
	 */
	private List<LifelinePresentation> getDiagramLifelines() {
		List<LifelinePresentation> resultValue = new ArrayList<LifelinePresentation>(0);
		if (!(getDiagram() instanceof UMLSequenceDiagram diagram)) {
			return resultValue;
		}
		List children = diagram.getPresentations();
		for (Object child : children) {
			if (!(child instanceof LifelinePresentation))
				continue;
			resultValue.add((LifelinePresentation) child);
		}
		return resultValue;
	}

	/**
	 * Every candidate from getPrecedingMessages lies above the top, so the smallest gap is the
	 * closest message. Example: top 200 with messages at 120 and 180 picks the one at 180.
	 */
	public SequenceMessagePresentation findNearestMessageAbove() {
		double value = Double.MAX_VALUE;
		SequenceMessagePresentation resultValue = null;
		List<SequenceMessagePresentation> presentations = this.getPrecedingMessages();
		Point2 location2D = getLocation2();
		for (SequenceMessagePresentation p : presentations) {
			Point2[] points = p.getSegmentPoints();
			if (location2D.y - points[0].getY() < value) {
				value = location2D.y - points[0].getY();
				resultValue = p;
			}
		}
		return resultValue;
	}

	@Override
	public double getNearestMessageDistance() {
		return getNearestMessageOffset();
	}

	/**
	 * Each check only reports and does not stop the others; the superclass checks run last.
	 */
	@Override
	public void validate(ProjectModelAccess projectModelAccess) {
		validateOperands(projectModelAccess);
		validateGuardPresentations();
		validateGuardSizes();
		super.validate(projectModelAccess);
	}

	/**
	 * Reports an empty operand list, then checks each operand for null and for presence in the
	 * project model.
	 */
	private void validateOperands(ProjectModelAccess projectModelAccess) {
		List<InteractionOperand> interactionOperands = getOperands2();
		if (interactionOperands.isEmpty()) {
			reportNull(this, "operands");
		}
		for (InteractionOperand interactionOperand : interactionOperands) {
			if (interactionOperand == null) {
				reportNull(this, "operand");
			}
			if (!projectModelAccess.contains(interactionOperand)) {
				reportMissingEntity(this, "operand :"
						+ interactionOperand.getQualifiedName());
			}
		}
	}

	/**
	 * Reports an empty guard list and every guard label whose parent presentation is not this
	 * fragment.
	 */
	private void validateGuardPresentations() {
		List<LabelPresentation> guardPresentations = getGuardPresentations();
		if (guardPresentations.isEmpty()) {
			reportNull(this, "guardPresentations");
		}
		for (LabelPresentation guardPresentation : guardPresentations) {
			if (guardPresentation == null) {
				reportNull(this, "guardPresentation");
			}
			if (guardPresentation.getParentPresentation() != this) {
				reportNotInverse(this, "combinedFragmentPresentation");
			}
		}
	}

	/**
	 * The rule kept by rearrangeOperands: one guard label per operand, so the two counts must
	 * match.
	 */
	private void validateGuardSizes() {
		List<LabelPresentation> guardPresentations = getGuardPresentations();
		List<InteractionOperand> operands = getOperands2();
		if (guardPresentations.size() != operands.size()) {
			reportError(this, "guardPresentations.size() != operands.size()");
		}
	}

	@Override
	public boolean isValid() {
		// Equivalent to having at least one operand and super.isValid(); a fragment with no
		// operands is therefore invalid, and handleNotification skips it.
		return !(((CombinedFragment) getModelElement()).getOperands().size() > 0 && super.isValid()) ? false : true;
	}

	/**
	 * A fragment inside an operand resolves to the presentation of that operand's owner; a
	 * top-level fragment yields null.
	 */
	public CombinedFragmentPresentation findEnclosingPresentation() {
		CombinedFragment combinedFragmentModelElement = (CombinedFragment) getModelElement();
		InteractionOperand enclodingOperand = combinedFragmentModelElement.getEnclosingOperand();
		if (enclodingOperand != null) {
			Presentation presentation = PresentationUtils2.getPresentation(enclodingOperand.getOwner());
			return (CombinedFragmentPresentation) presentation;
		}
		return null;
	}

	/**
	 * Removes without firing the opposite side: 91 when a lifeline drops this fragment, 92 when a
	 * guard label leaves this container.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 91:
			return ((InternalEList<?>) getLifelines()).basicRemove(otherEnd, msgs);
		case 92:
			return ((InternalEList<?>) getGuardPresentations()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Features 91 to 95 return stored lists or derived text; the others are recomputed on each
	 * call. The resolve flag chooses between the resolve and find variants, and 104, 109 and 110
	 * return boxed doubles.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 91:
			return getLifelinePresentations();
		case 92:
			return getLabelPresentations();
		case 93:
			return operandOffsetsToString();
		case 94:
			return getOperandOffsets();
		case 95:
			return getAllPresentations();
		case 96:
			if (resolve)
				return resolveBottomMostMessage();
			return findBottomMostMessage();
		case 97:
			if (resolve)
				return resolveTopMostMessage();
			return findTopMostMessage();
		case 98:
			return getMessagesAbove();
		case 99:
			return getMessagesBelow();
		case 100:
			return getLabelsBelowOperands();
		case 101:
			return getLabelsBelowFragments();
		case 102:
			if (resolve)
				return resolveNearestMessageToCovereds();
			return findNearestMessageToCovereds();
		case 103:
			if (resolve)
				return resolveNearestMessageAbove();
			return findNearestMessageAbove();
		case 104:
			return getNearestMessageOffset();
		case 105:
			return getOperandPresentations();
		case 106:
			return getNestedFragmentPresentations();
		case 107:
			return getOperandMessagePresentations();
		case 108:
			if (resolve)
				return resolveEnclosingPresentation();
			return findEnclosingPresentation();
		case 109:
			return getPreferredHeight();
		case 110:
			return getPreferredWidth();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Only features 91, 92 and 94 can be set; each replaces the whole content by clearing and then
	 * adding. Any other ID, including the offset text 93, goes to the superclass.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 91:
			getLifelinePresentations().clear();
			getLifelinePresentations().addAll((Collection<? extends LifelinePresentation>) newValue);
			return;
		case 92:
			getLabelPresentations().clear();
			getLabelPresentations().addAll((Collection<? extends LabelPresentation>) newValue);
			return;
		case 94:
			getOperandOffsets().clear();
			getOperandOffsets().addAll((Collection<? extends Double>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting clears the same three lists; derived features go to the superclass.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 91:
			getLifelinePresentations().clear();
			return;
		case 92:
			getLabelPresentations().clear();
			return;
		case 94:
			getOperandOffsets().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Stored lists count as set when non-empty. For 93 the default is null and
	 * operandOffsetsToString returns a string, "" at least, so it reports true. Derived features
	 * test non-empty, non-null or non-zero. Example: with no message above, 104 yields -1.0 and so
	 * reports set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 91:
			return (lifelinePresentations != null) && !lifelinePresentations.isEmpty();
		case 92:
			return (labelPresentations != null) && !labelPresentations.isEmpty();
		case 93:
			return LABEL_EDEFAULT2 == null ? getOperandOffsetText() != null : !LABEL_EDEFAULT2.equals(getOperandOffsetText());
		case 94:
			return (operandOffsets != null) && !operandOffsets.isEmpty();
		case 95:
			return !getContainedPresentations().isEmpty();
		case 96:
			return findBottomMostMessage() != null;
		case 97:
			return findTopMostMessage() != null;
		case 98:
			return !getPrecedingMessages().isEmpty();
		case 99:
			return !getFollowingMessages().isEmpty();
		case 100:
			return !getFollowingOperandLabels().isEmpty();
		case 101:
			return !getFollowingFragmentLabels().isEmpty();
		case 102:
			return findNearestMessageToCovereds() != null;
		case 103:
			return findNearestMessageAbove() != null;
		case 104:
			return getNearestMessageDistance() != 0.0;
		case 105:
			return !getDirectChildPresentations().isEmpty();
		case 106:
			return !getNestedPresentations().isEmpty();
		case 107:
			return !getMessagePresentations().isEmpty();
		case 108:
			return findEnclosingPresentation() != null;
		case 109:
			return getRequiredHeight() != 0.0;
		case 110:
			return getRequiredWidth() != 0.0;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps this class's feature 91 to feature 67 of InteractionFragmentPresentation, so that
	 * inherited feature is served by the covered lifeline list here; unknown IDs give -1.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == InteractionFragmentPresentation.class) {
			switch (derivedFeatureID) {
			case 91:
				return 67;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Reverse of eBaseStructuralFeatureID: base feature 67 maps back to 91.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == InteractionFragmentPresentation.class) {
			switch (baseFeatureID) {
			case 67:
				return 91;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * Routes base operation 63 to local operation 70, which eInvoke sends to validateFragment.
	 */
	@Override
	public int eDerivedOperationID(int baseOperationID, Class<?> baseClass) {
		if (baseClass == InteractionFragmentPresentation.class) {
			switch (baseOperationID) {
			case 63:
				return 70;
			default:
				return -1;
			}
		}
		return super.eDerivedOperationID(baseOperationID, baseClass);
	}

	/**
	 * Arguments arrive as objects and are cast and unboxed, so an argument of the wrong type
	 * throws ClassCastException. Index arguments follow each target method's own base, 0-based or
	 * 1-based. Unknown IDs go to the superclass.
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
		case 70:
			return validateFragment((DiagnosticChain) arguments.get(0), (Map) arguments.get(1));
		case 71:
			setGuardPresentation(((Integer) arguments.get(0)).intValue(), (LabelPresentation) arguments.get(1));
			return null;
		case 72:
			return getGuardPresentation((Integer) arguments.get(0));
		case 73:
			setOperandOffset(((Integer) arguments.get(0)).intValue(), (Double) arguments.get(1));
			return null;
		case 74:
			return getOperandOffset((Integer) arguments.get(0));
		case 75:
			removeOperandOffset((Integer) arguments.get(0));
			return null;
		case 76:
			return getGuardRectangle(((Integer) arguments.get(0)).intValue(), (String) arguments.get(1));
		case 77:
			return getMessagesFromOperand((Integer) arguments.get(0));
		case 78:
			return getLabelsFromOperand((Integer) arguments.get(0));
		case 79:
			return getMessagesBetween((Double) arguments.get(0), (Double) arguments.get(1));
		case 80:
			return getTopMostOperandPresentation((InteractionOperand) arguments.get(0));
		case 81:
			return getBottomMostOperandPresentation((InteractionOperand) arguments.get(0));
		case 82:
			return getLabelsInOperand((InteractionOperand) arguments.get(0));
		case 83:
			return getCoveredMessages((InteractionOperand) arguments.get(0));
		case 84:
			return getOperandContents((InteractionOperand) arguments.get(0));
		case 85:
			return getNestedMessages((InteractionOperand) arguments.get(0));
		case 86:
			rearrangeOperands();
			return null;
		case 87:
			updateGuardPresentation((Integer) arguments.get(0));
			return null;
		case 88:
			calculateOperandOffsets();
			return null;
		case 89:
			return getAllNestedElementPresentations((List<Presentation>) arguments.get(0));
		case 90:
			return validateWellformedOperandCount((DiagnosticChain) arguments.get(0), (Map) arguments.get(1));
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public String toString() {
		// Proxies print only the superclass text; otherwise the offset list is appended, shown as
		// null before its first access.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (operandOffsets: ");
		result.append(operandOffsets);
		result.append(')');
		return result.toString();
	}

	@Override
	public String getConditionText() {
		// Joins the guard texts with ", " and skips operands without a guard or specification.
		// Example: guards "x>0", none and "else" give "x>0, else".
		StringBuilder text = new StringBuilder();
		for (InteractionOperand operand : ((CombinedFragment) getModelElement()).getOperands()) {
			if (operand.getGuard() != null && operand.getGuard().getSpecification() != null) {
				text.append(text.length() == 0 ? "" : ", ").append(operand.getGuard().getSpecification().stringValue());
			}
		}
		return text.toString();
	}

	/**
	 * First and last messages are the top-most and bottom-most by control point y.
	 */
	@Override
	public SequenceMessagePresentation getFirstMessage() {
		return getTopMostMessage();
	}

	@Override
	public SequenceMessagePresentation getLastMessage() {
		return getBottomMostMessage();
	}

	@Override
	public List<SequenceMessagePresentation> getOutgoingMessages() {
		return crossingMessages(true);
	}

	/**
	 * A message crosses the boundary when exactly one of its first and last segment points lies
	 * inside the bounds; outgoing means the first point is inside. Example: first point inside and
	 * last point outside gives outgoing. The contains check drops the duplicate from the second
	 * covered end.
	 */
	private List<SequenceMessagePresentation> crossingMessages(boolean outgoing) {
		List<SequenceMessagePresentation> result = new ArrayList<SequenceMessagePresentation>();
		for (SequenceMessagePresentation message : getCoveredMessageEnds()) {
			Point2[] points = message.getSegmentPoints();
			boolean first = getLocation().contains(points[0]);
			boolean last = getLocation().contains(points[points.length - 1]);
			if (first != last && first == outgoing && !result.contains(message)) {
				result.add(message);
			}
		}
		return result;
	}

	@Override
	public List<SequenceMessagePresentation> getIncomingMessages() {
		return crossingMessages(false);
	}

	@Override
	public List<LabelPresentation> getMessageLabels() {
		// Collects the labels of each message presentation, in the order getMessagePresentations
		// returns them.
		List<LabelPresentation> labels = new ArrayList<LabelPresentation>();
		for (Presentation message : getMessagePresentations()) {
			if (message instanceof SequenceMessagePresentation) {
				labels.addAll(((SequenceMessagePresentation) message).getLabels());
			}
		}
		return labels;
	}

	/**
	 * The start message is the closest message above the fragment.
	 */
	@Override
	public SequenceMessagePresentation getStartMessage() {
		return getNearestMessageAbove();
	}

	@Override
	public SequenceMessagePresentation getEndMessage() {
		// Among messages below the bottom edge, picks the one with the smallest first-point y, the
		// closest below; ties keep the first found, and null is returned when there are none.
		SequenceMessagePresentation result = null;
		for (SequenceMessagePresentation message : getFollowingMessages()) {
			if (result == null || message.getSegmentPoints()[0].y < result.getSegmentPoints()[0].y) {
				result = message;
			}
		}
		return result;
	}

	@Override
	public double getOperandWidth() {
		// Every operand spans the full fragment width.
		return getWidth();
	}

	@Override
	public List<Presentation> getHeaderElements() {
		// Returns a copy, so callers can reorder or trim it without touching the containment list.
		return new ArrayList<Presentation>(getGuardPresentations());
	}

	@Override
	public double getLeftBoundary() {
		return getLeft();
	}

	@Override
	public double getRightBoundary() {
		return getRight();
	}

	@Override
	public void removeOperandAt(int operand) {
		// operand is 0-based for the label list but goes to the 1-based removeOperandOffset, so
		// the divider above that operand is removed. Example: operand 2 removes offset 2; operand
		// 0 has no divider and removes none.
		if (operand < getLabelPresentations().size()) {
			getLabelPresentations().remove(operand);
		}
		removeOperandOffset(operand);
	}

	@Override
	public GeomRectangle getOperandBounds(int operand, String label) {
		// Example: top 50, offsets [60, 130] and bottom 250 put operand 1 from 110 to 180 and
		// operand 2 from 180 down to the bottom at 250.
		double top = getTop() + getOperandOffset(operand);
		double bottom = operand + 1 <= getOperandOffsetValues().size() ? getTop() + getOperandOffset(operand + 1) : getBottom();
		return new GeomRectangle(getLeft(), top, getWidth(), bottom - top);
	}

	@Override
	public List<SequenceMessagePresentation> getOperandOutgoing(InteractionOperand operand) {
		List<SequenceMessagePresentation> result = new ArrayList<SequenceMessagePresentation>();
		List<InteractionFragment> covers = operand.getFragments();
		for (InteractionFragment fragment : covers) {
			Message message = fragment instanceof MessageEnd ? ((MessageEnd) fragment).getMessage() : null;
			if (message != null && covers.contains(message.getSendEvent()) && !covers.contains(message.getReceiveEvent())
					&& PresentationUtils2.getPresentation(message) instanceof SequenceMessagePresentation) {
				result.add((SequenceMessagePresentation) PresentationUtils2.getPresentation(message));
			}
		}
		return result;
	}

	@Override
	public void setSelectedOperand(int indexOf) {
		// Stores the index as given.
		selectedOperand = indexOf;
	}

	/**
	 * Starts at -1 before any call to setSelectedOperand.
	 */
	protected int selectedOperand = -1;

	@Override
	public List<Presentation> filterPresentations(List<Presentation> presentations) {
		List<Presentation> contained = getContainedPresentations();
		List<Presentation> result = new ArrayList<Presentation>();
		for (Presentation presentation : presentations) {
			if (contained.contains(presentation)) {
				result.add(presentation);
			}
		}
		return result;
	}

	@Override
	public List<Presentation> getOperandContents() {
		// Concatenates getOperandContents(operand) for each operand, in operand order.
		List<Presentation> contents = new ArrayList<Presentation>();
		for (InteractionOperand operand : ((CombinedFragment) getModelElement()).getOperands()) {
			contents.addAll(getOperandContents(operand));
		}
		return contents;
	}
}
