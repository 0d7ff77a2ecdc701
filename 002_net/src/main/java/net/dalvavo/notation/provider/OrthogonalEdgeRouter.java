/*
 * Computes orthogonal bend points for diagram edges on top of the path routing inherited from
 * PathLineRouter. getAdjacentPoints pushes each end point MARGIN away from the side it leaves or
 * enters. It then picks one of sixteen route methods by the source and target side pair; each
 * returns one to three bends placed in the gap between the two boxes or on a detour MARGIN outside
 * one or both boxes. getControlPoints and getRoutePoints prune paths with simplifyPath and use
 * isRouteClear to decide whether a hinted or inherited route may stand. Smaller y means up,
 * matching the TOP offset subtracting MARGIN.
 */
package net.dalvavo.notation.provider;

import app.diagram.commands.BoundsConverter;
import app.diagram.commands.ConstraintSwitch;
import app.diagram.commands.EdgeLayoutContext;

import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.golf.geom2D.Line2d;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.jmodel.ConnectorRouting;
import net.dalvavo.notation.AnchorConstraint;
import net.dalvavo.notation.Edge;
import net.dalvavo.notation.LineConstraint;
import net.dalvavo.notation.Shape;
import net.dalvavo.notation.SideAnchor;
import net.dalvavo.notation.SideKind;

/**
 * Declares no instance fields, so the one object handed out by getInstance4 can serve every edge.
 */
public class OrthogonalEdgeRouter extends PathLineRouter {

   /**
    * Created on the first call to getInstance4 and kept from then on.
    */
   private static OrthogonalEdgeRouter instance4;

   /**
    * Lazily creates the shared router on first call and returns that same object on every later
    * call.
    */
   public static OrthogonalEdgeRouter getInstance4() {
      if (instance4 == null) {
         instance4 = new OrthogonalEdgeRouter();
      }
      return instance4;
   }

   /**
    * Distance, in diagram units, that end points are pushed out from their side and that outer
    * detours keep from the boxes they go around.
    */
   public static final double MARGIN = 15.0;

   /**
    * Quarter of the pi
    */
   private static final double qPI = Math.PI / 4.0;

   /**
    * 3/4 of the pi
    */
   private static final double tqPI = 3.0 * qPI;

   /**
    * Lets the inherited clipping trim the points to the two boxes first, then hands that result to
    * ConnectorRouting.fixEndSegments, so the end-segment step sees already clipped points.
    */
   @Override
   protected Point2[] clipPoints(GeomRectangle source, GeomRectangle target, Point2[] points) {
      return ConnectorRouting.fixEndSegments(super.clipPoints(source, target, points));
   }

   /**
    * Returns the offset source point, the bends for the side pair, and the offset target point, in
    * that order. If the anchor reports a side other than the four tested, no branch matches and
    * only the two end points are returned.
    */
   @Override
   protected Collection<Point> getAdjacentPoints(
         Edge gEdge, Point ownerGOB, EdgeLayoutContext edgeLayout) {
      AnchorConstraint sC = EdgeConstraintLookup.getSourceAnchorConstraint(gEdge, edgeLayout);
      AnchorConstraint tC = null;
      // A constraint that is not a SideAnchor falls back to BOTTOM in sideOf, so such an edge
      // leaves downward.
      SideKind sSK = sideOf(sC);
      SideKind tSK = null;
      Point sGOB = edgeLayout.getSourcePoint(gEdge, ownerGOB);
      Point tGOB = edgeLayout.getTargetPoint(gEdge, ownerGOB);
      // Example: a source point (100, 40) on the RIGHT side becomes (115, 40); every route method
      // works from this point, not from the anchor itself.
      Point sGOBo = offsetFromSide(sGOB, sSK);
      Point tGOBo;
      // Only a Shape target has an anchor side; any other target keeps its exact point, and its
      // side is inferred from direction instead.
      if (gEdge.getTarget() instanceof Shape) {
         tC = EdgeConstraintLookup.getTargetAnchorConstraint(gEdge, edgeLayout);
         tSK = sideOf(tC);
         tGOBo = offsetFromSide(tGOB,tSK);
      } else {
         // Arguments go in as (offset source, target), so directionOf measures the line from the
         // target point toward the offset source.
         tSK = directionOf(sGOBo, tGOB);
         tGOBo = tGOB;
      }
      GeomRectangle sSOB = BoundsConverter.toRectangle(edgeLayout.getSourceBounds(gEdge, ownerGOB));
      GeomRectangle tSOB = BoundsConverter.toRectangle(edgeLayout.getTargetBounds(gEdge, ownerGOB));
      List<Point> aps = new ArrayList<Point>();
      aps.add(sGOBo);
      // Each branch handles one (source side, target side) pair; the route methods receive the
      // offset points as s and t, so their bends line up with them.
      if (sSK == SideKind.RIGHT && tSK == SideKind.LEFT) {
         aps.addAll(routeRightToLeft(sSOB, tSOB, sGOBo, tGOBo));
      } else if (sSK == SideKind.RIGHT && tSK == SideKind.RIGHT) {
         aps.addAll(routeRightToRight(sSOB, tSOB, sGOBo, tGOBo));
      } else if (sSK == SideKind.RIGHT && tSK == SideKind.TOP) {
         aps.addAll(routeRightToTop(sSOB, tSOB, sGOBo, tGOBo));
      } else if (sSK == SideKind.RIGHT && tSK == SideKind.BOTTOM) {
         aps.addAll(routeRightToBottom(sSOB, tSOB, sGOBo, tGOBo));
      } else if (sSK == SideKind.LEFT && tSK == SideKind.LEFT) {
         aps.addAll(routeLeftToLeft(sSOB, tSOB, sGOBo, tGOBo));
      } else if (sSK == SideKind.LEFT && tSK == SideKind.RIGHT) {
         aps.addAll(routeLeftToRight(sSOB, tSOB, sGOBo, tGOBo));
      } else if (sSK == SideKind.LEFT && tSK == SideKind.TOP) {
         aps.addAll(routeLeftToTop(sSOB, tSOB, sGOBo, tGOBo));
      } else if (sSK == SideKind.LEFT && tSK == SideKind.BOTTOM) {
         aps.addAll(routeLeftToBottom(sSOB, tSOB, sGOBo, tGOBo));
      } else if (sSK == SideKind.TOP && tSK == SideKind.LEFT) {
         aps.addAll(routeTopToLeft(sSOB, tSOB, sGOBo, tGOBo));
      } else if (sSK == SideKind.TOP && tSK == SideKind.RIGHT) {
         aps.addAll(routeTopToRight(sSOB, tSOB, sGOBo, tGOBo));
      } else if (sSK == SideKind.TOP && tSK == SideKind.TOP) {
         aps.addAll(routeTopToTop(sSOB, tSOB, sGOBo, tGOBo));
      } else if (sSK == SideKind.TOP && tSK == SideKind.BOTTOM) {
         aps.addAll(routeTopToBottom(sSOB, tSOB, sGOBo, tGOBo));
      } else if (sSK == SideKind.BOTTOM && tSK == SideKind.LEFT) {
         aps.addAll(routeBottomToLeft(sSOB, tSOB, sGOBo, tGOBo));
      } else if (sSK == SideKind.BOTTOM && tSK == SideKind.RIGHT) {
         aps.addAll(routeBottomToRight(sSOB, tSOB, sGOBo, tGOBo));
      } else if (sSK == SideKind.BOTTOM && tSK == SideKind.TOP) {
         aps.addAll(routeBottomToTop(sSOB, tSOB, sGOBo, tGOBo));
      } else if (sSK == SideKind.BOTTOM && tSK == SideKind.BOTTOM) {
         aps.addAll(routeBottomToBottom(sSOB, tSOB, sGOBo, tGOBo));
      }
      // The offset target is appended after the bends, so with a Shape target the list ends MARGIN
      // outside that shape rather than on it.
      aps.add(tGOBo);
      return aps;
   }

   /**
    * Null, or any constraint that is not a SideAnchor, yields BOTTOM.
    */
   private SideKind sideOf(AnchorConstraint aC) {
      if (aC instanceof SideAnchor) {
         SideAnchor sA = (SideAnchor) aC;
         return sA.getSide();
      }
      return SideKind.BOTTOM;
   }

   /**
    * Buckets the angle of the line from the second argument to the first into quarter turns:
    * [-3π/4, -π/4) is BOTTOM, [-π/4, π/4) RIGHT, [π/4, 3π/4) TOP, and anything else, including
    * exactly 3π/4, is LEFT.
    */
   private SideKind directionOf(Point tGOB, Point sGOB) {
      Line2d lOG = new Line2d(sGOB.getX(), sGOB.getY(), tGOB.getX(), tGOB.getY());
      double ang = lOG.getAngle();
      if (ang >= -tqPI && ang < -qPI) {
         return SideKind.BOTTOM;
      } else if (ang >= -qPI && ang < qPI) {
         return SideKind.RIGHT;
      } else if (ang >= qPI && ang < tqPI) {
         return SideKind.TOP;
      } else {
         return SideKind.LEFT;
      }
   }

   /**
    * Returns a new point MARGIN outside the given side; TOP lowers y and BOTTOM raises it. A side
    * other than the four leaves the coordinates unchanged but still yields a fresh point.
    */
   private Point offsetFromSide(Point p, SideKind sKd) {
      double x = p.getX();
      double y = p.getY();
      if (sKd == SideKind.TOP) {
         y -= MARGIN;
      } else if (sKd == SideKind.BOTTOM) {
         y += MARGIN;
      } else if (sKd == SideKind.LEFT) {
         x -= MARGIN;
      } else if (sKd == SideKind.RIGHT) {
         x += MARGIN;
      }
      return DCFactory.INSTANCE.createPoint(x,y);
   }

   /**
    * Source exits rightward and the target is entered from the left. With a horizontal gap between
    * the boxes the route is a Z through the middle of that gap; otherwise it runs from s
    * vertically to a horizontal lane, across, then to t.
    */
   private Collection<Point> routeRightToLeft(
      GeomRectangle sSOB, GeomRectangle tSOB, Point s, Point t) {
      Point p1 = null;
      Point p2 = null;
      if (tSOB.getX() > sSOB.getMaxX()) {
         // Example: source maxX 100 and target x 160 give _x 130, so p1 is (130, s.y) and p2 is
         // (130, t.y).
         double _x = (sSOB.getMaxX() + tSOB.getX()) / 2;
         p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
      } else {
         double _y = 0;
         GeomRectangle oSOB = unionBounds(sSOB, tSOB);
         // The lane sits midway in a vertical gap when one exists; when the boxes overlap in y it
         // passes MARGIN above the union if the target top is higher, else MARGIN below it.
         if (tSOB.getY() > sSOB.getMaxY()) {
            _y = (sSOB.getMaxY() + tSOB.getY()) / 2;
         } else if (sSOB.getY() > tSOB.getMaxY()) {
            _y = (sSOB.getY() + tSOB.getMaxY()) / 2;
         } else if (tSOB.getY() < sSOB.getY()) {
            _y = oSOB.getY() - MARGIN;
         } else {
            _y = oSOB.getMaxY() + MARGIN;
         }
         p1 = DCFactory.INSTANCE.createPoint(s.getX(), _y);
         p2 = DCFactory.INSTANCE.createPoint(t.getX(), _y);
      }
      return Arrays.asList(new Point[]{p1, p2});
   }

   /**
    * Both ends face right. When s lies right of t and t.y falls in the source box's vertical
    * range, the route drops below the source and comes back up between the boxes; the mirrored
    * case goes under the target; otherwise both bends sit on one vertical line MARGIN right of the
    * union.
    */
   private Collection<Point> routeRightToRight(
         GeomRectangle sSOB, GeomRectangle tSOB, Point s, Point t) {
      GeomRectangle oSOB = unionBounds(sSOB, tSOB);
      if (s.getX() > t.getX() && containsYAt(sSOB, t.getY())) {
         Point p1 = null;
         Point p2 = null;
         Point p3 = null;
         // The vertical leg sits midway between the source's left edge and the target's right
         // edge.
         double _x = (sSOB.getX() + tSOB.getMaxX()) / 2;
         double _y = sSOB.getMaxY() + MARGIN;
         p1 = DCFactory.INSTANCE.createPoint(s.getX(), _y);
         p2 = DCFactory.INSTANCE.createPoint(_x, _y);
         p3 = DCFactory.INSTANCE.createPoint(_x, t.getY());
         return Arrays.asList(new Point[]{p1, p2, p3});
      } else if (s.getX() < t.getX() && containsYAt(tSOB, s.getY())) {
         // use down
         Point p1 = null;
         Point p2 = null;
         Point p3 = null;
         // Here the vertical leg sits midway between source right and target left, and the
         // horizontal leg runs MARGIN under the target before reaching t.x.
         double _x = (sSOB.getMaxX() + tSOB.getX()) / 2;
         double _y = tSOB.getMaxY() + MARGIN;
         p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, _y);
         p3 = DCFactory.INSTANCE.createPoint(t.getX(), _y);
         return Arrays.asList(new Point[]{p1, p2, p3});
      } else {
         // use right
         double _x = oSOB.getMaxX() + MARGIN;
         // Example: union maxX 300 gives _x 315, so p1 (315, s.y) and p2 (315, t.y) form a U on
         // the right.
         Point p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         Point p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
         return Arrays.asList(new Point[]{p1, p2});
      }
   }

   /**
    * Source exits right and the target is entered from above. When t is right of and below s, one
    * elbow at (t.x, s.y) suffices; otherwise two bends go through the horizontal gap, around the
    * target's right side, or over a horizontal lane.
    */
   private Collection<Point> routeRightToTop(
      GeomRectangle sSOB, GeomRectangle tSOB, Point s, Point t) {
      Point p1 = null;
      Point p2 = null;
      if (t.getX() > s.getX() && t.getY() > s.getY()) {
         Point p = DCFactory.INSTANCE.createPoint(t.getX(), s.getY());
         return Arrays.asList(new Point[]{p});
      }
      if (tSOB.getX() > sSOB.getMaxX()) {
         double _x = (sSOB.getMaxX() + tSOB.getX()) / 2;
         p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
      } else if (tSOB.getMaxX() > s.getX() && s.getY() > t.getY()) {
         // Taken when the target reaches right of s and s is below t; the vertical leg passes
         // MARGIN right of the target box.
         double _x = tSOB.getMaxX() + MARGIN;
         p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
      } else {
         // The lane sits midway in the vertical gap when the target is wholly below the source,
         // else MARGIN above the union so t is reached from above.
         double _y = 0;
         GeomRectangle oSOB = unionBounds(sSOB, tSOB);
         if (tSOB.getY() > sSOB.getMaxY()) {
            _y = (sSOB.getMaxY() + tSOB.getY()) / 2;
         } else {
            _y = oSOB.getY() - MARGIN;
         }
         p1 = DCFactory.INSTANCE.createPoint(s.getX(), _y);
         p2 = DCFactory.INSTANCE.createPoint(t.getX(), _y);
      }
      return Arrays.asList(new Point[]{p1, p2});
   }

   /**
    * Mirror of routeRightToTop about the horizontal axis: the target is entered from below, so the
    * one-elbow case needs t above s and the fallback lane runs below the union.
    */
   private Collection<Point> routeRightToBottom(
      GeomRectangle sSOB, GeomRectangle tSOB, Point s, Point t) {
      Point p1 = null;
      Point p2 = null;
      if (t.getX() > s.getX() && t.getY() < s.getY()) {
         Point p = DCFactory.INSTANCE.createPoint(t.getX(), s.getY());
         return Arrays.asList(new Point[]{p});
      }
      if (tSOB.getX() > sSOB.getMaxX()) {
         double _x = (sSOB.getMaxX() + tSOB.getX()) / 2;
         p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
      } else if (tSOB.getMaxX() > s.getX() && t.getY() > s.getY()) {
         // Taken when the target extends right of s and t lies below s; the vertical leg passes
         // MARGIN right of the target.
         double _x = tSOB.getMaxX() + MARGIN;
         p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
      } else {
         double _y = 0;
         GeomRectangle oSOB = unionBounds(sSOB, tSOB);
         if (sSOB.getY() > tSOB.getMaxY()) {
            _y = (sSOB.getY() + tSOB.getMaxY()) / 2;
         } else {
            _y = oSOB.getMaxY() + MARGIN;
         }
         p1 = DCFactory.INSTANCE.createPoint(s.getX(), _y);
         p2 = DCFactory.INSTANCE.createPoint(t.getX(), _y);
      }
      return Arrays.asList(new Point[]{p1, p2});
   }

   /**
    * Mirror of routeRightToRight about the vertical axis, with the outer detour MARGIN left of the
    * union.
    */
   private Collection<Point> routeLeftToLeft(
      GeomRectangle sSOB, GeomRectangle tSOB, Point s, Point t) {
      GeomRectangle oSOB = unionBounds(sSOB, tSOB);
      if (s.getX() < t.getX() && containsYAt(sSOB, t.getY())) {
         Point p1 = null;
         Point p2 = null;
         Point p3 = null;
         // The vertical leg sits midway between the source's right edge and the target's left
         // edge, which the route reaches after dropping below the source.
         double _x = (sSOB.getMaxX() + tSOB.getX()) / 2;
         double _y = sSOB.getMaxY() + MARGIN;
         p1 = DCFactory.INSTANCE.createPoint(s.getX(), _y);
         p2 = DCFactory.INSTANCE.createPoint(_x, _y);
         p3 = DCFactory.INSTANCE.createPoint(_x, t.getY());
         return Arrays.asList(new Point[]{p1, p2, p3});
      } else if (s.getX() > t.getX() && containsYAt(tSOB, s.getY())){
         // use down
         Point p1 = null;
         Point p2 = null;
         Point p3 = null;
         double _x = (sSOB.getX() + tSOB.getMaxX()) / 2;
         double _y = tSOB.getMaxY() + MARGIN;
         p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, _y);
         p3 = DCFactory.INSTANCE.createPoint(t.getX(), _y);
         return Arrays.asList(new Point[]{p1, p2, p3});
      } else {
         // use left
         double _x = oSOB.getX() - MARGIN;
         Point p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         Point p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
         return Arrays.asList(new Point[]{p1, p2});
      }
   }

   /**
    * Source exits left and the target is entered from the right: a Z through the horizontal gap
    * when the target box lies wholly left of the source, otherwise the same lane choice as
    * routeRightToLeft.
    */
   private Collection<Point> routeLeftToRight(
      GeomRectangle sSOB, GeomRectangle tSOB, Point s, Point t) {
      Point p1 = null;
      Point p2 = null;
      if (tSOB.getMaxX() < sSOB.getX()) {
         double _x = (sSOB.getX() + tSOB.getMaxX()) / 2;
         p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
      } else {
         double _y = 0;
         GeomRectangle oSOB = unionBounds(sSOB, tSOB);
         if (tSOB.getY() > sSOB.getMaxY()) {
            _y = (sSOB.getMaxY() + tSOB.getY()) / 2;
         } else if (sSOB.getY() > tSOB.getMaxY()) {
            _y = (sSOB.getY() + tSOB.getMaxY()) / 2;
         } else if (tSOB.getY() < sSOB.getY()){
            _y = oSOB.getY() - MARGIN;
         } else {
            _y = oSOB.getMaxY() + MARGIN;
         }
         p1 = DCFactory.INSTANCE.createPoint(s.getX(), _y);
         p2 = DCFactory.INSTANCE.createPoint(t.getX(), _y);
      }
      return Arrays.asList(new Point[]{p1, p2});
   }

   /**
    * Source exits left and the target is entered from above. This mirrors routeRightToTop, except
    * that the around-the-side detour passes MARGIN left of the union rather than beside the
    * target.
    */
   private Collection<Point> routeLeftToTop(
      GeomRectangle sSOB, GeomRectangle tSOB, Point s, Point t) {
      Point p1 = null;
      Point p2 = null;
      GeomRectangle oSOB = unionBounds(sSOB, tSOB);
      // With t left of and below s, a single elbow at (t.x, s.y) joins them.
      if (s.getX() > t.getX() && t.getY() > s.getY()) {
         Point p = DCFactory.INSTANCE.createPoint(t.getX(), s.getY());
         return Arrays.asList(new Point[]{p});
      }
      if (sSOB.getX() > tSOB.getMaxX()) {
         double _x = (sSOB.getX() + tSOB.getMaxX()) / 2;
         p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
      } else if (tSOB.getMaxX() > s.getX() && sSOB.getY() > t.getY()) {
         // Taken when the target reaches right of s and the source top is below t.
         double _x = oSOB.getX() - MARGIN;
         p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
      } else {
         double _y = 0;
         if (tSOB.getY() > sSOB.getMaxY()) {
            _y = (sSOB.getMaxY() + tSOB.getY()) / 2;
         } else {
            _y = oSOB.getY() - MARGIN;
         }
         p1 = DCFactory.INSTANCE.createPoint(s.getX(), _y);
         p2 = DCFactory.INSTANCE.createPoint(t.getX(), _y);
      }
      return Arrays.asList(new Point[]{p1, p2});
   }

   /**
    * Source exits left and the target is entered from below; it follows routeLeftToTop with the
    * one-elbow test and the fallback lane turned upside down.
    */
   private Collection<Point> routeLeftToBottom(
      GeomRectangle sSOB, GeomRectangle tSOB, Point s, Point t) {
      Point p1 = null;
      Point p2 = null;
      GeomRectangle oSOB = unionBounds(sSOB, tSOB);
      if (s.getX() > t.getX() && t.getY() < s.getY()) {
         Point p = DCFactory.INSTANCE.createPoint(t.getX(), s.getY());
         return Arrays.asList(new Point[]{p});
      }
      if (sSOB.getX() > tSOB.getMaxX()) {
         double _x = (sSOB.getX() + tSOB.getMaxX()) / 2;;
         p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
      } else if (tSOB.getMaxX() > s.getX() && t.getY() > sSOB.getMaxY()) {
         // Taken when the target reaches right of s and t lies below the source bottom; the
         // vertical leg runs MARGIN left of the union.
         double _x = oSOB.getX() - MARGIN;
         p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
      } else {
         double _y = 0;
         if (sSOB.getY() > tSOB.getMaxY()) {
            _y = (sSOB.getY() + tSOB.getMaxY()) / 2;
         } else {
            _y = oSOB.getMaxY() + MARGIN;
         }
         p1 = DCFactory.INSTANCE.createPoint(s.getX(), _y);
         p2 = DCFactory.INSTANCE.createPoint(t.getX(), _y);
      }
      return Arrays.asList(new Point[]{p1, p2});
   }

   /**
    * Source exits upward and the target is entered from the left. When t lies right of and above
    * s, one elbow at (s.x, t.y) joins them; otherwise two bends go through the horizontal gap,
    * down the left of the union, or along a horizontal lane.
    */
   private Collection<Point> routeTopToLeft(
      GeomRectangle sSOB, GeomRectangle tSOB, Point s, Point t) {
      Point p1 = null;
      Point p2 = null;
      GeomRectangle oSOB = unionBounds(sSOB, tSOB);
      if (t.getX() > s.getX() && t.getY() < s.getY()) {
         Point p = DCFactory.INSTANCE.createPoint(s.getX(), t.getY());
         return Arrays.asList(new Point[]{p});
      }
      if (tSOB.getX() > sSOB.getMaxX()) {
         double _x = (sSOB.getMaxX() + tSOB.getX()) / 2;
         p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
      } else if (tSOB.getMaxX() > sSOB.getX() && tSOB.getY() > sSOB.getY()) {
         // Taken when the boxes overlap horizontally and the target top is below the source top.
         double _x = oSOB.getX() - MARGIN;
         p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
      } else {
         // The lane sits midway in the vertical gap when the target is wholly above the source,
         // else MARGIN above the union.
         double _y = 0;
         if (tSOB.getMaxY() < sSOB.getY()) {
            _y = (sSOB.getY() + tSOB.getMaxY()) / 2;
         } else {
            _y = oSOB.getY() - MARGIN;
         }
         p1 = DCFactory.INSTANCE.createPoint(s.getX(), _y);
         p2 = DCFactory.INSTANCE.createPoint(t.getX(), _y);
      }
      return Arrays.asList(new Point[]{p1, p2});
   }

   /**
    * Source exits upward and the target is entered from the right. This mirrors routeTopToLeft:
    * the elbow case needs t left of and above s, and the side detour runs MARGIN right of the
    * union.
    */
   private Collection<Point> routeTopToRight(
      GeomRectangle sSOB, GeomRectangle tSOB, Point s, Point t) {
      Point p1 = null;
      Point p2 = null;
      GeomRectangle oSOB = unionBounds(sSOB, tSOB);
      if (t.getX() < s.getX() && t.getY() < s.getY()) {
         Point p = DCFactory.INSTANCE.createPoint(s.getX(), t.getY());
         return Arrays.asList(new Point[]{p});
      }
      if (sSOB.getX() > tSOB.getMaxX()) {
         double _x = (sSOB.getX() + tSOB.getMaxX()) / 2;
         p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
      } else if (tSOB.getMaxX() > sSOB.getX() && tSOB.getY() > sSOB.getY()) {
         double _x = oSOB.getMaxX() + MARGIN;
         p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
      } else {
         double _y = 0;
         if (tSOB.getMaxY() < sSOB.getY()) {
            _y = (sSOB.getY() + tSOB.getMaxY()) / 2;
         } else {
            _y = oSOB.getY() - MARGIN;
         }
         p1 = DCFactory.INSTANCE.createPoint(s.getX(), _y);
         p2 = DCFactory.INSTANCE.createPoint(t.getX(), _y);
      }
      return Arrays.asList(new Point[]{p1, p2});
   }

   /**
    * Both ends face up. A target wholly below, with t.x inside the source's horizontal range, is
    * reached round the source's right side and back along the middle of the gap. A target wholly
    * above, with s.x inside its range, is reached by rising to the gap middle and going round its
    * left side. Otherwise both ends rise to a lane MARGIN above the union.
    */
   private Collection<Point> routeTopToTop(
      GeomRectangle sSOB, GeomRectangle tSOB, Point s, Point t) {
      GeomRectangle oSOB = unionBounds(sSOB, tSOB);
      if (tSOB.getY() > sSOB.getMaxY() && containsXAt(sSOB, t.getX())) {
         // use right
         Point p1 = null;
         Point p2 = null;
         Point p3 = null;
         // Example: source right edge 200, source bottom 100 and target top 160 give p1 (215,
         // s.y), p2 (215, 130) and p3 (t.x, 130).
         double _x = sSOB.getMaxX() + MARGIN;
         double _y = (sSOB.getMaxY() + tSOB.getY()) / 2;
         p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, _y);
         p3 = DCFactory.INSTANCE.createPoint(t.getX(), _y);
         return Arrays.asList(new Point[]{p1, p2, p3});
      } else if (tSOB.getMaxY() < sSOB.getY() && containsXAt(tSOB, s.getX())) {
         // use left
         Point p1 = null;
         Point p2 = null;
         Point p3 = null;
         double _x = tSOB.getX() - MARGIN;
         double _y = (sSOB.getY() + tSOB.getMaxY()) / 2;
         p1 = DCFactory.INSTANCE.createPoint(s.getX(), _y);
         p2 = DCFactory.INSTANCE.createPoint(_x, _y);
         p3 = DCFactory.INSTANCE.createPoint(_x, t.getY());
         return Arrays.asList(new Point[]{p1, p2, p3});
      } else {
         // use up
         double _y = oSOB.getY() - MARGIN;
         Point p1 = DCFactory.INSTANCE.createPoint(s.getX(), _y);
         Point p2 = DCFactory.INSTANCE.createPoint(t.getX(), _y);
         return Arrays.asList(new Point[]{p1, p2});
      }
   }

   /**
    * Source exits upward and the target is entered from below. A target wholly above uses a lane
    * midway in the vertical gap, and a target beside the source uses a leg midway in the
    * horizontal gap; otherwise the route runs MARGIN left of the union.
    */
   private Collection<Point> routeTopToBottom(
      GeomRectangle sSOB, GeomRectangle tSOB, Point s, Point t) {
      Point p1 = null;
      Point p2 = null;
      GeomRectangle oSOB = unionBounds(sSOB, tSOB);
      if (tSOB.getMaxY() < sSOB.getY()) {
         double _y = (sSOB.getY() + tSOB.getMaxY()) / 2;
         p1 = DCFactory.INSTANCE.createPoint(s.getX(), _y);
         p2 = DCFactory.INSTANCE.createPoint(t.getX(), _y);
      } else if (tSOB.getMaxY() > sSOB.getY() && tSOB.getX() > sSOB.getMaxX()) {
         double _x = (sSOB.getMaxX() + tSOB.getX()) / 2;
         p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
      } else if (tSOB.getMaxY() > sSOB.getY() && tSOB.getMaxX() < sSOB.getX()) {
         double _x = (sSOB.getX() + tSOB.getMaxX()) / 2;
         p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
      } else {
         double _x = oSOB.getX() - MARGIN;
         p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
      }
      return Arrays.asList(new Point[]{p1, p2});
   }

   /**
    * Source exits downward and the target is entered from the left. When t is right of and below
    * s, one elbow at (s.x, t.y) suffices; otherwise the route is a Z through the horizontal gap, a
    * leg MARGIN left of the union when the target is wholly above, or a horizontal lane.
    */
   private Collection<Point> routeBottomToLeft(
      GeomRectangle sSOB, GeomRectangle tSOB, Point s, Point t) {
      Point p1 = null;
      Point p2 = null;
      GeomRectangle oSOB = unionBounds(sSOB, tSOB);
      if (t.getX() > s.getX() && t.getY() > s.getY()) {
         Point p = DCFactory.INSTANCE.createPoint(s.getX(), t.getY());
         return Arrays.asList(new Point[]{p});
      }
      if (tSOB.getX() > sSOB.getMaxX()) {
         double _x = (sSOB.getMaxX() + tSOB.getX()) / 2;
         p1 = p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
      } else if (tSOB.getMaxY() < sSOB.getY()) {
         double _x = oSOB.getX() - MARGIN;
         p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
      } else {
         double _y = 0;
         // The lane sits midway in the vertical gap when the target is wholly below, else MARGIN
         // below the union.
         if (tSOB.getY() > sSOB.getMaxY()) {
            _y = (sSOB.getMaxY() + tSOB.getY()) / 2;
         } else {
            _y = oSOB.getMaxY() + MARGIN;
         }
         p1 = DCFactory.INSTANCE.createPoint(s.getX(), _y);
         p2 = DCFactory.INSTANCE.createPoint(t.getX(), _y);
      }
      return Arrays.asList(new Point[]{p1, p2});
   }

   /**
    * Source exits downward and the target is entered from the right. Here the one-elbow test
    * compares the target box's right edge with s.x, and t.y with the source bottom.
    */
   private Collection<Point> routeBottomToRight(
      GeomRectangle sSOB, GeomRectangle tSOB, Point s, Point t) {
      Point p1 = null;
      Point p2 = null;
      if (tSOB.getMaxX() < s.getX() && t.getY() > sSOB.getMaxY()) {
         Point p = DCFactory.INSTANCE.createPoint(s.getX(), t.getY());
         return Arrays.asList(new Point[]{p});
      }
      // This tests t.x, not the target box, against the source's left edge, yet the leg still sits
      // midway between source left and target right.
      if (t.getX() < sSOB.getX()) {
         double _x = (sSOB.getX() + tSOB.getMaxX()) / 2;
         p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
      } else if (tSOB.getMaxY() < sSOB.getY()) {
         // When the target is wholly above, the leg runs MARGIN right of the union.
         double _x = unionBounds(sSOB, tSOB).getMaxX() + MARGIN;
         p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
      } else {
         double _y = 0;
         if (tSOB.getY() > sSOB.getMaxY()) {
            _y = (sSOB.getMaxY() + tSOB.getY()) / 2;
         } else {
            _y = unionBounds(sSOB, tSOB).getMaxY() + MARGIN;
         }
         p1 = DCFactory.INSTANCE.createPoint(s.getX(), _y);
         p2 = DCFactory.INSTANCE.createPoint(t.getX(), _y);
      }
      return Arrays.asList(new Point[]{p1, p2});
   }

   /**
    * Source exits downward and the target is entered from above. A target box that starts below
    * the source bottom gets a lane midway in that gap. Otherwise the route goes beside the boxes
    * through a horizontal gap, or MARGIN left of the union when they overlap horizontally.
    */
   private Collection<Point> routeBottomToTop(
      GeomRectangle sSOB, GeomRectangle tSOB, Point s, Point t) {
      Point p1 = null;
      Point p2 = null;
      GeomRectangle oSOB = unionBounds(sSOB, tSOB);
      if (tSOB.getY() < sSOB.getMaxY()) {
         if (tSOB.getMaxX() < sSOB.getX()) {
            double _x = (sSOB.getX() + tSOB.getMaxX()) / 2;
            p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
            p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
         } else if (tSOB.getX() > sSOB.getMaxX()) {
            double _x = (sSOB.getMaxX() + tSOB.getX()) / 2;
            p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
            p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
         } else {
            double _x = oSOB.getX() - MARGIN;
            p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
            p2 = DCFactory.INSTANCE.createPoint(_x, t.getY());
         }
      } else {
         double _y = (sSOB.getMaxY() + tSOB.getY()) / 2;
         p1 = DCFactory.INSTANCE.createPoint(s.getX(), _y);
         p2 = DCFactory.INSTANCE.createPoint(t.getX(), _y);
      }
      return Arrays.asList(new Point[]{p1, p2});
   }

   /**
    * Mirror of routeTopToTop about the horizontal axis; the default lane runs MARGIN below the
    * union.
    */
   private Collection<Point> routeBottomToBottom(
      GeomRectangle sSOB, GeomRectangle tSOB, Point s, Point t) {
      GeomRectangle oSOB = unionBounds(sSOB, tSOB);
      if (tSOB.getMaxY() < sSOB.getY() && containsXAt(sSOB, t.getX())) {
         // use right
         Point p1 = null;
         Point p2 = null;
         Point p3 = null;
         // Example: source right edge 200, source top 300 and target bottom 240 give p1 (215,
         // s.y), p2 (215, 270) and p3 (t.x, 270).
         double _x = sSOB.getMaxX() + MARGIN;
         double _y = (sSOB.getY() + tSOB.getMaxY()) / 2;
         p1 = DCFactory.INSTANCE.createPoint(_x, s.getY());
         p2 = DCFactory.INSTANCE.createPoint(_x, _y);
         p3 = DCFactory.INSTANCE.createPoint(t.getX(), _y);
         return Arrays.asList(new Point[]{p1, p2, p3});
      } else if (tSOB.getY() > sSOB.getMaxY() && containsXAt(tSOB, s.getX())){
         // use left
         Point p1 = null;
         Point p2 = null;
         Point p3 = null;
         double _x = tSOB.getX() - MARGIN;
         double _y = (sSOB.getMaxY() + tSOB.getY()) / 2;
         p1 = DCFactory.INSTANCE.createPoint(s.getX(), _y);
         p2 = DCFactory.INSTANCE.createPoint(_x, _y);
         p3 = DCFactory.INSTANCE.createPoint(_x, t.getY());
         return Arrays.asList(new Point[]{p1, p2, p3});
      } else {
         // use down
         double _y = oSOB.getMaxY() + MARGIN;
         Point p1 = DCFactory.INSTANCE.createPoint(s.getX(), _y);
         Point p2 = DCFactory.INSTANCE.createPoint(t.getX(), _y);
         return Arrays.asList(new Point[]{p1, p2});
      }
   }

   /**
    * Grows a clone of the first rectangle by the second and returns the clone; route methods use
    * it as the box an outer detour must clear by MARGIN.
    */
   private GeomRectangle unionBounds(GeomRectangle fistSOB, GeomRectangle secSOB) {
      GeomRectangle ret = (GeomRectangle) fistSOB.clone();
      ret.add(secSOB);
      return ret;
   }

   /**
    * Tests only the horizontal range: the probe uses the rectangle's own centre y, so no outside y
    * takes part.
    */
   private boolean containsXAt(GeomRectangle rect, double x) {
      return rect.contains(x,rect.getCenterY());
   }

   /**
    * Tests only the vertical range, probing at the rectangle's centre x.
    */
   private boolean containsYAt(GeomRectangle rect, double y) {
      return rect.contains(rect.getCenterX(), y);
   }

   /**
    * Starts from the inherited control points, pruned, and tries to replace their interior with
    * the edge's hint points, keeping the computed first and last points.
    */
   @Override
   public List<Point> getControlPoints(LineConstraint hintLC,
         Edge gEdge, EdgeLayoutContext edgeLayout) {
      List<Point> calcedPoints = simplifyPath(super.getControlPoints(hintLC, gEdge, edgeLayout));
      // Hints come from the edge's own line constraint, not from hintLC.
      List<Point> hintPoints = ConstraintSwitch.INSTANCE.doSwitch(
            EdgeConstraintLookup.getEdgeLineConstraint(gEdge, edgeLayout));
      // At least two computed points are needed so that distinct first and last ends can wrap the
      // hints.
      if (!hintPoints.isEmpty() && calcedPoints.size() > 1) {
         List<Point> tPoints = new ArrayList<>();
         tPoints.add(calcedPoints.get(0));
         tPoints.addAll(hintPoints);
         tPoints.add(calcedPoints.get(calcedPoints.size() - 1));
         tPoints = simplifyPath(tPoints);
         // Because isRouteClear rejects paths of differing size, the hinted path is taken only
         // when, after pruning, it has exactly as many points as the computed one and no segment
         // cuts an end box. Bounds are fetched with a null owner point.
         if (isRouteClear(gEdge, tPoints, calcedPoints, edgeLayout.getSourceBounds(gEdge, (Point)null), edgeLayout.getTargetBounds(gEdge, (Point)null))) {
            calcedPoints = tPoints;
         }
      }
      return calcedPoints;
   }

   /**
    * Keeps the inherited route when it is clear; otherwise recomputes control points from the
    * edge's stored line constraint and clips them.
    */
   @Override
   public List<Point> getRoutePoints(LineConstraint hintLC, Edge gEdge,
         EdgeLayoutContext edgeLayout) {
      List<Point> routedPoints = super.getRoutePoints(hintLC, gEdge, edgeLayout);
      // Passing the same list twice makes the size check pass, so only box crossings decide.
      if (isRouteClear(gEdge, routedPoints, routedPoints, edgeLayout.getSourceBounds(gEdge, (Point)null), edgeLayout.getTargetBounds(gEdge, (Point)null))){
         return routedPoints;
      }
      // The recomputation uses gEdge.getLineConstraint(), not hintLC.
      List<Point> path = simplifyPath(super.getControlPoints(gEdge.getLineConstraint(), gEdge, edgeLayout));
      // With nothing to clip, an immutable empty list is returned.
      if (path.isEmpty()) {
         return Collections.emptyList();
      }
      return computeClippedPath(gEdge, path, (Point) null, edgeLayout);
   }

   /**
    * Check that the path intersects only the source and
    * target shape boundaries
    *
    * @param sources path whose size must match the checked path
    * @param path Orthogonal path
    * @return True if no node collision is detected
    */
   private boolean isRouteClear(Edge edge,
                                List<Point> path,
                                List<Point> sources,
                                Bounds sourceB,
                                Bounds targetB) {
      // A size mismatch fails at once, before any segment is looked at.
      if (path.size() != sources.size()) {
         return false;
      }
      GeomRectangle sSOB = BoundsConverter.toRectangle(sourceB);
      GeomRectangle tSOB = BoundsConverter.toRectangle(targetB);
      // Walks consecutive pairs; a path of zero or one point has no segments and counts as clear.
      for (int ix = 0; ix < path.size() - 1; ++ix) {
         Point2 sour = BoundsConverter.toPoint2D(path.get(ix));
         Point2 targ = BoundsConverter.toPoint2D(path.get(ix + 1));
         Line2d segment = new Line2d(sour, targ);
         // if this edge has self loop,
         // rectangles for both of source and target is same.
         if (edge.getSource() == edge.getTarget() && sSOB.intersectsLine(segment)) {
            // allow the first or last segment to leave the rectangle from its boundary
            if (ix != 0 || !touchesBoundary(sour, targ, sSOB)) {
               // Reached when the segment is not the first one leaving through a side; it passes
               // only if it is the last segment and ends on a side, coming from beyond it.
               if (ix != path.size() - 2 || !touchesBoundary(targ, sour, sSOB)) {
                  return false;
               }
            }
         } else {
            // allow the first or last segment to leave the rectangle from its boundary
            if (sSOB.intersectsLine(segment) && (ix > 0 || !touchesBoundary(sour, targ, sSOB))) {
               // Any segment meeting the source box fails, except the first one when it starts on
               // a side and heads outward.
               return false;
            }
            // touchesBoundary gets the end point first, so the last segment passes only if it ends
            // on a side of the target box and comes from beyond that side.
            if (tSOB.intersectsLine(segment) && (ix < path.size() - 2 || !touchesBoundary(targ, sour, tSOB))) {
               return false;
            }
         }
      }
      return true;
   }

   /**
    * Check if sour lies on a side of rect and targ lies beyond that side
    */
   private boolean touchesBoundary(Point2 sour, Point2 targ, GeomRectangle rect) {
      double sx = sour.getX();
      double sy = sour.getY();
      // Left and right sides are checked before top and bottom, so at a corner the horizontal
      // direction of targ decides. Coordinates must match an edge exactly, with no tolerance.
      if (sy >= rect.getY() && sy <= rect.getMaxY()) {
         if (sx == rect.getX()) {
            return targ.getX() < sx;
         } else if (sx == rect.getMaxX()) {
            return targ.getX() > sx;
         }
      }
      // Example: box x 0..100, y 0..50, sour (40, 50) and targ (40, 65) give true, since sour lies
      // on the bottom side and targ is below it.
      if (sx >= rect.getX() && sx <= rect.getMaxX()) {
         if (sy == rect.getY()) {
            return targ.getY() < sy;
         } else if (sy == rect.getMaxY()) {
            return targ.getY() > sy;
         }
      }
      // A point inside or outside the box, or on a side with targ heading inward, gives false.
      return false;
   }

   /**
    * Mutates the given list in place, first removing revisited points and then points that add no
    * turn, and returns that same list.
    */
   private List<Point> simplifyPath(List<Point> path) {
      removeRevisits(path);
      removeCollinear(path);
      return path;
   }

   /**
    * The final point is never removed, since its scan for later duplicates is empty.
    */
   private void removeRevisits(List<Point> path) {
      path.removeIf(x -> hasLaterDuplicate(x, path));
   }

   /**
    * Scans from just after the index indexOf reports for p up to, but not including, the last
    * element, comparing coordinates exactly.
    */
   private boolean hasLaterDuplicate(Point p, List<Point> path) {
      int ix = path.indexOf(p) + 1;
      while (ix < path.size() - 1) {
         Point p2 = path.get(ix);
         if (p2.getX() == p.getX() && p2.getY() == p.getY()) {
            return true;
         }
         ++ix;
      }
      return false;
   }

   /**
    * Drops each interior point lying on the line through its neighbours, which are found by
    * indexOf. Example: (0,0), (10,0), (20,0) loses (10,0); a back-tracking (10,0) between (0,0)
    * and (5,0) is dropped too.
    */
   private void removeCollinear(List<Point> path) {
      path.removeIf(x -> isInterior(x, path) && isOnSegment(x, path.get(path.indexOf(x) - 1), path.get(path.indexOf(x) + 1)));
   }

   /**
    * Returns false for the first and last point and for a point not found (index -1).
    */
   private boolean isInterior(Point p, List<Point> path) {
      int ix = path.indexOf(p);
      return ix > 0 && ix < path.size() - 1;
   }

   /**
    * Line2D.ptLineDist measures to the infinite line through pt1 and pt2, not to the segment, and
    * 0.01 is the tolerance.
    */
   private boolean isOnSegment(Point pt, Point pt1, Point pt2) {
      return Line2D.ptLineDist(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY(), pt.getX(), pt.getY()) < 0.01;
   }
}
