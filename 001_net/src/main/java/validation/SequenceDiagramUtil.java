/*
 * Numbers the messages of a UML sequence diagram, then reorders the underlying interaction
 * fragments to match. numberMessages sorts message presentations by the y of their first segment,
 * assigns flat integers or dotted nested numbers through the string helpers, and finishes with
 * reorderFragments. Nesting is read from presentations: a message's children are the outgoing
 * messages of its target end, and its activation chain runs through the activating message of its
 * source end. reorderFragments builds one ordered fragment list and writes it into each owning
 * interaction or operand and into each lifeline's coveredBy list. mergeOperandFragments separately
 * pools each message's fragments under its enclosing operand or the interaction.
 */
package validation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.dalvavo.emf.common.ecore.EObjectUtil;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.LifelinePresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.SequenceMessageEndPresentation;
import net.dalvavo.jmodel.SequenceMessagePresentation;
import net.dalvavo.jmodel.UMLSequenceDiagram;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.UniqueEList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.BehaviorExecutionSpecification;
import org.eclipse.uml2.uml.ExecutionSpecification;
import org.eclipse.uml2.uml.Gate;
import org.eclipse.uml2.uml.Interaction;
import org.eclipse.uml2.uml.InteractionFragment;
import org.eclipse.uml2.uml.InteractionOperand;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.Message;
import org.eclipse.uml2.uml.MessageEnd;
import org.eclipse.uml2.uml.MessageOccurrenceSpecification;
import org.eclipse.uml2.uml.MessageSort;
import org.eclipse.uml2.uml.OccurrenceSpecification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SequenceDiagramUtil {

    /**
     * The logger.
     */
    private static final Logger logger = LoggerFactory.getLogger(SequenceDiagramUtil.class);

    /**
     * Numbers the sequence messages.
     *
     * @param sd a sequence diagram
     */

    public static void numberMessages(UMLSequenceDiagram sd) {
        // obtains the top-level messages
        List<SequenceMessagePresentation> tops = new ArrayList<>();
        List<SequenceMessagePresentation> dontTouches = new ArrayList<>();

        // Numbering starts at 1; each branch below advances this counter only for messages that
        // actually receive a number.
        String assign = "1";

        // In flat mode every non-collapsed message, nested or not, is numbered in vertical order
        // with plain integers: 1, 2, 3.
        if (sd.isFlatMessageIndex()) {
            // All messages are top-level messages
            List<SequenceMessagePresentation> visibles = getVisibleMessages(sd);
            Collection<SequenceMessagePresentation> nonCollapsedMessages = sortByPosition(visibles);
            for (SequenceMessagePresentation smp : nonCollapsedMessages) {
                assign = assignFlatNumber(assign, smp);
            }
        } else {
            // In nested mode only messages without a parent message are numbered here; their calls
            // get dotted numbers from assignNestedNumbers, e.g. 1, 1.1, 1.2, 2.
            tops = getTopLevelMessages(sd);
            Collection<SequenceMessagePresentation> nonCollapsedMessages = sortByPosition(tops);

            for (SequenceMessagePresentation smp : nonCollapsedMessages) {
                // getTopLevelMessages keeps collapsed messages, so they are dropped here, and the
                // counter is not advanced for them.
                if (DiagramElementFlags.isCollapsed(smp)) {
                    continue;
                }
                assignNestedNumbers(assign, smp);
                assign = incrementLeadingNumber(assign);
            }
        }

        /*
         * Reorder the interaction fragments of nested interactions to follow the
         * message numbers.
         */
        reorderFragments(sd);
    }

    /**
     * Collects messages whose Message has no parent message, in diagram order, collapsed ones
     * included.
     */
    public static List<SequenceMessagePresentation> getTopLevelMessages(UMLSequenceDiagram sd) {
        List<Presentation> presentations = sd.getPresentations();
        List<SequenceMessagePresentation> tops = new ArrayList<>();
        for (Presentation pre : presentations) {
            if (pre instanceof SequenceMessagePresentation) {
                SequenceMessagePresentation smp = (SequenceMessagePresentation) pre;
                Message mes = smp.getMessage();
                if (CommunicationMessageOrder.getParentMessage(mes) == null) {
                    // smp represents the top-level message.
                    tops.add(smp);
                }
            }
        }
        return tops;
    }

    /**
     * Collects every non-collapsed message presentation at any nesting depth, in diagram order.
     */
    public static List<SequenceMessagePresentation> getVisibleMessages(UMLSequenceDiagram sd) {
        List<Presentation> presentations = sd.getPresentations();
        List<SequenceMessagePresentation> tops = new ArrayList<>();
        for (Presentation pre : presentations) {
            if (pre instanceof SequenceMessagePresentation) {
                SequenceMessagePresentation smp = (SequenceMessagePresentation) pre;
                if (DiagramElementFlags.isCollapsed(smp)) {
                    continue;
                }
                tops.add(smp);
            }
        }
        return tops;
    }

    /**
     * Returns the given sequence message presentations sorted by their vertical
     * position. The given list is emptied.
     *
     * @param tops the list of messages
     * @return a sorted list of messages
     */
    public static List<SequenceMessagePresentation> sortByPosition(
            List<SequenceMessagePresentation> tops) {
        // Selection sort: each pass scans the remaining messages for the smallest first-point y,
        // removes it from tops and appends it, so y values 30, 10, 20 come out as 10, 20, 30. Each
        // message needs at least one segment whose first point is a Point2.
        List<SequenceMessagePresentation> data = new ArrayList<>();
        SequenceMessagePresentation result = null;
        int size = tops.size();
        int ix = 0;
        for (int i = 0; i < size; ++i) {
            /*
             * Determines the smallest top position Y.
             */
            double minValue = Double.MAX_VALUE;
            for (SequenceMessagePresentation top : tops) {
                // A message also replaces the current pick when it lies on the pick's activation
                // chain, i.e. it is the pick or a message that activated it; result still holds
                // the previous pass's pick when a pass begins, so an activator of that pick can be
                // placed ahead of messages drawn above it.
                if (minValue > ((Point2) top.getSegments().get(0)).y || isInChain(top, result)) {
                    minValue = ((Point2) top.getSegments().get(0)).y;
                    result = top;
                }
            }
            /*
             * Adds result to the last of the ordered list data
             */
            data.add(ix++, result);
            tops.remove(result);
        }
        return data;
    }

    /**
     * Walks upward from result through the activating message of each source end, returning true
     * on reaching currentPresentation and false once the chain ends in null; a null argument gives
     * false.
     */
    private static boolean isInChain(SequenceMessagePresentation currentPresentation,
            SequenceMessagePresentation result) {
        if (currentPresentation == null || result == null) {
            return false;
        }
        if (currentPresentation == result) {
            return true;
        }
        return isInChain(currentPresentation,
                ((SequenceMessageEndPresentation) result.getSourcePresentation()).getActivatingMessage());
    }

    /**
     * Assigns a number to a sequence message presentation.
     *
     * @param sequenceNo the sequence number
     * @param smp a sequence message presentation
     */
    public static void assignNestedNumbers(String sequenceNo, SequenceMessagePresentation smp) {
        // The message takes the given number; the first outgoing message of its target end then
        // opens a child level, so "2" gives children "2.1", "2.2" in sibling order.
        smp.setIndex(sequenceNo);
        SequenceMessageEndPresentation smep = (SequenceMessageEndPresentation) smp
                .getTargetPresentation();
        SequenceMessagePresentation func = smep.getTopOutMessage();
        // A target end with no outgoing message ends the recursion.
        if (func == null) {
            return;
        }

        String next = startSubNumber(sequenceNo);
        for (SequenceMessagePresentation available = func; available != null; available = getNextSibling(available)) {
            // Collapsed siblings are skipped without advancing next, so with children A, collapsed
            // B and C, A gets 2.1 and C gets 2.2.
            if (DiagramElementFlags.isCollapsed(available)) {
                continue;
            }
            assignNestedNumbers(next, available);
            next = incrementLastSegment(next);
        }
    }

    /**
     * Keeps only the part before the first dot and adds one, dropping sub-levels: "3.2.1" gives
     * "4", "3" gives "4"; a non-numeric prefix makes parseInt throw NumberFormatException.
     */
    public static String incrementLeadingNumber(String sequenceNo) {
        int i = sequenceNo.indexOf('.');
        String preNum = null;
        if (i == -1) {
            preNum = sequenceNo;
        } else {
            preNum = sequenceNo.substring(0, i);
        }
        int n = Integer.parseInt(preNum);
        n = n + 1;
        String result = Integer.toString(n);
        return result;
    }

    /**
     * Opens the first child level: "2" gives "2.1".
     */
    public static String startSubNumber(String parent) {
        return parent + ".1";
    }

    /**
     * Appends a letter suffix: "3" gives "3-A".
     */
    public static String appendLetterA(String parent) {
        return parent + "-" + "A";
    }

    /**
     * Without a dash "-A" is appended; otherwise the character after the last dash is replaced by
     * the next character code, so "3-A" gives "3-B". A trailing dash with nothing after it makes
     * charAt throw.
     */
    public static String incrementLetterSuffix(String sequenceNo) {
        String result = null;
        int i = sequenceNo.lastIndexOf('-');
        if (i == -1) {
            result = sequenceNo + "-A";
        } else {
            String last = sequenceNo.substring(i + 1);
            int n = last.charAt(0);
            n = n + 1;
            char c = (char) n;
            result = Character.toString(c);
            result = sequenceNo.substring(0, i + 1) + result;
        }
        return result;
    }

    /**
     * Without a dot this opens a child level ("2" gives "2.1"); otherwise the last dotted segment
     * is parsed and increased, so "1.2" gives "1.3" and "1.9" gives "1.10".
     */
    public static String incrementLastSegment(String sequenceNo) {
        String result = null;
        int i = sequenceNo.lastIndexOf('.');
        if (i == -1) {
            result = sequenceNo + ".1";
        } else {
            String last = sequenceNo.substring(i + 1);
            int n = Integer.parseInt(last);
            n = n + 1;
            result = Integer.toString(n);
            result = sequenceNo.substring(0, i + 1) + result;
        }
        return result;
    }

    /**
     * Assigns a number to sequence message presentations.
     *
     * @param sequenceNo the sequence number
     * @param smp a sequence message presentation
     * @return a sequence number
     */
    public static String assignNumbersRecursive(String sequenceNo, SequenceMessagePresentation smp) {
        // Numbers depth first with one running integer: the message takes sequenceNo and each
        // child continues from the returned value, so "1" with two childless children sets 1, 2, 3
        // and returns "4".
        smp.setIndex(sequenceNo);

        String result = incrementDashedNumber(sequenceNo);
        SequenceMessageEndPresentation smep = (SequenceMessageEndPresentation) smp
                .getTargetPresentation();
        SequenceMessagePresentation func = smep.getTopOutMessage();
        if (func == null) {
            return result;
        }
        for (SequenceMessagePresentation available = func; available != null; available = getNextSibling(available)) {
            // Collapsed children are skipped and consume no number.
            if (DiagramElementFlags.isCollapsed(available)) {
                continue;
            }
            result = assignNumbersRecursive(result, available);
        }
        return result;
    }

    /**
     * Assigns a number to a sequence message presentation.
     *
     * @param sequenceNo the sequence number
     * @param smp a sequence message presentation
     * @return the next sequence number
     */
    public static String assignFlatNumber(String sequenceNo, SequenceMessagePresentation smp) {
        // The given number is stored and the next one returned, e.g. "4" is stored and "5"
        // returned.
        smp.setIndex(sequenceNo);
        return incrementDashedNumber(sequenceNo);
    }

    /**
     * Keeps the part before the first dash and adds one, so "7-C" gives "8" and "7" gives "8"; a
     * dotted value such as "1.2" makes parseInt throw.
     */
    public static String incrementDashedNumber(String sequenceNo) {
        int i = sequenceNo.indexOf('-');
        String preNum = null;
        if (i == -1) {
            preNum = sequenceNo;
        } else {
            preNum = sequenceNo.substring(0, i);
        }
        int n = Integer.parseInt(preNum);
        n = n + 1;
        String result = Integer.toString(n);
        return result;
    }

    /**
     * Siblings are the outgoing messages of this message's source end, re-sorted by
     * positionComparator on every call; a top-level message, a message missing from that list or
     * the last one in it gives null.
     */
    public static SequenceMessagePresentation getNextSibling(SequenceMessagePresentation presentation) {
        SequenceMessagePresentation result = null;
        SequenceMessageEndPresentation source = (SequenceMessageEndPresentation) presentation
                .getSourcePresentation();
        Message message = presentation.getMessage();

        if (CommunicationMessageOrder.getParentMessage(message) == null) {
            // The message is top-level.
            return null;
        }

        // Sorting a copy leaves the source end's own list in its original order.
        List<SequenceMessagePresentation> children = new ArrayList<>(source.getOutMessages());
        Collections.sort(children, positionComparator);

        int i = children.indexOf(presentation);
        if (i == -1) {
            // elements are corrupted
            return null;
        }
        if (i < children.size() - 1) {
            result = children.get(i + 1);
        }
        return result;
    }

    /** Orders message presentations by their vertical position. */
    private static final Comparator<SequenceMessagePresentation> positionComparator = new Comparator() {

        // Returns -1 when left's first point has a smaller y than right's or left is on right's
        // activation chain, otherwise 1; equal heights without a chain put left after right.
        @SuppressWarnings("synthetic-access")
        public int comparePresentations(SequenceMessagePresentation left,
                SequenceMessagePresentation right) {
            boolean b = ((Point2) left.getSegments().get(0)).y < ((Point2) right.getSegments().get(0)).y
                    || isInChain(left, right);
            return b ? -1 : 1;
        }

        @Override
        public int compare(Object arg1, Object arg2) {
            // The raw Comparator receives Objects, so both arguments must be
            // SequenceMessagePresentation or the cast throws ClassCastException.
            return comparePresentations((SequenceMessagePresentation) arg1,
                    (SequenceMessagePresentation) arg2);
        }

    };

    /**
     * Reorders the child interaction fragments in order to follow the message
     * numbers.
     *
     * @param sd a sequence diagram
     */
    public static void reorderFragments(UMLSequenceDiagram sd) {
        // Sort message presentations according to a rule of "position by alignment"
        List<SequenceMessagePresentation> messagePresentations = getMessagePresentations(sd);
        Collections.sort(messagePresentations, positionComparator);

        // Reorders the sendEvents/receiveEvents of messages.
        BasicEList<InteractionFragment> orderedPartialFragments = new BasicEList<>();
        // Send and receive ends of each message are appended in message order together with their
        // executions, building one duplicate-free list that fixes the relative order for every
        // owner.
        for (SequenceMessagePresentation messagePresentation : messagePresentations) {
            Message message = messagePresentation.getMessage();
            orderExecutionFragments(message, orderedPartialFragments, message.getSendEvent(),
                    messagePresentation.getSourcePresentation());
            orderExecutionFragments(message, orderedPartialFragments, message.getReceiveEvent(),
                    messagePresentation.getTargetPresentation());
        }
        // Each owner then gets the subsequence of that list that belongs to it.
        Map<InteractionFragment, List<InteractionFragment>> fragmentsMap = groupFragmentsByOwner(
                orderedPartialFragments);

        // Reorders fragments according to orderedPartialFragments.
        for (InteractionFragment interactionUnitOrInteractionOperand : fragmentsMap.keySet()) {
            List<InteractionFragment> orderedFragments = fragmentsMap
                    .get(interactionUnitOrInteractionOperand);
            // A null owner key from groupFragmentsByOwner matches neither branch and is left
            // untouched.
            if (interactionUnitOrInteractionOperand instanceof Interaction) {
                Interaction interaction = (Interaction) interactionUnitOrInteractionOperand;
                applyFragmentOrder(interaction.getFragments(), orderedFragments);
            } else if (interactionUnitOrInteractionOperand instanceof InteractionOperand) {
                InteractionOperand operand = (InteractionOperand) interactionUnitOrInteractionOperand;
                applyFragmentOrder(operand.getFragments(), orderedFragments);
            }
        }

        // Reorder coveredBy.
        orderCoveredByPerLifeline(orderedPartialFragments, sd.getInteraction().getLifelines());
    }

    /**
     * Creates a map of InteractionFragments grouped by the owner of each
     * InteractionFragment; owner can be an Interaction or an InteractionOperand.
     *
     * @param orderedPartialFragments
     * @return a map grouping each InteractionFragment by the owner
     */
    private static Map<InteractionFragment, List<InteractionFragment>> groupFragmentsByOwner(
            Collection<InteractionFragment> orderedPartialFragments) {
        // Lists keep the order of orderedPartialFragments, so each owner's list is already in
        // message order.
        Map<InteractionFragment, List<InteractionFragment>> result = new HashMap<>();
        for (InteractionFragment fragment : orderedPartialFragments) {

            // Null entries, which orderExecutionFragments can add when an execution has no start
            // or finish, are skipped.
            if (fragment == null) {
                continue;
            }

            // A fragment with neither an enclosing interaction nor an enclosing operand is grouped
            // under a null key, which HashMap allows.
            InteractionFragment owner = fragment.getEnclosingInteraction();
            if (owner == null) {
                owner = (InteractionFragment) fragment.getEnclosingOperand();
            }
            List<InteractionFragment> siblings = result.get(owner);
            if (siblings == null) {
                siblings = new ArrayList<>();
                result.put(owner, siblings);
            }
            siblings.add(fragment);
        }
        return result;
    }

    /**
     * For each lifeline the ordered list is cut down to the fragments it covers, keeping message
     * order, and that order is written into the lifeline's coveredBy list.
     */
    static void orderCoveredByPerLifeline(Collection<InteractionFragment> orderedPartialFragments,
            EList<Lifeline> lifelines) {
        for (Lifeline lifeline : lifelines) {
            List<InteractionFragment> ordered = new ArrayList<>(orderedPartialFragments);
            ordered.retainAll(lifeline.getCoveredBys());
            applyFragmentOrder(lifeline.getCoveredBys(), ordered);
        }
    }

    /* package */static void applyFragmentOrder(EList<InteractionFragment> unorderedFragments,
            List<InteractionFragment> orderedFragments) {
        // With assertions enabled, every ordered fragment must already be in the target list; the
        // loop below relies on this.
        assert unorderedFragments.containsAll(orderedFragments) : "orderedPartialFragments is inconsistent.";

        // Slots holding fragments from orderedFragments are refilled with those fragments in the
        // given order while other slots stay put: [a, X, b, c] with order [c, a, b] becomes [c, X,
        // a, b].
        List<InteractionFragment> result = new ArrayList<>(unorderedFragments);
        Iterator<InteractionFragment> itr = orderedFragments.iterator();
        for (int i = 0; i < unorderedFragments.size(); ++i) {
            InteractionFragment fragment = unorderedFragments.get(i);
            if (!orderedFragments.contains(fragment)) {
                continue;
            }
            if (itr.hasNext()) {
                InteractionFragment orderedFragment = itr.next();
                // A fragment already in its place needs no set.
                if (fragment == orderedFragment) {
                    continue;
                }
                result.set(i, orderedFragment);
            } else {
                // Matching slots beyond the ordered entries keep their current fragment.
                logger.warn("orderedPartialFragments is insufficient.");
            }
        }
        // Leftover entries were not placed, for instance fragments absent from the target list.
        if (itr.hasNext()) {
            logger.warn("orderedPartialFragments is excessive.");
        }
        // setEList makes the live EMF list match result in contents and order, moving entries in
        // place rather than replacing the list object.
        ECollections.setEList(unorderedFragments, result);
    }

    /**
     * Orders elements of the list. This method modifies the list.
     *
     * @param message
     * @param list - list to be modified, expected filled with model elements
     *            mapped by mes
     * @param interactionFragment - InteractionFragment presented by mes
     * @param presentation - SequenceMessageEndPresentation presented by mes and
     *            interactionFragment
     */
    static void orderExecutionFragments(Message message,
            EList<InteractionFragment> list,
            MessageEnd interactionFragment,
            Presentation presentation) {
        // Message ends that are Gates add nothing to the list.
        if (interactionFragment instanceof Gate) {
            return;
        }
        // The end presentation's model element must be a BehaviorExecutionSpecification or null;
        // any other type makes the cast throw ClassCastException.
        BehaviorExecutionSpecification be = (BehaviorExecutionSpecification) presentation
                .getModelElement();
        if (be == null) {
            return;
        }

        OccurrenceSpecification start = ((ExecutionSpecification) be).getStart();
        OccurrenceSpecification end = ((ExecutionSpecification) be).getFinish();

        // index stays 0 unless this execution's start was listed by an earlier message and this
        // message is not a reply; then it holds the finish's current position, or -1 if the finish
        // is not yet listed. The instanceof test also rules out a null start.
        int index = 0;
        if (start instanceof OccurrenceSpecification
                && list.contains(start) && message.getMessageSort() != MessageSort.REPLY_LITERAL) {
            index = list.indexOf(end);
        }
        // Each add is skipped when the fragment is already listed, so an execution shared by
        // several messages appears once.
        addIfAbsent(list, start);
        // interactionFragment is a stop or a start of an execution specification
        // presented on the target lifeline.
        if (start != interactionFragment) {
            addIfAbsent(list, (MessageOccurrenceSpecification) interactionFragment);
        }
        addIfAbsent(list, be);
        addIfAbsent(list, end);
        // E.g. with [s, E, f] listed and a non-reply message whose end maps to E and whose event
        // is m, index is 2, m is appended to give [s, E, f, m], and f then moves to the end: [s,
        // E, m, f].
        if (index > 0) {
            // If an execution specification is nested in another one, then end
            // is moved to the last.
            list.move(list.size() - 1, index);
        }
    }

    /**
     * A linear contains check keeps the list free of duplicates; a null fragment is added once
     * like any other.
     */
    private static void addIfAbsent(EList<InteractionFragment> curlist,
            InteractionFragment fragment) {
        if (!curlist.contains(fragment)) {
            curlist.add(fragment);
        }
    }

    /**
     * Collects all message presentations, collapsed or not, in diagram order.
     */
    private static List<SequenceMessagePresentation> getMessagePresentations(UMLSequenceDiagram sd) {
        List<SequenceMessagePresentation> result = new ArrayList<>();
        List<Presentation> presentations = sd.getPresentations();
        for (Presentation presentation : presentations) {
            if (presentation instanceof SequenceMessagePresentation) {
                result.add((SequenceMessagePresentation) presentation);
            }
        }
        return result;
    }

    /**
     * Collects lifeline presentations in diagram order.
     */
    public static List<LifelinePresentation> getLifelinePresentations(UMLSequenceDiagram sd) {
        List<LifelinePresentation> result = new ArrayList<>();
        List<Presentation> presentations = sd.getPresentations();
        for (Presentation presentation : presentations) {
            if (presentation instanceof LifelinePresentation) {
                result.add((LifelinePresentation) presentation);
            }
        }
        return result;
    }

    /**
     * Merges some InteractionFragments into the interaction or the
     * enclosingOperand containing them
     *
     * @param sd a sequence diagram
     * @return true if model data is modified; false otherwise
     */
    public static boolean mergeOperandFragments(UMLSequenceDiagram sd) {
        // Fragments of each message are pooled per owner, which is the operand found for the
        // message or else the interaction, then appended to that owner's fragments list.
        boolean changed = false;
        Interaction interaction = sd.getInteraction();
        // The identity map and FastCompare lists compare by ==, so each owner is keyed once and a
        // fragment shared by several messages is collected once.
        Map<InteractionFragment, List<InteractionFragment>> fragmentsByOwner = new IdentityHashMap<>();
        List<Message> messages = interaction.getMessages();
        for (Message message : messages) {
            InteractionOperand operand = findEnclosingOperand(message);
            List<InteractionFragment> relatedFragments = SequenceMessageUtil.getMessageFragments(message);
            fragmentsByOwner
                    .computeIfAbsent(operand != null ? operand : interaction,
                            v -> new UniqueEList.FastCompare())
                    .addAll(relatedFragments);
        }

        for (InteractionFragment fragment : fragmentsByOwner.keySet()) {
            List<InteractionFragment> fragmentsToAdd = fragmentsByOwner.get(fragment);
            if (fragment instanceof InteractionOperand) {
                InteractionOperand operand = (InteractionOperand) fragment;
                // addAll reports whether the owner's list changed; changed accumulates this over
                // every owner.
                changed |= operand.getFragments().addAll(fragmentsToAdd);
            } else {
                changed |= ((Interaction) fragment).getFragments().addAll(fragmentsToAdd);
            }
        }
        return changed;
    }

    private static InteractionOperand findEnclosingOperand(Message message) {
        // Candidates come from message ends that are MessageOccurrenceSpecifications; the unique
        // list merges identical operands, so ends in the same operand yield one candidate.
        EList<InteractionOperand> enclosingCandidates = new UniqueEList.FastCompare<>(2);
        if (message.getSendEvent() instanceof MessageOccurrenceSpecification) {
            enclosingCandidates.add(((MessageOccurrenceSpecification) message.getSendEvent()).getEnclosingOperand());
        }
        if (message.getReceiveEvent() instanceof MessageOccurrenceSpecification) {
            enclosingCandidates
                    .add(((MessageOccurrenceSpecification) message.getReceiveEvent()).getEnclosingOperand());
        }
        // A single candidate is returned as is; it may be null when that end has no enclosing
        // operand, and the caller then uses the interaction.
        if (enclosingCandidates.size() == 1) {
            return enclosingCandidates.get(0);
        }
        if (enclosingCandidates.size() == 2) {
            // Ends in different operands resolve to the common container from EObjectUtil, used
            // only when it is itself an InteractionOperand; otherwise null is returned.
            EObject father = EObjectUtil.findCommonContainer(enclosingCandidates.get(0),
                    enclosingCandidates.get(1));
            if (father instanceof InteractionOperand) {
                return (InteractionOperand) father;
            }
        }
        return null;
    }

}
