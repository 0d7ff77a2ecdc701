/*
 * Picks an element filter for a UML element through EMF's UMLSwitch dispatch: doSwitch tries the
 * case method for the element's own class and then those of its supertypes, and the first non-null
 * result wins. Properties, operations and parameters get a type filter scoped to that element,
 * while instance specifications, lifelines, object nodes and activity partitions each get their
 * own classifier filter. Every other element falls through to defaultCase and yields null. Each
 * call builds a new filter, so nothing is shared between calls.
 */
package net.dalvavo.jomt.jutil;

import validation.ClassifierFilter;
import validation.ScopedSortedTypeFilter;
import validation.FinalClassifierFilter;
import validation.ClassifierFilterImpl;
import validation.ElementFilter;
import validation.ClassifierFilterAlt;
import validation.ScopedTypeFilter;
import validation.ScopedSortedTypeFilterAlt;

import net.dalvavo.jmodel.ProjectModelAccess;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.ActivityPartition;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.Lifeline;
import org.eclipse.uml2.uml.ObjectNode;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.util.UMLSwitch;

public final class PresentationSwitch extends UMLSwitch<ElementFilter<EObject>> {
	public PresentationSwitch(ProjectModelAccess model) {
	}

	/**
	 * A Port is a Property, so ports reach this method through caseProperty as well.
	 */
	public ElementFilter<EObject> presentProperty(Property eObject) {
		ScopedSortedTypeFilter f = new ScopedSortedTypeFilter();
		f.setScope(eObject);
		return cast(f);
	}

	public ElementFilter<EObject> presentOperation(Operation eObject) {
		ScopedSortedTypeFilterAlt f = new ScopedSortedTypeFilterAlt();
		f.setScope(eObject);
		return cast(f);
	}

	public ElementFilter<EObject> presentParameter(Parameter eObject) {
		ScopedTypeFilter f = new ScopedTypeFilter();
		f.setScope(eObject);
		return cast(f);
	}

	public ElementFilter<EObject> presentInstanceSpecification(
			InstanceSpecification eObject) {
		return cast(new FinalClassifierFilter());
	}

	public ElementFilter<EObject> presentLifeline(Lifeline eObject) {
		return cast(new ClassifierFilterImpl());
	}

	public ElementFilter<EObject> presentObjectNode(ObjectNode eObject) {
		return cast(new ClassifierFilterAlt());
	}

	public ElementFilter<EObject> presentActivityPartition(ActivityPartition eObject) {
		return cast(new ClassifierFilter());
	}

	/**
	 * Null is what doSwitch callers receive for elements that no case above handles.
	 */
	public ElementFilter<EObject> presentDefault(EObject eObject) {
		return null;
	}

	/**
	 * Unchecked generic cast: T is inferred from the caller, so nothing is checked here and a
	 * mismatch only shows up as a ClassCastException where the value is later used as a concrete
	 * type.
	 */
	public static <T> T cast(Object x) {
		return (T) x;
	}

	@Override
	public ElementFilter<EObject> defaultCase(EObject theEObject) {
		return presentDefault(theEObject);
	}

	@Override
	public ElementFilter<EObject> caseObjectNode(ObjectNode theObjectNode) {
		return presentObjectNode(theObjectNode);
	}

	@Override
	public ElementFilter<EObject> caseActivityPartition(ActivityPartition theActivityPartition) {
		return presentActivityPartition(theActivityPartition);
	}

	@Override
	public ElementFilter<EObject> caseLifeline(Lifeline theLifeline) {
		return presentLifeline(theLifeline);
	}

	@Override
	public ElementFilter<EObject> caseInstanceSpecification(
			InstanceSpecification theInstanceSpecification) {
		return presentInstanceSpecification(theInstanceSpecification);
	}

	@Override
	public ElementFilter<EObject> caseOperation(Operation theOperation) {
		return presentOperation(theOperation);
	}

	@Override
	public ElementFilter<EObject> caseProperty(Property theProperty) {
		return presentProperty(theProperty);
	}

	@Override
	public ElementFilter<EObject> caseParameter(Parameter theParameter) {
		return presentParameter(theParameter);
	}
}
