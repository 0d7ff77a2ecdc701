// Stand-in for EMF Compare (not served by any registry here): only the members this project calls.
package org.eclipse.emf.compare;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/** One difference, held by the match of the object it changes. */
public abstract class Diff extends DynamicEObjectImpl {
	protected Diff(EClass eClass) {
		super(eClass);
	}

	public Match getMatch() {
		return eContainer() instanceof Match match ? match : null;
	}

	public DifferenceKind getKind() {
		return (DifferenceKind)eGet(CompareModel.DIFF__KIND);
	}

	public void setKind(DifferenceKind value) {
		eSet(CompareModel.DIFF__KIND, value);
	}

	public DifferenceSource getSource() {
		return (DifferenceSource)eGet(CompareModel.DIFF__SOURCE);
	}

	public void setSource(DifferenceSource value) {
		eSet(CompareModel.DIFF__SOURCE, value);
	}
}
