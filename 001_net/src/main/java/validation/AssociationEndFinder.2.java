package validation;

import net.dalvavo.golf.geom2D.Point2;

import org.eclipse.uml2.uml.InstanceSpecification;
import org.eclipse.uml2.uml.Property;

public class AssociationEndFinder {
  public static Property findAssociationEnd(InstanceSpecification iSpec, Point2 location, Point2[] edge) {
    // Only the first and last points of the edge are used, so the edge must not be empty. Side 0
    // selects the first member end and side 1 the second; any other side gives null.
    var end = EdgeSideCalculator.getSide(location, edge[0], edge[edge.length - 1]);
    var association = SlotListUtil.getAssociation(iSpec);
    if (association == null) {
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
