// Stand-in for EMF Compare (not served by any registry here): only the members this project calls.
package org.eclipse.emf.compare;

/** The side a difference was made on. */
public enum DifferenceSource {
	LEFT, RIGHT
}
