package net.dalvavo.jmodel;

import java.util.List;

import net.dalvavo.golf.geom2D.Box;

/**
 * Presentation of one end of a sequence message. Its constants are implicitly public, static and
 * final, so every implementer shares them.
 */
public interface SequenceMessageEndPresentation extends RectPresentation {
	static final double ACTIVATION_WIDTH = 10.0D;
	/**
	 * The default activation height, 25, is above ACTIVATION_MIN_HEIGHT, 20.
	 */
	static final double ACTIVATION_DEFAULT_HEIGHT = 25.0D;
	/**
	 * Same value as ACTIVATION_WIDTH, 10.
	 */
	static final double ACTIVATION_NEST_OFFSET = 10.0D;
	static final double ACTIVATION_MIN_HEIGHT = 20.0D;

	boolean isDoAutoResize();

	public abstract LabelPresentation getLabel();

	public abstract SequenceDestructionPresentation getDestruction();

	public abstract void setDestruction(SequenceDestructionPresentation destruction);

	List<SequenceMessageEndPresentation> getLeftEnds();

	List<SequenceMessageEndPresentation> getDeepLeftEnds();

	List<SequenceMessageEndPresentation> getLifelineEnds();

	public abstract SequenceMessagePresentation getActivatingMessage();

	public abstract List<SequenceMessagePresentation> getAllMessages();

	public abstract List<SequenceMessagePresentation> getInMessages();

	public abstract List<SequenceMessagePresentation> getOutMessages();

	double getPreferredWidth();

	double getPreferredHeight();

	boolean isVisible();

	public abstract void setLocked(boolean locked);

	public abstract boolean isLocked();

	double getTopBound();

	SequenceMessagePresentation getInMessage();

	List<SequenceMessageEndPresentation> getConnectedEnds();

	List<SequenceMessageEndPresentation> getAllConnectedEnds();


	SequenceMessagePresentation getTopOutMessage();

	SequenceMessagePresentation getTopInMessage();

	boolean isCreateTarget();

	boolean isTopOutCreate();

	boolean isDestroyTarget();

	int getSelfMessageCount();

	SequenceMessageEndPresentation getUpperEnd();

	double getBottomBound();

	double getMaxOffset();

	SequenceDestructionPresentation getDestructionTerminal();

	void setDestructionTerminal(SequenceDestructionPresentation dest);

	SequenceMessageEndPresentation getOppositeEnd();

	boolean isOnLifeline();

	List<SequenceMessageEndPresentation> getReplyEnds();

	List<SequenceMessageEndPresentation> getSameLifelineEnds();

	SequenceMessagePresentation findNearestOutMessageAbove(double vertical);

	SequenceMessagePresentation findNearestOutMessageBelow(double vertical);

	double getMinOffset();

	void setDoAutoResize(boolean doAutoResize);


	void moveWithChildren(Box diff, boolean moveThis);

	void pushAfter(SequenceMessageEndPresentation parent);

	void placeAfter(SequenceMessageEndPresentation parent);

	void translateTree(Box diff, List<SequenceMessageEndPresentation> ends);

	void adjustSize();

	void extendHeight(double height);

	void rescaleMessages(double y, double height);

	/**
	 * Takes a list to collect into and returns a list of the same element type.
	 */
	public abstract List<LabelPresentation> collectParentLabels(List<LabelPresentation> labels);

	boolean hasAsyncOnPathTo(SequenceMessageEndPresentation gene);

	List<SequenceMessageEndPresentation> getAncestorEnds(boolean acrossAsync);

	int countSyncMessagesTo(SequenceMessageEndPresentation gene);

	int countSelfMessagesTo(SequenceMessageEndPresentation gene);

	double computeMinOffsetExcluding(List<SequenceMessagePresentation> excludes);

	boolean isInvolvedIn(List<SequenceMessagePresentation> excludes);

	double computeBottomBoundExcluding(List<SequenceMessagePresentation> excludes);


	void resetOppositeGateHeader();

	void setVisible(boolean visible);

	boolean isOnlyReturnIn();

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
