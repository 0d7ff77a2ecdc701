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

	public abstract boolean hasActivation();

	public abstract LabelPresentation getLabel();

	public abstract SequenceDestructionPresentation getDestruction();

	public abstract void setDestruction(SequenceDestructionPresentation destruction);

	public abstract List<SequenceMessageEndPresentation> getChildEnds();

	public abstract List<SequenceMessageEndPresentation> getDescendantEnds();

	public abstract List<SequenceMessageEndPresentation> getSiblingEnds();

	public abstract SequenceMessagePresentation getMessage();

	public abstract List<SequenceMessagePresentation> getMessages();

	public abstract List<SequenceMessagePresentation> getIncomingMessages();

	public abstract List<SequenceMessagePresentation> getOutgoingMessages();

	public abstract double getTopY();

	public abstract double getBottomY();

	public abstract boolean isAutoResize();

	public abstract void setLocked(boolean locked);

	public abstract boolean isLocked();

	public abstract double getStartY();

	public abstract SequenceMessagePresentation getReturnMessage();

	public abstract List<SequenceMessageEndPresentation> getNestedEnds();

	public abstract List<SequenceMessageEndPresentation> getAllNestedEnds();

	public abstract boolean isNested();

	public abstract SequenceMessagePresentation getFirstMessage();

	public abstract SequenceMessagePresentation getLastMessage();

	public abstract boolean isSourceEnd();

	public abstract boolean isTargetEnd();

	public abstract boolean isTopLevel();

	public abstract int getNestLevel();

	public abstract SequenceMessageEndPresentation getParentEnd();

	public abstract double getEndY();

	public abstract double getLeftX();

	public abstract SequenceDestructionPresentation getLifelineDestruction();

	public abstract void setLifelineDestruction(SequenceDestructionPresentation destruction);

	public abstract SequenceMessageEndPresentation getRootEnd();

	public abstract boolean isRoot();

	public abstract List<SequenceMessageEndPresentation> getPrecedingEnds();

	public abstract List<SequenceMessageEndPresentation> getFollowingEnds();

	/**
	 * The lookup is keyed by a y coordinate. findMessageBelow is its counterpart in the other
	 * direction.
	 */
	public abstract SequenceMessagePresentation findMessageAbove(double y);

	public abstract SequenceMessagePresentation findMessageBelow(double y);

	public abstract double getRightX();

	public abstract void setAutoResize(boolean autoResize);

	public abstract void setBounds(Box bounds);

	/**
	 * Differs from setBounds only in the extra moveChildren flag.
	 */
	public abstract void updateBounds(Box bounds, boolean moveChildren);

	public abstract void addChildEnd(SequenceMessageEndPresentation end);

	public abstract void removeChildEnd(SequenceMessageEndPresentation end);

	/**
	 * Takes the new bounds together with a list of ends to pass along with them.
	 */
	public abstract void moveWithEnds(Box bounds, List<SequenceMessageEndPresentation> ends);

	public abstract void relayout();

	public abstract void shiftY(double dy);

	public abstract void setVerticalRange(double top, double bottom);

	/**
	 * Takes a list to collect into and returns a list of the same element type.
	 */
	public abstract List<LabelPresentation> collectLabels(List<LabelPresentation> labels);

	public abstract boolean isAncestorOf(SequenceMessageEndPresentation end);

	public abstract List<SequenceMessageEndPresentation> collectEnds(boolean recursive);

	public abstract int indexOfChild(SequenceMessageEndPresentation end);

	public abstract int depthOf(SequenceMessageEndPresentation end);

	/**
	 * getMinY, getMaxY and containsAny all take a list of message presentations.
	 */
	public abstract double getMinY(List<SequenceMessagePresentation> messages);

	public abstract boolean containsAny(List<SequenceMessagePresentation> messages);

	public abstract double getMaxY(List<SequenceMessagePresentation> messages);

	public abstract void refresh();

	public abstract void updateLabels();
}
