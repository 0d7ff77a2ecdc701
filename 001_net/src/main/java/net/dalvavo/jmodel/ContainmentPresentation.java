package net.dalvavo.jmodel;

/**
 * Link between a container and a contained presentation; it may belong to a
 * ContainmentGroupPresentation.
 */
public interface ContainmentPresentation extends BinaryRelationPresentation {

	Presentation getContainer();
	Presentation getContained();
	boolean isReversed();

	ContainmentGroupPresentation getGroup();

	void setGroup(ContainmentGroupPresentation group);
	void setContainer(Presentation source);
	void setContained(Presentation target);
	void updateGroup();
	
}
