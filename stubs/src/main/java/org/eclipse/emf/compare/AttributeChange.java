// Stand-in for EMF Compare (not served by any registry here): only the members this project calls.
package org.eclipse.emf.compare;

import org.eclipse.emf.ecore.EAttribute;

/** A change of one value of an attribute. */
public class AttributeChange extends Diff {
	protected AttributeChange() {
		super(CompareModel.ATTRIBUTE_CHANGE);
	}

	public EAttribute getAttribute() {
		return (EAttribute)eGet(CompareModel.ATTRIBUTE_CHANGE__ATTRIBUTE);
	}

	public void setAttribute(EAttribute value) {
		eSet(CompareModel.ATTRIBUTE_CHANGE__ATTRIBUTE, value);
	}

	public Object getValue() {
		return eGet(CompareModel.ATTRIBUTE_CHANGE__VALUE);
	}

	public void setValue(Object value) {
		eSet(CompareModel.ATTRIBUTE_CHANGE__VALUE, value);
	}
}
