/*
 * A serialization filter that leaves out one feature entirely and writes another through its own
 * converter, and defers to the parent filter for everything else.
 */
package validation;

import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * 製品の機能Filter
 */
public class FeatureFilter extends SerializationFilter {

    /**
     * 製品の機能に含まれないプロパティの場合は true を返さない
     */
    @Override
    protected boolean isFeatureSerialized(EObject object, EStructuralFeature feature) {
        // The parent's exclusions are applied first, so this filter can only narrow what is
        // written and never adds features back.
        if (!super.isFeatureSerialized(object, feature)) {
            return false;
        }

        EStructuralFeature filteredFeature = JmodelPackage.ClassRegistry.FILTERED_FEATURE;
        // The comparison is by identity against the registry feature, so only that one feature is
        // dropped.
        return feature != filteredFeature;
    }

    @Override
    protected FeatureValues.Value getFeatureValue(EObject object,
                                     EStructuralFeature feature) {
        EStructuralFeature modificationRecord =
                JmodelPackage.ClassRegistry.MODIFICATION_RECORD;
        // The modification record feature is turned into a value by ModificationRecords instead of
        // the parent's default conversion.
        if (feature == modificationRecord) {
            return ModificationRecords.INSTANCE.toValue(object);
        }
        return super.getFeatureValue(object, feature);
    }
}
