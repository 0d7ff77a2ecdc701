package validation;

import java.util.Collection;
import java.util.Collections;

import net.dalvavo.golf.model.ObserverSupport;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.ECrossReferenceAdapter;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.uml2.uml.Element;

/**
 * Links between model objects: observers, subset features and inverse references.
 */
public class ElementLinker {

    /** The element observes the model from now on. */
    public static void link(Element element, Element model) {
        ObserverSupport.add(model, element);
    }

    /**
     * Whether the feature subsets the other one, directly or through other subset features (the
     * "subsets" annotation of the feature).
     */
    public static boolean isLinked(EStructuralFeature feature, EStructuralFeature subsetted) {
        EAnnotation subsets = feature.getEAnnotation("subsets");
        if (subsets == null) {
            return false;
        }
        for (EObject reference : subsets.getReferences()) {
            if (reference == subsetted || (reference instanceof EStructuralFeature && reference != feature
                    && isLinked((EStructuralFeature) reference, subsetted))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The references to the object, through its cross-reference adapter when it has one, else
     * found by searching its resource set, resource or containment tree.
     */
    public static Collection<EStructuralFeature.Setting> getInverseReferences(EObject object) {
        ECrossReferenceAdapter adapter = ECrossReferenceAdapter.getCrossReferenceAdapter(object);
        if (adapter != null) {
            return adapter.getInverseReferences(object, true);
        }
        Resource resource = object.eResource();
        Notifier scope = resource == null ? EcoreUtil.getRootContainer(object)
                : resource.getResourceSet() != null ? resource.getResourceSet() : resource;
        return EcoreUtil.UsageCrossReferencer.find(object, Collections.singleton(scope));
    }
}
