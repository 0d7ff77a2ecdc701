// Stand-in for EMF Compare (not served by any registry here): only the members this project calls.
package org.eclipse.emf.compare;

/** Creates the comparison objects; a caller or a test builds the Comparison from them. */
public class CompareFactory {
	public static final CompareFactory eINSTANCE = new CompareFactory();

	protected CompareFactory() {
	}

	public Comparison createComparison() {
		return new Comparison();
	}

	public Match createMatch() {
		return new Match();
	}

	public AttributeChange createAttributeChange() {
		return new AttributeChange();
	}

	public ReferenceChange createReferenceChange() {
		return new ReferenceChange();
	}

	public Conflict createConflict() {
		return new Conflict();
	}
}
