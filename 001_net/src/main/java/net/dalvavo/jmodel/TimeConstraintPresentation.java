/*
 * Shape that ties a sequence message presentation to a label presentation, both settable, and
 * exposes its outline as a list of Point2.
 */
package net.dalvavo.jmodel;

import java.util.List;
import java.util.Map;

import net.dalvavo.dd.di.Shape;
import net.dalvavo.golf.geom2D.Point2;

import org.eclipse.emf.common.util.DiagnosticChain;

public interface TimeConstraintPresentation extends Shape, JomtPresentation {
	SequenceMessagePresentation getMessagePresentation();

	void setMessagePresentation(SequenceMessagePresentation newMessagePresentation);

	LabelPresentation getLabelPresentation();

	void setLabelPresentation(LabelPresentation newLabelPresentation);

	public abstract List<Point2> getPoints();

	/**
	 * Follows the EMF validation shape of a DiagnosticChain and a context map, while
	 * checkIntegrity instead receives a ProjectModelAccess.
	 */
	boolean validate(DiagnosticChain diagnostics, Map<Object, Object> context);

	void checkIntegrity(ProjectModelAccess accessor);
}
