// Stand-in for EMF Compare (not served by any registry here): only the members this project calls.
package org.eclipse.emf.compare;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/** The objects matched across the sides, its differences and its submatches (whose eContainer is this match). */
public class Match extends DynamicEObjectImpl {
	protected Match() {
		super(CompareModel.MATCH);
	}

	public Comparison getComparison() {
		EObject container = eContainer();
		while (container != null && !(container instanceof Comparison)) {
			container = container.eContainer();
		}
		return (Comparison)container;
	}

	@SuppressWarnings("unchecked")
	public EList<Match> getSubmatches() {
		return (EList<Match>)eGet(CompareModel.MATCH__SUBMATCHES);
	}

	@SuppressWarnings("unchecked")
	public EList<Diff> getDifferences() {
		return (EList<Diff>)eGet(CompareModel.MATCH__DIFFERENCES);
	}

	public EObject getLeft() {
		return (EObject)eGet(CompareModel.MATCH__LEFT);
	}

	public void setLeft(EObject value) {
		eSet(CompareModel.MATCH__LEFT, value);
	}

	public EObject getRight() {
		return (EObject)eGet(CompareModel.MATCH__RIGHT);
	}

	public void setRight(EObject value) {
		eSet(CompareModel.MATCH__RIGHT, value);
	}

	public EObject getOrigin() {
		return (EObject)eGet(CompareModel.MATCH__ORIGIN);
	}

	public void setOrigin(EObject value) {
		eSet(CompareModel.MATCH__ORIGIN, value);
	}
}
