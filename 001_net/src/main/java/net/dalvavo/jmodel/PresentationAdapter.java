/*
 * Lets EObjectIDs walk presentations as a tree. A JomtPresentation's owned object is its model
 * element, and a PresentationContainer's children are its child presentations. Any other object
 * gives null and an empty list.
 */
package net.dalvavo.jmodel;

import java.util.Collections;
import java.util.List;

import net.dalvavo.emf.common.ecore.EObjectIDs;

import org.eclipse.emf.ecore.EObject;

/**
 * Adapter for Presentation models.
 * <ul>
 * <li> {@link PresentationContainer#getChildPresentations()}</li>
 * </ul>
 */
public class PresentationAdapter implements EObjectIDs.TreeAdapter {

    /**
     * Holds no state, so one shared instance serves all callers.
     */
    public static final PresentationAdapter INSTANCE = new PresentationAdapter();

    /**
     * {@inheritDoc}
     */
    @Override
    public EObject getOwnedObject(EObject eObject) {
        if (eObject instanceof JomtPresentation) {
            return ((JomtPresentation) eObject).getModelElement();
        }
        return null;
    }

    /**
     * {@inheritDoc}
     * @see PresentationContainer#getChildPresentations
     */
    @Override
    public List<? extends EObject> getChildObjects(EObject eObject) {
        if (eObject instanceof PresentationContainer) {
            return ((PresentationContainer) eObject).getChildPresentations();
        }
        return Collections.emptyList();
    }

}
