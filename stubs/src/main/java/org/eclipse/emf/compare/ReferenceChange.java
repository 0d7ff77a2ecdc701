// Stand-in for EMF Compare (not served by any registry here): only the members this project calls.
package org.eclipse.emf.compare;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/** A change of one value of a reference. */
public class ReferenceChange extends Diff {
	protected ReferenceChange() {
		super(CompareModel.REFERENCE_CHANGE);
	}

	public EReference getReference() {
		return (EReference)eGet(CompareModel.REFERENCE_CHANGE__REFERENCE);
	}

	public void setReference(EReference value) {
		eSet(CompareModel.REFERENCE_CHANGE__REFERENCE, value);
	}

	public EObject getValue() {
		return (EObject)eGet(CompareModel.REFERENCE_CHANGE__VALUE);
	}

	public void setValue(EObject value) {
		eSet(CompareModel.REFERENCE_CHANGE__VALUE, value);
	}
}
