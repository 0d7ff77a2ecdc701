package validation;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationUtils2;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Model elements of presentations, and the presentations and other objects that refer to model
 * elements.
 */
public class ElementReferenceFinder {

    /** The model element a presentation or diagram element shows; null for anything else. */
    public static EObject findModelElement(Object object) {
        if (object instanceof DiagramElement) {
            return ((DiagramElement) object).getModelElement();
        }
        return null;
    }

    /** The model element when it is of the given type, else null. */
    public static <T> T findModelElement(Object object, Class<T> type) {
        EObject element = findModelElement(object);
        return type.isInstance(element) ? type.cast(element) : null;
    }

    public static boolean isModelInstanceOf(DiagramElement element, Class<?> type) {
        return type.isInstance(findModelElement(element));
    }

    /** The presentations of the model element that are of the given type. */
    public static <T> List<T> findPresentations(EObject element, Class<T> type) {
        return PresentationUtils2.getPresentations(element).stream().filter(type::isInstance).map(type::cast)
                .collect(Collectors.toList());
    }

    /**
     * The objects that refer to the object, each once. Containment and derived features (UML2's
     * owner, namespace and other unions) are not references.
     */
    public static Iterable<EObject> findReferences(EObject object) {
        Set<EObject> result = new LinkedHashSet<>();
        for (EStructuralFeature.Setting setting : ElementLinker.getInverseReferences(object)) {
            EReference reference = (EReference) setting.getEStructuralFeature();
            if (!reference.isDerived() && !reference.isContainment() && !reference.isContainer()) {
                result.add(setting.getEObject());
            }
        }
        return result;
    }

    /** The presentations of the given type in the diagram that refer to the object. */
    public static <T> Iterable<T> findReferences(EObject object, Object diagram, Class<T> type) {
        Set<T> result = new LinkedHashSet<>();
        for (EObject reference : findReferences(object)) {
            if (type.isInstance(reference) && reference instanceof Presentation
                    && ((Presentation) reference).getDiagram() == diagram) {
                result.add(type.cast(reference));
            }
        }
        return result;
    }
}
