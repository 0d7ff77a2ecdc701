package validation;

import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The modification records kept on model objects.
 */
public enum ModificationRecords {
    INSTANCE;

    /** The object's modification record as a value to save; null when its class has none. */
    public FeatureValues.Value toValue(EObject object) {
        EStructuralFeature feature = JmodelPackage.ClassRegistry.MODIFICATION_RECORD;
        if (!object.eClass().getEAllStructuralFeatures().contains(feature)) {
            return null;
        }
        return new FeatureValues.Value(object.eGet(feature));
    }
}
