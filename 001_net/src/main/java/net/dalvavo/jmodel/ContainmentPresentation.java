/*
 * Declares a containment line between a first and a second presentation, with a reversed flag and
 * the group it is bundled into.
 */
package net.dalvavo.jmodel;

public interface ContainmentPresentation extends BinaryRelationPresentation {

	Presentation getFirstPresentation();
	boolean isReversed();

	boolean isContained();

	ContainmentGroupPresentation getContainmentGroup();

	void setContainmentGroup(ContainmentGroupPresentation newContainmentGroup);
	void setFirstPresentation(Presentation newFirstPresentation);
	void updateGroup();

	void clearContainment();
	

	Presentation getSecondPresentation();

	void setSecondPresentation(Presentation newSecondPresentation);
}
