// Stand-in for EMF Compare (not served by any registry here): only the members this project calls.
package org.eclipse.emf.compare.conflict;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;

/** Adds the conflicts it finds among the differences of a comparison to that comparison. */
public interface IConflictDetector {
	void detect(Comparison comparison, Monitor monitor);
}
