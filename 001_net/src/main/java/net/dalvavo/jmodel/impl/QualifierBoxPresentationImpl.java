/*
 * Presentation for a qualifier box on a connector end that lists each qualifying Property. One
 * flag, reflective feature 91, decides whether a type part follows each property's name.
 * getQualifierName uses the property's label and type label. getQualifierValue uses the resolved
 * name and a typed name with multiplicity. The box is treated as valid without a model element
 * only while its parent connector has no ends, and it accepts only Property elements.
 */
package net.dalvavo.jmodel.impl;

import validation.AliasResolver;
import validation.MultiplicityUtil;

import java.lang.reflect.InvocationTargetException;

import net.dalvavo.jmodel.ConnectorPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.QualifierBoxPresentation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.Property;

public class QualifierBoxPresentationImpl extends LabelPresentationImpl
		implements QualifierBoxPresentation {

	protected static final boolean DEFAULT_TYPE_VISIBLE = true;
	protected boolean typeVisible = DEFAULT_TYPE_VISIBLE;

  @Override
  public double getDefaultHeight() {
    // The default size is the current size, so resetting to the default keeps the box as it is.
    return getHeight();
  }

  @Override
  public double getDefaultWidth() {
    return getWidth();
  }

	protected QualifierBoxPresentationImpl() {
		super();
	}

	@Override
	protected boolean isModelValid() {
		if (!super.isModelValid()) {
			// A missing model element is accepted only when the parent is a connector with neither
			// a source end nor a target end. Otherwise the inherited result stands.
			if (getModelElement() == null && getParentPresentation() instanceof ConnectorPresentation) {
				ConnectorPresentation p = (ConnectorPresentation) getParentPresentation();
				if (p.getSourceEnd() == null && p.getTargetEnd() == null) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public boolean isObjectValid(EObject element) {
		// Only a Property can be valid, and only when the inherited check also accepts it.
		if (element instanceof Property) {
			if (super.isObjectValid(element)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void refresh(ProjectModelAccess model) {
		// Refreshing only runs the inherited validation.
		super.validate(model);
	}

	@Override
	public boolean isSupportedStyleKey(String styleKey) {
		// No style key is accepted, so the box cannot be styled.
		return false;
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.QUALIFIER_BOX_PRESENTATION;
	}

	/**
	 * isConjugated reads typeVisible and setVisible writes it. Both go through the protected
	 * accessors, which notify on feature 91.
	 */
	@Override
	public boolean isConjugated() {
		return getTypeVisibility();
	}

	protected boolean getTypeVisibility() {
		return typeVisible;
	}

	@Override
	public void setVisible(boolean newTypeVisibility) {
		setTypeVisibility(newTypeVisibility);
	}

	protected void setTypeVisibility(boolean newTypeVisibility) {
		boolean oldTypeVisibility = typeVisible;
		typeVisible = newTypeVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					91,
					oldTypeVisibility, typeVisible));
	}

	@Override
	public String getQualifierName(Property property) {
		StringBuilder builder = new StringBuilder(
				property.getLabel());
		// The type part needs the flag and a non-null type. Example: a label "key" with type label
		// "String" gives "key : String", and a null type gives just "key".
		if (isConjugated() && property.getType() != null) {
			builder.append(" : ");
			builder.append(property.getType().getLabel());
		}
		return builder.toString();
	}

	@Override
	public String getQualifierValue(Property property) {
		StringBuilder builder = new StringBuilder(
				AliasResolver.resolveName(property));
		// Unlike the name form, the type part is appended whenever the flag is set, with the
		// property's multiplicity passed into the formatting.
		if (isConjugated()) {
			builder.append(" : ");
			builder.append(AliasResolver.formatTypedName(property.getType(), "",
					MultiplicityUtil.getMultiplicity(property)));
		}
		return builder.toString();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 91:
			return getTypeVisibility();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 91:
			setTypeVisibility((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 91:
			setTypeVisibility(DEFAULT_TYPE_VISIBLE);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 91:
			return typeVisible != DEFAULT_TYPE_VISIBLE;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> args)
			throws InvocationTargetException {
		switch (operationID) {
		// Operation 70 returns the qualifier name and 71 the qualifier value, each taking the
		// Property as the first argument.
		case 70:
			return getQualifierName((Property) args.get(0));
		case 71:
			return getQualifierValue((Property) args.get(0));
		}
		return super.eInvoke(operationID, args);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (typeVisibility: ");//$NON-NLS-1$
		result.append(typeVisible);
		result.append(')');
		return result.toString();
	}

} // QualifierBoxPresentationImpl
