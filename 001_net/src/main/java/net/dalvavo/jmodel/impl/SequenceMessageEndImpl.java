/*
 * Models one message end in a sequence diagram: an activation box sitting on a lifeline, a frame
 * or an interaction use, whose geometry is derived from the messages attached to it. Incoming and
 * outgoing messages are computed from the presentation's target and source relations through
 * cached derived features. The first non-reply incoming message counts as the activating message,
 * and walking from it to its source gives the chain of ancestor ends that the nesting, offset and
 * counting methods use. adjustSize recomputes the box's y, height and width from its outgoing
 * message targets, rewrites message anchor ratios, then resizes the callers in turn. The translate
 * methods push moves down to the targets of outgoing messages. eGet, eSet, eUnset, eIsSet and
 * eInvoke map numeric feature and operation ids onto these methods, and validate checks that each
 * linked presentation points back to this end.
 */
package net.dalvavo.jmodel.impl;

import com.google.common.collect.Iterables;

import java.awt.GraphicsEnvironment;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import net.dalvavo.emf.common.ecore.FeatureAccessor;
import net.dalvavo.emf.common.ecore.ValueCacheFactory;
import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.InteractionUsePresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.LifelinePresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationUtils;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.SequenceDestructionPresentation;
import net.dalvavo.jmodel.SequenceMessageEndPresentation;
import net.dalvavo.jmodel.SequenceMessagePresentation;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.UMLInteractionDiagram;
import net.dalvavo.jmodel.UMLSequenceDiagram;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.Gate;
import org.eclipse.uml2.uml.Message;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Presentation of a sequence message end (activation) placed on a lifeline, a frame or an interaction use.
 */
public class SequenceMessageEndImpl extends RectPresentationImpl
		implements SequenceMessageEndPresentation {
	protected static final boolean LEGACY_FLAG_EDEFAULT = false;

	/**
	 * Settable reference, feature id 69; resolveDestruction replaces a proxy stored here with the
	 * resolved object.
	 */
	protected SequenceDestructionPresentation destruction;

	/**
	 * eIsSet compares the preferred width (feature 77) against this value; FLAG_O_EDEFAULT plays
	 * the same part for the preferred height (feature 78).
	 */
	protected static final double FLAG_N_EDEFAULT = 0.0;

	protected static final double FLAG_O_EDEFAULT = 0.0;

	/**
	 * eUnset restores doAutoResize to this value for feature 80.
	 */
	protected static final boolean DEFAULT_AUTO_RESIZE = true;

	/**
	 * Feature id 80. eIsSet reports it as set only when it is false, because true is the default.
	 */
	protected boolean doAutoResize = true;

	protected static final boolean DEFAULT_VISIBILITY = true;

	/**
	 * Feature id 81, with the same rule: it counts as set only when false.
	 */
	protected boolean visibility = true;

	/**
	 * eIsSet compares the top bound (83) against this value and FLAG_Q_EDEFAULT against the bottom
	 * bound (84).
	 */
	protected static final double FLAG_P_EDEFAULT = 0.0;

	protected static final double FLAG_Q_EDEFAULT = 0.0;

	protected static final boolean TOP_END_EDEFAULT = false;

	protected static final boolean CREATE_INBOUND_EDEFAULT = false;

	protected static final boolean INBOUND_CREATE_EDEFAULT = false;

	protected static final boolean DESTROY_INBOUND_EDEFAULT = false;

	/**
	 * Defaults used by eIsSet for the self-message count (93), the max offset (94) and the min
	 * offset (95).
	 */
	protected static final int FLAG_R_EDEFAULT = 0;

	protected static final double FLAG_S_EDEFAULT = 0.0;

	protected static final double FLAG_T_EDEFAULT = 0.0;

	/**
	 * Reference feature id 96, read through resolveDestructionTerminal and written through
	 * doSetDestructionTerminal.
	 */
	protected SequenceDestructionPresentation destructionTerminal;

	private static final Logger LOG = LoggerFactory
			.getLogger(SequenceMessageEndImpl.class);

	protected static final boolean FLAG_W_EDEFAULT = false;

	protected SequenceMessageEndImpl() {
	}

	protected boolean hasLifelineLabel() {
		// The instanceof test already yields false for null, so the null check only saves the type
		// test; resolveLabel runs twice.
		return (resolveLabel() != null
				&& resolveLabel() instanceof LifelinePresentation);
	}

	@Override
	public LabelPresentation getLabel() {
		return resolveLabel();
	}

	protected LabelPresentation resolveLabel() {
		// Proxy resolution here does not store the result, because the label is computed from the
		// dependent presentations rather than held in a field.
		LabelPresentation label = findLabel();
		return label != null && label.eIsProxy()
				? (LabelPresentation) eResolveProxy((InternalEObject) label) : label;
	}

	public LabelPresentation findLabel() {
		// An end with no dependent presentations has no label, and every label-based branch in
		// this class then treats it as off-lifeline.
		if (getDependentPresentations().isEmpty()) {
			return null;
		}
		// The first dependent presentation is taken as the label; the cast throws if that entry is
		// some other kind of presentation.
		return (LabelPresentation) getPresentationAt(0);
	}

	@Override
	public SequenceDestructionPresentation getDestruction() {
		return resolveDestruction();
	}

	@Override
	public void setDestruction(SequenceDestructionPresentation newDestruction) {
		doSetDestruction(newDestruction);
	}

	@Override
	public List<SequenceMessageEndPresentation> getLeftEnds() {
		return getCachedLeftEnds();
	}

	@Override
	public List<SequenceMessageEndPresentation> getDeepLeftEnds() {
		return getCachedDeepLeftEnds();
	}

	@Override
	public List<SequenceMessageEndPresentation> getLifelineEnds() {
		return getCachedLifelineEnds();
	}

	@Override
	public SequenceMessagePresentation getActivatingMessage() {
		return resolveActivatingMessage();
	}

	/**
	 * The activating message is the first non-reply incoming message in list order, not the
	 * topmost one by position; an end with only replies has none.
	 */
	public SequenceMessagePresentation firstNonReturnInMessage() {
		for (SequenceMessagePresentation in : getInMessages()) {
			if (!in.isReplyMessage()) {
				return in;
			}
		}
		return null;
	}

	@Override
	public List<SequenceMessagePresentation> getInMessages() {
		return getCachedInMessages();
	}

	@Override
	public List<SequenceMessagePresentation> getOutMessages() {
		return getCachedOutMessages();
	}

	@Override
	public List<SequenceMessagePresentation> getAllMessages() {
		return getCachedAllMessages();
	}

	@Override
	public double getPreferredWidth() {
		return computeWidth();
	}

	@Override
	public double getPreferredHeight() {
		return computeHeight();
	}

	@Override
	public SequenceMessagePresentation getInMessage() {
		return resolveInMessage();
	}

	public SequenceMessagePresentation findActivatingInMessage() {
		// Despite the method name, this returns the first incoming delete message, or null.
		// getInMessage and feature 79 expose that result.
		SequenceMessagePresentation destMes = null;
		for (int j = 0; j < getCachedInMessages().size(); j++) {
			// Index-based loop that reads the cached list on each pass; the cast is redundant
			// because the list is already typed.
			SequenceMessagePresentation mes = (SequenceMessagePresentation) getCachedInMessages().get(j);
			if (mes.isDeleteMessage()) {
				destMes = mes;
				break;
			}
		}

		return destMes;
	}

	@Override
	public void setDoAutoResize(boolean doAutoResize) {
		doSetDoAutoResize(doAutoResize);
	}

	@Override
	public boolean isDoAutoResize() {
		return basicIsDoAutoResize();
	}

	@Override
	public void setVisible(boolean visible) {
		doSetVisible(visible);
	}

	@Override
	public boolean isVisible() {
		return basicIsVisible();
	}

	@Override
	public SequenceMessageEndPresentation getUpperEnd() {
		return resolveUpperEnd();
	}

	public SequenceMessageEndPresentation getUpperEndOrSelf() {
		// An end with no left end is its own upper end.
		SequenceMessageEndPresentation upperEnd = this;
		if (getLeftEnds().size() > 0) {
			// Asking the left end for its upper end recurses through getUpperEnd until an end with
			// no left end is reached, so the result is the outermost end of the nesting chain.
			upperEnd = (SequenceMessageEndPresentation) getLeftEnds().get(0);
			if (upperEnd != null) {
				upperEnd = upperEnd.getUpperEnd();
			}
		}
		return upperEnd;
	}

	@Override
	public SequenceMessagePresentation findNearestOutMessageAbove(double vertical) {
		SequenceMessagePresentation nearestMessage = null;
		// Only messages strictly above count: an offset of zero is excluded. Example: vertical 200
		// with messages at 150, 180 and 210 gives offsets 50, 20 and -10, so the one at 180 is
		// chosen. Reply messages are included here.
		double offsetMin = Double.MAX_VALUE;
		for (SequenceMessagePresentation mes : getCachedOutMessages()) {
			double y = ((Point2) mes.getSegments().get(0)).y;
			double offset = vertical - y;
			if (offset > 0.0 && offset < offsetMin) {
				offsetMin = offset;
				nearestMessage = mes;
			}
		}

		return nearestMessage;
	}

	@Override
	public SequenceMessagePresentation findNearestOutMessageBelow(double vertical) {
		SequenceMessagePresentation nearestMessage = null;
		double offsetMin = Double.MAX_VALUE;
		for (SequenceMessagePresentation mes : getCachedOutMessages()) {
			// Unlike the search above, replies are skipped here. With vertical 200 and non-reply
			// messages at 210 and 260, the one at 210 (offset 10) wins.
			if (!mes.isReplyMessage()) {
				double y = ((Point2) mes.getSegments().get(0)).y;
				double offset = y - vertical;
				if (offset > 0.0 && offset < offsetMin) {
					offsetMin = offset;
					nearestMessage = mes;
				}
			}
		}

		return nearestMessage;
	}

	private double computeBottomY() {
		// adjustSize uses the result as the end's new y location and as the start of the height
		// span measured by computeHeightSpan.
		double bottomY = getTop();
		if (isCreateTarget()) {
			// A create target sits at its lifeline label's bottom edge.
			bottomY = getLabel().getBottom();
		} else {
			for (SequenceMessagePresentation mes : getCachedOutMessages()) {
				SequenceMessageEndPresentation target = (SequenceMessageEndPresentation) mes.getTarget();
				// Replies and dangling messages do not constrain the position.
				if (mes.isReplyMessage() || target == null) {
					continue;
				}

				if (this.isOnLifeline()) {
					// On a lifeline the value only shrinks toward the smallest target top. Off a
					// lifeline each qualifying target's top overwrites it, so the last one in the
					// list decides.
					bottomY = Math.min(target.getTop(), bottomY);
				} else {
					bottomY = target.getTop();
				}

				if (mes.isCreateMessage()) {
					LabelPresentation text = target.getLabel();
					// For a create message, the value can be no greater than the vertical middle
					// of the created lifeline's label, i.e. its top plus half its height.
					bottomY = Math.min(text.getTop() + text.getHeight() / 2.0,
							bottomY);
				} else if (mes.isSelfMessage()) {
					// A self message pins the end at or above the y of its first segment point.
					bottomY = Math.min(((Point2) mes.getSegments().get(0)).y, bottomY);
				}
			}

			// The floor below is the lifeline label's bottom plus one default gap per self-message
			// level. Example: label bottom 80 and two self levels with gap g gives max(value, 80 +
			// 2g).
			int selfCallCount = getSelfMessageCount();

			double minY = 0.0;
			if (getLabel() != null && getLabel() instanceof LifelinePresentation) {
				minY = getLabel().getBottom();
			}
			bottomY = Math.max(bottomY, minY
					+ selfCallCount * SequenceMessagePresentationImpl.getDefaultGap());

		}

		return bottomY;
	}

	private double computeTopY() {
		// Starts at the current bottom and only grows: each sync target adds 20 below its own
		// bottom, while an async target only needs to be reached at its top. Example: bottom 150
		// with a sync target whose bottom is 170 gives 190, and an async target with top 160
		// leaves 190 unchanged.
		double topY = getBottom();

		for (SequenceMessagePresentation mes : getCachedOutMessages()) {
			SequenceMessageEndPresentation target = (SequenceMessageEndPresentation) mes.getTarget();
			if (mes.isReplyMessage() || target == null) {
				continue;
			}

			double gap = 0.0;
			if (mes.isAsynchronous()) {
				gap = target.getTop();
			} else {
				gap = target.getBottom() + 20.0;
			}
			topY = Math.max(gap, topY);
		}

		for (SequenceMessageEndPresentation lifelineEnd : getCachedLifelineEnds()) {
			// Nested ends on the same lifeline also keep 20 units of room below them.
			double gap = lifelineEnd.getBottom() + 20.0;
			topY = Math.max(gap, topY);
		}

		return topY;
	}

	@Override
	public double getTopBound() {
		return computeTopBound();
	}

	@Override
	public double getBottomBound() {
		return computeBottomBound();
	}

	@Override
	public void moveBy(Box delta) {
		moveWithChildren(delta, true);
	}

	@Override
	public void moveWithChildren(Box diff, boolean moveThis) {
		if (moveThis) {
			// With moveThis false, only the nested ends and the async self-message targets move,
			// not this end.
			translateLocation(diff);
		}

		//move child activation
		for (SequenceMessageEndPresentation ene : getLifelineEnds()) {
			// A nested end whose left edge is flush with this end's right edge is left in place.
			if (ene.getLeft() == getRight()) {
				continue;
			}
			// moveBy recurses through moveWithChildren, so the whole nested stack follows.
			ene.moveBy(diff);
		}

		// move return Ends
		for (SequenceMessagePresentation outMess : getOutMessages()) {
			// The target of an async self message is moved with translateLocation rather than
			// moveBy, so its own nested ends are not moved through this loop.
			if (outMess.isSelfMessage() && outMess.isAsynchronous()) {
				SequenceMessageEndPresentation mene = (SequenceMessageEndPresentation) outMess
						.getTarget();
				mene.translateLocation(diff);
			}
		}
	}

	@Override
	public void pushAfter(SequenceMessageEndPresentation parent) {
		// Compares this end's lower edge (y + height) with the argument's y and moves the
		// argument, not this end. Example: this end at y 100 with height 40 against an argument at
		// y 120 moves the argument down 20 and resizes it.
		double parentBottom = getLocation2().y + getHeight();
		double currentTop = parent.getLocation2().y;
		if (parentBottom > currentTop) {
			double difference = parentBottom - currentTop;
			Box diff = new Box(0.0, difference);
			parent.translateLocation(diff);
			parent.adjustSize();
		}
	}

	@Override
	public void placeAfter(SequenceMessageEndPresentation parent) {
		// Moves this end so its y equals the argument's lower edge. Example: argument at y 50 with
		// height 30 and this end at y 70 shifts this end by 10, then resizes it.
		double currentBottom = getLocation2().y;
		double parentBottom = parent.getLocation2().y + parent.getHeight();
		if (currentBottom < parentBottom) {
			Box diff = new Box(0.0, parentBottom - currentBottom);
			translateLocation(diff);
			adjustSize();
		}
	}

	@Override
	public void translateTree(Box diff, List<SequenceMessageEndPresentation> ends) {
		//move children
		Iterator<SequenceMessagePresentation> iter = getOutMessages().iterator();
		ArrayList<SequenceMessageEndPresentation> children = new ArrayList<SequenceMessageEndPresentation>();
		while (iter.hasNext()) {
			SequenceMessagePresentation msg = iter.next();
			SequenceMessageEndPresentation end = (SequenceMessageEndPresentation) msg.getTarget();
			// Each distinct non-reply target is collected once, so a child reached by several
			// messages is moved only once.
			if (!children.contains(end) && !msg.isReplyMessage()) {
				children.add(end);
			}
		}

		// Children are moved before this end, depth first.
		for (SequenceMessageEndPresentation child : children) {
			child.translateTree(diff, ends);
		}

		// The ends list works as an exclusion set: listed ends keep their position while their
		// subtrees still move.
		if (!ends.contains(this)) {
			translateLocation(diff);
			adjustSize();
		}
	}

	@Override
	public void translateLocation(Box diff) {
		// Translates a copy of the location and sets it back, so the change goes through
		// setLocation2.
		Point2 loc = new Point2(getLocation2());
		loc.translate(diff);
		setLocation2(loc);

		for (SequenceMessagePresentation message : getInMessages()) {
			// Incoming non-reply self messages move with the end, outgoing reply self messages
			// move too, and every attached message is rerouted.
			if (!message.isReplyMessage() && message.isSelfMessage()) {
				message.translateLocation(diff);
			}
			message.reroute();
		}
		for (SequenceMessagePresentation message : getOutMessages()) {
			if (message.isReplyMessage() && message.isSelfMessage()) {
				message.translateLocation(diff);
			}
			message.reroute();
		}

		// Only vertical moves cascade to the targets of outgoing messages, and only the vertical
		// component is passed on; horizontal moves stay local.
		if (diff.y != 0.0) {
			Box diffY = new Box(0.0, diff.y);
			shiftMessagesBy(diffY);
			// The lifeline length is refit after the vertical shift.
			if (getLabel() != null && getLabel() instanceof LifelinePresentation) {
				((LifelinePresentation) getLabel()).adjustLength();
			}
		}
	}

	/**
	 * Moves the targets of the outgoing non-return messages (and the lifelines they create) by the delta.
	 */
	private void shiftMessagesBy(Box delta) {

		// Each target's translateLocation repeats this shift for its own outgoing messages, so the
		// move propagates down the call tree.
		for (SequenceMessagePresentation mes : getCachedOutMessages()) {
			//Out Message
			if (!mes.isReplyMessage()) {
				SequenceMessageEndPresentation target = (SequenceMessageEndPresentation) mes.getTarget();
				if (target != null) {
					// A create message's target also carries its lifeline head, so the label is
					// moved as well as the end.
					if (mes.isCreateMessage()) {
						//Create message
						target.getLabel().translateLocation(delta);
					}
					//move
					target.translateLocation(delta);
				}
			}
		}
	}

	@Override
	public void adjustSize() {
		// Returns early while the inherited defaultFlag is set, and also for an invalid
		// presentation.
		if (defaultFlag) {
			return;
		}

		if (!isValid()) {
			return;
		}

		// Span and location are both computed from the current positions before anything is moved.
		double height = computeHeightSpan();
		double bottomY = computeBottomY();
		// A zero height would make the anchor ratios in rescaleMessages divide by zero; it occurs
		// for a gate with fewer than two children.
		if (height != 0.0) {
			// The ratios are computed before the height and location change, from current absolute
			// message points against the new span. Example: new y 100, height 50 and a target
			// anchor at 125 give a source anchor ratio of 0.5.
			rescaleMessages(bottomY, height);
		}
		setHeight(height);

		setLocation2(new Point2(getLocation2().x, bottomY));

		for (SequenceMessagePresentation mes : getOutMessages()) {
			if (mes.isReplyMessage() && mes.isSelfMessage()) {
				// Moves each outgoing reply self message so that its first control point lands on
				// the new lower edge, y + height.
				double y = bottomY + height
						- ((Point2) mes.getControlPoints().get(0)).y;
				mes.translateLocation(new Box(0.0, y));
			}
		}

		// Realigns incoming self messages and then resizes every caller, so a resize climbs the
		// chain of source ends.
		applyHeightToMessages(bottomY);

		LabelPresentation label = getLabel();
		if (label instanceof LifelinePresentation) {
			((LifelinePresentation) label).adjustLength();
		} else if (label instanceof InteractionUsePresentation
				&& getBottom() - label.getTop() > label.getHeight()) {
			label.setHeight(getBottom() - label.getTop());
			label.detach();
		}
		//resize if required.
		double oldWidth = getWidth();
		// The width is set last and the left and nested ends are shifted to match the change.
		double newWidth = computeWidthSpan();
		setWidth(newWidth);
		shiftRightEnds(oldWidth, newWidth);
	}

	/**
	 * Moves this end and its right-hand ends after the width changed from oldWidth to newWidth.
	 */
	public void shiftRightEnds(double oldWidth, double newWidth) {
		// Without a width change nothing moves.
		if (oldWidth == newWidth) {
			return;
		}

		if (getLeftEnds().isEmpty()) {
			// A top-level end keeps its centre: going from width 10 to 0 moves x right by (10 - 0)
			// / 2 = 5.
			setLocation2(new Point2(getLocation2().x + (oldWidth - newWidth) / 2.0,
					getLocation2().y));
		}

		/* Align with the source end of an asynchronous self message */
		for (SequenceMessagePresentation mes : getInMessages()) {
			// An end reached by an async self message takes the x of that message's source end,
			// overriding the centring above.
			if (mes.isAsynchronous() && mes.isSelfMessage()) {
				JomtPresentation target = mes.getSourcePresentation();
				if (target instanceof SequenceMessageEndPresentation) {
					SequenceMessageEndPresentation targetEndPresentation = SequenceMessageEndPresentation.class
							.cast(target);

					setLocation2(new Point2(
							targetEndPresentation.getLocation2().x,
							getLocation2().y));
				}
			}
		}

		//move right activation
		for (SequenceMessageEndPresentation lifelineEnd : getLifelineEnds()) {
			// Each nested end is placed against the new right edge, x + newWidth.
			lifelineEnd.setLocation2(new Point2(getLocation2().x + newWidth,
					lifelineEnd.getLocation2().y));
		}
	}

	protected boolean hasAsyncMessage() {
		for (SequenceMessagePresentation in : getInMessages()) {
			if (in.isAsynchronous()) {
				return true;
			}
		}

		return false;
	}

	private double computeHeightSpan() {
		double height = 0.0;

		// On a lifeline the height spans computeBottomY to computeTopY with a minimum of 25.
		// Example: 100 to 130 gives 30, while 100 to 110 gives 25. Off a lifeline the default size
		// is used.
		if (isOnLifeline()) {
			height = Math.max(computeTopY() - computeBottomY(), 25.0);
		} else {
			height = getDefaultSize();
		}

		// A gate has no height until it has at least two children; after that it uses the same
		// span rule as a lifeline end.
		if (getModelElement() instanceof Gate) {
			if (getChildren().size() < 2) {
				height = 0.0;
			} else {
				height = Math.max(computeTopY() - computeBottomY(), 25.0);
			}
		}

		return height;
	}

	private double computeWidthSpan() {
		UMLDiagram diagram = getDiagram();

		// With no diagram the width is zero. Otherwise the diagram must be a UMLSequenceDiagram,
		// or the cast throws.
		if (null == diagram) {
			return 0.0d;
		}

		boolean useNotation = UMLSequenceDiagram.class.cast(diagram).isExecutionSpecificationVisible();

		// Gates always get zero width.
		if (getModelElement() instanceof Gate) {
			return 0.0;
		}

		if (!isOnLifeline()) {
			return getPreferredWidth();
		} else {
			// On a lifeline the box only has width while execution specifications are shown;
			// otherwise it collapses to a zero-width line.
			if (useNotation) {
				return getPreferredWidth();
			} else {
				return 0.0;
			}
		}
	}

	private void applyHeightToMessages(double bottom) {
		// Replies are skipped; only calls into this end are realigned and have their callers
		// resized.
		for (SequenceMessagePresentation mes : getCachedInMessages()) {
			if (mes.isReplyMessage()) {
				continue;
			}

			// Moves the self message so that its second control point sits at the new y.
			if (mes.isSelfMessage() && mes.getControlPoints().size() > 1) {
				double y = bottom - ((Point2) mes.getControlPoints().get(1)).y;
				mes.translateLocation(new Box(0.0, y));
			}

			SequenceMessageEndPresentation performer = (SequenceMessageEndPresentation) mes.getSource();
			if (performer != null) {
				// Resizes the calling end after this end changed, so the change climbs toward the
				// outermost caller.
				performer.adjustSize();
			}
		}
	}

	@Override
	public void extendHeight(double height) {
		// An invalid presentation is not touched.
		if (!isValid()) {
			return;
		}

		double deltaY = height;

		// Adds the height rather than setting it; a negative argument shrinks the end.
		setHeight(getHeight() + deltaY);

		// Reply anchors are recomputed before the reply self messages and reply targets are moved.
		updateMessageOffsets();

		for (SequenceMessagePresentation mes : getOutMessages()) {
			if (mes.isReplyMessage() && mes.isSelfMessage()) {
				mes.translateLocation(new Box(0.0, deltaY));
			}
		}

		for (SequenceMessagePresentation outMes : getCachedOutMessages()) {
			SequenceMessageEndPresentation target = (SequenceMessageEndPresentation) outMes.getTarget();
			// The ends that receive this end's replies are resized to fit the new bottom.
			if (outMes.isReplyMessage() && target != null) {
				target.adjustSize();
			}
		}

		if (getLabel() != null && getLabel() instanceof LifelinePresentation) {
			((LifelinePresentation) getLabel()).adjustLength();
		}
	}

	/**
	 * Update the message offsets
	 */
	private void updateMessageOffsets() {
		//change InMessage offsets
		updateInMessageOffsets();
		//change OutMessage offsets
		updateOutMessageOffsets();
	}

	private void updateOutMessageOffsets() {
		for (SequenceMessagePresentation outMes : getCachedOutMessages()) {
			if (outMes.isReplyMessage()) {
				SequenceMessageEndPresentation target = (SequenceMessageEndPresentation) outMes.getTarget();
				// The source anchor is pinned to this end's bottom (ratio 1.0), and the target
				// ratio locates that bottom within the target. Example: bottom 200, target top 150
				// and target height 100 give 0.5.
				double ratio = (getBottom() - target.getTop()) / target.getHeight();
				outMes.setSourceAnchorXY(outMes.getSourceOffsetX(), 1.0);
				outMes.setTargetAnchorXY(outMes.getTargetOffsetX(), ratio);
			}
		}
	}

	private void updateInMessageOffsets() {
		for (SequenceMessagePresentation inMes : getCachedInMessages()) {
			if (inMes.isReplyMessage()) {
				// The mirror of the out case: the reply source's bottom expressed as a fraction of
				// this end's height, measured from its top.
				double ratio = (((SequenceMessageEndPresentation) inMes.getSource()).getBottom() - getTop()) / getHeight();
				inMes.setSourceAnchorXY(inMes.getSourceOffsetX(), 1.0);
				inMes.setTargetAnchorXY(inMes.getTargetOffsetX(), ratio);
			}
		}
	}

	@Override
	public void rescaleMessages(double y, double height) {
		scaleOutMessages(y, height);
		scaleInMessages(y, height);
	}

	private void scaleOutMessages(double y, double height) {
		for (SequenceMessagePresentation outMess : getCachedOutMessages()) {
			// Only non-reply out messages with a target anchor are rescaled; their source anchor
			// ratio on this end is rewritten.
			if (outMess != null && outMess.getTargetAnchorPoint() != null
					&& !outMess.isReplyMessage()) {
				double dy = outMess.getTargetAnchorPoint().y;
				if (outMess.isSelfMessage()) {
					Point2[] pointArray = (Point2[]) outMess.getControlPoints()
							.toArray(new Point2[0]);
					if (pointArray.length > 1) {
						// For a self message with at least two control points, the first control
						// point replaces the target anchor as the reference y.
						dy = pointArray[0].y;
					}
				}
				double offsetY = (dy - y) / height;
				outMess.setSourceAnchorXY(outMess.getSourceOffsetX(), offsetY);
			}
		}
	}

	private void scaleInMessages(double y, double height) {
		for (SequenceMessagePresentation inMess : getCachedInMessages()) {
			// Only incoming replies are rescaled; the ratio written is their target anchor on this
			// end.
			if (inMess != null && inMess.getSourceAnchorPoint() != null
					&& inMess.isReplyMessage()) {
				double dy = inMess.getSourceAnchorPoint().y;
				if (inMess.isSelfMessage()) {
					Point2[] pointArray = (Point2[]) inMess.getControlPoints()
							.toArray(new Point2[0]);
					if (pointArray.length > 1) {
						// A self reply uses its second control point as the reference y.
						dy = pointArray[1].y;
					}
				}
				double offsetY = (dy - y) / height;
				inMess.setTargetAnchorXY(inMess.getTargetOffsetX(), offsetY);
			}
		}
	}

	@Override
	public List<LabelPresentation> collectParentLabels(List<LabelPresentation> models) {
		SequenceMessagePresentation mes = getActivatingMessage();
		if (mes != null) {
			// Each caller's label is added before the recursion, so nearer labels come first and
			// duplicates are skipped. The passed list is filled in place and returned.
			SequenceMessageEndPresentation parentEnd = (SequenceMessageEndPresentation) mes.getSource();
			LabelPresentation parentLabel = parentEnd.getLabel();
			if (parentLabel != null && !models.contains(parentLabel)) {
				models.add(parentLabel);
			}
			parentEnd.collectParentLabels(models);
		}
		return models;
	}

	@Override
	public boolean hasAsyncOnPathTo(SequenceMessageEndPresentation gene) {
		// Walks up through the activating messages. The async test comes before the source
		// comparison, so an async message whose source is gene still gives true. Reaching the top
		// without meeting gene gives false.
		SequenceMessageEndPresentation parentEndP = this;
		SequenceMessagePresentation parentMesP = getActivatingMessage();
		while (parentMesP != null) {
			if (parentMesP.isAsynchronous()) {
				return true;
			}

			parentEndP = (SequenceMessageEndPresentation) parentMesP.getSource();
			if (parentEndP.equals(gene)) {
				return false;
			}

			parentMesP = parentEndP.getActivatingMessage();
		}
		return false;
	}

	@Override
	public List<SequenceMessageEndPresentation> getConnectedEnds() {
		return collectConnectedEnds();
	}

	/**
	 * Collects the ends reached by following the activating messages upwards; without acrossAsync
	 * the walk stops at an asynchronous message.
	 */
	@Override
	public List<SequenceMessageEndPresentation> getAncestorEnds(boolean acrossAsync) {
		// Each step adds the source end only when it has a label, then the recursive result
		// filtered the same way.
		List<SequenceMessageEndPresentation> ancestorEnds = new ArrayList<>();
		SequenceMessagePresentation mes = getActivatingMessage();
		if (mes != null) {
			// Without acrossAsync the walk stops at the first asynchronous activating message,
			// leaving that message's source out.
			if (!acrossAsync && mes.isAsynchronous()) {
				return ancestorEnds;
			}
			SequenceMessageEndPresentation sourceEnd = (SequenceMessageEndPresentation) mes.getSource();
			if (sourceEnd.getLabel() != null) {
				ancestorEnds.add(sourceEnd);
			}
			ancestorEnds.addAll(sourceEnd.getAncestorEnds(acrossAsync).stream()
					.filter(end -> end.getLabel() != null)
					.collect(Collectors.toList()));
		}
		// Removes duplicates that can arise when paths meet, keeping the first occurrence.
		return (List) ancestorEnds.stream().distinct().collect(Collectors.toList());
	}

	@Override
	public List<SequenceMessageEndPresentation> getAllConnectedEnds() {
		return collectAllConnectedEnds();
	}

	@Override
	public boolean isTopmost() {
		return isTopEnd();
	}

	@Override
	public SequenceMessagePresentation getTopOutMessage() {
		return resolveTopOutMessage();
	}

	public SequenceMessagePresentation findTopOutMessage() {
		SequenceMessagePresentation topOut = null;
		// Picks the out message whose first segment point has the smallest y, replies included; on
		// a tie the earlier one in the list stays.
		double minY = Double.MAX_VALUE;
		for (SequenceMessagePresentation outMes : getCachedOutMessages()) {
			double y = ((Point2) outMes.getSegments().get(0)).y;
			if (minY > y) {
				minY = y;
				topOut = outMes;
			}
		}
		return topOut;
	}

	@Override
	public SequenceMessagePresentation getTopInMessage() {
		return resolveTopInMessage();
	}

	public SequenceMessagePresentation findTopInMessage() {
		SequenceMessagePresentation topInMessage = null;
		double minY = Double.MAX_VALUE;
		for (SequenceMessagePresentation inMessage : getCachedInMessages()) {
			// Replies are excluded when choosing the topmost incoming message.
			double y = ((Point2) inMessage.getSegments().get(0)).y;
			if (inMessage.isReplyMessage()) {
				continue;
			}
			if (minY > y) {
				minY = y;
				topInMessage = inMessage;
			}
		}
		return topInMessage;
	}

	@Override
	public boolean isCreateTarget() {
		return hasCreateInbound();
	}

	@Override
	public boolean isTopOutCreate() {
		return isInboundCreate();
	}

	@Override
	public boolean isDestroyTarget() {
		return hasDestroyInbound();
	}

	@Override
	public int getSelfMessageCount() {
		return countSelfMessages();
	}

	@Override
	public int countSyncMessagesTo(SequenceMessageEndPresentation gene) {
		// Counts the non-async activating messages on the path up to gene, including the one whose
		// source is gene. Example: this end activated synchronously by A, and A asynchronously by
		// gene, gives 1. The result is 0 when gene is never reached.
		SequenceMessageEndPresentation parentEndP = this;
		SequenceMessagePresentation parentMesP = getActivatingMessage();
		int createCount = 0;

		while (parentMesP != null) {

			parentEndP = (SequenceMessageEndPresentation) parentMesP.getSource();
			if (!parentMesP.isAsynchronous()) {
				createCount++;
			}

			if (parentEndP.equals(gene)) {
				return createCount;
			}

			parentMesP = parentEndP.getActivatingMessage();
		}

		return 0;
	}

	@Override
	public int countSelfMessagesTo(SequenceMessageEndPresentation gene) {
		// Counts the self messages on the path up to gene, with the same rule: 0 when gene is not
		// an ancestor.
		SequenceMessageEndPresentation parentEndP = this;
		SequenceMessagePresentation parentMesP = getActivatingMessage();
		int returnCount = 0;

		while (parentMesP != null) {
			if (parentMesP.isSelfMessage()) {
				returnCount++;
			}

			parentEndP = (SequenceMessageEndPresentation) parentMesP.getSource();
			if (parentEndP.equals(gene)) {
				return returnCount;
			}

			parentMesP = parentEndP.getActivatingMessage();
		}

		return 0;
	}

	@Override
	public double getMaxOffset() {
		return computeMaxOffset();
	}

	@Override
	public double getMinOffset() {
		return computeMinOffset();
	}

	@Override
	public void setDepth(int depth) {
		super.setDepth(depth);

		// Headless environments and unlabelled ends stop after the inherited depth update.
		if (GraphicsEnvironment.isHeadless() || getLabel() == null) {
			return;
		}

		if (getDiagram() == null || !(getDiagram() instanceof UMLInteractionDiagram)) {
			return;
		}

		// Every message presentation in the diagram gets the depth countElements minus 1.
		int allPresentationNumber = PresentationUtils.countElements(getDiagram());
		List ps = getDiagram().getPresentations();
		for (int z = 0; z < ps.size(); z++) {
			if (ps.get(z) instanceof SequenceMessagePresentation) {
				SequenceMessagePresentation msg = (SequenceMessagePresentation) ps.get(z);
				msg.setDepth(allPresentationNumber - 1);
			}
		}
	}

	@Override
	public double computeMinOffsetExcluding(List<SequenceMessagePresentation> excludes) {
		double minLeft = Double.MAX_VALUE;
		// Covers this end and its ancestors across async messages; only ends on lifelines count.
		// Double.MAX_VALUE comes back when no rule applies.
		List<SequenceMessageEndPresentation> alls = getConnectedEnds();
		alls.add(this);
		for (SequenceMessageEndPresentation end : alls) {
			if (!(end.getLabel() instanceof LifelinePresentation)) {
				continue;
			}

			LifelinePresentation lifeline = (LifelinePresentation) end.getLabel();

			// For a destroyed end or destroyed upper end, the limit is the lowest end below on the
			// lifeline, ignoring the excluded messages, plus one default gap per self-message
			// level up to this end.
			if (end.isDestroyTarget() || end.getUpperEnd().isDestroyTarget()) {
				SequenceMessageEndPresentation endAtLifeline = lifeline.findLowestEndBelow(excludes);
				if (endAtLifeline != null) {
					double gap = countSelfMessagesTo(end)
							* SequenceMessagePresentationImpl.getDefaultGap();
					minLeft = Math.min(minLeft, endAtLifeline.getBottom() + gap);
				}
			} else if (end.isCreateTarget()) {
				// For a create target, the limit is the top of the nearest other end on that
				// lifeline.
				SequenceMessageEndPresentation nearestEnd = lifeline.findNearestEndExcluding(excludes);
				if (nearestEnd != null) {
					minLeft = Math.min(minLeft, nearestEnd.getTop());
				}
			} else {
				// Otherwise only a lowest self end that is a destroy target limits the offset, by
				// its top less 20 per sync level. Example: top 300 with 2 sync levels gives 260.
				SequenceMessageEndPresentation selfActEnd = lifeline.findLowestSelfEndExcluding(excludes);
				double selfGap = countSyncMessagesTo(end) * 20.0;
				if (selfActEnd != null && selfActEnd.isDestroyTarget()) {
					minLeft = Math.min(minLeft, selfActEnd.getTop() - selfGap);
				}
			}
		}

		return minLeft;
	}

	@Override
	public boolean isInvolvedIn(List<SequenceMessagePresentation> excludes) {
		for (SequenceMessagePresentation mPresentation : excludes) {
			// An end is involved when a non-reply message in the list targets it, or when it sends
			// a message that isSendOrderFirst reports for that list.
			if ((this == mPresentation.getTarget() && !mPresentation.isReplyMessage())
					|| (this == mPresentation.getSource() && mPresentation
							.isSendOrderFirst(excludes))) {
				return true;
			}
		}
		return false;
	}

	@Override
	public double computeBottomBoundExcluding(List<SequenceMessagePresentation> excludes) {
		// Like computeBottomBound, but targets involved in the excluded messages are ignored and
		// nested lifeline ends are not considered. The floor is top + 25.
		double maxRight = getTop() + 25.0;
		for (SequenceMessagePresentation outMes : getCachedOutMessages()) {
			if (!outMes.isReplyMessage()) {
				SequenceMessageEndPresentation target = (SequenceMessageEndPresentation) outMes
						.getTarget();
				if (target != null && !target.isInvolvedIn(excludes)) {
					double gap;
					if (outMes.isAsynchronous()) {
						gap = target.getTop();
					} else {
						gap = target.getBottom() + 20.0;
					}
					maxRight = Math.max(gap, maxRight);
				}
			}

		}
		return maxRight;
	}

	public SequenceDestructionPresentation basicGetDestructionTerminal() {
		return destructionTerminal;
	}

	@Override
	public void setDestructionTerminal(SequenceDestructionPresentation dest) {
		doSetDestructionTerminal(dest);
	}

	@Override
	public void validate(ProjectModelAccess access) {
		// Each check reports through the inherited reporting methods, and the inherited checks run
		// last.
		validateDiagram(access);
		validateActivator(access);
		validateRelatedTerminal(access);
		logTerminals();
		validateInMessages(access);
		validateOutMessages(access);
		validateLeftActivations(access);
		validateRightActivations(access);
		super.validate(access);
	}

	private void validateDiagram(ProjectModelAccess access) {
		UMLDiagram diagram = getDiagram();
		if (diagram != null) {
			if (!access.contains(diagram)) {
				reportMissingEntity(this, "diagram");
			}
			// The diagram must also list this end among its presentations.
			if (!diagram.getPresentations().contains(this)) {
				reportNotInverse(this, "diagram");
			}
		}
	}

	private void validateActivator(ProjectModelAccess access) {
		SequenceMessagePresentation mP = getActivatingMessage();
		if (mP != null) {
			Message modelActivator = mP.getMessage();
			if (!access.contains(modelActivator)) {
				reportMissingEntity(this, "activator");
			}
			List<Presentation> aPs = PresentationUtils2
					.getPresentations(modelActivator);
			// The presentations of the activating message must each link back to this end. Finding
			// a destruction presentation ends the check without examining the remaining ones.
			if (aPs.size() != 0) {
				for (Presentation aP : aPs) {
					if (aP instanceof SequenceDestructionPresentation) {
						return;
					}
					if (!aP.getLinkedPresentations().contains(this)) {
						reportNotInverse(this, "activator");
					}
				}
			} else if (aPs.size() == 0) {
				// A model message with no presentations is reported as a size problem.
				reportSmallSize(aPs, "activator");
			}
		}
	}

	private void validateRelatedTerminal(ProjectModelAccess access) {
		SequenceDestructionPresentation r = getDestruction();
		if (r != null) {
			if (!access.contains(r)) {
				reportMissingEntity(this, "relatedTp");
			}
			// The destruction must point back to this end as its message end.
			if (this != r.getMessageEnd()) {
				reportNotInverse(this, "relatedTp");
			}
		}
	}

	private void logTerminals() {
		LOG.debug("termPs = {}", getDestructionTerminal());
	}

	private void validateInMessages(ProjectModelAccess access) {
		for (SequenceMessagePresentation inP : getInMessages()) {
			if (!access.contains(inP)) {
				reportMissingEntity(this, "inMessage");
			}
			if (!inP.getLinkedPresentations().contains(this)) {
				reportNotInverse(this, "inMessage");
			}
		}
	}

	private void validateOutMessages(ProjectModelAccess access) {
		for (SequenceMessagePresentation outP : getOutMessages()) {
			if (!access.contains(outP)) {
				reportMissingEntity(this, "outMessage");
			}
			if (!outP.getLinkedPresentations().contains(this)) {
				reportNotInverse(this, "outMessage");
			}
		}
	}

	private void validateLeftActivations(ProjectModelAccess access) {
		List<SequenceMessageEndPresentation> ps = getLeftEnds();
		// More than one left end breaks the nesting rule that getOuterEnd and countSelfMessages
		// rely on, since they read only the first entry.
		if (ps.size() > 1) {
			reportSmallSize(ps, "at most have one left activation");
		}
		for (SequenceMessageEndPresentation p : ps) {
			if (!access.contains(p)) {
				reportMissingEntity(this, "leftActivationPs");
			}
			// Left and nested ends must be mutual: this end has to appear among its left end's
			// lifeline ends, and the reverse is checked below.
			if (!p.getLifelineEnds().contains(this)) {
				reportNotInverse(this, "leftActivationPs");
			}
		}
	}

	private void validateRightActivations(ProjectModelAccess access) {
		for (SequenceMessageEndPresentation p : getLifelineEnds()) {
			if (!access.contains(p)) {
				reportMissingEntity(this, "rightActivationPs");
			}
			if (!p.getLeftEnds().contains(this)) {
				reportNotInverse(this, "rightActivationPs");
			}
		}
	}

	@Override
	public boolean isOnLifeline() {
		return hasLifelineLabel();
	}

	public boolean isInteractionLike() {
		// True when the label is a frame or an interaction use presentation.
		return getLabel() != null
				&& (getLabel() instanceof FramePresentation || getLabel() instanceof InteractionUsePresentation);
	}

	@Override
	public boolean isOnlyReturnIn() {
		return hasOnlyReturnInMessages();
	}

	/**
	 * An end that sits inside another end.
	 */
	@Override
	public boolean isNested() {
		return getOuterEnd() != null;
	}

	/**
	 * The box is taken as the new width and height.
	 */
	@Override
	public void setBounds(Box bounds) {
		setSize(bounds.x, bounds.y);
	}

	@Override
	public boolean isConnected() {
		// Derived from the cached message lists; an end with no messages is neither incoming,
		// outgoing nor self.
		return !getAllMessages().isEmpty();
	}

	@Override
	public boolean isIncoming() {
		return !getInMessages().isEmpty();
	}

	@Override
	public boolean isOutgoing() {
		return !getOutMessages().isEmpty();
	}

	@Override
	public boolean isSelf() {
		return getAllMessages().stream().anyMatch(SequenceMessagePresentation::isSelfMessage);
	}

	/**
	 * The out messages ordered from top to bottom by the y of their first segment point.
	 */
	@Override
	public List<SequenceMessagePresentation> getSortedOutMessages() {
		List<SequenceMessagePresentation> sorted = new ArrayList<>(getOutMessages());
		// Sorts a copy, so the cached list keeps its order.
		sorted.sort((m1, m2) -> Double.compare(m1.getSegmentPoints()[0].y, m2.getSegmentPoints()[0].y));
		return sorted;
	}

	/**
	 * The end this one is nested in, or null for an end that is not nested.
	 */
	@Override
	public SequenceMessageEndPresentation getOuterEnd() {
		// Only the first left end is used.
		return getLeftEnds().isEmpty() ? null : getLeftEnds().get(0);
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.SEQUENCE_MESSAGE_END_PRESENTATION;
	}

	public double getDefaultSize() {
		// Fallback width and height for ends that are not on a lifeline.
		return 10.0;
	}

	public SequenceMessageEndPresentation resolveOtherEnd() {
		// Uses the first attached message; incoming messages come first in the list. For a message
		// whose source is this end the target is returned, otherwise the source.
		SequenceMessagePresentation message = (SequenceMessagePresentation) Iterables.getFirst(getAllMessages(), null);
		if (message == null) {
			return null;
		}

		if (message.getSource() == this) {
			return (SequenceMessageEndPresentation) message.getTarget();
		} else {
			return (SequenceMessageEndPresentation) message.getSource();
		}
	}

	@Override
	public SequenceMessageEndPresentation getOppositeEnd() {
		return resolveOppositeEnd();
	}

	protected SequenceMessageEndPresentation resolveOppositeEnd() {
		SequenceMessageEndPresentation oppositeEnd = resolveOtherEnd();
		return oppositeEnd != null && oppositeEnd.eIsProxy()
				? (SequenceMessageEndPresentation) eResolveProxy((InternalEObject) oppositeEnd) : oppositeEnd;
	}

	@Override
	public void resetOppositeGateHeader() {
		SequenceMessageEndPresentation presentation = getOppositeEnd();

		// Only acts when the opposite end is a gate inside an interaction use, whose header width
		// is then reset to zero.
		if (presentation != null && presentation.getModelElement() instanceof Gate) {
			if (presentation.getContainer() instanceof InteractionUsePresentation) {
				InteractionUsePresentation iu = (InteractionUsePresentation) presentation.getContainer();
				iu.setHeaderWidth(0.0);
			}
		}
	}

	@Override
	public List<SequenceMessageEndPresentation> getReplyEnds() {
		return collectReplyEnds();
	}

	@Override
	public List<SequenceMessageEndPresentation> getSameLifelineEnds() {
		return collectSameLifelineEnds();
	}

	@Override
	public void alignToLifeline() {
		// Requires a sequence diagram and a label. With notation shown, x becomes the label centre
		// and shiftRightEnds(0, 10) moves a top-level end 5 left, centring a 10-wide box. Without
		// it, x is centre - 5 and shiftRightEnds(10, 0) moves it 5 right onto the centre line. The
		// width itself is not set here.
		boolean useNotation = UMLSequenceDiagram.class.cast(getDiagram()).isExecutionSpecificationVisible();
		if (useNotation) {
			if (getLeftEnds().isEmpty()) {
				setLocation2(new Point2(getLabel().getCenterX2(), getLocation2().y));
			}
			shiftRightEnds(0.0, 10.0);
		} else {
			if (getLeftEnds().isEmpty()) {
				setLocation2(new Point2(getLabel().getCenterX2() - 5.0, getLocation2().y));
			}
			shiftRightEnds(10.0, 0.0);
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Ids 67 to 100 are this type's derived and settable features. Where a value can be a
		// proxy, resolve chooses between the resolving accessor and the plain lookup; other ids go
		// to the superclass.
		switch (featureID) {
			case 67:
				return hasLifelineLabel();
			case 68:
				if (resolve) {
					return resolveLabel();
				}
				return findLabel();
			case 69:
				if (resolve) {
					return resolveDestruction();
				}
				return basicGetDestruction();
			case 70:
				return getCachedLeftEnds();
			case 71:
				return getCachedDeepLeftEnds();
			case 72:
				return getCachedLifelineEnds();
			case 73:
				if (resolve) {
					return resolveActivatingMessage();
				}
				return firstNonReturnInMessage();
			case 74:
				return getCachedInMessages();
			case 75:
				return getCachedOutMessages();
			case 76:
				return getCachedAllMessages();
			case 77:
				return computeWidth();
			case 78:
				return computeHeight();
			case 79:
				if (resolve) {
					return resolveInMessage();
				}
				return findActivatingInMessage();
			case 80:
				return basicIsDoAutoResize();
			case 81:
				return basicIsVisible();
			case 82:
				if (resolve) {
					return resolveUpperEnd();
				}
				return getUpperEndOrSelf();
			case 83:
				return computeTopBound();
			case 84:
				return computeBottomBound();
			case 85:
				return collectConnectedEnds();
			case 86:
				return collectAllConnectedEnds();
			case 87:
				return isTopEnd();
			case 88:
				if (resolve) {
					return resolveTopOutMessage();
				}
				return findTopOutMessage();
			case 89:
				if (resolve) {
					return resolveTopInMessage();
				}
				return findTopInMessage();
			case 90:
				return hasCreateInbound();
			case 91:
				return isInboundCreate();
			case 92:
				return hasDestroyInbound();
			case 93:
				return countSelfMessages();
			case 94:
				return computeMaxOffset();
			case 95:
				return computeMinOffset();
			case 96:
				if (resolve) {
					return resolveDestructionTerminal();
				}
				return basicGetDestructionTerminal();
			case 97:
				if (resolve) {
					return resolveOppositeEnd();
				}
				return resolveOtherEnd();
			case 98:
				return hasOnlyReturnInMessages();
			case 99:
				return collectReplyEnds();
			case 100:
				return collectSameLifelineEnds();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Only destruction (69), auto resize (80), visibility (81) and destruction terminal (96)
		// can be written; the other features here are derived.
		switch (featureID) {
			case 69:
				doSetDestruction((SequenceDestructionPresentation) newValue);
				return;
			case 80:
				doSetDoAutoResize(((Boolean) newValue).booleanValue());
				return;
			case 81:
				doSetVisible((Boolean) newValue);
				return;
			case 96:
				doSetDestructionTerminal((SequenceDestructionPresentation) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting restores the defaults: null references, and true for both flags.
		switch (featureID) {
			case 69:
				doSetDestruction((SequenceDestructionPresentation) null);
				return;
			case 80:
				doSetDoAutoResize(DEFAULT_AUTO_RESIZE);
				return;
			case 81:
				doSetVisible(DEFAULT_VISIBILITY);
				return;
			case 96:
				doSetDestructionTerminal((SequenceDestructionPresentation) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Derived features count as set when they are non-empty or non-null, or differ from their
		// default constants, so checking a feature runs the full computation.
		switch (featureID) {
			case 67:
				return isOnLifeline();
			case 68:
				return findLabel() != null;
			case 69:
				return destruction != null;
			case 70:
				return !getLeftEnds().isEmpty();
			case 71:
				return !getDeepLeftEnds().isEmpty();
			case 72:
				return !getLifelineEnds().isEmpty();
			case 73:
				return firstNonReturnInMessage() != null;
			case 74:
				return !getInMessages().isEmpty();
			case 75:
				return !getOutMessages().isEmpty();
			case 76:
				return !getAllMessages().isEmpty();
			case 77:
				return getPreferredWidth() != FLAG_N_EDEFAULT;
			case 78:
				return getPreferredHeight() != FLAG_O_EDEFAULT;
			case 79:
				return findActivatingInMessage() != null;
			case 80:
				return !doAutoResize;
			case 81:
				return !visibility;
			case 82:
				return getUpperEndOrSelf() != null;
			case 83:
				return getTopBound() != FLAG_P_EDEFAULT;
			case 84:
				return getBottomBound() != FLAG_Q_EDEFAULT;
			case 85:
				return !getConnectedEnds().isEmpty();
			case 86:
				return !getAllConnectedEnds().isEmpty();
			case 87:
				return isTopmost();
			case 88:
				return findTopOutMessage() != null;
			case 89:
				return findTopInMessage() != null;
			case 90:
				return isCreateTarget();
			case 91:
				return isTopOutCreate();
			case 92:
				return isDestroyTarget();
			case 93:
				return getSelfMessageCount() != FLAG_R_EDEFAULT;
			case 94:
				return getMaxOffset() != FLAG_S_EDEFAULT;
			case 95:
				return getMinOffset() != FLAG_T_EDEFAULT;
			case 96:
				return destructionTerminal != null;
			case 97:
				return resolveOtherEnd() != null;
			case 98:
				return isOnlyReturnIn();
			case 99:
				return !getReplyEnds().isEmpty();
			case 100:
				return !getSameLifelineEnds().isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments)
			throws InvocationTargetException {
		// Operation ids 63 to 82 map positional arguments to the methods above; unboxing throws if
		// an argument is null or of another type.
		switch (operationID) {
			case 63:
				return findNearestOutMessageAbove(((Double) arguments.get(0)).doubleValue());
			case 64:
				return findNearestOutMessageBelow(((Double) arguments.get(0)).doubleValue());
			case 65:
				moveBy((Box) arguments.get(0));
				return null;
			case 66:
				moveWithChildren((Box) arguments.get(0), ((Boolean) arguments.get(1)).booleanValue());
				return null;
			case 67:
				pushAfter((SequenceMessageEndPresentation) arguments.get(0));
				return null;
			case 68:
				placeAfter((SequenceMessageEndPresentation) arguments.get(0));
				return null;
			case 69:
				translateTree((Box) arguments.get(0), (List<SequenceMessageEndPresentation>) arguments.get(1));
				return null;
			case 70:
				adjustSize();
				return null;
			case 71:
				extendHeight(((Double) arguments.get(0)).doubleValue());
				return null;
			case 72:
				rescaleMessages((Double) arguments.get(0), (Double) arguments.get(1));
				return null;
			case 73:
				return collectParentLabels((List<LabelPresentation>) arguments.get(0));
			case 74:
				return hasAsyncOnPathTo((SequenceMessageEndPresentation) arguments.get(0));
			case 75:
				return getAncestorEnds((Boolean) arguments.get(0));
			case 76:
				return countSyncMessagesTo((SequenceMessageEndPresentation) arguments.get(0));
			case 77:
				return countSelfMessagesTo((SequenceMessageEndPresentation) arguments.get(0));
			case 78:
				return computeMinOffsetExcluding((List<SequenceMessagePresentation>) arguments.get(0));
			case 79:
				return isInvolvedIn((List<SequenceMessagePresentation>) arguments.get(0));
			case 80:
				return computeBottomBoundExcluding((List<SequenceMessagePresentation>) arguments.get(0));
			case 81:
				resetOppositeGateHeader();
				return null;
			case 82:
				alignToLifeline();
				return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form.
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (doAutoResize: ");
		result.append(doAutoResize);
		result.append(", visibility: ");
		result.append(visibility);
		result.append(')');
		return result.toString();
	}

	// Cached derived features; each accessor computes its value from the end passed in.
	protected static final FeatureAccessor<SequenceMessageEndImpl, List<SequenceMessageEndPresentation>> leftEndsFeature = new ValueCacheFactory<SequenceMessageEndImpl, List<SequenceMessageEndPresentation>>(JmodelPackage.Literals.SEQUENCE_MESSAGE_END_PRESENTATION__LEFT_ENDS) {
		// The result holds at most one end. A sync self activation gives its source; another sync
		// activation gives the first ancestor on the same label, stopping at async messages. An
		// async or missing activation leaves the list empty.
		protected List<SequenceMessageEndPresentation> compute(SequenceMessageEndImpl _this) {
			List<SequenceMessageEndPresentation> upperEnds = new ArrayList<>();
			SequenceMessagePresentation topActiMess = _this.getActivatingMessage();

			if (topActiMess != null && !topActiMess.isAsynchronous()) {
				if (topActiMess.isSelfMessage()) {
					upperEnds.add((SequenceMessageEndPresentation) topActiMess.getSource());
				} else {
					Optional<SequenceMessageEndPresentation> first = _this.getAncestorEnds(false).stream()
							.filter(e -> e.getLabel() == _this.getLabel()).findFirst();

					if (first.isPresent()) {
						upperEnds.add(first.get());
					}
				}
			}
			return upperEnds;
		}

		protected Object computeValue(EObject ec) {
			return compute((SequenceMessageEndImpl) ec);
		}
	};

	protected static final FeatureAccessor<SequenceMessageEndImpl, List<SequenceMessageEndPresentation>> deepLeftEndsFeature = new ValueCacheFactory<SequenceMessageEndImpl, List<SequenceMessageEndPresentation>>(JmodelPackage.Literals.SEQUENCE_MESSAGE_END_PRESENTATION__DEEP_LEFT_ENDS) {
		protected List<SequenceMessageEndPresentation> compute(SequenceMessageEndImpl _this) {
			List<SequenceMessageEndPresentation> deepUpperEnds = new ArrayList<>();
			// Direct left ends first, then each left end's own deep list, giving the whole outward
			// chain.
			deepUpperEnds.addAll(_this.getCachedLeftEnds());
			_this.getCachedLeftEnds().forEach(e -> deepUpperEnds.addAll(e.getDeepLeftEnds()));

			return deepUpperEnds;
		}

		protected Object computeValue(EObject ec) {
			return compute((SequenceMessageEndImpl) ec);
		}
	};

	protected static final FeatureAccessor<SequenceMessageEndImpl, List<SequenceMessageEndPresentation>> lifelineEndsFeature = new ValueCacheFactory<SequenceMessageEndImpl, List<SequenceMessageEndPresentation>>(JmodelPackage.Literals.SEQUENCE_MESSAGE_END_PRESENTATION__LIFELINE_ENDS) {
		protected List<SequenceMessageEndPresentation> compute(SequenceMessageEndImpl _this) {
			// Only an end on a lifeline has nested lifeline ends.
			if (_this.getLabel() instanceof LifelinePresentation) {
				return collectLifelineEnds(_this, (LifelinePresentation) _this.getLabel());
			}
			return Collections.emptyList();
		}

		private List<SequenceMessageEndPresentation> collectLifelineEnds(SequenceMessageEndPresentation aEnd, LifelinePresentation line) {
			List<SequenceMessageEndPresentation> nestedActiPs = new ArrayList<SequenceMessageEndPresentation>();
			for (SequenceMessagePresentation outMes : aEnd.getOutMessages()) {
				// Descends depth first through sync, non-reply calls. A target on the given
				// lifeline is collected and not descended further; a target elsewhere is searched
				// recursively for calls back onto the lifeline.
				if (outMes.isReplyMessage() || outMes.isAsynchronous()) {
					continue;
				}
				SequenceMessageEndPresentation lifelineEnd = (SequenceMessageEndPresentation) outMes.getTarget();
				// Dangling messages and targets already collected at this level are skipped.
				if (lifelineEnd == null || nestedActiPs.contains(lifelineEnd)) {
					continue;
				}

				if (lifelineEnd.getLabel() == line) {
					nestedActiPs.add(lifelineEnd);
				} else {
					nestedActiPs.addAll(collectLifelineEnds(lifelineEnd, line));
				}
			}

			return nestedActiPs;
		}

		protected Object computeValue(EObject ec) {
			return compute((SequenceMessageEndImpl) ec);
		}
	};

	protected static final FeatureAccessor<SequenceMessageEndImpl, List<SequenceMessagePresentation>> inMessagesFeature = new ValueCacheFactory<SequenceMessageEndImpl, List<SequenceMessagePresentation>>(JmodelPackage.Literals.SEQUENCE_MESSAGE_END_PRESENTATION__IN_MESSAGES) {
		protected List<SequenceMessagePresentation> compute(SequenceMessageEndImpl _this) {
			// Keeps only the message presentations among the target relations; the cast through
			// the raw List type changes only the element type the caller sees.
			return (List) List.class.cast(_this.getOrCreateTargetRelations().stream()
					.filter(SequenceMessagePresentation.class::isInstance)
					.collect(Collectors.toList()));
		}

		protected Object computeValue(EObject ec) {
			return compute((SequenceMessageEndImpl) ec);
		}
	};

	protected static final FeatureAccessor<SequenceMessageEndImpl, List<SequenceMessagePresentation>> outMessagesFeature = new ValueCacheFactory<SequenceMessageEndImpl, List<SequenceMessagePresentation>>(JmodelPackage.Literals.SEQUENCE_MESSAGE_END_PRESENTATION__OUT_MESSAGES) {
		protected List<SequenceMessagePresentation> compute(SequenceMessageEndImpl _this) {
			return (List) List.class.cast(_this.getOrCreateSourceRelations().stream()
					.filter(SequenceMessagePresentation.class::isInstance)
					.collect(Collectors.toList()));
		}

		protected Object computeValue(EObject ec) {
			return compute((SequenceMessageEndImpl) ec);
		}
	};

	protected static final FeatureAccessor<SequenceMessageEndImpl, List<SequenceMessagePresentation>> allMessagesFeature = new ValueCacheFactory<SequenceMessageEndImpl, List<SequenceMessagePresentation>>(JmodelPackage.Literals.SEQUENCE_MESSAGE_END_PRESENTATION__ALL_MESSAGES) {
		protected List<SequenceMessagePresentation> compute(SequenceMessageEndImpl _this) {
			List<SequenceMessagePresentation> allMessages = new ArrayList<>();
			// Incoming messages come before outgoing ones, which resolveOtherEnd relies on when it
			// takes the first entry.
			allMessages.addAll(_this.getInMessages());
			allMessages.addAll(_this.getOutMessages());

			return allMessages;
		}

		protected Object computeValue(EObject ec) {
			return compute((SequenceMessageEndImpl) ec);
		}
	};

	protected double computeWidth() {
		// On a lifeline the width is 10 and the height at least 25; elsewhere both use
		// getDefaultSize.
		if (!hasLifelineLabel()) {
			return getDefaultSize();
		}
		return 10.0;
	}

	protected double computeHeight() {
		if (!hasLifelineLabel()) {
			return getDefaultSize();
		}
		return Math.max(25.0, getHeight());
	}

	@Override
	protected EStructuralFeature[] getServerFeatures() {
		return FEATURES;
	}

	protected List<SequenceMessageEndPresentation> collectConnectedEnds() {
		return getAncestorEnds(true);
	}

	protected List<SequenceMessageEndPresentation> collectAllConnectedEnds() {
		List<SequenceMessageEndPresentation> connectedActiEnds = new ArrayList<SequenceMessageEndPresentation>();
		// Depth first: each receiver's own descendants are added before the receiver itself,
		// without duplicates. Example: this end calls B and B calls C, which gives [C, B].
		for (SequenceMessagePresentation mess : getCachedOutMessages()) {
			if (mess.isReplyMessage()) {
				continue;
			}

			SequenceMessageEndPresentation receiver = (SequenceMessageEndPresentation) mess.getTarget();

			for (SequenceMessageEndPresentation childActivation : receiver.getAllConnectedEnds()) {
				if (!connectedActiEnds.contains(childActivation)) {
					connectedActiEnds.add(childActivation);
				}
			}

			if (!connectedActiEnds.contains(receiver)) {
				connectedActiEnds.add(receiver);
			}
		}
		return connectedActiEnds;
	}

	protected boolean isTopEnd() {
		// An end is topmost when its resolved upper end is itself.
		if (resolveUpperEnd().equals(this)) {
			return true;
		}
		return false;
	}

	protected boolean hasCreateInbound() {
		if (getActivatingMessage() != null && getActivatingMessage().isCreateMessage()) {
			return true;
		}
		return false;
	}

	protected boolean isInboundCreate() {
		// True when the topmost outgoing message creates a lifeline.
		SequenceMessagePresentation mes = getTopOutMessage();
		if (mes == null) {
			return false;
		}
		return mes.isCreateMessage();
	}

	protected boolean hasDestroyInbound() {
		if (getActivatingMessage() != null && getActivatingMessage().isDeleteMessage()) {
			return true;
		}
		return false;
	}

	protected int countSelfMessages() {
		SequenceMessageEndPresentation child = this;
		int selfMessageCount = 0;

		// Walks out through the first left end until reaching an end with none, counting
		// activations whose UML message has the same object as its send and receive event; two
		// null events also count.
		while (child.getLeftEnds().size() != 0) {
			if (child.getActivatingMessage() != null) {
				Message message = child.getActivatingMessage().getMessage();
				if (message.getSendEvent() == message.getReceiveEvent()) {
					selfMessageCount++;
				}
			}
			child = (SequenceMessageEndPresentation) child.getLeftEnds().get(0);
		}
		return selfMessageCount;
	}

	protected double computeMaxOffset() {
		double maxOffset = 0.0;
		// Covers this end and its ancestors across async messages, starting from 0, and keeps the
		// largest bound from the helper chosen by the state of each end's upper end.
		List<SequenceMessageEndPresentation> termPs = getConnectedEnds();
		termPs.add(this);
		for (SequenceMessageEndPresentation termP : termPs) {
			if (!(termP.getLabel() instanceof LifelinePresentation)) {
				continue;
			}

			if (termP.getUpperEnd().isCreateTarget()) {
				maxOffset = computeBoundAtLifeline(maxOffset, termP);
			} else if (termP.getUpperEnd().isDestroyTarget()) {
				maxOffset = computeLifelineEndBound(maxOffset, termP);
			} else {
				maxOffset = computeBoundFromOtherEnd(maxOffset, termP);
			}
		}

		return maxOffset;
	}

	protected double computeMinOffset() {
		double minOffset = Double.MAX_VALUE;
		// Unlike the max version, ancestors are taken only up to the first async message.
		List<SequenceMessageEndPresentation> termPs = getAncestorEnds(false);
		termPs.add(this);
		for (SequenceMessageEndPresentation termP : termPs) {
			if (!(termP.getLabel() instanceof LifelinePresentation)) {
				continue;
			}
			LifelinePresentation lifeline = (LifelinePresentation) termP.getLabel();
			if (termP.isDestroyTarget() || termP.getUpperEnd().isDestroyTarget()) {
				// A destroyed end is bounded below by the lifeline's top message end plus one gap
				// per self level.
				SequenceMessageEndPresentation endAtLifeline = lifeline.getTopMessageEnd();
				if (endAtLifeline != null) {
					double gap = countSelfMessagesTo(termP)
							* SequenceMessagePresentationImpl.getDefaultGap();
					minOffset = Math.min(minOffset, endAtLifeline.getBottom() + gap);
				}
			} else if (termP.isCreateTarget()) {
				SequenceMessageEndPresentation endAtLifeline = lifeline.getFirstMessageEnd();
				if (endAtLifeline != null) {
					minOffset = Math.min(minOffset, endAtLifeline.getTop());
				}
			} else if (lifeline != null) {
				SequenceMessageEndPresentation endAtLifeline = lifeline.getBottomMessageEnd();
				double gap = countSyncMessagesTo(termP) * 20.0;
				// Only a destroyed bottom end on the lifeline caps the offset, at its top less 20
				// per sync level.
				if (endAtLifeline.isDestroyTarget()) {
					minOffset = Math.min(minOffset, endAtLifeline.getTop() - gap);
				}
			}
		}

		return minOffset;
	}

	protected boolean hasOnlyReturnInMessages() {
		for (SequenceMessagePresentation inMes : getCachedInMessages()) {
			if (!inMes.isReplyMessage()) {
				return false;
			}
		}
		// An end with no incoming messages also counts as having only replies.
		return true;
	}

	protected List<SequenceMessageEndPresentation> collectReplyEnds() {
		List<SequenceMessageEndPresentation> replyEnds = new ArrayList<>();

		for (SequenceMessagePresentation outMessage : getCachedOutMessages()) {
			// Only async non-reply targets are collected.
			if (outMessage.isReplyMessage() || !outMessage.isAsynchronous()) {
				continue;
			}
			replyEnds.add(SequenceMessageEndPresentation.class.cast(outMessage.getTarget()));
		}

		return replyEnds;
	}

	protected List<SequenceMessageEndPresentation> collectSameLifelineEnds() {
		List<SequenceMessageEndPresentation> sameLifelineEnds = new ArrayList<>();
		for (SequenceMessageEndPresentation rEnd : getLifelineEnds()) {
			for (SequenceMessagePresentation mPresentation : rEnd.getInMessages()) {
				if (mPresentation.isReplyMessage()) {
					continue;
				}
				// Collects nested ends called from this end's own label, and returns at once on
				// the first non-reply call from another label, so later nested ends are not
				// examined.
				if (SequenceMessageEndPresentation.class.cast(mPresentation.getSource()).getLabel()
						.equals(getLabel())) {
					sameLifelineEnds.add(rEnd);
				} else {
					return sameLifelineEnds;
				}
			}
		}
		return sameLifelineEnds;
	}

	/**
	 * The three features reported by getServerFeatures.
	 */
	private static final EStructuralFeature[] FEATURES = {
			JmodelPackage.Literals.ACTIVATED_ELEMENT_PRESENTATION__IN_MESSAGES,
			JmodelPackage.Literals.ELEMENT_PRESENTATION__DEP_PRESENTATIONS,
			JmodelPackage.Literals.SEQUENCE_MESSAGE_END_PRESENTATION__LABEL
	};

	private double computeBoundFromOtherEnd(double boundOffset, SequenceMessageEndPresentation threadEnd) {
		LifelinePresentation lifeline = (LifelinePresentation) threadEnd.getLabel();
		if (lifeline == null) {
			return boundOffset;
		}
		SequenceMessageEndPresentation endAt = lifeline.getFirstEnd();
		double nesting = countSelfMessagesTo(threadEnd)
				* SequenceMessagePresentationImpl.getDefaultGap();

		// Both branches add one gap per self level, plus half of this end's label height when this
		// end is a create target. The base is the first end's bottom when that end was created,
		// otherwise the lifeline's bottom.
		if (endAt.isCreateTarget()) {
			double extra = nesting;
			if (isCreateTarget()) {
				extra += this.getLabel().getHeight() / 2.0;
			}
			return Math.max(boundOffset, endAt.getBottom() + extra);
		} else {
			double extra = nesting;
			if (isCreateTarget()) {
				extra += this.getLabel().getHeight() / 2.0;
			}
			return Math.max(boundOffset, lifeline.getBottom() + extra);
		}

	}

	private double computeLifelineEndBound(double boundOffset, SequenceMessageEndPresentation currentEnd) {
		// The lifeline's top message end plus one gap per self level gives the bound; without such
		// an end the bound stays as it is.
		SequenceMessageEndPresentation lineEnd = ((LifelinePresentation) currentEnd.getLabel()).getTopMessageEnd();

		if (lineEnd != null) {
			double gap = countSelfMessagesTo(currentEnd)
					* SequenceMessagePresentationImpl.getDefaultGap();
			boundOffset = Math.max(boundOffset, lineEnd.getBottom() + gap);
		}
		return boundOffset;
	}

	private double computeBoundAtLifeline(double boundOffset, SequenceMessageEndPresentation currentEnd) {
		LifelinePresentation lifeline = (LifelinePresentation) currentEnd.getLabel();

		// The self levels are counted up to this end's upper end, and half the label height is
		// added for a create target. Example: 2 levels of gap g, a label height of 40 and lifeline
		// bottom 100 give 100 + 2g + 20.
		double gap = countSelfMessagesTo(currentEnd.getUpperEnd())
				* SequenceMessagePresentationImpl.getDefaultGap();

		if (isCreateTarget()) {
			gap += this.getLabel().getHeight() / 2.0;
		}
		boundOffset = Math.max(boundOffset, lifeline.getBottom() + gap);
		return boundOffset;
	}

	protected double computeTopBound() {
		// Starts 25 above the bottom and takes the smallest message y: create and self messages
		// use their first segment point, other calls use the target's top.
		double topBound = getBottom() - 25.0;
		for (SequenceMessagePresentation outMes : getCachedOutMessages()) {
			if (outMes.isReplyMessage()) {
				continue;
			}

			double out;
			if (outMes.isCreateMessage() || outMes.isSelfMessage()) {
				out = ((Point2) outMes.getSegments().get(0)).y;
			} else {
				SequenceMessageEndPresentation outTarget = (SequenceMessageEndPresentation) outMes
						.getTarget();
				out = outTarget.getTop();
			}
			topBound = Math.min(topBound, out);
		}

		return topBound;
	}

	protected double computeBottomBound() {
		// Starts 25 below the top and takes the largest reach: an async target's top, a sync
		// target's bottom + 20, and each nested lifeline end's bottom + 20.
		double bottomBound = getTop() + 25.0;

		for (SequenceMessagePresentation outMes : getCachedOutMessages()) {
			if (outMes.isReplyMessage()) {
				continue;
			}

			SequenceMessageEndPresentation outTarget = (SequenceMessageEndPresentation) outMes
					.getTarget();

			if (outTarget == null) {
				continue;
			}

			double out;
			if (outMes.isAsynchronous()) {
				out = outTarget.getTop();
			} else {
				out = outTarget.getBottom() + 20.0;
			}
			bottomBound = Math.max(out, bottomBound);
		}

		for (SequenceMessageEndPresentation lifelineEnd : getCachedLifelineEnds()) {
			double out = lifelineEnd.getBottom() + 20.0;
			bottomBound = Math.max(out, bottomBound);
		}
		return bottomBound;
	}

	protected SequenceDestructionPresentation resolveDestruction() {
		// A resolved proxy replaces the stored reference, and listeners get a RESOLVE notification
		// for feature 69 when the object changed.
		if (destruction != null && destruction.eIsProxy()) {
			InternalEObject oldDestruction = (InternalEObject) destruction;
			destruction = (SequenceDestructionPresentation) eResolveProxy(oldDestruction);
			if (destruction != oldDestruction && eNotificationRequired()) {
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, 69, oldDestruction, destruction));
			}
		}
		return destruction;
	}

	protected SequenceMessagePresentation resolveActivatingMessage() {
		SequenceMessagePresentation activatingMessage = firstNonReturnInMessage();
		return activatingMessage != null && activatingMessage.eIsProxy()
				? (SequenceMessagePresentation) eResolveProxy((InternalEObject) activatingMessage) : activatingMessage;
	}

	protected SequenceMessagePresentation resolveInMessage() {
		SequenceMessagePresentation inMessage = findActivatingInMessage();
		return inMessage != null && inMessage.eIsProxy()
				? (SequenceMessagePresentation) eResolveProxy((InternalEObject) inMessage) : inMessage;
	}

	protected boolean basicIsDoAutoResize() {
		return doAutoResize;
	}

	protected void doSetDoAutoResize(boolean newDoAutoResize) {
		boolean oldDoAutoResize = doAutoResize;
		doAutoResize = newDoAutoResize;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 80, oldDoAutoResize, doAutoResize));
		}
	}

	protected boolean basicIsVisible() {
		return visibility;
	}

	protected void doSetVisible(boolean newVisibility) {
		boolean oldVisibility = visibility;
		visibility = newVisibility;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 81, oldVisibility, visibility));
		}
	}

	protected SequenceMessageEndPresentation resolveUpperEnd() {
		// The upper end is derived, so a resolved proxy is returned without being stored.
		SequenceMessageEndPresentation upperEnd = getUpperEndOrSelf();
		return upperEnd != null && upperEnd.eIsProxy()
				? (SequenceMessageEndPresentation) eResolveProxy((InternalEObject) upperEnd) : upperEnd;
	}

	protected SequenceMessagePresentation resolveTopOutMessage() {
		SequenceMessagePresentation topOutMessage = findTopOutMessage();
		return topOutMessage != null && topOutMessage.eIsProxy()
				? (SequenceMessagePresentation) eResolveProxy((InternalEObject) topOutMessage) : topOutMessage;
	}

	protected SequenceMessagePresentation resolveTopInMessage() {
		SequenceMessagePresentation topInMessage = findTopInMessage();
		return topInMessage != null && topInMessage.eIsProxy()
				? (SequenceMessagePresentation) eResolveProxy((InternalEObject) topInMessage) : topInMessage;
	}

	public SequenceDestructionPresentation basicGetDestruction() {
		return destruction;
	}

	protected List<SequenceMessageEndPresentation> getCachedLeftEnds() {
		// The cached feature accessors compute these lists from the relations; the raw cast only
		// adjusts the element type.
		return (List) leftEndsFeature.getValue(this);
	}

	protected List<SequenceMessageEndPresentation> getCachedDeepLeftEnds() {
		return (List) deepLeftEndsFeature.getValue(this);
	}

	protected List<SequenceMessageEndPresentation> getCachedLifelineEnds() {
		return (List) lifelineEndsFeature.getValue(this);
	}

	protected List<SequenceMessagePresentation> getCachedInMessages() {
		return (List) inMessagesFeature.getValue(this);
	}

	protected List<SequenceMessagePresentation> getCachedOutMessages() {
		return (List) outMessagesFeature.getValue(this);
	}

	protected List<SequenceMessagePresentation> getCachedAllMessages() {
		return (List) allMessagesFeature.getValue(this);
	}

	@Override
	public SequenceDestructionPresentation getDestructionTerminal() {
		return resolveDestructionTerminal();
	}

	protected SequenceDestructionPresentation resolveDestructionTerminal() {
		// Same store-and-notify resolution as for destruction, under feature 96.
		if (destructionTerminal != null && destructionTerminal.eIsProxy()) {
			InternalEObject oldDestructionTerminal = (InternalEObject) destructionTerminal;
			destructionTerminal = (SequenceDestructionPresentation) eResolveProxy(oldDestructionTerminal);
			if (destructionTerminal != oldDestructionTerminal && eNotificationRequired()) {
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, 96, oldDestructionTerminal, destructionTerminal));
			}
		}
		return destructionTerminal;
	}

	protected void doSetDestruction(SequenceDestructionPresentation newDestruction) {
		SequenceDestructionPresentation oldDestruction = destruction;
		destruction = newDestruction;
		// Listeners receive the old and new values under feature 69; 96 is used below for the
		// terminal.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 69, oldDestruction, destruction));
		}
	}

	protected void doSetDestructionTerminal(SequenceDestructionPresentation newDestructionTerminal) {
		SequenceDestructionPresentation oldDestructionTerminal = destructionTerminal;
		destructionTerminal = newDestructionTerminal;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 96, oldDestructionTerminal, destructionTerminal));
		}
	}

	@Override
	public boolean hasActivation() {
		// An end collapsed to zero width, as when execution specifications are hidden, shows no
		// activation box.
		return getWidth() > 0.0;
	}

	@Override
	public List<SequenceMessageEndPresentation> getChildEnds() {
		List<SequenceMessageEndPresentation> ends = new ArrayList<>();
		for (SequenceMessagePresentation mes : getOutMessages()) {
			// Distinct non-reply targets that are message ends, in out-message order; unlike
			// translateTree, non-end targets are skipped.
			if (!mes.isReplyMessage() && mes.getTarget() instanceof SequenceMessageEndPresentation && !ends.contains(mes.getTarget())) {
				ends.add((SequenceMessageEndPresentation) mes.getTarget());
			}
		}
		return ends;
	}

	@Override
	public List<SequenceMessageEndPresentation> getDescendantEnds() {
		return getAllConnectedEnds();
	}

	@Override
	public List<SequenceMessageEndPresentation> getSiblingEnds() {
		SequenceMessagePresentation mes = getActivatingMessage();
		List<SequenceMessageEndPresentation> ends = new ArrayList<>();
		// The caller's children without this end; an end with no activating message has no
		// siblings.
		if (mes != null && mes.getSource() instanceof SequenceMessageEndPresentation) {
			ends.addAll(((SequenceMessageEndPresentation) mes.getSource()).getChildEnds());
		}
		ends.remove(this);
		return ends;
	}

	@Override
	public double getTopY() {
		return getTop();
	}

	@Override
	public double getBottomY() {
		return getBottom();
	}

	@Override
	public boolean isAutoResize() {
		return isDoAutoResize();
	}

	@Override
	public SequenceMessagePresentation getReturnMessage() {
		// The first reply among the outgoing messages, in list order.
		for (SequenceMessagePresentation mes : getOutMessages()) {
			if (mes.isReplyMessage()) {
				return mes;
			}
		}
		return null;
	}

	@Override
	public List<SequenceMessageEndPresentation> getNestedEnds() {
		return getLifelineEnds();
	}

	@Override
	public List<SequenceMessageEndPresentation> getAllNestedEnds() {
		List<SequenceMessageEndPresentation> ends = new ArrayList<>();
		// Pre-order: each nested end comes before its own nested ends.
		for (SequenceMessageEndPresentation end : getLifelineEnds()) {
			ends.add(end);
			ends.addAll(end.getAllNestedEnds());
		}
		return ends;
	}

	@Override
	public SequenceMessagePresentation getLastMessage() {
		List<SequenceMessagePresentation> sorted = getSortedOutMessages();
		// The message lowest on the diagram, by the sort in getSortedOutMessages.
		return sorted.isEmpty() ? null : sorted.get(sorted.size() - 1);
	}

	@Override
	public boolean isSourceEnd() {
		return isOutgoing();
	}

	@Override
	public boolean isTargetEnd() {
		return isIncoming();
	}

	@Override
	public boolean isTopLevel() {
		return !isNested();
	}

	@Override
	public int getNestLevel() {
		int level = 0;
		// Counts the steps out through getOuterEnd; a top-level end is at level 0.
		for (SequenceMessageEndPresentation end = getOuterEnd(); end != null; end = end.getOuterEnd()) {
			level++;
		}
		return level;
	}

	@Override
	public SequenceMessageEndPresentation getParentEnd() {
		return getOuterEnd();
	}

	@Override
	public double getLeftX() {
		return getLeft();
	}

	@Override
	public SequenceMessageEndPresentation getRootEnd() {
		return getUpperEnd();
	}

	@Override
	public boolean isRoot() {
		return getUpperEnd() == this;
	}

	@Override
	public List<SequenceMessageEndPresentation> getPrecedingEnds() {
		List<SequenceMessageEndPresentation> ends = getSiblingEnds();
		// Siblings whose top equals this end's top are excluded both here and from the following
		// ends.
		ends.removeIf(end -> end.getTop() >= getTop());
		return ends;
	}

	@Override
	public List<SequenceMessageEndPresentation> getFollowingEnds() {
		List<SequenceMessageEndPresentation> ends = getSiblingEnds();
		ends.removeIf(end -> end.getTop() <= getTop());
		return ends;
	}

	@Override
	public double getRightX() {
		return getRight();
	}

	@Override
	public void addChildEnd(SequenceMessageEndPresentation end) {
		// The child is indented by half of ACTIVATION_NEST_OFFSET from this end's left edge and
		// keeps its top, then this end is resized.
		end.setLocation2(new Point2(getLeft() + ACTIVATION_NEST_OFFSET / 2.0, end.getTop()));
		adjustSize();
	}

	@Override
	public void removeChildEnd(SequenceMessageEndPresentation end) {
		end.setLocation2(new Point2(getLeft(), end.getTop()));
		adjustSize();
	}

	@Override
	public void shiftY(double dy) {
		translateLocation(new Box(0.0, dy));
	}

	@Override
	public void setVerticalRange(double top, double bottom) {
		// Sets the location and height directly, without the message rerouting that
		// translateLocation does.
		setLocation2(new Point2(getLeft(), top));
		setHeight(bottom - top);
	}

	@Override
	public boolean isAncestorOf(SequenceMessageEndPresentation end) {
		// Tests whether this end is on the other end's ancestor path, async messages included.
		return end.getAncestorEnds(true).contains(this);
	}

	@Override
	public List<SequenceMessageEndPresentation> collectEnds(boolean recursive) {
		return recursive ? getDescendantEnds() : getChildEnds();
	}

	@Override
	public int indexOfChild(SequenceMessageEndPresentation end) {
		return getChildEnds().indexOf(end);
	}

	@Override
	public int depthOf(SequenceMessageEndPresentation end) {
		int depth = 0;
		// Walks out from end through the outer ends: 0 when end is this end, the number of steps
		// when this end is reached, and -1 otherwise.
		for (SequenceMessageEndPresentation e = end; e != null; e = e.getOuterEnd(), depth++) {
			if (e == this) {
				return depth;
			}
		}
		return -1;
	}

	@Override
	public void updateLabels() {
		List<LabelPresentation> labels = new ArrayList<>();
		// This end's label comes first, followed by the labels of the caller chain from
		// collectParentLabels; each is refreshed.
		if (getLabel() != null) {
			labels.add(getLabel());
		}
		for (LabelPresentation label : collectParentLabels(labels)) {
			label.refreshLabel();
		}
	}
}
