// Stand-in for EMF Compare (not served by any registry here): only the members this project calls.
package org.eclipse.emf.compare.internal.postprocessor.factories;

import org.eclipse.emf.compare.Diff;

/** A factory of refined differences, registered under the kind of difference it creates. */
public interface IChangeFactory {
	Class<? extends Diff> getExtensionKind();
}
