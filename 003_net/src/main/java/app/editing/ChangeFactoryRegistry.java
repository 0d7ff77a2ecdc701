/*
 * Builds the table that maps each kind of comparison difference to the factory that handles it, in
 * a fixed order, and hands it out read-only.
 */
package app.editing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.dalvavo.emf.compare.diagram.DiagramCompareOptions;

import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.internal.postprocessor.factories.IChangeFactory;

public final class ChangeFactoryRegistry {

    private ChangeFactoryRegistry() {
        // static utility
    }

    public static Map<Class<? extends Diff>, IChangeFactory> createChangeFactories(final DiagramCompareOptions options) {
        final var factories = new LinkedHashMap<Class<? extends Diff>, IChangeFactory>();

        final List<IChangeFactory> changeFactories = new ArrayList<>();
        // A null options object is treated as not ignoring requests, so the three request
        // factories are then included.
        if (options == null || !options.isRequestIgnored()) {
            changeFactories.add(new RequestChangeFactory());
            changeFactories.add(new RequestTargetChangeFactory());
            changeFactories.add(new RequestOptionChangeFactory(options));
        }
        changeFactories.add(new ElementAddDeleteChangeFactory());
        changeFactories.add(new ElementModifyChangeFactory());
        changeFactories.add(new PresentationChangeFactory());
        changeFactories.add(new RelationshipChangeFactory());
        changeFactories.add(new UMLAttributeChangeFactory());

        // Keys come from getExtensionKind(); if two factories report the same kind, the later one
        // replaces the earlier but keeps its first insertion slot in the LinkedHashMap.
        for (final var factory : changeFactories) {
            factories.put(factory.getExtensionKind(), factory);
        }
        return Collections.unmodifiableMap(factories);
    }
}
