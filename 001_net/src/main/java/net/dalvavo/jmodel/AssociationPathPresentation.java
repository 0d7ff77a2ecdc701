/*
 * Declares the anchor links that belong to an association path.
 */
package net.dalvavo.jmodel;

import java.util.List;

public interface AssociationPathPresentation extends AssociationPresentation {

	List<AssociationClassAnchorPresentation> getAnchorPresentations();
}
