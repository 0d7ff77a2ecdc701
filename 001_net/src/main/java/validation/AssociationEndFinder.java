/*
 * Picks an association member end by asking SegmentSideFinder on which side of the straight
 * segment from a polyline's first point to its last a given point lies. Side 0 and side 1 map to
 * ends, and any other side yields null.
 */
package validation;

import java.util.Arrays;
import java.util.List;

import net.dalvavo.golf.geom2D.Point2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.Property;

public class AssociationEndFinder {

  /**
   * Wraps the array as a list and delegates.
   */
  @Deprecated
  public static Property findOppositeEndFromArray(final Association association, final Point2 point, final Point2[] points) {
    return findOppositeEnd(association, point, Arrays.asList(points));
  }

  /**
   * The points list must be non-empty, or get(0) throws. Only associations with exactly two ends
   * are handled. Side 0 gives the second end and side 1 gives the first.
   */
  public static Property findOppositeEnd(final Association association, final Point2 point, final List<Point2> points) {
    final Point2 start = points.get(0);
    final Point2 end = points.get(points.size() - 1);
    final int side = SegmentSideFinder.getSide(point, start, end);
    final EList<Property> ends = association.getMemberEnds();
    if (ends.size() != 2) {
      return null;
    }
    switch (side) {
    case 0:
      return ends.get(1);
    case 1:
      return ends.get(0);
    default:
      return null;
    }
  }

  /**
   * This mapping runs opposite to findOppositeEnd: side 0 gives the first end. Associations with
   * more than two ends use their first two, and a missing association gives null.
   */
  public static Property findAssociationEnd(InstanceSpecification iSpec, Point2 location, Point2[] edge) {
    var end = SegmentSideFinder.getSide(location, edge[0], edge[edge.length - 1]);
    var association = SlotListUtil.getAssociation(iSpec);
    if (association == null || association.getMemberEnds().size() < 2) {
      return null;
    }
    switch (end) {
    case 0:
      return association.getMemberEnds().get(0);
    case 1:
      return association.getMemberEnds().get(1);
    default:
      return null;
    }
  }
}
