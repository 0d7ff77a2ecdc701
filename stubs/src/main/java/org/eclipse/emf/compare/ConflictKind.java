// Stand-in for EMF Compare (not served by any registry here): only the members this project calls.
package org.eclipse.emf.compare;

public enum ConflictKind {
	REAL, PSEUDO
}
