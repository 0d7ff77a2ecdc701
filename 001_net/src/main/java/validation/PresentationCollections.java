/*
 * Gives a live view of a PresentationContainer's presentations as a java.util.Collection. The view
 * stores no elements. Each operation that needs the contents starts a new FeatureValueIterator
 * over the PRESENTATIONS feature, so results always follow the container's current state. add is
 * not overridden and keeps AbstractCollection's behaviour of throwing
 * UnsupportedOperationException.
 */
package validation;

import com.google.common.collect.Iterators;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.PresentationContainer;

import org.eclipse.emf.ecore.EStructuralFeature;

public class PresentationCollections {

    public static Collection<JomtPresentation>
            getPresentations(final PresentationContainer container) {
        return new AbstractCollection<JomtPresentation>() {

            @Override
            public Iterator<JomtPresentation> iterator() {
                final EStructuralFeature feature =
                        JmodelPackage.ClassRegistry.PRESENTATIONS;
                // A new iterator for each call keeps separate iterations independent, and changes
                // to the container show up in the next iteration.
                return new FeatureValueIterator<JomtPresentation>(container,
                                                         feature, false);
            }

            @Override
            public Object[] toArray() {
                // The contents are copied into a list first, so the array is filled from a single
                // walk over the feature.
                return toList().toArray();
            }

            @Override
            public <T> T[] toArray(T[] array) {
                return toList().toArray(array);
            }

            @Override
            public boolean isEmpty() {
                // Checks for a first element instead of calling size(), which would walk the whole
                // feature.
                return !iterator().hasNext();
            }

            @Override
            public int size() {
                // Size is counted by running the iterator to its end, so each call costs time
                // linear in the number of presentations.
                return Iterators.size(iterator());
            }

            List<JomtPresentation> toList() {
                List<JomtPresentation> out = new ArrayList<>();

                for (JomtPresentation presentation : this) {
                    out.add(presentation);
                }

                return out;
            }
        };
    }
}
