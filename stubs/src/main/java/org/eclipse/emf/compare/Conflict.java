// Stand-in for EMF Compare (not served by any registry here): only the members this project calls.
package org.eclipse.emf.compare;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/** Differences that conflict with each other. */
public class Conflict extends DynamicEObjectImpl {
	protected Conflict() {
		super(CompareModel.CONFLICT);
	}

	public ConflictKind getKind() {
		return (ConflictKind)eGet(CompareModel.CONFLICT__KIND);
	}

	public void setKind(ConflictKind value) {
		eSet(CompareModel.CONFLICT__KIND, value);
	}

	@SuppressWarnings("unchecked")
	public EList<Diff> getDifferences() {
		return (EList<Diff>)eGet(CompareModel.CONFLICT__DIFFERENCES);
	}
}
