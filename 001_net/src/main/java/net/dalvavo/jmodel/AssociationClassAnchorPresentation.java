/*
 * Declares the link between an association class's classifier shape and its association shape.
 */
package net.dalvavo.jmodel;

public interface AssociationClassAnchorPresentation extends BinaryRelationPresentation {

	ClassifierPresentation getClassifier();

	void setClassifier(ClassifierPresentation pp1);

	AssociationPresentation getAssociation();

	void setAssociation(AssociationPresentation pp1);
}
