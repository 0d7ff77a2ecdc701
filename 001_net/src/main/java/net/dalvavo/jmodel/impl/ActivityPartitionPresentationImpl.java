/*
 * Lays out a swimlane presentation of a UML activity partition on an activity diagram, sizing it
 * along its axis and across it from its label, its nodes and its subpartitions. Sibling lanes form
 * a doubly linked chain through the previous and next references, which the EMF inverse add and
 * remove handlers keep two-way under feature IDs 94 and 95. Resizing starts in setLabelText, whose
 * message ("update to supper", "update to sub" or "update to both") decides which way the change
 * spreads through the partition tree before the whole diagram is laid out again. Moves travel
 * through translateLocation and layoutWithin down the chain and carry the contained nodes and
 * edges along. The eGet, eSet, eUnset, eIsSet and eInvoke switches expose all of this as numbered
 * EMF features and operations.
 */
package net.dalvavo.jmodel.impl;

import validation.ActivityPartitionValidator;
import validation.TextUtil;
import validation.StereotypeSupport;
import validation.ActivityPartitionUtil;
import validation.AliasResolver;
import validation.SessionState;

import com.google.common.collect.Lists;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.ActivityPartitionPresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.ObjectNodePresentation;
import net.dalvavo.jmodel.PinPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationUtils;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.RectPresentation;
import net.dalvavo.jmodel.StyleMapUtil;
import net.dalvavo.jmodel.UMLActivityDiagram;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.ActivityEdge;
import org.eclipse.uml2.uml.ActivityNode;
import org.eclipse.uml2.uml.ActivityPartition;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.ObjectNode;
import org.eclipse.uml2.uml.Stereotype;

/**
 * Horizontal lanes run along x, so their width is the along-axis length and their height is the
 * cross size; vertical lanes swap the two. Many getters and setters below are routed through this
 * swap.
 */
public class ActivityPartitionPresentationImpl extends LabelPresentationImpl implements ActivityPartitionPresentation {

	/**
	 * Stays null, so eIsSet treats feature 92 as set whenever the label text is non-null.
	 */
	protected static final String lastText = null;

	/**
	 * The cached value of the '{@link #getSuperPartition2() <em>Super Partition2</em>}' reference.
	 * @see #getSuperPartition2()
	 */
	protected ActivityPartitionPresentation previousPresentation;

	/**
	 * The cached value of the '{@link #getSubPartition() <em>Sub Partition</em>}' reference.
	 * @see #getSubPartition()
	 */
	protected ActivityPartitionPresentation nextPresentation;

	/**
	 * The default value of the '{@link #isHorizontal() <em>Horizontal</em>}' attribute.
	 * @see #isHorizontal()
	 */
	protected static final boolean defaultHorizontal = false;

	/**
	 * The cached value of the '{@link #isHorizontal() <em>Horizontal</em>}' attribute.
	 * @see #isHorizontal()
	 */
	protected boolean horizontal = defaultHorizontal;

	/**
	 * The default value of the '{@link #getWidth3() <em>Width3</em>}' attribute.
	 * @see #getWidth3()
	 */
	protected static final double defaultMargin = 0.0;

	/**
	 * The default value of the '{@link #getHeight3() <em>Height3</em>}' attribute.
	 * @see #getHeight3()
	 */
	protected static final double defaultPadding = 0.0;

	/**
	 * The default value of the '{@link #getMinimumWidth8() <em>Minimum Width8</em>}' attribute.
	 * @see #getMinimumWidth8()
	 */
	protected static final double defaultOffsetX3 = 0.0;

	/**
	 * The default value of the '{@link #getMinimumHeight7() <em>Minimum Height7</em>}' attribute.
	 * @see #getMinimumHeight7()
	 */
	protected static final double defaultOffsetY3 = 0.0;

	/**
	 * The default value of the '{@link #getTextX() <em>Text X</em>}' attribute.
	 * @see #getTextX()
	 */
	protected static final double defaultSpacing = 0.0;

	/**
	 * The default value of the '{@link #getTextY() <em>Text Y</em>}' attribute.
	 * @see #getTextY()
	 */
	protected static final double defaultGap = 0.0;

	/**
	 * The default value of the '{@link #getLabelX() <em>Label X</em>}' attribute.
	 * @see #getLabelX()
	 */
	protected static final double defaultExtra = 0.0;

	/**
	 * The default value of the '{@link #getNameBlockHeight() <em>Name Block Height</em>}' attribute.
	 * @see #getNameBlockHeight()
	 */
	protected static final double defaultBorder = 0.0;

	/**
	 * The cached value of the '{@link #getNameBlockHeight() <em>Name Block Height</em>}' attribute.
	 * @see #getNameBlockHeight()
	 */
	protected double nameBlockHeight = defaultBorder;

	/**
	 * The default value of the '{@link #isFolded() <em>Folded</em>}' attribute.
	 * @see #isFolded()
	 */
	protected static final boolean defaultVisible5 = false;

	/**
	 * The default value of the '{@link #isExpandable() <em>Expandable</em>}' attribute.
	 * @see #isExpandable()
	 */
	protected static final boolean defaultEnabled3 = false;

	protected ActivityPartitionPresentationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.ClassRegistry.ACTIVITY_PARTITION_PRESENTATION;
	}

	/**
	 * Casts without resolving proxies. resolvePartition adds the resolution, and eGet feature 91
	 * picks between the two by its resolve flag.
	 */
	public ActivityPartition getPartitionElement() {
		return (ActivityPartition) getModelElement();
	}

	protected ActivityPartition resolvePartition() {
		ActivityPartition partition = getPartitionElement();
		if (partition != null && partition.eIsProxy()) {
			partition = (ActivityPartition) eResolveProxy((InternalEObject) partition);
		}
		return partition;
	}

	protected String getDisplayText2() {
		return getRawLabel();
	}

	/**
	 * Keeps the first presentation of each node in the partition, and only if it is a
	 * RectPresentation. Nodes with no presentation, or with a non-rectangular first one, are left
	 * out.
	 */
	protected List<RectPresentation> collectRectPresentations() {
		List<RectPresentation> rectPresentations = new ArrayList<RectPresentation>();
		ActivityPartition partition = getActivityPartition();
		for (Iterator<?> lastIterator = partition.getNodes().iterator(); lastIterator.hasNext();) {
			ActivityNode node = (ActivityNode) lastIterator.next();
			List<?> presentations = PresentationUtils2.getPresentations(node);
			if (presentations != null && presentations.size() >= 1) {
				Presentation presentation = (Presentation) presentations.get(0);
				if (presentation instanceof RectPresentation) {
					rectPresentations.add((RectPresentation) presentation);
				}
			}
		}
		return rectPresentations;
	}

	/**
	 * Length along the lane is the largest of three values: the partition size the diagram
	 * reports, the extent from the lane's origin to the far edge of its nodes, and the preferred
	 * size (label width plus 100). Example: partition size 300, nodes ending 420 past the origin,
	 * label width 30 gives max(300, 420, 130) = 420.
	 */
	protected double computeContentHeight() {
		double nodeBlockHeight = 0.0;
		double bounds = ActivityPartitionUtil.getPartitionSize(getActivityDiagram(), this);
		GeomRectangle nodeRect = computeNodeBounds();
		// With no node presentations only the preferred size is returned, so the diagram's
		// partition size is not consulted in that case.
		if (nodeRect.isEmpty()) {
			return getPreferredSize();
		}
		// Adding the lane's own location stretches the node rectangle back to the lane origin, so
		// its extent measures from the origin to the furthest node.
		nodeRect.add(getLocation2());
		if (!isHorizontalFlag()) {
			nodeBlockHeight = nodeRect.getHeight();
		} else {
			nodeBlockHeight = nodeRect.getWidth();
		}
		return Math.max(Math.max(bounds, nodeBlockHeight), getPreferredSize());
	}

	/**
	 * Cross size needed by the content is the largest of three values: the text width padded by 10
	 * on each side, the distance from the lane's origin to the far side of its nodes, and a floor
	 * of 100. Example for a vertical lane at x=100 with nodes spanning x=120..200: nodeWidth is 80
	 * and nodeColX is -20, so 80 - (-20) = 100, the nodes' right edge measured from the lane.
	 */
	protected double computeContentWidth() {
		double textWidth = FontUtils.measureTextWidth(getFont(), getLabel());
		double labelWidth = textWidth;
		String repstr = getRepresentsName();
		if (repstr != null) {
			double spacingWidth = FontUtils.measureTextWidth(getFont(), repstr);
			labelWidth = Math.max(spacingWidth, textWidth);
		}
		textWidth = 10.0 + labelWidth + 10.0;
		double nodeWidth = 0;
		double nodeColX = 0;
		GeomRectangle nodeRect = computeNodeBounds();
		if (!isHorizontalFlag()) {
			nodeWidth = nodeRect.getWidth();
			nodeColX = getLocation2().x - nodeRect.getMinX();
		} else {
			nodeWidth = nodeRect.getHeight();
			nodeColX = getLocation2().y - nodeRect.getMinY();
		}
		return Math.max(Math.max(textWidth, nodeWidth - nodeColX), getDefaultLimit());
	}

	protected double getSpanSize() {
		if (isHorizontalFlag()) {
			return getWidth();
		}
		return getHeight();
	}

	protected double getPreferredSize() {
		return getLabelWidth() + 100.0;
	}

	protected double getDefaultLimit() {
		return 100.0;
	}

	/**
	 * Depth of one name band is 10 above and 10 below the height of the sample glyph, whatever the
	 * label holds. A glyph height of 12 gives 32.
	 */
	protected double computeTextHeight() {
		if (getLabel() == null) {
			String txt = "m";
		}
		// the height is always measured on the sample glyph
		return 10.0 + FontUtils.measureTextHeight(getFont(), "m") + 10.0;
	}

	protected double getNameBlockHeight() {
		return nameBlockHeight;
	}

	protected ActivityPartitionPresentation resolveTopSubpartition() {
		ActivityPartitionPresentation result = findTopSubpartition();
		if (result != null && result.eIsProxy()) {
			result = (ActivityPartitionPresentation) eResolveProxy((InternalEObject) result);
		}
		return result;
	}

	/**
	 * Returns the head of the chain among this partition's subpartition presentations. That is the
	 * first one, in model order, none of whose previous links leads to another subpartition of
	 * this partition. Subpartitions without a presentation are ignored, and null is returned when
	 * none has one.
	 */
	public ActivityPartitionPresentation findTopSubpartition() {
		EList<?> subPartitions = getActivityPartition().getSubpartitions();
		nextSubpartition: for (Iterator<?> lastIterator = subPartitions.iterator(); lastIterator.hasNext();) {
			ActivityPartition subPartition = (ActivityPartition) lastIterator.next();
			ActivityPartitionPresentation subPresentation = (ActivityPartitionPresentation) PresentationUtils2
					.getPresentation(subPartition);
			if (subPresentation == null) {
				continue;
			}
			// skip presentations preceded by another sibling of the same partition
			ActivityPartitionPresentation superPresentation = subPresentation.getSuperPartition2();
			while (superPresentation != null) {
				// A sibling somewhere up the previous chain means this candidate is not the head,
				// so the labelled continue moves to the next candidate.
				if (subPartitions.contains(superPresentation.getModelElement())) {
					continue nextSubpartition;
				}
				superPresentation = superPresentation.getSuperPartition2();
			}
			return subPresentation;
		}
		return null;
	}

	/**
	 * Reads the isDimension flag of the diagram's root partition for this lane's orientation, not
	 * of this partition. Returns false when there is no model element or no root.
	 */
	protected boolean hasDimension() {
		if (getModelElement() != null) {
			ActivityPartition rootPartition = ActivityPartitionUtil.getRootPartition(getActivityDiagram(),
					isHorizontalFlag());
			if (rootPartition != null) {
				return rootPartition.isDimension();
			}
		}
		return false;
	}

	/**
	 * True only when this lane's partition is the diagram's root partition for its orientation.
	 * This gates the chain check in checkSubpartitionOrder.
	 */
	protected boolean isMainPartitionOfDiagram() {
		if (getModelElement() != null) {
			ActivityPartition rootPartition = ActivityPartitionUtil.getRootPartition(getActivityDiagram(),
					isHorizontalFlag());
			if (((ActivityPartition) getModelElement()).equals(rootPartition)) {
				return true;
			}
			return false;
		}
		return false;
	}

	protected ActivityPartitionPresentation getNextPresentation() {
		return nextPresentation;
	}

	protected boolean isHorizontalFlag() {
		return horizontal;
	}

	/**
	 * Feature 96. The notification is sent even when the old and new values are equal.
	 */
	protected void setHorizontalFlag(boolean newHorizontal) {
		boolean oldHorizontal = horizontal;
		horizontal = newHorizontal;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 96, oldHorizontal, horizontal));
		}
	}

	/**
	 * Cross size is the height for horizontal lanes and the width for vertical ones. getHeight3
	 * and eGet feature 98 read it.
	 */
	protected double getCrossLength() {
		if (isHorizontalFlag()) {
			return getHeight();
		}
		return getWidth();
	}

	/**
	 * Writes the along-axis length, which is the width or the height depending on the orientation
	 * (feature 97).
	 */
	protected void setAlongAxis(double newWidth3) {
		if (isHorizontalFlag()) {
			setWidth(newWidth3);
		} else {
			setHeight(newWidth3);
		}
	}

	protected void setCrossSize(double newHeight3) {
		if (isHorizontalFlag()) {
			setHeight(newHeight3);
		} else {
			setWidth(newHeight3);
		}
	}

	/**
	 * Feature 104. Zero means no explicit band depth, and getLabelWidth then falls back to
	 * getLabelX.
	 */
	protected void setNameBlockHeight(double newLabelWidth) {
		double oldLabelWidth = nameBlockHeight;
		nameBlockHeight = newLabelWidth;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 104, oldLabelWidth, nameBlockHeight));
		}
	}

	/**
	 * Keeps the chain two-way. The old next drops its previous link (feature 94 on it), and the
	 * new next takes this lane as its previous. eInverseAdd on the new next also detaches it from
	 * any lane it followed before. All notifications are gathered into one chain and dispatched at
	 * the end. Setting the current value again only sends a touch notification.
	 */
	protected void setNextPresentation(ActivityPartitionPresentation newSubPartition) {
		if (newSubPartition != nextPresentation) {
			NotificationChain msgs = null;
			if (nextPresentation != null) {
				msgs = ((InternalEObject) nextPresentation).eInverseRemove(this, 94, ActivityPartitionPresentation.class, msgs);
			}
			if (newSubPartition != null) {
				msgs = ((InternalEObject) newSubPartition).eInverseAdd(this, 94, ActivityPartitionPresentation.class, msgs);
			}
			msgs = basicSetNextPresentation(newSubPartition, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 95, newSubPartition, newSubPartition));
		}
	}

	/**
	 * Mirror of setNextPresentation: the old previous drops its next link (feature 95 on it), and
	 * the new previous takes this lane as its next.
	 */
	protected void setPreviousPresentation(ActivityPartitionPresentation newSuperPartition) {
		if (newSuperPartition != previousPresentation) {
			NotificationChain msgs = null;
			if (previousPresentation != null) {
				msgs = ((InternalEObject) previousPresentation).eInverseRemove(this, 95, ActivityPartitionPresentation.class, msgs);
			}
			if (newSuperPartition != null) {
				msgs = ((InternalEObject) newSuperPartition).eInverseAdd(this, 95, ActivityPartitionPresentation.class, msgs);
			}
			msgs = basicSetPreviousPresentation(newSuperPartition, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 94, newSuperPartition, newSuperPartition));
		}
	}

	/**
	 * Changes only this end and appends the notification to msgs for the caller to dispatch. The
	 * opposite lane's link is left to the caller.
	 */
	public NotificationChain basicSetNextPresentation(ActivityPartitionPresentation newSubPartition, NotificationChain msgs) {
		ActivityPartitionPresentation oldSubPartition = nextPresentation;
		nextPresentation = newSubPartition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 95, oldSubPartition, newSubPartition);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * Replaces a proxy held in the field with the resolved lane. If resolution produced a
	 * different object, a RESOLVE notification for feature 94 is sent.
	 */
	protected ActivityPartitionPresentation resolvePreviousPresentation() {
		if (previousPresentation != null && previousPresentation.eIsProxy()) {
			InternalEObject oldSuperPartition = (InternalEObject) previousPresentation;
			previousPresentation = (ActivityPartitionPresentation) eResolveProxy(oldSuperPartition);
			if (previousPresentation != oldSuperPartition) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 94, oldSuperPartition, previousPresentation));
				}
			}
		}
		return previousPresentation;
	}

	/**
	 * Raw field access without proxy resolution, used by eGet when resolve is false.
	 */
	public ActivityPartitionPresentation getPreviousPresentationRaw() {
		return previousPresentation;
	}

	public NotificationChain basicSetPreviousPresentation(ActivityPartitionPresentation newSuperPartition, NotificationChain msgs) {
		ActivityPartitionPresentation oldSuperPartition = previousPresentation;
		previousPresentation = newSuperPartition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 94, oldSuperPartition, newSuperPartition);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * Re-lays out every leaf partition under each top-level subpartition of the diagram's root
	 * partition. It calls refreshLayout, which runs setLabelText with "update to both" on each
	 * leaf. Does nothing when the orientation has no root partition.
	 */
	private void refreshSubpartitions(UMLActivityDiagram diagram) {
		ActivityPartition partition = ActivityPartitionUtil.getRootPartition(diagram, isHorizontal());
		if (partition == null) {
			return;
		}
		EList<?> eList = partition.getSubpartitions();
		for (int i = 0; i < eList.size(); i++) {
			ActivityPartition subpartition = (ActivityPartition) eList.get(i);
			List resList = new ArrayList();
			ActivityPartitionUtil.collectLeaves(subpartition, resList);
			for (int j = 0; j < resList.size(); j++) {
				ActivityPartition element = (ActivityPartition) resList.get(j);
				ActivityPartitionUtil.getPresentation(element).refreshLayout();
			}
		}
	}

	/**
	 * A root partition only takes the diagram's partition size along its axis. A leaf at or above
	 * the diagram's level limit gets a name band that grows with the levels left to the limit. For
	 * example, with band 30, limit 3 and level 1 the band becomes 30 * (3 - 1 + 1) = 90, after
	 * which the parents are updated. A leaf deeper than the limit instead triggers a refresh of
	 * all leaves. Partitions that have subpartitions are left unchanged.
	 */
	private void adjustLeafSize() {
		ActivityPartition partition = (ActivityPartition) getModelElement();
		if (partition == null) {
			return;
		}
		if (partition.getSuperPartition() == null) {
			resetSize();
			return;
		}
		if (partition.getSubpartitions().size() == 0) {
			UMLActivityDiagram diagram = getActivityDiagram();
			int diagramLimit = getDiagramLimit(diagram);
			int partLevel = ActivityPartitionUtil.getLevel(partition);
			if (partLevel > diagramLimit) {
				refreshSubpartitions(diagram);
			} else if (partLevel < diagramLimit || partLevel == diagramLimit) {
				double marginSize = getLabelX() * (diagramLimit - partLevel + 1);
				setLabelWidth(marginSize);
				updateLayout2();
			}
		}
	}

	/**
	 * Walks up the model's super partitions. Each parent's name band is reset to the single-band
	 * depth from computeLabelMargin, and the parent then repeats the step, until a partition
	 * without a super partition is reached.
	 */
	@Override
	public void updateLayout2() {
		ActivityPartition partI = (ActivityPartition) getModelElement();
		ActivityPartition supPartition = partI.getSuperPartition();
		if (supPartition == null) {
			return;
		}
		ActivityPartitionPresentation supPresentation = ActivityPartitionUtil.getPresentation(supPartition);
		if (supPresentation != null) {
			double validText = computeLabelMargin(supPresentation.getLabel());
			supPresentation.setLabelWidth(validText);
			supPresentation.updateLayout2();
		}
	}

	/**
	 * Root lanes take the partition size the diagram reports for this presentation as their
	 * along-axis length.
	 */
	private void resetSize() {
		double partSize = ActivityPartitionUtil.getPartitionSize(getActivityDiagram(), this);
		setWidth2(partSize);
	}

	/**
	 * The membership test is on this presentation, not on the argument. It is true only when the
	 * given lane has a partition and a diagram, and that diagram's presentation list holds this.
	 */
	private boolean isAttachedPresentation(ActivityPartitionPresentation supper) {
		ActivityPartition activityPartition = supper.getActivityPartition();
		UMLDiagram diagram = supper.getDiagram();
		if (activityPartition == null) {
			return false;
		}
		if (diagram == null) {
			return false;
		}
		if (!diagram.getPresentations().contains(this)) {
			return false;
		}
		return true;
	}

	/**
	 * Computes the cross-axis extent the message asks for. "update to supper" and "update to both"
	 * use the total extent of the subpartitions. "update to sub" takes the parent's extent minus
	 * the cross sizes of every other sibling; a parent of 400 with siblings of 120 and 80 leaves
	 * 200. Any other message yields 0, which setLabelText treats as no requirement.
	 */
	private double computeNeededSize(String message) {
		double neededSize = 0;
		if (message.equals("update to supper") || message.equals("update to both")) {
			neededSize = ActivityPartitionUtil.getSubpartitionsExtent(this);
		} else if (message.equals("update to sub")) {
			neededSize = ActivityPartitionUtil.getParentExtent(this, false);
			for (ActivityPartitionPresentation iterator : ActivityPartitionUtil.getSiblingPresentations(this)) {
				if (iterator != this) {
					neededSize -= iterator.getHeight3();
				}
			}
		}
		return neededSize;
	}

	/**
	 * Total subpartition size for this orientation. setLocation compares it before and after a
	 * move to detect when leaves need updating.
	 */
	private double computeDiagramMetric() {
		UMLActivityDiagram diagram = getActivityDiagram();
		return ActivityPartitionUtil.getTotalSubpartitionSize(diagram, isHorizontal());
	}

	/**
	 * Moves only edges whose source lies in this lane or in a lane after it in the chain, since
	 * containsNode follows the next links. Edges arriving from elsewhere stay where they are.
	 */
	private void moveIncomingEdges(ActivityNode node, Box diff) {
		List<ActivityEdge> incomings = node.getIncomings();
		for (Iterator<?> iterator = incomings.iterator(); iterator.hasNext();) {
			ActivityEdge flow = (ActivityEdge) iterator.next();
			ActivityNode source = flow.getSource();
			if (!containsNode(source)) {
				continue;
			}
			moveElementPresentation(flow, diff);
		}
	}

	/**
	 * Moves only outgoing edges whose target lies in one of the following lanes of the chain. With
	 * no next lane, nothing moves.
	 */
	private void moveOutgoingEdges(ActivityNode node, Box diff) {
		if (getSubPartition() == null) {
			return;
		}
		List<ActivityEdge> outgoings = node.getOutgoings();
		for (Iterator<?> iterator = outgoings.iterator(); iterator.hasNext();) {
			ActivityEdge flow = (ActivityEdge) iterator.next();
			ActivityNode target = flow.getTarget();
			if (!getSubPartition().containsNode(target)) {
				continue;
			}
			moveElementPresentation(flow, diff);
		}
	}

	/**
	 * Shifts the first presentation of the element. Pins are skipped, and elements without
	 * presentations are ignored.
	 */
	private void moveElementPresentation(Element element, Box diff) {
		List<?> nodePre = PresentationUtils2.getPresentations(element);
		if (nodePre.size() == 0) {
			return;
		}
		JomtPresentation pres = (JomtPresentation) nodePre.get(0);
		if (pres instanceof PinPresentation) {
			return;
		}
		pres.translateLocation(diff);
	}

	/**
	 * getParentPartition resolves to the head subpartition presentation (see findTopSubpartition).
	 * With direct set it is only translated. Otherwise it is laid out with the same diff and
	 * without partition-only resizing.
	 */
	private void moveParentPresentation(Box diff, boolean direct, boolean bAlign) {
		ActivityPartitionPresentation superPresent = getParentPartition();
		if (superPresent != null) {
			if (direct) {
				superPresent.translateLocation(diff);
			} else {
				superPresent.layoutWithin(diff, direct, bAlign, false);
			}
		}
	}

	/**
	 * Places the next lane directly after the end of its previous one across the axis; callers
	 * check that a next lane exists. A next lane with no previous link is pulled back by this
	 * lane's cross size. Otherwise the shift is previous start plus previous cross size minus next
	 * start; a previous lane at y=100 with cross size 150 and a next lane at y=260 give -10. The
	 * same diff moves the enclosed elements and then re-lays out the next lane.
	 */
	private void alignNextPresentation() {
		ActivityPartitionPresentation subPartition = getSubPartition();
		ActivityPartitionPresentation superPartition = subPartition.getSuperPartition2();
		Box extDiff = null;
		if (superPartition == null) {
			if (isHorizontal()) {
				extDiff = new Box(0, -getHeight3());
				ActivityPartitionUtil.moveEnclosed(subPartition, extDiff, true);
				subPartition.layoutWithin(extDiff, false, true, false);
			} else {
				extDiff = new Box(-getHeight3(), 0);
				ActivityPartitionUtil.moveEnclosed(subPartition, extDiff, true);
				subPartition.layoutWithin(extDiff, false, true, false);
			}
		} else if (isHorizontal()) {
			double diffWidth = (superPartition.getLocation2().y + superPartition.getHeight3()) - subPartition.getLocation2().y;
			extDiff = new Box(0, diffWidth);
			ActivityPartitionUtil.moveEnclosed(subPartition, extDiff, true);
			subPartition.layoutWithin(extDiff, false, true, false);
		} else {
			double diffWidth = (superPartition.getLocation2().x + superPartition.getHeight3()) - subPartition.getLocation2().x;
			extDiff = new Box(diffWidth, 0);
			ActivityPartitionUtil.moveEnclosed(subPartition, extDiff, true);
			subPartition.layoutWithin(extDiff, false, true, false);
		}
	}

	/**
	 * Union of the node bounds and the lane's own bounds, so the area includes the lane even when
	 * the lane has no nodes.
	 */
	private GeomRectangle computeLabelBounds() {
		GeomRectangle rect = computeNodeBounds();
		rect.add(getBounds());
		return rect;
	}

	/**
	 * Each non-object node contributes all of its presentations. An object node contributes one
	 * temporary rectangle at its first presentation's location; a 40x60 object node in a
	 * horizontal lane counts as 40x30.
	 */
	private GeomRectangle computeNodeBounds() {
		ActivityPartition activityPartition = getActivityPartition();
		List<?> nodeList = activityPartition.getNodes();
		List modelNodeList = new ArrayList(nodeList.size());
		for (Iterator<?> iterator = nodeList.iterator(); iterator.hasNext();) {
			Element node = (Element) iterator.next();
			List<?> nodePresentations = PresentationUtils2.getPresentations(node);
			if (!(node instanceof ObjectNode)) {
				modelNodeList.addAll(nodePresentations);
			} else if (nodePresentations.size() > 0) {
				// object nodes only count with half of their extent across the lane
				ObjectNodePresentation pre = (ObjectNodePresentation) nodePresentations.get(0);
				RectPresentation dummy = JmodelFactory.eINSTANCE.createRectPresentation();
				dummy.setLocation2(pre.getLocation2());
				if (isHorizontalFlag()) {
					dummy.setSize(pre.getWidth(), pre.getHeight() / 2.0);
					modelNodeList.add(dummy);
				} else {
					dummy.setSize(pre.getWidth() / 2.0, pre.getHeight());
					modelNodeList.add(dummy);
				}
			}
		}
		return PresentationUtils.unionBounds(modelNodeList, true);
	}

	public String getRepresentsName() {
		ActivityPartition partition = getActivityPartition();
		if (partition != null) {
			Element represents = partition.getRepresents();
			if (represents != null) {
				return getElementName(represents);
			}
		}
		return null;
	}

	/**
	 * Partitions without a named represented element show their own name. Otherwise the
	 * represented element's resolved name is shown, prefixed with the partition name and " : "
	 * when the name visibility style is on, as in "Sales : Customer".
	 */
	@Override
	public String getLabel() {
		if (getActivityPartition() == null) {
			return getName();
		}
		Element represents = getActivityPartition().getRepresents();
		if (!(represents instanceof NamedElement)) {
			return getName();
		}
		String prefix = "";
		if (isNameVisible()) {
			prefix = getName() + " : ";
		}
		return prefix + AliasResolver.resolveName(represents);
	}

	private String getElementName(Element represents) {
		String name = null;
		return name;
	}

	/**
	 * Asks the parent partition's presentation to resize with "update to supper". That message
	 * only propagates further up, so the upward and downward waves started by "update to both"
	 * never turn back on each other.
	 */
	private void notifySuperPresentation(ActivityPartition activityPartition) {
		ActivityPartition superPartition = activityPartition.getSuperPartition();
		if (superPartition != null) {
			ActivityPartitionPresentation superDiagramElement = ActivityPartitionUtil.getPresentation(superPartition);
			if (superDiagramElement != null) {
				superDiagramElement.setLabelText("update to supper");
			}
		}
	}

	/**
	 * Returns the same single-band depth as computeTextHeight, whatever the text. updateLayout2
	 * uses it to reset the parents' name bands.
	 */
	public double computeLabelMargin(String text) {
		if (text == null) {
			String sample = "m";
		}
		// the height is always measured on the sample glyph
		return 10.0 + FontUtils.measureTextHeight(getFont(), "m") + 10.0;
	}

	/**
	 * Horizontal lanes use the diagram's left level and vertical lanes its right level as the
	 * depth limit for leaves.
	 */
	private int getDiagramLimit(UMLActivityDiagram activityDiagram) {
		int diagramLimit = 0;
		if (isHorizontal()) {
			diagramLimit = activityDiagram.getLeftLevel();
		} else {
			diagramLimit = activityDiagram.getRightLevel();
		}
		return diagramLimit;
	}

	/**
	 * For horizontal lanes the location is shifted by the text and label widths. Text width 60 and
	 * label width 30 move x by -(60 - 15) = -45 and y by 30 - 15 = +15. Vertical lanes return the
	 * location unchanged.
	 */
	public Point2 getAdjustedPosition() {
		if (isHorizontal()) {
			Point2 p = super.getLocation2();
			p.x -= getTextWidth() - (getLabelWidth() / 2);
			p.y += (getTextWidth() / 2) - (getLabelWidth() / 2);
			return p;
		}
		return super.getLocation2();
	}

	@Override
	public void setHorizontal(boolean newHorizontal) {
		setHorizontalFlag(newHorizontal);
	}

	@Override
	public boolean isHorizontal() {
		return isHorizontalFlag();
	}

	/**
	 * Accepts only activity partitions that the superclass also accepts.
	 */
	@Override
	public boolean isObjectValid(EObject object) {
		if ((object instanceof ActivityPartition) && super.isObjectValid(object)) {
			return true;
		}
		return false;
	}

	@Override
	public String getLabelText() {
		return getDisplayText2();
	}

	@Override
	public double getWidth3() {
		return getSpanSize();
	}

	@Override
	public double getHeight3() {
		return getCrossLength();
	}

	@Override
	public double getMinHeight() {
		return 100.0;
	}

	/**
	 * Minimum along the axis is the label width plus 100; the minimum across is fixed at 100
	 * (getMinimumWidth8).
	 */
	@Override
	public double getMinimumHeight7() {
		return getPreferredSize();
	}

	@Override
	public double getMinimumWidth8() {
		return getDefaultLimit();
	}

	@Override
	public double getMinWidth() {
		return 100.0;
	}

	@Override
	public double getLabelX() {
		return computeTextHeight();
	}

	/**
	 * An explicit name band depth takes precedence. The value 0.0 means none has been set, and a
	 * single band of getLabelX is used instead.
	 */
	@Override
	public double getLabelWidth() {
		if (getNameBlockHeight() == 0.0) {
			return getLabelX();
		}
		return getNameBlockHeight();
	}

	/**
	 * The sub, super and parent partition accessors are, in order, the next link, the previous
	 * link and the head subpartition.
	 */
	@Override
	public ActivityPartitionPresentation getSubPartition() {
		return getNextPresentation();
	}

	@Override
	public ActivityPartition getActivityPartition() {
		return resolvePartition();
	}

	@Override
	public ActivityPartitionPresentation getSuperPartition2() {
		return resolvePreviousPresentation();
	}

	@Override
	public ActivityPartitionPresentation getParentPartition() {
		return resolveTopSubpartition();
	}

	@Override
	public boolean isFolded() {
		return hasDimension();
	}

	@Override
	public boolean isExpandable() {
		return isMainPartitionOfDiagram();
	}

	@Override
	public void setSuperPartition(ActivityPartitionPresentation newSuperPartition) {
		setPreviousPresentation(newSuperPartition);
	}

	@Override
	public void setSubPartition(ActivityPartitionPresentation newSubPartition) {
		setNextPresentation(newSubPartition);
	}

	@Override
	public void setHeight2(double newHeight3) {
		setCrossSize(newHeight3);
	}

	@Override
	public void setLabelWidth(double newLabelWidth) {
		setNameBlockHeight(newLabelWidth);
	}

	@Override
	public void setWidth2(double newWidth3) {
		setAlongAxis(newWidth3);
	}

	@Override
	public double getTextX() {
		return computeContentWidth();
	}

	@Override
	public double getTextY() {
		return computeContentHeight();
	}

	/**
	 * The content height already runs along the lane's axis and the content width across it, in
	 * both orientations.
	 */
	@Override
	public double getAxisExtent() {
		return getTextY();
	}

	@Override
	public double getCrossExtent() {
		return getTextX();
	}

	@Override
	public List<RectPresentation> getRectPresentations() {
		return collectRectPresentations();
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (horizontal: ");
		result.append(horizontal);
		result.append(", nameBlockHeight: ");
		result.append(nameBlockHeight);
		result.append(')');
		return result.toString();
	}

	/**
	 * Called by the opposite lane when it links to this one. Feature 94 makes otherEnd this lane's
	 * previous, after clearing the former previous's next link. Feature 95 does the same for the
	 * next link, so each lane sits in at most one chain position.
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 94:
			if (previousPresentation != null)
				msgs = ((InternalEObject) previousPresentation).eInverseRemove(this, 95, ActivityPartitionPresentation.class, msgs);
			return basicSetPreviousPresentation((ActivityPartitionPresentation) otherEnd, msgs);
		case 95:
			if (nextPresentation != null)
				msgs = ((InternalEObject) nextPresentation).eInverseRemove(this, 94, ActivityPartitionPresentation.class, msgs);
			return basicSetNextPresentation((ActivityPartitionPresentation) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * The opposite lane has already dropped its link, so only this end is cleared and no further
	 * inverse call follows.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 94:
			return basicSetPreviousPresentation(null, msgs);
		case 95:
			return basicSetNextPresentation(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * IDs 91 to 107 map, in order, to: the partition, label text, rectangle presentations,
	 * previous, next, orientation, along size, cross size, the minimums across and along, content
	 * width and height, band depth, name band, dimension flag, main flag and head subpartition.
	 * The resolve flag matters only for 91, 94 and 107.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 91:
			if (resolve)
				return resolvePartition();
			return getPartitionElement();
		case 92:
			return getDisplayText2();
		case 93:
			return collectRectPresentations();
		case 94:
			if (resolve)
				return resolvePreviousPresentation();
			return getPreviousPresentationRaw();
		case 95:
			return getNextPresentation();
		case 96:
			return isHorizontalFlag();
		case 97:
			return getSpanSize();
		case 98:
			return getCrossLength();
		case 99:
			return getDefaultLimit();
		case 100:
			return getPreferredSize();
		case 101:
			return computeContentWidth();
		case 102:
			return computeContentHeight();
		case 103:
			return computeTextHeight();
		case 104:
			return getNameBlockHeight();
		case 105:
			return hasDimension();
		case 106:
			return isMainPartitionOfDiagram();
		case 107:
			if (resolve)
				return resolveTopSubpartition();
			return findTopSubpartition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Operation IDs 70 to 80 are dispatched with arguments taken by position. Operation 75 unboxes
	 * three Boolean flags in the order allEnclosed, alignSubpartitions, resizePartitionOnly.
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
		case 70:
			return isLocked2();
		case 71:
			return containsNode((ActivityNode) arguments.get(0));
		case 72:
			linkSuperPartition((ActivityPartitionPresentation) arguments.get(0));
			return null;
		case 73:
			linkSubPartition((ActivityPartitionPresentation) arguments.get(0));
			return null;
		case 74:
			return collectElements((ActivityPartition) arguments.get(0));
		case 75:
			layoutWithin((Box) arguments.get(0), ((Boolean) arguments.get(1)).booleanValue(),
					((Boolean) arguments.get(2)).booleanValue(), ((Boolean) arguments.get(3)).booleanValue());
			return null;
		case 76:
			updateLayout2();
			return null;
		case 77:
			setLabelText((String) arguments.get(0));
			return null;
		case 78:
			setBox((Box) arguments.get(0));
			return null;
		case 79:
			resetLayout2();
			return null;
		case 80:
			return validatePartition((DiagnosticChain) arguments.get(0), (Map) arguments.get(1));
		}
		return super.eInvoke(operationID, arguments);
	}

	/**
	 * Only the links, the orientation, the along and cross sizes and the name band can be written
	 * here. The derived IDs fall through to the superclass.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 94:
			setPreviousPresentation((ActivityPartitionPresentation) newValue);
			return;
		case 95:
			setNextPresentation((ActivityPartitionPresentation) newValue);
			return;
		case 96:
			setHorizontalFlag(((Boolean) newValue).booleanValue());
			return;
		case 97:
			setAlongAxis(((Double) newValue).doubleValue());
			return;
		case 98:
			setCrossSize(((Double) newValue).doubleValue());
			return;
		case 104:
			setNameBlockHeight(((Double) newValue).doubleValue());
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Defaults are false and 0.0. Unsetting feature 97 or 98 therefore writes 0 to the width or
	 * the height, depending on the current orientation.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 94:
			setPreviousPresentation((ActivityPartitionPresentation) null);
			return;
		case 95:
			setNextPresentation((ActivityPartitionPresentation) null);
			return;
		case 96:
			setHorizontalFlag(defaultHorizontal);
			return;
		case 97:
			setAlongAxis(defaultMargin);
			return;
		case 98:
			setCrossSize(defaultPadding);
			return;
		case 104:
			setNameBlockHeight(defaultBorder);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Derived features count as set when they differ from false or 0.0. For example, 97 and 98 are
	 * set for any lane with a nonzero size, and 107 whenever a head subpartition exists.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 91:
			return getPartitionElement() != null;
		case 92:
			return lastText == null ? getLabelText() != null : !lastText.equals(getLabelText());
		case 93:
			return !getRectPresentations().isEmpty();
		case 94:
			return previousPresentation != null;
		case 95:
			return nextPresentation != null;
		case 96:
			return horizontal != defaultHorizontal;
		case 97:
			return getWidth3() != defaultMargin;
		case 98:
			return getHeight3() != defaultPadding;
		case 99:
			return getMinimumWidth8() != defaultOffsetX3;
		case 100:
			return getMinimumHeight7() != defaultOffsetY3;
		case 101:
			return getTextX() != defaultSpacing;
		case 102:
			return getTextY() != defaultGap;
		case 103:
			return getLabelX() != defaultExtra;
		case 104:
			return nameBlockHeight != defaultBorder;
		case 105:
			return isFolded() != defaultVisible5;
		case 106:
			return isExpandable() != defaultEnabled3;
		case 107:
			return findTopSubpartition() != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Resizes this lane and spreads the change in the direction the message names. A modified
	 * session state short-circuits into one full diagram layout and clears the flag. Otherwise the
	 * cross size is fitted and the next lane realigned. If this presentation is on its diagram,
	 * leaf bands are then fixed, neighbours are notified, and the partition is snapped, the
	 * diagram resized and the diagram laid out.
	 */
	@Override
	public void setLabelText(String message) {
		if (getModelElement() == null) {
			return;
		}
		if (SessionState.isModified()) {
			ActivityPartitionUtil.layoutDiagram(getActivityDiagram());
			SessionState.setModified(false);
			return;
		}
		if (defaultFlag) {
			return;
		}
		// Label space is the text width plus 10 on each side.
		double labelWidth = 20.0 + FontUtils.measureTextWidth(getFont(), getLabel());
		double neededSize = computeNeededSize(message);
		// Lanes with no nodes, or with subpartitions, are sized from the label and requirements
		// only. With no requirement (0) the current cross size is also a lower bound, so the lane
		// never shrinks; a requirement lets it shrink to that size. Example: label 80, minimum
		// 100, current 250. No requirement keeps 250; a requirement of 180 gives 180.
		if (getActivityPartition().getNodes().isEmpty() || hasSubpartitions()) {
			double minimum = Math.max(labelWidth, getMinimumWidth8());
			if (neededSize == 0.0 || minimum > getHeight3()) {
				minimum = Math.max(minimum, getHeight3());
			}
			minimum = Math.max(minimum, neededSize);
			setHeight2(minimum);
		} else {
			// Lanes with nodes are fitted to the union of their nodes and their own bounds, first
			// across the axis and then along it.
			GeomRectangle areaRect = computeLabelBounds();
			adjustSizeToLabel(labelWidth, neededSize, areaRect);
			adjustSize(areaRect);
		}
		// The next lane is realigned to this lane's new end only when that next lane's diagram
		// lists this presentation.
		if (getSubPartition() != null) {
			if (isAttachedPresentation(getSubPartition())) {
				alignNextPresentation();
			}
		}
		if (isAttachedPresentation(this)) {
			adjustLeafSize();
			if (message.equals("update to both")) {
				notifySubPresentation((ActivityPartition) getModelElement());
				notifySuperPresentation((ActivityPartition) getModelElement());
			} else if (message.equals("update to supper")) {
				notifySuperPresentation((ActivityPartition) getModelElement());
			} else if (message.equals("update to sub")) {
				notifySubPresentation((ActivityPartition) getModelElement());
			}
			ActivityPartitionUtil.snapToSuperPartition(getActivityPartition());
			ActivityPartitionUtil.resizeDiagramForPartition(this);
			ActivityPartitionUtil.layoutDiagram(getActivityDiagram());
		}
	}

	/**
	 * Cross size is the largest of the label, the area's cross extent, the 100 minimum and the
	 * requested size. swimlaneDiff is how far the lane's origin lies past the area's start, and it
	 * is subtracted before the size is set. Example: origin and area both at x=100, area width
	 * 220, label 90, current 200. The lane becomes 220 and the crossing lanes grow by 20.
	 */
	private void adjustSizeToLabel(double labelSize, double subpartitionSize, GeomRectangle partitionAreaRect) {
		double swimlaneDiff = 0;
		double swimlaneSize = 0;
		if (!isHorizontal()) {
			swimlaneDiff = getLocation2().x - partitionAreaRect.getMinX();
			swimlaneSize = partitionAreaRect.width;
		} else {
			swimlaneDiff = getLocation2().y - partitionAreaRect.getMinY();
			swimlaneSize = partitionAreaRect.height;
		}
		double desiredSize = Math.max(Math.max(Math.max(labelSize, swimlaneSize), getMinimumWidth8()), subpartitionSize);
		double originalSize = getHeight3();
		if (originalSize != desiredSize) {
			setHeight2(desiredSize - swimlaneDiff);
			adjustSiblings(desiredSize, originalSize);
		}
	}

	/**
	 * Downward propagation runs when the diagram's root is a dimension or when this partition has
	 * a parent. The first child presentation gets "update to sub", which in turn only notifies
	 * further down.
	 */
	private void notifySubPresentation(ActivityPartition activityPartition) {
		if (isFolded() || activityPartition.getSuperPartition() != null) {
			ActivityPartitionPresentation subPresent = ActivityPartitionUtil.getFirstChildPresentation(this);
			if (subPresent != null) {
				subPresent.setLabelText("update to sub");
			}
		}
	}

	/**
	 * Lengthens each presentation returned for the opposite orientation by the change in this
	 * lane's cross size, skipping root partitions. Growing from 200 to 220 adds 20 to each.
	 */
	private void adjustSiblings(double desiredSize, double originalSize) {
		List<?> changedPartitions = ActivityPartitionUtil.getPartitionAndSiblings(getActivityDiagram(), !isHorizontal());
		for (int i = 0; i < changedPartitions.size(); i++) {
			ActivityPartitionPresentation partitionLayout = (ActivityPartitionPresentation) changedPartitions.get(i);
			double preferredWidth = partitionLayout.getWidth3();
			ActivityPartition partition = (ActivityPartition) partitionLayout.getModelElement();
			ActivityPartition superPartition = partition.getSuperPartition();
			if (superPartition == null) {
				continue;
			}
			partitionLayout.setWidth2(preferredWidth + (desiredSize - originalSize));
		}
	}

	/**
	 * Shifts the depth of the first presentation of every contained node and attached edge by the
	 * same delta as this lane. The delta reads getDepth() before super.setDepth, so the super call
	 * has to come last. Moving a lane from 5 to 8 moves a node at 6 to 9.
	 */
	@Override
	public void setDepth(int newDepth) {
		ActivityPartition partition = getActivityPartition();
		if (!isObjectValid(partition)) {
			super.setDepth(newDepth);
			return;
		}
		List<Element> allTheChildren = collectElements(partition);
		Object[] resArray = allTheChildren.toArray();
		for (int i = 0; i < resArray.length; i++) {
			Element element = (Element) resArray[i];
			if (PresentationUtils2.getPresentations(element) == null || PresentationUtils2.getPresentations(element).isEmpty()) {
				continue;
			}
			JomtPresentation elementPresent = (JomtPresentation) PresentationUtils2.getPresentations(element).get(0);
			int newFrontness = elementPresent.getDepth() + newDepth - getDepth();
			elementPresent.setDepth(newFrontness);
		}
		super.setDepth(newDepth);
	}

	/**
	 * Adds the measured height of the formatted stereotype text, only for draggable partitions
	 * that have one; otherwise the result is 0.
	 */
	@Override
	protected double getStereotypesWidth() {
		double width = 0;
		if ((getModelElement() instanceof ActivityPartition) && isDraggable()) {
			String stereo = getStereotypeText();
			if (stereo != null) {
				width += FontUtils.measureTextHeight(getFont(), TextUtil.formatStereotype(stereo));
			}
		}
		return width;
	}

	/**
	 * Returns the first candidate from listChoices on the represented element. Failing that, it
	 * returns the first applied stereotype that describe turns into text. Returns null without a
	 * represented element or without any result.
	 */
	private String getStereotypeText() {
		Element element = ((ActivityPartition) getModelElement()).getRepresents();
		if (element != null) {
			Iterator<?> choices = StereotypeSupport.listChoices(element, null).iterator();
			if (choices.hasNext()) {
				return (String) choices.next();
			}
			for (Stereotype stereo : element.getAppliedStereotypes()) {
				String stereotypeString = StereotypeSupport.describe(element.getStereotypeApplication(stereo), null);
				if (stereotypeString != null) {
					return stereotypeString;
				}
			}
		}
		return null;
	}

	/**
	 * Widens the superclass maximum to the formatted stereotype's width when there is a
	 * stereotype.
	 */
	@Override
	protected double getStereotypesMaxWidth() {
		double maxWidth = super.getStereotypesMaxWidth();
		if ((getModelElement() instanceof ActivityPartition) && isDraggable()) {
			String stereo = getStereotypeText();
			if (stereo != null) {
				maxWidth = Math.max(maxWidth, FontUtils.measureTextWidth(getFont(), TextUtil.formatStereotype(stereo)));
			}
		}
		return maxWidth;
	}

	/**
	 * Appends at most one key, chosen the same way as getStereotypeText, to a copy of the
	 * superclass keys.
	 */
	@Override
	public List<String> getStereotypeKeys() {
		List<String> keys = Lists.newArrayList(super.getStereotypeKeys());
		Element element = ((ActivityPartition) model).getRepresents();
		if (element != null) {
			Iterator<?> choices = StereotypeSupport.listChoices(element, null).iterator();
			if (choices.hasNext()) {
				keys.add((String) choices.next());
				return keys;
			}
			for (Stereotype stereo : element.getAppliedStereotypes()) {
				String stereotypeString = StereotypeSupport.describe(element.getStereotypeApplication(stereo), null);
				if (stereotypeString != null) {
					keys.add(stereotypeString);
					return keys;
				}
			}
		}
		return keys;
	}

	/**
	 * Covers the name band. Across the lane it spans the label's text width centred on the lane's
	 * centre; in the other direction it runs from the top (or left) edge for the band depth. The
	 * horizontal branch swaps the coordinate roles when adding points, because the band sits on
	 * the left side there.
	 */
	@Override
	public GeomRectangle getBoundsRect() {
		GeomRectangle bounds = getBounds();
		double x = bounds.x;
		double y = bounds.y;
		GeomRectangle fillArea = new GeomRectangle(x, y, 0.0, 0.0);
		double textWidth = FontUtils.measureTextWidth(getFont(), getLabel());
		if (!isHorizontalFlag()) {
			double minX = getCenterX2() - (textWidth / 2);
			double maxX = minX + textWidth;
			double minY = getTop();
			double maxY = minY + getLabelWidth();
			fillArea.add(minX, minY);
			fillArea.add(maxX, maxY);
		} else {
			double minX = getCenterY() - (textWidth / 2);
			double maxX = minX + textWidth;
			double minY = getLeft();
			double maxY = minY + getLabelWidth();
			fillArea.add(minY, minX);
			fillArea.add(maxY, maxX);
		}
		return fillArea;
	}

	/**
	 * Entry point for a full re-layout: resizes this lane and notifies both up and down the
	 * partition tree.
	 */
	@Override
	public void refreshLayout() {
		setLabelText("update to both");
	}

	/**
	 * Resets a leaf's name band to labelX * (limit - level + 1) above the limit, and to a single
	 * band at or below it. With band 30 and limit 3, level 2 gives 60 and level 3 gives 30. Above
	 * the limit the value is written only when it differs. Non-leaf lanes are untouched.
	 */
	@Override
	public void resetLayout2() {
		ActivityPartition partition = (ActivityPartition) getModelElement();
		if (partition == null) {
			return;
		}
		if (partition.getSubpartitions().size() == 0) {
			int limit = getDiagramLimit(getActivityDiagram());
			int partitionLevel = ActivityPartitionUtil.getLevel(partition);
			double freeLabel = getLabelX() * (limit - partitionLevel);
			if (partitionLevel < limit) {
				if (getLabelWidth() != getLabelX() + freeLabel) {
					double validTextSize = getLabelX() + freeLabel;
					setLabelWidth(validTextSize);
				}
			} else {
				double leafSize = getLabelX();
				setLabelWidth(leafSize);
			}
		}
	}

	/**
	 * Locked whenever the partition owns any element.
	 */
	@Override
	public boolean isLocked2() {
		if (getActivityPartition().getOwnedElements().isEmpty())
			return false;
		return true;
	}

	/**
	 * Checks this lane's contained nodes, then recursively every following lane in the chain.
	 * Returns false if the partition is null.
	 */
	@Override
	public boolean containsNode(ActivityNode activityNode) {
		if (getActivityPartition() == null) {
			return false;
		}
		EList<?> nodes = getActivityPartition().getContainedNodes();
		if (nodes.contains(activityNode))
			return true;
		if (getSubPartition() == null)
			return false;
		return getSubPartition().containsNode(activityNode);
	}

	/**
	 * Records the diagram's total subpartition size and this lane's along length before moving. If
	 * the total changed, the leaf partitions under the root presentation are updated; if the
	 * length changed, the crossing partition is adjusted.
	 */
	@Override
	public void setLocation(double x, double y) {
		double prevMetric = computeDiagramMetric();
		double prevExt = getWidth3();
		super.setLocation(x, y);
		if (prevMetric != computeDiagramMetric()) {
			ActivityPartitionUtil.updateLeafPartitions(getActivityDiagram(), ActivityPartitionUtil.getRootPresentation(this));
		}
		if (prevExt != getWidth3()) {
			ActivityPartitionUtil.adjustOppositePartition(getActivityDiagram(), this);
		}
	}

	@Override
	public void setHeight(double height) {
		super.setHeight(height);
	}

	@Override
	public void setWidth(double width) {
		super.setWidth(width);
	}

	@Override
	public boolean validatePartition(DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ActivityPartitionValidator.isSubpartitionOrderValid(this, diagnostics, context);
	}

	/**
	 * Only fill colour, font, font colour and keys starting with the stereotype font colour prefix
	 * are styleable.
	 */
	@Override
	public boolean isSupportedStyleKey(String key) {
		if (key.equals("fill.color") || key.equals("font") || key.equals("font.color") || key.startsWith("font.color.stereotype")) {
			return true;
		}
		return false;
	}

	/**
	 * Inserts subPartition right after this lane. With A→C, calling A.linkSubPartition(B) sets B's
	 * next to C, which detaches C from A. It then sets B's previous to A, which makes A's next B,
	 * giving A→B→C.
	 */
	@Override
	public void linkSubPartition(ActivityPartitionPresentation subPartition) {
		ActivityPartitionPresentation nextSub = getSubPartition();
		subPartition.setSubPartition(nextSub);
		subPartition.setSuperPartition(this);
	}

	/**
	 * After the inherited handling, resets the name band when PresentationUtils2 reports any
	 * presentation for this object.
	 */
	@Override
	public void handleNotification(Notifier notifier, Object feature) {
		super.handleNotification(notifier, feature);
		List<?> presentations1 = PresentationUtils2.getPresentations(this);
		if (!presentations1.isEmpty()) {
			resetLayout2();
		}
	}

	/**
	 * Inserts superPartition right before this lane: it takes this lane's previous as its own
	 * previous and this lane as its next. With A→C, calling C.linkSuperPartition(B) yields A→B→C.
	 */
	@Override
	public void linkSuperPartition(ActivityPartitionPresentation superPartition) {
		ActivityPartitionPresentation superSupper = resolvePreviousPresentation();
		superPartition.setSuperPartition(superSupper);
		superPartition.setSubPartition(this);
	}

	/**
	 * Lanes move only across their axis. The along-axis component of diff is zeroed in place, so
	 * the caller's box changes too, and shifts below 1e-6 are dropped. A vertical lane given (15,
	 * 40) moves by (15, 0).
	 */
	@Override
	public void translateLocation(Box diff) {
		if (!isHorizontal()) {
			diff.y = 0;
			if (Math.abs(diff.x) < 1E-6) {
				return;
			}
		} else {
			diff.x = 0;
			if (Math.abs(diff.y) < 1E-6) {
				return;
			}
		}
		layoutWithin(diff, false, true, false);
	}

	/**
	 * Grows the lane along its axis to cover its nodes' area and the minimum (label width plus
	 * 100), but never shrinks it. The growth goes to the last top-level lane after sorting by
	 * coordinate, and only if that lane is shorter. A full layout follows either way.
	 */
	private void adjustSize(GeomRectangle areaRect) {
		double areaExtent = 0;
		if (!isHorizontal()) {
			areaExtent = areaRect.height;
		} else {
			areaExtent = areaRect.width;
		}
		double desiredSize = Math.max(Math.max(getWidth3(), areaExtent), getMinimumHeight7());
		if (getWidth3() != desiredSize) {
			List sortedPartitions = ActivityPartitionUtil.getTopLevelPresentations(getActivityDiagram(), isHorizontal());
			ActivityPartitionUtil.sortByCoordinate(sortedPartitions, isHorizontal());
			if (sortedPartitions.size() > 0) {
				ActivityPartitionPresentation furthestPresentation = (ActivityPartitionPresentation) sortedPartitions.get(sortedPartitions.size() - 1);
				if (furthestPresentation.getWidth3() < desiredSize) {
					furthestPresentation.setWidth2(desiredSize);
				}
				ActivityPartitionUtil.layoutDiagram(getActivityDiagram());
			}
		}
	}

	/**
	 * The diagram and chain checks run before the inherited validation.
	 */
	@Override
	public void validate(ProjectModelAccess access) {
		checkDiagram(access);
		checkSubpartitionOrder();
		super.validate(access);
	}

	/**
	 * Reports a missing entity when the project lacks the diagram, and a broken inverse when the
	 * diagram does not list this presentation. Nothing is checked when there is no diagram.
	 */
	private void checkDiagram(ProjectModelAccess access) {
		UMLDiagram diagram = getActivityDiagram();
		if (diagram != null) {
			if (!access.contains(diagram)) {
				reportMissingEntity(this, "diagram");
			}
			if (!diagram.getPresentations().contains(this)) {
				reportNotInverse(this, "diagram");
			}
		}
	}

	// the previous/next links of the sorted subpartition presentations must form a single chain
	private void checkSubpartitionOrder() {
		// Runs only for the root partition. Subpartitions without a presentation are reported by
		// model index and left out. After sorting by coordinate, the first lane must have no
		// previous link, the last no next link, and every lane in between both. A single
		// subpartition must therefore have neither link.
		if (isExpandable()) {
			List<ActivityPartition> subpartitions = ((ActivityPartition) getModelElement()).getSubpartitions();
			List<ActivityPartitionPresentation> presentations = new ArrayList<ActivityPartitionPresentation>();
			int index = 0;
			for (ActivityPartition partition : subpartitions) {
				ActivityPartitionPresentation presentation = ActivityPartitionUtil.getPresentation(partition);
				if (presentation != null) {
					presentations.add(presentation);
				} else {
					reportError(this, "model's SubGroup[" + index + "]'s presentation is NULL");
				}
				index++;
			}
			ActivityPartitionUtil.sortByCoordinate(presentations, isHorizontal());
			for (ActivityPartitionPresentation presentation : presentations) {
				int indexOf = presentations.indexOf(presentation);
				if (presentation.getSuperPartition2() != null && indexOf == 0) {
					reportNotInverse(this, "Swimlane");
				}
				if (presentation.getSuperPartition2() == null && indexOf != 0) {
					reportNotInverse(this, "Swimlane");
				}
				if (presentation.getSubPartition() == null && indexOf != presentations.size() - 1) {
					reportNotInverse(this, "Swimlane");
				}
				if (presentation.getSubPartition() != null && indexOf == presentations.size() - 1) {
					reportNotInverse(this, "Swimlane");
				}
			}
		}
	}

	private boolean hasSubpartitions() {
		if (getActivityPartition().getSubpartitions().isEmpty()) {
			return false;
		}
		return true;
	}

	/**
	 * Boolean style. When true, getLabel adds the partition name as a prefix.
	 */
	private boolean isNameVisible() {
		return StyleMapUtil.getBooleanStyle(this, "activitydgm.partition.name.visibility");
	}

	/**
	 * Casts the inherited diagram; getDiagram is overridden to return this same value.
	 */
	public UMLActivityDiagram getActivityDiagram() {
		return (UMLActivityDiagram) super.getDiagram();
	}

	@Override
	public UMLDiagram getDiagram() {
		return getActivityDiagram();
	}

	/**
	 * Moves this lane by sizeDiff and lets the move cascade along the chain. With allEnclosed the
	 * next lane is translated, and translateLocation calls back here with fixed flags; otherwise
	 * the next lane is laid out with the same flags. The head subpartition follows through
	 * moveParentPresentation. Leaf lanes with alignSubpartitions also carry their nodes and edges,
	 * and resizePartitionOnly hands the lane to movePresentation.
	 */
	@Override
	public void layoutWithin(Box sizeDiff, boolean allEnclosed, boolean alignSubpartitions, boolean resizePartitionOnly) {
		super.translateLocation(sizeDiff);
		if (getSubPartition() != null) {
			if (isAttachedPresentation(getSubPartition())) {
				if (allEnclosed) {
					getSubPartition().translateLocation(sizeDiff);
				} else {
					getSubPartition().layoutWithin(sizeDiff, allEnclosed, alignSubpartitions, resizePartitionOnly);
				}
			}
		}
		moveParentPresentation(sizeDiff, allEnclosed, alignSubpartitions);
		if (alignSubpartitions && !hasSubpartitions()) {
			setBox(sizeDiff);
		}
		if (resizePartitionOnly) {
			ActivityPartitionUtil.movePresentation(this, sizeDiff);
		}
	}

	/**
	 * Moves content, not the lane itself. It shifts every node's first presentation, the incoming
	 * edges from this chain and the outgoing edges into the following lanes, all by extBox.
	 */
	@Override
	public void setBox(Box extBox) {
		ActivityPartition partition = getActivityPartition();
		EList<?> nodeList = partition.getNodes();
		Iterator<?> iterator = nodeList.iterator();
		while (iterator.hasNext()) {
			ActivityNode element = (ActivityNode) iterator.next();
			moveElementPresentation(element, extBox);
			moveIncomingEdges(element, extBox);
			moveOutgoingEdges(element, extBox);
		}
	}

	/**
	 * Returns the contained nodes followed by their outgoing and incoming edges. An edge joining
	 * two contained nodes, or looping on one, is listed twice.
	 */
	@Override
	public List<Element> collectElements(ActivityPartition activityPartition) {
		List<Element> elementList = new ArrayList<Element>();
		EList<ActivityNode> nodes = activityPartition.getContainedNodes();
		elementList.addAll(nodes);
		Object[] nodesArray = nodes.toArray();
		for (int i = 0; i < nodesArray.length; i++) {
			ActivityNode n = (ActivityNode) nodesArray[i];
			List<ActivityEdge> out = n.getOutgoings();
			if (!out.isEmpty()) {
				elementList.addAll(out);
			}
			List<ActivityEdge> inc = n.getIncomings();
			if (!inc.isEmpty()) {
				elementList.addAll(inc);
			}
		}
		return elementList;
	}

} //ActivityPartitionPresentationImpl
