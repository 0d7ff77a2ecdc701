package net.dalvavo.jmodel;

import validation.ActivityDiagramUtils;
import validation.ElementReferenceFinder;
import validation.PresentationSwitch;

import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Line2d;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.notation.DirectedRightAngleLine;
import net.dalvavo.notation.LineConstraint;
import net.dalvavo.notation.RightAngleCurve;
import net.dalvavo.notation.RightAngleLine;

import org.eclipse.emf.common.util.UniqueEList;
import org.eclipse.uml2.uml.Region;
import org.eclipse.uml2.uml.Vertex;

/**
 * Geometry helpers for connector routing: overlap detection, collinear
 * route trimming, elbow-point generation, route rebuilding/simplification,
 * auto-route computation and obstacle collection.
 */
public class ConnectorRouting {
  /**
   * Distance in diagram units below which points count as aligned or coincident.
   */
  private static final double TOLERANCE = 2;
  private static final double QUARTER_PI = Math.atan2(1.0, 1.0);
  private static final double THREE_QUARTER_PI = Math.atan2(1.0, -1.0);

  /**
   * Returns whether the source and target bounds overlap along the X axis.
   *
   * @param presentation a {@link BinaryRelationPresentation}.
   * @return <code>true</code> if the source and target bounds overlap along X.
   */
  public static boolean xOverlaps(final BinaryRelationPresentation presentation) {
    GeomRectangle s = presentation.getSourceBounds();
    GeomRectangle t = presentation.getTargetBounds();
    return overlapsX(s, t);
  }

  /**
   * Returns whether two rectangles overlap along the X axis.
   *
   * @param r1 a {@link GeomRectangle}.
   * @param r2 another {@link GeomRectangle}.
   * @return <code>true</code> if the two rectangels overlap along X.
   */
  public static boolean overlapsX(final GeomRectangle r1, final GeomRectangle r2) {
    // Testing each box's edges against the other box also catches the case where one box contains
    // the other. Bounds are inclusive, so boxes that only touch (0..10 and 10..20) count as
    // overlapping.
    if (coversX(r1, r2.x)) {
      return true;
    }
    if (coversX(r1, r2.x + r2.width)) {
      return true;
    }
    if (coversX(r2, r1.x)) {
      return true;
    }
    if (coversX(r2, r1.x + r1.width)) {
      return true;
    }
    return false;
  }

  /**
   * Returns whether the source and target bounds overlap along the Y axis.
   *
   * @param presentation a {@link BinaryRelationPresentation}.
   * @return <code>true</code> if the source and target bounds overlap along Y.
   */
  public static boolean yOverlaps(final BinaryRelationPresentation presentation) {
    GeomRectangle s = presentation.getSourceBounds();
    GeomRectangle t = presentation.getTargetBounds();
    return overlapsY(s, t);
  }

  /**
   * Returns whether two rectangles overlap along the Y axis.
   *
   * @param r1 a {@link GeomRectangle}.
   * @param r2 another {@link GeomRectangle}.
   * @return <code>true</code> if the two rectangels overlap along Y.
   */
  public static boolean overlapsY(final GeomRectangle r1, final GeomRectangle r2) {
    if (coversY(r1, r2.y)) {
      return true;
    }
    if (coversY(r1, r2.y + r2.height)) {
      return true;
    }
    if (coversY(r2, r1.y)) {
      return true;
    }
    if (coversY(r2, r1.y + r1.height)) {
      return true;
    }
    return false;
  }

  /**
   * Not clamped, so points outside the rectangle give values below 0 or above 1.
   */
  public static double fractionX(final GeomRectangle r, final Point2 point) {
    return (point.x - r.x) / r.width;
  }

  public static double fractionY(final GeomRectangle r, final Point2 point) {
    return (point.y - r.y) / r.height;
  }

  /**
   * Returns whether the given vertical line passes through the X axis of the
   * given rectangle.
   *
   * @param bounds a {@link GeomRectangle}.
   * @param point a {@link Point2}.
   * @return <code>true</code> if the X value of the point is between the
   *         bounded values for X.
   */
  public static boolean containsX(final GeomRectangle bounds, final Point2 point) {
    return coversX(bounds, point.x);
  }

  /**
   * Returns whether the given horizontal line passes through the Y axis of the
   * given rectangle.
   *
   * @param bounds a {@link GeomRectangle}.
   * @param point a {@link Point2}.
   * @return <code>true</code> if the Y value of the point is between the
   *         bounded values for Y.
   */
  public static boolean containsY(final GeomRectangle bounds, final Point2 point) {
    return coversY(bounds, point.y);
  }

  /**
   * Returns whether the given X value is between the bounded values for X.
   *
   * @param bounds a {@link GeomRectangle}.
   * @param value a X value.
   * @return <code>true</code> if the given value is between the bounded values
   *         for X.
   */
  public static boolean coversX(final GeomRectangle bounds, final double value) {
    // Both edges are inclusive.
    if (bounds.x <= value && bounds.x + bounds.width >= value) {
      return true;
    }
    return false;
  }

  /**
   * Returns whether the given Y value is between the bounded values for Y.
   *
   * @param bounds a {@link GeomRectangle}.
   * @param value a Y value.
   * @return <code>true</code> if the given value is between the bounded values
   *         for Y.
   */
  public static boolean coversY(final GeomRectangle bounds, final double value) {
    if (bounds.y <= value && bounds.y + bounds.height >= value) {
      return true;
    }
    return false;
  }

  /**
   * Trims the given points against the source and target bounds of the
   * presentation.
   *
   * @param presentation a {@link BinaryRelationPresentation}.
   * @param points an array of {@link Point2}s.
   * @return an {@link List <Point2>}.
   */
  public static List<Point2> clipRoute(final BinaryRelationPresentation presentation, final Point2[] points) {
    return trimRoute(presentation.getSourceBounds(), presentation.getTargetBounds(), points);
  }

  public static List<Point2> routeBetween(final GeomRectangle s, final Point2 sourceEnd, final GeomRectangle t, final Point2 targetEnd, final Point2[] controls) {
    List<Point2> route = trimRoute(s, t, controls);
    // An elbow is tried only when trimming left nothing and the two ends differ. If its two points
    // are within TOLERANCE of each other, the empty trimmed list is returned instead.
    if (route.size() == 0 && (sourceEnd.getX() != targetEnd.getX() || sourceEnd.getY() != targetEnd.getY())) {
      final Point2[] pnts = ConnectorRouting.elbowPoints(s, sourceEnd, t, targetEnd);
      if (!isClose(pnts[0], pnts[1])) {
        route = Arrays.asList(pnts);
      }
    }
    return route;
  }

  private static boolean isClose(final Point2 sourceEnd, final Point2 targetEnd) {
    return sourceEnd.distance(targetEnd) < TOLERANCE;
  }

  /**
   * Returns two points in a right angle between the two supplied points.
   *
   * @param s a {@link GeomRectangle}.
   * @param sourceEnd a {@link Point2}.
   * @param t another {@link GeomRectangle}.
   * @param targetEnd another {@link Point2}.
   * @return an array of {@link Point2}s.
   */
  private static Point2[] elbowPoints(final GeomRectangle s, final Point2 sourceEnd, final GeomRectangle t, final Point2 targetEnd) {
    final Point2 points[] = new Point2[2];
    if (overlapsX(s, t)) {
      // The boxes share an X span, so the bend is a horizontal leg halfway between the ends. For
      // example, end Ys of 20 and 100 give y=60.
      final double y = ((targetEnd.getY() - sourceEnd.getY()) / 2) + sourceEnd.getY();
      points[0] = new Point2(sourceEnd.getX(), y);
      points[1] = new Point2(targetEnd.getX(), y);
    } else {
      final double x = ((targetEnd.getX() - sourceEnd.getX()) / 2) + sourceEnd.getX();
      points[0] = new Point2(x, sourceEnd.getY());
      points[1] = new Point2(x, targetEnd.getY());
    }
    return points;
  }

  /**
   * Returns interior points which are not within the bounds of either the
   * source element or the target element, which should not be a multiple point
   * and which not overlap where the source or target end should be.
   *
   * @param s a {@link GeomRectangle}.
   * @param t another {@link GeomRectangle}.
   * @param points an {@link Point2[]}.
   * @return a {@link List <Point2>}.
   */
  public static List<Point2> trimRoute(final GeomRectangle s, final GeomRectangle t, final Point2[] points) {
    // Points are kept in order. Leading points inside s are skipped, and later points are dropped
    // when collinear with the last kept point rather than the point just before them. The final
    // point is always appended, trailing points inside t are removed, and then end points that the
    // source or target could reach with a straight axis-aligned segment are removed too. Empty
    // input gives an empty list.
    final List<Point2> route = new ArrayList<>(points.length);
    Point2 previous = null;
    int p = 0;
    for (; p < points.length; p++) {
      if (!s.contains(points[p])) {
        route.add(points[p]);
        previous = points[p];
        break;
      }
    }
    // When the first kept point was the last input point, p becomes points.length here, so neither
    // this loop nor the append below adds it a second time.
    for (p = p + 1; p < points.length - 1; p++) {
      if (!isCollinear(previous, points[p], points[p + 1])) {
        route.add(points[p]);
        previous = points[p];
      }
    }
    if (p < points.length) {
      route.add(points[p]);
    }
    // This runs before the end-segment checks, so those checks see the last point outside t.
    while (route.size() > 0 && t.contains(route.get(route.size() - 1))) {
      route.remove(route.size() - 1);
    }
    if (route.size() > 1) {
      final Point2 first = route.get(0);
      final Point2 second = route.get(1);
      // When the first segment is horizontal and its start already lies within s's Y span, the
      // source can reach the second point directly, so the first point is redundant. The vertical
      // case uses X in the same way.
      if (isHorizontalSegment(first, second) && containsY(s, first) || isVerticalSegment(first, second) && containsX(s, first)) {
        route.remove(first);
      }
    }
    if (route.size() > 1) {
      final Point2 last = route.get(route.size() - 1);
      final Point2 second = route.get(route.size() - 2);
      if (isHorizontalSegment(last, second) && containsY(t, last) || isVerticalSegment(last, second) && containsX(t, last)) {
        route.remove(last);
      }
    }
    // A single corner that is aligned with both boxes on one axis would give a straight link, so
    // it is dropped and an empty route is returned.
    if (route.size() == 1) {
      final Point2 point = route.get(0);
      if (containsX(s, point) && containsX(t, point) || containsY(s, point) && containsY(t, point)) {
        route.remove(0);
      }
    }
    return route;
  }

  /**
   * Returns whether all three points lie on a common horizontal or vertical
   * line, within the tolerance.
   *
   * @param sourceEnd a {@link Point2}.
   * @param p a {@link Point2}.
   * @param targetEnd a {@link Point2}.
   * @return <code>true</code> if all three points are on a horizontal or
   *         vertical line.
   */
  public static boolean isCollinear(final Point2 sourceEnd, final Point2 p, final Point2 targetEnd) {
    final Rectangle2D r = new Rectangle2D.Double(sourceEnd.x, sourceEnd.y, 0, 0);
    r.add(p);
    r.add(targetEnd);
    // All three points lie in a band narrower than TOLERANCE on one axis. For example, (0,0),
    // (1,5) and (0,10) have a width of 1, so they count as collinear.
    if (r.getWidth() < TOLERANCE || r.getHeight() < TOLERANCE) {
      return true;
    }
    return false;
  }

  /**
   * Returns whether the two endpoints are in the same horizontal height.
   *
   * @param p a {@link Point2}.
   * @param q another {@link Point2}.
   * @return <code>true</code> if the two endpoints are in the same horizontal
   *         height.
   */
  public static boolean isHorizontalSegment(final Point2 p, final Point2 q) {
    final Rectangle2D r = new Rectangle2D.Double(p.x, p.y, 0, 0);
    r.add(q);
    if (r.getHeight() < TOLERANCE) {
      return true;
    }
    return false;
  }

  /**
   * Returns whether the two endpoints are in the same vertical position.
   *
   * @param p a {@link Point2}.
   * @param q another {@link Point2}.
   * @return <code>true</code> if the two endpoints are in the same vertical
   *         position.
   */
  public static boolean isVerticalSegment(final Point2 p, final Point2 q) {
    final Rectangle2D r = new Rectangle2D.Double(p.x, p.y, 0, 0);
    r.add(q);
    if (r.getWidth() < TOLERANCE) {
      return true;
    }
    return false;
  }

  /**
   * Replaces the control points of the presentation with a right-angled route
   * and marks it as auto-routed.
   *
   * @param presentation a {@link BinaryRelationPresentation}.
   */
  public static void rebuildRoute(final BinaryRelationPresentation presentation) {
    // The control points are copied into an array before the list is cleared below, so clearing
    // cannot affect the route being built.
    final Point2[] p = presentation.getControlPoints().toArray(new Point2[0]);
    // With no control points the connector is only marked auto-routed.
    if (p.length < 1) {
      presentation.setAutoRouted(true);
      return;
    }
    // Anchors are added around the controls so that the first and last controls have neighbours in
    // simplifyRoute, which removes the anchors again.
    final Point2[] route = new Point2[p.length + 2];
    route[0] = presentation.getSourceAnchorPoint();
    for (int i = 0; i < p.length; i++) {
      route[i + 1] = p[i];
    }
    route[route.length - 1] = presentation.getTargetAnchorPoint();
    presentation.getControlPoints().clear();
    final Point2[] simplified = simplifyRoute(route);
    presentation.getControlPoints().addAll(Arrays.asList(simplified));
    presentation.setAutoRouted(true);
  }

  /**
   * Converts a route with diagonal lines into right angles and returns its
   * inner points without consecutive duplicates.
   *
   * @param pnts an array of {@link Point2}s.
   * @return an array of {@link Point2}s.
   */
  public static Point2[] simplifyRoute(final Point2[] pnts) {
    // Copy the array so that the caller's array is left unchanged
    final Point2[] pnt = new Point2[pnts.length];
    for (int i = 0; i < pnts.length; i++) {
      pnt[i] = pnts[i];
    }
    for (int i = 1; i < pnt.length - 1; i++) {
      Point2 p0;
      Point2 p2;
      // p0 is always the neighbour with the smaller X, so the slope in adjustCorner is taken from
      // left to right.
      if (pnt[i - 1].x > pnt[i + 1].x) {
        p0 = pnt[i + 1];
        p2 = pnt[i - 1];
      } else {
        p0 = pnt[i - 1];
        p2 = pnt[i + 1];
      }
      // Points are replaced in order, so each corner is computed from the already adjusted point
      // before it.
      pnt[i] = adjustCorner(pnt[i], p0, p2);
    }
    final List<Point2> filtered = new ArrayList<>();
    // Only inner points are returned, so the first and last input points are never part of the
    // result. Input with fewer than three points gives an empty array. Only consecutive equal
    // points are merged.
    for (int i = 1; i < pnt.length - 1; i++) {
      final Point2 p = pnt[i];
      if (filtered.isEmpty() || !filtered.get(filtered.size() - 1).equals(p)) {
        filtered.add(p);
      }
    }
    return filtered.toArray(new Point2[0]);
  }

  /**
   * Chooses whichever axis-aligned corner of the p0 to p2 box lies on p's side of the line through
   * them. For example, p0=(0,0), p2=(10,10) and p=(2,8) give m=1 and b=0; 8 > 2, so the result is
   * corner0=(0,10).
   */
  protected static Point2 adjustCorner(final Point2 p, final Point2 p0, final Point2 p2) {
    final Point2 corner0 = new Point2(p0.x, p2.y);
    final Point2 corner2 = new Point2(p2.x, p0.y);
    if (corner0.equals(p) || corner2.equals(p)) {
      // A point that is already a right-angle corner is returned as the same object, not a copy.
      return p;
    }
    // calculate (y = mx + b) from p0 to p2
    final double m = (p2.y - p0.y) / (p2.x - p0.x);
    final double b = p0.y - (p0.x * m);
    // vertical line from p0 to p2
    if (Double.isInfinite(m)) {
      return corner0;
    }
    if (m > 0) {
      final boolean above = p.y > ((m * p.x) + b);
      return above ? corner0 : corner2;
    }
    // For a non-positive slope the test is inclusive, so a point lying exactly on the line goes to
    // corner0.
    final boolean below = p.y <= ((m * p.x) + b);
    return below ? corner0 : corner2;
  }

  /**
   * The array is changed in place, and at least two points are required. A diagonal two-point
   * route returns simplifyRoute's result, which holds inner points only.
   */
  public static Point2[] fixEndSegments(final Point2[] route) {
    if (route == null) {
      return null;
    }
    final Point2 p0 = route[0];
    final Point2 p1 = route[1];
    final Point2 pn_1 = route[route.length - 2];
    final Point2 pn = route[route.length - 1];
    if (route.length == 2) {
      if (!isAxisAligned(p0, pn)) {
        return simplifyRoute(route);
      }
    }
    if (!isAxisAligned(p0, p1)) {
      // The second point is moved so that the first segment becomes vertical when the following
      // segment is horizontal, and horizontal otherwise. Both segments are then right angles.
      if (isHorizontalSegment(p1, route[2])) {
        route[1] = new Point2(p0.x, p1.y);
      } else {
        route[1] = new Point2(p1.x, p0.y);
      }
    }
    if (!isAxisAligned(pn, pn_1)) {
      if (isHorizontalSegment(pn_1, route[route.length - 3])) {
        route[route.length - 2] = new Point2(pn.x, pn_1.y);
      } else {
        route[route.length - 2] = new Point2(pn_1.x, pn.y);
      }
    }
    return route;
  }

  private static boolean isAxisAligned(final Point2 a, final Point2 b) {
    return isHorizontalSegment(a, b) || isVerticalSegment(a, b);
  }

  /**
   * Returns whether the constraint is a right-angle constraint.
   *
   * @param constraint a {@link LineConstraint}.
   * @return <code>true</code> if the constraint is a right-angle constraint.
   */
  public static boolean isRightAngleConstraint(final LineConstraint constraint) {
    return (Object) constraint instanceof RightAngleLine || (Object) constraint instanceof RightAngleCurve || (Object) constraint instanceof DirectedRightAngleLine;
  }

  /**
   * Generates right-angled inner points for the route between the two bounds,
   * using the obstacles when a single corner has to be chosen.
   *
   * @param s the bounds of the entity on the source end
   * @param t the bounds of the entity on the target end.
   * @param controls the route points including both ends.
   * @param obstacles the bounds to avoid.
   * @return the trimmed inner points of the route.
   */
  public static List<Point2> computeRoute(final GeomRectangle s, final GeomRectangle t, final List<Point2> controls,
            final List<GeomRectangle> obstacles) {
    final Point2[] pnt = controls.toArray(new Point2[controls.size()]);
    Point2[] route = null;
    if (pnt.length == 2) {
      final List<Point2> buffer = new ArrayList<>();
      // Ends that already share an X or a Y need no inner points, so the buffer stays empty.
      if (pnt[0].x != pnt[1].x && pnt[0].y != pnt[1].y) {
        if (overlapsX(s, t)) {
          final Point2 middle[] = new Point2[2];
          if (s.getMaxY() < t.getMaxY()) {
            // The horizontal leg is placed in the middle of the vertical gap. For example,
            // s.maxY=50 and t.minY=80 give y=65.
            middle[0] = new Point2(pnt[0].x, (s.getMaxY() + t.getMinY()) / 2);
          } else {
            middle[0] = new Point2(pnt[0].x, (t.getMaxY() + s.getMinY()) / 2);
          }
          middle[1] = new Point2(pnt[1].x, middle[0].y);
          buffer.addAll(Arrays.asList(middle));
        } else if (overlapsY(s, t)) {
          final Point2 middle[] = new Point2[2];
          if (s.getMaxX() < t.getMaxX()) {
            middle[0] = new Point2((s.getMaxX() + t.getMinX()) / 2, pnt[0].y);
          } else {
            middle[0] = new Point2((t.getMaxX() + s.getMinX()) / 2, pnt[0].y);
          }
          middle[1] = new Point2(middle[0].x, pnt[1].y);
          buffer.addAll(Arrays.asList(middle));
        } else {
          final Point2 corner[] = new Point2[1];
          tryCorner(pnt[0], pnt[1], obstacles, corner);
          buffer.add(corner[0]);
        }
      }
      route = buffer.toArray(new Point2[0]);
    } else {
      // simplifyRoute can return the very Point2 objects held in controls, so the coordinate
      // writes below can change the caller's points. route[0] and allRoutes[1] are the same
      // object.
      route = ConnectorRouting.simplifyRoute(pnt);
      final Point2[] allRoutes = new Point2[route.length + 2];
      allRoutes[0] = pnt[0];
      System.arraycopy(route, 0, allRoutes, 1, route.length);
      allRoutes[allRoutes.length - 1] = pnt[pnt.length - 1];
      if (allRoutes[0].x != allRoutes[1].x && allRoutes[0].y != allRoutes[1].y) {
        if (isHorizontalSegment(allRoutes[1], allRoutes[2])) {
          // When the first inner point lies within the source's Y span, the first one or two inner
          // points take the start's Y, so the route leaves the source horizontally. Otherwise the
          // first point takes the start's X, so the route leaves vertically.
          if (s.getMinY() <= allRoutes[1].y && allRoutes[1].y <= s.getMaxY()) {
            route[0].y = allRoutes[0].y;
            if (2 <= route.length) {
              route[1].y = allRoutes[0].y;
            }
            allRoutes[1].y = allRoutes[0].y;
          } else {
            route[0].x = allRoutes[0].x;
            allRoutes[1].x = allRoutes[0].x;
          }
        } else {
          if (s.getMinX() <= allRoutes[1].x && allRoutes[1].x <= s.getMaxX()) {
            route[0].x = allRoutes[0].x;
            if (2 <= route.length) {
              route[1].x = allRoutes[0].x;
            }
            allRoutes[1].x = allRoutes[0].x;
          } else {
            route[0].y = allRoutes[0].y;
            allRoutes[1].y = allRoutes[0].y;
          }
        }
      }
      if (allRoutes[allRoutes.length - 1].x != allRoutes[allRoutes.length - 2].x && allRoutes[allRoutes.length - 1].y != allRoutes[allRoutes.length - 2].y) {
        if (isHorizontalSegment(allRoutes[allRoutes.length - 2], allRoutes[allRoutes.length - 3])) {
          // This mirrors the source-side rule at the target end, using t's spans.
          if (t.getMinY() <= allRoutes[allRoutes.length - 2].y && allRoutes[allRoutes.length - 2].y <= t.getMaxY()) {
            route[route.length - 1].y = allRoutes[allRoutes.length - 1].y;
            if (2 <= route.length) {
              route[route.length - 2].y = allRoutes[allRoutes.length - 1].y;
            }
            allRoutes[allRoutes.length - 2].y = allRoutes[allRoutes.length - 1].y;
          } else {
            route[route.length - 1].x = allRoutes[allRoutes.length - 1].x;
            allRoutes[allRoutes.length - 2].x = allRoutes[allRoutes.length - 1].x;
          }
        } else {
          if (t.getMinX() <= allRoutes[allRoutes.length - 2].x && allRoutes[allRoutes.length - 2].x <= t.getMaxX()) {
            route[route.length - 1].x = allRoutes[allRoutes.length - 1].x;
            if (2 <= route.length) {
              route[route.length - 2].x = allRoutes[allRoutes.length - 1].x;
            }
            allRoutes[allRoutes.length - 2].x = allRoutes[allRoutes.length - 1].x;
          } else {
            route[route.length - 1].y = allRoutes[allRoutes.length - 1].y;
            allRoutes[allRoutes.length - 2].y = allRoutes[allRoutes.length - 1].y;
          }
        }
      }
    }
    return ConnectorRouting.trimRoute(s, t, route);
  }

  /**
   * Returns null, never an empty list, unless there are exactly two controls and the boxes overlap
   * on one axis.
   */
  public static List<Point2> routeForElement(final GeomRectangle s, final GeomRectangle t, final List<Point2> controls,
      final DiagramElement conPretoken, final BinaryRelationPresentation presentation) {
    List<Point2> route = null;
    if (controls.size() == 2) {
      route = routeBetweenEnds(s, t, conPretoken, presentation);
      if (!route.isEmpty()) {
        return route;
      }
    }
    return null;
  }

  private static List<Point2> routeBetweenEnds(final GeomRectangle s, final GeomRectangle t,
      final DiagramElement conPretoken, final BinaryRelationPresentation presentation) {
    GeomRectangle s1 = null;
    GeomRectangle t1 = null;
    final List<Point2> points = new ArrayList<>();
    final DiagramElement source = presentation.getSource();
    final DiagramElement target = presentation.getTarget();
    points.add(presentation.getSourceAnchorPoint());
    points.add(presentation.getTargetAnchorPoint());
    Point2 ps = null;
    Point2 pt = null;
    // conPretoken picks which anchor is treated as the source. Any other element gives an empty
    // list.
    if (conPretoken == source) {
      ps = points.get(0);
      pt = points.get(1);
      s1 = s;
      t1 = t;
    } else if (conPretoken == target) {
      ps = points.get(1);
      pt = points.get(0);
      s1 = t;
      t1 = s;
    } else {
      return Collections.emptyList();
    }
    if (ps == null) {
      return Collections.emptyList();
    }
    // The two ends are lined up on the shared axis by moving one anchor's coordinate onto the
    // other's. These writes go to the Point2 objects returned by the presentation's anchor
    // getters.
    if (overlapsX(s1, t1)) {
      if (s1.getMaxX() > pt.x) {
        ps.x = pt.x;
      } else {
        pt.x = ps.x;
      }
    } else if (overlapsY(s1, t1)) {
      if (s1.getMaxY() > pt.y) {
        ps.y = pt.y;
      } else {
        pt.y = ps.y;
      }
    } else {
      return Collections.emptyList();
    }
    return points;
  }

  /**
   * Converts the point to fractions of the rectangle and clamps each to the range 0.01 to 0.99.
   * For example, x=100 and width=200 map point x 90 to 0.01 and point x 250 to 0.75.
   */
  public static Point2 clampToRect(final Point2 point, final GeomRectangle rect) {
    final double x = (point.x - rect.x) / rect.width;
    final double y = (point.y - rect.y) / rect.height;
    return new Point2(x <= 0.01 ? 0.01 : x >= 0.99 ? 0.99 : x, y <= 0.01 ? 0.01 : y >= 0.99 ? 0.99 : y);
  }

  public static Point2[] routeWithObstacles(final Point2[] existing, final GeomRectangle source, final GeomRectangle target,
      final boolean startMoved, final List<GeomRectangle> obstacles) {
    final boolean overlapsX = overlapsX(source, target);
    final boolean overlapsY = overlapsY(source, target);
    // copyOfRange copies only the references, so controls[i] and existing[i + 1] are the same
    // Point2 objects. Each pair of assignments below moves one shared point, and the caller's
    // array is changed. At least two points are required.
    Point2[] controls = Arrays.copyOfRange(existing, 1, existing.length - 1);
    final Point2[] route = existing;
    Point2[] finalControls = null;
    if (route.length > 2) {
      // A diagonal first or last segment is straightened by moving the adjacent inner point onto
      // the end point's X or Y.
      if (route[0].x != route[1].x && route[0].y != route[1].y) {
        if (isNearVertical(route[1], route[2])) {
          controls[0].x = route[0].x;
          route[1].x = route[0].x;
        } else {
          controls[0].y = route[0].y;
          route[1].y = route[0].y;
        }
      }
      if (route[route.length - 1].x != route[route.length - 2].x && route[route.length - 1].y != route[route.length - 2].y) {
        if (isNearVertical(route[route.length - 2], route[route.length - 3])) {
          controls[controls.length - 1].x = route[route.length - 1].x;
          route[route.length - 2].x = route[route.length - 1].x;
        } else {
          controls[controls.length - 1].y = route[route.length - 1].y;
          route[route.length - 2].y = route[route.length - 1].y;
        }
      }
    }
    List<Point2> buffer = ConnectorRouting.trimRoute(source, target, controls);
    finalControls = buffer.toArray(new Point2[buffer.size()]);
    final int lastRoute = route.length - 1;
    // An elbow is added only when trimming removed every inner point and the two ends do not share
    // an X or a Y within the tolerance.
    if (finalControls.length == 0 && !isHorizontalSegment(route[0], route[lastRoute]) && !isVerticalSegment(route[0], route[lastRoute])) {
      if (overlapsX) {
        finalControls = routeVertical(source, target, route, startMoved, obstacles);
      } else if (overlapsY) {
        finalControls = routeHorizontal(source, target, route, startMoved, obstacles);
      } else {
        Point2[] corner = new Point2[1];
        tryCorner(route[0], route[lastRoute], obstacles, corner);
        finalControls = corner;
      }
    }
    return finalControls;
  }

  private static Point2[] routeVertical(final GeomRectangle source, final GeomRectangle target, final Point2[] route,
      final boolean startMoved, final List<GeomRectangle> obstacles) {
    Point2[] finalControls = null;
    if (startMoved) {
      if (containsX(target, route[0])) {
        finalControls = new Point2[2];
        finalControls[0] = route[0];
        finalControls[1] = new Point2(route[0].x, route[1].y);
      } else {
        finalControls = elbowAtMidY(source, target, route[0], route[route.length - 1], obstacles);
      }
    } else {
      if (containsX(source, route[route.length - 1])) {
        finalControls = new Point2[2];
        finalControls[0] = new Point2(route[1].x, route[0].y);
        finalControls[1] = route[1];
      } else {
        finalControls = elbowAtMidY(source, target, route[0], route[route.length - 1], obstacles);
      }
    }
    return finalControls;
  }

  private static Point2[] routeHorizontal(final GeomRectangle source, final GeomRectangle target, final Point2[] route,
      final boolean startMoved, final List<GeomRectangle> obstacles) {
    Point2[] finalControls = null;
    if (startMoved) {
      if (containsY(target, route[0])) {
        finalControls = new Point2[2];
        finalControls[0] = route[0];
        finalControls[1] = new Point2(route[1].x, route[0].y);
      } else {
        finalControls = elbowAtMidX(source, target, route[0], route[route.length - 1], obstacles);
      }
    } else {
      if (containsY(source, route[route.length - 1])) {
        finalControls = new Point2[2];
        finalControls[0] = new Point2(route[0].x, route[1].y);
        finalControls[1] = route[1];
      } else {
        finalControls = elbowAtMidX(source, target, route[0], route[route.length - 1], obstacles);
      }
    }
    return finalControls;
  }

  private static Point2[] elbowAtMidY(final GeomRectangle source, final GeomRectangle target, final Point2 startPoint,
      final Point2 endPoint, final List<GeomRectangle> obstacles) {
    Point2[] corner = new Point2[1];
    // The midpoint elbow below is used only when tryCorner returns false, that is, when neither
    // single-corner path crosses an obstacle.
    if (tryCorner(startPoint, endPoint, obstacles, corner)) {
      return corner;
    }
    Point2[] finalControls = null;
    GeomRectangle upper, lower;
    if (source.getMaxY() < target.getMaxY()) {
      upper = source;
      lower = target;
    } else {
      upper = target;
      lower = source;
    }
    finalControls = new Point2[2];
    // The horizontal leg runs through the middle of the vertical gap between the boxes. For
    // example, upper.maxY=40 and lower.minY=100 give y=70.
    finalControls[0] = new Point2(startPoint.x, (upper.getMaxY() + lower.getMinY()) / 2);
    finalControls[1] = new Point2(endPoint.x, finalControls[0].y);
    return finalControls;
  }

  private static Point2[] elbowAtMidX(final GeomRectangle source, final GeomRectangle target, final Point2 startPoint,
      final Point2 endPoint, final List<GeomRectangle> obstacles) {
    Point2[] corner = new Point2[1];
    if (tryCorner(startPoint, endPoint, obstacles, corner)) {
      return corner;
    }
    Point2[] finalControls = null;
    GeomRectangle left, right;
    if (source.getMaxX() < target.getMaxX()) {
      left = source;
      right = target;
    } else {
      left = target;
      right = source;
    }
    finalControls = new Point2[2];
    // The vertical leg runs through the middle of the horizontal gap between the boxes. For
    // example, left.maxX=40 and right.minX=100 give x=70.
    finalControls[0] = new Point2((left.getMaxX() + right.getMinX()) / 2, startPoint.y);
    finalControls[1] = new Point2(finalControls[0].x, endPoint.y);
    return finalControls;
  }

  /**
   * Always stores a corner. It picks the L path whose two legs miss every obstacle, and falls back
   * to corner0 when both paths are blocked. It returns false only when neither path hits anything,
   * which includes an empty obstacle list.
   */
  private static boolean tryCorner(final Point2 startPoint, final Point2 endPoint, final List<GeomRectangle> obstacles,
      Point2[] corner) {
    final Point2 corner0 = new Point2(startPoint.x, endPoint.y);
    final Point2 corner1 = new Point2(endPoint.x, startPoint.y);
    List<Line2d> lines = Arrays.asList(new Line2d(startPoint, corner0), new Line2d(endPoint, corner0));
    List<Line2d> lines2 = Arrays.asList(new Line2d(startPoint, corner1), new Line2d(endPoint, corner1));
    if (anyIntersects(lines, obstacles)) {
      if (anyIntersects(lines2, obstacles)) {
        corner[0] = corner0;
        return true;
      } else {
        corner[0] = corner1;
        return true;
      }
    } else if (anyIntersects(lines2, obstacles)) {
      corner[0] = corner0;
      return true;
    }
    corner[0] = corner0;
    return false;
  }

  /**
   * True when the segment's angle from the X axis is under 45 degrees or over 135 degrees, that
   * is, when |dx| exceeds |dy|.
   */
  private static boolean isNearVertical(final Point2 p1, final Point2 p2) {
    final double theta = Math.abs(Math.atan2(p1.y - p2.y, p1.x - p2.x));
    return theta > THREE_QUARTER_PI || theta < QUARTER_PI;
  }

  public static List<Point2> innerPoints(final List<Point2> controls) {
    List<Point2> routes = new ArrayList<>();
    // Fewer than three points have no inner points, so the result is empty.
    if (controls.size() >= 3) {
      for (int i = 1; i < controls.size() - 1; i++) {
        routes.add(controls.get(i));
      }
    }
    return routes;
  }

  /**
   * Collects the elements connected through the entry and exit points of the
   * state containing the element's region, when they lie in a different
   * region.
   */
  public static Set<DiagramElement> collectCrossRegionElements(final DiagramElement element) {
    final Set<DiagramElement> elements = new LinkedHashSet<>();
    final Region region = regionOf(element);
    if (region == null) {
      return elements;
    }
    StatePresentation statePresentation = null;
    // Only the first StatePresentation found for the region's owner is used.
    for (final DiagramElement de : (Iterable<DiagramElement>) (Iterable) PresentationUtils2.getPresentations(region.eContainer())) {
      if (de instanceof StatePresentation) {
        statePresentation = (StatePresentation) de;
        break;
      }
    }
    if (statePresentation != null) {
      for (final JomtPresentation sub : statePresentation.getChildPresentations()) {
        if (sub instanceof EntryPointPresentation || sub instanceof ExitPointPresentation) {
          collectCrossRegion(sub, region, elements);
        }
      }
    }
    return elements;
  }

  private static void collectCrossRegion(final JomtPresentation sub, final Region region,
      final Set<DiagramElement> elements) {
    // Only relations locked at their source are followed, for both outgoing and incoming
    // relations. The LinkedHashSet keeps the order in which elements are found and skips
    // duplicates.
    for (final BinaryRelationPresentation out : sub.getSourceRelations()) {
      if (out.isSourceLocked()) {
        final DiagramElement target = out.getTarget();
        final Region targetRegion = regionOf(target);
        if (targetRegion != null && targetRegion != region) {
          elements.add(target);
        }
      }
    }
    for (final BinaryRelationPresentation in : sub.getTargetRelations()) {
      if (in.isSourceLocked()) {
        final DiagramElement source = in.getSource();
        final Region sourceRegion = regionOf(source);
        if (sourceRegion != null && sourceRegion != region) {
          elements.add(source);
        }
      }
    }
  }

  private static Region regionOf(final DiagramElement e) {
    final Vertex v = (Vertex) ElementReferenceFinder.findModelElement(e, Vertex.class);
    // Null when the element has no Vertex, so such elements are never collected.
    return v != null ? v.getContainer() : null;
  }

  private static boolean anyIntersects(Iterable<Line2d> lines, Iterable<GeomRectangle> obstacles) {
    for (GeomRectangle obstacle : obstacles) {
      for (Line2d line : lines) {
        if (line.intersects(obstacle)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Collects the bounds of all presentations on the diagram shared by the two
   * presentations, excluding both presentations, their containers and their
   * label chains.
   */
  public static List<GeomRectangle> obstaclesBetween(final JomtPresentation source, final JomtPresentation target) {
    final UMLDiagram diagram = source.getDiagram();
    // Presentations on different diagrams have no shared obstacles.
    if (diagram == null || target.getDiagram() != diagram) {
      return Collections.emptyList();
    }
    final List<GeomRectangle> obstacles = new UniqueEList<>();
    // FastCompare compares by identity. Ancestors and labels are excluded so the connector's own
    // containers and labels do not block it.
    final List<Presentation> excluded = new UniqueEList.FastCompare();
    excluded.add(source);
    excluded.add(target);
    collectAncestors(excluded, source);
    collectAncestors(excluded, target);
    final BoundsVisitor boundsVisitor = new BoundsVisitor();
    final List<Presentation> siblings = diagram.getPresentations();
    for (final Presentation p : Iterables.filter(siblings, Predicates.not(excluded::contains))) {
      final GeomRectangle bounds = (GeomRectangle) boundsVisitor.doSwitch(p);
      // Null or empty bounds never become obstacles.
      if (bounds != null && !bounds.isEmpty()) {
        obstacles.add(bounds);
      }
    }
    // When nothing is collected, the immutable empty list is returned.
    return obstacles.isEmpty() ? Collections.emptyList() : obstacles;
  }

  private static void collectAncestors(final List<Presentation> excluded, final JomtPresentation presentation) {
    addContainerChain(excluded, presentation);
    if (presentation instanceof StateVertexPresentation) {
      addLabelChain(excluded, (StateVertexPresentation) presentation);
    }
  }

  private static void addContainerChain(final List<Presentation> excluded, final JomtPresentation presentation) {
    PresentationContainer container = presentation.getContainer();
    while (container != null) {
      excluded.add(container);
      container = container.getContainer();
    }
  }

  private static void addLabelChain(final List<Presentation> excluded, final StateVertexPresentation vertex) {
    LabelPresentation label = ActivityDiagramUtils.getStateVertexLabel(vertex);
    while (label != null) {
      excluded.add(label);
      // The chain is followed while each label is itself a state vertex.
      label = label instanceof StateVertexPresentation
          ? ActivityDiagramUtils.getStateVertexLabel((StateVertexPresentation) label)
          : null;
    }
  }

  private static class BoundsVisitor extends PresentationSwitch {
    private static final GeomRectangle EMPTY_BOUNDS = new GeomRectangle();

    @Override
    public GeomRectangle caseActivityPartition(final ActivityPartitionPresentation pres) {
      final GeomRectangle bounds = pres.getBounds();
      if (!pres.isVisibility() || bounds == null || bounds.isEmpty()) {
        return EMPTY_BOUNDS;
      }
      final double width = pres.getLabelWidth();
      // Only the label band of the partition is kept as an obstacle, taking the label width as the
      // width when horizontal and as the height when vertical. This writes to the rectangle
      // returned by getBounds.
      if (pres.isHorizontal()) {
        bounds.width = width;
      } else {
        bounds.height = width;
      }
      return bounds;
    }

    @Override
    public GeomRectangle caseCombinedFragment(final CombinedFragmentPresentation pres) {
      return EMPTY_BOUNDS;
    }

    @Override
    public GeomRectangle caseFrame(final FramePresentation pres) {
      return EMPTY_BOUNDS;
    }

    @Override
    public GeomRectangle caseLabel(final LabelPresentation pres) {
      return pres.isVisibility() ? (GeomRectangle) super.caseLabel(pres) : EMPTY_BOUNDS;
    }

    @Override
    public GeomRectangle caseLifeline(final LifelinePresentation pres) {
      return pres.getLocation();
    }

    @Override
    public GeomRectangle casePath(final PathPresentation pres) {
      return EMPTY_BOUNDS;
    }

    @Override
    public GeomRectangle caseJomt(final JomtPresentation pres) {
      return pres.getBounds();
    }
  }
}
