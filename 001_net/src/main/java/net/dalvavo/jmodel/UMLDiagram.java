/*
 * Declares the base contract that the other diagram interfaces here extend: a Diagram that is also
 * an observer, an observable and a style map owner. It holds an EMF list of Presentation children
 * with add, remove and clear operations. It also has an owner, frame visibility with frame
 * registration, a read-only flag and an element map keyed by String. String constants name the
 * diagram kinds and the visibility keys for attribute, operation and association text.
 */
package net.dalvavo.jmodel;

import java.util.List;
import java.util.Map;

import net.dalvavo.dd.di.Diagram;
import net.dalvavo.golf.model.IExObservable;
import net.dalvavo.golf.model.IExObserver;
import net.dalvavo.golf.model.IStyleMapOwner;
import net.dalvavo.golf.model.Presentation2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;

public abstract interface UMLDiagram extends Diagram, Presentation2, IExObserver, IStyleMapOwner, IExObservable {
	/**
	 * These are eleven short diagram kind codes, and as compile-time constants their values are
	 * inlined into the classes that use them.
	 */
	public static final String KIND_PKG = "pkg";
	public static final String KIND_UC = "uc";
	public static final String KIND_STM = "stm";
	public static final String KIND_ACT = "act";
	public static final String KIND_SD = "sd";
	public static final String KIND_CMP = "cmp";
	public static final String KIND_ER = "er";
	public static final String KIND_REQ = "req";
	public static final String KIND_BDD = "bdd";
	public static final String KIND_IBD = "ibd";
	public static final String KIND_PAR = "par";

	/**
	 * Visibility setting keys are dotted lowercase strings built from an element kind, a part and
	 * the word visibility, for example attribute.type.visibility.
	 */
	public static final String ATTRIBUTE_COMPARTMENT_VISIBILITY = "attribute.compartment.visibility";
	public static final String OPERATION_COMPARTMENT_VISIBILITY = "operation.compartment.visibility";
	public static final String VISIBILITY_KIND_VISIBILITY = "visibility.kind.visibility";
	public static final String ATTRIBUTE_TYPE_VISIBILITY = "attribute.type.visibility";
	public static final String ATTRIBUTE_INITIAL_VALUE_VISIBILITY = "attribute.initial.value.visibility";
	public static final String ATTRIBUTE_STEREOTYPE_VISIBILITY = "attribute.stereotype.visibility";
	public static final String ATTRIBUTE_CONSTRAINT_VISIBILITY = "attribute.constraint.visibility";
	public static final String OPERATION_RETURN_TYPE_VISIBILITY = "operation.return.type.visibility";
	public static final String OPERATION_PARAMETER_VISIBILITY = "operation.parameter.visibility";
	public static final String OPERATION_PARAMETER_TYPE_VISIBILITY = "operation.parameter.type.visibility";
	public static final String OPERATION_STEREOTYPE_VISIBILITY = "operation.stereotype.visibility";
	public static final String OPERATION_CONSTRAINT_VISIBILITY = "operation.constraint.visibility";
	/**
	 * Eight keys, one for each pairing of public, protected, package or private with attribute or
	 * operation.
	 */
	public static final String PUBLIC_ATTRIBUTE_VISIBILITY = "public.attribute.visibility";
	public static final String PROTECTED_ATTRIBUTE_VISIBILITY = "protected.attribute.visibility";
	public static final String PACKAGE_ATTRIBUTE_VISIBILITY = "package.attribute.visibility";
	public static final String PRIVATE_ATTRIBUTE_VISIBILITY = "private.attribute.visibility";
	public static final String PUBLIC_OPERATION_VISIBILITY = "public.operation.visibility";
	public static final String PROTECTED_OPERATION_VISIBILITY = "protected.operation.visibility";
	public static final String PACKAGE_OPERATION_VISIBILITY = "package.operation.visibility";
	public static final String PRIVATE_OPERATION_VISIBILITY = "private.operation.visibility";
	public static final String ASSOCIATION_NAME_DIRECTION_VISIBILITY = "association.name.direction.visibility";
	public static final String ASSOCIATION_END_VISIBILITY = "association.end.visibility";

	/**
	 * Children are held as an EMF EList, while addPresentation and removePresentation change it
	 * one element at a time.
	 */
	public abstract EList<Presentation> getPresentations();

	public abstract String getDiagramType();

	public abstract String getArgument();

	/**
	 * isReadOnly has no matching setter in this interface.
	 */
	public abstract boolean isReadOnly();

	public abstract boolean isAssociationsVisible();

	public abstract EObject getOwner();

	public abstract void setOwner(Object owner);

	public abstract boolean isFrameVisible();

	public abstract void setFrameVisible(boolean visible);

	public void addPresentation(Presentation child);

	public void removePresentation(Presentation child);

	public abstract void clearPresentations();

	/**
	 * Element lookups are keyed by String and give EObject values.
	 */
	public abstract Map<String, EObject> getElementMap();

	public abstract Element getContextElement();

	/**
	 * registerFrame and unregisterFrame each take one FramePresentation.
	 */
	public void registerFrame(FramePresentation frame);

	public void unregisterFrame(FramePresentation frame);
}
