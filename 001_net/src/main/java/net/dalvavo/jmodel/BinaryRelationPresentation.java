/*
 * Declares a path that joins a source shape to a target shape. It holds anchor points, offsets and
 * bounds for each end, lock and routing flags, rerouting, and validation of the relation and its
 * geometry.
 */
package net.dalvavo.jmodel;

import java.util.Map;

import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;

import org.eclipse.emf.common.util.DiagnosticChain;

public interface BinaryRelationPresentation extends PathPresentation {
	
	JomtPresentation getSourcePresentation();

	void setSourcePresentation(JomtPresentation pp1);

	JomtPresentation getTargetPresentation();

	void setTargetPresentation(JomtPresentation pp1);

	Point2 getLabelPoint();

	double getSourceOffsetX();

	double getSourceOffsetY();

	double getTargetOffsetX();

	double getTargetOffsetY();

	boolean isOrthogonal();

	Point2 getSourceAnchorPoint();

	Point2 getTargetAnchorPoint();

	GeomRectangle getSourceBounds();

	GeomRectangle getTargetBounds();

	boolean isSourceLocked();

	boolean isTargetLocked();

	void setSourceLocked(boolean f);

	boolean isAutoRouted();

	/**
	 * Each anchor can be set either from coordinates or from a Point2.
	 */
	void setSourceAnchorXY(double x, double y);

	void setSourceAnchorPoint(Point2 pn);

	Point2 getLastPoint();

	void setTargetAnchorXY(double x, double y);

	void setTargetAnchorPoint(Point2 pn);

	void reroute2();

	/**
	 * Both validators follow EMF's pattern: they report to the DiagnosticChain and return whether
	 * the check passed.
	 */
	boolean validateRelation(DiagnosticChain dc, Map<Object, Object> map);

	boolean validateGeometry(DiagnosticChain dc, Map<Object, Object> map);

	void setAutoRouted(boolean f);
}
