/*
 * Builds depth-ordered child lists for diagram elements. For each EClass it finds, once, the
 * features other than owned-element that ElementLinker links to owned-element, then gathers their
 * values without duplicates. It sorts them by JomtPresentation depth, using itself as the
 * Comparator. getChildren exposes the list through the inherited getValue, and computeValue is the
 * hook that produces it.
 */
package net.dalvavo.jmodel.impl;

import validation.ContainmentListFactory;
import validation.ElementLinker;

import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.dalvavo.dd.di.DIPackage;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.emf.common.ecore.ValueCacheFactory;
import net.dalvavo.jmodel.JomtPresentation;

import org.eclipse.emf.common.util.DelegatingEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.UniqueEList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;

/**
 * Sorts diagram elements by their {@code depth} property.
 */
public class DiagramElementSorter<T extends InternalEObject> extends ValueCacheFactory<T, List<DiagramElement>> implements Comparator {
    public static final DiagramElementSorter<InternalEObject> INSTANCE = new DiagramElementSorter<>();
    private static final EStructuralFeature[] EMPTY_FEATURES = new EStructuralFeature[0];
    /**
     * Feature arrays per EClass, filled lazily by computeIfAbsent so concurrent callers share one
     * map.
     */
    private final Map<EClass, EStructuralFeature[]> featureCache = new ConcurrentHashMap<>();

    public DiagramElementSorter() {
        super(DIPackage.Literals.DIAGRAM_ELEMENT__OWNED_ELEMENT);
    }

    /**
     * When the class has no matching features, an empty EList is passed instead of the delegating
     * list. Otherwise every access re-reads getValue(object).
     */
    public EList<DiagramElement> getChildren(final T object) {
        return ContainmentListFactory.createList(object,
                3,
                getStructuralFeatures(object).length > 0
                ? new DelegatingEList<DiagramElement>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    protected List<DiagramElement> delegateList() {
                        return (List<DiagramElement>) DiagramElementSorter.this.getValue(object);
                    }
                }
                : ECollections.<DiagramElement>emptyEList());
    }

    @Override
    public int compare(Object first, Object second) {
        return compareDepth((DiagramElement) first, (DiagramElement) second);
    }

    /**
     * Elements that are not JomtPresentation count as depth 0. For example, depths 2 and 5 give
     * -1, and a plain element against depth 3 also gives -1.
     */
    public int compareDepth(DiagramElement first, DiagramElement second) {
        Integer firstDepth = getDepth2(first);
        Integer secondDepth = getDepth2(second);
        if (firstDepth > secondDepth) {
            return 1;
        } else if (firstDepth < secondDepth) {
            return -1;
        } else {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    protected List<DiagramElement> collectChildren(final T object) {
        // FastCompare keeps one copy of an element reached through several features, comparing by
        // identity.
        final EList<DiagramElement> children = new UniqueEList.FastCompare<>();
        for (EStructuralFeature f : getStructuralFeatures(object)) {
            // Unset features are skipped, and a null single value is never added.
            if (object.eIsSet(f)) {
                final Object value = object.eGet(f);
                if (f.isMany()) {
                    children.addAll((List<? extends DiagramElement>) value);
                } else if (value != null) {
                    children.add((DiagramElement) value);
                }
            }
        }
        if (children.isEmpty()) {
            // An immutable empty list is returned rather than an empty sorted copy.
            return Collections.emptyList();
        } else {
            final List<DiagramElement> sorted = new ArrayList<>(children);
            // List.sort is stable, so elements of equal depth keep their feature order.
            sorted.sort(this);
            return sorted;
        }
    }

    protected EStructuralFeature[] getStructuralFeatures(final T object) {
        return this.featureCache.computeIfAbsent(object.eClass(), this::computeFeatures);
    }

    protected EStructuralFeature[] computeFeatures(final EClass clazz) {
        // The owned-element feature itself is excluded even if isLinked accepts it.
        return Collections2.filter(
                clazz.getEAllStructuralFeatures(),
                f -> f != DIPackage.Literals.DIAGRAM_ELEMENT__OWNED_ELEMENT
                        && ElementLinker.isLinked(f, DIPackage.Literals.DIAGRAM_ELEMENT__OWNED_ELEMENT)).toArray(EMPTY_FEATURES);
    }

    protected int getDepth2(DiagramElement element) {
        if (element instanceof JomtPresentation) {
            return ((JomtPresentation) element).getDepth();
        }
        return 0;
    }


    @SuppressWarnings("unchecked")
    protected Object computeValue(final EObject object) {
        return this.collectChildren((T)object);
    }
}
