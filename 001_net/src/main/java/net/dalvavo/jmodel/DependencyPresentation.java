/*
 * Declares a dependency line with a source presentation and a target presentation, each of which
 * can be set.
 */
package net.dalvavo.jmodel;

public interface DependencyPresentation extends BinaryRelationPresentation {
	Presentation getSource();
	Presentation getTarget();

	void setSource(Presentation newSource);
	void setTarget(Presentation newTarget);
}
