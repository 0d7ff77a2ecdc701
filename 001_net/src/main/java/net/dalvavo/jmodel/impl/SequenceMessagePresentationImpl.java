/*
 * Draws a UML Message as an arrow on a sequence diagram and answers the editor's questions about
 * it. getName builds the label text: appendMessageText writes the operation or message name with
 * its arguments or the operation's parameters, and prependIndex adds the sequence index when the
 * diagram shows indexes. The four visibility flags and the index are plain EMF attributes whose
 * setters send SET notifications, while the message-kind queries are worked out from the Message
 * on every call. The time constraint is a two-way reference that setTimeConstraint, eInverseAdd
 * and eInverseRemove keep in step. Label placement, endpoint alignment, ordering among the
 * diagram's messages and model validation all build on these.
 */
package net.dalvavo.jmodel.impl;

import validation.SequenceMessageValidator;
import validation.CommunicationMessageOrder;
import validation.AliasResolver;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.model.IStyleMapOwner;
import net.dalvavo.jmodel.InteractionUsePresentation;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.ParameterVisibilityChangeable;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.ReturnValueVariableVisibilityChangeable;
import net.dalvavo.jmodel.ReturnValueVisibilityChangeable;
import net.dalvavo.jmodel.SequenceMessageEndPresentation;
import net.dalvavo.jmodel.SequenceMessagePresentation;
import net.dalvavo.jmodel.TimeConstraintPresentation;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.UMLInteractionDiagram;
import net.dalvavo.jmodel.StyleMapUtil;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.Gate;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.MessageKind;
import org.eclipse.uml2.uml.MessageSort;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.ParameterDirectionKind;

/**
 * Reflective access goes through eGet, eSet, eUnset, eIsSet and eInvoke. They switch on the
 * feature ids 84 to 104 and the operation ids 72 to 78 handled here, and pass every other id to
 * BinaryRelationPresentationImpl.
 */
public class SequenceMessagePresentationImpl extends BinaryRelationPresentationImpl implements SequenceMessagePresentation {
    /**
     * eUnset writes these default constants back, and eIsSet compares the stored fields against
     * them. Each field starts equal to its default, so a fresh presentation reports these features
     * as not set.
     */
    protected static final boolean defaultParameterVisibility = true;

    /**
     * Read by appendMessageText: when false, the name is shown without any parentheses at all.
     */
    protected boolean parameterVisibility = true;

    protected static final boolean defaultParameterTypeVisibility = true;

    /**
     * When true, formatParameter adds ":" and the parameter's type label after each operation
     * parameter name that has a type.
     */
    protected boolean parameterTypeVisibility = true;

    /**
     * No field goes with this default, because the parameter direction flag lives in the style map
     * through StyleMapUtil; eUnset writes this value back there.
     */
    protected static final boolean defaultStyleVisibility = false;

    protected static final boolean defaultReturnValueVisibility = true;

    /**
     * isSameAs compares this flag, so two presentations that differ only here are not the same.
     */
    protected boolean returnValueVisibility = true;

    protected static final boolean defaultReturnValueVariableVisibility = true;

    /**
     * Also compared by isSameAs and printed by toString.
     */
    protected boolean returnValueVariableVisibility = defaultReturnValueVariableVisibility;

    protected static final String defaultIndexValue = null;

    /**
     * Holds the sequence index shown before the name, such as "2" or "1.3". Null means no index,
     * and prependIndex then adds nothing. updateIndex fills it from the vertical order.
     */
    protected String indexValue = defaultIndexValue;

    protected static final boolean defaultReversed = false;

    protected static final boolean defaultReply = false;

    protected static final boolean defaultCreate = false;

    protected static final boolean defaultDelete = false;

    protected static final boolean defaultLost = false;

    protected static final boolean defaultFound = false;

    protected static final boolean defaultSelfMessage = false;

    /**
     * eIsSet compares the segment points against this. Since it is null, feature 98 counts as set
     * whenever getSegmentPoints returns an array.
     */
    protected static final Point2[] defaultPoints = null;

    protected static final boolean defaultComplete = false;

    protected static final boolean defaultAsynchronous = false;

    /**
     * Two-way reference: the constraint holds the opposite end. Change it through
     * setTimeConstraint, which updates both sides, rather than by assigning the field.
     */
    protected TimeConstraintPresentation timeConstraint;

    protected SequenceMessagePresentationImpl() {
        super();
    }

    /**
     * Returns "" when there is no message, which getUpperLabelAnchor and getLowerLabelAnchor test
     * for. Otherwise the index goes in front after the text is built. Example: index "2" on a
     * diagram that shows indexes, for a message calling operation foo with parameter x, gives "2:
     * foo(x)".
     */
    @Override
    public String getName() {
        if (getMessage() == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        appendMessageText(sb);
        prependIndex(sb);
        return sb.toString();
    }

    /**
     * Same text as getName but never with the index, even when the diagram shows indexes.
     */
    public String getNameWithoutIndex() {
        if (getMessage() == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        appendMessageText(result);
        return result.toString();
    }

    /**
     * The operation the message refers to, found through CommunicationMessageOrder, gives the
     * displayed name; without one, the message's own name is used, both through AliasResolver.
     * Parentheses are added only when parameter visibility is on and the raw message name is not
     * empty. Message arguments come first. Operation parameters fill in only when the message has
     * no arguments and is not a reply, so a reply to foo with no arguments shows as foo().
     */
    private void appendMessageText(StringBuilder result) {
        Message message = getMessage();
        Operation operationRefer = CommunicationMessageOrder.getOperation(message);
        if (operationRefer != null) {
            result.append(AliasResolver.resolveName(operationRefer));
        } else {
            result.append(AliasResolver.resolveName(message));
        }

        if (getParameterVisibility() && !"".equals(AliasResolver.getRawName(message))) {
            result.append("(");
            if (!message.getArguments().isEmpty()) {
                String args = CommunicationMessageOrder.getArgumentsText(message);
                // When the arguments text comes back empty, the parentheses stay but hold nothing,
                // giving "foo()".
                if (!args.isEmpty()) {
                    result.append(args);
                }
            } else if (operationRefer != null && (message.getMessageSort() != MessageSort.REPLY_LITERAL)) {
                appendOperationParameters(operationRefer, result);
            }
            result.append(")");
        }
    }

    /**
     * Joins the non-return parameters with ", ". firstParam turns true after the first parameter
     * is written, so only later ones get the separator. Example: parameters a (in), r (return) and
     * b (out) give "a, b", each formatted by formatParameter. An operation with only a return
     * parameter writes nothing.
     */
    private void appendOperationParameters(Operation operationRefer, StringBuilder sb) {
        boolean firstParam = false;
        EList<Parameter> ownedParameters = operationRefer.getOwnedParameters();
        for (Parameter parameter : ownedParameters) {
            if (parameter.getDirection() == ParameterDirectionKind.RETURN_LITERAL) {
                continue;
            }
            if (!firstParam) {
                firstParam = true;
            } else {
                sb.append(", ");
            }
            sb.append(formatParameter(parameter));
        }
    }

    /**
     * The index is added only when the diagram exists, has message indexes turned on and an index
     * value is set. Both inserts go to position 0, so the separator goes in first and the index
     * second, ending as "index: text".
     */
    private void prependIndex(StringBuilder sb) {
        UMLInteractionDiagram diagram = (UMLInteractionDiagram) getDiagram();
        boolean isInteractionDiagram = diagram != null && diagram.isMessageIndexVisible();
        if (isInteractionDiagram && getIndex() != null) {
            sb.insert(0, ": ");
            sb.insert(0, getIndex());
        }
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.sequenceMessageClass;
    }

    protected boolean getParameterVisibility() {
        return parameterVisibility;
    }

    /**
     * Feature 84 in the reflective switches. The notification carries old and new values and goes
     * out even when they are equal.
     */
    protected void setParameterVisibility(boolean newParameterVisibility) {
        boolean oldParameterVisibility = parameterVisibility;
        parameterVisibility = newParameterVisibility;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 84, oldParameterVisibility, parameterVisibility));
        }
    }

    protected boolean getParameterTypeVisibility() {
        return parameterTypeVisibility;
    }

    /**
     * Feature 85; same pattern as setParameterVisibility.
     */
    protected void setParameterTypeVisibility(boolean newParameterTypeVisibility) {
        boolean oldParameterTypeVisibility = parameterTypeVisibility;
        parameterTypeVisibility = newParameterTypeVisibility;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 85, oldParameterTypeVisibility, parameterTypeVisibility));
        }
    }

    /**
     * Read from the style map through StyleMapUtil rather than from a field. isNameChangeable
     * returns this same value.
     */
    protected boolean getStyleVisibility() {
        return StyleMapUtil.isParameterDirectionKindVisible(this);
    }

    protected void setStyleVisibility(boolean newValue) {
        // isNameChangeable returns getStyleVisibility, so oldValue is the current style value. The
        // style map is written only when the value changes, and no EMF notification is sent here.
        boolean oldValue = isNameChangeable();
        if (oldValue != newValue) {
            StyleMapUtil.setParameterDirectionKindVisible((IStyleMapOwner) this, newValue);
        }
    }

    protected boolean getReturnValueVisibility() {
        return returnValueVisibility;
    }

    /**
     * Feature 87; same pattern as the other visibility setters.
     */
    protected void setReturnValueVisibility(boolean newReturnValueVisibility) {
        boolean oldReturnValueVisibility = returnValueVisibility;
        returnValueVisibility = newReturnValueVisibility;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 87, oldReturnValueVisibility, returnValueVisibility));
        }
    }

    protected boolean getReturnValueVariableVisibility() {
        return returnValueVariableVisibility;
    }

    /**
     * Feature 88.
     */
    protected void setReturnValueVariableVisibility(boolean newReturnValueVariableVisibility) {
        boolean oldReturnValueVariableVisibility = returnValueVariableVisibility;
        returnValueVariableVisibility = newReturnValueVariableVisibility;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 88, oldReturnValueVariableVisibility, returnValueVariableVisibility));
        }
    }

    protected String getIndexValue() {
        return indexValue;
    }

    /**
     * Feature 89; the new index is stored as given, without the format check that validateIndex
     * performs.
     */
    protected void setIndexValue(String newIndexValue) {
        String oldIndexValue = indexValue;
        indexValue = newIndexValue;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 89, oldIndexValue, indexValue));
        }
    }

    @Override
    public Message getMessage() {
        return resolveMessage();
    }

    /**
     * The resolved object is returned but not stored back in the model element. If the stored
     * reference is still a proxy, each call resolves it again.
     */
    protected Message resolveMessage() {
        Message message = getRawMessage();
        return message != null && message.eIsProxy() ? (Message) eResolveProxy((InternalEObject) message) : message;
    }

    /**
     * Compares the x of the first and last segment points: the message counts as reversed unless
     * the first point lies strictly left of the last. Example: 50 to 20 gives true, 20 to 50 gives
     * false, and equal x also gives true. At least one segment point is expected.
     */
    protected boolean isReversed() {
        Point2[] segs = getSegments().toArray(new Point2[0]);
        int n = segs.length;
        return segs[0].x < segs[n - 1].x ? false : true;
    }

    /**
     * This and the other kind queries read the message on each call, so they follow model changes
     * without a stored flag; a null message gives false.
     */
    public boolean isReply() {
        Message message = getMessage();
        return message != null && message.getMessageSort() == MessageSort.REPLY_LITERAL;
    }

    protected boolean isCreate() {
        Message message = getMessage();
        return message != null && message.getMessageSort() == MessageSort.CREATE_MESSAGE_LITERAL;
    }

    protected boolean isDelete() {
        Message message = getMessage();
        return message != null && message.getMessageSort() == MessageSort.DELETE_MESSAGE_LITERAL;
    }

    protected boolean isLost() {
        Message message = getMessage();
        return message != null && message.getMessageKind() == MessageKind.LOST_LITERAL;
    }

    protected boolean isFound() {
        Message message = getMessage();
        return message != null && message.getMessageKind() == MessageKind.FOUND_LITERAL;
    }

    /**
     * A self message needs both events to be interaction fragments, each covering exactly one
     * lifeline, and that lifeline must be the same object. An event covering two lifelines, or a
     * gate end (not a fragment), gives false.
     */
    public boolean isSelfMessage() {
        Message message = getMessage();
        if (message != null && message.getSendEvent() instanceof InteractionFragment && message.getReceiveEvent() instanceof InteractionFragment) {
            InteractionFragment beforeInvoke = (InteractionFragment) message.getSendEvent();
            InteractionFragment beforeReturn = (InteractionFragment) message.getReceiveEvent();
            if (beforeInvoke.getCovereds().size() == 1 && beforeReturn.getCovereds().size() == 1) {
                if (beforeInvoke.getCovereds().get(0) == beforeReturn.getCovereds().get(0)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Picks two points from the bend points according to how many there are. With three points,
     * for example, the first is skipped and the second and third are returned. getMessagesInOrder
     * reads element 0 of this array as the message's vertical position.
     */
    protected Point2[] getSegmentPoints2() {
        Point2[] points = getBendPoints().toArray(new Point2[0]);
        return switch (points.length) {
            case 2 -> new Point2[] { points[0], points[1] };
            case 3 -> new Point2[] { points[1], points[2] };
            case 4 -> new Point2[] { points[0], points[0] };
            case 5 -> new Point2[] { points[1], points[1] };
            default -> new Point2[] { points[0], points[1] };
        };
    }

    /**
     * Takes the source end's label first, then the target's, keeping only labels that are
     * interaction uses, so the list holds zero, one or two entries.
     */
    protected List<InteractionUsePresentation> getInteractionUsePresentations() {
        List result = new ArrayList();
        LabelPresentation p1 = ((SequenceMessageEndPresentation) getSourcePresentation()).getLabel();
        LabelPresentation p2 = ((SequenceMessageEndPresentation) getTargetPresentation()).getLabel();
        if (p1 instanceof InteractionUsePresentation) {
            result.add((InteractionUsePresentation) p1);
        }

        if (p2 instanceof InteractionUsePresentation) {
            result.add((InteractionUsePresentation) p2);
        }
        return result;
    }

    @Override
    public SequenceMessagePresentation getReply() {
        return resolveReply();
    }

    /**
     * Like resolveMessage, the result is resolved but not cached, because findReply looks the
     * reply up on every call.
     */
    protected SequenceMessagePresentation resolveReply() {
        SequenceMessagePresentation p = findReply();
        return p != null && p.eIsProxy() ? (SequenceMessagePresentation) eResolveProxy((InternalEObject) p) : p;
    }

    @Override
    public SequenceMessagePresentation getCounterpart() {
        return resolveCounterpart();
    }

    protected SequenceMessagePresentation resolveCounterpart() {
        SequenceMessagePresentation p = findCounterpart();
        return p != null && p.eIsProxy() ? (SequenceMessagePresentation) eResolveProxy((InternalEObject) p) : p;
    }

    protected boolean isComplete() {
        Message message = getMessage();
        return message != null && message.getMessageKind() == MessageKind.COMPLETE_LITERAL;
    }

    @Override
    public boolean isAsynchronous() {
        return isAsynch();
    }

    protected boolean isAsynch() {
        Message message = getMessage();
        return message != null && message.getMessageSort() == MessageSort.ASYNCH_CALL_LITERAL;
    }

    @Override
    public TimeConstraintPresentation getTimeConstraint() {
        return resolveTimeConstraint();
    }

    /**
     * Unlike the message and reply, this reference is stored, so a resolved proxy replaces the
     * field. A RESOLVE notification goes out only when resolution produced a different object.
     */
    protected TimeConstraintPresentation resolveTimeConstraint() {
        if (timeConstraint != null && timeConstraint.eIsProxy()) {
            InternalEObject oldPresentation = (InternalEObject) timeConstraint;
            timeConstraint = (TimeConstraintPresentation) eResolveProxy(oldPresentation);
            if (timeConstraint != oldPresentation) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 104, oldPresentation, timeConstraint));
            }
        }
        return timeConstraint;
    }

    /**
     * Returns the field without proxy resolution; eGet uses it when resolve is false.
     */
    public TimeConstraintPresentation getTimeConstraintField() {
        return timeConstraint;
    }

    /**
     * Sets only this side; the caller handles the opposite end. The notification joins msgs, or
     * becomes the chain when msgs is null, instead of being sent, so all changes of one update are
     * dispatched together.
     */
    public NotificationChain basicSetTimeConstraint(TimeConstraintPresentation newRelation, NotificationChain msgs) {
        TimeConstraintPresentation oldRelation = timeConstraint;
        timeConstraint = newRelation;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 104, oldRelation, newRelation);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setTimeConstraintPresentation(TimeConstraintPresentation newTimeConstraint) {
        setTimeConstraint(newTimeConstraint);
    }

    /**
     * The order matters: the old constraint drops this message, the new one attaches it, the field
     * is set, and the gathered notifications are sent once. Setting the same value again still
     * sends a SET notification with equal old and new values.
     */
    public void setTimeConstraint(TimeConstraintPresentation newTimeConstraint) {
        if (newTimeConstraint != timeConstraint) {
            NotificationChain msgs = null;
            if (timeConstraint != null)
                msgs = ((InternalEObject) timeConstraint).eInverseRemove(this, 55, TimeConstraintPresentation.class, msgs);
            if (newTimeConstraint != null)
                msgs = ((InternalEObject) newTimeConstraint).eInverseAdd(this, 55, TimeConstraintPresentation.class, msgs);
            msgs = basicSetTimeConstraint(newTimeConstraint, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 104, newTimeConstraint, newTimeConstraint));
    }

    /**
     * Same test as a non-empty getInteractionUsePresentations, without building the list.
     */
    public boolean hasInteractionUse() {
        LabelPresentation p1 = ((SequenceMessageEndPresentation) getSourcePresentation()).getLabel();
        LabelPresentation p2 = ((SequenceMessageEndPresentation) getTargetPresentation()).getLabel();
        return p1 instanceof InteractionUsePresentation || p2 instanceof InteractionUsePresentation;
    }

    @Override
    public void setIndex(String index) {
        setIndexValue(index);
    }

    @Override
    public String getIndex() {
        return getIndexValue();
    }

    /**
     * Whether the direction prefix is written depends on isNameChangeable, which here reports the
     * parameter direction style flag. Example: direction in, name count, type Integer with both
     * flags on gives "in count:Integer"; with type visibility off it gives "in count". The
     * direction is written through its toString.
     */
    private String formatParameter(Parameter parameter) {
        String result = "";
        if (isNameChangeable()) {
            result += parameter.getDirection() + " ";
        }
        result += AliasResolver.resolveName(parameter);
        if (getParameterTypeVisibility() && parameter.getType() != null) {
            result += (":" + parameter.getType().getLabel());
        }
        return result;
    }

    /**
     * Takes the arrow's midpoint and lowers its y by 9; a null midpoint stays null. getAnchorPoint
     * falls back on this when there is no name presentation.
     */
    @Override
    public Point2 getEndPoint() {
        Point2 point = getMidPoint();
        if (point != null)
            point.y -= 9.0;
        return point;
    }

    /**
     * Only Message model elements are accepted; anything else is rejected before the superclass
     * check.
     */
    @Override
    public boolean isObjectValid(EObject object) {
        if (!(object instanceof Message))
            return false;
        return super.isObjectValid(object);
    }

    /**
     * Does nothing while the presentation is not valid. Both ends resize before the superclass
     * handles the notifier, and null is passed as the old value.
     */
    @Override
    public void handleNotification(Notifier notifier, Object oldValue) {
        if (isValid()) {
            ((SequenceMessageEndPresentation) getSourcePresentation()).adjustSize();
            ((SequenceMessageEndPresentation) getTargetPresentation()).adjustSize();
            super.handleNotification(notifier, null);
        }
    }

    /**
     * Rebuilds the name presentation's linked list from scratch: cleared, then all labels, then
     * all stereotype labels, in that order. Clearing first stops repeated calls from adding
     * duplicates.
     */
    @Override
    protected void linkStereotypePresentations() {
        if (getNamePresentation() == null) {
            return;
        }
        getNamePresentation().getAllLinkedPresentations().clear();

        for (int i = 0; i < getLabelPresentations().size(); i++) {
            LabelPresentation temp = (LabelPresentation) getLabelPresentations().get(i);
            getNamePresentation().getAllLinkedPresentations().add(temp);
        }
        if (getStereotypePresentations() == null) {
            return;
        }

        for (int i = 0; i < getStereotypePresentations().size(); i++) {
            LabelPresentation temp = (LabelPresentation) getStereotypePresentations().get(i);
            getNamePresentation().getAllLinkedPresentations().add(temp);
        }
    }

    /**
     * The model element cast to Message without proxy resolution; getMessage resolves it.
     */
    public Message getRawMessage() {
        return (Message) getModelElement();
    }

    /**
     * Fixed defaults: width 60, height 30 and gap 20.
     */
    public static double getDefaultWidth() {
        return 60;
    }

    public static double getDefaultHeight() {
        return 30;
    }

    public static double getDefaultGap() {
        return 20;
    }

    /**
     * The superclass endpoints are aligned in place. The array from toArray holds the same Point2
     * objects as the list, so setting y on them changes the list that is returned.
     */
    @Override
    protected List<Point2> createStartPoints() {
        List<Point2> startPoints = super.createStartPoints();
        alignEndpointsY(startPoints.toArray(new Point2[0]));
        return startPoints;
    }

    @Override
    protected List<Point2> createEndPoints() {
        // Same in-place alignment for the end side.
        List<Point2> endPoints = super.createEndPoints();
        alignEndpointsY(endPoints.toArray(new Point2[0]));
        return endPoints;
    }

    /**
     * Makes the first segment horizontal, and for four points also the last one, by copying y from
     * the neighbouring point. Example: (10,40),(80,55) becomes (10,55),(80,55). Nothing happens
     * for an empty array, for three or five points, or when the route already has two points and
     * the array is not four long.
     */
    private void alignEndpointsY(Point2[] endPoints) {
        if (endPoints == null || endPoints.length == 0)
            return;
        if (ensurePoints().size() == 2 && endPoints.length != 4)
            return;

        if (endPoints.length == 2 || endPoints.length == 4) {
            endPoints[0].y = endPoints[1].y;
            if (endPoints.length == 4) {
                endPoints[3].y = endPoints[2].y;
            }
        }
    }

    @Override
    public boolean isReverseDirection() {
        return isReversed();
    }

    @Override
    public boolean isReplyMessage() {
        return isReply();
    }

    @Override
    public boolean isCreateMessage() {
        return isCreate();
    }

    @Override
    public boolean isDeleteMessage() {
        return isDelete();
    }

    @Override
    public boolean isToSelf() {
        return isSelfMessage();
    }

    @Override
    public boolean isLostMessage() {
        return isLost();
    }

    @Override
    public boolean isFoundMessage() {
        return isFound();
    }

    @Override
    public void setParameterVisible(boolean visibility) {
        setParameterVisibility(visibility);
    }

    @Override
    public void setParameterTypeVisible(boolean visibility) {
        setParameterTypeVisibility(visibility);
    }

    @Override
    public void setReturnValueVisible(boolean visibility) {
        setReturnValueVisibility(visibility);
    }

    @Override
    public boolean isParameterVisible() {
        return getParameterVisibility();
    }

    @Override
    public boolean isParameterTypeVisible() {
        return getParameterTypeVisibility();
    }

    @Override
    public boolean isReturnValueVisible() {
        return getReturnValueVisibility();
    }

    @Override
    public void reroute2() {
    }

    /**
     * A leading message is a non-reply whose source end has exactly one sorted outgoing message,
     * and whose outgoing list is empty or starts with a reply. Replies are never leading.
     */
    @Override
    public boolean isLeadingMessage() {
        SequenceMessageEndPresentation srcEnd = (SequenceMessageEndPresentation) getSourcePresentation();
        List srcOutMessages = srcEnd.getOutMessages();
        List sortedSrcOutMessages = srcEnd.getSortedOutMessages();
        return !(isReplyMessage()) && sortedSrcOutMessages.size() == 1 && (srcOutMessages.isEmpty() || ((SequenceMessagePresentation) srcOutMessages.get(0)).isReplyMessage());
    }

    /**
     * True only when four things hold. This message is not a reply. Its source end has no outgoing
     * messages or is the topmost. This message is the first in allMessages whose source is that
     * end, because its index equals the end's first index among the source ends. allMessages
     * contains every sorted outgoing message of that end.
     */
    @Override
    public boolean isSendOrderFirst(List<SequenceMessagePresentation> allMessages) {
        SequenceMessageEndPresentation srcEnd = (SequenceMessageEndPresentation) getSourcePresentation();
        List srcOutMessages = srcEnd.getOutMessages();
        boolean isSelfMessageFirst = !(isReplyMessage()) && (srcOutMessages.isEmpty() || srcEnd.isTopmost());

        List allSrcEnds = new ArrayList();
        for (int i = 0; i < allMessages.size(); i++) {
            allSrcEnds.add(((SequenceMessagePresentation) allMessages.get(i)).getSourcePresentation());
        }

        SequenceMessageEndPresentation srcToFront = (SequenceMessageEndPresentation) getSourcePresentation();
        int index1 = allMessages.indexOf(this);
        int index2 = allSrcEnds.indexOf(srcToFront);
        return isSelfMessageFirst && index1 == index2 && allMessages.containsAll(srcToFront.getSortedOutMessages());
    }

    /**
     * Finds the first message in allMessages that leaves from the same source end and returns the
     * opposite of its isSendOrderFirst. When several messages share one end, the answer is about
     * the earliest of them, not necessarily this one.
     */
    @Override
    public boolean isSendOrderNotFirst(List<SequenceMessagePresentation> allMessages) {
        List allSrcEnds = new ArrayList();
        for (int i = 0; i < allMessages.size(); i++) {
            allSrcEnds.add(((SequenceMessagePresentation) allMessages.get(i)).getSourcePresentation());
        }

        SequenceMessagePresentation sortedCounterpart = allMessages.get(allSrcEnds.indexOf((SequenceMessageEndPresentation) getSourcePresentation()));
        return !sortedCounterpart.isSendOrderFirst(allMessages);
    }

    /**
     * The horizontal offset is clamped to 0.01 through 0.99 before use, so 0 becomes 0.01 and 1.00
     * becomes 0.99. The vertical offset is used as given, and the route is recomputed after every
     * call.
     */
    @Override
    public void setSourceAnchorXY(double sourceOffset, double sourceOffsetY) {
        double sourceOffset2 = sourceOffset;
        if (sourceOffset <= 0.01) {
            sourceOffset2 = 0.01;
        } else if (sourceOffset >= 0.99) {
            sourceOffset2 = 0.99;
        }
        setSourceEnd(new Point2(sourceOffset2, sourceOffsetY));
        reroute();
    }

    @Override
    public void setTargetAnchorXY(double targetOffset, double targetOffsetY) {
        double targetOffset2 = targetOffset;
        if (targetOffset <= 0.01) {
            targetOffset2 = 0.01;
        } else if (targetOffset >= 0.99) {
            targetOffset2 = 0.99;
        }
        setTargetEnd(new Point2(targetOffset2, targetOffsetY));
        reroute();
    }

    /**
     * Feature ids map to the getters below. Ids 90, 100, 101 and 104 honour resolve and return the
     * unresolved value when it is false. Ids 91 to 103 other than 100 and 101 are derived and
     * computed on each read.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 84:
            return getParameterVisibility();
        case 85:
            return getParameterTypeVisibility();
        case 86:
            return getStyleVisibility();
        case 87:
            return getReturnValueVisibility();
        case 88:
            return getReturnValueVariableVisibility();
        case 89:
            return getIndexValue();
        case 90:
            return resolve ? resolveMessage() : getRawMessage();
        case 91:
            return isReversed();
        case 92:
            return isReply();
        case 93:
            return isCreate();
        case 94:
            return isDelete();
        case 95:
            return isLost();
        case 96:
            return isFound();
        case 97:
            return isSelfMessage();
        case 98:
            return getSegmentPoints2();
        case 99:
            return getInteractionUsePresentations();
        case 100:
            return resolve ? resolveReply() : findReply();
        case 101:
            return resolve ? resolveCounterpart() : findCounterpart();
        case 102:
            return isComplete();
        case 103:
            return isAsynch();
        case 104:
            if (resolve)
                return resolveTimeConstraint();
            return getTimeConstraintField();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Only the stored features 84 to 89 and the time constraint at 104 can be set; derived ids
     * fall through to the superclass. Values are cast to Boolean or String before the setter runs.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 84:
            setParameterVisibility((Boolean) newValue);
            return;
        case 85:
            setParameterTypeVisibility((Boolean) newValue);
            return;
        case 86:
            setStyleVisibility(((Boolean) newValue).booleanValue());
            return;
        case 87:
            setReturnValueVisibility((Boolean) newValue);
            return;
        case 88:
            setReturnValueVariableVisibility((Boolean) newValue);
            return;
        case 89:
            setIndexValue((String) newValue);
            return;
        case 104:
            setTimeConstraint((TimeConstraintPresentation) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Unsetting writes the default back through the setter, so listeners get the usual SET
     * notification. For 104 the time constraint is detached on both sides.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 84:
            setParameterVisibility(defaultParameterVisibility);
            return;
        case 85:
            setParameterTypeVisibility(defaultParameterTypeVisibility);
            return;
        case 86:
            setStyleVisibility(defaultStyleVisibility);
            return;
        case 87:
            setReturnValueVisibility(defaultReturnValueVisibility);
            return;
        case 88:
            setReturnValueVariableVisibility(defaultReturnValueVariableVisibility);
            return;
        case 89:
            setIndexValue(defaultIndexValue);
            return;
        case 104:
            setTimeConstraint((TimeConstraintPresentation) null);
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * Stored features count as set when they differ from their defaults. 86 is set when the
     * direction style flag is true. Derived features report set when they are true, non-null or
     * non-empty, so a reply message reports 92 as set.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 84:
            return parameterVisibility != defaultParameterVisibility;
        case 85:
            return parameterTypeVisibility != defaultParameterTypeVisibility;
        case 86:
            return isNameChangeable();
        case 87:
            return returnValueVisibility != defaultReturnValueVisibility;
        case 88:
            return returnValueVariableVisibility != defaultReturnValueVariableVisibility;
        case 89:
            // With the null default this is indexValue != null, so an empty string index counts as
            // set.
            return defaultIndexValue == null ? indexValue != null : !defaultIndexValue.equals(indexValue);
        case 90:
            return getRawMessage() != null;
        case 91:
            return isReverseDirection();
        case 92:
            return isReplyMessage();
        case 93:
            return isCreateMessage();
        case 94:
            return isDeleteMessage();
        case 95:
            return isLostMessage();
        case 96:
            return isFoundMessage();
        case 97:
            return isToSelf();
        case 98:
            return defaultPoints == null ? getSegmentPoints() != null : !defaultPoints.equals(getSegmentPoints());
        case 99:
            return !getAttachedInteractionUses().isEmpty();
        case 100:
            return findReply() != null;
        case 101:
            return findCounterpart() != null;
        case 102:
            return isCompleteMessage();
        case 103:
            return isAsynchronous();
        case 104:
            return timeConstraint != null;
        }
        return super.eIsSet(featureID);
    }

    /**
     * Translates the ids used here to the ids the features have in each mixin interface. Example:
     * for ParameterVisibilityChangeable, 85 maps to 1. An id the interface does not declare gives
     * -1.
     */
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == ParameterVisibilityChangeable.class) {
            switch (derivedFeatureID) {
            case 84:
                return 0;
            case 85:
                return 1;
            case 86:
                return 2;
            default:
                return -1;
            }
        }
        if (baseClass == ReturnValueVisibilityChangeable.class) {
            switch (derivedFeatureID) {
            case 87:
                return 0;
            default:
                return -1;
            }
        }
        if (baseClass == ReturnValueVariableVisibilityChangeable.class) {
            switch (derivedFeatureID) {
            case 88:
                return 0;
            default:
                return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    /**
     * Reverse of eBaseStructuralFeatureID: for ReturnValueVisibilityChangeable, 0 maps back to 87.
     * The two methods must stay consistent with each other.
     */
    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == ParameterVisibilityChangeable.class) {
            switch (baseFeatureID) {
            case 0:
                return 84;
            case 1:
                return 85;
            case 2:
                return 86;
            default:
                return -1;
            }
        }
        if (baseClass == ReturnValueVisibilityChangeable.class) {
            switch (baseFeatureID) {
            case 0:
                return 87;
            default:
                return -1;
            }
        }
        if (baseClass == ReturnValueVariableVisibilityChangeable.class) {
            switch (baseFeatureID) {
            case 0:
                return 88;
            default:
                return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    /**
     * Operation ids 72 to 78 dispatch to the methods below. The list and map arguments are cast
     * without checks, so callers must pass them in the declared order.
     */
    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
        case 72:
            return isLeadingMessage();
        case 73:
            return isSendOrderFirst((List<SequenceMessagePresentation>) arguments.get(0));
        case 74:
            return isSendOrderNotFirst((List<SequenceMessagePresentation>) arguments.get(0));
        case 75:
            resetEndAnchors();
            return null;
        case 76:
            return validateSourceAndSendEventConsistency((DiagnosticChain) arguments.get(0), (Map<Object, Object>) arguments.get(1));
        case 77:
            return validateTargetAndReceiveEventConsistency((DiagnosticChain) arguments.get(0), (Map<Object, Object>) arguments.get(1));
        case 78:
            return validateSendEventRelation((DiagnosticChain) arguments.get(0), (Map<Object, Object>) arguments.get(1));
        }
        return super.eInvoke(operationID, arguments);
    }

    /**
     * For a proxy, only the superclass text is printed. The direction style flag is left out
     * because it lives in the style map.
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (parameterVisibility: ");
        result.append(parameterVisibility);
        result.append(", parameterTypeVisibility: ");
        result.append(parameterTypeVisibility);
        result.append(", returnValueVisibility: ");
        result.append(returnValueVisibility);
        result.append(", returnValueVariableVisibility: ");
        result.append(returnValueVariableVisibility);
        result.append(", index: ");
        result.append(indexValue);
        result.append(')');
        return result.toString();
    }

    /**
     * Checks the diagram link first, then the linked presentations, then the superclass rules.
     * Problems are reported through the report methods rather than thrown.
     */
    @Override
    public void validate(ProjectModelAccess jmodelAccess) {
        validateDiagram(jmodelAccess);
        validateServers3(jmodelAccess);
        super.validate(jmodelAccess);
    }

    /**
     * With no diagram there is nothing to check. Otherwise the diagram must be known to the model
     * access and must list this presentation, so the link holds in both directions.
     */
    private void validateDiagram(ProjectModelAccess jmodelAccess) {
        UMLDiagram diagram = getDiagram();
        if (diagram != null) {
            if (!jmodelAccess.contains(diagram)) {
                reportMissingEntity(this, "diagram");
            }

            if (!diagram.getPresentations().contains(this)) {
                reportNotInverse(this, "diagram");
            }
        }
    }

    /**
     * A message needs at least two linked presentations; fewer is reported as too small without
     * checking the members. With two or more, each must be known to the model access and must have
     * this presentation among its children.
     */
    private void validateServers3(ProjectModelAccess mgr) {
        List servers = getLinkedPresentations();
        if (servers.size() >= 2) {
            for (Presentation server : (List<Presentation>) servers) {
                if (!mgr.contains(server)) {
                    reportMissingEntity(this, "serverPs");
                }
                if (!server.getChildren().contains(this)) {
                    reportNotInverse(this, "serverPs");
                }
            }
        } else {
            reportSmallSize(servers, "servers");
        }
    }

    @Override
    protected void layoutLabelPresentations() {
        // Matches the label count to the element map first, so setLabelIndex finds a label for
        // every position.
        syncLabelPresentations();

        for (int i = 0; i < getLabelPresentations().size(); i++) {
            setLabelIndex(i);
        }
    }

    /**
     * The label text comes from the reference-map key at the same position, in the map's iteration
     * order. Labels stack upward from the upper anchor: position p is raised by (count - p - 1)
     * text heights. Example: three keys and text height 12 give offsets 24, 12 and 0, so the first
     * label sits highest and the last on the anchor.
     */
    @Override
    public void setLabelIndex(int position) {
        if (position < 0 || position >= getLabelPresentations().size()) {
            return;
        }
        LabelPresentation labelPresentation = (LabelPresentation) getLabelPresentations().get(position);
        List rawstr = new ArrayList<>(getReferenceMap().keySet());
        if (rawstr.size() <= position) {
            return;
        }
        labelPresentation.setLabel(formatName((String) rawstr.get(position)));
        labelPresentation.updateBounds();
        Point2 anchor = getUpperLabelAnchor();
        if (anchor != null) {
            double height = FontUtils.measureTextHeight(labelPresentation.getFont(), labelPresentation.getLabel());
            double offset = 0;
            EObject element = getModelElement();
            if (element instanceof Element) {
                offset = (element != null && !rawstr.isEmpty()) ? (rawstr.size() - position - 1) * height : 0;
            }
            double x = anchor.x - labelPresentation.getWidth() / 2;
            double y = anchor.y - labelPresentation.getHeight() / 2 - offset;
            labelPresentation.setLocalMovement(new Box(x, y));
        }
    }

    /**
     * Keeps the name presentation's linked list in step as stereotype labels are added, without
     * waiting for linkStereotypePresentations.
     */
    @Override
    protected void addStereotypePresentation(LabelPresentation stereotypePresentation) {
        super.addStereotypePresentation(stereotypePresentation);
        if (getNamePresentation() != null)
            getNamePresentation().getAllLinkedPresentations().add(stereotypePresentation);
    }

    /**
     * Same linking for ordinary labels, which syncLabelPresentations creates through this method.
     */
    @Override
    protected void addLabelPresentation(LabelPresentation labelPresentation) {
        super.addLabelPresentation(labelPresentation);
        if (getNamePresentation() != null)
            getNamePresentation().getAllLinkedPresentations().add(labelPresentation);
    }

    /**
     * Starts from getAnchorPoint and raises y by 18 when the name is not empty. Example: anchor y
     * 114.5 becomes 96.5. The point is changed in place, so callers receive a point adjusted on
     * this call only.
     */
    private Point2 getUpperLabelAnchor() {
        Point2 point = getAnchorPoint();
        if (point == null) {
            return null;
        }
        if (!getName().equals("")) {
            point.y -= 18.0;
        }
        return point;
    }

    /**
     * x is the centre of the name presentation after its local movement; y is its moved y plus
     * half its height plus 4.5. Example: location (100,100), movement (0,0), width 40 and height
     * 20 give (120, 114.5). Without a name presentation, getEndPoint is used instead.
     */
    public Point2 getAnchorPoint() {
        Point2 point;
        if (getNamePresentation() == null) {
            return getEndPoint();
        }

        double x = getNamePresentation().getLocation2().x + getNamePresentation().getLocalMovement().x;
        double y = getNamePresentation().getLocation2().y + getNamePresentation().getLocalMovement().y;
        point = new Point2(x + getNamePresentation().getWidth() / 2, y);

        point.y = point.y + getNamePresentation().getHeight() / 2 + 4.5;
        return point;
    }

    /**
     * After the superclass sync, linked presentations for which EMF finds no editing domain are
     * removed from the name presentation's list.
     */
    @Override
    protected void syncStereotypePresentations() {
        super.syncStereotypePresentations();
        if (getNamePresentation() != null)
            getNamePresentation().getAllLinkedPresentations().removeIf(presentation -> AdapterFactoryEditingDomain.getEditingDomainFor(presentation) == null);
    }

    /**
     * The label count follows the element map size. Surplus labels are removed from the end and
     * unlinked from the name presentation first. Example: five labels and three entries remove
     * indexes 4 and then 3. Missing labels are made through the factory and linked by
     * addLabelPresentation. Without a message nothing changes.
     */
    @Override
    protected void syncLabelPresentations() {
        if (getMessage() == null)
            return;

        int updateSourceSize = getElementMap().size();
        int labelPresentationSize = getLabelPresentations().size();
        if (updateSourceSize < labelPresentationSize) {
            for (int i = 0; i < labelPresentationSize - updateSourceSize; i++) {
                LabelPresentation p = (LabelPresentation) getLabelPresentations().get(labelPresentationSize - 1 - i);
                getNamePresentation().getAllLinkedPresentations().remove(p);
                getLabelPresentations().remove(labelPresentationSize - 1 - i);
            }
        }
        while (getLabelPresentations().size() < updateSourceSize) {
            addLabelPresentation(JmodelFactory.INSTANCE.createLabelPresentation());
        }
    }

    /**
     * Presentations on layer 0 keep their anchors. A self call that is not a reply gets target
     * offset 1.00 and source offset 0. Otherwise, if the source anchor lies further right than the
     * target, the target gets 1.00 and the source 0, else the reverse. The setters clamp these to
     * 0.99 and 0.01, and vertical offsets are kept.
     */
    @Override
    public void resetEndAnchors() {
        if (getLayer() == 0) {
            return;
        }
        if (isToSelf() && getMessage().getMessageSort() != MessageSort.REPLY_LITERAL) {
            setTargetAnchorXY(1.00, getTargetOffsetY());
            setSourceAnchorXY(0, getSourceOffsetY());
        } else {
            if (getSourceAnchorPoint().x > getTargetAnchorPoint().x) {
                setTargetAnchorXY(1.00, getTargetOffsetY());
                setSourceAnchorXY(0, getSourceOffsetY());
            } else {
                setTargetAnchorXY(0, getTargetOffsetY());
                setSourceAnchorXY(1.00, getSourceOffsetY());
            }
        }
    }

    /**
     * The three validation operations live in SequenceMessageValidator; each passes this
     * presentation on with the diagnostics and context.
     */
    @Override
    public boolean validateSourceAndSendEventConsistency(DiagnosticChain diagnostics, Map<Object, Object> context) {
        return SequenceMessageValidator.validateSourceAndSendEventConsistency(this, diagnostics, context);
    }

    @Override
    public boolean validateTargetAndReceiveEventConsistency(DiagnosticChain diagnostics, Map<Object, Object> context) {
        return SequenceMessageValidator.validateTargetAndReceiveEventConsistency(this, diagnostics, context);
    }

    @Override
    public boolean validateSendEventRelation(DiagnosticChain diagnostics, Map<Object, Object> context) {
        return SequenceMessageValidator.validateSendEventRelation(this, diagnostics, context);
    }

    /**
     * Called when a time constraint attaches itself from its side. The constraint already held is
     * told to drop this message before the field is replaced.
     */
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 104:
            if (timeConstraint != null)
                msgs = ((InternalEObject) timeConstraint).eInverseRemove(this, 55, TimeConstraintPresentation.class, msgs);
            return basicSetTimeConstraint((TimeConstraintPresentation) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * Clears only this side; the opposite end has already made its own change.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 104:
            return basicSetTimeConstraint(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Point2[] getSegmentPoints() {
        return getSegmentPoints2();
    }

    @Override
    public List<InteractionUsePresentation> getAttachedInteractionUses() {
        return getInteractionUsePresentations();
    }

    /**
     * Searches the target end's sorted outgoing messages for the first reply whose corresponding
     * message, as CommunicationMessageOrder gives it, is this message. Returns null when the
     * target is not a message end, the end has no label, or no reply matches.
     */
    public SequenceMessagePresentation findReply() {
        SequenceMessagePresentation reply = null;
        if (getTargetPresentation() instanceof SequenceMessageEndPresentation) {
            SequenceMessageEndPresentation dest = (SequenceMessageEndPresentation) getTargetPresentation();
            if (dest.getLabel() == null) {
                return reply;
            }
            for (int i = 0; i < dest.getSortedOutMessages().size(); i++) {
                SequenceMessagePresentation m = (SequenceMessagePresentation) dest.getSortedOutMessages().get(i);
                if (m.isReplyMessage() && getMessageOf(m) == getMessage()) {
                    reply = m;
                    break;
                }
            }
        }
        return reply;
    }

    private Message getMessageOf(SequenceMessagePresentation reply) {
        return CommunicationMessageOrder.getCorrespondingMessage(reply.getMessage());
    }

    /**
     * Looks up the presentation of the message that CommunicationMessageOrder pairs with this one,
     * and returns null when there is no such message. The result is cast to
     * SequenceMessagePresentation.
     */
    public SequenceMessagePresentation findCounterpart() {
        SequenceMessagePresentation m = null;
        Message recursiveMessage = getMessageOf(this);
        if (recursiveMessage != null) {
            m = (SequenceMessagePresentation) PresentationUtils2.getPresentation(recursiveMessage);
        }
        return m;
    }

    /**
     * Unlike getSegmentPoints, which returns two chosen points, this returns every segment point.
     */
    @Override
    public Point2[] getPoints() {
        return getSegments().toArray(new Point2[0]);
    }

    @Override
    public boolean isCompleteMessage() {
        return isComplete();
    }

    /**
     * A message whose send or receive event is a gate.
     */
    @Override
    public boolean isGateMessage() {
        Message message = getMessage();
        return message != null && (message.getSendEvent() instanceof Gate || message.getReceiveEvent() instanceof Gate);
    }

    /**
     * The label (frame, interaction use or combined fragment) that holds the end on the gate side.
     */
    @Override
    public LabelPresentation getGateOwner() {
        Message message = getMessage();
        if (message == null) {
            return null;
        }
        // When both events are gates, the send side is checked first, so the source end's label is
        // returned.
        JomtPresentation end = message.getSendEvent() instanceof Gate ? getSourcePresentation()
                : message.getReceiveEvent() instanceof Gate ? getTargetPresentation() : null;
        return end instanceof SequenceMessageEndPresentation ? ((SequenceMessageEndPresentation) end).getLabel() : null;
    }

    /**
     * A self call arrives at the nested end it activates.
     */
    @Override
    public boolean isToInnerEnd() {
        // Both end tests rely on isSelfMessage, so a message whose events are not single-lifeline
        // fragments is neither inner nor outer.
        return isSelfMessage() && !isReplyMessage();
    }

    /**
     * The reply of a self call returns to the end the call was nested in.
     */
    @Override
    public boolean isToOuterEnd() {
        return isSelfMessage() && isReplyMessage();
    }

    @Override
    public void setReturnValueVariableVisible(boolean visibility) {
        setReturnValueVariableVisibility(visibility);
    }

    @Override
    public boolean isReturnValueVariableVisible() {
        return getReturnValueVariableVisibility();
    }

    @Override
    public boolean isStyleApplicable(String name) {
        // The key "line.shape" is never applicable to a message; other keys are decided by
        // isSupportedStyleKey.
        if (name.equals("line.shape"))
            return false;
        return super.isSupportedStyleKey(name);
    }

    @Override
    public void setParameterDirectionVisible(boolean visibility) {
        // Goes to the style map through setStyleVisibility, so no EMF notification is sent.
        setStyleVisibility(visibility);
    }

    @Override
    public boolean isNameChangeable() {
        // Returns the parameter direction style flag, which formatParameter uses to decide whether
        // to write each parameter's direction.
        return getStyleVisibility();
    }

    /**
     * Two presentations differ if any of the four visibility flags differ, whatever the superclass
     * says. The direction style flag and the index are not compared here.
     */
    @Override
    public boolean isSameAs(Presentation p) {
        if (!(p instanceof SequenceMessagePresentation)) {
            return false;
        }
        SequenceMessagePresentationImpl mp = (SequenceMessagePresentationImpl) p;
        if (mp.getParameterTypeVisibility() != getParameterTypeVisibility() || mp.getParameterVisibility() != getParameterVisibility() || mp.getReturnValueVariableVisibility() != isReturnValueVariableVisible() || (mp.getReturnValueVisibility() != isReturnValueVisible())) {
            return false;
        }
        return super.isSameAs(p);
    }

    /**
     * Stereotype labels go below: under the label from getLabel2 when it has text, otherwise under
     * the lower name anchor. Auto-resizing labels are sized before placement, computeStackOffset
     * spaces the positions, and out-of-range positions are ignored.
     */
    @Override
    public void setLabelPosition(int position) {
        if (position < 0 || position >= getStereotypePresentations().size()) {
            return;
        }

        LabelPresentation stereotypePresentation = (LabelPresentation) getStereotypePresentations().get(position);
        stereotypePresentation.setLabel(getConstraintText(position));

        stereotypePresentation.updateBounds();
        Point2 anchor;

        LabelPresentation label = getLabel2();
        if (label.getLabel() != null && !label.getLabel().equals("")) {
            Point2 labelLocation = label.getLocation2();
            Box labelMovement = label.getLocalMovement();
            double labelWidth = label.getWidth();
            double labelHeight = label.getHeight();
            // x is the centre of that label and y is its moved bottom plus 4.5.
            anchor = new Point2(labelLocation.x + labelMovement.x + labelWidth / 2, labelLocation.y + labelMovement.y + labelHeight + 4.5);
        } else {
            anchor = getLowerLabelAnchor();
        }

        if (anchor != null) {
            if (stereotypePresentation.isDoAutoResize()) {
                stereotypePresentation.setHeight(computeLabelHeight(stereotypePresentation));
                stereotypePresentation.setWidth(computeMaxLabelWidth(stereotypePresentation));
            }

            double x = anchor.x - stereotypePresentation.getWidth() / 2;
            double y = anchor.y + computeStackOffset(getStereotypePresentations(), position);
            stereotypePresentation.setLocalMovement(new Box(x, y));
        }
    }

    /**
     * Counterpart of getUpperLabelAnchor: it lowers the anchor by half the name presentation's
     * height when the name is not empty.
     */
    private Point2 getLowerLabelAnchor() {
        Point2 point = getAnchorPoint();
        if (point == null) {
            return null;
        }
        if (!getName().equals("")) {
            point.y = point.y + getNamePresentation().getHeight() / 2;
        }
        return point;
    }

    @Override
    protected boolean isCustomizable() {
        return false;
    }

    /**
     * Client features: the clients, the source and target relations and the time constraint on
     * this message.
     */
    private final static EStructuralFeature[] eStructuralFeatures = new EStructuralFeature[] { JmodelPackage.ClassRegistry.commonFeatureA,
            JmodelPackage.ClassRegistry.commonFeatureB, JmodelPackage.ClassRegistry.commonFeatureC, JmodelPackage.Literals.SEQUENCE_MESSAGE_PRESENTATION__TIME_CONSTRAINT_PRESENTATION };

    @Override
    protected EStructuralFeature[] getClientFeatures() {
        return eStructuralFeatures;
    }

    /**
     * Neighbours come from the same y ordering that updateIndex uses. The first message has no
     * previous one, and a message missing from the list gets null from both methods.
     */
    @Override
    public SequenceMessagePresentation getPreviousMessage() {
        List<SequenceMessagePresentation> messages = getMessagesInOrder();
        int index = messages.indexOf(this);
        return index > 0 ? messages.get(index - 1) : null;
    }

    /**
     * Collects every message presentation on the diagram and sorts them by the y of element 0 of
     * getSegmentPoints. Without a diagram the list is empty. List.sort is stable, so messages with
     * equal y keep their order in the diagram.
     */
    private List<SequenceMessagePresentation> getMessagesInOrder() {
        List<SequenceMessagePresentation> messages = new ArrayList<SequenceMessagePresentation>();
        if (getDiagram() != null) {
            for (Object presentation : getDiagram().getPresentations()) {
                if (presentation instanceof SequenceMessagePresentation) {
                    messages.add((SequenceMessagePresentation) presentation);
                }
            }
        }
        messages.sort((m1, m2) -> Double.compare(m1.getSegmentPoints()[0].y, m2.getSegmentPoints()[0].y));
        return messages;
    }

    @Override
    public SequenceMessagePresentation getNextMessage() {
        List<SequenceMessagePresentation> messages = getMessagesInOrder();
        int index = messages.indexOf(this);
        return index >= 0 && index + 1 < messages.size() ? messages.get(index + 1) : null;
    }

    @Override
    public boolean isReturnMessage() {
        return isReplyMessage();
    }

    @Override
    public boolean hasTimeConstraint() {
        return getTimeConstraint() != null;
    }

    /**
     * The index is the one-based position in the y ordering. Example: the third message from the
     * top gets "3", and a message absent from its diagram's list gets "0".
     */
    @Override
    public void updateIndex() {
        setIndex(String.valueOf(getMessagesInOrder().indexOf(this) + 1));
    }

    /**
     * Accepts null or any run of digits and dots, including "", "1" and "1.2.3"; any letter fails.
     * A failure adds an ERROR diagnostic when a chain is given, and the result is returned either
     * way.
     */
    @Override
    public boolean validateIndex(DiagnosticChain diagnostics, Map<Object, Object> context) {
        boolean valid = getIndex() == null || getIndex().matches("[0-9.]*");
        if (!valid && diagnostics != null) {
            diagnostics.add(new org.eclipse.emf.common.util.BasicDiagnostic(org.eclipse.emf.common.util.Diagnostic.ERROR,
                    "net.dalvavo.jmodel", 0, "index " + getIndex(), new Object[] { this }));
        }
        return valid;
    }

    /**
     * Checks the message sort directly, so a null message gives false; isAsynchronousCall follows
     * the same pattern.
     */
    @Override
    public boolean isSynchronousCall() {
        return getMessage() != null && getMessage().getMessageSort() == MessageSort.SYNCH_CALL_LITERAL;
    }

    @Override
    public boolean isAsynchronousCall() {
        return getMessage() != null && getMessage().getMessageSort() == MessageSort.ASYNCH_CALL_LITERAL;
    }

    @Override
    public boolean isDestroyMessage() {
        return isDeleteMessage();
    }
}
