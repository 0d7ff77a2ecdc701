/*
 * Declares a link between instance specification views that exposes the UML property at each end,
 * the end label presentations, and the navigability and aggregation kind of the source and target
 * ends.
 */
package net.dalvavo.jmodel;

import java.util.List;

import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Property;

public interface InstanceSpecificationLinkPresentation extends
        BinaryRelationPresentation {

    public abstract Property getSourceProperty();

    public abstract Property getTargetProperty();

    public abstract List<LabelPresentation> getLabelPresentations();

    public abstract boolean isSourceNavigable();

    public abstract boolean isTargetNavigable();

    public abstract AggregationKind getSourceAggregation();

    public abstract AggregationKind getTargetAggregation();

}
