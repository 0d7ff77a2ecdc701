package validation;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Decides which features of an object are written when a model is saved, and with which value.
 */
public class SerializationFilter {

    /** Set features that are not transient are written. */
    protected boolean isFeatureSerialized(EObject object, EStructuralFeature feature) {
        return !feature.isTransient() && object.eIsSet(feature);
    }

    protected FeatureValues.Value getFeatureValue(EObject object, EStructuralFeature feature) {
        return new FeatureValues.Value(object.eGet(feature));
    }
}
