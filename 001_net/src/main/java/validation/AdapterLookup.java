package validation;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Finds the adapter of a given type for an object: one already attached to it, or one made by the
 * adapter factory of its editing domain.
 */
public class AdapterLookup {

    /** Null when the object has no adapter of the type. */
    public static Object adapt(Object object, Class<?> type) {
        if (type.isInstance(object)) {
            return object;
        }
        if (!(object instanceof Notifier)) {
            return null;
        }
        Object adapter = EcoreUtil.getAdapter(((Notifier) object).eAdapters(), type);
        if (adapter != null) {
            return adapter;
        }
        EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(object);
        if (domain instanceof AdapterFactoryEditingDomain) {
            return adaptFromFactory(((AdapterFactoryEditingDomain) domain).getAdapterFactory(), object, type);
        }
        return null;
    }

    /** Asks the given factory; a null factory falls back to {@link #adapt(Object, Class)}. */
    public static Object adaptFromFactory(AdapterFactory factory, Object object, Class<?> type) {
        if (factory == null) {
            return adapt(object, type);
        }
        Object adapter = factory.adapt(object, type);
        return type.isInstance(adapter) ? adapter : null;
    }
}
