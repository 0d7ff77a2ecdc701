/*
 * Declares, without implementing, the contract for a rectangular presentation that sits at one end
 * of sequence-diagram messages. Ends form a tree of their own type: each exposes a parent, root
 * and outer end, lists of child, descendant, nested and sibling ends, and methods to add, remove
 * and re-place children. Each end also links to SequenceMessagePresentation objects through in,
 * out, return and activating message getters. It carries a vertical extent that shift, resize and
 * range setters change. Four constants fix default activation geometry for every implementor.
 */
package net.dalvavo.jmodel;

import java.util.List;

import net.dalvavo.golf.geom2D.Box;

public interface SequenceMessageEndPresentation extends RectPresentation {
	/**
	 * Interface fields are implicitly public, static and final, and as compile-time constants
	 * their values are copied into the classes that use them, so a change here needs those classes
	 * recompiled.
	 */
	static final double ACTIVATION_WIDTH = 10.0D;
	static final double ACTIVATION_DEFAULT_HEIGHT = 25.0D;
	static final double ACTIVATION_NEST_OFFSET = 10.0D;
	static final double ACTIVATION_MIN_HEIGHT = 20.0D;

	/**
	 * Methods are declared both with and without public abstract, and in an interface the two
	 * forms are identical, so the mixed style carries no meaning.
	 */
	public abstract boolean hasActivation();

	boolean isDoAutoResize();

	public abstract LabelPresentation getLabel();

	public abstract SequenceDestructionPresentation getDestruction();

	public abstract void setDestruction(SequenceDestructionPresentation destruction);

	public abstract List<SequenceMessageEndPresentation> getChildEnds();

	List<SequenceMessageEndPresentation> getLeftEnds();

	public abstract List<SequenceMessageEndPresentation> getDescendantEnds();

	List<SequenceMessageEndPresentation> getDeepLeftEnds();

	public abstract List<SequenceMessageEndPresentation> getSiblingEnds();

	List<SequenceMessageEndPresentation> getLifelineEnds();

	public abstract SequenceMessagePresentation getActivatingMessage();

	/**
	 * The message getters return lists of SequenceMessagePresentation, the type that in turn
	 * exposes previous, next, reply and counterpart links between messages.
	 */
	public abstract List<SequenceMessagePresentation> getAllMessages();

	public abstract List<SequenceMessagePresentation> getInMessages();

	public abstract List<SequenceMessagePresentation> getOutMessages();

	/**
	 * Vertical positions and sizes are doubles, and setVerticalRange, shiftY and extendHeight are
	 * the declared operations that change them.
	 */
	public abstract double getTopY();

	double getPreferredWidth();

	public abstract double getBottomY();

	double getPreferredHeight();

	public abstract boolean isAutoResize();

	boolean isVisible();

	public abstract void setLocked(boolean locked);

	public abstract boolean isLocked();

	double getTopBound();

	public abstract SequenceMessagePresentation getReturnMessage();

	SequenceMessagePresentation getInMessage();

	public abstract List<SequenceMessageEndPresentation> getNestedEnds();

	List<SequenceMessageEndPresentation> getConnectedEnds();

	public abstract List<SequenceMessageEndPresentation> getAllNestedEnds();

	List<SequenceMessageEndPresentation> getAllConnectedEnds();


	SequenceMessagePresentation getTopOutMessage();

	public abstract SequenceMessagePresentation getLastMessage();

	SequenceMessagePresentation getTopInMessage();

	public abstract boolean isSourceEnd();

	boolean isCreateTarget();

	public abstract boolean isTargetEnd();

	boolean isTopOutCreate();

	public abstract boolean isTopLevel();

	boolean isDestroyTarget();

	public abstract int getNestLevel();

	int getSelfMessageCount();

	public abstract SequenceMessageEndPresentation getParentEnd();

	SequenceMessageEndPresentation getUpperEnd();

	double getBottomBound();

	public abstract double getLeftX();

	double getMaxOffset();

	SequenceDestructionPresentation getDestructionTerminal();

	void setDestructionTerminal(SequenceDestructionPresentation dest);

	public abstract SequenceMessageEndPresentation getRootEnd();

	SequenceMessageEndPresentation getOppositeEnd();

	public abstract boolean isRoot();

	boolean isOnLifeline();

	public abstract List<SequenceMessageEndPresentation> getPrecedingEnds();

	List<SequenceMessageEndPresentation> getReplyEnds();

	public abstract List<SequenceMessageEndPresentation> getFollowingEnds();

	List<SequenceMessageEndPresentation> getSameLifelineEnds();

	/**
	 * Both searches take a single vertical coordinate and return one message rather than a list.
	 */
	SequenceMessagePresentation findNearestOutMessageAbove(double vertical);

	SequenceMessagePresentation findNearestOutMessageBelow(double vertical);

	public abstract double getRightX();

	double getMinOffset();

	void setDoAutoResize(boolean doAutoResize);


	/**
	 * Takes the offset as a Box plus a flag, moveThis, so the subtree can be moved with or without
	 * this end itself.
	 */
	void moveWithChildren(Box diff, boolean moveThis);

	public abstract void addChildEnd(SequenceMessageEndPresentation end);

	void pushAfter(SequenceMessageEndPresentation parent);

	public abstract void removeChildEnd(SequenceMessageEndPresentation end);

	void placeAfter(SequenceMessageEndPresentation parent);

	void translateTree(Box diff, List<SequenceMessageEndPresentation> ends);

	void adjustSize();

	public abstract void shiftY(double dy);

	void extendHeight(double height);

	public abstract void setVerticalRange(double top, double bottom);

	void rescaleMessages(double y, double height);

	/**
	 * The argument and the result have the same type, a list of LabelPresentation, so an
	 * accumulating list can be passed in and handed back.
	 */
	public abstract List<LabelPresentation> collectParentLabels(List<LabelPresentation> labels);

	public abstract boolean isAncestorOf(SequenceMessageEndPresentation end);

	boolean hasAsyncOnPathTo(SequenceMessageEndPresentation gene);

	/**
	 * The boolean parameter, recursive, chooses between direct and recursive collection of ends.
	 */
	public abstract List<SequenceMessageEndPresentation> collectEnds(boolean recursive);

	List<SequenceMessageEndPresentation> getAncestorEnds(boolean acrossAsync);

	public abstract int indexOfChild(SequenceMessageEndPresentation end);

	int countSyncMessagesTo(SequenceMessageEndPresentation gene);

	public abstract int depthOf(SequenceMessageEndPresentation end);

	int countSelfMessagesTo(SequenceMessageEndPresentation gene);

	/**
	 * These three methods share one parameter, excludes, which is a list of message presentations.
	 */
	double computeMinOffsetExcluding(List<SequenceMessagePresentation> excludes);

	boolean isInvolvedIn(List<SequenceMessagePresentation> excludes);

	double computeBottomBoundExcluding(List<SequenceMessagePresentation> excludes);


	public abstract void refresh();

	void resetOppositeGateHeader();

	void setVisible(boolean visible);

	boolean isOnlyReturnIn();

	public abstract void updateLabels();

	void alignToLifeline();

	boolean isTopmost();

	boolean isConnected();

	boolean isIncoming();

	boolean isOutgoing();

	boolean isSelf();

	List<SequenceMessagePresentation> getSortedOutMessages();

	SequenceMessageEndPresentation getOuterEnd();

	boolean isNested();

	void setBounds(Box bounds);
}
