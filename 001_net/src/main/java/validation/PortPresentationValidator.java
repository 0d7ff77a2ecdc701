/*
 * Geometry for ports on a container's frame: snapToFrame moves a dropped point onto the nearest
 * side of a container, and two EMF invariant checks verify that a port has a container and that
 * its bounds touch one of that container's sides. snapToFrame works on the port's top-left
 * location, shifting it by half the port's width or height so that the port's center lies on the
 * chosen side. The validators share one rule: a missing container is reported only by
 * validateMustHaveContainer, while isAttachedToFrame treats that case as attached.
 */
package validation;

import java.awt.geom.Line2D;
import java.util.Map;

import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.PortPresentation;
import net.dalvavo.jmodel.PresentationContainer;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class PortPresentationValidator {

    /**
     * Given a dropped point, return the point where the port is placed
     * after snapping it to the nearest side of the target's frame.
     * 
     * @param point
     * @param target
     * @param width
     * @param height
     * @return the new point to place the port
     */
    public static Point2 snapToFrame(Point2 point, PresentationContainer target, 
            double width, double height) {
        
        Point2 location = new Point2(point);
        boolean snapToLeft = false;
        Point2 topLeft = new Point2(target.getLeft(), target.getTop());

        // Line2D.ptLineDist measures the distance to the infinite line through each side, not to
        // the segment, so a point beyond a corner still counts as close to the line that extends
        // that side.
        double distFromLeft = Line2D.ptLineDist(topLeft.x, topLeft.y,
            topLeft.x, target.getBottom(),
            point.x, point.y);
        double distFromTop = Line2D.ptLineDist(topLeft.x, topLeft.y,
            target.getRight(), topLeft.y,
            point.x, point.y);
        double distFromRight = Line2D.ptLineDist(target.getRight(), topLeft.y,
            target.getRight(), target.getBottom(),
            point.x, point.y);
        double distFromBottom = Line2D.ptLineDist(topLeft.x, target.getBottom(),
            target.getRight(), target.getBottom(),
            point.x, point.y);

        // snapToLeft means a vertical side wins; a tie between the two groups goes to the top or
        // bottom. Example: target (0,0)-(100,50) and point (10,30) give left 10, right 90, top 30
        // and bottom 20, so 10 < 20 selects the left side.
        if (Math.min(distFromLeft, distFromRight) <
                Math.min(distFromTop, distFromBottom)) {
            snapToLeft = true;
        }

        if (snapToLeft) {
            if (distFromLeft < distFromRight) {
                // Continuing the example with width 8, this gives location (-4, 30): the port's
                // horizontal center lands on x = 0 and y keeps the dropped value.
                location.moveTo(topLeft.x - width / 2, point.y);
            } else {
                location.moveTo(target.getRight() - width / 2, point.y);
            }
        } else {
            if (distFromTop < distFromBottom) {
                location.moveTo(point.x, topLeft.y - height / 2);
            } else {
                location.moveTo(point.x, target.getBottom() - height / 2);
            }
        }

        // after applying the snap, the dropped port should still be
        // within the frame of the target component
        GeomRectangle frame = target.getBounds();
        // bounded is the port center recomputed from location; in the example it is (0, 34),
        // because half the height is added to the unchanged y.
        Point2 bounded = new Point2(location.x + width / 2,
            location.y + height / 2);
        // When SegmentSideFinder.isOnBoundary rejects the center, the center is pushed along the
        // frame. If x is not on a vertical edge but y is on a horizontal one, x goes to the right
        // or left edge, depending on which half holds the center. If x is on a vertical edge, y
        // goes to the bottom or top edge in the same way.
        if (!SegmentSideFinder.isOnBoundary(bounded, frame)) {
            if (!(bounded.x == frame.x || bounded.x == frame.getMaxX())) {
                if (bounded.y == frame.y || bounded.y == frame.getMaxY()) {
                    if (bounded.x > frame.getCenterX()) {
                        // to the right
                        bounded.x = frame.getMaxX();
                    } else {
                        // to the left
                        bounded.x = frame.getMinX();
                    }
                }
            } else {
                if (bounded.y > frame.getCenterY()) {
                    bounded.y = frame.getMaxY();
                } else {
                    bounded.y = frame.getMinY();
                }
            }
            // location is rebuilt from the adjusted center, undoing the half-size offset added
            // above.
            location.moveTo(bounded.x - width / 2,
                bounded.y - height / 2);
        }
        return location;
    }
    
    public static boolean validateMustHaveContainer(PortPresentation that,
            DiagnosticChain diagnostics,
            Map<Object, Object> context) {
        if (that.getContainer() == null) {
            if (diagnostics != null) {
                // Error code 16, with the port as the only data.
                diagnostics
                        .add(DiagnosticFactory.createDiagnostic(
                                Diagnostic.ERROR,
                                "net.dalvavo.jmodel",
                                16,
                                EcorePlugin.INSTANCE
                                        .getString(
                                                "_UI_GenericInvariant_diagnostic",
                                                new Object[] {
                                                        "validateMustHaveContainer",
                                                        EObjectValidator
                                                                .getObjectLabel(
                                                                        that,
                                                                        context) }),
                                new Object[] { that },
                                context));
            }
            return false;
        }
        return true;
    }

    /**
     * Checks that the port's frame intersects at least one side of the
     * frame of its container.
     */
    public static boolean validateAttachedToFrame(PortPresentation that,
            DiagnosticChain diagnostics,
            Map<Object, Object> context) {
        if (!isAttachedToFrame(that)) {
            if (diagnostics != null) {
                // Error code 17 when no side of the container frame is touched.
                diagnostics
                        .add(DiagnosticFactory.createDiagnostic(
                                Diagnostic.ERROR,
                                "net.dalvavo.jmodel",
                                17,
                                EcorePlugin.INSTANCE
                                        .getString(
                                                "_UI_GenericInvariant_diagnostic",
                                                new Object[] {
                                                        "validateAttachedToFrame",
                                                        EObjectValidator
                                                                .getObjectLabel(
                                                                        that,
                                                                        context) }),
                                new Object[] { that },
                                context));
            }
            return false;
        }
        return true;
    }

    private static boolean isAttachedToFrame(PortPresentation that) {
        PresentationContainer container = that.getContainer();
        if (container != null) {
            GeomRectangle frame = container.getBounds();
            GeomRectangle portFrame = that.getBounds();
            double minX = frame.getMinX();
            double minY = frame.getMinY();
            double maxX = frame.getMaxX();
            double maxY = frame.getMaxY();
            // Each call tests one side as a segment, in the order top, right, bottom, left;
            // touching any one of them is enough.
            if (!portFrame.intersectsLine(minX, minY, maxX, minY)
                    && !portFrame.intersectsLine(maxX, minY, maxX, maxY)
                    && !portFrame.intersectsLine(minX, maxY, maxX, maxY)
                    && !portFrame.intersectsLine(minX, minY, minX, maxY)) {
                return false;
            }
        }
        // Also reached when there is no container, leaving that case to validateMustHaveContainer.
        return true;
    }
}
