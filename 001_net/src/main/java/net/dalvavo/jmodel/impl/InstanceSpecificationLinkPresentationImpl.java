/*
 * Presents a link between instance specifications, where the link is itself an
 * InstanceSpecification whose slots refer to the end instances. The end properties are never
 * stored: each call to getSourceProperty or getTargetProperty scans the link's slots again through
 * findEnd, and the navigability and aggregation getters are derived from those properties. The
 * only state kept is the role label list, a containment list created on first access. The
 * reflective methods expose the derived features 84 to 90 for reading, and this class handles only
 * 86 in eSet and eUnset.
 */
package net.dalvavo.jmodel.impl;

import java.util.Collection;
import java.util.List;

import net.dalvavo.jmodel.InstanceSpecificationLinkPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.Presentation;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.InstanceValue;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Slot;
import org.eclipse.uml2.uml.ValueSpecification;

/**
 * An implementation of the model object '<em><b>Instance Specification Link Presentation</b></em>'.
 * The end properties are the defining features of the link's slots that hold the source and the
 * target instance; navigability and aggregation are read from them.
 */
public class InstanceSpecificationLinkPresentationImpl extends BinaryRelationPresentationImpl
		implements InstanceSpecificationLinkPresentation {

	/**
	 * Stays null until getLabelPresentations first runs, and eIsSet treats that null as an empty
	 * list.
	 */
	protected EList<LabelPresentation> rolePresentations;

	protected InstanceSpecificationLinkPresentationImpl() {
		super();
	}

	@Override
	public boolean isObjectValid(EObject obj) {
		return obj instanceof InstanceSpecification && super.isObjectValid(obj);
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.INSTANCE_SPECIFICATION_LINK_PRESENTATION;
	}

	@Override
	public Property getSourceProperty() {
		return findEnd(getSourcePresentation(), null);
	}

	@Override
	public Property getTargetProperty() {
		// When both ends show the same instance, the source's property is excluded so that a self
		// link gets two different ends; for example, if slots defined by parent and then child
		// both hold instance x, the source is parent and the target is child.
		Property sourceEnd = getSourcePresentation() == getTargetPresentation() ? getSourceProperty() : null;
		return findEnd(getTargetPresentation(), sourceEnd);
	}

	private Property findEnd(Presentation end, Property excluded) {
		// Without an end presentation, or when the model element is not an InstanceSpecification,
		// no end can be found and null is returned.
		if (end == null || !(getModelElement() instanceof InstanceSpecification)) {
			return null;
		}
		EObject instance = end.getModelElement();
		for (Slot slot : ((InstanceSpecification) getModelElement()).getSlots()) {
			if (!(slot.getDefiningFeature() instanceof Property) || slot.getDefiningFeature() == excluded) {
				continue;
			}
			for (ValueSpecification value : slot.getValues()) {
				// Instances are compared by identity with the end's model element, and the first
				// matching slot in slot order decides the result.
				if (value instanceof InstanceValue && ((InstanceValue) value).getInstance() == instance) {
					return (Property) slot.getDefiningFeature();
				}
			}
		}
		return null;
	}

	@Override
	public List<LabelPresentation> getLabelPresentations() {
		if (rolePresentations == null) {
			// Feature ID 86 is given as the containment feature, so added labels take this
			// presentation as their container, and eInverseRemove detaches them under the same ID.
			rolePresentations = new EObjectContainmentEList<LabelPresentation>(LabelPresentation.class, this, 86);
		}
		return rolePresentations;
	}

	@Override
	public boolean isSourceNavigable() {
		Property end = getSourceProperty();
		return end != null && end.isNavigable();
	}

	@Override
	public boolean isTargetNavigable() {
		Property end = getTargetProperty();
		return end != null && end.isNavigable();
	}

	@Override
	public AggregationKind getSourceAggregation() {
		Property end = getSourceProperty();
		// Null, not a default kind, is returned when no end property is found, and eIsSet reads
		// that null as unset.
		return end == null ? null : end.getAggregation();
	}

	@Override
	public AggregationKind getTargetAggregation() {
		Property end = getTargetProperty();
		return end == null ? null : end.getAggregation();
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 86:
			// A contained label removed from this container arrives here with ID 86 and is taken
			// out of the list with basicRemove, which adds to the given notification chain.
			return ((InternalEList<?>) getLabelPresentations()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 84:
			return getSourceProperty();
		case 85:
			return getTargetProperty();
		case 86:
			return getLabelPresentations();
		case 87:
			return isSourceNavigable();
		case 88:
			return isTargetNavigable();
		case 89:
			return getSourceAggregation();
		case 90:
			return getTargetAggregation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 86:
			// Clearing and then adding replaces the whole list; newValue must be a Collection or
			// the cast throws.
			getLabelPresentations().clear();
			getLabelPresentations().addAll((Collection<? extends LabelPresentation>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 86:
			getLabelPresentations().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 84:
			return getSourceProperty() != null;
		case 85:
			return getTargetProperty() != null;
		case 86:
			return rolePresentations != null && !rolePresentations.isEmpty();
		case 87:
			return isSourceNavigable();
		case 88:
			return isTargetNavigable();
		case 89:
			return getSourceAggregation() != null;
		case 90:
			return getTargetAggregation() != null;
		}
		return super.eIsSet(featureID);
	}
}
