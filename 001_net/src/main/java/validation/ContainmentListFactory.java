package validation;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.DelegatingEcoreEList;
import org.eclipse.uml2.common.util.DerivedUnionEObjectEList;

/**
 * Read-only lists of a derived feature of a model object.
 */
public class ContainmentListFactory {

    /**
     * A live union of the values of the source features, as the value of the owner's feature
     * featureID.
     */
    public static <E> EList<E> create(InternalEObject owner, Class<?> dataClass, int featureID, int[] sourceFeatureIDs) {
        return new DerivedUnionEObjectEList<E>(dataClass, owner, featureID, sourceFeatureIDs);
    }

    /** A live read-only view of the list, as the value of the owner's feature featureID. */
    public static <E> EList<E> createList(EObject owner, int featureID, List<E> values) {
        return new DelegatingEcoreEList.UnmodifiableEList<E>((InternalEObject) owner,
                owner.eClass().getEStructuralFeature(featureID), values);
    }
}
